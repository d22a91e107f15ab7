/*
 * Shows three subscription tabs, each backed by a SubscriptionChildPage whose root view is shown
 * in a ViewPager linked to a TabLayout. initView creates one page per title and builds a
 * PagerAdapter over those pages. It loads the first page's data at once. Each later page loads
 * when its tab is selected, and again whenever that tab is selected later.
 */
package com.calvebex.artexhibition.useractivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.transforms.ZoomOutPageTransformer;
import com.calvebex.artexhibition.userpage.SubscriptionChildPage;

import java.util.ArrayList;

public class MySubscriptionActivity extends BaseActivity {
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.act_mysubscription_tl)
    TabLayout actMysubscriptionTl;
    @Bind(R.id.act_mysubscription_vp)
    ViewPager actMysubscriptionVp;

    /**
     * Kept in the same order as title, so index i in both refers to the same tab.
     */
    private ArrayList<SubscriptionChildPage> mShowPages = new ArrayList<>();
    private String[] title = new String[]{"展览机构", "拍卖公司", "发现来源"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysubscription);
        ButterKnife.bind(this);
        userCommontitleTv.setText("订阅");
        // The true argument makes the ViewPager draw its pages in reverse order while
        // ZoomOutPageTransformer animates them.
        actMysubscriptionVp.setPageTransformer(true, new ZoomOutPageTransformer());
        initView();
    }

    private void initView() {
        for (int i=0; i< title.length; i++){
            // Each page gets its index as a string: "0", "1" or "2".
            SubscriptionChildPage subscriptionChildPage = new SubscriptionChildPage(this, i + "");
            mShowPages.add(subscriptionChildPage);
        }
        actMysubscriptionVp.setAdapter(new PagerAdapter() {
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
                // The page views are built once in initView. This adds the same root view back to
                // the container, and destroyItem only removes it, so a page is never recreated.
                View showPage = mShowPages.get(position).getRootView();
                container.addView(showPage);
                return mShowPages.get(position).getRootView();
            }

            //销毁 删除
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mShowPages.get(position).getRootView());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        actMysubscriptionTl.setupWithViewPager(actMysubscriptionVp);
        // ViewPager does not call onPageSelected for the page shown first, so page 0 is loaded
        // here; the listener is only added after this line.
        mShowPages.get(0).initData();

        actMysubscriptionVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs each time a tab is selected, including a return to a tab that was loaded
                // before.
                mShowPages.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.user_commontitle_back_iv)
    public void onClick() {
        finish();
    }
}
