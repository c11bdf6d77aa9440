/*
 * Pays for membership against a MineServer whose replies script the whole flow: packages, wallet,
 * price conversion, a payment number, an order that stays unpaid and a becomeVip reply that marks
 * me as VIP. The first test opens the member screen from the mine tab and pays through the outside
 * channel, which gives the unpaid toast. It is then told that WeChat is missing, and finally pays
 * from the wallet, after which the screen closes and the stored user has vip 1. The second test
 * offers only two packages and expects submitting to show a toast and no pay sheet.
 */
package com.solnono.veil.moudle.business.mine.function;

import static com.solnono.veil.moudle.business.mine.MineServer.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.db.bean.BaseUserBean;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.auxTools.GsonUtils;
import com.solnono.veil.tools.view.dialog.PayDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Becoming a member: pick a package, pay in the pay sheet. Outside payment stays unpaid unless the
 * server says the order is paid; wallet payment is settled by the server's becomeVip.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    /**
     * Three packages; only the third has a limit price, 120, which the tests expect as the amount
     * to pay.
     */
    private static final String PACKAGES = "[{\"id\":1,\"vipTime\":\"1个月\",\"price\":30,\"isLimit\":0},"
            + "{\"id\":2,\"vipTime\":\"3个月\",\"price\":75,\"isLimit\":0},"
            + "{\"id\":3,\"vipTime\":\"6个月\",\"price\":150,\"isLimit\":1,\"limitPrice\":120}]";

    /**
     * Idles the main looper so that a pending show of the pay sheet commits, then returns the
     * first PayDialogFragment's view, or fails the test if none was added.
     */
    static View paySheet(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayDialogFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no pay sheet");
    }

    @Test
    public void anUnpaidOrderLeavesMeOutAndTheWalletMakesMeAMember() throws Exception {
        try (MineServer server = new MineServer()) {
            // The wallet figures are 300 and convertRMB answers 12.0; queryOrderState uses
            // answerRaw because its envelope reports failure, carrying the message the toast shows
            // later.
            server.answer("face/getState", "{\"state\":0,\"msg\":\"\"}")
                    .answer("photo/newShowPhoto", "{\"list\":[],\"isTip\":0}")
                    .answer("showHistoryCount", "{\"wallet\":300,\"number\":0,\"firePeoples\":0}")
                    .answer("param/vipPrivilege", "[{\"name\":\"无限聊天\",\"details\":\"每天不限次数\"}]")
                    .answer("param/vip", PACKAGES)
                    .answer("showMyWallet", "{\"amount\":500,\"governable\":300,\"alipay\":\"\"}")
                    .answer("convertRMB", "12.0")
                    .answer("payCoupon", "[]")
                    .answer("getPayNo", "\"P100\"")
                    .answer("payProduct", "{\"result\":0,\"openUrl\":\"\",\"appid\":\"\"}")
                    .answerRaw("queryOrderState", "{\"result\":false,\"code\":0,\"message\":\"订单未支付\"}")
                    .answer("becomeVip", MineServer.ME.replace("\"vip\":0", "\"vip\":1,\"endTime\":\"2025-12-01\""));
            MainActivity main = server.openMineTab();
            main.findViewById(R.id.ry_memner).performClick();
            MemberActivity member = Robolectric.buildActivity(MemberActivity.class, nextScreen(main)).setup().get();
            // the third package is chosen at first; the wallet balance shows
            AppServer.await(() -> "300M币".contentEquals(((TextView) member.findViewById(R.id.tv_charge)).getText()));
            assertEquals("120M币", ((TextView) member.findViewById(R.id.tv_pay_count)).getText().toString());

            member.findViewById(R.id.rl_submit).performClick();
            View sheet = paySheet(member);
            // The sheet's price, 支付¥12.0, is the convertRMB reply.
            AppServer.await(() -> "支付¥12.0".contentEquals(((TextView) sheet.findViewById(R.id.tvPayMonery)).getText()));
            // AliPay is chosen at first; the server has no payment for the order
            sheet.findViewById(R.id.tvGoPay).performClick();
            // payNo P100 is the getPayNo reply, and money 120 is the limit price.
            assertTrue(server.awaitSent("pay/payProduct").contains("channelType=1&payNo=P100&payType=5&id=0&money=120"));
            // The message from the failing queryOrderState reply surfaces as the toast, and no
            // becomeVip request follows.
            AppServer.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(server.sent("becomeVip").isEmpty());
            // WeChat is not installed
            sheet.findViewById(R.id.wxPay).performClick();
            sheet.findViewById(R.id.tvGoPay).performClick();
            assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
            assertTrue(server.sent("becomeVip").isEmpty());

            sheet.findViewById(R.id.msPay).performClick();
            sheet.findViewById(R.id.tvGoPay).performClick();
            // Wallet payment leads to a becomeVip request that carries the 120 price.
            assertTrue(server.awaitSent("becomeVip").contains("money=120&month=2"));
            AppServer.await(member::isFinishing);
            assertEquals("成功开通会员", ShadowToast.getTextOfLatestToast());
            // The stored user record went from vip 0 in ME to 1, the value in the becomeVip reply.
            BaseUserBean me = GsonUtils.getInstance().fromJson(YJApplication.getInstance().getSp().getUserBasicData(), BaseUserBean.class);
            assertEquals(1, me.getVip());
        }
    }

    @Test
    public void withFewerThanThreePackagesNoneIsChosenAndPayingWaitsForAChoice() throws Exception {
        try (MineServer server = new MineServer()) {
            // Cutting PACKAGES just before the third entry and adding a closing bracket leaves a
            // valid two-package array ending in "isLimit":0}].
            server.answer("param/vipPrivilege", "[]").answer("param/vip", PACKAGES.substring(0, PACKAGES.indexOf(",{\"id\":3")) + "]")
                    .answer("showMyWallet", "{\"amount\":0,\"governable\":0}");
            // Built directly, without the mine tab, since only the member screen is under test.
            MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
            AppServer.await(() -> "0M币".contentEquals(((TextView) member.findViewById(R.id.tv_charge)).getText()));
            member.findViewById(R.id.rl_submit).performClick();
            assertEquals("请选择 会员套餐 ！", ShadowToast.getTextOfLatestToast());
            assertFalse(member.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PayDialogFragment));
        }
    }
}
