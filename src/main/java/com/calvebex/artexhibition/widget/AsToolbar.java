/*
 * Builds a title bar with a left image, a title, a right image and a right text. The constructor
 * inflates the layout into itself, looks up the children, then reads the XML attributes, applies
 * them and wires click listeners. The three listeners forward to one AsToolBarListenser that is
 * read at click time, so it can be set after construction; clicks before that are dropped. The
 * public setters change the same views afterwards and skip null or zero arguments.
 */
package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

public class AsToolbar extends RelativeLayout {
    private ImageView iv_left;
    private ImageView iv_right;
    private TextView tv_as;
    private TextView tv_zhanlan;
    private TextView tv_as_toolbarright;

    /**
     * Holds the root returned by inflate, which is this toolbar itself since it is passed as the
     * parent, so lookups through it search this view.
     */
    View view;
    private String textName;
    private Drawable leftdrawable;
    private Drawable rightdrawable;
    private float righttextsize;
    private int righttextcolor;
    private String righttext;
    private AsToolBarListenser asToolBarListenser;
    private Context mContext;

    public void setzhanlan(String zhanlan) {

    }

    public AsToolbar(Context context) {
        this(context, null);
    }

    public void setAsToolBarListenser(AsToolBarListenser asToolBarListenser) {
        this.asToolBarListenser = asToolBarListenser;

    }

    public AsToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initview must fill the view fields before initatrrs writes to them.
     */
    public AsToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        view = inflate(context, R.layout.as_toolbar, this);
        initview();
        initatrrs(attrs);
    }

    /**
     * 初始化attrs
     */
    private void initatrrs(AttributeSet attrs) {

        TintTypedArray array = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.as_toolbar);

        textName = array.getString(R.styleable.as_toolbar_toolbar_textName);

        leftdrawable = array.getDrawable(R.styleable.as_toolbar_toolbar_leftDrawable);
        rightdrawable = array.getDrawable(R.styleable.as_toolbar_toolbar_rightDrawable);
        // Default 20, passed to setTextSize, which treats it as sp.
        righttextsize = array.getFloat(R.styleable.as_toolbar_toolbar_rightTextSize, 20);
        // Falls back to the app's main color when the attribute is absent.
        righttextcolor = array.getColor(R.styleable.as_toolbar_toolbar_rightTextColor, getResources().getColor(R.color.mainColor));
        righttext = array.getString(R.styleable.as_toolbar_toolbar_rightText);
        // Recycled before the values are applied because each one has already been copied into a
        // field.
        array.recycle();
        if (textName != null) {
            tv_as.setText(textName);
        }

        if (leftdrawable != null) {
            iv_left.setImageDrawable(leftdrawable);
        }

        if (rightdrawable != null) {
            iv_right.setImageDrawable(rightdrawable);
        }
        if (righttext != null) {
            tv_as_toolbarright.setText("" + righttext);
        }

        // Color and size are always applied, using the defaults above when the attributes are
        // missing.
        tv_as_toolbarright.setTextColor(righttextcolor);
        tv_as_toolbarright.setTextSize(righttextsize);
        tv_as_toolbarright.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (asToolBarListenser != null) {
                    asToolBarListenser.righttextClick();
                }
            }
        });

        iv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (asToolBarListenser != null) {
                    asToolBarListenser.leftimageclick();
                }
            }
        });

        iv_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (asToolBarListenser != null) {
                    asToolBarListenser.rightimageclick();
                }
            }
        });
    }

    /**
     * 初始化view
     */
    private void initview() {
        iv_left = (ImageView) view.findViewById(R.id.iv_as_toolbarleft);
        tv_as = (TextView) view.findViewById(R.id.tv_as_toolbar);
        iv_right = (ImageView) view.findViewById(R.id.iv_as_toolbarright);
        tv_as_toolbarright = (TextView) view.findViewById(R.id.tv_as_toolbarright);
        tv_zhanlan = (TextView) view.findViewById(R.id.tv_zhanlan);

    }

    public void setLeftdrawable(Drawable leftdrawable) {
        if (leftdrawable != null) {
            iv_left.setImageDrawable(leftdrawable);
        }
    }

    public void setRighttext(String righttext) {
        if (righttext != null) {
            tv_as_toolbarright.setText("" + righttext);
        }
    }

    public void setRighttextColor(int righttextColor) {
        // 0 is skipped, so a fully transparent color cannot be set here.
        if (righttextColor != 0) {
            tv_as_toolbarright.setTextColor(righttextColor);
        }
    }

    public void setRighttextsize(float righttextsize) {
        if (righttextsize != 0) {
            tv_as_toolbarright.setTextSize(righttextsize);
        }

    }

    public void setRightdrawable(Drawable rightdrawable) {
        if (rightdrawable != null) {
            iv_right.setImageDrawable(rightdrawable);
        }
    }

    /**
     * The int overloads set the background resource rather than the image, so the drawable sits
     * behind any image set by the Drawable or Bitmap overloads; 0 is skipped.
     */
    public void setRightdrawable(int rightdrawable) {
        if (rightdrawable != 0) {
            iv_right.setBackgroundResource(rightdrawable);
        }
    }

    /**
     * Same as the right-side int overload: background, not image content.
     */
    public void setLeftdrawable(int leftdrawable) {
        if (leftdrawable != 0) {
            iv_left.setBackgroundResource(leftdrawable);
        }
    }

    public void setLeftBitmap(Bitmap leftdrawable) {
        if (leftdrawable != null) {
            iv_left.setImageBitmap(leftdrawable);
        }
    }

    public void setRightdrawable(Bitmap rightdrawable) {
        if (rightdrawable != null) {
            iv_right.setImageBitmap(rightdrawable);
        }
    }

    /**
     * Null is ignored, so the title cannot be cleared through this method; an empty string can.
     */
    public void settext(String text) {
        if (text != null) {
            tv_as.setText(text);
        }

    }

    /**
     * Callbacks for the three tappable parts, called from the click listeners set up in initatrrs
     * on the UI thread.
     */
    public interface AsToolBarListenser {

        void leftimageclick();

        void rightimageclick();

        void righttextClick();
    }
}
