/*
 * Builds a digit password field from two stacked layers: a number-only EditText that receives the
 * keystrokes, and a row of cells drawn over it that shows them. initStyle creates both layers and
 * replaces any from an earlier call. Each text change redraws the cells through showInput and,
 * once the length reaches pwdlength, passes the text to the finish listener. Tapping the cell row
 * gives focus to the EditText, and clearText empties it, which blanks every cell. Before initStyle
 * runs there is no EditText and no cells, and clearText does nothing.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Payment password box: a row of cells, one per digit, each showing a dot once its digit is typed.
 * The digits go into a hidden EditText laid over the cells; when the last one is typed the
 * OnTextFinishListener gets the whole password. Call initStyle before use.
 */
public class PayPwdEditText extends RelativeLayout {

    private Context context;
    private EditText editText;
    private LinearLayout linearLayout;
    private TextView[] textViews;
    /**
     * Number of digits, 6 until initStyle sets it. It sets both the EditText's LengthFilter and
     * the size of the cell array, so both come from the same initStyle call.
     */
    private int pwdlength = 6;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * @param bgdrawable     背景drawable
     * @param pwdlength      密码长度
     * @param splilinewidth  分隔线宽度(dp)
     * @param splilinecolor  分隔线颜色
     * @param pwdcolor       密码字符颜色
     * @param pwdsize        密码字符大小
     */
    public void initStyle(int bgdrawable, int pwdlength, float splilinewidth, int splilinecolor, int pwdcolor, int pwdsize) {
        this.pwdlength = pwdlength;
        // Drops the layers from any earlier initStyle, so calling it again does not stack a second
        // set.
        removeAllViews();
        // The EditText is added first, so in this RelativeLayout the cell row added after it is
        // drawn on top and covers it.
        initEdit(bgdrawable);
        initShowInput(bgdrawable, pwdlength, splilinewidth, splilinecolor, pwdcolor, pwdsize);
    }

    private void initEdit(int bgdrawable) {
        editText = new EditText(context);
        editText.setBackgroundResource(bgdrawable);
        editText.setCursorVisible(false);
        // Zero text size and a transparent color hide the typed digits and the EditText's own
        // text; only the cells show progress.
        editText.setTextSize(0);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Uses the pwdlength field set at the start of initStyle. Input beyond that length is
        // rejected, so the text never grows past the cell count.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showInput(s.toString());
                // Fires on every change that leaves exactly pwdlength characters. Deleting a digit
                // and typing it again fires the listener again.
                if (s.length() == pwdlength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(editText, lp);
    }

    private void initShowInput(int bgdrawable, int pwdlength, float splilinewidth, int splilinecolor, int pwdcolor, int pwdsize) {
        linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(bgdrawable);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(linearLayout, layoutParams);
        // Converts the divider width from dp to px, with a minimum of 1 px. Example: 0.5 dp at
        // density 1.5 gives 0.75, cast to 0, then raised to 1.
        int lineWidth = Math.max(1, (int) (splilinewidth * getResources().getDisplayMetrics().density));
        textViews = new TextView[pwdlength];
        // Each cell has width 0 and weight 1, so all cells share the width left after the dividers
        // equally. A divider goes only between neighbours, so n cells get n - 1 lines.
        for (int i = 0; i < pwdlength; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            // pwdcolor and splilinecolor are color resource ids passed to getColor. pwdsize goes
            // to setTextSize, which reads it as sp.
            textView.setTextColor(getResources().getColor(pwdcolor));
            textView.setTextSize(pwdsize);
            textViews[i] = textView;
            linearLayout.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            if (i < pwdlength - 1) {
                View line = new View(context);
                line.setBackgroundColor(getResources().getColor(splilinecolor));
                linearLayout.addView(line, new LinearLayout.LayoutParams(lineWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // 点击格子时把焦点交给隐藏的输入框
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cell row lies over the EditText and takes the taps, so the focus has to be
                // handed on for typing to reach the EditText.
                editText.requestFocus();
            }
        });
    }

    /**
     * Cell i shows a dot when the text has more than i characters. For example, "123" with 6 cells
     * shows three dots followed by three blank cells.
     */
    private void showInput(String text) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setText(i < text.length() ? "●" : "");
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    public void clearText() {
        if (editText != null) {
            // Setting empty text runs afterTextChanged, which blanks every cell; length 0 does not
            // match pwdlength, so the finish listener is not called.
            editText.setText("");
        }
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
