/*
 * Runs the app under Robolectric from the launcher entry that the manifest names. It follows each
 * activity that the current screen starts until none is left, then checks that the last screen is
 * LoginRegisterActivity. open builds each screen from its intent, texts gathers the visible labels
 * for the printed report, and launcher resolves the entry intent.
 */
package com.solnono.veil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnono.veil.moudle.entrance.login.LoginActivity;
import com.solnono.veil.moudle.entrance.login.LoginRegisterActivity;
import com.solnono.veil.moudle.entrance.register.RegisterPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app the way a user opens it: the launcher activity that the manifest names, then
 * each screen it starts, and prints where it lands (`mvn -B test -Dtest=LaunchTest`).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component, so an intent without a component
        // cannot be opened here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume, so a screen can already have started its next
        // activity when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void texts(View view, StringBuilder out) {
        // Only shown, non-empty TextViews are printed, and a TextView is never descended into;
        // Button extends TextView, so button labels appear too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The intent with which the launcher opens the app: its activity that the manifest names. */
    static Intent launcher() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first match; if no launcher activity resolves, get(0) throws
        // IndexOutOfBoundsException.
        return launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
    }

    @Test
    public void withoutALoginTheAppLandsOnTheWelcomeScreen() throws Exception {
        Activity screen = open(launcher());
        StringBuilder path = new StringBuilder(screen.getClass().getSimpleName());
        // Follows the chain of started activities until a screen starts none, building a path such
        // as A -> B.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            screen = open(next);
            path.append(" -> ").append(screen.getClass().getSimpleName());
        }
        StringBuilder shown = new StringBuilder();
        texts(screen.getWindow().getDecorView(), shown);
        System.out.println("The app opened " + path + "; it shows" + shown);
        assertEquals(LoginRegisterActivity.class, screen.getClass());

        // From the welcome screen the user logs in or registers.
        screen.findViewById(R.id.ry_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The sleep must outlast that window, or the register tap starts nothing and the next
        // check fails.
        Thread.sleep(1600); // a second tap within 1.5 s is ignored
        screen.findViewById(R.id.ry_register).performClick();
        // getNextStartedActivity removed the login intent above, so this sees only what the
        // register tap started.
        assertEquals(RegisterPhoneActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
