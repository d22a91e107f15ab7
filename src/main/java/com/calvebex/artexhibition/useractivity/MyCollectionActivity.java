/*
 * Shows the user's collections in tabs. Four CollectChildPage objects, one per title, are made
 * once and kept in mShowPages, so their views are reused as the user pages. The PagerAdapter only
 * adds and removes each page's root view, and the TabLayout takes its labels from getPageTitle.
 * Data loads on demand: page 0 is asked right after setup, and every other page when it is
 * selected.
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

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.userpage.CollectChildPage;

import java.util.ArrayList;

/**
 * 我的收藏: one CollectChildPage per kind of collected item, in tabs. A page loads its list the
 * first time its tab is selected.
 */
public class MyCollectionActivity extends BaseActivity {
    private TextView userCommontitleTv;
    private ImageView userCommontitleBackIv;
    private TabLayout actMycollectionTl;
    private ViewPager actMycollectionVp;

    /**
     * Holds one page per entry in title, in the same order. The adapter's getCount,
     * instantiateItem and destroyItem all read this list by position.
     */
    private ArrayList<CollectChildPage> mShowPages = new ArrayList<>();
    /**
     * A page's index is passed to CollectChildPage as "0" to "3": exhibitions, works, auction lots,
     * articles.
     */
    private String[] title = new String[]{"展览", "作品", "拍品", "发现"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        userCommontitleTv = (TextView) findViewById(R.id.user_commontitle_tv);
        userCommontitleBackIv = (ImageView) findViewById(R.id.user_commontitle_back_iv);
        actMycollectionTl = (TabLayout) findViewById(R.id.act_mycollection_tl);
        actMycollectionVp = (ViewPager) findViewById(R.id.act_mycollection_vp);
        userCommontitleTv.setText("收藏");
        userCommontitleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        for (int i = 0; i < title.length; i++) {
            // i + "" turns the loop index 0..3 into the string kind each page receives.
            mShowPages.add(new CollectChildPage(this, false, i + ""));
        }
        actMycollectionVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mShowPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the key, so identity comparison is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View showPage = mShowPages.get(position).getRootView();
                container.addView(showPage);
                return showPage;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // This only detaches the root view; the CollectChildPage and its loaded data stay
                // in mShowPages for the next instantiateItem.
                container.removeView(mShowPages.get(position).getRootView());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab labels come straight from title, so its order must match the kind numbers
                // given to the pages.
                return title[position];
            }
        });
        // setupWithViewPager builds the tabs from the adapter's titles, so it must come after
        // setAdapter.
        actMycollectionTl.setupWithViewPager(actMycollectionVp);
        // onPageSelected does not fire for the initial page, so page 0 is loaded here.
        mShowPages.get(0).initData();

        actMycollectionVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page that has loaded once ignores this call.
                mShowPages.get(position).initData();
            }
        });
    }
}
