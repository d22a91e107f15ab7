package com.calvebex.artexhibition.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" TextView: while it runs the view is disabled and shows the seconds
 * left through the string resource (e.g. "%d秒后重新获取"); at the end the view gets its former
 * text back and is enabled again.
 */
public class MyCountTimer extends CountDownTimer {

    private final TextView btn;
    private final int endStrRid;
    private final CharSequence normalText;

    public MyCountTimer(long millisInFuture, long countDownInterval, TextView btn, int endStrRid) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        this.endStrRid = endStrRid;
        this.normalText = btn.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        btn.setText(btn.getContext().getString(endStrRid, (int) (millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        btn.setEnabled(true);
        btn.setText(normalText);
    }
}
