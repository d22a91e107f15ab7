/*
 * Runs a first-launch guide. Three full-bleed images sit in a ViewPager above a row of gray dots,
 * and a red dot slides along the row as the user swipes. The spacing between dots is measured once
 * after the first layout and scaled by the scroll offset. The start button shows only on the last
 * page. Tapping it either just closes the guide, when opened with the "setting" extra, or opens
 * MainActivity and stores false under "First" in shared preferences.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.GuideViewPagerAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

/**
 * 引导页面
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {


    /**
     * Read from the intent's "setting" extra, which defaults to false.
     */
    private boolean mIsSetting;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.btn_start)
    Button btnStart;
    @Bind(R.id.iv_point_red)
    ImageView ivPointRed;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;

    private int[] mImageViewId = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    ArrayList<ImageView> mImageViewList;
    private GuideViewPagerAdapter guideViewPagerAdapter;
    /**
     * Stays 0 until the first layout pass, so until then the red dot does not move on swipes.
     */
    private int mPointDis;

    /**
     * 初始化视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mIsSetting = getIntent().getBooleanExtra("setting", false);
        // Binding must come before initData, which adds the dots into the bound llContainer.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, viewpager);
        initData();
        guideViewPagerAdapter = new GuideViewPagerAdapter(mImageViewList);
        viewpager.setAdapter(guideViewPagerAdapter);
        viewpager.addOnPageChangeListener(this);

        ivPointRed.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Uses the first two dots, so at least two images are needed. For example, dots
                // with left edges 0 px and 20 px give mPointDis = 20.
                mPointDis = llContainer.getChildAt(1).getLeft() - llContainer.getChildAt(0).getLeft();
                // Removed after the first call so the distance is measured only once.
                ivPointRed.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Replaces the debouncing listener from the binder, so taps go to onClick(View).
        btnStart.setOnClickListener(this);
    }


    private void initData() {
        mImageViewList = new ArrayList<>();

        for (int i = 0; i < mImageViewId.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(mImageViewId[i]);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageViewList.add(iv);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_point_gray);
            // The first dot gets no left margin, so the row starts flush and each later dot sits 5
            // dp after the one before it.
            if (i > 0) {
                params.leftMargin = DisplayUtils.dip2px(this, 5.0F);
            }
            point.setLayoutParams(params);
            llContainer.addView(point);
        }

    }


    @OnClick(R.id.btn_start)
    public void onClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The dot moves linearly between pages. With mPointDis 20, position 1 and offset 0.5, the
        // result is 10 + 20 = 30 px, with the int cast dropping any fraction.
        int leftMargin = (int) (mPointDis * positionOffset) + mPointDis * position;
        // The cast works only if ivPointRed sits directly inside a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPointRed.getLayoutParams();
        params.leftMargin = leftMargin;
        ivPointRed.setLayoutParams(params);

    }

    /**
     * 当某个新的引导页面被选中的时候
     *
     * @param position 选中的位置
     */
    @Override
    public void onPageSelected(int position) {
        // The button is visible only at the last index, which is 2 for three images.
        btnStart.setVisibility(position == mImageViewList.size() - 1 ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (mIsSetting) {
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // The flag is written before finish, so it is stored even though this activity closes
            // right away.
            SharedPreferenceUtil.putBoolean(this, "First", false);
            finish();
        }
    }
}
