/*
 * Shows keyword search results for one resource type, picked by the mResourceType extra, in a
 * single list with pull-to-refresh and load-more. onCreate reads the search extras and binds the
 * views, initView wires the toolbar, refresh callbacks and item clicks, and initData sends the
 * first request for page 1. Every request goes through OkLoader with this activity as callback;
 * onGetResponseSuccesso routes each reply by request code and response class into the matching
 * accumulated list and adapter. onRefresh resets the shared page counter to 1, onLoad advances it,
 * and the error handler steps it back after a failed later page.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.adapter.DiSearchDiscoverAdapter;
import com.calvebex.artexhibition.adapter.ExSearchExAdapterbig;
import com.calvebex.artexhibition.adapter.ExSearchMeAdapter;
import com.calvebex.artexhibition.adapter.ExSearchOpusAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.DiscoverSearchDiscoverBean;
import com.calvebex.artexhibition.bean.ExhibitionSearchExhibitionBean;
import com.calvebex.artexhibition.bean.ExhibitionSearchMechanismBean;
import com.calvebex.artexhibition.bean.ExhibitionSearchOpusBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.lzy.okgo.cache.CacheMode;
import com.calvebex.artexhibition.widget.AsToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果页
 */

public class ExhibitionSearchChildPage extends BaseActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener,OkCallback {


    /**
     * Resource type code from the intent; every switch here branches on it, and since it is set
     * once in onCreate only one list/adapter group below ever gets filled: "10" exhibitions, "23"
     * mechanisms, "20" opus, "12" discover, while "24" sends no request at all.
     */
    private String mResourceType;
    private String mSearchType;
    private String mKeywords;
    private View mView;
    private Context mContext;
    /**
     * Page number sent with each request, starting at 1; the value 1 also tells the success
     * handler to clear the accumulated list before adding the new rows.
     */
    private int page = 1;
    /**
     * Page size sent with every request; with 10 rows, loading pages 1, 2 and 3 in turn leaves at
     * most 30 items in the accumulated list.
     */
    private int rows = 10;
    /**
     * Value of the "type" extra, used only to configure the toolbar in initView.
     */
    private String stringtype;
    //动态
    private List<DiscoverSearchDiscoverBean.ResultBean.ListBean> mDiscoverList;
    private DiSearchDiscoverAdapter mDiSearchDiscoverAdapter;
    /**
     * Rows gathered across all loaded pages for discover results; it is the list handed to the
     * discover adapter and is indexed by list position on click. The other AllList fields play the
     * same role for their own types.
     */
    private List<DiscoverSearchDiscoverBean.ResultBean.ListBean> mDiscoverAllList = new ArrayList<>();
    //展览
    private List<ExhibitionSearchExhibitionBean.ResultBean.ListBean> mExhibitionList;
    private ExSearchExAdapterbig mExSearchExAdapter;
    private List<ExhibitionSearchExhibitionBean.ResultBean.ListBean> mExhibitionAllList = new ArrayList<>();
    //作品
    private List<ExhibitionSearchOpusBean.ResultBean.ListBean> mOpusList;
    private ExSearchOpusAdapter mExSearchOpusAdapter;
    private List<ExhibitionSearchOpusBean.ResultBean.ListBean> mOpusAllList = new ArrayList<>();
    //机构
    private List<ExhibitionSearchMechanismBean.ResultBean.ListBean> mMechanismList;
    private ExSearchMeAdapter mExSearchMeAdapter;
    private List<ExhibitionSearchMechanismBean.ResultBean.ListBean> mMechanismAllList = new ArrayList<>();
    /**
     * These four views are filled by the generated ViewBinder during ButterKnife.bind in onCreate
     * and stay null until then.
     */
    @Bind(R.id.as_toolbar_search)
    AsToolbar asToolbar;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.search_child_page_lv)
    ListView searchChildPageLv;
    @Bind(R.id.search_child_page_swipe)
    RefreshLayout searchChildPageSwipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exhibition_search_child_page);
        // Must run after setContentView and before initView, which dereferences the bound toolbar,
        // list view and refresh layout.
        ButterKnife.bind(this);
        mContext = this;
        // Extras are read once here; mResourceType, mSearchType and mKeywords then feed every
        // request map, and each is null if the intent does not carry it.
        Intent intent = getIntent();
        if (intent != null) {
            mResourceType = intent.getStringExtra("mResourceType");
            mSearchType = intent.getStringExtra("mSearchType");
            mKeywords = intent.getStringExtra("mKeywords");
            stringtype = intent.getStringExtra("type");
        }

        Log.e("type","mResourceType:"+mResourceType+",mSearchType:"+mSearchType+",mKeywords"+mKeywords);
        initView();
        initData();
    }

    /**
     * The left toolbar image closes the page while the other two toolbar callbacks do nothing; the
     * progress overlay is shown until the first reply, error or author case hides it.
     */
    private View initView() {
        asToolbar.setzhanlan(stringtype);
        asToolbar.settext(mKeywords);
        asToolbar.setAsToolBarListenser(new AsToolbar.AsToolBarListenser() {
            @Override
            public void leftimageclick() {
                finish();
            }

            @Override
            public void rightimageclick() {
            }

            @Override
            public void righttextClick() {
            }
        });

        flProgressbar.setVisibility(View.VISIBLE);
        searchChildPageSwipe.setColorSchemeResources(R.color.mainColor);
        searchChildPageSwipe.setOnLoadListener(this);
        searchChildPageSwipe.setOnRefreshListener(this);
        searchChildPageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is used directly as an index into the accumulated list of the current
                // type, which is the same list object that type's adapter was built with.
                switch (mResourceType) {
                    case "10":
                        // Exhibition rows open the exhibition detail screen, passing the row's
                        // resource id and its type.
                        ExhibitionSearchExhibitionBean.ResultBean.ListBean listBean = mExhibitionAllList.get(position);
                        Intent intent = new Intent(mContext, ExhibitionDetailV2Activity.class);
                        String resourceId = listBean.getResourceId();
                        String type = listBean.getType();
                        intent.putExtra("id",resourceId);
                        intent.putExtra("type",type);
                        mContext.startActivity(intent);
                        break;
                    case "23":
                        ExhibitionSearchMechanismBean.ResultBean.ListBean listBean2 = mMechanismAllList.get(position);
                        Intent intent2 = new Intent(mContext, ScanResultActivity.class);
                        // The mechanism page is a web URL built from the template in
                        // AppInfo.infoResourceUrl; when that template is null the activity still
                        // starts, just without a url extra.
                        String infoResourceUrl = AppInfo.infoResourceUrl;
                        if (infoResourceUrl != null) {
                            String mechanismId = listBean2.getResourceId();
                            // Every bracketed segment in the template is replaced by the mechanism
                            // id, e.g. a template ending "?id=[id]" with id "42" becomes "?id=42",
                            // and then "&plat=android" is appended.
                            String replacedstring = infoResourceUrl.replaceAll("\\[[^]]*\\]", mechanismId);
                            String newreplacedstring = replacedstring + "&plat=android";
                            // A non-empty AppInfo.userid is appended as a userId parameter; with
                            // no user id the URL goes out without it.
                            if (TextUtils.isEmpty(AppInfo.userid)) {
                                intent2.putExtra("url", newreplacedstring);
                            } else {
                                intent2.putExtra("url", newreplacedstring + "&userId=" + AppInfo.userid);
                            }
                        }
                        mContext.startActivity(intent2);
                        break;
                    case "20":
                        ExhibitionSearchOpusBean.ResultBean.ListBean listBean1 = mOpusAllList.get(position);
                        Intent intent1 = new Intent(mContext, ExhibitDetailActivity.class);
                        /** *作品id*/
                        intent1.putExtra("exhibitId",listBean1.getResourceId());
                        mContext.startActivity(intent1);
                        break;
                    // Author rows do nothing on click, since this type never fills a list.
                    case "24":
                        break;
                    case "12":
                        // Discover rows open the discover detail with the row's id and type plus a
                        // fixed discoverType of "10".
                        DiscoverSearchDiscoverBean.ResultBean.ListBean listBean3 = mDiscoverAllList.get(position);
                        /**
                         *相关动态跳转
                         */
                        Intent intentz = new Intent(mContext, DiscoverDetailActivity.class);
                        intentz.putExtra("id", listBean3.getResourceId());
                        intentz.putExtra("type", listBean3.getType());
                        intentz.putExtra("discoverType", "10");
                        mContext.startActivity(intentz);
                        break;

                }

            }
        });
        return mView;
    }

    /**
     * Sends the first request for the current type with page 1; a type code outside these five
     * cases sends nothing and nothing hides the progress overlay shown in initView.
     */
    public void initData() {
        switch (mResourceType) {
            case "10":
//                展览
                getExSearchExData();
                break;
            case "23":
//                机构
                getExSearchMechanismData();
                break;
            case "20":
//                作品
                getExSearchOpusData();
                break;
            case "24":
//                作者
                getExSearchAuthorData();
                break;
            case "12":
//                首页动态
                getDiSearchDiscoverData();
                break;
        }

    }

    /**
     * The four search methods differ only in request code and response class; each builds its map
     * from the current search type, keywords, resource type, page and rows, so page must already
     * hold the wanted value when one is called.
     */
    private void getDiSearchDiscoverData() {

        // Request codes Constans.EXSEARCHEX_BEAN, EXSEARCHME_BEAN, EXSEARCHOPUS_BEAN and
        // DISEARCHDI_BEAN must match the checks in onGetResponseSuccesso. All four searches hit the
        // same endpoint, told apart by the resource type in the request map and by the response
        // class.
        final int REQUEST_DISCOVERSEARCHDISCOVER = Constans.DISEARCHDI_BEAN;
        String mUrlDiscoverSearchDiscover = "https://search.exhibitapp.example/api/searchKeywordV3";
        Map<String, Object> mDiscoverSearchDiscoverRequestMap = RequestMapUtils.getExhibitionSearchData(mSearchType, mKeywords, mResourceType, page, rows);
        // NO_CACHE sends every page and every refresh to the network; the reply comes back later
        // through onGetResponseSuccesso or onGetResponseErroro on this activity.
        OkLoader.getData(this, mUrlDiscoverSearchDiscover, mDiscoverSearchDiscoverRequestMap, REQUEST_DISCOVERSEARCHDISCOVER, this, DiscoverSearchDiscoverBean.class, CacheMode.NO_CACHE);

    }

    /**
     * The author search sends no request: it hides the progress overlay, stops the refresh spinner
     * and shows a "no more data, stay tuned" toast.
     */
    private void getExSearchAuthorData() {
        flProgressbar.setVisibility(View.GONE);
        searchChildPageSwipe.setRefreshing(false);
        ToastUtils.show(mContext, "暂无更多数据,敬请期待!", 1000);
    }

    /**
     * Opus search; its reply is handled by the opus branch of the success handler.
     */
    private void getExSearchOpusData() {

        final int REQUEST_EXHIBITIONSEARCHOPUS = Constans.EXSEARCHOPUS_BEAN;
        String mUrlExhibitionSearchOpus = "https://search.exhibitapp.example/api/searchKeywordV3";
        Map<String, Object> mExhibitionSearchOpusRequestMap = RequestMapUtils.getExhibitionSearchData(mSearchType, mKeywords, mResourceType, page, rows);
        OkLoader.getData(this, mUrlExhibitionSearchOpus, mExhibitionSearchOpusRequestMap, REQUEST_EXHIBITIONSEARCHOPUS, this, ExhibitionSearchOpusBean.class, CacheMode.NO_CACHE);
    }

    /**
     * Mechanism search; its reply is handled by the mechanism branch of the success handler.
     */
    private void getExSearchMechanismData() {

        final int REQUEST_EXHIBITIONSEARCHMECHANISM = Constans.EXSEARCHME_BEAN;
        String mUrlExhibitionSearchMechanism = "https://search.exhibitapp.example/api/searchKeywordV3";
        Map<String, Object> mExhibitionSearchMechanismRequestMap = RequestMapUtils.getExhibitionSearchData(mSearchType, mKeywords, mResourceType, page, rows);
        OkLoader.getData(this, mUrlExhibitionSearchMechanism, mExhibitionSearchMechanismRequestMap, REQUEST_EXHIBITIONSEARCHMECHANISM, this, ExhibitionSearchMechanismBean.class, CacheMode.NO_CACHE);
    }

    /**
     * Exhibition search; its reply is handled by the exhibition branch of the success handler.
     */
    private void getExSearchExData() {

        final int REQUEST_EXHIBITIONSEARCHEXHIBITION = Constans.EXSEARCHEX_BEAN;
        String mUrlExhibitionSearchExhibition = "https://search.exhibitapp.example/api/searchKeywordV3";
        Map<String, Object> mExhibitionSearchExhibitionRequestMap = RequestMapUtils.getExhibitionSearchData(mSearchType, mKeywords, mResourceType, page, rows);
        OkLoader.getData(this, mUrlExhibitionSearchExhibition, mExhibitionSearchExhibitionRequestMap, REQUEST_EXHIBITIONSEARCHEXHIBITION, this, ExhibitionSearchExhibitionBean.class, CacheMode.NO_CACHE);
    }

    /**
     * Each block runs only when both the request code and the runtime class of the response match
     * its type, so a reply to one search cannot be written into another type's list.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.EXSEARCHEX_BEAN && response instanceof ExhibitionSearchExhibitionBean) {
            ExhibitionSearchExhibitionBean bean = (ExhibitionSearchExhibitionBean) response;
            // A code of "0" marks success; any other code shows the server's msg and leaves the
            // list unchanged.
            if (bean.getCode().equals("0")) {
                // Page 1 (the first load or a refresh) replaces the old rows; later pages append,
                // e.g. page 2 adds up to 10 more rows after the first 10.
                if (page == 1) {
                    mExhibitionAllList.clear();
                }
                mExhibitionList = bean.getResult().getList();
                mExhibitionAllList.addAll(mExhibitionList);
                // The adapter is created on the first successful reply and attached to the list
                // view; later replies only notify it, because it was built on this same
                // accumulated list.
                if (mExSearchExAdapter == null) {
                    mExSearchExAdapter = new ExSearchExAdapterbig(mContext, mExhibitionAllList);
                    searchChildPageLv.setAdapter(mExSearchExAdapter);
                } else {
                    mExSearchExAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(mContext, bean.getMsg(), 1000);
            }
            // Both indicators are cleared whether or not the code was "0".
            flProgressbar.setVisibility(View.GONE);
            searchChildPageSwipe.setRefreshing(false);
        }

        // Mechanism replies follow the same clear, append and notify steps, using
        // mMechanismAllList.
        if (requestCode == Constans.EXSEARCHME_BEAN && response instanceof ExhibitionSearchMechanismBean) {
            ExhibitionSearchMechanismBean bean = (ExhibitionSearchMechanismBean) response;
            if (bean.getCode().equals("0")) {
                if (page == 1) {
                    mMechanismAllList.clear();
                }
                mMechanismList = bean.getResult().getList();
                mMechanismAllList.addAll(mMechanismList);
                if (mExSearchMeAdapter == null) {
                    mExSearchMeAdapter = new ExSearchMeAdapter(mContext, mMechanismAllList);
                    searchChildPageLv.setAdapter(mExSearchMeAdapter);
                } else {
                    mExSearchMeAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(mContext, bean.getMsg(), 1000);
            }
            flProgressbar.setVisibility(View.GONE);
            searchChildPageSwipe.setRefreshing(false);
        }
        // Opus replies follow the same steps, using mOpusAllList.
        if (requestCode == Constans.EXSEARCHOPUS_BEAN && response instanceof ExhibitionSearchOpusBean) {
            ExhibitionSearchOpusBean bean = (ExhibitionSearchOpusBean) response;
            if (bean.getCode().equals("0")) {
                if (page == 1) {
                    mOpusAllList.clear();
                }
                mOpusList = bean.getResult().getList();
                mOpusAllList.addAll(mOpusList);
                if (mExSearchOpusAdapter == null) {
                    mExSearchOpusAdapter = new ExSearchOpusAdapter(mContext, mOpusAllList);
                    searchChildPageLv.setAdapter(mExSearchOpusAdapter);
                } else {
                    mExSearchOpusAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(mContext, bean.getMsg(), 1000);
            }
            flProgressbar.setVisibility(View.GONE);
            searchChildPageSwipe.setRefreshing(false);
        }

        // Discover replies follow the same steps, except that a non-zero code shows a fixed "no
        // more data" toast instead of the server message.
        if (requestCode == Constans.DISEARCHDI_BEAN&& response instanceof DiscoverSearchDiscoverBean) {
            DiscoverSearchDiscoverBean bean = (DiscoverSearchDiscoverBean) response;
            if (bean.getCode().equals("0")) {
              if (page == 1) {
                    mDiscoverAllList.clear();

                }
                mDiscoverList = bean.getResult().getList();
                mDiscoverAllList.addAll(mDiscoverList);
                if (mDiSearchDiscoverAdapter == null) {
                    mDiSearchDiscoverAdapter = new DiSearchDiscoverAdapter(mContext, mDiscoverAllList);
                    searchChildPageLv.setAdapter(mDiSearchDiscoverAdapter);
                } else {
                    mDiSearchDiscoverAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(mContext, "暂无更多数据", 1000);
            }
            flProgressbar.setVisibility(View.GONE);
            searchChildPageSwipe.setRefreshing(false);
        }
    }


    /**
     * Errors clear the indicators. page is rolled back after a failed load-more, so the next
     * onLoad asks for the same page again.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // For example, a failed request for page 3 sets page back to 2 and the next onLoad raises
        // it to 3 again; a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        flProgressbar.setVisibility(View.GONE);
        searchChildPageSwipe.setRefreshing(false);
    }

    /**
     * Load-more advances page and requests it for the current type; setLoading(false) is called
     * right after the request is sent rather than when the reply arrives.
     */
    @Override
    public void onLoad() {
        switch (mResourceType) {
            case "10":
//                展览
                page++;
                getExSearchExData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "23":
//                机构
                page++;
                getExSearchMechanismData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "20":
//                作品
                page++;
                getExSearchOpusData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "24":
//                作者
                page++;
                getExSearchAuthorData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "12":
//                首页动态
                page++;
                getDiSearchDiscoverData();
                searchChildPageSwipe.setLoading(false);
                break;
        }
    }

    /**
     * Pull-to-refresh resets page to 1 so the success handler clears and refills the list; the
     * refresh spinner itself is stopped later by the response or error handler, or at once in the
     * author case.
     */
    @Override
    public void onRefresh() {
        switch (mResourceType) {
            case "10":
//                展览
                page = 1;
                getExSearchExData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "23":
//                机构
                page = 1;
                getExSearchMechanismData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "20":
//                作品
                page = 1;
                getExSearchOpusData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "24":
//                作者
                page = 1;
                getExSearchAuthorData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "12":
//                首页动态
                page = 1;
                getDiSearchDiscoverData();
                searchChildPageSwipe.setLoading(false);
                break;
        }
    }
}
