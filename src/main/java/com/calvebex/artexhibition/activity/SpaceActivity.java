/*
 * Shows a tabbed pager of SpaceChildPage instances, one per entry in title, with a zoom-out page
 * transition. onCreate binds the views and calls initView. initView builds the pages and installs
 * an adapter that hands out each page's root view. It then ties the TabLayout to the pager and
 * loads the first page's data. Each later selection loads the selected page. mNowPosition records
 * the selected index so that onResume can refresh that page and onDestroy can pass teardown to it.
 */
package com.calvebex.artexhibition.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.mainpage.SpaceChildPage;
import com.calvebex.artexhibition.transforms.ZoomOutPageTransformer;

import java.util.ArrayList;

public class SpaceActivity extends BaseActivity {

    @Bind(R.id.act_space_title_iv)
    ImageView actSpaceTitleIv;
    @Bind(R.id.act_space_back)
    ImageView actSpaceBack;
    @Bind(R.id.act_space_tv)
    TextView actSpaceTv;
    @Bind(R.id.act_space_tl)
    TabLayout actSpaceTl;
    @Bind(R.id.act_space_vp)
    ViewPager actSpaceVp;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    /**
     * Each page receives this flag by value in initView while it is still false. Setting it true
     * afterwards does not change what the pages already hold.
     */
    private boolean mIsLoad=false;
    private ArrayList<BaseExAndSpPage> mShowPages = new ArrayList<>();
    /**
     * Fixes both the number of pages (five) and the tab labels, and the entries are matched by
     * index.
     */
    private String[] title = new String[]{"全部", "美术馆", "博物馆", "画廊", "订阅"};
    /**
     * Starts at 0, which matches the page whose data initView loads first.
     */
    private int mNowPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space);
        ButterKnife.bind(this);
        actSpaceVp.setPageTransformer(true, new ZoomOutPageTransformer());//缩放模式
        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        for (int i = 0; i < title.length; i++) {
            // Each page shares the one progress overlay and gets its index as a string, from "0"
            // to "4".
            SpaceChildPage spaceChildPage = new SpaceChildPage(SpaceActivity.this,mIsLoad, flProgressbar, "" + i);
            mShowPages.add(spaceChildPage);
        }
        actSpaceVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mShowPages.size();
            }
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns the page's own root view as the key object, so the identity test in
                // isViewFromObject pairs each key with its view.
                View rootView = mShowPages.get(position).getRootView();
                container.addView(rootView);
                return mShowPages.get(position).getRootView();
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view through the stored page for that position rather than through
                // the passed object. For the same position both refer to the same view.
                container.removeView(mShowPages.get(position).getRootView());
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // The tab labels come from getPageTitle, so the tab order follows the title array.
        actSpaceTl.setupWithViewPager(actSpaceVp);
        mIsLoad=true;
        // The page-change listener is only added below, so the first page is loaded here directly.
        mShowPages.get(0).initData();
        actSpaceVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                mNowPosition = position;
                // initData runs on every selection, including going back to a page that was shown
                // before.
                mShowPages.get(position).initData();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //点击事件
    @OnClick({R.id.act_space_back})
    public void onClick(View view) {
        // Only the back button is bound to this handler, and it closes the activity.
        switch (view.getId()) {
            case R.id.act_space_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新
        SpaceChildPage spaceChildPage = (SpaceChildPage) mShowPages.get(mNowPosition);
        if (spaceChildPage != null) {
            spaceChildPage.updataRecommendExhibitionData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the page selected last receives onDestroy.
        SpaceChildPage spaceChildPage = (SpaceChildPage) mShowPages.get(mNowPosition);
        if (spaceChildPage != null) {
            spaceChildPage.onDestroy();
        }
    }
}
