/*
 * Builds one list page of the user's collected items in one of four modes, chosen by the
 * constructor's type argument. Each mode has its own item list, adapter, loaded flag and request
 * code. The constructor inflates and binds the layout; initData then fetches page 1 once,
 * pull-to-refresh resets to page 1, and reaching the end loads the next page. All requests go to
 * one endpoint through OkLoader with this object as callback, and the reply handlers fill the
 * matching list, roll back the shared page counter on failure and clear the refresh lock. Tapping
 * a row opens the detail screen for that item, passing its IDs.
 */
package com.calvebex.artexhibition.userpage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.AuctionGoodDetailActivity;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.MyCollectAuctionAdapter;
import com.calvebex.artexhibition.adapter.MyCollectDiscoverAdapter;
import com.calvebex.artexhibition.adapter.MyCollectExhibitAdapter;
import com.calvebex.artexhibition.adapter.MyCollectExhibitionAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.MyCollectionAuctionBean;
import com.calvebex.artexhibition.bean.MyCollectionDiscoverBean;
import com.calvebex.artexhibition.bean.MyCollectionExhibitBean;
import com.calvebex.artexhibition.bean.MyCollectionExhibitionBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectChildPage
        implements RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener,
        OkCallback {
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    private Context mContext;
    @Bind(R.id.user_page_collection_lv)
    ListView userPageCollectionLv;
    @Bind(R.id.user_page_collection_swipe)
    RefreshLayout userPageCollectionSwipe;
    private View mView;
    /**
     * 1-based page number shared by all modes: onLoad raises it before a request, failure handlers
     * lower it back, and onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with each request, also used to judge whether a failed page had already
     * delivered rows.
     */
    private int rows = 10;
    /**
     * Mode key passed to the request map and switched on everywhere; only the constructor sets it,
     * from type.
     */
    private String pageType;
    /**
     * Becomes true on the first successful reply in this mode so initData does not fetch again;
     * refresh never clears it.
     */
    private boolean mExhibitionIsLoad;
    private List<MyCollectionExhibitionBean.ResultBean.ListBean> mExhibitionList;
    /**
     * Accumulated rows of every page loaded so far, indexed by position on row clicks. The adapter
     * is constructed with this list object, so it is cleared and appended to in place and never
     * reassigned.
     */
    private List<MyCollectionExhibitionBean.ResultBean.ListBean> mExhibitionAllList = new ArrayList<>();
    private MyCollectExhibitionAdapter mMyCollectExhibitionAdapter;
    private boolean mExhibitIsLoad;
    private List<MyCollectionExhibitBean.ResultBean.ListBean> mExhibitList;
    private List<MyCollectionExhibitBean.ResultBean.ListBean> mExhibitAllList = new ArrayList<>();
    private MyCollectExhibitAdapter mMyCollectExhibitAdapter;
    private boolean mAuctionIsLoad;
    private List<MyCollectionAuctionBean.ResultBean.ListBean> mAuctionList;
    private List<MyCollectionAuctionBean.ResultBean.ListBean> mAuctionAllList = new ArrayList<>();
    private MyCollectAuctionAdapter mMyCollectAuctionAdapter;
    private boolean mDiscoverIsLoad;
    private List<MyCollectionDiscoverBean.ResultBean.ListBean> mDiscoverList;
    private List<MyCollectionDiscoverBean.ResultBean.ListBean> mDiscoverAllList = new ArrayList<>();
    private MyCollectDiscoverAdapter mMyCollectDiscoverAdapter;

    public CollectChildPage(Context context, boolean isLoad, String type) {
        this.mContext = context;
        // type must be one of "0" to "3"; any other value leaves pageType null, and the switch
        // statements on it in initData, onLoad, onRefresh and the click listener would then throw
        // NullPointerException.
        switch (type) {
            case "0":
                this.pageType = "10";
                break;
            case "1":
                this.pageType = "20";
                break;
            case "2":
                this.pageType = "21";
                break;
            case "3":
                this.pageType = "12";
                break;
        }
        // Runs inside the constructor, so views are bound and listeners attached as soon as the
        // page exists; getRootView returns the same view.
        initView();
    }

    public View initView() {
        mView = View.inflate(mContext, R.layout.user_page_collection, null);
        ButterKnife.bind(this, mView);
        // The progress overlay stays visible from creation until the first reply or error hides
        // it.
        flProgressbar.setVisibility(View.VISIBLE);
        userPageCollectionSwipe.setColorSchemeResources(R.color.mainColor);
        // This object is both load and refresh listener, so the gestures arrive at onLoad and
        // onRefresh below.
        userPageCollectionSwipe.setOnLoadListener(this);
        userPageCollectionSwipe.setOnRefreshListener(this);

        userPageCollectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the accumulated list of the current mode, the list that
                // backs this mode's adapter. Each case copies that item's IDs into extras for its
                // detail screen.
                switch (pageType) {
                    case "10":
                        MyCollectionExhibitionBean.ResultBean.ListBean exhibitionBean = mExhibitionAllList.get(position);
                        Intent intent = new Intent(mContext, ExhibitionDetailV2Activity.class);
                        intent.putExtra("id",exhibitionBean.getExhibitionId());
                        intent.putExtra("type", exhibitionBean.getType());
                        mContext.startActivity(intent);
                        break;
                    case "20":
                        MyCollectionExhibitBean.ResultBean.ListBean exhibitBean = mExhibitAllList.get(position);
                        Intent exhibitIntent = new Intent(mContext, ExhibitDetailActivity.class);
                        exhibitIntent.putExtra("exhibitId", exhibitBean.getExhibitId());
                        mContext.startActivity(exhibitIntent);
                        break;
                    case "21":
                        MyCollectionAuctionBean.ResultBean.ListBean auctionBean = mAuctionAllList.get(position);
                        Intent auctionIntent = new Intent(mContext, AuctionGoodDetailActivity.class);
                        auctionIntent.putExtra("auctionId", auctionBean.getAuctionId());
                        auctionIntent.putExtra("zhuanchangId", auctionBean.getZhuanchangId());
                        auctionIntent.putExtra("auctionGoodId", auctionBean.getAuctionGoodId());
                        mContext.startActivity(auctionIntent);
                        break;
                    case "12":
                        MyCollectionDiscoverBean.ResultBean.ListBean discoverBean = mDiscoverAllList.get(position);
                        Intent discoverIntent = new Intent(mContext, DiscoverDetailActivity.class);
                        discoverIntent.putExtra("id", discoverBean.getDiscoverId());
                        discoverIntent.putExtra("discoverType", discoverBean.getDiscoverType());
                        discoverIntent.putExtra("type", discoverBean.getType());
                        mContext.startActivity(discoverIntent);
                        break;
                }
            }
        });
        return mView;
    }


    /**
     * Loads page 1 lazily: the mode's loaded flag turns true only after a successful reply, so
     * calling this again after a failed or still pending first load sends another request, while
     * after success it does nothing.
     */
    public void initData() {
        switch (pageType) {
            case "10":
                if (!mExhibitionIsLoad) {
                    getExhibitionData();
                }
                break;
            case "20":
                if (!mExhibitIsLoad) {
                    getExhibitData();
                }
                break;
            case "21":
                if (!mAuctionIsLoad) {
                    getAuctionData();
                }
                break;
            case "12":
                if (!mDiscoverIsLoad) {
                    getDiscoverData();
                }
                break;
        }
    }

    /**
     * Sends the current page, rows and pageType, so callers set page first; the reply arrives in
     * onGetResponseSuccesso or onGetResponseErroro with the request code given here.
     */
    private void getDiscoverData() {
        Map<String, Object> map = RequestMapUtils.getMyCollectionDataMap(page, rows, pageType);
        OkLoader.getData(this, "https://api.gallery-app.example/api/collectList", map, Constans.MY_COLLECT_DISCOVER, this, MyCollectionDiscoverBean.class);
    }

    private void getAuctionData() {
        Map<String, Object> map = RequestMapUtils.getMyCollectionDataMap(page, rows, pageType);
        OkLoader.getData(this, "https://api.gallery-app.example/api/collectList", map, Constans.MY_COLLECT_AUCTION, this, MyCollectionAuctionBean.class);
    }

    private void getExhibitData() {
        Map<String, Object> map = RequestMapUtils.getMyCollectionDataMap(page, rows, pageType);
        OkLoader.getData(this, "https://api.gallery-app.example/api/collectList", map, Constans.MY_COLLECT_EXHIBIT, this, MyCollectionExhibitBean.class);
    }


    private void getExhibitionData() {
        Map<String, Object> map = RequestMapUtils.getMyCollectionDataMap(page, rows, pageType);
        // Request code Constans.MY_COLLECT_EXHIBITION pairs this call with the exhibition branch in
        // onGetResponseSuccesso. The other fetches use MY_COLLECT_EXHIBIT, MY_COLLECT_AUCTION and
        // MY_COLLECT_DISCOVER the same way.
        OkLoader.getData(this, "https://api.gallery-app.example/api/collectList", map, Constans.MY_COLLECT_EXHIBITION, this, MyCollectionExhibitionBean.class);
    }

    public View getRootView() {
        return this.mView;
    }


    /**
     * True from onRefresh until the next success or error callback; while set, onLoad does not
     * advance the page.
     */
    private boolean isRefresh;

    /**
     * Each block checks both the request code and the bean class before casting, so a reply only
     * reaches the branch of the fetch that asked for it. A getCode() value of "0" takes the
     * success path; anything else shows the bean's message.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.MY_COLLECT_EXHIBITION && response instanceof MyCollectionExhibitionBean) {
            MyCollectionExhibitionBean bean = (MyCollectionExhibitionBean) response;
            if (bean.getCode().equals("0")) {
                // Page 1 comes from the first load or a refresh, so it replaces the old rows;
                // later pages append.
                if (page == 1) {
                    mExhibitionAllList.clear();
                }
                mExhibitionList = bean.getResult().getList();
                mExhibitionAllList.addAll(mExhibitionList);
                // The adapter is created on the first successful reply and set on the list view;
                // later replies only notify it, as the same list object has been refilled in
                // place.
                if (mMyCollectExhibitionAdapter == null) {
                    mMyCollectExhibitionAdapter = new MyCollectExhibitionAdapter(mContext, mExhibitionAllList);
                    userPageCollectionLv.setAdapter(mMyCollectExhibitionAdapter);
                } else {
                    mMyCollectExhibitionAdapter.notifyDataSetChanged();
                }
                flProgressbar.setVisibility(View.GONE);
                // Marks the mode loaded so initData will not repeat the first fetch.
                mExhibitionIsLoad = true;
            } else {
                // A cached reply and the network reply of one request both land here: only a page
                // that has brought no rows yet is given back.
                if (page > 1 && userPageCollectionLv.getCount() <= (page - 1) * rows) {
                    // Example with rows 10: onLoad moved page to 3 and the list shows 20 rows; 20
                    // <= 20, so page drops back to 2 and the next load asks for page 3 again. With
                    // 25 rows shown, page 3 already arrived and stays counted.
                    page--;
                }
                userPageCollectionSwipe.setRefreshing(false);
                ToastUtils.show(mContext, bean.getMsg(), 1000);
                flProgressbar.setVisibility(View.GONE);
            }
        }
        // Same flow as the exhibition branch, applied to the exhibit list, adapter and loaded
        // flag.
        if (requestCode == Constans.MY_COLLECT_EXHIBIT && response instanceof MyCollectionExhibitBean) {
            MyCollectionExhibitBean bean = (MyCollectionExhibitBean) response;
            if (bean.getCode().equals("0")) {
                if (page == 1) {
                    mExhibitAllList.clear();
                }
                mExhibitList = bean.getResult().getList();
                mExhibitAllList.addAll(mExhibitList);
                if (mMyCollectExhibitAdapter == null) {
                    mMyCollectExhibitAdapter = new MyCollectExhibitAdapter(mContext, mExhibitAllList);
                    userPageCollectionLv.setAdapter(mMyCollectExhibitAdapter);
                } else {
                    mMyCollectExhibitAdapter.notifyDataSetChanged();
                }
                flProgressbar.setVisibility(View.GONE);
                mExhibitIsLoad = true;
            } else {
                if (page > 1 && userPageCollectionLv.getCount() <= (page - 1) * rows) {
                    page--;
                }
                userPageCollectionSwipe.setRefreshing(false);
                ToastUtils.show(mContext, bean.getMsg(), 1000);
                flProgressbar.setVisibility(View.GONE);
            }
        }
        // Same flow again for the auction list, adapter and loaded flag.
        if (requestCode == Constans.MY_COLLECT_AUCTION && response instanceof MyCollectionAuctionBean) {
            MyCollectionAuctionBean bean = (MyCollectionAuctionBean) response;
            if (bean.getCode().equals("0")) {
                if (page == 1) {
                    mAuctionAllList.clear();
                }
                mAuctionList = bean.getResult().getList();
                mAuctionAllList.addAll(mAuctionList);
                if (mMyCollectAuctionAdapter == null) {
                    mMyCollectAuctionAdapter = new MyCollectAuctionAdapter(mContext, mAuctionAllList);
                    userPageCollectionLv.setAdapter(mMyCollectAuctionAdapter);
                } else {
                    mMyCollectAuctionAdapter.notifyDataSetChanged();
                }
                flProgressbar.setVisibility(View.GONE);
                mAuctionIsLoad = true;
            } else {
                if (page > 1 && userPageCollectionLv.getCount() <= (page - 1) * rows) {
                    page--;
                }
                userPageCollectionSwipe.setRefreshing(false);
                ToastUtils.show(mContext, bean.getMsg(), 1000);
                flProgressbar.setVisibility(View.GONE);
            }
        }
        // Same flow again for the discover list, adapter and loaded flag.
        if (requestCode == Constans.MY_COLLECT_DISCOVER && response instanceof MyCollectionDiscoverBean) {
            MyCollectionDiscoverBean bean = (MyCollectionDiscoverBean) response;
            if (bean.getCode().equals("0")) {
                if (page == 1) {
                    mDiscoverAllList.clear();
                }
                mDiscoverList = bean.getResult().getList();
                mDiscoverAllList.addAll(mDiscoverList);
                if (mMyCollectDiscoverAdapter == null) {
                    mMyCollectDiscoverAdapter = new MyCollectDiscoverAdapter(mContext, mDiscoverAllList);
                    userPageCollectionLv.setAdapter(mMyCollectDiscoverAdapter);
                } else {
                    mMyCollectDiscoverAdapter.notifyDataSetChanged();
                }
                flProgressbar.setVisibility(View.GONE);
                mDiscoverIsLoad = true;
            } else {
                if (page > 1 && userPageCollectionLv.getCount() <= (page - 1) * rows) {
                    page--;
                }
                userPageCollectionSwipe.setRefreshing(false);
                ToastUtils.show(mContext, bean.getMsg(), 1000);
                flProgressbar.setVisibility(View.GONE);
            }
        }
        // Runs after every reply, even one matching no branch, so the spinner, overlay and refresh
        // lock are cleared on each response.
        userPageCollectionSwipe.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
        isRefresh = false;
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Network failures share one handler for all modes: a fixed toast, the same page rollback
        // as a failed reply, and the same cleanup, so the refresh lock never outlives its request.
        ToastUtils.show(mContext, "网络错误", 1000);
        if (page > 1 && userPageCollectionLv.getCount() <= (page - 1) * rows) {
            page--;
        }
        userPageCollectionSwipe.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
        isRefresh = false;
    }


    @Override
    public void onLoad() {
        // While a refresh is pending, the load gesture is dropped without touching page, which
        // stays at the 1 that onRefresh set.
        if (!isRefresh) {
            switch (pageType) {
                case "10":
                    // page rises before the request; if the reply fails before any row of this
                    // page arrived, the handlers undo the increment.
                    page++;
                    getExhibitionData();
                    break;
                case "20":
                    page++;
                    getExhibitData();
                    break;
                case "21":
                    page++;
                    getAuctionData();
                    break;
                case "12":
                    page++;
                    getDiscoverData();
                    break;
            }
        }
        // The layout's loading state is reset immediately rather than in a reply handler, and also
        // when the load was skipped.
        userPageCollectionSwipe.setLoading(false);
    }

    @Override
    public void onRefresh() {
        // This blocks onLoad until the next response callback resets the flag.
        isRefresh = true;
        switch (pageType) {
            case "10":
                // Resetting to 1 makes the reply's page == 1 check clear the accumulated list
                // before fresh rows are added.
                page = 1;
                getExhibitionData();
                break;
            case "20":
                page = 1;
                getExhibitData();
                break;
            case "21":
                page = 1;
                getAuctionData();
                break;
            case "12":
                page = 1;
                getDiscoverData();
                break;
        }
    }

}
