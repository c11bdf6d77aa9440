/*
 * Covers the settings screen, which the settings helper reaches by stubbing the mine tab's
 * replies, clicking the settings row and building SettingActivity from the recorded intent. Each
 * test goes on from there to one area: notification switches, phone number change, password
 * change, the rules text and cache clearing, or logout. Server answers are registered before the
 * helper runs. Checks compare the exact query string sent and the text or toast that follows the
 * reply.
 */
package com.solnono.veil.moudle.business.mine.function;

import static com.solnono.veil.moudle.business.mine.MineServer.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.entrance.login.LoginActivity;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.YJUtils;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The settings reached from the "mine" tab: notification switches, my phone number, my password,
 * the rules of use, the cache, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The default profile with chatOn set to 1, so the chat switch starts on while the other
     * switches stay off.
     */
    private static final String ME = MineServer.ME.replace("\"vip\":0", "\"vip\":0,\"chatOn\":1");

    /**
     * Stubs the mine tab's face state, photos and history count replies, opens the tab, clicks the
     * settings row and builds the settings activity from the intent that click recorded.
     */
    private static SettingActivity settings(MineServer server) {
        server.answer("face/getState", "{\"state\":0,\"msg\":\"\"}")
                .answer("photo/newShowPhoto", "{\"list\":[],\"isTip\":0}")
                .answer("showHistoryCount", "{\"wallet\":0,\"number\":0,\"firePeoples\":0}");
        MainActivity main = server.openMineTab();
        main.findViewById(R.id.ry_sz).performClick();
        return Robolectric.buildActivity(SettingActivity.class, nextScreen(main)).setup().get();
    }

    @Test
    public void iTurnOnLikeNotificationsKeepingTheOthers() throws Exception {
        try (MineServer server = new MineServer(ME)) {
            // The switch reply is the same profile with likeOn added, so after it the like switch
            // is on and chat stays on.
            server.answer("login/autoLogin", ME).answer("messageSwitch", ME.replace("\"chatOn\":1", "\"chatOn\":1,\"likeOn\":1"));
            SettingActivity settings = settings(server);
            settings.findViewById(R.id.ly_new_message).performClick();
            NewMessageActivity switches = Robolectric.buildActivity(NewMessageActivity.class, nextScreen(settings)).setup().get();
            // Waits until the loaded profile has checked the chat switch before tapping likeOn.
            AppServer.await(() -> ((CompoundButton) switches.findViewById(R.id.tb_chat_on)).isChecked());
            Finger.tap(switches.findViewById(R.id.tb_likeOn));
            assertEquals("点赞通知：开", ((CompoundButton) switches.findViewById(R.id.tb_likeOn)).getText().toString());
            // All six switches are sent together: chat stays 1 from the profile, likeOn becomes 1,
            // and the other four stay 0.
            assertTrue(server.awaitSent("messageSwitch").endsWith("chatOn=1&signOn=0&likeOn=1&commentOn=0&dynamicOn=0&applyOn=0"));
            AppServer.await(() -> "开启点赞提醒".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void iChangeMyPhoneNumberWithACode() throws Exception {
        try (MineServer server = new MineServer()) {
            // setMobile replies with the profile whose number is replaced. Both the screen and the
            // stored account are expected to show that number afterwards.
            server.answer("sendBindCode", "\"\"").answer("private/setMobile", MineServer.ME.replace("13800000000", "13900000000"));
            SettingActivity settings = settings(server);
            Finger.tap(settings.findViewById(R.id.rlAccount));
            ChangeAccountPhAcy account = Robolectric.buildActivity(ChangeAccountPhAcy.class, nextScreen(settings)).setup().get();
            TextView phone = account.findViewById(R.id.tvShowPhone);
            assertEquals("13800000000", phone.getText().toString());
            account.findViewById(R.id.tvUpdatePhone).performClick();
            // Idling the main looper attaches the confirmation dialog fragment. The confirm button
            // in each fragment's dialog is then clicked.
            ShadowLooper.idleMainLooper();
            for (Fragment f : account.getSupportFragmentManager().getFragments()) {
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_clear_message_confir).performClick();
            }
            // Confirming records a start of UpdatePhoneActivity, which is built from that intent.
            UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, nextScreen(account)).setup().get();
            ((EditText) update.findViewById(R.id.edtInputPhone)).setText("13900000000");
            update.findViewById(R.id.tvSendCode).performClick();
            assertTrue(server.awaitSent("sendBindCode").contains("mobile=13900000000"));
            AppServer.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) update.findViewById(R.id.edtInputCode)).setText("1234");
            update.findViewById(R.id.tvSendData).performClick();
            // The code request carries only the new number. The change request pairs the number
            // with the code 1234.
            assertTrue(server.awaitSent("private/setMobile").contains("mobile=13900000000&validCode=1234"));
            // After the reply, the account screen shows the new number and it is saved as the
            // application's user account.
            AppServer.await(() -> "13900000000".contentEquals(phone.getText()));
            assertEquals("13900000000", YJApplication.getInstance().getSp().getUserAccount());
        }
    }

    @Test
    public void iChangeMyPassword() throws Exception {
        try (MineServer server = new MineServer()) {
            server.answer("setNewPassword", "\"\"");
            SettingActivity settings = settings(server);
            settings.findViewById(R.id.ry_change).performClick();
            ChangePasswordActivity password = Robolectric.buildActivity(ChangePasswordActivity.class, nextScreen(settings)).setup().get();
            ((EditText) password.findViewById(R.id.et_old_pwd)).setText("old123");
            // With the new password left empty, only a toast appears.
            password.findViewById(R.id.ry_next).performClick();
            assertEquals("新密码不为空", ShadowToast.getTextOfLatestToast());
            ((EditText) password.findViewById(R.id.et_new_pwd)).setText("new456");
            // Finger.seen shows what each field displays: six masking dots for each six-character
            // password.
            assertEquals("•••••• ••••••", Finger.seen(password.findViewById(R.id.et_old_pwd))
                    + " " + Finger.seen(password.findViewById(R.id.et_new_pwd)));
            password.findViewById(R.id.ry_next).performClick();
            // Both passwords are sent as YJUtils.MD5 of the typed text.
            assertTrue(server.awaitSent("setNewPassword").endsWith(
                    "password=" + YJUtils.MD5("old123") + "&newPassword=" + YJUtils.MD5("new456")));
            // Success finishes the screen and then shows a toast.
            AppServer.await(password::isFinishing);
            assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theRulesOfUseAreShownAndTheCacheIsCleared() throws Exception {
        try (MineServer server = new MineServer()) {
            // Writes a 3 MiB file of zero bytes into the cache directory before settings opens, so
            // the size label shown after setup starts with "3.".
            File junk = new File(YJApplication.getInstance().getCacheDir(), "junk.bin");
            Files.write(junk.toPath(), new byte[3 * 1024 * 1024]);
            SettingActivity settings = settings(server);
            TextView size = settings.findViewById(R.id.tv_ache);
            assertTrue(size.getText().toString(), size.getText().toString().startsWith("3."));

            settings.findViewById(R.id.ry_sy).performClick();
            UseSpecificationActivity rules = Robolectric.buildActivity(UseSpecificationActivity.class, nextScreen(settings)).setup().get();
            // The rules screen shows exactly the text that YJUtils.readFromsyRaw returns for it.
            assertEquals(YJUtils.readFromsyRaw(rules), ((TextView) rules.findViewById(R.id.tv_content)).getText().toString());

            // Clearing shows a toast, deletes the file and resets the label to 0.00M.
            settings.findViewById(R.id.ry_clear).performClick();
            AppServer.await(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(junk.exists());
            assertEquals("0.00M", size.getText().toString());
        }
    }

    @Test
    public void loggingOutClosesTheAppScreensAndOpensLoginToCleanUp() throws Exception {
        try (MineServer server = new MineServer()) {
            SettingActivity settings = settings(server);
            // Logout asks for confirmation in a dialog, and bt_exit2 confirms it. The settings
            // screen then finishes and records a start of LoginActivity, with LoginActivity.TAG in
            // the extra named LoginActivity.
            settings.findViewById(R.id.ly_login_out).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit2).performClick();
            assertTrue(settings.isFinishing());
            Intent login = nextScreen(settings);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(LoginActivity.TAG, login.getStringExtra("LoginActivity"));
        }
    }
}
