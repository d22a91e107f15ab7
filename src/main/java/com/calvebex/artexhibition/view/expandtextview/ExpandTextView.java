package com.calvebex.artexhibition.view.expandtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

/**
 * Vertical layout holding a post's text and a "全文"/"收起" link under it. Text longer than
 * showLines lines is cut to showLines and the link shows "全文"; tapping it shows all lines and
 * turns it into "收起", and the next tap cuts the text again. Short text shows no link.
 */
public class ExpandTextView extends LinearLayout {

    public static final int DEFAULT_MAX_LINES = 3;
    private int showLines = DEFAULT_MAX_LINES;
    private TextView contentText;
    private TextView textPlus;
    private boolean isExpanded = false;

    public ExpandTextView(Context context) {
        super(context);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            showLines = typedArray.getInt(R.styleable.ExpandTextView_showLines, DEFAULT_MAX_LINES);
        } finally {
            typedArray.recycle();
        }
    }

    private void initView() {
        setOrientation(VERTICAL);
        contentText = new TextView(getContext());
        contentText.setTextColor(getResources().getColor(R.color.black));
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textPlus = new TextView(getContext());
        textPlus.setTextColor(Color.rgb(0x5E, 0x6A, 0x8E));
        textPlus.setText("全文");
        textPlus.setVisibility(View.GONE);
        addView(textPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!isExpanded);
            }
        });
    }

    private void setExpanded(boolean expanded) {
        isExpanded = expanded;
        if (expanded) {
            contentText.setMaxLines(Integer.MAX_VALUE);
            textPlus.setText("收起");
        } else {
            contentText.setMaxLines(showLines);
            textPlus.setText("全文");
        }
    }

    public void setText(final CharSequence content) {
        // A recycled row starts cut again.
        isExpanded = false;
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(content);
        // The line count is known only after layout.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                if (contentText.getLineCount() > showLines) {
                    contentText.setMaxLines(showLines);
                    textPlus.setText("全文");
                    textPlus.setVisibility(View.VISIBLE);
                } else {
                    textPlus.setVisibility(View.GONE);
                }
            }
        });
    }
}
