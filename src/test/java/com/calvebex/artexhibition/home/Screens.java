package com.calvebex.artexhibition.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvebex.artexhibition.StandIn;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the home area's tests. */
final class Screens {

    private Screens() {
    }

    /** Drops the activities started so far. */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    /** A tap, then the main looper runs what it posted (ButterKnife lets the next tap through only then). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks v and returns the activity it started: its class name, and the intent for extras. */
    static Intent clickOpens(Activity from, View v, Class<?> expected) {
        drain(from);
        tap(v);
        Intent next = StandIn.next(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The view holder at a position of a RecyclerView, laid out tall enough to hold every row. */
    static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 320, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** The first shown TextView below v with the text. */
    static TextView text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A tap on an item of a HorizontalListView (it keeps its own item-click listener). */
    static void tapItem(com.calvebex.artexhibition.view.HorizontalListView h, int position) {
        android.widget.AdapterView.OnItemClickListener l = org.robolectric.util.ReflectionHelpers.getField(h, "mOnItemClicked");
        l.onItemClick(h, null, position, position);
    }

    /** The user pulls a list up past its end and lets go. */
    static void pullUp(View refreshLayout) {
        long t = android.os.SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
        refreshLayout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Taps the button with the text on the latest dialog. */
    static void dialogButton(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(text(d.getWindow().getDecorView(), label));
    }
}
