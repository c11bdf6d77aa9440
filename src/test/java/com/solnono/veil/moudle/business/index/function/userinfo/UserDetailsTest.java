/*
 * Drives the user profile screen under Robolectric against a local server whose canned bodies come
 * from one table of path-to-reply entries, then checks the screen and the request lines the screen
 * sent. Each test first sets the signed-in identity through me, whose certification flag picks the
 * verified or unverified branch. It then opens an AppServer, installs the table as its dispatcher
 * and builds the activity. The helpers handle the asynchronous parts: open waits for the loaded
 * name, dialog idles the main looper around a wait for a fragment tag, and row forces a layout so
 * view holders exist. Calls to on made partway through a test change the body that later requests
 * for that path receive.
 */
package com.solnono.veil.moudle.business.index.function.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.UserListBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.chat.chatpage.ChatActivity;
import com.solnono.veil.moudle.business.mine.function.AuthenticationActivity;
import com.solnono.veil.moudle.business.mine.function.PreViewActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.view.dialog.JudgmentDialog;
import com.solnono.veil.tools.view.photopicker.PhotoPickerActivity;
import com.solnono.veil.tools.view.photopicker.PhotoPickerActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.invoke.MethodType;

/**
 * A user's profile: opening it from the home list, the more menu (remark, like, report), the
 * evaluations, and the gates in front of private chat and date invitations.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsTest {
    /**
     * Ann's profile for user 5: chat not yet unlocked (isChat 0) and a payMoney of 20, which
     * reappears as money=20 in the paid-photo request. Tests derive the unlocked profile by
     * replacing "isChat":0 with "isChat":1.
     */
    private static final String ANN = "{\"result\":true,\"code\":0,\"data\":{\"id\":5,\"nickName\":\"Ann\",\"sex\":0,"
            + "\"age\":25,\"job\":\"Teacher\",\"isVerify\":0,\"isPay\":1,\"isChat\":0,\"allowDate\":1,\"weChat\":\"ann_w\",\"payMoney\":20,\"vipView\":1}}";

    /**
     * JUnit 4 makes a new instance for each test method, so every test starts from these four
     * entries and adds its own. The photo list has two entries, and only the first carries
     * moneyImg, which gives the 2 total and 1 paid counts checked later; checkPhoto state 1 keeps
     * the album locked.
     */
    private final Replies replies = new Replies()
            .on("home/detail/getInfo", ANN)
            .on("perCenter/photo/showOtherPhoto", "{\"result\":true,\"code\":0,\"data\":[{\"imgId\":11,\"moneyImg\":1},{\"imgId\":12}]}")
            .on("home/detail/checkPhoto", "{\"result\":true,\"code\":0,\"data\":{\"state\":1}}")
            .on("param/prompt", "{\"result\":true,\"code\":0,\"data\":{\"chatMoney\":\"30\"}}");

    /** I am user 7, a woman; the server says whether I am verified. */
    private static void me(int certification) {
        YJApplication.getInstance().getSp().saveUserToken("tk");
        YJApplication.getInstance().getSp().saveUserId("7");
        YJApplication.getInstance().getSp().saveUserSex("1");
        // certification is concatenated as a bare number, so me(1) stores
        // {"id":7,"sex":1,"certification":1}.
        YJApplication.getInstance().getSp().saveUserBasicData("{\"id\":7,\"sex\":1,\"certification\":" + certification + "}");
    }

    private static UserDetailsActivity open() {
        // Only the id is set on the bean, so every other field the screen shows must come from the
        // home/detail/getInfo reply.
        UserListBean ann = new UserListBean();
        ann.setId(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity.class).putExtra("userListBean", ann);
        // setup carries the activity through resume, but the profile arrives later over HTTP; the
        // wait on tv_username keeps callers from reading half-filled views.
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
        AppServer.await(() -> "Ann".contentEquals(((TextView) details.findViewById(R.id.tv_username)).getText()));
        return details;
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // The first idle runs pending fragment transactions so the tag can be found, and the
        // second lets the found fragment finish its pending work before the caller reads its view
        // or dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AppServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for any position that has not been laid
        // out, so the list is measured at an exact 720 width and at most 1280 height and laid out
        // first. A position still outside that area would make the .itemView call throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for the home user list that already holds at least one item. It returns
     * null while the list is empty or has no adapter, so the await at its call site keeps polling
     * until the home list has loaded.
     */
    private static RecyclerView userList(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.src_user_list && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = userList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRowOfTheHomeListOpensThatUsersProfileAndHerPaidAlbumOpensWithAPrivilege() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The host value is committed to the eim_login_set preferences before MainActivity is
        // built, so it is already in place when the activity starts.
        app.getSharedPreferences("eim_login_set", Context.MODE_PRIVATE).edit().putString("xmpp_host", "127.0.0.1").commit();
        me(1);
        // A single home row for id 5, so row 0 is Ann, and the profile it opens is answered by the
        // ANN reply.
        replies.on("home/getHomeList", "{\"result\":true,\"code\":0,\"data\":[{\"id\":5,\"nickName\":\"Ann\",\"sex\":0}]}");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            AppServer.await(() -> userList(main.findViewById(android.R.id.content)) != null);
            row(userList(main.findViewById(android.R.id.content)), 0).performClick();

            // Under Robolectric the click only records the intent; the test builds the profile
            // activity itself from that intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(5, ((UserListBean) next.getSerializableExtra("userListBean")).getId());
            UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class, next).setup().get();
            // The paid album stays locked until paid for: 2 photos, 1 of them paid.
            AppServer.await(() -> details.findViewById(R.id.ry_lock).getVisibility() == View.VISIBLE);
            // find returns the recorded request line for a path, or null when none was sent; this
            // line checks that the id travelled through the serialized bean.
            assertTrue(replies.find("home/detail/getInfo").contains("id=5"));
            assertEquals("Ann", ((TextView) details.findViewById(R.id.tv_username)).getText().toString());
            assertEquals("Teacher", ((TextView) details.findViewById(R.id.tv_zhiye_content)).getText().toString());
            // Ann has a weChat value, but chat is locked (isChat 0), so the fixed text is shown
            // instead of ann_w; the chat test sees ann_w only after unlocking.
            assertEquals("已填写", ((TextView) details.findViewById(R.id.tv_weixin_content)).getText().toString());
            assertEquals(2, ((GridView) details.findViewById(R.id.gridView)).getCount());
            // The two format arguments are the total and paid photo counts from showOtherPhoto: 2
            // photos, 1 paid.
            assertEquals(details.getString(R.string.string_check_phopo_monery, 2, 1),
                    ((TextView) details.findViewById(R.id.tv_photo_detail)).getText().toString());

            // Being verified, I open it with a daily privilege.
            Finger.tap(details.findViewById(R.id.ry_photo_lock));
            // Switched to state 0 before the privilege tap, so the next checkPhoto request gets
            // the unlocked state and ry_lock can reach GONE.
            replies.on("home/detail/checkPhoto", "{\"result\":true,\"code\":0,\"data\":{\"state\":0}}");
            Finger.tap(dialog(details, "PayChatTipsDialog").getView().findViewById(R.id.tvTipsPrivileges));
            AppServer.await(() -> details.findViewById(R.id.ry_lock).getVisibility() == View.GONE);
            // type=0 goes with the privilege path, and money=20 is Ann's payMoney.
            assertTrue(replies.find("home/detail/payPhoto").contains("id=5&type=0&money=20"));
        }
    }

    @Test
    public void theMoreMenuSetsARemarkLikesAndReportsTheUser() throws Exception {
        me(1);
        // A 40 by 40 JPEG in the cache directory becomes the only image the photo picker offers
        // during the report.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // setMark echoes the remark Annie. reportType offers reasons with ids 3 and 4. The upload
        // returns image id 77, which the report sends URL-encoded as images=%5B77%5D.
        replies.on("home/detail/setMark", "{\"result\":true,\"code\":0,\"data\":{\"markId\":5,\"mark\":\"Annie\"}}")
                .on("home/detail/doLike", "{\"result\":true,\"code\":0,\"message\":\"您已喜欢\",\"data\":\"您已喜欢\"}")
                .on("param/reportType", "{\"result\":true,\"code\":0,\"data\":[{\"id\":3,\"name\":\"Fake\"},{\"id\":4,\"name\":\"Rude\"}]}")
                .on("common/image/upload", "{\"result\":true,\"code\":0,\"data\":{\"id\":77}}")
                .on("home/detail/setReport", "{\"result\":true,\"code\":0,\"data\":\"\"}");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            UserDetailsActivity details = open();

            Finger.tap(details.findViewById(R.id.iv_more));
            // The menu's items are reached through getDialog rather than getView, from the dialog
            // window that holds them.
            dialog(details, "BottomDialogMenuFragmeny").getDialog().findViewById(R.id.tvBottomMenuremark).performClick();
            View remark = dialog(details, "RemarkFragmentDialog").getView();
            ((EditText) remark.findViewById(R.id.et_content)).setText("Annie");
            Finger.tap(remark.findViewById(R.id.ry_sure));
            // After the remark is set, tv_username shows Annie while tv_mark keeps the nickname
            // Ann.
            AppServer.await(() -> "Annie".contentEquals(((TextView) details.findViewById(R.id.tv_username)).getText()));
            assertTrue(replies.find("home/detail/setMark").contains("id=5&mark=Annie"));
            assertEquals("Ann", ((TextView) details.findViewById(R.id.tv_mark)).getText().toString());

            Finger.tap(details.findViewById(R.id.iv_more));
            dialog(details, "BottomDialogMenuFragmeny").getDialog().findViewById(R.id.tvBottomLike).performClick();
            // The test waits for doLike to reach the server so the menu, opened again, reflects
            // the liked state.
            AppServer.await(() -> replies.find("home/detail/doLike") != null);
            Finger.tap(details.findViewById(R.id.iv_more));
            // getRootView from one known item gives the whole menu view, so its other items can be
            // read and clicked.
            View menu = dialog(details, "BottomDialogMenuFragmeny").getDialog().findViewById(R.id.tvBottomMenuJuBao).getRootView();
            assertEquals("取消喜欢", ((TextView) menu.findViewById(R.id.tvBottomLike)).getText().toString());

            // Report: a reason, a line of text and a screenshot.
            menu.findViewById(R.id.tvBottomMenuJuBao).performClick();
            // Idling lets the report click's activity start be recorded before
            // getNextStartedActivity is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent reportIntent = shadowOf(details).getNextStartedActivity();
            AnoymousActivity report = Robolectric.buildActivity(AnoymousActivity.class, reportIntent).setup().get();
            RecyclerView reasons = report.findViewById(R.id.rv_report_reason);
            AppServer.await(() -> reasons.getAdapter().getItemCount() == 2);
            // Row 1 is the second reason, id 4, which is why the report ends with reportTypeId=4.
            row(reasons, 1).performClick();
            // The screenshot: picked, previewed, ticked and done.
            ((GridView) report.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
            // IMAGES is a static list shared across tests, so it is cleared before shot is added;
            // otherwise images left by other tests would stay in it.
            PhotoPickerActivityTest.IMAGES.clear();
            PhotoPickerActivityTest.IMAGES.add(shot);
            Robolectric.setupContentProvider(PhotoPickerActivityTest.MediaStoreProvider.class, "media");
            // READ_MEDIA_IMAGES is granted up front so the picker is not stopped by a permission
            // request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
            GridView photos = picker.findViewById(R.id.grid);
            // With one image the grid holds two children; the image is at position 1, which is the
            // one clicked.
            AppServer.await(() -> photos.getChildCount() == 2);
            photos.performItemClick(photos.getChildAt(1), 1, 1);
            PreViewActivity preview = Robolectric.buildActivity(PreViewActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
            Finger.tap(preview.findViewById(R.id.checkBox));
            Finger.tap(preview.findViewById(R.id.ry_choose_num));
            // The upload must finish, signalled by its toast, before the report is submitted, or
            // the report would not carry image 77.
            AppServer.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
            ((TextView) report.findViewById(R.id.et_xt)).setText("fake photos");
            Finger.tap(report.findViewById(R.id.btn_title_right));
            AppServer.await(report::isFinishing);
            // endsWith checks the whole tail in order; the space in the text becomes %20, and [77]
            // becomes %5B77%5D.
            assertTrue(replies.find("home/detail/setReport").endsWith("id=5&content=fake%20photos&images=%5B77%5D&reportTypeId=4"));
        }
    }

    @Test
    public void evaluatingAUserSendsTheChosenTag() throws Exception {
        me(1);
        // Two tags with types 1 and 2; row 1 is Fun, so the evaluate request must carry type=2.
        replies.on("home/detail/evaluateList", "{\"result\":true,\"code\":0,\"data\":[{\"type\":1,\"title\":\"Nice\",\"count\":3},{\"type\":2,\"title\":\"Fun\",\"count\":1}]}")
                .on("home/detail/evaluate", "{\"result\":true,\"code\":0,\"message\":\"评价成功\"}");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            UserDetailsActivity details = open();
            Finger.tap(details.findViewById(R.id.ry_eva));
            DialogFragment evaluation = dialog(details, "EvaluationFragmentDialog");
            RecyclerView tags = evaluation.getView().findViewById(R.id.src_find_dialog);
            AppServer.await(() -> tags.getAdapter().getItemCount() == 2);
            row(tags, 1).performClick();
            Finger.tap(evaluation.getView().findViewById(R.id.ry_eva));
            AppServer.await(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(replies.find("home/detail/evaluate").contains("id=5&type=2"));
        }
    }

    @Test
    public void aVerifiedUserUnlocksChatWithHerDailyPrivilegeAnUnverifiedOneIsSentToVerify() throws Exception {
        me(1);
        // getChatInfo gives the peer record the chat screen is opened with once chat is unlocked.
        replies.on("home/detail/getChatInfo", "{\"result\":true,\"code\":0,\"data\":{\"id\":5,\"nickName\":\"Ann\",\"headerImgId\":3}}");
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            UserDetailsActivity details = open();
            Finger.tap(details.findViewById(R.id.ry_siliao));
            View tips = dialog(details, "PayChatTipsDialog").getView();
            // Because me(1) stored certification 1, the tips dialog offers the one-use privilege
            // instead of verification.
            assertEquals("您已认证,使用一次特权", ((TextView) tips.findViewById(R.id.tvTipsPrivileges)).getText().toString());
            // The server now says the chat is unlocked.
            replies.on("home/detail/getInfo", ANN.replace("\"isChat\":0", "\"isChat\":1"));
            Finger.tap(tips.findViewById(R.id.tvTipsPrivileges));
            AppServer.await(() -> "ann_w".contentEquals(((TextView) details.findViewById(R.id.tv_weixin_content)).getText()));
            assertTrue(replies.find("home/detail/payChat").contains("id=5&type=0"));
            Finger.tap(details.findViewById(R.id.ry_siliao));
            Intent[] chat = new Intent[1];
            // The one-element array lets the lambda keep the started intent, since a lambda can
            // only capture effectively final locals; the wait ends at the first started activity.
            AppServer.await(() -> (chat[0] = shadowOf(details).getNextStartedActivity()) != null);
            assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
            // The to extra is the peer id 5 joined to a host with @.
            assertEquals("5@203.0.113.10", chat[0].getStringExtra("to"));
        }

        // The second half runs as an unverified user; clearing the recorded requests means the
        // null check on payChat covers only this half.
        me(0);
        replies.requests.clear();
        // The locked profile is restored, because the first half left the unlocked body for
        // getInfo in the table.
        replies.on("home/detail/getInfo", ANN);
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            UserDetailsActivity details = open();
            Finger.tap(details.findViewById(R.id.ry_siliao));
            View tips = dialog(details, "PayChatTipsDialog").getView();
            assertEquals("请您认证，免费解锁", ((TextView) tips.findViewById(R.id.tvTipsPrivileges)).getText().toString());
            Finger.tap(tips.findViewById(R.id.tvTipsPrivileges));
            // The unverified tap starts AuthenticationActivity directly and sends no payChat
            // request.
            assertEquals(AuthenticationActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
            assertNull(replies.find("home/detail/payChat"));
        }
    }

    @Test
    public void onlyAVerifiedUserWithChatUnlockedMayInviteToADate() throws Exception {
        // Unverified and with chat locked, the invite tap shows a JudgmentDialog and starts no
        // activity.
        me(0);
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            UserDetailsActivity details = open();
            Finger.tap(details.findViewById(R.id.ry_yaoyue));
            assertNotNull(dialog(details, JudgmentDialog.class.getSimpleName()));
            assertNull(shadowOf(details).getNextStartedActivity());
        }

        me(1);
        // Verified and with chat unlocked, the same tap goes straight to InvitationActivity, with
        // the user id passed as the string "5".
        replies.on("home/detail/getInfo", ANN.replace("\"isChat\":0", "\"isChat\":1"));
        try (AppServer server = new AppServer()) {
            server.server.setDispatcher(replies);
            UserDetailsActivity details = open();
            Finger.tap(details.findViewById(R.id.ry_yaoyue));
            Intent invite = shadowOf(details).getNextStartedActivity();
            assertEquals(InvitationActivity.class.getName(), invite.getComponent().getClassName());
            assertEquals("5", invite.getStringExtra("userId"));
        }
    }
}
