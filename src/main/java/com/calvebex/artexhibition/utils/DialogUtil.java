/*
 * Builds and shows an AlertDialog in one call and returns it so the caller can dismiss it later.
 * Each button first dismisses the dialog and then calls the matching listener method, if a
 * listener was given.
 */
package com.calvebex.artexhibition.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * A message dialog with a positive and an optional negative button (none when its text is null or
 * empty). The listener hears which button was pressed.
 */
public class DialogUtil {

    /**
     * One method per button. setNegtive is called only when a negative button was added.
     */
    public interface DialogListenser {
        void setPositive();

        void setNegtive();
    }

    /**
     * With cancelable false, back presses and outside taps do not close the dialog, leaving only
     * the buttons.
     */
    public static AlertDialog showDialog(Context context, String message, boolean cancelable, String positive,
                                         String negative, final DialogListenser listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing before calling the listener means the listener runs with this
                        // dialog already closing, so it can open another one.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.setPositive();
                        }
                    }
                });
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the dialog with a
        // single button.
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.setNegtive();
                    }
                }
            });
        }
        AlertDialog dialog = builder.create();
        // The dialog is shown before it is returned, so callers receive it already on screen.
        dialog.show();
        return dialog;
    }
}
