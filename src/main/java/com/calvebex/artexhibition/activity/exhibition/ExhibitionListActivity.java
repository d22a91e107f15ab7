/*
 * Shows a paged list of exhibitions below a header holding a carousel and two tabs, and lets the
 * user narrow the list through a filter popup and a city popup. Every list change (tab, filter,
 * city, pull-to-refresh, load-more) first adjusts the shared request state: type, voiceType, city
 * and page. It then calls getExhibitionStartList, and OkLoader replies come back through
 * onGetResponseSuccesso or onGetResponseErroro. Rows from all pages pile up in mAllList, so each
 * reset path clears it and sets page to 1 before reloading. onResume reruns initData every time,
 * and after the user returns from a row's detail screen it refetches that row's counts.
 */
package com.calvebex.artexhibition.activity.exhibition;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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

import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.activity.SearchActivity;
import com.calvebex.artexhibition.adapter.exhibitionlist.ExhibitionFilterAdapter;
import com.calvebex.artexhibition.adapter.exhibitionlist.ExhibitionListAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CityList;
import com.calvebex.artexhibition.bean.ExhibitionViewPagerResponse;
import com.calvebex.artexhibition.bean.NewExhibitionListResponse;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.ResourceCountData;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.SnackbarUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.ExhibitionListBanner;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.lzy.okgo.cache.CacheMode;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Screen that pages through exhibitions, with a header holding a banner and hot/voice tabs, a
 * filter popup and a city popup. Request codes 100, 603 and CITY_LIST tie each OkLoader call to its
 * branch in onGetResponseSuccesso.
 */
public class ExhibitionListActivity extends BaseActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    @Bind(R.id.finish_iv)
    ImageView finishIv;
    @Bind(R.id.share_iv)
    ImageView shareIv;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.exhibtion_lv)
    ListView exhibtionLv;
    @Bind(R.id.swipe_exhibition_list)
    RefreshLayout swipeExhibitionList;

    /**
     * City name and code sent with each list request; they start from stored preferences and
     * change when a city is picked in the popup.
     */
    private String mCityName;
    private String mCityCode;
    /**
     * Stored coordinates, passed unchanged to every list request.
     */
    private String mLat;
    private String mLng;
    /**
     * Every row loaded so far across pages, and the list the adapter is built on; clearing or
     * appending here only shows after the adapter is notified.
     */
    private List<NewExhibitionListResponse.ResultBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Which header tab is active; updateExhibiton reads mIsHotExhibition to pick the tab colors.
     */
    private boolean mIsHotExhibition = true;
    private boolean mIsVoiceExhibition = false;
    private TextView hotExhibitionTv;
    private TextView voiceExhibtionTv;
    /**
     * The page just received, kept only long enough to be appended to mAllList.
     */
    private List<NewExhibitionListResponse.ResultBean.ListBean> mList;
    /**
     * Set once the city popup has been built, so later taps reuse it instead of building another.
     */
    private boolean isCityLoad;
    /**
     * Given to the filter adapter as the entry marked when the popup is first built.
     */
    private int selectExhibitionFilter = 0;
    private Loading loading;
    private ExhibitionListAdapter mExhibitionRecommendAdapter;
    /**
     * Page for the next list request, starting at 1. onLoad raises it and a failed load-more
     * lowers it back. rows is the page size.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Filter code for the list request; "6" is what the first filter entry sets, so the default
     * matches it.
     */
    private String type = "6";
    /**
     * "0" while the hot tab is active and "1" for the voice tab.
     */
    private String voiceType = "0";
    /**
     * Set when a list reply has code "1001". While it is true, onLoad stops the loading indicator
     * instead of asking for another page.
     */
    private boolean mIsNoMore;
    private CustomPopWindow mListPopWindow;
    private PopupWindow popupwindow;
    private List<CityList.ResultBean.ListBean> citylist;
    private ExhibitionFilterAdapter exhibitionFilterAdapter;
    private ExhibitionListBanner simpleImageBanner;
    @Bind(R.id.city_name_tv)
    TextView cityNameTv;
    /**
     * Carousel items from the last successful 603 reply; banner clicks index into this list.
     */
    private List<ExhibitionViewPagerResponse.ResultBean.ListBean> communityVpList;
    private Intent intent;
    /**
     * The launching intent's "comefrom" extra. "v3" keeps initData from loading the list and makes
     * onResume force a hot-tab reload once.
     */
    private String comefrom="";
    /**
     * Id, type and row index of the last opened row. isSelect tells onResume to refetch that row's
     * counts.
     */
    private String selectExhibitionId;
    private int currentPosition;
    private String selectType;
    private boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exhibition_list);
        ButterKnife.bind(this);
        // The overlay stays up until the first OkLoader reply of any kind hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        mCityName = SharedPreferenceUtil.getString(this, "cityName", "全部");
        mCityCode = SharedPreferenceUtil.getString(this, "cityCode", "");
        loading = new Loading(this);
        mLat = SharedPreferenceUtil.getString(this, "lat", "");
        mLng = SharedPreferenceUtil.getString(this, "lng", "");
        cityNameTv.setText(mCityName);
        intent = getIntent();
        if (intent!=null){
            // getStringExtra can give null here; the later checks use TextUtils.equals, which just
            // treats null as not equal to "v3".
            comefrom = intent.getStringExtra("comefrom");
        }
        // Only views are set up here; the first requests start from onResume through initData.
        initView();
    }

    /**
     * Runs on every onResume, so the carousel and the city list are re-requested and the item
     * listener is set again each time. The exhibition list loads here only while no adapter
     * exists, and never on a "v3" launch, because onResume loads it in that case.
     */
    private void initData() {
        getExhibitionViewPagerData(50);
        if (!TextUtils.equals(comefrom,"v3") && mExhibitionRecommendAdapter == null){
            getExhibitionStartList();
        }
        getCityList();
        initListener();
    }

    private void initListener() {
        exhibtionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view; ignore clicks outside the data rows
                if (position < 1 || position > mAllList.size()) {
                    return;
                }
                Intent intent = new Intent(ExhibitionListActivity.this, ExhibitionDetailV2Activity.class);
                // One is subtracted for the header, so tapping position 3 opens mAllList entry 2.
                // The check above also drops taps past the last data row.
                currentPosition = position - 1;
                // Remembers what was opened so that, on return, onResume can refresh this row's
                // counts.
                isSelect = true;
                selectExhibitionId = mAllList.get(currentPosition).getExhibitionId();
                selectType = mAllList.get(currentPosition).getType();
                statVoiceChargeClick();
                intent.putExtra("id", selectExhibitionId);
                intent.putExtra("type", selectType);
                startActivity(intent);
            }

            private void statVoiceChargeClick() {
                // The extra event is logged only for rows whose voice charge state is 1.
                if (mAllList.get(currentPosition).getVoiceChargeState() == 1) {
                    AsStatUtil.onEvent(ExhibitionListActivity.this, "exhibition_list_pay_see");
                }
            }
        });
    }

    /**
     * 获取城市列表
     */
    private void getCityList() {
        // This local shadows the type field, so the list filter is not sent with the city request.
        String type = "10";
        Map<String, Object> map = RequestMapUtils.getCityList(type);
        // The reply arrives in onGetResponseSuccesso under Constans.CITY_LIST, where it fills
        // citylist.
        OkLoader.getData(this, "https://api.gallery.example/api/getCityList", map, Constans.CITY_LIST, this, CityList.class);
    }


    /**
     * 获取展览列表
     */
    private void getExhibitionStartList() {
        // The dialog cannot be cancelled by the user. It is closed by onGetResponseSuccesso on a
        // list reply, or by onGetResponseErroro.
        loading.showDialog("加载中");
        loading.setCancelable(false);
        // Built from the current type, city, page, coordinates, page size and voiceType, so
        // callers must set those fields before calling.
        Map maps = RequestMapUtils.getExhibitionListMap(type, mCityName, mCityCode, page, mLat, mLng, rows, voiceType);
        // NO_CACHE fetches each page from the server, and request code 100 routes the reply to the
        // list branch.
        OkLoader.getData(this, "https://api.gallery.example/api/getExhibitionList", maps, 100, this, NewExhibitionListResponse.class, CacheMode.NO_CACHE);

    }

    private void initView() {
        swipeExhibitionList.setColorSchemeResources(R.color.mainColor);
        swipeExhibitionList.setOnLoadListener(this);
        swipeExhibitionList.setOnRefreshListener(this);
        // The header is one inflated view added to the list, which makes it position 0 in item
        // clicks.
        final View headView = View.inflate(this, R.layout.headview_exhibition_list, null);
        simpleImageBanner = (ExhibitionListBanner) headView.findViewById(R.id.exhibition_list_sib);
        simpleImageBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // An item with no url opens the detail screen by resource id and type; one with a
                // url opens ScanResultActivity on that url.
                if (TextUtils.isEmpty(communityVpList.get(position).getUrl())) {
                    Intent intent = new Intent(ExhibitionListActivity.this, ExhibitionDetailV2Activity.class);
                    intent.putExtra("id", communityVpList.get(position).getResourceId());
                    intent.putExtra("type", communityVpList.get(position).getType());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ExhibitionListActivity.this, ScanResultActivity.class);
                    intent.putExtra("url", communityVpList.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });
        hotExhibitionTv = (TextView) headView.findViewById(R.id.hot_exhibit_tv);
        hotExhibitionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs sets the flags, recolors the tabs, clears no-more, resets to page
                // 1, empties the rows and reloads with voiceType "0".
                mIsHotExhibition = true;
                mIsVoiceExhibition = false;
                updateExhibiton();
                mIsNoMore = false;
                voiceType = "0";
                page = 1;
                mAllList.clear();
                getExhibitionStartList();
            }
        });
        voiceExhibtionTv = (TextView) headView.findViewById(R.id.voice_exhibt_tv);
        voiceExhibtionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as the hot tab, but the reload uses voiceType "1".
                mIsVoiceExhibition = true;
                mIsHotExhibition = false;
                updateExhibiton();
                mIsNoMore = false;
                voiceType = "1";
                page = 1;
                mAllList.clear();
                getExhibitionStartList();
            }
        });
        // Added here, before setAdapter gives the list its adapter on the first list reply.
        exhibtionLv.addHeaderView(headView);
        exhibtionLv.setHeaderDividersEnabled(false);
    }

    private void updateExhibiton() {
        // The active tab gets the main-colored background with white text, and the other gets a
        // white background with main-colored text.
        if (mIsHotExhibition) {
            hotExhibitionTv.setBackground(getResources().getDrawable(R.drawable.shape_main_square_color));
            voiceExhibtionTv.setBackground(getResources().getDrawable(R.drawable.shape_white_square_color));
            hotExhibitionTv.setTextColor(getResources().getColor(R.color.white));
            voiceExhibtionTv.setTextColor(getResources().getColor(R.color.mainColor));
        } else {
            hotExhibitionTv.setBackground(getResources().getDrawable(R.drawable.shape_white_square_color));
            voiceExhibtionTv.setBackground(getResources().getDrawable(R.drawable.shape_main_square_color));
            hotExhibitionTv.setTextColor(getResources().getColor(R.color.mainColor));
            voiceExhibtionTv.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.finish_iv, R.id.share_iv, R.id.search_iv, R.id.city_name_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_iv:
                // The filter popup is closed first if it was ever built.
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                finish();
                break;
            case R.id.share_iv:
                //过滤按钮
                AsStatUtil.onEvent(this, "exhibition_list_filter");
                // The first tap builds and shows the popup. Later taps show the same instance
                // again, so its marked entry carries over.
                if (mListPopWindow == null) {
                    initPopUpWindow();
                } else {
                    mListPopWindow.showAsDropDown(shareIv);
                }
                break;
            case R.id.city_name_tv:
                // Acts as a toggle. A showing popup is closed; otherwise the popup is shown, and
                // it is built first if the city list has arrived. If citylist is still null, the
                // tap does nothing.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                } else {
                    if (isCityLoad) {
                        popupwindow.showAsDropDown(cityNameTv, 0, 0);
                    } else if (citylist != null) {
                        initCityPopupWindowView();
                        popupwindow.showAsDropDown(cityNameTv, 0, 0);
                    }
                }
                break;
            case R.id.search_iv:
                Intent intent = new Intent(this, SearchActivity.class);
                // Opens search with searchType "1".
                intent.putExtra("searchType", "1");
                startActivity(intent);
                break;
        }
    }

    private void initPopUpWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_filter_exhibition, null);
        handleListView(contentView);

        // The builder chain ends in showAsDropDown, so the popup appears as soon as it is built,
        // and the instance it returns is kept for later taps.
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(shareIv);
    }

    private void handleListView(View contentView) {
        // Five entries whose positions map to type codes in the click handler below: 0 to "6", 1
        // to "1", 2 to "3", 3 to "4", 4 to "5".
        List<String> list = Arrays.asList("热门", "附近", "即将开始", "进行中", "已结束");
        final ListView listView = (ListView) contentView.findViewById(R.id.exhibition_filter_lv);
        exhibitionFilterAdapter = new ExhibitionFilterAdapter(this, list, selectExhibitionFilter);
        listView.setAdapter(exhibitionFilterAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIsNoMore = false;
                mListPopWindow.dissmiss();
                // Marks the tapped entry in the adapter so it shows as selected the next time the
                // popup opens.
                exhibitionFilterAdapter.setExhibitionFilter(position);
                exhibitionFilterAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        type = "6";
                        break;
                    case 1:
                        type = "1";
                        break;
                    case 2:
                        type = "3";
                        break;
                    case 3:
                        type = "4";
                        break;
                    case 4:
                        type = "5";
                        break;
                }
                // A new filter restarts at page 1 with an empty list; mIsNoMore was already
                // cleared above.
                page = 1;
                mAllList.clear();
                getExhibitionStartList();
            }
        });
    }

    //初始化城市列表
    private void initCityPopupWindowView() {
        View customView = getLayoutInflater().inflate(R.layout.popupwindow_city_list, null, false);
        // A full-screen popup. Focus and a background are set below so that a touch outside it
        // closes it.
        popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        popupwindow.setFocusable(true);  //关键获取不到焦点
        popupwindow.setBackgroundDrawable(new ColorDrawable(0)); //设置无意义背景是为了点击popupwindow外围，popupwindow消失
        ListView cityLv = (ListView) customView.findViewById(R.id.city_lv);
        cityLv.setAdapter(new CommonAdapter<CityList.ResultBean.ListBean>(this, R.layout.item_community_city, citylist) {
            @Override
            protected void convert(ViewHolder viewHolder, CityList.ResultBean.ListBean item, int position) {
                viewHolder.setText(R.id.city_name_tv, item.getCityName());
            }
        });
        cityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a city updates the label and the request city, then reloads page 1 for
                // it; the filter type and tab stay as they were.
                cityNameTv.setText(citylist.get(position).getCityName());
                mCityCode = citylist.get(position).getCityCode();
                mCityName = citylist.get(position).getCityName();
                page = 1;
                mAllList.clear();
                getExhibitionStartList();
                popupwindow.dismiss();
            }
        });
        // From now on, city taps show this popup instead of building a new one.
        isCityLoad = true;
    }

    /**
     * 头图
     */
    private void getExhibitionViewPagerData(int i) {
        Map<String, Object> map = RequestMapUtils.getExhibitionViewPagerData();
        // The reply comes back under request code 603 and feeds the banner.
        OkLoader.getData(this, "https://api.gallery.example/api/carouselList", map, 603, this,
                ExhibitionViewPagerResponse.class);
    }

    @Override
    public void onLoad() {
        // Asks for the next page unless the server said there are no more. page is raised before
        // the request, and onGetResponseErroro lowers it again if that request fails.
        if (!mIsNoMore) {
            page++;
            getExhibitionStartList();
        } else {
            swipeExhibitionList.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current rows on screen until the reply arrives; page 1 then clears
        // mAllList before the new rows are added.
        mIsNoMore = false;
        page = 1;
        getExhibitionStartList();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        //展览列表
        if (100 == requestCode && response instanceof NewExhibitionListResponse) {
            NewExhibitionListResponse bean = (NewExhibitionListResponse) response;
            if (bean.getCode().equals("0")) {
                // Page 1 replaces the rows and later pages append: page 1 of 10 rows, then page 2
                // of 10, leaves 20 rows.
                if (page == 1) {
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                // The first list reply creates the adapter over mAllList; later replies only
                // notify it.
                if (mExhibitionRecommendAdapter == null) {
                    setAdapter();
                } else {
                    mExhibitionRecommendAdapter.notifyDataSetChanged();
                }
            } else if (bean.getCode().equals("1001")) {
                // Code "1001" means there are no more rows. Existing rows stay, and further onLoad
                // calls stop without a request.
                mIsNoMore = true;
                SnackbarUtil.show(exhibtionLv, "没有更多数据");

                if (mExhibitionRecommendAdapter == null) {
                    setAdapter();
                } else {
                    mExhibitionRecommendAdapter.notifyDataSetChanged();
                }
            }
            // The load-more indicator is stopped only for pages after the first.
            if (page > 1) {
                swipeExhibitionList.setLoading(false);
            }
            // Closes the dialog from getExhibitionStartList whatever the reply code was.
            loading.closeDialog();
        }
        //轮播图
        if (603 == requestCode && response instanceof ExhibitionViewPagerResponse) {
            ExhibitionViewPagerResponse discoverVP = (ExhibitionViewPagerResponse) response;
            if ("0".equals(discoverVP.getCode())) {
                communityVpList = discoverVP.getResult().getList();
                // communityVpList is assigned before the banner gets it, because banner clicks
                // read items from that field.
                simpleImageBanner.setSource(communityVpList).startScroll();
            }
        }
        //城市列表
        if (Constans.CITY_LIST == requestCode && response instanceof CityList) {
            CityList cityList = (CityList) response;
            if ("0".equals(cityList.getCode())) {
                // Only stores the list; the popup is built on the first city tap after this.
                citylist = cityList.getResult().getList();
            } else {
                ToastUtils.show(this, cityList.getMsg(), Toast.LENGTH_SHORT);
            }

        }
        // Runs after every OkLoader reply, whether list, carousel or city, so whichever arrives
        // first hides the overlay and ends a pull-to-refresh.
        flProgressbar.setVisibility(View.GONE);
        swipeExhibitionList.setRefreshing(false);
    }

    private void setAdapter() {
        // Called only while no adapter exists. After that, onGetResponseSuccesso just notifies
        // this adapter.
        mExhibitionRecommendAdapter = new ExhibitionListAdapter(this, mAllList);
        exhibtionLv.setAdapter(mExhibitionRecommendAdapter);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Any failed request closes the dialog, including the carousel and city requests.
        loading.closeDialog();
        // A failed load-more undoes onLoad's increment: page 3 fails and page goes back to 2, so
        // the next onLoad asks for 3 again. A failed page 1 leaves the rows as they were.
        if (100 == requestCode && page > 1) {
            page--;
            swipeExhibitionList.setLoading(false);
        }
        flProgressbar.setVisibility(View.GONE);
        swipeExhibitionList.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放pop
        releasePop();
    }

    private void releasePop() {
        // The city popup is dismissed and dropped only while it is showing; the filter popup is
        // dismissed whenever it was built.
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
            popupwindow = null;
        }
        if (mListPopWindow != null) {
            mListPopWindow.dissmiss();
            mListPopWindow = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs on every resume, not just the first.
        initData();
        // A "v3" launch forces the hot tab and reloads page 1, the same steps as a hot-tab tap.
        // comefrom is then cleared so later resumes skip this.
        if (TextUtils.equals(comefrom,"v3")){
            mIsHotExhibition = true;
            mIsVoiceExhibition = false;
            updateExhibiton();
            mIsNoMore = false;
            voiceType = "0";
            page = 1;
            mAllList.clear();
            getExhibitionStartList();
            comefrom = "";
        }
        // Restarts the banner scrolling that onPause paused.
        simpleImageBanner.goOnScroll();
        // On return from a row's detail screen, that row's counts are refetched once, and the flag
        // is cleared so this runs once per opening.
        if (isSelect){
            getResourceCountData();
            isSelect = false;
        }
    }

    private void getResourceCountData() {
        ASCommonRequestUtils.getInstance().getResourceCountData(selectExhibitionId, selectType, new ASCommonRequestUtils.ResourceDataCallback() {
            @Override
            public void onResourceDataSuccess(NewArtResponse<ResourceCountData> resourceCountDataNewArtResponse) {
                //获取添加数据完成，需要进行更新数据
                ResourceCountData resoureceData = resourceCountDataNewArtResponse.result;
                // Copies the browse and love counts and states into the row that was opened, then
                // redraws the list.
                mAllList.get(currentPosition).setBrowseCount(resoureceData.getBrowseCount());
                mAllList.get(currentPosition).setBrowseState(resoureceData.getBrowseState());
                mAllList.get(currentPosition).setLoveCount(resoureceData.getLoveCount());
                mAllList.get(currentPosition).setLoveState(resoureceData.getLoveState());
                mExhibitionRecommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResourceDataError() {
                //获取添加数据失败，即不需要更新数据
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops banner scrolling while the screen is not in front.
        simpleImageBanner.pauseScroll();
    }
}
