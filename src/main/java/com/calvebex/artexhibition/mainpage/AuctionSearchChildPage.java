/*
 * Shows one tab of auction search results as a paged, pull-to-refresh list for one fixed resource
 * type, and opens a detail screen when a row is tapped. The constructor inflates and binds the
 * layout, and the owner must then call initData to fetch the first page. Each fetch builds a
 * parameter map from the search type, keywords, resource type, page and rows and hands it to
 * OkLoader, and the result returns through onGetResponseSuccesso or onGetResponseErroro. A
 * successful result is added to that type's accumulated list and shown through its adapter. The
 * page counter is shared by onLoad, onRefresh and both callbacks, which advance it, reset it or
 * roll it back.
 */
package com.calvebex.artexhibition.mainpage;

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
import com.calvebex.artexhibition.activity.AuctionGoodActivity;
import com.calvebex.artexhibition.activity.AuctionGoodDetailActivity;
import com.calvebex.artexhibition.activity.AuctionListActivity;
import com.calvebex.artexhibition.activity.AuctionMechanismDetailActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.AuSearchAuAdapter;
import com.calvebex.artexhibition.adapter.AuSearchAuctionGoodAdapter;
import com.calvebex.artexhibition.adapter.AuSearchMeAdapter;
import com.calvebex.artexhibition.adapter.AuSearchZhuanChangAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.newbean.AuctionSearchAuctionBean;
import com.calvebex.artexhibition.bean.newbean.AuctionSearchAuctionGoodBean;
import com.calvebex.artexhibition.bean.AuctionSearchMechanismBean;
import com.calvebex.artexhibition.bean.newbean.AuctionSearchZhuanChangBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuctionSearchChildPage implements RefreshLayout.OnLoadListener,SwipeRefreshLayout.OnRefreshListener , OkCallback {

    /**
     * Shown in initView and hidden after the first response or error of any request.
     */
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    /**
     * Root of the inflated layout, returned by getRootView so the owner can attach it.
     */
    private View mView;
    @Bind(R.id.search_child_page_lv)
    ListView searchChildPageLv;
    @Bind(R.id.search_child_page_swipe)
    RefreshLayout searchChildPageSwipe;
    // 资源类型
    private String mResourceType;
    /**
     * 1-based page number sent with every request. onLoad adds 1 and onRefresh resets it to 1.
     * After a load-more, a non-"0" code or a network error subtracts 1, so the next load asks for
     * the same page again. Example: page 1 is loaded, onLoad sets 2, the server answers a non-"0"
     * code, page drops back to 1, and the next onLoad requests page 2 again.
     */
    private int page = 1;
    /**
     * Page size passed with every request; nothing here changes it.
     */
    private int rows = 10;
    private String mSearchType;
    private String mKeywords;
    private Context mContext;
    /**
     * Holds only the most recent page from the server for each type; the list view is fed from the
     * matching All list instead.
     */
    private List<AuctionSearchAuctionGoodBean.ResultBean.ListBean> mAuctionGoodList;
    private List<AuctionSearchAuctionBean.ResultBean.ListBean> mAuctionList;
    private List<AuctionSearchMechanismBean.ResultBean.ListBean> mMechanismList;
    private List<AuctionSearchZhuanChangBean.ResultBean.ListBean> mZhuanChangList;
    /**
     * Created on the first successful response and then reused with notifyDataSetChanged. Only the
     * request for mResourceType is ever sent, so only the adapter for that type is ever built.
     */
    private AuSearchAuctionGoodAdapter mAuSearchAuctionGoodAdapter;
    /**
     * Rows accumulated across pages for the "21" type. A successful page-1 response clears it, and
     * later pages append to it. This same instance is passed to the adapter and indexed by the
     * click handler, so it is changed in place and never reassigned.
     */
    private List<AuctionSearchAuctionGoodBean.ResultBean.ListBean> mAuctionGoodAllList = new ArrayList<>();
    private AuSearchZhuanChangAdapter mAuSearchZhuanChangAdapter;
    private List<AuctionSearchZhuanChangBean.ResultBean.ListBean> mZhuanChangAllList = new ArrayList<>();
    private AuSearchAuAdapter mAuSearchAuAdapter;
    private List<AuctionSearchAuctionBean.ResultBean.ListBean> mAuctionAllList = new ArrayList<>();
    private AuSearchMeAdapter mAuSearchMeAdapter;
    private List<AuctionSearchMechanismBean.ResultBean.ListBean> mMechanismAllList = new ArrayList<>();

    // 拍卖搜索，拍品、专场、拍卖会、机构  Page的界面展示
    public AuctionSearchChildPage(Context context, String resourceType, String searchType, String keywords) {
        // These four values stay fixed for the page's lifetime. initView runs here, but no request
        // is sent until initData is called.
        mContext = context;
        mResourceType = resourceType;
        mSearchType = searchType;
        mKeywords = keywords;
        initView();
    }

    private View initView(){
        // Inflated with no parent, so the owner has to add getRootView's result to a container.
        mView = View.inflate(mContext , R.layout.auction_search_child_page , null);
        // Binding has to come before the lines below, because they use the bound views.
        ButterKnife.bind(this , mView);
        // 打开进度条
        flProgressbar.setVisibility(View.VISIBLE);
        searchChildPageSwipe.setColorSchemeResources(R.color.mainColor);
        // This page receives both the pull-down refresh event and the scroll-to-bottom load event.
        searchChildPageSwipe.setOnLoadListener(this);
        searchChildPageSwipe.setOnRefreshListener(this);
        searchChildPageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                // The row position i indexes the accumulated list for this page's type, and each
                // case reads from that row the ids its target activity needs. A type outside these
                // four cases ignores taps.
                switch (mResourceType){
                    // Auction-good rows open the good detail screen with the auction, zhuanchang
                    // and good ids as extras.
                    case "21":
                        AuctionSearchAuctionGoodBean.ResultBean.ListBean bean = mAuctionGoodAllList.get(i);
                        intent = new Intent(mContext, AuctionGoodDetailActivity.class);
                        intent.putExtra("auctionId", bean.getAuctionId());
                        intent.putExtra("zhuanchangId", bean.getZhuanchangId());
                        intent.putExtra("auctionGoodId", bean.getAuctionGoodId());
                        mContext.startActivity(intent);
                        break;
     
                    // These rows pass the same three id extras, but they open AuctionGoodActivity.
                    case "27":
                        AuctionSearchZhuanChangBean.ResultBean.ListBean bean1 = mZhuanChangAllList.get(i);
                        intent =new Intent(mContext, AuctionGoodActivity.class);
                        intent.putExtra("auctionId", bean1.getAuctionId());
                        intent.putExtra("zhuanchangId", bean1.getZhuanchangId());
                        intent.putExtra("auctionGoodId", bean1.getAuctionGoodId());
                        mContext.startActivity(intent);
                        break;
                    // Auction rows pass resourceId under "id" together with the auction name.
                    case "11":
                        AuctionSearchAuctionBean.ResultBean.ListBean bean2=mAuctionAllList.get(i);
                        intent = new Intent(mContext,AuctionListActivity.class);
                        intent.putExtra("id", bean2.getResourceId());
                        intent.putExtra("auctionName", bean2.getAuctionName());
                        mContext.startActivity(intent);
                        break;
                    // Mechanism rows pass only resourceId under "id".
                    case "29":
                        intent = new Intent(mContext, AuctionMechanismDetailActivity.class);
                        AuctionSearchMechanismBean.ResultBean.ListBean bean3=mMechanismAllList.get(i);
                        intent.putExtra("id", bean3.getResourceId());
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        return mView;
    }
    /**
     * Returns the view inflated in the constructor, so it is usable before initData has fetched
     * anything.
     */
    public View getRootView(){
        return mView;
    }
    /**
     * Sends the first request for the current page. The switch maps each type to one request code:
     * 21 to AUSEARCHAUCTIIONGOOD_BEAN, 27 to AUSEARCHZHUANCHANG_BEAN, 11 to AUSEARCHAU_BEAN and 29 to
     * AUSEARCHME_BEAN.
     */
    public void initData(){
        // Uses the current page, which is 1 unless onLoad or onRefresh has changed it. A type
        // outside the four cases sends no request, so the progress bar shown in initView stays
        // visible.
        switch (mResourceType){
            case "21":
                getAuSearchAuctionGoodData();
                break;
            case "27":
                getAuSearchZhuanChangData();
                break;
            case "11":
                getAuSearchAuctionData();
                break;
            case "29":
                getAuSearchMechanismData();
                break;
        }
    }

    // 获取拍卖搜索，机构数据
    private void getAuSearchMechanismData() {
        // All four fetchers build the same parameter map. They differ only in the request code and
        // the response class, which must match the pair tested in onGetResponseSuccesso.
        Map<String , Object> map = RequestMapUtils.
                getExhibitionSearchData(mSearchType , mKeywords , mResourceType , page , rows);
        // CacheMode.NO_CACHE tells OkGo to skip its cache, so each page comes from the network.
        OkLoader.getData(this, "https://search.gallery.example/api/searchKeywordV3" , map , Constans.AUSEARCHME_BEAN , this , AuctionSearchMechanismBean.class , CacheMode.NO_CACHE);
    }

    // 获取拍卖搜索，拍卖会数据
    private void getAuSearchAuctionData() {
        Map<String , Object> map = RequestMapUtils.
                getExhibitionSearchData(mSearchType , mKeywords , mResourceType , page , rows);
        OkLoader.getData(this, "https://search.gallery.example/api/searchKeywordV3" , map , Constans.AUSEARCHAU_BEAN , this , AuctionSearchAuctionBean.class , CacheMode.NO_CACHE);
    }

    // 获取拍卖搜索，专场数据
    private void getAuSearchZhuanChangData() {
        Map<String , Object> map = RequestMapUtils.
                getExhibitionSearchData(mSearchType , mKeywords , mResourceType , page , rows);
        OkLoader.getData(this, "https://search.gallery.example/api/searchKeywordV3" , map , Constans.AUSEARCHZHUANCHANG_BEAN , this , AuctionSearchZhuanChangBean.class , CacheMode.NO_CACHE);
    }

    // 获取拍卖搜索，拍品数据
    private void getAuSearchAuctionGoodData() {
        // The request code and bean class here select the first branch of onGetResponseSuccesso.
        Map<String , Object> map = RequestMapUtils.
                getExhibitionSearchData(mSearchType , mKeywords , mResourceType , page , rows);
        OkLoader.getData(this, "https://search.gallery.example/api/searchKeywordV3" , map , Constans.AUSEARCHAUCTIIONGOOD_BEAN , this , AuctionSearchAuctionGoodBean.class , CacheMode.NO_CACHE);
    }

    /**
     * Each branch needs both the request code and the response's runtime type to match. A response
     * matching no branch changes nothing, not even the progress bar.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // 拍卖搜索，拍品数据
        if (requestCode == Constans.AUSEARCHAUCTIIONGOOD_BEAN && response instanceof AuctionSearchAuctionGoodBean){
            AuctionSearchAuctionGoodBean bean = (AuctionSearchAuctionGoodBean) response;
            // Code "0" means success. A page-1 response replaces the rows, and any later page
            // appends to them. Example: a refresh sets page 1, the list is cleared and the
            // returned rows (up to rows = 10) are added; onLoad then sets page 2, and another 10
            // rows bring the total to 20.
            if (bean.getCode().equals("0")){
                if (page == 1){
                    mAuctionGoodAllList.clear();
                }
                mAuctionGoodList = bean.getResult().getList();
                mAuctionGoodAllList.addAll(mAuctionGoodList);
                // The first success creates the adapter over the accumulated list. Later successes
                // only notify it, because the list was changed in place.
                if (mAuSearchAuctionGoodAdapter == null){
                    mAuSearchAuctionGoodAdapter = new AuSearchAuctionGoodAdapter(mContext , mAuctionGoodAllList);
                    searchChildPageLv.setAdapter(mAuSearchAuctionGoodAdapter);
                }else{
                    mAuSearchAuctionGoodAdapter.notifyDataSetChanged();
                }
            }else{
                // Any code other than "0" keeps the existing rows, undoes a load-more page step and
                // shows the toast.
                if (page > 1) page -= 1;
                ToastUtils.show(mContext , "暂无更多数据" , 1000);
            }
            // 隐藏进度条
            flProgressbar.setVisibility(View.GONE);
            // Runs on success and failure alike, which ends the pull-down indicator.
            searchChildPageSwipe.setRefreshing(false);
        }

        // 拍卖搜索，专场数据
        if (requestCode == Constans.AUSEARCHZHUANCHANG_BEAN && response instanceof AuctionSearchZhuanChangBean){
            AuctionSearchZhuanChangBean bean = (AuctionSearchZhuanChangBean) response;
            if (bean.getCode().equals("0")){
                if (page == 1){
                    mZhuanChangAllList.clear();
                }
                mZhuanChangList = bean.getResult().getList();
                mZhuanChangAllList.addAll(mZhuanChangList);
                if (mAuSearchZhuanChangAdapter == null){
                    mAuSearchZhuanChangAdapter = new AuSearchZhuanChangAdapter(mContext , mZhuanChangAllList);
                    searchChildPageLv.setAdapter(mAuSearchZhuanChangAdapter);
                }else{
                    mAuSearchZhuanChangAdapter.notifyDataSetChanged();
                }
            }else{
                if (page > 1) page -= 1;
                ToastUtils.show(mContext , "暂无更多数据" , 1000);
            }
            // 隐藏进度条
            flProgressbar.setVisibility(View.GONE);
            searchChildPageSwipe.setRefreshing(false);
        }

        // 拍卖搜索，拍卖会数据
        if (requestCode == Constans.AUSEARCHAU_BEAN && response instanceof AuctionSearchAuctionBean){
            AuctionSearchAuctionBean bean = (AuctionSearchAuctionBean) response;
            if (bean.getCode().equals("0")){
                if (page == 1){
                    mAuctionAllList.clear();
                }
                mAuctionList = bean.getResult().getList();
                mAuctionAllList.addAll(mAuctionList);
                if (mAuSearchAuAdapter == null){
                    mAuSearchAuAdapter = new AuSearchAuAdapter(mContext , mAuctionAllList);
                    searchChildPageLv.setAdapter(mAuSearchAuAdapter);
                }else{
                    mAuSearchAuAdapter.notifyDataSetChanged();
                }
            }else{
                if (page > 1) page -= 1;
                ToastUtils.show(mContext , "暂无更多数据" , 1000);
            }
            // 隐藏进度条
            flProgressbar.setVisibility(View.GONE);
            searchChildPageSwipe.setRefreshing(false);
        }

        // 拍卖搜索，机构数据
        if (requestCode == Constans.AUSEARCHME_BEAN && response instanceof AuctionSearchMechanismBean){
            AuctionSearchMechanismBean bean = (AuctionSearchMechanismBean) response;
            if (bean.getCode().equals("0")){
                if (page == 1){
                    mMechanismAllList.clear();
                }
                mMechanismList = bean.getResult().getList();
                mMechanismAllList.addAll(mMechanismList);
                if (mAuSearchMeAdapter == null){
                    mAuSearchMeAdapter = new AuSearchMeAdapter(mContext , mMechanismAllList);
                    searchChildPageLv.setAdapter(mAuSearchMeAdapter);
                }else{
                    mAuSearchMeAdapter.notifyDataSetChanged();
                }
            }else{
                if (page > 1) page -= 1;
                ToastUtils.show(mContext , "暂无更多数据" , 1000);
            }
            // 隐藏进度条
            flProgressbar.setVisibility(View.GONE);
            searchChildPageSwipe.setRefreshing(false);
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Network errors show a toast for every request code, undo a load-more page step, and
        // hide the progress bar and refresh indicator.
        if (page > 1) page -= 1;
        // The rows already shown stay as they are; only the page number and the indicators change.
        ToastUtils.show(mContext , "网络错误" , 1000);
        flProgressbar.setVisibility(View.GONE);
        searchChildPageSwipe.setRefreshing(false);
    }

    @Override
    public void onLoad() {
        // Advances the page before fetching so the request asks for the next page; the callbacks
        // roll it back if that page fails. setLoading(false) is called right after the request is
        // sent, before any response arrives.
        switch (mResourceType){
            case "21":
                page += 1;
                getAuSearchAuctionGoodData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "27":
                page += 1;
                getAuSearchZhuanChangData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "11":
                page += 1;
                getAuSearchAuctionData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "29":
                page += 1;
                getAuSearchMechanismData();
                searchChildPageSwipe.setLoading(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next successful response clear the accumulated list before
        // adding rows. Until that response arrives, the old rows stay visible.
        switch (mResourceType){
            case "21":
                page = 1;
                getAuSearchAuctionGoodData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "27":
                page = 1;
                getAuSearchZhuanChangData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "11":
                page = 1;
                getAuSearchAuctionData();
                searchChildPageSwipe.setLoading(false);
                break;
            case "29":
                page = 1;
                getAuSearchMechanismData();
                searchChildPageSwipe.setLoading(false);
                break;
        }
    }
}
