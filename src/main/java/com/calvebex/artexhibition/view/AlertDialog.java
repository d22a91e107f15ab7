/*
 * Builds the dialog's whole view tree in code. builder() creates every view hidden, and it creates
 * the Dialog, so it must run before any setter or setCancelable, which use those objects. The
 * setters only fill in text and listeners and raise flags, so they can be called in any order.
 * show() turns the flags into visibility through setLayout() and then displays the dialog.
 */
package com.calvebex.artexhibition.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style confirm dialog: a title, a message and one or two buttons, built as a chain:
 * new AlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show().
 * A button click runs its listener and closes the dialog.
 */
public class AlertDialog {
    protected Context context;
    protected Dialog dialog;
    protected LinearLayout lLayout_bg;
    protected TextView txt_title;
    protected TextView txt_msg;
    protected TextView btn_neg;
    protected TextView btn_pos;
    protected View img_line;
    /**
     * These flags are written only by the setters and read only by setLayout(). Every part starts
     * GONE, so a part appears only when its flag or a fallback in setLayout() turns it on.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * The card is a white panel with 8dp rounded corners. The window background is made
     * transparent further down, so these corners are what shows at the dialog's edge.
     */
    public AlertDialog builder() {
        lLayout_bg = new LinearLayout(context);
        lLayout_bg.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        lLayout_bg.setBackgroundDrawable(bg);

        txt_title = new TextView(context);
        txt_title.setGravity(Gravity.CENTER);
        txt_title.setTextColor(Color.BLACK);
        txt_title.setTextSize(18);
        txt_title.setPadding(dp(15), dp(15), dp(15), 0);
        txt_title.setVisibility(View.GONE);
        lLayout_bg.addView(txt_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txt_msg = new TextView(context);
        txt_msg.setGravity(Gravity.CENTER);
        txt_msg.setTextColor(Color.BLACK);
        txt_msg.setTextSize(16);
        txt_msg.setPadding(dp(15), dp(15), dp(15), dp(15));
        txt_msg.setVisibility(View.GONE);
        lLayout_bg.addView(txt_msg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        lLayout_bg.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btn_neg = makeButton();
        img_line = new View(context);
        img_line.setBackgroundColor(Color.LTGRAY);
        img_line.setVisibility(View.GONE);
        btn_pos = makeButton();
        // Both buttons have width 0 and weight 1. With one button GONE, the visible one takes the
        // full row. With both visible, they split the row around the 1-pixel line.
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, dp(45), 1));
        buttons.addView(img_line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, dp(45), 1));
        lLayout_bg.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // Android requires requestWindowFeature before setContentView, so this call must stay
        // ahead of the next line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(lLayout_bg);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 宽度为屏幕宽度的85%
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            // The width comes from the screen width: a 1080-pixel-wide screen gives a 918-pixel
            // dialog. The height follows the content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView makeButton() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(Color.rgb(0x03, 0x7B, 0xFF));
        button.setVisibility(View.GONE);
        button.setClickable(true);
        return button;
    }

    /**
     * Converts dp to device pixels and truncates the result. For example, at density 3, dp(15)
     * returns 45.
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * A null or empty title still marks the title for display and shows a default label, so the
     * title line is never blank.
     */
    public AlertDialog setTitle(String title) {
        showTitle = true;
        txt_title.setText(TextUtils.isEmpty(title) ? "标题" : title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        txt_msg.setText(TextUtils.isEmpty(msg) ? "内容" : msg);
        return this;
    }

    /**
     * This goes straight to the Dialog, which exists only after builder().
     */
    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        // The caller's listener runs first, then the dialog closes. A null listener still gives a
        // button that closes the dialog.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Fallbacks apply here. With neither title nor message, the title line shows a default label.
     * With no button set, the positive button gets a default label and a click that only
     * dismisses. The line between the buttons shows only when both buttons are used.
     */
    private void setLayout() {
        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        if (!showPosBtn && !showNegBtn) {
            // 没有按钮时给一个关闭对话框的确定按钮
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (showPosBtn) {
            btn_pos.setVisibility(View.VISIBLE);
        }
        if (showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
        }
        if (showPosBtn && showNegBtn) {
            img_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setLayout() only ever makes views visible. A later show() after more setters can add parts
     * but never hides ones already shown.
     */
    public void show() {
        setLayout();
        dialog.show();
    }
}
