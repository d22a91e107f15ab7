/*
 * Drives a home page that shows a two-column staggered grid fed by one adapter. Its sections come
 * from separate requests for the banner header, the module center, the featured authors and a
 * paged exhibit list. Pull-to-refresh calls refreshdata, which rebuilds the adapter and fires all
 * four requests; pulling up calls loadrefreshdata, which fetches the next exhibit page. The header
 * and module requests answer through their own OkGo callbacks, and the rest through
 * onGetResponseSuccesso or onGetResponseErroro, told apart by Constans request codes. page is
 * shared state: it is reset to 1 on refresh, raised on load-more and lowered again when that load
 * fails.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.Gson;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.integrate.UserIntegrateActivity;
import com.calvebex.artexhibition.adapter.homepager.HomepagerRecycleAdapter;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.DailyTaskStateBean;
import com.calvebex.artexhibition.bean.HomeAuthor;
import com.calvebex.artexhibition.bean.HomeExhibit;
import com.calvebex.artexhibition.bean.HomePagerCenterBean;
import com.calvebex.artexhibition.bean.HomePagerHeaderBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.JSONUtils;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.utils.SnackbarUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.widget.MyStaggerGrildLayoutManger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomePageNew extends BasePage implements RefreshUtils.RefreshListenser,OkCallback {

    /**
     * Filled by HomePageNew$$ViewBinder when initView calls ButterKnife.bind; null before that and
     * after unbind.
     */
    @Bind(R.id.rv_homepager)
     RecyclerView rvHomepager;
    @Bind(R.id.mrf_homepager)
    MaterialRefreshLayout mrfHomepager;


    private HomepagerRecycleAdapter homepagerRecycleAdapter;
    private HomePagerHeaderBean homePagerHeaderBean;
    private HomePagerCenterBean centerBean;
    private List<HomeAuthor.ResultBean.ListBean> homeAuthorList;
    /**
     * Emptied and refilled from each successful author reply, so it never holds authors from two
     * refreshes.
     */
    private List<HomeAuthor.ResultBean.ListBean> homeAuthorAllList = new ArrayList<>();


    private HomeExhibit mHomeExhibit;
    private List<HomeExhibit.ResultBean.ListBean> homeExhibitList;
    /**
     * Holds only the most recent extra page; each one is handed to the adapter through
     * setWorkMoredata.
     */
    private List<HomeExhibit.ResultBean.ListBean> homeMoreExhibitList;
    private RefreshUtils refreshUtils;
    /**
     * Next exhibit page to ask for, counted from 1; rows is the page size sent with it, 15 items
     * per request.
     */
    private int page=1;
    private int rows=15;


    public HomePageNew(Context context, boolean isLoad) {
        super(context, isLoad);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.page_home_new,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
       // refreshUtils must exist before autoRefresh starts a refresh, because every response
       // handler ends the refresh through it.
       initrefresh();
       mrfHomepager.autoRefresh();
    }


    /**
     * Each refresh builds a new adapter, so the previous refresh's data is dropped and each
     * section is filled again as its reply arrives, in whatever order the replies come. None of
     * the handlers waits for the others; each ends the refresh on its own.
     */
    private void initbeandata(){
        //设置Header和adapter
        homepagerRecycleAdapter = new HomepagerRecycleAdapter(mContent);
        rvHomepager.setAdapter(homepagerRecycleAdapter);
        //创建2列的格子布局管理
        rvHomepager.setLayoutManager(new MyStaggerGrildLayoutManger(mContent, 2, StaggeredGridLayoutManager.VERTICAL));
        //请求数据 设置bean
        getHeaderData();
        getModuleData();
        getHomeAuthorList();
        getHomeExhibitList();
        //获取任务状态，并回转
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDailyTaskState();
            }
        },3000);

    }

    private void getDailyTaskState() {
        Map<String, Object> map = RequestMapUtils.getDailyTask();
        OkLoader.getData(HomePageNew.this, "https://api.artgallery.example/api/getDailyTaskState",map, Constans.TASK_STATE, HomePageNew.this, DailyTaskStateBean.class , CacheMode.NO_CACHE);
    }

    private void getHeaderData() {

        OkGo.post("https://api.artgallery.example/api/app/v1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only well-formed JSON is parsed; this bean's code is a number compared
                        // to 0, unlike the string "0" codes checked on OkLoader replies.
                        if (JSONUtils.isGoodJson(s)) {
                            //解析数据

                            homePagerHeaderBean = new Gson().fromJson(s, HomePagerHeaderBean.class);
                            if (homePagerHeaderBean.getCode() == 0) {
                                //更新adapter数据 设置轮播 的图片 和 更多的内容
                                homepagerRecycleAdapter.setHeaderBean(homePagerHeaderBean);

                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        // A cached reply goes through the same parsing; the Response is null here,
                        // and onSuccess never reads it.
                        onSuccess(s, call, null);
                    }
                });

    }

    private void getModuleData() {

        OkGo.post("https://api.artgallery.example/api/app/v1/modules")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (JSONUtils.isGoodJson(s)) {
                            centerBean = new Gson().fromJson(s, HomePagerCenterBean.class);

                            // A malformed reply or a non-zero code does not end the refresh here;
                            // only success or onError does.
                            if (centerBean.getCode() == 0) {
                                homepagerRecycleAdapter.setCenterbean(centerBean);
                                refreshUtils.finishrefreshSleep();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                         refreshUtils.finishrefresh();
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        onSuccess(s, call, null);
                    }
                });
    }

    private void getHomeAuthorList(){
        OkLoader.getData(this, "https://api.artgallery.example/api/getHomeAuthorList",null, Constans.HOME_AUTHOR_LIST, this, HomeAuthor.class);
    }

    private void getHomeExhibitList(){
        // A refresh always restarts paging, so the next pull-up asks for page 2.
        page=1;
        Map<String, Object> map = RequestMapUtils.getHomeExhibitList(page,rows);
        OkLoader.getData(this, "https://api.artgallery.example/api/getHomeExhibitListV2",map, Constans.HOME_EXHBIT_LIST, this, HomeExhibit.class , CacheMode.NO_CACHE);
    }


    public void onResume() {

    }

    private void initrefresh() {

        refreshUtils = new RefreshUtils();
        // Load-more is on, so pulling up at the end of the list calls loadrefreshdata; this page
        // listens for both gestures.
        refreshUtils.newBuilder(mContent)
                .setRefreshLayout(mrfHomepager)
                .setLoadMore(true)
                .build(this);
        Log.e("count", "initrefresh: " );
    }

    @Override
    public void refreshdata() {
           initbeandata();
        // Turns paging back on in case an earlier "no more data" reply switched it off.
        mrfHomepager.setLoadMore(true);
    }

    @Override
    public void loadrefreshdata() {
        getmoreExhibitiondata();
    }

    private void getmoreExhibitiondata() {
        // page is raised before the request is sent; onGetResponseErroro lowers it again if this
        // request fails.
        page++;
        Map<String, Object> map = RequestMapUtils.getHomeExhibitList(page,rows);
        // Uses its own request code so appended pages stay apart from the first page
        // (HOME_EXHBIT_LIST), which replaces the list instead of adding to it.
        OkLoader.getData(this, "https://api.artgallery.example/api/getHomeExhibitListV2",map, Constans.HOME_EXHBIT_MORELIST, this, HomeExhibit.class,CacheMode.NO_CACHE);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The branches are separate ifs keyed on request code plus response class, so a reply
        // whose class does not match its code is ignored.
        if (Constans.HOME_AUTHOR_LIST == requestCode && response instanceof HomeAuthor) {
            HomeAuthor homeAuthor = (HomeAuthor) response;
            if ("0".equals(homeAuthor.getCode())) {
                homeAuthorList = homeAuthor.getResult().getList();
                homeAuthorAllList.clear();
                homeAuthorAllList.addAll(homeAuthorList);
                homepagerRecycleAdapter.setArtistyData(homeAuthorList);
                refreshUtils.finishrefreshSleep();
            } else {
                ToastUtils.show(mContent, homeAuthor.getMsg(), 1000);
                refreshUtils.finishrefreshSleep();
            }

        }
        if (Constans.HOME_EXHBIT_LIST == requestCode && response instanceof HomeExhibit) {
            mHomeExhibit = (HomeExhibit) response;
            if ("0".equals(mHomeExhibit.getCode())) {
                homeExhibitList = mHomeExhibit.getResult().getList();
                homepagerRecycleAdapter.setWorkData(homeExhibitList);
                refreshUtils.finishrefreshSleep();
            } else{
                // A non-zero first-page reply ends the refresh, shows a snackbar and turns
                // load-more off until the next refresh.
                refreshUtils.finishrefresh();
                SnackbarUtil.show(rvHomepager,"暂无更多数据");
                mrfHomepager.setLoadMore(false);

            }
        }
        if (Constans.HOME_EXHBIT_MORELIST == requestCode&& response instanceof HomeExhibit) {
            mHomeExhibit = (HomeExhibit) response;
            if ("0".equals(mHomeExhibit.getCode())) {
                homeMoreExhibitList = mHomeExhibit.getResult().getList();
                homepagerRecycleAdapter.setWorkMoredata(homeMoreExhibitList);
                refreshUtils.finishrefresh();
            } else{

                // Any non-zero code on a later page is taken as the end of the list, so paging
                // stops until refreshdata turns it back on.
                refreshUtils.finishrefresh();
                SnackbarUtil.show(rvHomepager,"暂无更多数据");
                mrfHomepager.setLoadMore(false);
            }
        }
        if (Constans.TASK_STATE == requestCode&& response instanceof DailyTaskStateBean) {
            DailyTaskStateBean dailyTaskStateBean = (DailyTaskStateBean) response;
            if (dailyTaskStateBean.getCode().equals("0")){
                // The integrate page opens only when the response code and the daily task view
                // state are both the string "0".
                if (dailyTaskStateBean.getResult().getDailyTaskViewState().equals("0")){
                    mContent.startActivity(new Intent(mContent, UserIntegrateActivity.class));
                }
            }

        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
      // Only a failed load-more undoes its page++, so the next pull-up asks for the same page
      // again: if page 3 fails, page drops back to 2 and the retry requests 3.
      if (Constans.HOME_EXHBIT_MORELIST == requestCode) {
          page--;
      }
      // Any failed request, whichever it was, ends the refresh.
      refreshUtils.finishrefreshSleep();
    }
}
