/*
 * Shows one cooperating institution's details in a list header above a paged list of discover
 * items. onCreate wires the views and sends two requests. The shared success callback fills the
 * header (icon, name, subscriber count, intro, subscription icon) and appends each list page to
 * mAllList, which backs the adapter. Pull-to-refresh resets paging to page 1, and scrolling to the
 * end loads the next page. Tapping a row opens DiscoverDetailActivity and remembers that row, so
 * that onResume can re-read its browse and like counts and patch it in place. The header icon
 * subscribes or unsubscribes, or opens the login dialog when no user id is set.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.DiscoverMechanismListAdapter;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CooperationMechanismBean;
import com.calvebex.artexhibition.bean.DiscoverList;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.ResourceCountData;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发现-合作机构详情页面
 */
public class DiscoverMechanismActivity extends BaseActivity implements OkCallback,RefreshLayout.OnLoadListener,SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private TextView mContentTv;
    private TextView detailCnNameTv;
    private TextView detailStarTv;
    private CircleImageView detailIconCiv;
    private ImageView mDetailSubscriptionIv;
    private TextView mCommonTv;
    private ImageView mBackIv;
    private ImageView mShareIv;
    private FrameLayout mFlProgressbar;
    private RefreshLayout mDetailSwipe;
    private ListView mDiscoverMechanismListLv;
    /**
     * Institution id from the "infoResourceId" extra; it is the only input to the detail request.
     */
    private String mInfoResourceId;
    /**
     * 1-based page number sent with each list request; a successful page 1 replaces mAllList, and
     * later pages append to it.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int rows = 10;
    private String mDiscoverType;
    private DiscoverMechanismListAdapter mDiscoverMechanismListAdapter;
    /**
     * Holds only the most recently received page; mAllList accumulates all pages and is the list
     * the adapter shows.
     */
    private List<DiscoverList.ResultBean.ListBean> mList;
    /**
     * resourceId and type stay null until the detail response arrives; share, subscribe and the
     * login record all use them.
     */
    private String resourceId;
    private String type;
    /**
     * onClick and the icon choice compare only against "0"; any other value is treated as
     * subscribed.
     */
    private String subscribeState;
    /**
     * Read once from the detail response, then adjusted by one on each successful subscribe or
     * unsubscribe instead of being re-fetched.
     */
    private int subscribeCount;
    /**
     * itemType, itemResourceId and currentPosition describe the last tapped row; isSelect marks
     * that a refresh of it is pending.
     */
    private String itemType;
    private String itemResourceId;
    private boolean isSelect;
    private int currentPosition;
    private List<DiscoverList.ResultBean.ListBean> mAllList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up views in it.
        setContentView(R.layout.activity_discover_mechanism);
        // Views are bound before the requests are sent, since both response callbacks write into
        // them.
        init();
        mInfoResourceId = getIntent().getStringExtra("infoResourceId");
        mDiscoverType = getIntent().getStringExtra("discoverType");
        // The detail request and the list request run in parallel and share one callback, told
        // apart by request code (COOPERATION_MECHANISM and DISCOVER_CHILD). Whichever answers
        // first hides the progress bar.
        getMechanismData();
        getListData();
    }

    private void getMechanismData() {
        /**
         * 获取单个合作机构的信息数据
         */
        Map mechanismDetailMap = RequestMapUtils.getCooperationMechanismDetailDataMap(mInfoResourceId);
        OkLoader.getData(this, "https://api.gallery.example/api/getInfoResourceDetail",
                mechanismDetailMap, Constans.COOPERATION_MECHANISM,
                this, CooperationMechanismBean.class);
    }

    private void init() {
        //初始化标题栏
        mCommonTv = (TextView) findViewById(R.id.commontitle_tv);
        mBackIv = (ImageView) findViewById(R.id.commontitle_back_iv);
        mShareIv = (ImageView) findViewById(R.id.commontitle_share_iv);
        mFlProgressbar = (FrameLayout) findViewById(R.id.fl_progressbar);
        mDetailSwipe = (RefreshLayout) findViewById(R.id.detail_swipe);
        mDiscoverMechanismListLv = (ListView) findViewById(R.id.discover_mechanism_list_lv);
        // The overlay stays visible until the first response, success or error, hides it.
        mFlProgressbar.setVisibility(View.VISIBLE);
        mDetailSwipe.setColorSchemeResources(R.color.mainColor);
        mDetailSwipe.setOnLoadListener(this);
        mDetailSwipe.setOnRefreshListener(this);
        // The header is inflated with no parent and added to the list, so every data row sits one
        // position below its index in mAllList.
        View headView = View.inflate(this, R.layout.mechanism_detail_header, null);
        mContentTv = (TextView) headView.findViewById(R.id.detail_content_tv);
        detailIconCiv = (CircleImageView) headView.findViewById(R.id.detail_icon_civ);
        detailCnNameTv = (TextView) headView.findViewById(R.id.detail_cn_name_tv);
        detailStarTv = (TextView) headView.findViewById(R.id.detail_star_tv);
        mDetailSubscriptionIv = (ImageView) headView.findViewById(R.id.detail_subscription_iv);
        mDetailSubscriptionIv.setOnClickListener(this);
        mBackIv.setOnClickListener(this);
        mShareIv.setOnClickListener(this);
        // The header is added here, before the response callbacks set any adapter.
        mDiscoverMechanismListLv.addHeaderView(headView);
        // 位置0是头部视图,不响应点击
        mDiscoverMechanismListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    return;
                }
                // The item is read through the ListView rather than mAllList, so the header offset
                // is handled by the list.
                DiscoverList.ResultBean.ListBean listBean = (DiscoverList.ResultBean.ListBean) mDiscoverMechanismListLv.getItemAtPosition(position);
                Intent intent = new Intent(DiscoverMechanismActivity.this, DiscoverDetailActivity.class);
                intent.putExtra("discoverType", mDiscoverType);
                intent.putExtra("id", listBean.getResourceId());
                intent.putExtra("type", listBean.getType());
                // Converts the list position to an mAllList index, for example a tap on position 3
                // gives index 2.
                currentPosition = position - 1;
                // Tells onResume to refresh this row once the detail screen returns.
                isSelect = true;
                itemType = listBean.getType();
                itemResourceId = listBean.getResourceId();
                startActivity(intent);
            }
        });
    }

    private void getListData() {
        /**
         * 根据类型请求发现列表
         */
        Map displayListMap = RequestMapUtils.getDiscoverListsMap(page, rows, mDiscoverType);
        OkLoader.getData(this, "https://api.gallery.example/api/getDiscoverList",
                displayListMap, Constans.DISCOVER_CHILD,
                this, DiscoverList.class);
    }

    @Override
    public void onLoad() {
        // The page is advanced before the request is sent. The load indicator is cleared when the
        // response arrives.
        page++;
        getListData();
    }

    @Override
    public void onRefresh() {
        // Old rows stay visible until the page-1 response arrives with code "0", because the list
        // is cleared only there.
        page = 1;
        getListData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commontitle_back_iv: {
                finish();
                break;
            }
            case R.id.commontitle_share_iv: {
                getShareData();
                break;
            }
            case R.id.detail_subscription_iv: {
                // An empty AppInfo.userid is treated as not logged in.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    // resourceId and type are set only by the detail response; before it nothing
                    // is recorded.
                    if (!TextUtils.isEmpty(resourceId) && !TextUtils.isEmpty(type)) {
                        // Both ids are parsed as integers before being stored in AppInfo, ahead of
                        // the login dialog.
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                    }
                    LoginDialogUtils.getLoginDialog(DiscoverMechanismActivity.this);
                } else {
                    // "0" means not yet subscribed, so it sends a subscribe request; any other
                    // state sends unsubscribe.
                    if ("0".equals(subscribeState)) {
                        getSubscribe();
                    } else {
                        getUnSubscribe();
                    }

                }
                break;
            }

        }
    }

    private void getShareData() {
        // Shares using the resourceId and type taken from the detail response.
        ASCommonRequestUtils.getInstance().doShare(this, resourceId, type);
    }

    /**
     * 设置取消订阅服务
     */
    private void getUnSubscribe() {
        // The UI changes only on success. onError is empty, so a failed call leaves the count,
        // icon and state as they were.
        ASCommonRequestUtils.getInstance().doSubscribeAddType("https://api.gallery.example/api/unSubscribe",
                resourceId, type, new CommRequestCallback() {
                    @Override
                    public void onSuccess() {
                        // A local decrement, for example 12 becomes 11, matching the server change
                        // without re-reading the count.
                        subscribeCount--;
                        detailStarTv.setText("" + subscribeCount);
                        // This is the same icon that onGetResponseSuccesso shows for state "0".
                        mDetailSubscriptionIv.setImageResource(R.mipmap.museum_on_green);
                        //0:未关注,1:已关注
                        subscribeState = "0";
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * 设置订阅服务
     */
    private void getSubscribe() {
        // Mirrors getUnSubscribe: on success it raises the count by one, shows the subscribed icon
        // and sets the state to "1"; errors are ignored.
        ASCommonRequestUtils.getInstance().doSubscribeAddType("https://api.gallery.example/api/subscribe",
                resourceId, type, new CommRequestCallback() {
                    @Override
                    public void onSuccess() {
                        subscribeCount++;
                        detailStarTv.setText("" + subscribeCount);
                        mDetailSubscriptionIv.setImageResource(R.mipmap.museum_off_green);
                        //0:未关注,1:已关注
                        subscribeState = "1";
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isSelect is set only by a row tap, so the first onResume after onCreate sends no count
        // request.
        if (isSelect) {
            updataDiscoverData();
            isSelect = false;
        }
    }

    /***
     * 刷新列表中的浏览数和点赞数数据
     */
    public void updataDiscoverData() {
        getResourceCountData();
    }

    private void getResourceCountData() {
        // Asks for fresh counts for the last tapped row, using the id and type saved in the click
        // handler.
        ASCommonRequestUtils.getInstance().getResourceCountData(itemResourceId, itemType, new ASCommonRequestUtils.ResourceDataCallback() {
            @Override
            public void onResourceDataSuccess(NewArtResponse<ResourceCountData> newArtResponse) {
                ResourceCountData resoureceData = newArtResponse.result;

                // The four counters are written into the element that the adapter already
                // displays, so one notify repaints the row.
                mAllList.get(currentPosition).setBrowseCount(resoureceData.getBrowseCount());
                mAllList.get(currentPosition).setBrowseState(resoureceData.getBrowseState());
                mAllList.get(currentPosition).setLoveCount(resoureceData.getLoveCount());
                mAllList.get(currentPosition).setLoveState(resoureceData.getLoveState());
                // When no list page has arrived yet there is no adapter, so one is created here
                // over mAllList with the application context.
                if (mDiscoverMechanismListAdapter == null) {
                    {
                        mDiscoverMechanismListAdapter = new DiscoverMechanismListAdapter(getApplicationContext(), mAllList);
                        mDiscoverMechanismListLv.setAdapter(mDiscoverMechanismListAdapter);
                    }
                } else {
                    mDiscoverMechanismListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResourceDataError() {

            }
        });

    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        /**
         * 成功的回调函数
         */
        if (requestCode == Constans.COOPERATION_MECHANISM && response instanceof CooperationMechanismBean) {
            CooperationMechanismBean mCooperationMechanismDetailBean = (CooperationMechanismBean) response;
            Glide.with(Application.getInstance())
                    .load(mCooperationMechanismDetailBean.getResult().getPicUrl())
                    .error(R.mipmap.bannar_bg)
                    .centerCrop()
                    .into(detailIconCiv);
            detailCnNameTv.setText(mCooperationMechanismDetailBean.getResult().getInfoResourceName());
            // The count arrives as a string and is parsed into an int so that subscribe and
            // unsubscribe can adjust it.
            subscribeCount = Integer.parseInt(mCooperationMechanismDetailBean.getResult().getSubscribeCount());
            detailStarTv.setText("" + subscribeCount);
            mContentTv.setText(mCooperationMechanismDetailBean.getResult().getIntro());
            mCommonTv.setText(mCooperationMechanismDetailBean.getResult().getInfoResourceName());
            subscribeState = mCooperationMechanismDetailBean.getResult().getSubscribeState();
            // The icon shows museum_on_green for state "0" and museum_off_green for any other
            // state.
            mDetailSubscriptionIv.setImageResource("0".equals(subscribeState) ? R.mipmap.museum_on_green : R.mipmap.museum_off_green);
            resourceId = mCooperationMechanismDetailBean.getResult().getResourceId();
            type = mCooperationMechanismDetailBean.getResult().getType();
        }
        /**
         * 发现列表数据
         */
        if (requestCode == Constans.DISCOVER_CHILD && response instanceof DiscoverList) {
            DiscoverList discoverExhibitionList = (DiscoverList) response;
            // The server signals success with code "0"; any other code shows the no-more-data
            // toast and leaves the list unchanged.
            if (discoverExhibitionList.getCode().equals("0")) {
                // Page 1 comes from the first load or a refresh, so the old rows are dropped
                // before the new ones are added.
                if (page == 1) {
                    mAllList.clear();
                }
                mList = discoverExhibitionList.getResult().getList();
                mAllList.addAll(mList);
                if (mDiscoverMechanismListAdapter == null) {
                    mDiscoverMechanismListAdapter = new DiscoverMechanismListAdapter(this, mAllList);
                    mDiscoverMechanismListLv.setAdapter(mDiscoverMechanismListAdapter);
                } else {
                    mDiscoverMechanismListAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(this, "暂无更多数据", 1000);
            }
            // Only list responses end the load-more indicator; the detail response never touches
            // it.
            mDetailSwipe.setLoading(false);
        }
        // Runs after either response, so whichever request answers first hides the overlay and the
        // refresh spinner.
        mFlProgressbar.setVisibility(View.GONE);
        mDetailSwipe.setRefreshing(false);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // A failed list page is stepped back so the next load asks for it again. The progress bar
        // and the refresh spinner are hidden.
        if (requestCode == Constans.DISCOVER_CHILD && page > 1) {
            page--;
            mDetailSwipe.setLoading(false);
        }
        ToastUtils.show(this, "网络错误", 1000);
        mFlProgressbar.setVisibility(View.GONE);
        mDetailSwipe.setRefreshing(false);
    }
}
