/*
 * Shows a wallet screen with three titled pages in a swipeable pager under a tab strip, and a
 * title bar whose back icon closes the screen and whose right-hand text opens RechargeActivity.
 * onCreate sets the layout, binds views, sets the title texts and a zoom-out page transform, then
 * initView builds the pages and the adapter. Each page loads its data only when shown: the first
 * page at setup, the others when selected. A flag set when the recharge screen is opened makes
 * onResume refresh the zhmxPage.
 */
package com.calvebex.artexhibition.useractivity;

import android.content.Intent;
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
import com.calvebex.artexhibition.userpage.BaseWalletPage;
import com.calvebex.artexhibition.userpage.TxmxPage;
import com.calvebex.artexhibition.userpage.TxzhPage;
import com.calvebex.artexhibition.userpage.ZhmxPage;

import java.util.ArrayList;

public class MyWalletActivity extends BaseActivity {


    @Bind(R.id.setting_commontitle_back_iv)
    ImageView     settingCommontitleBackIv;
    @Bind(R.id.act_my_wallet_tl)
    TabLayout     actMyWalletTl;
    @Bind(R.id.act_my_wallet_vp)
    ViewPager     actMyWalletVp;
    @Bind(R.id.setting_commontitle_tv)
    TextView      settingCommontitleTv;
    @Bind(R.id.setting_commontitle_submit_tv)
    TextView      settingCommontitleSubmitTv;

    /**
     * List order is the pager order. The adapter and the page listener both index this list by
     * position, and getPageTitle indexes title by the same position.
     */
    private ArrayList<BaseWalletPage> mShowPages = new ArrayList<>();

    /**
     * Needs one entry per page in mShowPages, since getPageTitle reads title[position] for
     * positions 0 to 2.
     */
    private String[]  title     = {"账户明细", "提现明细", "提现账户"};
    /**
     * Kept apart from the list so onResume can refresh this page directly.
     */
    private ZhmxPage  zhmxPage;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        settingCommontitleSubmitTv.setText("充值");
        settingCommontitleTv.setText("我的钱包");
        // Passing true draws pages in reverse order while the ZoomOutPageTransformer scales them
        // during a swipe.
        actMyWalletVp.setPageTransformer(true, new ZoomOutPageTransformer());
        initView();
    }

    private void initView() {
        // Pages are built before setAdapter, so getCount already returns 3 when the pager first
        // queries it.
        zhmxPage = new ZhmxPage(this);
        mShowPages.add(zhmxPage);
        mShowPages.add(new TxmxPage(this));
        mShowPages.add( new TxzhPage(this));
        actMyWalletVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mShowPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's root view itself as the key, so identity
                // comparison is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Page views are created once and reused: they are attached on instantiate and
                // detached on destroy. With the pager's default offscreen limit of 1, selecting
                // position 2 detaches the view at position 0.
                View rootView = mShowPages.get(position).getRootView();
                container.addView(rootView);
                return mShowPages.get(position).getRootView();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mShowPages.get(position).getRootView());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        // Tabs take their labels from getPageTitle, so this call must come after setAdapter.
        actMyWalletTl.setupWithViewPager(actMyWalletVp);
        // onPageSelected does not fire for the initial page, so page 0's data is loaded here
        // explicitly.
        mShowPages.get(0).initData();
        actMyWalletVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, so going back to a page calls initData on it again.
                mShowPages.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @OnClick({R.id.setting_commontitle_back_iv, R.id.setting_commontitle_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_commontitle_back_iv:
                finish();
                break;
            case R.id.setting_commontitle_submit_tv:
                // 充值
                isSelect = true;
                // Started without waiting for a result; the flag set above is what tells onResume
                // to refresh on return.
                Intent intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Never reset to false, so after one visit to recharging, every later onResume refreshes the
     * page.
     */
    private boolean isSelect = false;

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate; isSelect is false then, so there is no refresh
        // on first showing.
        super.onResume();
        // 进入过充值页面则刷新账户明细
        if (isSelect) {
            zhmxPage.onUpdataRecharge();
        }
    }
}
