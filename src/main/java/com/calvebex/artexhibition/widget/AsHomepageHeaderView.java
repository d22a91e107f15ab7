/*
 * Builds a section header from a shared layout: the constructors inflate it and look up its views,
 * then apply the XML attributes to them, so initviews must run before initAttrs. The more text and
 * arrow share one click listener that forwards to the registered MoreclickListenser, and the
 * setters change the type name, icon and link visibility afterwards.
 */
package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

/**
 * Section header with a left icon, a type name and a "more" link (text and arrow). A click on
 * either part of the link is reported through MoreclickListenser. It shares its layout with
 * AsHomepageHeaderV3View, whose second tab is not used here.
 */
public class AsHomepageHeaderView extends RelativeLayout {
    private ImageView iv_left, iv_more;
    private TextView tv_more, tv_type, tv_type2;
    /**
     * Null until setMoreclicklistenser is called; clicks on the link do nothing while it is null.
     */
    private MoreclickListenser moreclicklistenser;

    public AsHomepageHeaderView(Context context) {
        this(context, null);
    }

    public AsHomepageHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsHomepageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initviews(context);
        initAttrs(attrs);
    }

    private void initviews(Context context) {
        // Attaches the layout's children directly to this view, so every findViewById below
        // searches them.
        inflate(context, R.layout.ashomepagerheaderv3view, this);
        iv_left = (ImageView) findViewById(R.id.iv_ashomeitem_left);
        iv_more = (ImageView) findViewById(R.id.iv_ashomepagerheader_more);
        tv_more = (TextView) findViewById(R.id.tv_ashomepagerheader_more);
        tv_type = (TextView) findViewById(R.id.tv_ashomepagerheader_type);
        tv_type2 = (TextView) findViewById(R.id.tv_ashomepagerheader_type2);
        // The shared layout's second type label has no use in this header, so it is hidden and
        // takes no space.
        tv_type2.setVisibility(GONE);
        OnClickListener more = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreclicklistenser != null) {
                    moreclicklistenser.setmoreclicklistenser();
                }
            }
        };
        tv_more.setOnClickListener(more);
        iv_more.setOnClickListener(more);
    }

    private void initAttrs(AttributeSet attrs) {
        // Attributes missing from the XML come back null or false, and the checks below then keep
        // what the layout itself sets.
        TintTypedArray tta = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.HomepageHeaderView);
        String typeName = tta.getString(R.styleable.HomepageHeaderView_header_typeName);
        Drawable leftDrawable = tta.getDrawable(R.styleable.HomepageHeaderView_header_leftDrawable);
        boolean hideMore = tta.getBoolean(R.styleable.HomepageHeaderView_header_hideMore, false);
        // Recycled once all three values are read; nothing reads from the array afterwards.
        tta.recycle();
        if (hideMore) {
            tv_more.setVisibility(GONE);
            iv_more.setVisibility(GONE);
        }
        if (leftDrawable != null) {
            iv_left.setImageDrawable(leftDrawable);
        }
        if (typeName != null) {
            tv_type.setText(typeName);
        }
    }

    public void setTypeName(String typename) {
        // Concatenating turns a null name into the text null instead of clearing the label.
        tv_type.setText("" + typename);
    }

    public void setLeftImage(int leftdrawable) {
        // A resource id of 0 is ignored, which leaves the current icon in place.
        if (leftdrawable != 0) {
            iv_left.setImageResource(leftdrawable);
        }
    }

    /**
     * false hides the more text and arrow; true shows them.
     */
    public void setRightIvTvVisible(boolean visible) {
        tv_more.setVisibility(visible ? VISIBLE : GONE);
        iv_more.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Gives the "more" text the address grey used by the home page lists.
     */
    public void setrighttextcolor() {
        tv_more.setTextColor(getResources().getColor(R.color.addres_text_color));
    }

    public void setMoreclicklistenser(MoreclickListenser moreclicklistenser) {
        // Replaces any earlier listener; passing null turns the link clicks off again.
        this.moreclicklistenser = moreclicklistenser;
    }

    public interface MoreclickListenser {
        void setmoreclicklistenser();
    }
}
