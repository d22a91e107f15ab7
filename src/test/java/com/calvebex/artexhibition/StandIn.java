package com.calvebex.artexhibition;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.view.HorizontalListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import mabeijianxi.camera.util.FileUtils;
import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the stand-in backend (one per test JVM, on the port config.properties names) and waiting. */
public final class StandIn {

    private static Backend backend;
    private static java.nio.file.Path sdcard;

    private StandIn() {
    }

    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start(Backend.configuredPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** The backend goes down (requests are refused); the next backend() starts it again on the same port. */
    public static synchronized void stopBackend() {
        backend().stop();
        backend = null;
    }

    /** The seed data again and nobody logged in: AppInfo's statics outlive a test in Robolectric's sandbox. */
    public static void fresh() {
        // Replies to the previous test's requests may still arrive: let them land and run out here, where a
        // failure belongs to the previous test's screens, not to this test.
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(70);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            } catch (RuntimeException leftover) {
                // dropped with the previous test
            }
        }
        backend().reset();
        AppInfo.userid = "";
        AppInfo.ticket = "";
        AppInfo.phone = "";
        AppInfo.nickName = "";
        AppInfo.picUrl = "";
        AppInfo.isDownLoad = false;
        AppInfo.isGuidePaySuccess = false;
        // One external storage for the whole run, as on a device: screens keep its path in static fields.
        try {
            if (sdcard == null) {
                sdcard = java.nio.file.Files.createTempDirectory("sdcard");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(sdcard);
        enableClicks();
    }

    /**
     * ButterKnife ignores a tap until a posted runnable enables taps again; one left pending by a test that
     * ended right after a tap would swallow the next tap. Opens taps again.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** No audio guides downloaded yet on the external storage. */
    public static void noGuidesDownloaded() {
        FileUtils.deleteFile(sdcard + "/ArtExhibitionVoice");
    }

    /** A user logged in as the login screens leave it: a ticket from the backend, kept in AppInfo and preferences. */
    public static void login(String userId) {
        Map<String, Object> user = backend().store.find("users", "userId", userId);
        String ticket = "ticket-" + userId + "-" + System.nanoTime();
        user.put("ticket", ticket);
        Application app = RuntimeEnvironment.getApplication();
        AppInfo.userid = userId;
        AppInfo.ticket = ticket;
        AppInfo.phone = String.valueOf(user.get("phone"));
        AppInfo.nickName = String.valueOf(user.get("nickname"));
        SharedPreferenceUtil.saveString(app, "userId", userId);
        SharedPreferenceUtil.saveString(app, "ticket", ticket);
        SharedPreferenceUtil.saveString(app, "phone", AppInfo.phone);
        SharedPreferenceUtil.putBoolean(app, "isLogined", true);
    }

    /** Runs the main looper, and its clock, until the condition holds (replies come from other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!holds(done)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until every request in flight has its reply, then lets the replies run. */
    public static void replies() {
        okhttp3.Dispatcher d = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending replies and posted work run for a while (about two seconds of the main clock). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The host's part: an installed app is signed. Robolectric's package has no certificate, so one is given
     * (MainActivity reads it for the map key).
     */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(app.getPackageName().getBytes())};
    }

    /** Whether the condition holds yet; one that fails because the data has not arrived (null) does not. */
    private static boolean holds(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return false;
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        backend();
        install();
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    /** The next activity that the given one started, waiting for it. */
    public static Intent next(Activity from) {
        final Intent[] got = new Intent[1];
        await(() -> (got[0] = shadowOf(from).getNextStartedActivity()) != null);
        return got[0];
    }

    /** The texts of the shown TextViews below the view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** A tap as a user makes it: taps open, the click, then the main looper runs what it posted. */
    public static void tap(View v) {
        enableClicks();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drops the activities started so far. */
    public static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    /** Taps v and returns the activity it started: its class name, and the intent for extras. */
    public static Intent clickOpens(Activity from, View v, Class<?> expected) {
        drain(from);
        tap(v);
        Intent next = next(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the view and names the screen that the activity started (null: none). */
    public static String opens(Activity from, View v) {
        tap(v);
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : target(next);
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

    /** The shown TextView below the root with exactly this text (e.g. a button's label), or null. */
    public static TextView text(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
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

    /** The text of the TextView with the id below the root. */
    public static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the shown TextView with the text below the root. */
    public static void tapText(View root, String text) {
        TextView t = text(root, text);
        if (t == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        tap(t);
    }

    /** Taps the button with the label on the latest dialog. */
    public static void dialogButton(String label) {
        tapText(dialog(), label);
    }

    /** The view holder at a position of a RecyclerView, once it is laid out tall enough to hold every row. */
    public static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        await(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 320, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** A tap on an item of a HorizontalListView (it keeps its own item-click listener). */
    public static void tapItem(HorizontalListView h, int position) {
        AdapterView.OnItemClickListener l = ReflectionHelpers.getField(h, "mOnItemClicked");
        l.onItemClick(h, null, position, position);
    }

    /** The user pulls a list up past its end and lets go. */
    public static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
