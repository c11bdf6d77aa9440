/*
 * Runs the chat photo flow from end to end. Two JPEG files are written, a content provider under
 * the "media" authority serves them from IMAGES, and a dispatcher records every upload body. The
 * chat's more-menu button opens the picker, cell 1 opens the preview, and the confirm button
 * closes both the preview and the picker. The test then checks that exactly one multipart upload
 * went out and that the expected toast appeared.
 */
package com.solnono.veil.tools.view.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.smack.listener.FriendChatMessageListenerTest;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivity;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivityTest;
import com.solnono.veil.moudle.business.mine.function.PreViewActivity;
import com.solnono.veil.tools.view.photopicker.other.SelectModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Picking photos to send in a chat: the picker lists the device's images, the preview chooses and
 * finishes, and the chat uploads the photo before sending it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {
    /** The device's images. */
    public static final List<File> IMAGES = new ArrayList<>();

    /** The device's media store, holding the test's images. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so Robolectric can serve queries from it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Each row fills the projection in order with the path, the name, a date that falls as
            // the index rises, and the index as the ID. MatrixCursor.addRow throws if the
            // projection doesn't have exactly four columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < IMAGES.size(); i++) {
                cursor.addRow(new Object[]{IMAGES.get(i).getPath(), IMAGES.get(i).getName(), 1700000000L - i, (long) i});
            }
            return cursor;
        }

        /**
         * Insert, delete, update and type lookups do nothing, because the picker only queries.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aPickedPhotoIsUploadedForTheChat() throws Exception {
        FriendChatMessageListenerTest.logIn("78");
        // IMAGES is static, so it is emptied first to drop files left by an earlier test in the
        // same JVM.
        IMAGES.clear();
        for (int i = 0; i < 2; i++) {
            File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(image)) {
                // Writes a real 200×200 JPEG, so the picker and the preview have a decodable image
                // rather than an empty file.
                Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            IMAGES.add(image);
        }
        // Registered under the MediaStore authority, so the picker's image queries reach
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The permission is granted up front, so the picker loads images without stopping to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Filled on the server's dispatcher thread and read on the test thread, so every add is
        // synchronized on the list.
        List<String> uploads = new ArrayList<>();
        try (AppServer server = new AppServer()) {
            // Replaces the server's default replies. Upload requests get id 55 back, and any other
            // request gets a successful reply with empty data.
            server.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    if (request.getRequestLine().contains("/common/image/upload")) {
                        synchronized (uploads) {
                            uploads.add(request.getBody().readUtf8());
                        }
                        return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":{\"id\":55}}");
                    }
                    return new MockResponse().setBody("{\"result\":true,\"code\":0,\"data\":\"\"}");
                }
            });
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivityTest.chatWith("4210", "78", 0)).setup().get();
            chat.findViewById(R.id.chat_msg_more_menu_img).performClick();
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            // The chat asks the picker for type "06", multi-select, and at most 8 photos.
            assertEquals("06", pick.getStringExtra(PhotoPickerActivity.EXTRA_STRING_TYPE));
            assertEquals(SelectModel.MULTI, pick.getSerializableExtra(PhotoPickerActivity.EXTRA_SELECT_MODE));
            assertEquals(8, pick.getIntExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, 0));

            PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
            GridView grid = picker.findViewById(R.id.grid);
            // The first cell is the camera.
            AppServer.await(() -> grid.getAdapter().getCount() == 3 && grid.getChildCount() == 3);
            // Position 1 is the first image, because position 0 is the camera cell.
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            Intent preview = shadowOf(picker).getNextStartedActivity();
            assertEquals(PreViewActivity.class.getName(), preview.getComponent().getClassName());

            PreViewActivity pre = Robolectric.buildActivity(PreViewActivity.class, preview).setup().get();
            pre.findViewById(R.id.checkBox).performClick();
            // Clearing the toasts here means the wait below only sees a toast raised after the
            // confirm click.
            ShadowToast.reset();
            pre.findViewById(R.id.ry_choose_num).performClick();
            assertTrue(pre.isFinishing());
            assertTrue(picker.isFinishing());

            // The chat gets the photo, uploads it as a chat image and then needs the chat server.
            AppServer.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("重连失败，请稍后再试", ShadowToast.getTextOfLatestToast());
            // Only one photo was checked in the preview, so exactly one upload is expected.
            assertEquals(1, uploads.size());
            // The type part must be a single byte long and hold "4", next to the file part named
            // "upfile".
            assertTrue(uploads.get(0), uploads.get(0).contains("name=\"type\"\r\nContent-Length: 1\r\n\r\n4\r\n"));
            assertTrue(uploads.get(0), uploads.get(0).contains("name=\"upfile\""));
        }
    }
}
