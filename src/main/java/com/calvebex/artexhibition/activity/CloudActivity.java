/*
 * Shows a vertical pager with a cover page followed by one page per daily news item, built from
 * two network responses. onCreate binds the views, loads the bar animations, adds a drag listener
 * and sends the CLOUD_FIRST and CLOUD_DATA requests. onGetResponseSuccesso stores the cover fields
 * from the first and hands the second to getData, which builds the pages, installs the adapter and
 * adds a selection listener. That listener keeps mNowPosition, which onResume uses to refresh the
 * current news page once isRefreash shows the pages exist. The back icon closes the screen and the
 * list icon opens CloudListActivity.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CloudDataBean;
import com.calvebex.artexhibition.bean.CloudFirstBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.mainpage.CloudFirstPage;
import com.calvebex.artexhibition.mainpage.CloudPage;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.transforms.DefaultTransformer;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Vertical pager of the day's news. Page 0 is the cover from the CLOUD_FIRST response and news
 * item i sits at page i + 1, so the last page index equals mList.size().
 */
public class CloudActivity extends BaseActivity implements OkCallback {

    @Bind(R.id.act_cloud_vvp)
    VerticalViewPager actCloudVvp;
    @Bind(R.id.act_cloud_back_iv)
    ImageView actCloudBackIv;
    @Bind(R.id.act_cloud_list_iv)
    ImageView actCloudListIv;
    @Bind(R.id.act_cloud_bottom_ll)
    LinearLayout actCloudBottomLl;
    private boolean isSelect;
    private String itemType;

    /**
     * Pages in pager order; the adapter reads its count and views from this list.
     */
    private ArrayList<BasePage> mShowPages = new ArrayList<>();
    private List<CloudDataBean.ResultBean.ListBean> mList;
    private boolean mIsLoad;
    /**
     * Set while the bottom bar is shown, so repeated drag callbacks start only one show-and-hide
     * cycle.
     */
    private boolean mIsAnimationShow;
    private Animation animationIn;
    private Animation animationOut;
    @Bind(R.id.up_iv)
    ImageView upIv;
    /**
     * Updated only by the selection listener in getData, so it stays 0 until the user changes
     * page.
     */
    private int mNowPosition;

    private String cloudId;
    private String firstResourceId;
    private String firstType;
    /**
     * Set by getData once the pages exist; onResume refreshes nothing before that.
     */
    private boolean isRefreash = false;
    private CloudPage cloudPage;
    private int currentPosition;
    private String mFirstPicUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud);
        // Clears the stored "isNewsCloud" flag each time this screen is created.
        SharedPreferenceUtil.putBoolean(CloudActivity.this, "isNewsCloud", false);
        ButterKnife.bind(this);
        animationIn = AnimationUtils.loadAnimation(this, R.anim.auctiongood_chujia_in);
        animationOut = AnimationUtils.loadAnimation(this, R.anim.auctiongood_chujia_out);

        // The true argument reverses the pager's child drawing order while the transformer runs.
        actCloudVvp.setPageTransformer(true, new DefaultTransformer());
        actCloudVvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Last scroll state reported by onPageScrollStateChanged; it starts at 0, the value of
            // SCROLL_STATE_IDLE, so no bar shows before a drag begins.
            private int mSta;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // dragging on the last page briefly shows the bottom bar
                if (mSta == ViewPager.SCROLL_STATE_DRAGGING && position == mList.size() && !mIsAnimationShow) {
                    mIsAnimationShow = true;

                    actCloudBottomLl.startAnimation(animationIn);
                    actCloudBottomLl.setVisibility(View.VISIBLE);
                    // After 1500 ms the bar is hidden, the exit animation plays and the guard is
                    // cleared so a later drag can show it again.
                    actCloudBottomLl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            actCloudBottomLl.setVisibility(View.GONE);
                            actCloudBottomLl.startAnimation(animationOut);
                            mIsAnimationShow = false;
                        }
                    }, 1500);
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mSta = state;
            }
        });
        // Both requests go out together. The CLOUD_FIRST cover fields are read only when the
        // CLOUD_DATA list arrives, so the cover gets whatever CLOUD_FIRST has stored by then.
        Map<String, Object> map= RequestMapUtils.getCloudFirstData();
        // Each request carries its own request code, which onGetResponseSuccesso uses to tell the
        // two replies apart.
        OkLoader.getData(this,"https://gallery-api.example/api/getDailySign",map,Constans.CLOUD_FIRST,this,CloudFirstBean.class);
        RequestMapUtils.getCloudDataMap();
        Map map1=RequestMapUtils.getCloudDataMap();
        OkLoader.getData(this,"https://gallery-api.example/api/getDailyNews",map1,Constans.CLOUD_DATA,this, CloudDataBean.class);

    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Both the code and the response type must match before the cast.
        if (requestCode==Constans.CLOUD_FIRST&&response instanceof CloudFirstBean){
            CloudFirstBean bean= (CloudFirstBean) response;
            mFirstPicUrl=bean.getResult().getPicUrl();
            firstResourceId=bean.getResult().getResourceId();
            firstType=bean.getResult().getType();
        }
        if (requestCode==Constans.CLOUD_DATA&&response instanceof CloudDataBean){
            CloudDataBean bean= (CloudDataBean) response;
            // The list is kept in a field because both pager listeners compare positions with its
            // size.
            mList = bean.getResult().getList();
            getData();
        }
    }

    private void getData() {
        for (int i = 0; i < mList.size(); i++) {
            CloudDataBean.ResultBean.ListBean bean = mList.get(i);
            // Each page gets its index i within mList.
            CloudPage cloudPage = new CloudPage(CloudActivity.this,mIsLoad, bean, i);
            mShowPages.add(cloudPage);
        }
        isRefreash = true;
        // the cover page goes in front of the news pages
        mShowPages.add(0, new CloudFirstPage(this,mIsLoad, mFirstPicUrl, firstResourceId, firstType));
        // Each page keeps one root view, which serves as the pager's item key; isViewFromObject
        // compares by identity, and destroyItem removes that same view so instantiateItem can add
        // it again later.
        actCloudVvp.setAdapter(new PagerAdapter() {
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
                View rootView = mShowPages.get(position).getRootView();
                container.addView(rootView);
                return mShowPages.get(position).getRootView();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mShowPages.get(position).getRootView());
            }
        });
        // The pager does not report a selection for its starting page, so the cover loads its data
        // here.
        mShowPages.get(0).initData();

        actCloudVvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mNowPosition = position;
                // initData runs on every selection, including returns to a page already seen.
                mShowPages.get(position).initData();
                // The up arrow is hidden on the last page, where there is nothing further to
                // scroll to.
                if (position == mList.size()) {
                    upIv.setVisibility(View.GONE);
                } else {
                    upIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Either request failing shows the same toast and nothing is retried.
        ToastUtils.show(this, "网络错误", 1000);
    }

    @OnClick({R.id.act_cloud_back_iv, R.id.act_cloud_list_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_cloud_back_iv:
                finish();
                break;
            case R.id.act_cloud_list_iv:
                startActivity(new Intent(this, CloudListActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Position 0 is the cover, a CloudFirstPage, so only positions above 0 are cast to
        // CloudPage.
        if(mNowPosition>0&&isRefreash){
            cloudPage = (CloudPage) mShowPages.get(mNowPosition);
            if (cloudPage != null) {
                cloudPage.updataCloudData();
            }
        }
    }

}
