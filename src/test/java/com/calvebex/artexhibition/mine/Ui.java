package com.calvebex.artexhibition.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the mine and wallet tests: clicks as a user makes them, one after another. */
public final class Ui {

    private Ui() {
    }

    /**
     * ButterKnife's click listeners take one click until a posted runnable runs; a test that ended right after
     * a click leaves them shut for the next one. Opens them again (call in @Before).
     */
    public static void enableClicks() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view (a while after the last click) and lets the main looper run what the click posted. */
    public static void click(View v) {
        enableClicks();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and names the screen that the activity started (null: none). */
    public static String opens(Activity from, View v) {
        click(v);
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass().getSimpleName();
    }

    /** Types into the field as a user does: it takes the focus first (the host's window has no focus of its own). */
    public static void type(Activity a, EditText field, String text) {
        field.requestFocus();
        shadowOf(a).setCurrentFocus(field);
        field.setText(text);
    }

    public static String target(Intent intent) {
        return shadowOf(intent).getIntentClass().getSimpleName();
    }

    /** The latest dialog's root view. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    /** Clicks the shown TextView with the text below the root (e.g. a dialog's button). */
    public static void clickText(View root, String text) {
        TextView t = find(root, text);
        if (t == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        click(t);
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
