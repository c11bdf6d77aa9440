/*
 * Walks the profile editor from the mine tab against a MineServer with scripted replies. The first
 * test loads the stored profile into the form and changes the nickname. The birthday picker then
 * refuses a date 17 years back and accepts 1990-05-06. The test picks an occupation through
 * JobActivity and hands its result back by hand, then saves and checks the sent form, the tip
 * dialog that leads to the wallet and the new name on the tab. The second test saves an unchanged
 * form and expects a toast, no editInfomation request and the editor still open.
 */
package com.solnono.veil.moudle.business.mine.function;

import static com.solnono.veil.moudle.business.mine.MineServer.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnono.veil.AppServer;
import com.solnono.veil.R;
import com.solnono.veil.moudle.business.find.FeedServer;
import com.solnono.veil.moudle.business.index.function.userinfo.Finger;
import com.solnono.veil.moudle.business.mine.MineServer;
import com.solnono.veil.moudle.main.MainActivity;
import com.solnono.veil.tools.view.auxViews.TimePickerChangeView;
import com.solnono.veil.tools.view.dialog.TipsDialog;
import com.solnono.veil.tools.view.widget.CommonTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Calendar;

/**
 * Editing my profile from the "mine" tab: nickname, a birthday that must be 18 years back, a job
 * from the job list, then save.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Depth-first search, in child order, for the first view whose text equals the given text;
     * returns null when none matches. It finds the picker's OK button by its framework label.
     */
    private static View button(View root, String text) {
        // contentEquals compares against the CharSequence itself, so spanned text matches as well
        // as a plain String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void iChangeNicknameBirthdayAndJobAndSave() throws Exception {
        try (MineServer server = new MineServer()) {
            // The editInfomation reply carries the new name and the new birthday, plus an isTip of
            // 1 inserted just before the vip key.
            server.answer("face/getState", "{\"state\":0,\"msg\":\"\"}")
                    .answer("photo/newShowPhoto", "{\"list\":[],\"isTip\":0}")
                    .answer("showHistoryCount", "{\"wallet\":0,\"number\":0,\"firePeoples\":0}")
                    .answer("login/autoLogin", MineServer.ME)
                    .answer("editInfomation", MineServer.ME.replace("Nina", "Lena").replace("1995-03-04", "1990-05-06")
                            .replace("\"vip\"", "\"isTip\":1,\"vip\""));
            // openMineTab returns only after the album request has been sent.
            MainActivity main = server.openMineTab();
            ((CommonTitleView) main.findViewById(R.id.mCommTitle)).btnTitleRight.performClick();
            // The editor is built from the intent that the title button started, so it gets the
            // same extras.
            EditActivity edit = Robolectric.buildActivity(EditActivity.class, nextScreen(main)).setup().get();
            EditText nickname = edit.findViewById(R.id.et_nick_name);
            TextView birthday = edit.findViewById(R.id.tv_shengri);
            // The nickname is polled because the form fills in after setup returns; the birthday
            // is read once that has happened.
            AppServer.await(() -> "Nina".contentEquals(nickname.getText()));
            assertEquals("1995-03-04", birthday.getText().toString());
            nickname.setText("Lena");

            // a 17-year-old birthday is refused and the picker stays open
            edit.findViewById(R.id.ry_sr).performClick();
            // The picker is held in a private field, so reflection reaches it to set the date
            // directly.
            Field field = EditActivity.class.getDeclaredField("pvBirthdayTime");
            field.setAccessible(true);
            TimePickerChangeView picker = (TimePickerChangeView) field.get(edit);
            // Today's date minus 17 years: one year short of the 18 that the editor requires.
            Calendar date = Calendar.getInstance();
            date.add(Calendar.YEAR, -17);
            picker.setDate(date);
            // The OK button is found once and clicked twice, since the refused picker stays open.
            View ok = button(edit.getWindow().getDecorView(), edit.getString(android.R.string.ok));
            ok.performClick();
            assertEquals("必须年满18岁", ShadowToast.getTextOfLatestToast());
            assertTrue(picker.isShowing());
            assertEquals("1995-03-04", birthday.getText().toString());
            // Calendar months count from 0, so MAY is 4 and the field shows 05.
            date.set(1990, Calendar.MAY, 6);
            picker.setDate(date);
            ok.performClick();
            assertFalse(picker.isShowing());
            assertEquals("1990-05-06", birthday.getText().toString());

            edit.findViewById(R.id.ry_zhiye).performClick();
            // The editor starts the job list for a result; the request intent is kept so the
            // result can be delivered later.
            IntentForResult jobs = shadowOf(edit).getNextStartedActivityForResult();
            JobActivity job = Robolectric.buildActivity(JobActivity.class, jobs.intent).setup().get();
            // a category, then an occupation of it, both shown side by side
            RecyclerView categories = job.findViewById(R.id.rv_first);
            RecyclerView kinds = job.findViewById(R.id.rv_second);
            // More than one category row must be present before the second one, at index 1, is
            // tapped.
            AppServer.await(() -> categories.getChildCount() > 1);
            FeedServer.tap(categories.getChildAt(1));
            String chosen = "股票/基金";
            // The occupation list refills after the tap, so the test waits until its second row
            // carries the expected name.
            AppServer.await(() -> kinds.getChildCount() > 1
                    && chosen.contentEquals(((TextView) kinds.getChildAt(1).findViewById(R.id.tv_name)).getText()));
            FeedServer.tap(kinds.getChildAt(1));
            // Robolectric does not pass JobActivity's result back on its own, so the result code
            // and intent it set are handed to the editor along with the original request intent.
            shadowOf(edit).receiveResult(jobs.intent, shadowOf(job).getResultCode(), shadowOf(job).getResultIntent());
            assertEquals(chosen, ((TextView) edit.findViewById(R.id.tv_zhiye)).getText().toString());

            ((CommonTitleView) edit.findViewById(R.id.mCommTitle)).btnTitleRight.performClick();
            // The recorded string is the URL, then " | ", then the form body.
            String saved = server.awaitSent("editInfomation");
            // URLEncoder turns 股票/基金 into UTF-8 percent escapes, with the slash becoming %2F; the
            // & on each side checks that job is a middle field.
            assertTrue(saved, saved.contains("nickName=Lena&birthday=1990-05-06") && saved.contains("&job=" + URLEncoder.encode(chosen, "UTF-8") + "&"));
            // a reward waits: its tip is confirmed on its one button, which opens the wallet
            AppServer.await(() -> edit.getSupportFragmentManager().findFragmentByTag(TipsDialog.class.getName()) != null);
            // The tip dialog is looked up by its class name, which serves as its fragment tag.
            Finger.tap(((TipsDialog) edit.getSupportFragmentManager().findFragmentByTag(TipsDialog.class.getName()))
                    .getDialog().findViewById(R.id.tv_tips_message_confir));
            assertEquals(WalletActivity.class.getName(), nextScreen(edit).getComponent().getClassName());
            AppServer.await(edit::isFinishing);
            // the tab shows the saved profile
            AppServer.await(() -> "Lena".contentEquals(((TextView) main.findViewById(R.id.tv_name)).getText()));
        }
    }

    /**
     * A save with every field as it was loaded must send nothing and keep the editor open.
     */
    @Test
    public void aSaveWithNothingChangedIsNoEdit() throws Exception {
        // the fields left unset come as the form holds them: empty
        String me = MineServer.ME.replace("\"job\"", "\"weChat\":\"\",\"qq\":\"\",\"height\":\"\",\"weight\":\"\",\"introduce\":\"\",\"job\"");
        // The server stores the plain ME at login, while autoLogin answers with the record padded
        // with empty fields.
        try (MineServer server = new MineServer()) {
            server.answer("face/getState", "{\"state\":0,\"msg\":\"\"}")
                    .answer("photo/newShowPhoto", "{\"list\":[],\"isTip\":0}")
                    .answer("showHistoryCount", "{\"wallet\":0,\"number\":0,\"firePeoples\":0}")
                    .answer("login/autoLogin", me);
            MainActivity main = server.openMineTab();
            ((CommonTitleView) main.findViewById(R.id.mCommTitle)).btnTitleRight.performClick();
            EditActivity edit = Robolectric.buildActivity(EditActivity.class, nextScreen(main)).setup().get();
            AppServer.await(() -> "Nina".contentEquals(((EditText) edit.findViewById(R.id.et_nick_name)).getText()));

            ((CommonTitleView) edit.findViewById(R.id.mCommTitle)).btnTitleRight.performClick();
            // Together, the toast, the absence of any editInfomation request and the open editor
            // show that the save stopped before reaching the network.
            assertEquals("资料无更新", ShadowToast.getTextOfLatestToast());
            assertTrue(server.sent("editInfomation").isEmpty());
            assertFalse(edit.isFinishing());
        }
    }
}
