/*
 * Draws a labelled form row: a left label, a middle area and an optional right image area whose
 * click reports this view's id. The constructor inflates the row layout, looks up the child views,
 * captures the id, then reads the XML attributes and applies them through the private setters, so
 * the lookups must run first. The middle area holds a TextView and three EditTexts; the attributes
 * decide which one is visible, and getCenterText reads from that same choice, so the two must
 * agree. Text, hint, size and length settings fan out to several of the middle views at once.
 */
package com.calvebex.artexhibition.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

public class AsThreeView extends LinearLayout {
    private String leftTextStr;
    private TextView tvLeftText;
    private TextView tvMiddleText;
    private ImageView iv;
    private RightImageClick rightImageClick;
    /**
     * Read once in the constructor, after the superclass has applied any XML id; later calls to
     * setId do not change the value passed to the click listener.
     */
    private int id;

    private View ll_image;
    private View viewPop;
    private EditText etMiddle;
    private EditText etPhoneNumber;
    private EditText etStudent;
    /**
     * Mirrors the three_rightImageClickable attribute, default false.
     */
    private boolean rightMmageClickble;
    /**
     * When true the plain EditText replaces the middle TextView; getCenterText also uses it to
     * pick its source.
     */
    private boolean hideMiddleText;
    /**
     * 0 is the default, 1 shows the phone-number EditText, 2 the student-number EditText; other
     * values leave visibility as hideMiddleText set it.
     */
    private int etTextStyle;

    public AsThreeView(Context context) {
        this(context, null);
    }

    public AsThreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_as_three_view, this);
        initView();
        this.id = this.getId();
        initAttrs(attrs);

    }

    /**
     * 获取编辑框里的内容
     */
    public String getCenterText() {

        // Checks run in priority order: style 1 or 2 wins over hideMiddleText, which wins over the
        // TextView. Example: style 0 with hideMiddleText true returns the plain EditText's text;
        // style 2 with hideMiddleText true still returns the student field.
        if (etTextStyle == 1) {
            return etPhoneNumber.getText().toString();
        } else if (etTextStyle == 2) {
            return etStudent.getText().toString();
        } else if (hideMiddleText) {
            return etMiddle.getText().toString();
        }
        return tvMiddleText.getText().toString();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvLeftText = ((TextView) findViewById(R.id.tv_left_text));
        tvMiddleText = ((TextView) findViewById(R.id.tv_middle));
        etMiddle = ((EditText) findViewById(R.id.et_middle_common));
        etPhoneNumber = ((EditText) findViewById(R.id.et_middle_phone_num));
        etStudent = ((EditText) findViewById(R.id.et_middle_student_num));
        iv = ((ImageView) findViewById(R.id.iv_right));
        ll_image = findViewById(R.id.ll_image);
        viewPop = findViewById(R.id.v_pop);

    }

    /**
     * 设置中间输入框的文字颜色
     */
    private void setCenterTextColor() {
        int centerTextColor = getResources().getColor(R.color.black);
        etMiddle.setTextColor(centerTextColor);
        etPhoneNumber.setTextColor(centerTextColor);
        etStudent.setTextColor(centerTextColor);
    }

    /**
     * 解析属性集合
     *
     * @param attrs
     */
    private void initAttrs(AttributeSet attrs) {

        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.AsThreeview);
        leftTextStr = typedArray.getString(R.styleable.AsThreeview_three_leftText);
        setLeftText(leftTextStr);
        Drawable rightImage = typedArray.getDrawable(R.styleable.AsThreeview_three_rightImage);
        setRightImage(rightImage);

        String centerHint = typedArray.getString(R.styleable.AsThreeview_three_centerHint);
        setCenHintText(centerHint);

        rightMmageClickble = typedArray.getBoolean(R.styleable.AsThreeview_three_rightImageClickable, false);
        setRightImageViewClickBle(rightMmageClickble);

        // Read as a plain float, default 14, then passed to TextView.setTextSize, which treats it
        // as sp.
        float textSize = typedArray.getFloat(R.styleable.AsThreeview_three_centerTextSize, 14);
        setCenterTextSize(textSize);

        // Style is applied after this, so a non-zero style hides the plain EditText and TextView
        // again whatever hideMiddleText set.
        hideMiddleText = typedArray.getBoolean(R.styleable.AsThreeview_three_hideMiddleText, false);
        hideMiddleText(hideMiddleText);

        etTextStyle = typedArray.getInt(R.styleable.AsThreeview_three_etTextStyle, 0);
        if (etTextStyle != 0) {
            setEtTextStyle(etTextStyle);
        }

        // -1 marks an absent attribute, so no length filter is installed by default.
        int etLength = typedArray.getInt(R.styleable.AsThreeview_three_etLength, -1);
        if (etLength != -1) {
            setEtTextLength(etLength);
        }
        // Every value has been read by now, so the array can be returned to the pool.
        typedArray.recycle();
    }


    /**
     * 右侧图片点击事件打开关闭
     *
     * @param rightImageClickBle
     */
    public void setRightImageViewClickBle(boolean rightImageClickBle) {
        // Only attaches a listener; false leaves any listener already on ll_image in place.
        if (rightImageClickBle) {
            ll_image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback is looked up at click time, so setRightImageClick may be called
                    // before or after inflation.
                    if (rightImageClick != null) {
                        rightImageClick.setRightImageClick(id);
                    }
                }
            });
        }
    }

    /**
     * 设置edittext的长度
     *
     * @param etTextLength
     */
    private void setEtTextLength(int etTextLength) {
        // One LengthFilter array is shared by the three EditTexts and replaces any filters they
        // had; for example 11 caps each field at 11 characters.
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(etTextLength)};
        etMiddle.setFilters(inputFilters);
        etPhoneNumber.setFilters(inputFilters);
        etStudent.setFilters(inputFilters);

    }

    /**
     * 显示EditText的不同模式默认都隐藏，通过属性来设置显示
     *
     * @param etTextStyle
     */
    private void setEtTextStyle(int etTextStyle) {

        if (etTextStyle == 1) {
            etPhoneNumber.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden views' layout space.
            etStudent.setVisibility(View.INVISIBLE);
            etMiddle.setVisibility(View.INVISIBLE);
            tvMiddleText.setVisibility(View.INVISIBLE);
        } else if (etTextStyle == 2) {
            etStudent.setVisibility(View.VISIBLE);
            etPhoneNumber.setVisibility(View.INVISIBLE);
            etMiddle.setVisibility(View.INVISIBLE);
            tvMiddleText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置右侧图片的缩放类型
     */

    private void setStyle(ImageView.ScaleType type) {
        if (type != null)
            iv.setScaleType(type);
    }


    /**
     * 中间显示Edittext或TextView
     */


    private void hideMiddleText(boolean textGone) {
        // The plain EditText and TextView swap between VISIBLE and GONE; the phone and student
        // fields are not touched here.
        if (textGone) {
            etMiddle.setVisibility(View.VISIBLE);
            tvMiddleText.setVisibility(View.GONE);
        } else {
            etMiddle.setVisibility(GONE);
            tvMiddleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置控件显示提示文字
     *
     * @param cenHintText
     */

    private void setCenHintText(String cenHintText) {
        // Null leaves existing hints as they are; a non-null hint goes to all four middle views.
        if (cenHintText != null) {
            tvMiddleText.setHint(cenHintText);
            etMiddle.setHint(cenHintText);
            etPhoneNumber.setHint(cenHintText);
            etStudent.setHint(cenHintText);
        }
    }


    /**
     * 设置右侧图片
     *
     * @param rightImage
     */
    private void setRightImage(Drawable rightImage) {
        // The image view only becomes visible once a drawable is given; null keeps its layout
        // visibility.
        if (rightImage != null) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageDrawable(rightImage);
        }
    }

    /**
     * 设置左侧文本显示
     */

    public void setLeftText(String text) {
        // Only the label view changes; leftTextStr keeps the value read from XML.
        if (text != null && tvLeftText != null)

            tvLeftText.setText(text);
    }


    /**
     * 设置左侧文字的大小
     *
     * @param textSize
     */
    public void setLeftTextSize(float textSize) {
        // A size of 0 is ignored, so it cannot be used to reset the size.
        if (textSize != 0 && tvLeftText != null) {
            tvLeftText.setTextSize(textSize);
        }
    }

    /**
     * 设置右侧图片显示
     *
     * @param ResoruceID
     */
    public void setRightImage(int ResoruceID) {
        if (ResoruceID != 0 && iv != null) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(ResoruceID);
        }
    }

    /**
     * 设置中间textview的显示内容
     *
     * @param textTvSon
     */
    public void setCenterText(String textTvSon) {
        // Writes to the TextView and the plain EditText only, not the phone or student fields, so
        // getCenterText with style 1 or 2 will not see it.
        if (textTvSon != null && tvMiddleText != null) {
            tvMiddleText.setText(textTvSon);
            etMiddle.setText(textTvSon);
        }
    }


    /**
     * 设置中间text的大小
     *
     * @param textSize
     */
    public void setCenterTextSize(float textSize) {
        if (textSize != 0 && etMiddle != null) {
            etMiddle.setTextSize(textSize);
        }

        if (textSize != 0 && tvMiddleText != null) {
            tvMiddleText.setTextSize(textSize);
        }
    }

    /**
     * 获取整个iamgeview的区域
     */
    public View getImageView() {
        return ll_image;
    }

    /**
     * 获取中心view的x坐标

     */
    public int getCenterX() {
        // View.getX gives the left position plus translation, relative to the parent, of the plain
        // EditText even when another field is shown.
        return (int) etMiddle.getX();
    }

    /**
     * 获取中心view
     */
    public View getCenterView() {
        // Falls back to the student field only if the plain EditText lookup returned null.
        return (etMiddle != null) ? etMiddle : etStudent;
    }

    /**
     * 右侧图片的区域
     */
    public View getPopAnchorView() {
        return viewPop;
    }


    /**
     * 右侧图片点击设置
     */
    public void setRightImageClick(RightImageClick rightImageClick) {
        this.rightImageClick = rightImageClick;
    }

    /**
     * Implemented by the host to learn which row's right image area was tapped.
     */
    public interface RightImageClick {

        void setRightImageClick(int id);
    }

    /**
     * Returns the label from XML, or null if the attribute was absent.
     */
    public String getLeftTextStr() {
        return leftTextStr;
    }
}
