/*
 * Drives the wallet screens in Robolectric against a MineServer that answers request paths with
 * canned JSON. Each test then checks what the screens show, which requests went out with which
 * parameters, and which screen a tap starts. The wallet helper registers the replies every test
 * here needs, and open builds WalletActivity and waits until that reply's 500 balance is on
 * screen, so each test starts after the first load. Tests chain further answers onto the same
 * server inside try-with-resources, which closes it at the end of each block; the withdraw test
 * uses two servers in a row, one per user.
 */
package com.solnono.veil.moudle.business.mine.function;

import static com.solnono.veil.moudle.business.mine.MineServer.layout;
import static com.solnono.veil.moudle.business.mine.MineServer.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.view.widget.CommonTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet: daily sign-in, earn-coin tasks, withdrawing (certified users with an Alipay
 * account), coupons, bills and recharging.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The profile of MineServer.ME with certification set to 1; it relies on ME containing the
     * exact text "certification":0, otherwise replace returns it unchanged and the user stays
     * uncertified.
     */
    private static final String CERTIFIED = MineServer.ME.replace("\"certification\":0", "\"certification\":1");

    /**
     * Registers the four replies the wallet loads: sign-in state with a streak count of 2 and
     * today unsigned, a total of 500 with 300 in governable and an empty alipay account, the
     * withdraw prompt, and an empty task list. The first test answers taskList again and expects
     * its two tasks, so a later answer for a path replaces this one.
     */
    private static MineServer wallet(MineServer server) {
        return server.answer("sign/getSign", "{\"isStart\":1,\"count\":2,\"sign\":0,\"weekly\":[1,2,3,4,5,6,7]}")
                .answer("showMyWallet", "{\"amount\":500,\"governable\":300,\"alipay\":\"\"}")
                .answer("param/prompt", "{\"withdraw\":\"满20M币可提现\"}")
                .answer("taskList", "[]");
    }

    /**
     * Builds WalletActivity directly rather than from the mine tab, and blocks until the total
     * view reads the 500 from the wallet reply, so assertions only run after the initial fetch has
     * landed.
     */
    private static WalletActivity open() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppServer.await(() -> "500 M币".contentEquals(((TextView) wallet.findViewById(R.id.tv_mb_total)).getText()));
        return wallet;
    }

    @Test
    public void iSignInForTodayAndClaimADoneTask() throws Exception {
        try (MineServer server = wallet(new MineServer())) {
            // answerRaw gives whole result/code/message envelopes, whose messages are the toasts
            // checked below. Task t1 is done but not yet received, so tapping it claims it; t2 is
            // undone, so tapping it leads to EditActivity.
            server.answerRaw("sign/doSign", "{\"result\":true,\"code\":0,\"message\":\"签到成功,获得3M币\"}")
                    .answer("taskList", "[{\"id\":\"t1\",\"taskContent\":\"发布一条动态\",\"mCoin\":5,\"number\":1,\"doneNum\":1,\"way\":0,\"done\":true,\"receive\":false},"
                            + "{\"id\":\"t2\",\"taskContent\":\"完善资料\",\"mCoin\":5,\"number\":1,\"doneNum\":0,\"way\":4,\"done\":false,\"receive\":false}]")
                    .answerRaw("personal/complete", "{\"result\":true,\"code\":0,\"message\":\"领取成功\"}")
                    .answer("face/getState", "{\"state\":0,\"msg\":\"\"}")
                    .answer("photo/newShowPhoto", "{\"list\":[],\"isTip\":0}")
                    .answer("showHistoryCount", "{\"wallet\":300,\"number\":0,\"firePeoples\":0}");
            // Enters the wallet as a user would, from the mine tab's wallet row, which is why the
            // profile replies are registered too; the intent that row starts is fed to a new
            // WalletActivity.
            MainActivity main = server.openMineTab();
            main.findViewById(R.id.ry_qb).performClick();
            WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, nextScreen(main)).setup().get();
            TextView sign = wallet.findViewById(R.id.tv_sign);
            // The sign button's label confirms the getSign reply was applied; the streak of 2 and
            // the second day's +3 reward come from the same reply.
            AppServer.await(() -> "签到".contentEquals(sign.getText()));
            assertEquals("2", ((TextView) wallet.findViewById(R.id.tv_lianxu)).getText().toString());
            assertEquals("+3", ((TextView) wallet.findViewById(R.id.tv_day2)).getText().toString());
            assertEquals("满20M币可提现", ((TextView) wallet.findViewById(R.id.tv_wallet_info)).getText().toString());

            // After a successful sign-in the screen asks for the sign state again, so the test
            // waits for a second getSign request rather than a changed label, since the reply
            // still says sign 0.
            sign.performClick();
            server.awaitSent("sign/doSign");
            AppServer.await(() -> "签到成功,获得3M币".equals(ShadowToast.getTextOfLatestToast()));
            AppServer.await(() -> server.sent("sign/getSign").size() == 2);

            RecyclerView tasks = wallet.findViewById(R.id.mRecycleView);
            AppServer.await(() -> tasks.getAdapter() != null);
            // Rows only exist as children once the list is laid out, so layout runs before the two
            // task rows are counted and clicked by index.
            layout(tasks);
            assertEquals(2, tasks.getChildCount());
            tasks.getChildAt(0).performClick();
            // The claim is sent with the task's id t1 as recordId.
            assertTrue(server.awaitSent("personal/complete").contains("recordId=t1"));
            AppServer.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
            // an undone task leads to where it is done
            tasks.getChildAt(1).performClick();
            assertEquals(EditActivity.class.getName(), nextScreen(wallet).getComponent().getClassName());
        }
    }

    @Test
    public void withdrawingNeedsVerificationThenAnAlipayAccountAndMultiplesOfTwenty() throws Exception {
        // First pass with the default, uncertified profile: tapping withdraw opens a dialog whose
        // confirm leads to AuthenticationActivity, not to any withdraw request.
        try (MineServer server = wallet(new MineServer())) {
            WalletActivity wallet = open();
            wallet.findViewById(R.id.rl_tocash).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ry_sure).performClick();
            assertEquals(AuthenticationActivity.class.getName(), nextScreen(wallet).getComponent().getClassName());
        }
        // Second pass with a certified user: the empty alipay field makes withdraw ask for an
        // account binding first, and the bindingAli reply returns the bound account that then
        // shows in tv_member_status.
        try (MineServer server = wallet(new MineServer(CERTIFIED))) {
            server.answer("wallet/bindingAli", "{\"aliAccount\":\"nina@example.com\"}").answer("WithdrawApply", "\"\"");
            WalletActivity wallet = open();
            wallet.findViewById(R.id.rl_tocash).performClick();
            View bind = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) bind.findViewById(R.id.et_account)).setText("nina@example.com");
            ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
            bind.findViewById(R.id.ry_sure).performClick();
            // The body is UTF-8 form-encoded, so the @ of the account becomes %40 and each of the
            // name's two Chinese characters becomes three percent-escaped bytes.
            assertTrue(server.awaitSent("wallet/bindingAli").endsWith("aliAccount=nina%40example.com&trueName=%E5%BC%A0%E4%B8%89"));
            AppServer.await(() -> "nina@example.com".contentEquals(((TextView) wallet.findViewById(R.id.tv_member_status)).getText()));

            // With an account now bound, the same button opens the amount dialog instead.
            wallet.findViewById(R.id.rl_tocash).performClick();
            View cash = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            EditText amount = cash.findViewById(R.id.et_m);
            // Three rejected amounts, each only toasted: 30 is not a multiple of 20; 320 is a
            // multiple but exceeds the 300 in governable; 20.5 is not a whole number. The isEmpty
            // check below confirms none of them reached the server.
            amount.setText("30");
            cash.findViewById(R.id.ry_sure).performClick();
            assertEquals("金额设置错误,提现金额只能是20的倍数", ShadowToast.getTextOfLatestToast());
            amount.setText("320");
            cash.findViewById(R.id.ry_sure).performClick();
            assertEquals("金额设置错误", ShadowToast.getTextOfLatestToast());
            amount.setText("20.5");
            cash.findViewById(R.id.ry_sure).performClick();
            assertEquals("金额设置错误", ShadowToast.getTextOfLatestToast());
            assertTrue(server.sent("WithdrawApply").isEmpty());
            // 40 is a multiple of 20 within 300, so it is sent as mCoin=40 and the success toast
            // follows.
            amount.setText("40");
            cash.findViewById(R.id.ry_sure).performClick();
            assertTrue(server.awaitSent("WithdrawApply").endsWith("mCoin=40"));
            AppServer.await(() -> "申请提现成功".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void couponsAndBillsAreListed() throws Exception {
        try (MineServer server = wallet(new MineServer())) {
            // One coupon, and one year group holding two bills; the history list gives the year a
            // row of its own, so 1 + 2 = 3 items are awaited.
            server.answer("coupon/queryCoupons", "[{\"id\":3,\"couponMoney\":\"5\",\"expirationTime\":\"2030-01-01\"}]")
                    .answer("wallet/historyBill", "[{\"year\":\"2024\",\"billList\":[{\"title\":\"签到\",\"money\":\"+3\",\"time\":\"06-01\",\"trading\":\"1\",\"way\":\"1\"},"
                            + "{\"title\":\"开通会员\",\"money\":\"-120\",\"time\":\"06-02\",\"trading\":\"2\",\"way\":\"3\"}]}]");
            WalletActivity wallet = open();
            ((CommonTitleView) wallet.findViewById(R.id.mCommTitle)).btnTitleRight.performClick();
            // The title bar's right button opens the coupon list; the wallet stays the activity
            // whose started intents are read next.
            CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, nextScreen(wallet)).setup().get();
            RecyclerView couponList = coupons.findViewById(R.id.mRecycleView);
            AppServer.await(() -> couponList.getAdapter() != null && couponList.getAdapter().getItemCount() == 1);

            wallet.findViewById(R.id.his_bill).performClick();
            HistoryBillActivity bills = Robolectric.buildActivity(HistoryBillActivity.class, nextScreen(wallet)).setup().get();
            // The bill history is paged, and its first request asks for page 0.
            assertTrue(server.awaitSent("wallet/historyBill").contains("pageIndex=0"));
            RecyclerView billList = bills.findViewById(R.id.mRecycleView);
            // the year heads its bills
            AppServer.await(() -> billList.getAdapter().getItemCount() == 3);
        }
    }

    @Test
    public void aRechargeStaysUnpaidUntilTheServerHasThePayment() throws Exception {
        try (MineServer server = wallet(new MineServer())) {
            // Two recharge amounts priced 6 and 30; getPayNo names the order P200, and
            // queryOrderState answers a failed envelope, so the order check never reports the
            // payment as received.
            server.answer("param/pay", "[{\"id\":1,\"price\":\"6\",\"oldPrice\":6,\"total\":60},{\"id\":2,\"price\":\"30\",\"oldPrice\":30,\"total\":300}]")
                    .answer("payCoupon", "[]")
                    .answer("getPayNo", "\"P200\"")
                    .answer("payProduct", "{\"result\":0,\"openUrl\":\"\",\"appid\":\"\"}")
                    .answerRaw("queryOrderState", "{\"result\":false,\"code\":0,\"message\":\"订单未支付\"}");
            WalletActivity wallet = open();
            wallet.findViewById(R.id.rl_charge).performClick();
            ReChargeActivity recharge = Robolectric.buildActivity(ReChargeActivity.class, nextScreen(wallet)).setup().get();
            RecyclerView amounts = recharge.findViewById(R.id.src_eva);
            AppServer.await(() -> amounts.getAdapter().getItemCount() == 2);
            // Submitting with no amount selected only toasts a prompt to choose one.
            recharge.findViewById(R.id.rl_submit).performClick();
            assertEquals("请选择充值的M币", ShadowToast.getTextOfLatestToast());
            layout(amounts);
            // Selects the second amount, id 2 priced 30, which appears below as mId=2 and in the
            // 30.0 pay label.
            amounts.getChildAt(1).performClick();
            recharge.findViewById(R.id.rl_submit).performClick();

            // The pay sheet is found with the same lookup the membership tests use.
            View sheet = MembershipTest.paySheet(recharge);
            // a top-up is paid from outside only, at the amount's price
            assertEquals(View.GONE, sheet.findViewById(R.id.msPay).getVisibility());
            assertEquals("支付¥30.0", ((TextView) sheet.findViewById(R.id.tvPayMonery)).getText().toString());
            sheet.findViewById(R.id.tvGoPay).performClick();
            // The pay request carries the order number from getPayNo and the chosen product's id.
            assertTrue(server.awaitSent("pay/payProduct").contains("channelType=1&payNo=P200&payType=7&mId=2"));
            AppServer.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
            // Because the order check failed, the recharge screen stays open instead of finishing.
            assertFalse(recharge.isFinishing());
        }
    }
}
