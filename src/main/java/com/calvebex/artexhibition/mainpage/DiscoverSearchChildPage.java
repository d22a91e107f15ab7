/*
 * Shows one list of search results as a standalone view rather than a fragment. The constructor
 * inflates the layout, and callers take it from getRootView. mResourceType selects the mode: "12"
 * loads discover items into mDiscoverAllList, "23" loads organizations into organeAllList, and any
 * other value makes initData, onLoad, onRefresh and item clicks do nothing. Pull-to-refresh resets
 * page to 1 and load-more increments it. A reply for page 1 clears the accumulated list before
 * appending, and an error steps page back.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.adapter.DiSearchDiscoverAdapter;
import com.calvebex.artexhibition.adapter.DiSearchOraganeAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.DiscoverOrganeBean;
import com.calvebex.artexhibition.bean.DiscoverSearchDiscoverBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscoverSearchChildPage implements RefreshLayout.OnLoadListener ,SwipeRefreshLayout.OnRefreshListener ,OkCallback{
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.search_child_page_lv)
    ListView searchChildPageLv;
    @Bind(R.id.search_child_page_swipe)
    RefreshLayout searchChildPageSwipe;
    private View mView;
    private Context mContext;
    private String mResourceType;
    /**
     * page is 1-based and rows is the page size. Both go into every search request.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * mDiscoverAllList and organeAllList accumulate every page received since the last page-1
     * reply. The adapters are built from them, and later replies change them in place before
     * calling notifyDataSetChanged.
     */
    private List<DiscoverSearchDiscoverBean.ResultBean.ListBean> mDiscoverAllList = new ArrayList<>();
    private List<DiscoverOrganeBean.ResultBean.ListBean> organeAllList = new ArrayList<>();
    /**
     * Holds only the items from the most recent reply. It is replaced each time.
     */
    private List<DiscoverSearchDiscoverBean.ResultBean.ListBean> mDiscoverList;
    private List<DiscoverOrganeBean.ResultBean.ListBean> organeList;
    private DiSearchDiscoverAdapter mDiSearchDiscoverAdapter;
    private DiSearchOraganeAdapter mDiSearchOrganeAdapter;
    private String mSearchType;
    private String mKeywords;

    /**
     * The views exist as soon as the constructor returns, but no request is sent until initData is
     * called.
     */
    public DiscoverSearchChildPage(Context context, String resourceType, String searchType, String keywords) {
        mContext = context;
        mResourceType = resourceType;
        mSearchType = searchType;
        mKeywords = keywords;
        initView();
    }

    private View initView() {
         mView = View.inflate(mContext,R.layout.discover_search_child_page,null);
        ButterKnife.bind(this,mView);

        // The overlay stays visible until the first reply or error for this page.
        flProgressbar.setVisibility(View.VISIBLE);

        searchChildPageSwipe.setColorSchemeResources(R.color.mainColor);

        searchChildPageSwipe.setOnLoadListener(this);
        searchChildPageSwipe.setOnRefreshListener(this);
        // position indexes the accumulated list of the current mode, so it matches the rows the
        // adapter was given.
        searchChildPageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (mResourceType){
                    case "12":
                        DiscoverSearchDiscoverBean.ResultBean.ListBean listBean = mDiscoverAllList.get(position);
                        Intent intent = new Intent(mContext,DiscoverDetailActivity.class);
                        intent.putExtra("id",listBean.getResourceId());
                        intent.putExtra("type",listBean.getType());
                        intent.putExtra("discoverType","1");
                        mContext.startActivity(intent);
                        break;
                    case "23":
                        DiscoverOrganeBean.ResultBean.ListBean organeBean = organeAllList.get(position);
                        Intent intent1 = new Intent(mContext, ScanResultActivity.class);

                        // If infoResourceUrl is null, the activity still starts, but with no "url"
                        // extra.
                        String infoResourceUrl = AppInfo.infoResourceUrl;
                        if (infoResourceUrl != null) {
                            // Each part in square brackets is replaced with the resource id, then
                            // "&plat=android" is appended. For example, "x?id=[id]" with id "42"
                            // gives "x?id=42&plat=android". A "&userId=" part is added only when a
                            // user id is set.
                            String replaceUrl = infoResourceUrl.replaceAll("\\[[^]]*\\]",organeBean.getResourceId());
                            String jumpUrl = replaceUrl + "&plat=" + "android";
                            if (TextUtils.isEmpty(AppInfo.userid)){
                                intent1.putExtra("url",jumpUrl);
                            }else {
                                intent1.putExtra("url",jumpUrl+"&userId=" + AppInfo.userid);
                            }
                        }
                        mContext.startActivity(intent1);

                        break;
                }
            }
        });
        return mView;
    }

    /**
     * Sends the first request for the current mode using the current page, which is 1 right after
     * construction.
     */
    public void initData() {
        switch (mResourceType){
            case "12":
                getDiSearchDiscoverData();
                break;
            case "23":
                getDiSearchMechanismData();
                break;
        }
    }

    private void getDiSearchMechanismData() {

        // Both searches use the same endpoint and parameters. Only the request code
        // (DISCOVER_JIGOU or DISEARCHDI_BEAN) tells the replies apart.
        Map<String, Object> map = RequestMapUtils.getExhibitionSearchData(mSearchType,mKeywords,mResourceType,page,rows);
        OkLoader.getData(this, "https://api.example/api/searchKeywordV3", map
                , Constans.DISCOVER_JIGOU, this, DiscoverOrganeBean.class, CacheMode.NO_CACHE);
    }
    private void getDiSearchDiscoverData() {
        Map<String, Object> map = RequestMapUtils.getExhibitionSearchData(mSearchType,mKeywords,mResourceType,page,rows);
        OkLoader.getData(this, "https://api.example/api/searchKeywordV3", map
                , Constans.DISEARCHDI_BEAN, this, DiscoverSearchDiscoverBean.class, CacheMode.NO_CACHE);
    }


    /**
     * Returns the view inflated in the constructor. The caller must attach it to a parent.
     */
    public View getRootView() {
        return mView;
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.DISCOVER_JIGOU && response instanceof DiscoverOrganeBean){
            DiscoverOrganeBean bean = (DiscoverOrganeBean) response;
            if (bean.getCode().equals("0")) {
                // Page 1 replaces the list, so a refresh does not duplicate rows. Later pages
                // append: two replies of 10 rows give 20 items.
                if (page == 1){
                    organeAllList.clear();
                }
                organeList = bean.getResult().getList();
                organeAllList.addAll(organeList);

                // The adapter is created on the first successful reply and only notified after
                // that, so the list view keeps one adapter.
                if (mDiSearchOrganeAdapter == null){
                    mDiSearchOrganeAdapter = new DiSearchOraganeAdapter(mContext, organeAllList);
                    searchChildPageLv.setAdapter(mDiSearchOrganeAdapter);
                }else {
                    mDiSearchOrganeAdapter.notifyDataSetChanged();
                }


            }else {
                ToastUtils.show(mContext,"暂无更多数据",1000);
            }
            // Runs for success and error codes alike. A network error reaches onGetResponseErroro,
            // which clears the spinners there.
            flProgressbar.setVisibility(View.GONE);
            searchChildPageSwipe.setRefreshing(false);
        }

        // Mirrors the organization branch for discover items, using mDiscoverAllList and its own
        // adapter.
        if (requestCode == Constans.DISEARCHDI_BEAN && response instanceof DiscoverSearchDiscoverBean){
            DiscoverSearchDiscoverBean bean = (DiscoverSearchDiscoverBean) response;
            if (bean.getCode().equals("0")) {
                if (page == 1){
                    mDiscoverAllList.clear();
                }
                mDiscoverList = bean.getResult().getList();
                mDiscoverAllList.addAll(mDiscoverList);

                if (mDiSearchDiscoverAdapter == null){
                    mDiSearchDiscoverAdapter = new DiSearchDiscoverAdapter(mContext, mDiscoverAllList);
                    searchChildPageLv.setAdapter(mDiSearchDiscoverAdapter);
                }else {
                    mDiSearchDiscoverAdapter.notifyDataSetChanged();
                }


            }else {
                ToastUtils.show(mContext,"暂无更多数据",1000);
            }
            flProgressbar.setVisibility(View.GONE);
            searchChildPageSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Steps page back after a failed load-more, so the next onLoad asks for the same page
        // again. For example, a failure on page 2 sets page to 1, and the next onLoad requests 2.
        // Page 1 never goes below 1.
        if (page > 1){
            page--;
        }
        flProgressbar.setVisibility(View.GONE);
        searchChildPageSwipe.setRefreshing(false);
    }

    @Override
    public void onLoad() {

        switch (mResourceType){
            case "12":
                page++;
                getDiSearchDiscoverData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "23":
                page++;
                getDiSearchMechanismData();
                searchChildPageSwipe.setLoading(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        switch (mResourceType){
            case "12":
                page = 1;
                getDiSearchDiscoverData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "23":
                page = 1;
                getDiSearchMechanismData();
                searchChildPageSwipe.setLoading(false);
                break;
        }
    }
}
