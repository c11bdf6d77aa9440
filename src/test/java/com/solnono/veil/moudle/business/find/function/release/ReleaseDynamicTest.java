/*
 * Publishes a dynamic with text and a photo through the real photo picker. A ContentProvider
 * registered under the media authority serves one JPEG written to the cache dir; the picker lists
 * it, and the picker's result is handed back to the publish screen. The test then checks the
 * refusal of an empty post, the multipart upload with type 1, and that the post's images field
 * holds the id the upload stub returned.
 */
package com.solnono.veil.moudle.business.find.function.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.find.FeedServer;
import com.solnono.veil.tools.view.photopicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Publishing a dynamic with a photo chosen in the picker: the photo is uploaded, then the post
 * goes out with the uploaded id.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicTest {

    /** The device's images: one photo. */
    public static class Images extends ContentProvider {
        /**
         * Static because Robolectric creates the provider from its class, so the test cannot pass
         * the path in; it must be set before the first query.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets this one row, whatever uri, projection or selection it asks for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID});
            // The photo's display name, a DATE_ADDED of 1000 and _ID 1.
            cursor.addRow(new Object[]{path, "beach.jpg", 1000L, 1L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Write calls are not used here; null and 0 report that nothing was inserted, deleted
            // or changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    @After
    public void forgetTaps() throws Exception {
        FeedServer.forgetLastTap();
    }

    @Test
    public void aUserPostsTextWithAPhotoFromThePicker() throws Exception {
        FeedServer.login("7", "1");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 200x200 JPEG, so the picker has an image it can decode.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Images.path = photo.getAbsolutePath();
        // MediaStore content URIs use the media authority, so the picker's image queries reach
        // Images.
        Robolectric.setupContentProvider(Images.class, "media");
        // Granted up front so the picker lists images instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        try (FeedServer server = new FeedServer()) {
            // The upload stub's id 55 is what the post must carry.
            server.on("param/find", "{\"id\":1,\"money\":10,\"dynamicWarn\":\"Be kind\"}")
                    .on("image/upload", "{\"id\":55}").on("dynamic/postNews", "{\"isTip\":0}");
            // As the publish menu of the discover tab opens it for category 1.
            ReleaseDynamicActivity release = Robolectric.buildActivity(ReleaseDynamicActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ReleaseDynamicActivity.class)
                            .putExtra("title", "Food").putExtra("typeId", 1)).setup().get();
            // The warning text appearing shows the parameters were handled.
            AppServer.await(() -> "Be kind".contentEquals(((TextView) release.findViewById(R.id.tv_js_content)).getText()));

            // With neither text nor a photo the post is refused.
            release.findViewById(R.id.btn_title_right).performClick();
            assertEquals("请填写内容或选张照片吧", ShadowToast.getTextOfLatestToast());
            // Cleared after the refused press so the later taps count.
            FeedServer.forgetLastTap();

            // The add tile opens the picker; the user ticks the photo and confirms.
            RecyclerView photos = release.findViewById(R.id.mRecycleView);
            // Child 0 of the photo list is the add tile.
            photos.getChildAt(0).performClick();
            Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
            // The picker is built from the exact intent the screen started, so it sees the
            // screen's own extras.
            PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
            GridView grid = picker.findViewById(R.id.grid);
            // Two tiles: the camera tile and the one photo.
            AppServer.await(() -> grid.getChildCount() == 2); // the camera tile and the photo
            // Ticks the photo's check box, not the tile itself.
            grid.getChildAt(1).findViewById(R.id.fly_cbk_root).performClick();
            picker.findViewById(R.id.ry_choose_num).performClick();
            assertTrue(picker.isFinishing());
            // Robolectric does not pass results between activities built separately, so the
            // picker's result is delivered to the screen by hand.
            shadowOf(release).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            // Two items: the chosen photo and the add tile.
            AppServer.await(() -> photos.getAdapter().getItemCount() == 2);

            ((EditText) release.findViewById(R.id.et_content)).setText("A day at the sea");
            release.findViewById(R.id.btn_title_right).performClick();

            String upload = server.request("image/upload");
            // The upload goes out with type=1 and the file in a multipart part named upfile.
            assertTrue(upload.contains("?type=1 ") && upload.contains("name=\"upfile\""));
            assertTrue(server.request("dynamic/postNews").contains(
                    "content=A%20day%20at%20the%20sea&dynamicTypeId=1&images=%5B55%5D&"));
            // With isTip 0 the screen finishes once the post is sent.
            AppServer.await(release::isFinishing);
        }
    }
}
