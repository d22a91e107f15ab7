/*
 * Shows a block of text collapsed to a fixed number of lines, with an arrow image that switches
 * between the full text and the collapsed form. The line limit comes from the showLines XML
 * attribute, or stays at 3 when the view is built from code. setText puts in the content and then,
 * after layout, checks the line count. Only text that runs past the limit is clamped and gets a
 * visible arrow; shorter text hides the arrow. The arrow's click listener and setText share the
 * isUp flag, which records whether the text is currently expanded.
 */
package com.calvebex.artexhibition.view.expandtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

public class GoodsDetailExpandTextView extends LinearLayout {

    /**
     * Collapsed line count used when the showLines attribute is absent, or when the
     * single-argument constructor skips initAttrs.
     */
    public static final int DEFAULT_MAX_LINES    = 3;
    /**
     * Collapsed line limit, read by the click listener at click time and by the layout check in
     * setText.
     */
    private             int showLines = DEFAULT_MAX_LINES;
    private TextView contentText;
    private ImageView iv;
    /**
     * True while every line is shown. setText sets it back to false whenever it collapses text
     * that is too long, so the next tap expands again.
     */
    private boolean   isUp = false;

    public GoodsDetailExpandTextView(Context context) {
        super(context);
        initView();
    }

    public GoodsDetailExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView();
    }

    public GoodsDetailExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView();
    }


    private void initView() {
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's children here, so the two
        // findViewById calls below search inside that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_magic_image, this);
        contentText = (TextView) findViewById(R.id.contentText);
        iv = (ImageView) findViewById(R.id.image);

        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsed text expands with an up arrow, and expanded text collapses back to
                // showLines with a down arrow. The flag flips each time, so taps alternate between
                // the two states.
                if (!isUp) {
                    //设置无限行
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    iv.setImageResource(R.mipmap.icon_up_special);
                    isUp = true;

                } else {
                    //设置最大行
                    contentText.setMaxLines(showLines);
                    iv.setImageResource(R.mipmap.icon_down_special);
                    isUp = false;
                }

            }
        });
    }


    private void initAttrs(AttributeSet attrs) {
        // Reads the attribute with no default style attribute or resource, so only the XML tag or
        // the theme can supply showLines.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            showLines = typedArray.getInt(R.styleable.ExpandTextView_showLines, DEFAULT_MAX_LINES);
        } finally {
            // Recycling in finally returns the TypedArray even if getInt throws.
            typedArray.recycle();
        }
    }

    public void setText(CharSequence content) {
        contentText.setText(content);
        // getLineCount reflects the new text only after the TextView has laid it out, so the check
        // is posted to run later. For example, with showLines 3, text that wraps to 5 lines is
        // clamped to 3 and shows a down arrow. Text of exactly 3 lines fails 3 > 3 and hides the
        // arrow.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                int linCount = contentText.getLineCount();
                if (linCount > showLines) {
                    //先设置最大行
                    contentText.setMaxLines(showLines);
                    //展示图片
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.mipmap.icon_down_special);
                    isUp = false;
                } else {
                    iv.setVisibility(View.GONE);

                }
            }
        });

        //设置点击事件
        contentText.setMovementMethod(new CircleMovementMethod(getResources().getColor(R.color.name_selector_color)));
    }

}
