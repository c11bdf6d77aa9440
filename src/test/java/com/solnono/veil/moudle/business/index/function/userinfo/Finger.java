package com.solnono.veil.moudle.business.index.function.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Taps as a finger does: only a view that is laid out, shown, has a size and shows a word, a
 * picture or a background.
 */
public class Finger {
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " shows nothing", shows(view));
        view.performClick();
    }

    /** The text as the field shows it to the eye: a hidden password as dots. */
    public static String seen(TextView field) {
        TransformationMethod method = field.getTransformationMethod();
        return String.valueOf(method == null ? field.getText() : method.getTransformation(field.getText(), field));
    }

    /** The typed password shows as dots; the eye's first tap shows it, the second hides it again. */
    public static void eyeShowsAndHides(View eye, TextView password) {
        String typed = password.getText().toString(), dots = typed.replaceAll(".", "\u2022");
        assertEquals(dots, seen(password));
        tap(eye);
        assertEquals(typed, seen(password));
        tap(eye);
        assertEquals(dots, seen(password));
    }

    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view.getBackground() != null
                || view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
