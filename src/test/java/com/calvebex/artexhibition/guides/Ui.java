package com.calvebex.artexhibition.guides;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvebex.artexhibition.StandIn;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import mabeijianxi.camera.util.FileUtils;

import static org.robolectric.Shadows.shadowOf;

/** Finding what a user sees and taps, for the guide screens' tests. */
final class Ui {

    private static Path sdcard;

    private Ui() {
    }

    /**
     * One external storage for the whole run, as on a device (the screens keep its path in static fields, set when
     * their class loads), with no guides downloaded yet.
     */
    static void sdcard() throws IOException {
        if (sdcard == null) {
            sdcard = Files.createTempDirectory("sdcard");
        }
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        FileUtils.deleteFile(sdcard + "/ArtExhibitionVoice");
    }

    /** The shown TextView below the root with exactly this text (a button's label), or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view and lets the main thread run (ButterKnife's click listeners take one tap per main-loop turn). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button with this label in the latest dialog. */
    static void confirm(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        text(dialog.getWindow().getDecorView(), label).performClick();
    }

    /** The row at the position of a list, once it is laid out. */
    static View row(final RecyclerView list, final int position) {
        StandIn.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 320, 470);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
