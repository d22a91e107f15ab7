/*
 * Draws a section header with a left icon, two category labels that act as a two-way tab switch,
 * and a "more" text and icon. All constructors chain to the three-argument one. It inflates the
 * layout and wires the listeners first, then initAttrs reads header_typeName, header_leftDrawable
 * and header_hideMore and writes them into the views just found. isTypeChecked records which label
 * is selected, starting with the first. A tap on the unselected label swaps size, colour and
 * clickability, and reports TYPE_LEFT_CLICK or TYPE_RIGHT_CLICK only after setTypeClickAble(true);
 * either "more" view reports TYPE_MORE_CLICK.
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

public class AsHomepageHeaderV3View extends RelativeLayout {
    private Context mContext;
    private ImageView iv_left,iv_more;
    private Drawable leftDrawable;
    private String typeName;
    /**
     * isTypeChecked is true while tv_type is the selected label; isClckable gates only the
     * listener callback, not the visual switch.
     */
    private boolean hideMore,isTypeChecked = true,isClckable;
    private TextView tv_more,tv_type,tv_type2;
    /**
     * Codes passed to setmoreclicklistenser: 1 for the first label, 2 for the second and 3 for
     * either "more" view.
     */
    private int TYPE_LEFT_CLICK = 1;
    private int TYPE_RIGHT_CLICK = 2;
    private int TYPE_MORE_CLICK = 3;
    /**
     * Public and also set through setMoreclicklistenser; every callback checks it for null, so
     * with no listener set a tap is not reported.
     */
    public MoreclickListenser moreclicklistenser;
    public AsHomepageHeaderV3View(Context context) {
        this(context, null);
    };
    public AsHomepageHeaderV3View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public AsHomepageHeaderV3View(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initviews(context);
        initAttrs(attrs);
    }
    private void initviews(final Context context) {
        inflate(context, R.layout.ashomepagerheaderv3view, this);
        iv_left = (ImageView) findViewById(R.id.iv_ashomeitem_left);
        iv_more = (ImageView) findViewById(R.id.iv_ashomepagerheader_more);
        tv_more = (TextView) findViewById(R.id.tv_ashomepagerheader_more);
        tv_type = (TextView) findViewById(R.id.tv_ashomepagerheader_type);
        tv_type2 = (TextView) findViewById(R.id.tv_ashomepagerheader_type2);
        // The "more" text and icon send the same code, so the listener cannot tell which of the
        // two was tapped.
        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(moreclicklistenser != null){
                    moreclicklistenser.setmoreclicklistenser(TYPE_MORE_CLICK);
                }
            }
        });
        iv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(moreclicklistenser != null){
                    moreclicklistenser.setmoreclicklistenser(TYPE_MORE_CLICK);
                }
            }
        });

        tv_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes a tap on the already selected label do nothing. This matters at
                // the start, when both labels are clickable because setting a click listener makes
                // a view clickable.
                if(!isTypeChecked) {
                    tv_type.setTextColor(context.getResources().getColor(R.color.exhibiton_title));
                    // setTextSize(float) takes scaled pixels: the selected label grows to 21 and
                    // the other drops to 15.
                    tv_type.setTextSize(21);
                    tv_type2.setTextColor(context.getResources().getColor(R.color.addres_text_color));
                    tv_type2.setTextSize(15);
                    tv_type.setClickable(false);
                    tv_type2.setClickable(true);
                    isTypeChecked = true;
                    if(moreclicklistenser != null && isClckable){
                        moreclicklistenser.setmoreclicklistenser(TYPE_LEFT_CLICK);
                    }
                }
            }
        });
        tv_type2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTypeChecked) {
                    tv_type2.setTextColor(context.getResources().getColor(R.color.exhibiton_title));
                    tv_type2.setTextSize(21);
                    tv_type.setTextColor(context.getResources().getColor(R.color.addres_text_color));
                    tv_type.setTextSize(15);
                    tv_type2.setClickable(false);
                    tv_type.setClickable(true);
                    isTypeChecked = false;
                    if(moreclicklistenser != null && isClckable){
                        moreclicklistenser.setmoreclicklistenser(TYPE_RIGHT_CLICK);
                    }
                }
            }
        });
    }

    private void initAttrs(AttributeSet attrs) {
        TintTypedArray tta = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.HomepageHeaderView);
        typeName = tta.getString(R.styleable.HomepageHeaderView_header_typeName);
        leftDrawable = tta.getDrawable(R.styleable.HomepageHeaderView_header_leftDrawable);
        hideMore = tta.getBoolean(R.styleable.HomepageHeaderView_header_hideMore, false);
        // Recycled once all three values have been read, before any view is updated.
        tta.recycle();
        if(hideMore){
            tv_more.setVisibility(GONE);
            iv_more.setVisibility(GONE);
        }
        if(leftDrawable != null) {
            iv_left.setImageDrawable(leftDrawable);
        }
        if(typeName !=null) {
            tv_type.setText("" + typeName);
        }
    }

    public void setTypeName(String typename){
        // String concatenation turns a null typename into the text "null" instead of clearing the
        // label.
        tv_type.setText(""+typename);
    }

    public void setLeftImage(int leftdrawable){
        // 0 is not a valid resource id, so passing it leaves the current image in place.
        if(leftdrawable != 0) {
            iv_left.setImageResource(leftdrawable);
        }
    }
    public void setRightIvTvVisible(boolean visible){
        if(!visible){
            tv_more.setVisibility(GONE);
            iv_more.setVisibility(GONE);
        }else{
            tv_more.setVisibility(VISIBLE);
            iv_more.setVisibility(VISIBLE);
        }
    }

    public void setText2Visible(){
        tv_type2.setVisibility(VISIBLE);
    }
    public void setText2Gone(){
        tv_type2.setVisibility(GONE);
    }

    public void setMoreText(String text){
        tv_more.setText(text);
    }
    /**
     * isClckable starts false, so until this is called with true the labels switch visually but
     * the listener is not told.
     */
    public void setTypeClickAble(boolean isClckable){
        this.isClckable = isClckable;
    }
    /**
     * 得到tv2
     */
    public TextView getTypeTextView2(){
        // Every tab switch resets this label's size, colour and clickability, so only other
        // changes made through this reference persist.
        return tv_type2;

    }

    public void setMoreclicklistenser(MoreclickListenser moreclicklistenser) {
        this.moreclicklistenser = moreclicklistenser;
    }

    /**
     * position carries one of the three TYPE_ codes, not a list position.
     */
    public interface MoreclickListenser{
        public void setmoreclicklistenser(int position);
    }
}
