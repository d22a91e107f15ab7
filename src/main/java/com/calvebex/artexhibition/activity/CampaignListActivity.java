/*
 * Campaign list screen: a refreshable, paged RecyclerView that shows a banner, recommended
 * subjects and a list of activities, filtered by city through the title popup and by execution
 * type through the more-icon popup. Five requests go out through OkLoader with this activity as
 * the callback, and onGetResponseSuccesso sorts the replies by request code and response type and
 * feeds the adapter. page, executionType, cityCode and cityName are the shared state that
 * getCampaignList sends, and each filter change resets page to 1 so that the reply replaces the
 * list. Stopping the refresh spinner is gated on isFinishrefresh.
 */
package com.calvebex.artexhibition.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.example.zhouwei.library.CustomPopWindow;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.CampaignListAdapter;
import com.calvebex.artexhibition.adapter.CampaignPopAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CampaignList;
import com.calvebex.artexhibition.bean.CampaignSubjectList;
import com.calvebex.artexhibition.bean.CampaignType;
import com.calvebex.artexhibition.bean.CityList;
import com.calvebex.artexhibition.bean.ExhibitionViewPagerResponse;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CampaignListActivity extends BaseActivity implements OkCallback, RefreshUtils.RefreshListenser {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView iv_back;
    @Bind(R.id.new_titlebar_title_tv)
    TextView cityNameTv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView imageView;
    @Bind(R.id.rv_campaign_list)
    RecyclerView rvCampaignList;
    @Bind(R.id.rl_refresh)
    MaterialRefreshLayout mrfHomepager;

    /**
     * Banner items. The carousel reply replaces this list object instead of filling it.
     */
    List<ExhibitionViewPagerResponse.ResultBean.ListBean> discoverVpList = new ArrayList<>();
    @Bind(R.id.fl_acmpaign_progressbar)
    FrameLayout flAcmpaignProgressbar;
    private CampaignListAdapter campaignListAdapter;

    private boolean isCityLoad;
    private PopupWindow popupWindow;
    private CampaignPopAdapter exhibitionFilterAdapter;
    private int selectedItemPos = 0;
    private CustomPopWindow mListPopWindow;
    private String type = "0";
    private CampaignSubjectList campaignSubjectList;
    /**
     * Page 1 replaces the shown list and higher pages append to it (see the GET_ACTIVITY_LIST
     * branch).
     */
    private int page = 1;
    /**
     * Page size sent with every activity-list request.
     */
    private int rows = 10;
    /**
     * Execution-type filter, 0 until the user picks an entry in the type popup.
     */
    private int executionType = 0;
    private List<CampaignList.ResultBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Holds only the most recent page, while mAllList accumulates every page shown.
     */
    private List<CampaignList.ResultBean.ListBean> mList;
    private RefreshUtils refreshUtils;
    /**
     * Set once the type list (GET_ACT_EXECUTION_TYPE_LIST) succeeds. Until then the other
     * responses do not end the refresh.
     */
    private boolean isFinishrefresh = false;
    private List<CampaignType.ResultBean> list = new ArrayList<>();
    private List<CityList.ResultBean.ListBean> cityNameList = new ArrayList<>();
    /**
     * The initial value is overwritten in onCreate from the stored preferences.
     */
    private String cityCode = "000";
    private String cityName = "全国";
    private boolean isSlider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_list);
        ButterKnife.bind(this);
        // Restores the last stored city. When nothing is stored, the name defaults to "全部" and the
        // code to an empty string.
        cityName = SharedPreferenceUtil.getString(this, "cityName", "全部");
        cityCode = SharedPreferenceUtil.getString(this, "cityCode", "");
        // The type list is requested here and again on refresh or load-more until it succeeds. It
        // fills the filter popup and sets isFinishrefresh.
        getCampaignType();
        initView();
        initrefresh();

    }

    private void initData() {
        // The four requests below run concurrently and may answer in any order. Each branch of
        // onGetResponseSuccesso can end the refresh on its own.
        page = 1;
        getDiscoverViewPagerData();
        getCampaignRecList();
        getCampaignList();
        getCityList();
    }

    private void initrefresh() {
        refreshUtils = new RefreshUtils();
        refreshUtils.newBuilder(this)
                .setRefreshLayout(mrfHomepager)
                .setLoadMore(true)
                .build(this);
        // Triggers refreshdata immediately through the listener registered above, which loads the
        // first page.
        mrfHomepager.autoRefresh();
    }

    /**
     * 获取发现的viewpager 数据
     */
    private void getDiscoverViewPagerData() {
        Map<String, Object> map = RequestMapUtils.getCampaignViewPagerData();
        // Request code 603 is matched literally in onGetResponseSuccesso, so it must stay in step
        // with that check.
        OkLoader.getData(this, "https://api.gallery.example/api/carouselList", map, 603, this, ExhibitionViewPagerResponse.class, CacheMode.NO_CACHE, true);
    }

    /**
     * 获取推荐活动数据
     */

    private void getCampaignRecList() {
        OkLoader.getData(this, "https://api.gallery.example/api/getRecommendActivitySubjectList", null, Constans.GET_RECOMMEND_ACTIVITY_SUBJECT_LIST, this, CampaignSubjectList.class, CacheMode.NO_CACHE);
    }

    private void getCampaignType() {
        OkLoader.getData(this, "https://api.gallery.example/api/getActExecutionTypeList", null, Constans.GET_ACT_EXECUTION_TYPE_LIST, this, CampaignType.class, CacheMode.NO_CACHE, true);

    }


    private void getCampaignList() {
        // Reads page, rows, executionType and the current city at call time, so callers must set
        // page before calling.
        Map<String, Object> map = RequestMapUtils.getActivityList(page, rows, executionType,cityCode, cityName);
        OkLoader.getData(this, "https://api.gallery.example/api/getActivityList", map, Constans.GET_ACTIVITY_LIST, this, CampaignList.class, CacheMode.NO_CACHE, true);


    }

    private void getCityList() {
        // This local type shadows the field of the same name.
        String type = "16";
        Map<String, Object> map = RequestMapUtils.getCityList(type);
        OkLoader.getData(this, "https://api.gallery.example/api/getCityList", map, Constans.CITY_LIST, this, CityList.class);
    }

    private void initView() {
        cityNameTv.setText(cityName);
        imageView.setImageResource(R.mipmap.icon_more);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is given the same layout manager that the RecyclerView uses.
        campaignListAdapter = new CampaignListAdapter(this, layoutManager);
        rvCampaignList.setLayoutManager(layoutManager);
        rvCampaignList.setAdapter(campaignListAdapter);
    }

    @OnClick({R.id.new_titlebar_back_iv, R.id.new_titlebar_title_tv, R.id.new_titlebar_msg_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                // Dismisses the type popup so it is not left showing while the activity finishes.
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                finish();
                break;
            case R.id.new_titlebar_title_tv:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // The city popup is built on the first click after each city list reply and
                    // then reused by later clicks.
                    if (isCityLoad) {
                        if (popupWindow != null) {
                            popupWindow.showAsDropDown(cityNameTv, 0, 0);
                        }
                    } else {
                        // A rebuild is needed after each city reply, because that reply replaces
                        // cityNameList with a new list object while the old popup's adapter still
                        // holds the previous one.
                        initCityPopupWindowView();
                        popupWindow.showAsDropDown(cityNameTv, 0, 0);
                    }
                }
                break;
            case R.id.new_titlebar_msg_iv:
                if (mListPopWindow == null) {
                    // initPopUpWindow also shows the popup, so the first click both builds and
                    // displays it.
                    initPopUpWindow();
                } else {
                    mListPopWindow.showAsDropDown(imageView);
                }
                break;

        }
    }

    private void initCityPopupWindowView() {
        View customView = getLayoutInflater().inflate(R.layout.popupwindow_city_list, null, false);
        // Full-screen and focusable, with a transparent background, so the popup takes input and
        // can be dismissed.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView cityLv = (ListView) customView.findViewById(R.id.city_lv);
        cityLv.setAdapter(new CommonAdapter<CityList.ResultBean.ListBean>(this, R.layout.item_community_city, cityNameList) {
            @Override
            protected void convert(ViewHolder viewHolder, CityList.ResultBean.ListBean bean, int position) {
                viewHolder.setText(R.id.city_name_tv, bean.getCityName());
            }
        });
        cityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                cityNameTv.setText(cityNameList.get(position).getCityName());
                // The code and name read here are the values that the next getCampaignList sends.
                // Picking the prepended entry sends code "000".
                cityCode = cityNameList.get(position).getCityCode();
                cityName = cityNameList.get(position).getCityName();
                // Resetting to page 1 makes the reply clear mAllList instead of appending to it.
                page = 1;
                getCampaignList();
                popupWindow.dismiss();
            }
        });
        isCityLoad = true;
    }


    private void initPopUpWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_filter_exhibition, null);
        // The list view is filled before the builder creates the popup, so it shows complete on
        // first display.
        handleListView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(imageView);
    }

    private void handleListView(View contentView) {
        ListView listView = (ListView) contentView.findViewById(R.id.exhibition_filter_lv);
        // The adapter shares the list instance, so the type reply's clear and addAll update an
        // already-open popup after notifyDataSetChanged.
        exhibitionFilterAdapter = new CampaignPopAdapter(this, list, selectedItemPos);
        Log.e("listsize", "handleListView: " + list.size());
        listView.setAdapter(exhibitionFilterAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This overlay is hidden when the next GET_ACTIVITY_LIST response arrives, whatever its
                // code.
                flAcmpaignProgressbar.setVisibility(View.VISIBLE);
                mListPopWindow.dissmiss();
                exhibitionFilterAdapter.setExhibitionFilter(position);
                exhibitionFilterAdapter.notifyDataSetChanged();
                // The filter value comes from the clicked type entry. Position 2, for example,
                // sends list.get(2).getExecutionType() with page 1.
                executionType = list.get(position).getExecutionType();
                page = 1;
                // isSlider is passed to the adapter with this page-1 list, then cleared after the
                // GET_ACTIVITY_LIST response.
                isSlider = true;
                getCampaignList();
            }
        });
    }


    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.GET_ACT_EXECUTION_TYPE_LIST == requestCode && response instanceof CampaignType) {
            CampaignType campaignType = (CampaignType) response;
            if (campaignType.getCode().equals("0")) {
                list.clear();
                // Clear plus addAll keeps the same list object, which the filter adapter depends
                // on.
                list.addAll(campaignType.getResult());
                if (exhibitionFilterAdapter != null) {
                    exhibitionFilterAdapter.notifyDataSetChanged();
                }

                // mAllList is never reassigned after its initializer, so this test passes and the
                // refresh ends whenever the type list succeeds.
                if (campaignSubjectList != null || mAllList != null || discoverVpList != null) {
                    refreshUtils.finishrefreshSleep();
                }
                isFinishrefresh = true;
            } else {
                // A non-zero code also stops the spinner. isFinishrefresh stays false, so the next
                // refresh or load-more asks for the types again.
                refreshUtils.finishrefreshSleep();
            }
        }
        if (Constans.GET_RECOMMEND_ACTIVITY_SUBJECT_LIST == requestCode && response instanceof CampaignSubjectList) {
            // The field is assigned before the code is checked, so a failed reply still replaces
            // the previous value.
            campaignSubjectList = (CampaignSubjectList) response;
            if (campaignSubjectList.getCode().equals("0")) {
                campaignListAdapter.setCampaignSubjecData(campaignSubjectList);
                if (isFinishrefresh) {
                    refreshUtils.finishrefreshSleep();
                }

            }

        }
        if (Constans.GET_ACTIVITY_LIST == requestCode && response instanceof CampaignList) {
            CampaignList bean = (CampaignList) response;
            if (bean.getCode().equals("0")) {
                if (page == 1) {
                    mAllList.clear();

                }
                // Page 1 starts from an empty mAllList. For example, pages 1 and 2 of 10 rows each
                // leave 20 items shown.
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                campaignListAdapter.setCampaignList(mAllList, isSlider);
                // Page 1 ends with finishrefreshSleep and later pages with finishrefresh, and both
                // wait for the type list.
                if (page == 1) {
                    if (isFinishrefresh) {
                        refreshUtils.finishrefreshSleep();
                    }

                } else {
                    if (isFinishrefresh) {
                        refreshUtils.finishrefresh();
                    }
                }

            } else if (bean.getCode().equals("1001")) {
                // Code 1001 keeps the rows already shown, apart from clearing them on page 1, and
                // then disables load-more. If page 3 answers 1001, pages 1 and 2 stay visible and
                // page remains 3 until refreshdata resets it and turns load-more back on.
                if (page == 1) {
                    mAllList.clear();

                }
                campaignListAdapter.setCampaignList(mAllList, false);
                ToastUtils.show(this, "暂无更多数据", Toast.LENGTH_SHORT);
                if (isFinishrefresh) {
                    refreshUtils.finishrefresh();
                }
                mrfHomepager.setLoadMore(false);
            }
            // Runs for every GET_ACTIVITY_LIST reply. Resetting isSlider means only a
            // filter-triggered load passes true.
            flAcmpaignProgressbar.setVisibility(View.GONE);
            isSlider = false;
        }
        if (603 == requestCode && response instanceof ExhibitionViewPagerResponse) {
            ExhibitionViewPagerResponse discoverVP = (ExhibitionViewPagerResponse) response;
            if ("0".equals(discoverVP.getCode())) {
                // The reference is replaced, not copied into, so discoverVpList becomes the
                // reply's own list.
                discoverVpList = discoverVP.getResult().getList();
                campaignListAdapter.setBannerData(discoverVpList);
                if (isFinishrefresh) {
                    refreshUtils.finishrefreshSleep();
                }
            }
        }
        if (Constans.CITY_LIST == requestCode && response instanceof CityList) {
            CityList cityList = (CityList) response;
            if ("0".equals(cityList.getCode())) {
                // The new list object is why isCityLoad is cleared, so that the popup is rebuilt
                // against it on the next title click.
                cityNameList = cityList.getResult().getList();
                simulateHeadCity();
                isCityLoad = false;
            } else {
                ToastUtils.show(this, cityList.getMsg(), Toast.LENGTH_SHORT);
            }
        }
    }

    private void simulateHeadCity() {
        // Builds a synthetic first entry with code "000" for the unfiltered choice.
        CityList.ResultBean.ListBean cityList3 = new CityList.ResultBean.ListBean();
        cityList3.setCityCode("000");
        cityList3.setCityName("全部");
        // An empty reply gets no head entry, so the popup then shows no rows.
        if (cityNameList.size() > 0) {
            cityNameList.add(0, cityList3);
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        Log.e("error", "onGetResponseErroro: " + e.toString());
        ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
        if (requestCode == Constans.GET_ACTIVITY_LIST) {
            // Undoes the increment made in loadrefreshdata. A failed page-3 load sets page back to
            // 2, so the next load-more asks for page 3 again.
            page--;
        }
        // The refresh is ended here after the type list has loaded, or when the type list fails.
        if (isFinishrefresh || requestCode == Constans.GET_ACT_EXECUTION_TYPE_LIST) {
            refreshUtils.finishrefreshSleep();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both popups so neither is left attached to the destroyed activity window.
        releasePop();
    }

    private void releasePop() {
        // popupWindow is only dismissed and nulled while it is showing. A hidden instance is kept.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (mListPopWindow != null) {
            mListPopWindow.dissmiss();
            mListPopWindow = null;
        }
    }

    @Override
    public void refreshdata() {
        // initData sets page to 1 again. Resetting it here as well keeps the value right even
        // before initData runs.
        page = 1;
        if (!isFinishrefresh) {
            getCampaignType();
        }
        initData();
        // Turns load-more back on after a 1001 reply switched it off.
        mrfHomepager.setLoadMore(true);
    }

    @Override
    public void loadrefreshdata() {
        // Incremented before the request so the GET_ACTIVITY_LIST response appends. A failed
        // request decrements it again.
        page++;
        if (!isFinishrefresh) {
            getCampaignType();
        }
        getCampaignList();
    }
}
