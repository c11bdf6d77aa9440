/*
 * Exercises the mine tab of MainActivity in Robolectric, under the RunApp.Phone application,
 * against a MineServer that answers request paths with canned JSON. The mine helper registers the
 * three replies the tab loads: certification state, album and history counts. Each test opens the
 * tab with openMineTab, taps rows, and checks toasts, started intents and the requests sent. Photo
 * flows build each started activity from its captured intent and answer its camera, gallery or
 * crop request through receiveResult, after writing a real JPEG where the file is expected. The
 * Before hook grants camera, storage and audio permissions so no permission prompt interrupts
 * these flows.
 */
package com.solnono.veil.moudle.business.mine.minePage;

import static com.solnono.veil.moudle.business.mine.MineServer.jpeg;
import static com.solnono.veil.moudle.business.mine.MineServer.nextScreen;
import static com.solnono.veil.moudle.business.mine.MineServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.TextView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.RunApp;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.gallery.entity.LocalMedia;
import com.solnono.veil.moudle.business.chat.chatpage.RoomChatActivity;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.business.mine.function.BroadCastActivity;
import com.solnono.veil.moudle.business.mine.function.HistoryActivity;
import com.solnono.veil.moudle.business.mine.function.MemberDiscountActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.tools.view.photopicker.PhotoPickerActivity;
import com.solnono.veil.tools.view.photopicker.other.PhotoPreviewActivity;
import com.tencent.bugly.beta.Beta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The "mine" tab: my profile with its album (a failed upload lets the picker try again; a photo
 * marked burn-after-reading), the avatar, one-click restore, the visitors gate by sex and VIP, the
 * static pages and the update check (on the phone of the start, where Bugly's upgrade module runs).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RunApp.Phone.class)
public class MinePageTest {

    @Before
    public void permissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The album reply holds one photo, so the grid shows that photo plus the add cell, hence the
     * counts of 2 awaited below; the wallet 30, the 4 visitors and the 3 burns feed the row texts
     * the tests check.
     */
    private static MineServer mine(MineServer server) {
        return server.answer("face/getState", "{\"state\":0,\"msg\":\"未认证\"}")
                .answer("photo/newShowPhoto", "{\"list\":[{\"imgId\":11,\"photoId\":70}],\"isTip\":0}")
                .answer("showHistoryCount", "{\"wallet\":30,\"number\":4,\"firePeoples\":3}");
    }

    @Test
    public void myProfileShowsAndAPhotoTakenWithTheCameraJoinsTheAlbum() throws Exception {
        try (MineServer server = mine(new MineServer())) {
            // The upload returns id 41, which the album link request then sends as imgId, next to
            // the photoId 70 from the album reply.
            server.answer("image/upload", "{\"id\":41}").answer("photo/uploadImage", "\"\"");
            MainActivity main = server.openMineTab();
            GridView album = main.findViewById(R.id.gridView);
            AppServer.await(() -> album.getAdapter().getCount() == 2);
            assertEquals("Nina", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
            // The row texts arrive with the history count reply, so the wallet row is awaited
            // first; the visitors row is then expected to show 4, and the uncertified state to ask
            // for certification.
            AppServer.await(() -> text(main.findViewById(R.id.ry_qb)).contains("30M币"));
            assertTrue(text(main.findViewById(R.id.ry_mine_fk)).contains("有4人查看了你"));
            assertTrue(text(main.findViewById(R.id.ry_mine_rz)).contains("去认证"));

            PhotoPickerActivity picker = takeAlbumPhoto(main, album);

            // The image goes up as a multipart form whose parts carry name= headers; the test
            // checks that the type field is among them.
            assertTrue(server.awaitSent("common/image/upload").contains("name=\"type\""));
            // The second request links the uploaded image 41 to album photo 70, with both the burn
            // and the paid flags at 0.
            assertEquals("http://api.example/appServer/app/perCenter/photo/uploadImage | imgId=41&photoId=70&fireImg=0&moneyImg=0",
                    server.awaitSent("photo/uploadImage"));
            // After linking, the album is fetched again and the picker finishes.
            AppServer.await(() -> server.sent("photo/newShowPhoto").size() >= 2);
            assertTrue(picker.isFinishing());
        }
    }

    /** The last cell of the album adds photos: the picker opens for the album ("01") and takes one with the camera. */
    private static PhotoPickerActivity takeAlbumPhoto(MainActivity main, GridView album) throws Exception {
        // Clicking the last position with a null view hits the add cell, since the grid's count is
        // the photos plus that cell.
        album.performItemClick(null, album.getCount() - 1, album.getCount() - 1);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("01", pick.intent.getStringExtra(PhotoPickerActivity.EXTRA_STRING_TYPE));
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        ((GridView) picker.findViewById(R.id.grid)).performItemClick(null, 0, 0);
        IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // cameraPath is private in PhotoPickerActivity, so it is read by reflection, and a JPEG is
        // written there before the camera result arrives; an empty result Intent is enough because
        // the file is already in place.
        Field path = PhotoPickerActivity.class.getDeclaredField("cameraPath");
        path.setAccessible(true);
        jpeg(new File((String) path.get(picker)));
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        return picker;
    }

    @Test
    public void aFailedAlbumUploadGivesThePickersDoneButtonBack() throws Exception {
        try (MineServer server = mine(new MineServer())) {
            // The upload answers a failed envelope with a null code, so no album link request may
            // follow.
            server.answerRaw("image/upload", "{\"result\":false,\"code\":null,\"message\":\"上传失败\"}");
            MainActivity main = server.openMineTab();
            GridView album = main.findViewById(R.id.gridView);
            AppServer.await(() -> album.getAdapter().getCount() == 2);
            PhotoPickerActivity picker = takeAlbumPhoto(main, album);
            View done = picker.findViewById(R.id.ry_choose_num);
            // The done button is disabled while the upload runs and enabled again once it fails,
            // leaving the picker open for another try.
            assertFalse(done.isEnabled());
            server.awaitSent("common/image/upload");
            AppServer.await(done::isEnabled);
            assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
            assertFalse(picker.isFinishing());
            assertTrue(server.sent("photo/uploadImage").isEmpty());
        }
    }

    @Test
    public void aPhotoOfMyAlbumIsMarkedBurnAfterReading() throws Exception {
        try (MineServer server = mine(new MineServer())) {
            // This album reply gives the photo a path; setSingleImg answers with fireImg 1, which
            // the preview then shows as checked.
            server.answer("photo/newShowPhoto", "{\"list\":[{\"imgId\":11,\"photoId\":70,\"path\":\"http://api.example/server/app/common/image/get?id=11\"}],\"isTip\":0}")
                    .answer("photo/setSingleImg", "{\"imgId\":11,\"photoId\":70,\"fireImg\":1,\"moneyImg\":0}");
            MainActivity main = server.openMineTab();
            GridView album = main.findViewById(R.id.gridView);
            AppServer.await(() -> album.getAdapter().getCount() == 2);
            // a tap within a second of the last one (an earlier test's too) counts as a double tap
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            // Tapping the photo itself, at position 0, opens the preview for result, and the
            // captured intent builds it.
            album.performItemClick(null, 0, 0);
            PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class,
                    shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
            // Tapping the burn row sends fireImg=1 with moneyImg left at 0.
            preview.findViewById(R.id.layfreRoot).performClick();
            assertTrue(server.awaitSent("photo/setSingleImg").endsWith("imgId=11&photoId=70&fireImg=1&moneyImg=0"));
            AppServer.await(() -> ((Checkable) preview.findViewById(R.id.cb_burn)).isChecked());
            assertEquals("设置阅后即焚", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theAvatarIsPickedCroppedUploadedAndKept() throws Exception {
        try (MineServer server = mine(new MineServer())) {
            // The updateHeadImg reply is the profile with headerImgId 41, the same id the upload
            // returns; it relies on ME holding "headerImgId":5.
            server.answer("image/upload", "{\"id\":41}")
                    .answer("updateHeadImg", MineServer.ME.replace("\"headerImgId\":5", "\"headerImgId\":41"));
            MainActivity main = server.openMineTab();
            // a device with a crop app
            ComponentName crop = new ComponentName("com.example.crop", "com.example.crop.CropActivity");
            shadowOf(main.getPackageManager()).addActivityIfNotPresent(crop);
            IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
            filter.addDataType("image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(main.getPackageManager()).addIntentFilterForActivity(crop, filter);

            main.findViewById(R.id.iv_head).performClick();
            // The avatar dialog's tv_take_pic option opens the gallery for result, and that result
            // carries the picked media under select_result.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_pic).performClick();
            IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
            ArrayList<LocalMedia> picked = new ArrayList<>();
            // The picked file has to exist as a JPEG, so one is written in the app's external
            // files directory.
            picked.add(new LocalMedia(jpeg(new File(main.getExternalFilesDir(null), "me.jpg")).getPath(), 0, 0, 0));
            shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("select_result", picked));

            IntentForResult cropping = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(crop, cropping.intent.resolveActivity(main.getPackageManager()));
            // A JPEG is written at the path of the EXTRA_OUTPUT uri before RESULT_OK is delivered,
            // so the cropped file exists for the upload.
            Uri out = cropping.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            jpeg(new File(out.getPath()));
            shadowOf(main).receiveResult(cropping.intent, Activity.RESULT_OK, new Intent());

            server.awaitSent("common/image/upload");
            assertTrue(server.awaitSent("updateHeadImg").endsWith("headerImgId=41"));
            // The stored user image becomes 41, the id from the update reply.
            AppServer.await(() -> "41".equals(YJApplication.getInstance().getSp().getUserImage()));
        }
    }

    @Test
    public void oneClickRestoreAsksAndThenClearsTheBurnCount() throws Exception {
        try (MineServer server = mine(new MineServer())) {
            // recover answers empty data. The confirm dialog's neutral button starts the restore,
            // after which the burn row drops from 3 people to 0.
            server.answer("photo/recover", "\"\"");
            MainActivity main = server.openMineTab();
            AppServer.await(() -> text(main.findViewById(R.id.ry_mine_yhjf)).contains("有3人焚毁了你的照片"));
            main.findViewById(R.id.ry_mine_yhjf).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            server.awaitSent("photo/recover");
            AppServer.await(() -> text(main.findViewById(R.id.ry_mine_yhjf)).contains("有0人焚毁了你的照片"));
        }
    }

    @Test
    public void visitorsAreForMembersAmongMenAndForCertifiedWomen() throws Exception {
        // Three users in turn, each on its own server: the default profile, sex 0 and no VIP, is
        // refused as not a member; a woman, uncertified by the face/getState reply, is refused as
        // uncertified; a VIP opens HistoryActivity. A null nextScreen shows no screen was started.
        try (MineServer server = mine(new MineServer())) {
            MainActivity main = server.openMineTab();
            main.findViewById(R.id.ry_mine_fk).performClick();
            assertEquals("您还不是会员 无法查看历史访客", ShadowToast.getTextOfLatestToast());
            assertNull(nextScreen(main));
        }
        // Relies on ME holding "sex":0; the replace turns the profile into a woman's.
        String woman = MineServer.ME.replace("\"sex\":0", "\"sex\":1");
        try (MineServer server = mine(new MineServer(woman))) {
            MainActivity main = server.openMineTab();
            main.findViewById(R.id.ry_mine_fk).performClick();
            assertEquals("您还未认证 无法查看历史访客", ShadowToast.getTextOfLatestToast());
            assertNull(nextScreen(main));
        }
        try (MineServer server = mine(new MineServer(MineServer.ME.replace("\"vip\":0", "\"vip\":1")))) {
            MainActivity main = server.openMineTab();
            main.findViewById(R.id.ry_mine_fk).performClick();
            assertEquals(HistoryActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        }
    }

    @Test
    public void theDiscountCustomerServiceAndBroadcastRowsOpenTheirPages() throws Exception {
        // param/detail supplies the customer service avatar id 9 that the chat intent carries
        // below.
        try (MineServer server = mine(new MineServer()).answer("param/detail", "{\"customerImgId\":9}")) {
            MainActivity main = server.openMineTab();
            main.findViewById(R.id.ry_memner_zk).performClick();
            Intent discount = nextScreen(main);
            assertEquals(MemberDiscountActivity.class.getName(), discount.getComponent().getClassName());
            // The discount page is also set up, which only has to complete without throwing.
            Robolectric.buildActivity(MemberDiscountActivity.class, discount).setup();
            main.findViewById(R.id.ry_mine_lxkf).performClick();
            // the service chat in the user's room, once the server names the service's avatar
            Intent[] service = new Intent[1];
            // The chat intent is polled because it starts later than the tap; the one-element
            // array lets the lambda keep the intent it found.
            AppServer.await(() -> (service[0] = nextScreen(main)) != null);
            assertEquals(RoomChatActivity.class.getName(), service[0].getComponent().getClassName());
            assertEquals("room7@group.203.0.113.10", service[0].getStringExtra("to"));
            // to_headimg carries the id 9 from param/detail as text.
            assertEquals("9", service[0].getStringExtra("to_headimg"));
            main.findViewById(R.id.ry_mine_gb).performClick();
            Intent broadcast = nextScreen(main);
            assertEquals(BroadCastActivity.class.getName(), broadcast.getComponent().getClassName());
            BroadCastActivity page = Robolectric.buildActivity(BroadCastActivity.class, broadcast).setup().get();
            // The broadcast page's back arrow finishes it.
            page.findViewById(R.id.iv_back).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void theVersionRowShowsTheVersionAndItsCheckFindsNoUpdate() throws Exception {
        try (MineServer server = mine(new MineServer())) {
            MainActivity main = server.openMineTab();
            // The version row shows the app's version name.
            assertTrue(text(main.findViewById(R.id.ry_mine_version)).contains(YJUtils.getVersionName(main)));
            // Clears earlier dialogs so the null check below only sees a dialog opened by the
            // version tap.
            ShadowDialog.reset();
            main.findViewById(R.id.ry_mine_version).performClick();
            // Bugly's own answer: no update service is reachable here
            AppServer.await(() -> Beta.strToastYourAreTheLatestVersion.equals(ShadowToast.getTextOfLatestToast())
                    || Beta.strToastCheckUpgradeError.equals(ShadowToast.getTextOfLatestToast()));
            // Neither an upgrade dialog nor a new screen follows.
            assertNull(ShadowDialog.getLatestDialog());
            assertNull(nextScreen(main));
        }
    }
}
