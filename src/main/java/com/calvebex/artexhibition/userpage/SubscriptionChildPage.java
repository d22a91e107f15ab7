/*
 * Shows one tab of the user's subscriptions as a ListView that can be pulled to refresh and loads
 * one page at a time. The constructor maps the tab string to a page type, which is also the
 * request's type parameter, and then looks up the views by id. initData fetches exhibitions for
 * "10" and discover items for "12" from the subscription list service, while "11" only shows a
 * notice. Each successful response appends its page to an accumulated list shown by one adapter,
 * and a tap opens ScanResultActivity on a URL built for the tapped item. Load-more, refresh and
 * the callbacks share page and isRefresh, and a failed load-more steps page back.
 */
package com.calvebex.artexhibition.userpage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.adapter.MySubscriptionDiscoverAdapter;
import com.calvebex.artexhibition.adapter.MySubscriptionExhibitionAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.MySubscriptionDiscoverBean;
import com.calvebex.artexhibition.bean.MySubscriptionExhibitionBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubscriptionChildPage implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    private RefreshLayout userPageSubscriptionSwipe;
    private FrameLayout flProgressbar;
    private ListView userPageSubscriptionLv;
    private View mView;
    private Context mContext;
    /**
     * Set after a successful first load of that list, so that initData does not fetch it again.
     */
    private boolean mExhibitionIsLoad;
    private boolean mDiscoverIsLoad;
    private boolean mAuctionIsLoad;
    private List<MySubscriptionExhibitionBean.ResultBean.ListBean> mExhibitionList;
    private List<MySubscriptionDiscoverBean.ResultBean.ListBean> mDiscoverList;
    private MySubscriptionExhibitionAdapter mMySubscriptionExhibitionAdapter;
    private MySubscriptionDiscoverAdapter mMySubscriptionDiscoverAdapter;
    private int page = 1;
    private int rows = 10;
    /**
     * Page type "10", "11" or "12", mapped from the constructor's "0", "1" or "2". It selects the
     * request type, the click handling and the callback branch.
     */
    private String pageType;
    private List<MySubscriptionExhibitionBean.ResultBean.ListBean> mExhibitionAllList = new ArrayList<>();
    private List<MySubscriptionDiscoverBean.ResultBean.ListBean> mDiscoverAllList = new ArrayList<>();
    /**
     * True from onRefresh until a response or an error. It blocks onLoad and tells the error
     * handler not to step page back.
     */
    private boolean isRefresh = false;

    public SubscriptionChildPage(Context context, String type) {
        this.mContext = context;
        // A type other than "0", "1" or "2" leaves pageType null.
        switch (type) {
            case "0":
                pageType = "10";
                break;
            case "1":
                pageType = "11";
                break;
            case "2":
                pageType = "12";
                break;
        }
        initView();
    }

    private View initView() {
        mView = View.inflate(mContext, R.layout.user_page_subscription, null);
        userPageSubscriptionSwipe = (RefreshLayout) mView.findViewById(R.id.user_page_subscription_swipe);
        flProgressbar = (FrameLayout) mView.findViewById(R.id.fl_progressbar);
        userPageSubscriptionLv = (ListView) mView.findViewById(R.id.user_page_subscription_lv);
        flProgressbar.setVisibility(View.VISIBLE);
        userPageSubscriptionSwipe.setColorSchemeResources(R.color.mainColor);
        userPageSubscriptionSwipe.setOnLoadListener(this);
        userPageSubscriptionSwipe.setOnRefreshListener(this);

        userPageSubscriptionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only "10" and "12" open a detail screen, and each reads its own tab's
                // accumulated list at the tapped position.
                switch (pageType) {
                    case "10":
                        MySubscriptionExhibitionBean.ResultBean.ListBean bean = mExhibitionAllList.get(position);
                        Intent intent = new Intent(mContext, ScanResultActivity.class);
                        String infoResourceUrl = AppInfo.infoResourceUrl;
                        // With no template known, the activity is started without a url extra.
                        if (infoResourceUrl != null) {
                            // Every bracketed segment of the template is replaced with the item's
                            // resource id. For example, a template ending in ?id=[id], with id 42
                            // and user 7, becomes ?id=42&plat=android&userId=7.
                            String url = infoResourceUrl.replaceAll("\\[[^]]*\\]", bean.getInfoResourceId());
                            String urls = url + "&plat=android";
                            // The user id is appended only when one is set, so signed-out users
                            // get just the platform parameter.
                            if (TextUtils.isEmpty(AppInfo.userid)) {
                                intent.putExtra("url", urls);
                            } else {
                                intent.putExtra("url", urls + "&userId=" + AppInfo.userid);
                            }
                        }
                        mContext.startActivity(intent);
                        break;
                    case "12":
                        MySubscriptionDiscoverBean.ResultBean.ListBean bean1 = mDiscoverAllList.get(position);
                        Intent intent1 = new Intent(mContext, ScanResultActivity.class);
                        String infoResourceUrl1 = AppInfo.infoResourceUrl;
                        if (infoResourceUrl1 != null) {
                            String url = infoResourceUrl1.replaceAll("\\[[^]]*\\]", bean1.getInfoResourceId());
                            String urls = url + "&plat=android";
                            if (TextUtils.isEmpty(AppInfo.userid)) {
                                intent1.putExtra("url", urls);
                            } else {
                                intent1.putExtra("url", urls + "&userId=" + AppInfo.userid);
                            }
                        }
                        mContext.startActivity(intent1);
                        break;
                    case "11":
                        break;
                }
            }
        });
        return mView;
    }

    public View getRootView() {
        return mView;
    }


    /**
     * Issues the first request for the tab. The load flags stop repeat calls from refetching a
     * list that has already loaded.
     */
    public void initData() {
        switch (pageType) {
            case "10":
                if (!mExhibitionIsLoad) getExhibitionData();
                break;
            case "11":
                if (!mAuctionIsLoad) getAuctionData();
                break;
            case "12":
                if (!mDiscoverIsLoad) getDiscoverData();
                break;
        }
    }

    private void getDiscoverData() {
        Map<String, Object> map = RequestMapUtils.getMySubcriptionDataMap(page, rows, pageType);
        // Constans.MY_SUBSCRIPTION_DISCOVER selects the discover branch in onGetResponseSuccesso, and
        // MY_SUBSCRIPTION_EXHIBITION the exhibition branch.
        OkLoader.getData(this, "https://api.gallery.example/api/subscribeInfoResourceList", map, Constans.MY_SUBSCRIPTION_DISCOVER, this, MySubscriptionDiscoverBean.class);
    }


    /**
     * Tab "11" sends no request. It only hides the spinner and shows a notice, so no callback
     * follows.
     */
    private void getAuctionData() {
        flProgressbar.setVisibility(View.GONE);
    	ToastUtils.show(mContext, "暂无更多数据", 1000);
    }

    private void getExhibitionData() {
        // Uses the current page, rows and pageType, so callers must set page first.
        Map<String, Object> map = RequestMapUtils.getMySubcriptionDataMap(page, rows, pageType);
        OkLoader.getData(this, "https://api.gallery.example/api/subscribeInfoResourceList", map, Constans.MY_SUBSCRIPTION_EXHIBITION, this, MySubscriptionExhibitionBean.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse bean) {
        if (requestCode == Constans.MY_SUBSCRIPTION_EXHIBITION && bean instanceof MySubscriptionExhibitionBean) {
            MySubscriptionExhibitionBean response = (MySubscriptionExhibitionBean) bean;
            if (response.getCode().equals("0")) {
            	// Page 1 means a first load or a refresh, so the accumulated rows are dropped
            	// before the new page is appended. For example, pages 1 and 2 of 10 rows give 20,
            	// and a refresh brings the list back to 10.
            	if (page == 1)
                    mExhibitionAllList.clear();
                mExhibitionList = response.getResult().getList();
                mExhibitionAllList.addAll(mExhibitionList);
                // The adapter wraps the accumulated list, so it is built once and later pages only
                // notify it.
                if (mMySubscriptionExhibitionAdapter == null) {
                    mMySubscriptionExhibitionAdapter = new MySubscriptionExhibitionAdapter(mContext, mExhibitionAllList);
                    userPageSubscriptionLv.setAdapter(mMySubscriptionExhibitionAdapter);
                } else {
                    mMySubscriptionExhibitionAdapter.notifyDataSetChanged();
                }
                userPageSubscriptionSwipe.setRefreshing(false);
                // Marks the list as loaded so that initData skips it on later calls.
                mExhibitionIsLoad = true;
            }else{
                ToastUtils.show(mContext,response.getMsg(),1000);
                flProgressbar.setVisibility(View.GONE);
                userPageSubscriptionSwipe.setRefreshing(false);
            }
        }

        if (requestCode == Constans.MY_SUBSCRIPTION_DISCOVER && bean instanceof MySubscriptionDiscoverBean) {
            MySubscriptionDiscoverBean mySubscriptionDiscoverBean = (MySubscriptionDiscoverBean) bean;
            if (mySubscriptionDiscoverBean.getCode().equals("0")) {
                if (page == 1)
                    mDiscoverAllList.clear();
                mDiscoverList = mySubscriptionDiscoverBean.getResult().getList();
                mDiscoverAllList.addAll(mDiscoverList);
                if (mMySubscriptionDiscoverAdapter == null) {
                    mMySubscriptionDiscoverAdapter = new MySubscriptionDiscoverAdapter(mContext, mDiscoverAllList);
                    userPageSubscriptionLv.setAdapter(mMySubscriptionDiscoverAdapter);
                } else {
                    mMySubscriptionDiscoverAdapter.notifyDataSetChanged();
                }
                userPageSubscriptionSwipe.setRefreshing(false);
                mDiscoverIsLoad = true;
            }else{
                ToastUtils.show(mContext,mySubscriptionDiscoverBean.getMsg(),1000);
                flProgressbar.setVisibility(View.GONE);
                userPageSubscriptionSwipe.setRefreshing(false);
            }
        }
        // Runs for every response, whether or not a branch matched, so the refresh flag and the
        // spinner are always reset.
        isRefresh = false;
        flProgressbar.setVisibility(View.GONE);
    }


    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        ToastUtils.show(mContext, "网络错误", 1000);
        userPageSubscriptionSwipe.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
        // A failed load-more steps page back so that the next onLoad asks for the same page again.
        // For example, if page 2 fails, page returns to 1 and the next scroll asks for 2. A failed
        // refresh leaves page at 1.
        if (!isRefresh && page > 1) page--;
        isRefresh = false;
    }

    @Override
    public void onLoad() {
        // While a refresh is pending the page is not advanced. Tab "11" moves page forward without
        // sending any request.
        if (!isRefresh)
        {
            switch (pageType) {
                case "10":
                    page++;
                    getExhibitionData();
                    break;
                case "11":
                    page++;
                    break;
                case "12":
                    page++;
                    getDiscoverData();
                    break;
            }
        }

        // The load indicator is cleared right after the request is sent, not when the response
        // arrives.
        userPageSubscriptionSwipe.setLoading(false);


    }

    @Override
    public void onRefresh() {
        // isRefresh is set before the request, so onLoad stays blocked until a callback clears it.
        isRefresh = true;
        switch (pageType) {
            case "10":
                page = 1;
                getExhibitionData();
                break;
            case "11":
                page = 1;

                // Tab "11" sends no request, so the refresh indicator is stopped here.
                userPageSubscriptionSwipe.setRefreshing(false);
                break;
            case "12":
                page = 1;
                getDiscoverData();
                break;
        }
    }

}
