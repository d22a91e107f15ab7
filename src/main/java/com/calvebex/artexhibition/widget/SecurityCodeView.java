/*
 * Shows a captcha typed into one invisible EditText as one character per box. The constructor
 * builds a row of equal-width boxes and lays the EditText over it at the same height, so taps on
 * the boxes land on the field. A TextWatcher copies the field's text into the boxes after every
 * change and signals when the text reaches full length. A key listener reports delete presses, and
 * getEditContent and clearEditText work on the field itself.
 */
package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Entry for the picture captcha: CODE_LENGTH boxes showing the typed characters one per box. The
 * characters go into a hidden EditText over the boxes. When the last box is filled the
 * InputCompleteListener gets inputComplete(); deleting a character reports deleteContent(true).
 */
public class SecurityCodeView extends RelativeLayout {

    /**
     * Sets the box count, the length filter and the completion test together, so changing it keeps
     * all three in step.
     */
    private static final int CODE_LENGTH = 4;

    private EditText editText;
    private TextView[] textViews;
    private InputCompleteListener inputCompleteListener;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        textViews = new TextView[CODE_LENGTH];
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(20);
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
            // Width 0 with weight 1 splits the row evenly: with four boxes, each gets a quarter of
            // the width less its 4dp margin on both sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            int margin = (int) (4 * density);
            lp.setMargins(margin, 0, margin, 0);
            boxes.addView(tv, lp);
            textViews[i] = tv;
        }
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and no cursor leave only the boxes visible, while the field still takes
        // keyboard input.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Input beyond CODE_LENGTH is cut off, so the text never has more characters than there
        // are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        LayoutParams editLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
        addView(editText, editLp);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is rewritten, so shorter text clears the rest: with the text ab,
                    // the boxes read a, b and then two empty ones.
                    textViews[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
                }
                // Fires on every change that leaves the text at full length, including a setText
                // of four characters, not only when the last one is typed.
                if (text.length() == CODE_LENGTH && inputCompleteListener != null) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reported on each delete key press, even when the field is already empty;
                // returning false lets the EditText still remove the character.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && inputCompleteListener != null) {
                    inputCompleteListener.deleteContent(true);
                }
                return false;
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 获取输入的验证码
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clearEditText() {
        // Goes through the TextWatcher, which empties all the boxes; empty text does not signal
        // completion.
        editText.setText("");
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }
}
