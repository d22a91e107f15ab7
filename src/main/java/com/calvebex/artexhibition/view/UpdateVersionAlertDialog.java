package com.calvebex.artexhibition.view;

import android.content.Context;
import android.view.Gravity;
import android.text.method.ScrollingMovementMethod;

/**
 * Upgrade prompt: the confirm dialog with the release notes left-aligned and scrollable, and not
 * closed by back or by a touch outside, so the user picks one of the buttons.
 */
public class UpdateVersionAlertDialog extends AlertDialog {

    public UpdateVersionAlertDialog(Context context) {
        super(context);
    }

    @Override
    public UpdateVersionAlertDialog builder() {
        super.builder();
        txt_msg.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txt_msg.setMaxLines(12);
        txt_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }
}
