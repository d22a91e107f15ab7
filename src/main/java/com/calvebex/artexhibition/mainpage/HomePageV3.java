/*
 * Drives a newer home page built on a vertical list backed by HomePV3RecycleAdapter. The list is
 * filled from a banner header request, an exhibition list request and a home page data request,
 * and the search recommendation text is written into a TextView passed in by the caller.
 * Pull-to-refresh clears the join state and calls initBeanData, which rebuilds the adapter and
 * fires the three requests; load-more is switched off. The refresh ends only once both the
 * exhibition list and the page data have answered, which is tracked by homeexHibitionListv2 and
 * pageDataLoaded.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.integrate.UserIntegrateActivity;
import com.calvebex.artexhibition.adapter.homepager.HomePV3RecycleAdapter;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.DailyTaskStateBean;
import com.calvebex.artexhibition.bean.HomeExhibitionListV2;
import com.calvebex.artexhibition.bean.HomePageDataV3;
import com.calvebex.artexhibition.bean.HomePagerHeaderBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.JSONUtils;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.widget.FeedRootRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomePageV3 extends BasePage implements RefreshUtils.RefreshListenser, OkCallback {


    @Bind(R.id.rv_homepager)
    FeedRootRecyclerView rvHomepager;
    @Bind(R.id.mrf_homepager)
    MaterialRefreshLayout mrfHomepager;


    private HomePV3RecycleAdapter homePV3RecycleAdapter;
    private HomePagerHeaderBean homePagerHeaderBean;
    private HomeExhibitionListV2 homeexHibitionListv2;

    private RefreshUtils refreshUtils;
    /**
     * Exhibition type sent with every list request; nothing in this class changes it from 1.
     */
    private int exhibitionType = 1;

    /**
     * Given by the caller; it receives the search recommend text from each successful page-data
     * reply.
     */
    private TextView textView;
    /**
     * Read only when initBeanData builds the adapter, so it must be set through
     * setClickReadingInterface before a refresh; a later change reaches only the adapter built by
     * the next refresh.
     */
    public HomePageV3.ReadingClickinterface readingClickinterface;
    private HomePageDataV3.ResultBean homePageDatav3Result;
    /**
     * Set only by a successful page-data reply and cleared on each refresh; it is one half of the
     * join that ends the refresh.
     */
    private boolean pageDataLoaded;

    public HomePageV3(Context context, boolean isLoad, TextView textView) {
        super(context, isLoad);
        this.textView = textView;
    }


    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.page_home_new, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        // refreshUtils must exist before autoRefresh starts a refresh, because the response
        // handlers end the refresh through it.
        initrefresh();
        mrfHomepager.autoRefresh();
    }

    /**
     * 刚打开界面要刷新
     */
    private void initBeanData() {
        // A new adapter on each refresh drops the old data, and it takes the reading callback as
        // it stands at this moment.
        homePV3RecycleAdapter = new HomePV3RecycleAdapter(mContent, readingClickinterface);
        rvHomepager.setAdapter(homePV3RecycleAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        rvHomepager.setLayoutManager(layoutManager);

        getHeaderData();
        getHomeExhibitionList(exhibitionType);
        getHomePV3Data();

        // Checks the daily task three seconds later, on the looper of this thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDailyTaskState();
            }
        }, 3000);

    }


    private void getHeaderData() {

        // Same banner request as the older home page: the bean's code is a number compared to 0,
        // and a cached reply is parsed through onSuccess with a null Response.
        OkGo.post("https://api.artgallery.example/api/app/v1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (JSONUtils.isGoodJson(s)) {
                            //解析数据

                            homePagerHeaderBean = new Gson().fromJson(s, HomePagerHeaderBean.class);
                            if (homePagerHeaderBean.getCode() == 0) {
                                //更新adapter数据 设置轮播 的图片 和 更多的内容
                                homePV3RecycleAdapter.setHeaderBean(homePagerHeaderBean);

                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        onSuccess(s, call, null);
                    }
                });
    }


    private void getHomeExhibitionList(int type) {

        Map<String, Object> map = RequestMapUtils.getHomeExhibitionListV2(type, 0, 0);
        OkLoader.getData(this, "https://api.artgallery.example/api/getHomeExhibitionListV2", map, Constans.GET_HOME_EXHIBITION_LIST_V2, HomePageV3.this, HomeExhibitionListV2.class, CacheMode.NO_CACHE, true);
    }

    private void getHomePV3Data() {

        Map<String, Object> map = RequestMapUtils.getHomePV3Data();
        OkLoader.getData(this, "https://api.artgallery.example/api/homePageData", map, Constans.HOME_PAGE_DATA, HomePageV3.this, HomePageDataV3.class, CacheMode.NO_CACHE, true);

    }


    private void getDailyTaskState() {
        Map<String, Object> map = RequestMapUtils.getDailyTask();
        OkLoader.getData(HomePageV3.this, "https://api.artgallery.example/api/getDailyTaskState", map, Constans.TASK_STATE, HomePageV3.this, DailyTaskStateBean.class, CacheMode.NO_CACHE);
    }


    public void onResume() {

    }

    private void initrefresh() {

        refreshUtils = new RefreshUtils();
        refreshUtils.newBuilder(mContent)
                .setRefreshLayout(mrfHomepager)
                .setLoadMore(false)
                .build(this);
    }

    @Override
    public void refreshdata() {
        //刷新所有的数据
        homeexHibitionListv2 = null;
        pageDataLoaded = false;
        initBeanData();

    }

    @Override
    public void loadrefreshdata() {
        // Re-requests only the page data, leaving the exhibition list and the join flags
        // untouched.
        getHomePV3Data();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.GET_HOME_EXHIBITION_LIST_V2 == requestCode && response instanceof HomeExhibitionListV2) {
            // Stored before the code check, so even a non-zero reply counts as arrived for the
            // page-data handler: if this reply came first with an error code, the page-data reply
            // that follows still ends the refresh.
            homeexHibitionListv2 = (HomeExhibitionListV2) response;
            if ("0".equals(homeexHibitionListv2.getCode())) {

                homePV3RecycleAdapter.setListV2(homeexHibitionListv2);
                // The refresh ends only after both the exhibition list and the page data have
                // arrived, since each handler checks whether the other has arrived. Both are
                // cleared on refresh.
                if (pageDataLoaded) {
                    refreshUtils.finishrefresh();
                }
            } else {
                ToastUtils.show(mContent, homeexHibitionListv2.getMsg(), 0);

            }
        }
        if (Constans.HOME_PAGE_DATA == requestCode && response instanceof HomePageDataV3) {
            HomePageDataV3 homePageDatav3 = (HomePageDataV3) response;
            if ("0".equals(homePageDatav3.getCode())) {
                homePageDatav3Result = homePageDatav3.getResult();
                pageDataLoaded = true;
                // A null result or null text leaves the TextView showing what it showed before.
                String searchRecommendText = homePageDatav3Result != null ? homePageDatav3Result.getSearchRecommendText() : null;
                if (searchRecommendText != null) {
                    textView.setText(searchRecommendText);
                }
                //插入后台加载的数据
                if (homePageDatav3Result != null) {
                    homePV3RecycleAdapter.setV3Data(homePageDatav3Result);
                }
                if (homeexHibitionListv2 != null) {
                    refreshUtils.finishrefresh();
                }
            } else {
                // A failed page-data reply ends the refresh at once, without waiting for the
                // exhibition list.
                ToastUtils.show(mContent, homePageDatav3.getMsg(), 0);
                refreshUtils.finishrefresh();
            }

        }
        if (Constans.TASK_STATE == requestCode && response instanceof DailyTaskStateBean) {
            DailyTaskStateBean dailyTaskStateBean = (DailyTaskStateBean) response;
            if (dailyTaskStateBean.getCode().equals("0")) {
                // The integrate page opens only when the response code and the daily task view
                // state are both "0".
                if (dailyTaskStateBean.getResult().getDailyTaskViewState().equals("0")) {
                    mContent.startActivity(new Intent(mContent, UserIntegrateActivity.class));
                }
            }

        }
    }


    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Any failed request ends the refresh, whether or not the other half of the join has
        // arrived.
        refreshUtils.finishrefreshSleep();
    }


    public void setClickReadingInterface(ReadingClickinterface readingClickinterface) {
        this.readingClickinterface = readingClickinterface;
    }

    /**
     * A single callback, handed to the adapter when it is built.
     */
    public interface ReadingClickinterface {
        void clickReading();
    }
}
