/*
 * Drives the privacy screen against a scripted MineServer. The first test opens it from the mine
 * tab as a certified user, sets a paid album whose price is checked against the range the server
 * sends, and turns on location hiding. The second opens it directly as an uncertified user and
 * checks that the paid and verified choices are refused. Each change is checked by the query
 * string sent and by the switch state and toast after the reply.
 */
package com.solnono.veil.moudle.business.mine.function;

import static com.solnono.veil.moudle.business.mine.MineServer.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Privacy settings: one album mode of four (a paid album only for certified users, at a price
 * within the server's range) and the hide/allow switches.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    /**
     * Starts from the default profile and makes it certified, with an open album, a price of 20
     * and allowDate 1. The open radio and the tb_yhyq switch are expected to start checked from
     * these fields.
     */
    private static final String ME = MineServer.ME.replace("\"certification\":0",
            "\"certification\":1,\"isOpen\":1,\"payMoney\":20,\"allowDate\":1");

    @Test
    public void iMakeMyAlbumPaidAndHideMyLocation() throws Exception {
        try (MineServer server = new MineServer(ME)) {
            // param/prompt sets the price range of 10 to 500 used by the dialog below.
            // setInfomationLock and hideLocation each reply with the profile as that change should
            // leave it.
            server.answer("face/getState", "{\"state\":2,\"msg\":\"已认证\"}")
                    .answer("photo/newShowPhoto", "{\"list\":[],\"isTip\":0}")
                    .answer("showHistoryCount", "{\"wallet\":0,\"number\":0,\"firePeoples\":0}")
                    .answer("login/autoLogin", ME)
                    .answer("param/prompt", "{\"open\":\"公开\",\"photoSet\":\"付费查看\",\"minPhoto\":10,\"maxPhoto\":500}")
                    .answer("setInfomationLock", ME.replace("\"isOpen\":1", "\"isOpen\":0,\"isPay\":1"))
                    .answer("private/hideLocation", ME.replace("\"allowDate\":1", "\"allowDate\":1,\"hideLocation\":1"));
            MainActivity main = server.openMineTab();
            main.findViewById(R.id.ry_ys).performClick();
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, nextScreen(main)).setup().get();
            CompoundButton open = privacy.findViewById(R.id.rb_gk);
            CompoundButton paid = privacy.findViewById(R.id.rb_ff);
            // Waits until the profile checks the open radio, and until the prompt request has been
            // sent, before touching the paid row, so the range is already known.
            AppServer.await(open::isChecked);
            server.awaitSent("param/prompt");
            assertTrue(((CompoundButton) privacy.findViewById(R.id.tb_yhyq)).isChecked());

            privacy.findViewById(R.id.ry_ff).performClick();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            EditText price = dialog.findViewById(R.id.et_content);
            // A price of 5 is below the minimum of 10, so a toast shows and no setInfomationLock
            // request is sent. A price of 50 is within 10 to 500 and is sent as money=50.
            price.setText("5");
            dialog.findViewById(R.id.ry_sure).performClick();
            assertEquals("金额设置错误啦", ShadowToast.getTextOfLatestToast());
            assertTrue(server.sent("setInfomationLock").isEmpty());
            price.setText("50");
            dialog.findViewById(R.id.ry_sure).performClick();
            // Within range, the request carries isOpen=0 and lock=1. Paid then becomes checked and
            // open unchecked, as a radio pair.
            assertTrue(server.awaitSent("setInfomationLock").endsWith("isOpen=0&lock=1&money=50&isVerify=0&isHide=0"));
            AppServer.await(paid::isChecked);
            assertFalse(open.isChecked());
            assertEquals("相册付费查看设置成功", ShadowToast.getTextOfLatestToast());

            // Clicking the location switch sends hideLocation=1, and the switch is still checked
            // after the reply's toast.
            privacy.findViewById(R.id.tb_wz).performClick();
            assertTrue(server.awaitSent("private/hideLocation").endsWith("hideLocation=1"));
            AppServer.await(() -> "开启对其他人隐藏位置".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(((CompoundButton) privacy.findViewById(R.id.tb_wz)).isChecked());
        }
    }

    @Test
    public void anUncertifiedUserCannotChooseAPaidOrVerifiedAlbum() throws Exception {
        try (MineServer server = new MineServer()) {
            // The default profile is uncertified, and param/prompt answers with an empty object.
            server.answer("login/autoLogin", MineServer.ME).answer("param/prompt", "{}");
            // The screen is built without the mine tab, so its own autoLogin reply supplies the
            // profile. The test waits for that request before clicking.
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
            server.awaitSent("login/autoLogin");
            privacy.findViewById(R.id.ry_ff).performClick();
            assertEquals("您还未进行认证", ShadowToast.getTextOfLatestToast());
            privacy.findViewById(R.id.ry_yz).performClick();
            assertEquals("您还未进行认证", ShadowToast.getTextOfLatestToast());
            // Both refusals show only a toast, and no dialog is opened.
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
    }
}
