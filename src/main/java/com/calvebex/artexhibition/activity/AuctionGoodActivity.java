/*
 * Shows the lots of one auction session in two alternate list views, both backed by the shared
 * mAllList. onCreate reads the session ids from the Intent and requests page 1. getgoodlist sends
 * page, rows, sort and orderBy; its callback passes a result on to onGetResponseSuccesso only if
 * no newer page-1 request has started since. Pull-to-refresh, the three sort headers and load-more
 * each reset or advance page and call getGoodData. Tapping a lot in state "0" opens its detail
 * page and records which item it was, so that onResume can refresh that item's like count and
 * state.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.graphics.Color;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.AuctionGoodAdapter;
import com.calvebex.artexhibition.adapter.AuctionGoodAdapter2;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.AuctionGoodListBean;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.ResourceCountData;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**拍卖专场列表*/
public class AuctionGoodActivity extends BaseActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    @Bind(R.id.commontitle_tv)
    TextView commontitleTv;
    @Bind(R.id.auction_good_back_iv)
    ImageView auctionGoodBackIv;
    @Bind(R.id.auction_good_share_iv)
    ImageView auctionGoodShareIv;
    @Bind(R.id.auction_good_type_iv)
    ImageView auctionGoodTypeIv;
    @Bind(R.id.auction_good_add_tv)
    TextView auctionGoodAddTv;
    @Bind(R.id.auction_good_live_tv)
    TextView auctionGoodLiveTv;
    @Bind(R.id.auction_good_lv)
    ListView auctionGoodLv;
    @Bind(R.id.auction_good_swipe)
    RefreshLayout auctionGoodSwipe;
    @Bind(R.id.auction_good_fl)
    FrameLayout auctionGoodFl;
    @Bind(R.id.auction_good_lv2)
    ListView auctionGoodLv2;
    @Bind(R.id.auction_good_swipe2)
    RefreshLayout auctionGoodSwipe2;
    @Bind(R.id.auction_good_fl2)
    FrameLayout auctionGoodFl2;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.auction_lot_tv)
    TextView auctionLotTv;
    @Bind(R.id.auction_price_tv)
    TextView auctionPriceTv;
    @Bind(R.id.auction_hot_degree_tv)
    TextView auctionHotDegreeTv;
    @Bind(R.id.auction_lot_iv)
    ImageView auctionLotIv;
    @Bind(R.id.auction_price_iv)
    ImageView auctionPriceIv;
    @Bind(R.id.auction_hot_degree_iv)
    ImageView auctionHotDegreeIv;
    //用于传递数据
    private String mAuctionId;
    /**
     * Read from the Intent in onCreate and sent unchanged, together with mAuctionId, with every
     * list request.
     */
    private String mZhuanchangId;
    //专场类型，直播时作为请求参数
    private String mType;
    //让列表刷新的数据
    private List<AuctionGoodListBean.ResultBean.ListBean> mList;
    /**
     * Holds every page received for the current sort. Both adapters are built on this same list
     * object, so it is cleared and appended in place rather than replaced. notifyDataSetChanged on
     * each adapter then redraws them.
     */
    private List<AuctionGoodListBean.ResultBean.ListBean> mAllList = new ArrayList<>();
    private AuctionGoodAdapter mMAdapter;
    private AuctionGoodAdapter2 mAuctionGoodAdapter2;
    /**
     * 1-based page to request. Refresh and sort changes set it back to 1 and onLoad raises it.
     * onGetResponseErroro lowers it again when a request fails while it is above 1.
     */
    private int page = 1;
    // Raised by every page-1 request; responses from an earlier value are ignored.
    private int mListGeneration;
    /**
     * Page size; it starts at 10 and every sort tap sets it to 10 again.
     */
    private int rows = 10;
    //排序类型和排序方式
    private int sort = 1;
    /**
     * Per the comments in getgoodlist, orderBy 1 is ascending and 2 descending, and sort 1 is lot
     * number, 2 price and 3 heat; the defaults give ascending by lot number.
     */
    private int orderBy = 1;
    //标记当前界面的状态,0是正常状态，1是网格状态
    private int type = 0;
    //标注点击拍品类型是直播还是拍卖
    private boolean mIsLive;
    // 判断是不是从拍品详情返回的列表页面
    private boolean isSelect;
    //点击拍品的位置，判断更新哪条数据
    private int currentPosition;
    //浏览页Id
    private String resourceId;
    //点击的拍品的资源Id，返回时刷新其点赞数据
    private String goodResourceId;
    /**
     * Type of the last lot opened, sent with goodResourceId when its counts are fetched on return.
     */
    private String itemType;
    //添加行程、分享需要的参数
    private String companyId;
    /**
     * Taken from the result type of each successful list response; passed to sharing and to
     * AddTripActivity as "type".
     */
    private String addressType;
    //用于判断筛选状态
    private boolean isLotAdd = true;
    /**
     * After any sort tap at most one of these three flags is true: the tapped one is flipped and
     * the other two are cleared. isLotAdd starts true to match the default ascending lot-number
     * sort.
     */
    private boolean isPriceAdd = false;
    private boolean isDegreeAdd = false;

    /**
     * Views must be bound before any field is touched, and the progress overlay stays visible
     * until the first response or error hides it. Both refresh layouts use this activity as their
     * listener, so onRefresh and onLoad cannot tell which one fired; onLoad picks the layout by
     * type. The request is sent last so that it carries the Intent extras read just before.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_good);
        ButterKnife.bind(this);
        flProgressbar.setVisibility(View.VISIBLE);
        //初始化下拉刷新和加载更多
        auctionGoodSwipe.setColorSchemeResources(R.color.mainColor);
        auctionGoodSwipe.setOnLoadListener(this);
        auctionGoodSwipe.setOnRefreshListener(this);
        auctionGoodSwipe2.setColorSchemeResources(R.color.mainColor);
        auctionGoodSwipe2.setOnLoadListener(this);
        auctionGoodSwipe2.setOnRefreshListener(this);
        //直接点击item进入下一页面
        auctionGoodLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, and the same position is stored as
                // currentPosition and later used as an index into mAllList when the like data
                // returns.
                AuctionGoodListBean.ResultBean.ListBean listBean = (AuctionGoodListBean.ResultBean.ListBean) auctionGoodLv.getItemAtPosition(position);
                String auctionId = listBean.getAuctionId();
                String zhuanchangId = listBean.getZhuanchangId();
                String auctionGoodId = listBean.getAuctionGoodId();
                listBean.getType();
                //判断是否可以进入下级页面
                String lotAuctionState = listBean.getLotAuctionState();
                // Only state "0" opens the detail page. "1" through "4" return without doing
                // anything, and any other value falls out of the switch, also doing nothing.
                switch (lotAuctionState) {
                    case "1":
                        return;
                    case "0":
                        Intent intent = new Intent(AuctionGoodActivity.this, AuctionGoodDetailActivity.class);
                        intent.putExtra("auctionId", auctionId);
                        intent.putExtra("zhuanchangId", zhuanchangId);
                        intent.putExtra("auctionGoodId", auctionGoodId);
                        //记下点击的拍品，返回时刷新其数据
                        startActivity(intent);
                        // These values are recorded for onResume, which refreshes this item's like
                        // data once the detail page closes.
                        currentPosition = position;
                        isSelect = true;
                        goodResourceId = listBean.getResourceId();
                        itemType = listBean.getType();
                        return;
                    case "2":
                        return;
                    case "3":
                        return;
                    case "4":
                        return;
                }
            }
        });
        //直接点击item进入下一页面
        auctionGoodLv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same handling as the first list, so both views lead to the same detail page and
                // the same refresh of the opened lot in onResume.
                AuctionGoodListBean.ResultBean.ListBean listBean = (AuctionGoodListBean.ResultBean.ListBean) auctionGoodLv2.getItemAtPosition(position);
                String auctionId = listBean.getAuctionId();
                String zhuanchangId = listBean.getZhuanchangId();
                String auctionGoodId = listBean.getAuctionGoodId();
                listBean.getType();
                //判断是否可以进入下级页面
                String lotAuctionState = listBean.getLotAuctionState();
                switch (lotAuctionState) {
                    case "1":
                        return;
                    case "0":
                        Intent intent = new Intent(AuctionGoodActivity.this, AuctionGoodDetailActivity.class);
                        intent.putExtra("auctionId", auctionId);
                        intent.putExtra("zhuanchangId", zhuanchangId);
                        intent.putExtra("auctionGoodId", auctionGoodId);
                        //记下点击的拍品，返回时刷新其数据
                        startActivity(intent);
                        currentPosition = position;
                        isSelect = true;
                        goodResourceId = listBean.getResourceId();
                        itemType = listBean.getType();
                        return;
                    case "2":
                        return;
                    case "3":
                        return;
                    case "4":
                        return;
                }
            }
        });
        //用于传递数据
        mAuctionId = getIntent().getStringExtra("auctionId");
        mZhuanchangId = getIntent().getStringExtra("zhuanchangId");
        companyId = getIntent().getStringExtra("companyId");
        // Sent as the type parameter only when live is true; it is also parsed as an integer in
        // the add-trip branch before login.
        mType = getIntent().getStringExtra("type");
        // Defaults to false when the extra is absent, in which case every list request omits type.
        mIsLive = getIntent().getBooleanExtra("live", false);
        getGoodData();
    }

    /**
     * The result arrives in onGetResponseSuccesso under request code AUCTION_GOOD_LIST. page, rows,
     * sort and orderBy are passed explicitly and shadow the fields of the same names.
     */
    public void getgoodlist(final int page, final int rows, String auctionId, String zhuanchangId, final int sort, int orderBy, String type) {
        // The keys below are the request's parameter names. userId and ticket are read from
        // AppInfo at send time, so a request made before login carries whatever those hold then.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("rows", rows);
        maps.put("auctionId", auctionId);
        // A null type leaves the key out of the map entirely instead of sending a null value.
        if(type!=null){
            maps.put("type", type);
        }
        maps.put("zhuanchangId", zhuanchangId);
        //排序类型 (1:按拍品号 2:按价格 3:按热度)
        maps.put("sort", sort);
        //排序方式 (1:升序,2:降序)
        maps.put("orderBy", orderBy);
        maps.put("userId", AppInfo.userid);
        maps.put("ticket", AppInfo.ticket);
        // Request code AUCTION_GOOD_LIST must match the check in onGetResponseSuccesso.
        if (page == 1) {
            // Only page-1 requests start a new generation. A refresh or sort change makes any
            // older pending response stale, while load-more requests keep the current generation
            // so their pages still append. Example: a price sort sends page 1 as generation 3,
            // then a heat tap sends generation 4; the late price response, still tagged 3, is
            // dropped.
            mListGeneration++;
        }
        // Captured per request, so the callback compares the generation current at send time with
        // the field's value on arrival.
        final int generation = mListGeneration;
        // The anonymous callback filters by generation and then delegates to this activity's own
        // handlers. AuctionGoodListBean.class is the type that onGetResponseSuccesso then checks
        // for with instanceof.
        OkLoader.getData(this, "https://api.gallery.example/api/getAuctionGoodList", maps, Constans.AUCTION_GOOD_LIST, new OkCallback() {
            @Override
            public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                if (generation == mListGeneration) {
                    AuctionGoodActivity.this.onGetResponseSuccesso(requestCode, response);
                }
            }

            @Override
            public void onGetResponseErroro(int requestCode, Exception error) {
                // A stale failure is dropped as well, so it cannot lower page for a newer request
                // or show the error toast.
                if (generation == mListGeneration) {
                    AuctionGoodActivity.this.onGetResponseErroro(requestCode, error);
                }
            }
        }, AuctionGoodListBean.class);

    }

    //重新拿到数据
    private void getGoodData() {
        // Both branches send the current field values; only a live session adds the type
        // parameter.
        if (mIsLive) {
            getgoodlist(page, rows, mAuctionId, mZhuanchangId, sort, orderBy, mType);
        } else {
            getgoodlist(page, rows, mAuctionId, mZhuanchangId, sort, orderBy, null);
        }
    }

    @OnClick({R.id.auction_good_back_iv, R.id.auction_good_share_iv, R.id.auction_good_live_tv,
            R.id.auction_good_type_iv, R.id.auction_good_add_tv, R.id.auction_lot_tv, R.id.auction_price_tv
            ,R.id.auction_hot_degree_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auction_good_back_iv:
                finish();
                break;
            case R.id.auction_good_share_iv:
                getShareData();
                break;
            case R.id.auction_good_type_iv:
                // type 0 shows the first list and 1 the second. The container not in use is set to
                // GONE, so only one list is visible at a time while both stay bound to mAllList.
                if (type == 0) {
                    type = 1;
                    auctionGoodTypeIv.setImageResource(R.mipmap.qiehuan_black);
                    auctionGoodFl.setVisibility(View.GONE);
                    auctionGoodFl2.setVisibility(View.VISIBLE);
                    // The second adapter is normally created by the first successful response;
                    // this covers a toggle before that, using mAllList in whatever state it is
                    // then.
                    if(mAuctionGoodAdapter2==null){
                    mAuctionGoodAdapter2 = new AuctionGoodAdapter2(this, mAllList);
                    auctionGoodLv2.setAdapter(mAuctionGoodAdapter2);}
                } else {
                    type = 0;
                    auctionGoodTypeIv.setImageResource(R.mipmap.qiehuanxiaotu_black);
                    auctionGoodFl2.setVisibility(View.GONE);
                    auctionGoodFl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.auction_good_add_tv:
                // An empty userid means no logged-in user, so the session's resource id and type
                // are stored in AppInfo before the login dialog opens. parseInt throws if
                // resourceId or mType is null or not numeric, for example before the first
                // response sets resourceId. That exception is caught and ignored, and the dialog
                // still opens.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    //登录前将参数存起来
                    try {
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(mType));
                    } catch (Exception e) {

                    }
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // scheduleState and scheduleId come from the last successful list response;
                    // until one arrives they are null, so the toast is shown instead.
                    if("1".equals(scheduleState)){
                        Intent intent = new Intent(this, AddTripActivity.class);
                        intent.putExtra("scheduleId", scheduleId);
                        intent.putExtra("resourceId", resourceId);//资源Id
                        intent.putExtra("type", addressType);
                        intent.putExtra("infoResourceId", companyId);
                        startActivity(intent);
                    }else {
                        ToastUtils.show(this,"该拍卖无法添加行程",1000);
                    }
                }
                break;
            case R.id.auction_good_live_tv:
                ToastUtils.show(this,"暂不支持",1000);
                break;
            //按拍品号排序
            case R.id.auction_lot_tv:
                // Highlights this header, resets the other two headers and their arrows, then
                // flips its own direction. Both branches restart at page 1, so the response
                // replaces mAllList. Example: on the first tap from the initial state isLotAdd
                // goes from true to false, giving sort 1 with orderBy 2, descending by lot number.
                auctionLotTv.setBackgroundColor(Color.parseColor("#91d3c5"));
                auctionLotTv.setTextColor(Color.parseColor("#ffffffff"));
                auctionPriceTv.setBackgroundColor(Color.parseColor("#ffffffff"));
                auctionPriceTv.setTextColor(Color.parseColor("#000000"));
                auctionPriceIv.setImageResource(R.mipmap.xiangxia);
                auctionHotDegreeTv.setBackgroundColor(Color.parseColor("#ffffffff"));
                auctionHotDegreeTv.setTextColor(Color.parseColor("#000000"));
                auctionHotDegreeIv.setImageResource(R.mipmap.xiangxia);
                isLotAdd = !isLotAdd;
                isPriceAdd=false;
                isDegreeAdd=false;
                if(isLotAdd){
                    auctionLotIv.setImageResource(R.mipmap.baisexiangxia);
                    orderBy = 1;
                    sort = 1;
                    page = 1;
                    rows = 10;
                    getGoodData();
                }else {
                    auctionLotIv.setImageResource(R.mipmap.baisexiangshang);
                    orderBy = 2;
                    sort = 1;
                    page = 1;
                    rows = 10;
                    getGoodData();
                }
                break;
            case R.id.auction_price_tv:
                auctionPriceTv.setBackgroundColor(Color.parseColor("#91d3c5"));
                auctionPriceTv.setTextColor(Color.parseColor("#ffffffff"));
                auctionLotTv.setBackgroundColor(Color.parseColor("#ffffffff"));
                auctionLotTv.setTextColor(Color.parseColor("#000000"));
                auctionLotIv.setImageResource(R.mipmap.xiangxia);
                auctionHotDegreeTv.setBackgroundColor(Color.parseColor("#ffffffff"));
                auctionHotDegreeTv.setTextColor(Color.parseColor("#000000"));
                auctionHotDegreeIv.setImageResource(R.mipmap.xiangxia);
                // isPriceAdd is cleared whenever another header is tapped. The first tap on price
                // therefore always makes it true and sorts ascending (sort 2, orderBy 1); a second
                // tap in a row gives descending.
                isPriceAdd = !isPriceAdd;
                isLotAdd=false;
                isDegreeAdd=false;
                if(isPriceAdd){
                    auctionPriceIv.setImageResource(R.mipmap.baisexiangxia);
                    orderBy = 1;
                    sort = 2;
                    page = 1;
                    rows = 10;
                    getGoodData();
                }else {
                    auctionPriceIv.setImageResource(R.mipmap.baisexiangshang);
                    orderBy = 2;
                    sort = 2;
                    page = 1;
                    rows = 10;
                    getGoodData();
                }
                break;
            case R.id.auction_hot_degree_tv:
                auctionHotDegreeTv.setBackgroundColor(Color.parseColor("#91d3c5"));
                auctionHotDegreeTv.setTextColor(Color.parseColor("#ffffffff"));
                auctionLotTv.setBackgroundColor(Color.parseColor("#ffffffff"));
                auctionLotTv.setTextColor(Color.parseColor("#000000"));
                auctionLotIv.setImageResource(R.mipmap.xiangxia);
                auctionPriceTv.setBackgroundColor(Color.parseColor("#ffffffff"));
                auctionPriceTv.setTextColor(Color.parseColor("#000000"));
                auctionPriceIv.setImageResource(R.mipmap.xiangxia);
                // Works like the price header: the first tap sorts ascending by heat (sort 3,
                // orderBy 1) and a repeat tap switches to descending.
                isDegreeAdd = !isDegreeAdd;
                isLotAdd=false;
                isPriceAdd=false;
                if(isDegreeAdd){
                    auctionHotDegreeIv.setImageResource(R.mipmap.baisexiangxia);
                    orderBy = 1;
                    sort = 3;
                    page = 1;
                    rows = 10;
                    getGoodData();
                }else {
                    auctionHotDegreeIv.setImageResource(R.mipmap.baisexiangshang);
                    orderBy = 2;
                    sort = 3;
                    page = 1;
                    rows = 10;
                    getGoodData();
                }
                break;
        }
    }

    private void getShareData() {
        // resourceId and addressType come from the latest successful list response and are null
        // before one arrives.
        ASCommonRequestUtils.getInstance().doShare(AuctionGoodActivity.this, resourceId, addressType);
    }

    //最新状态
    private String scheduleState;
    private String scheduleId;
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.AUCTION_GOOD_LIST && response instanceof AuctionGoodListBean) {
            AuctionGoodListBean auctionGoodListBean = (AuctionGoodListBean) response;
            if (auctionGoodListBean.getCode().equals("0")) {
                 // These session-level values are overwritten by every successful page; add-trip
                 // and sharing read them later.
                 scheduleState = auctionGoodListBean.getResult().getScheduleState();
                scheduleId = auctionGoodListBean.getResult().getScheduleId();
                 addressType= auctionGoodListBean.getResult().getType();
                resourceId = auctionGoodListBean.getResult().getResourceId();
                // Reads the page field, not the page the request was sent with: page 1 replaces
                // the list, and later pages append to it.
                if (page == 1) {
                    mAllList.clear();
                }
                // mList holds only this page, while mAllList, which both views display, collects
                // all pages.
                mList = auctionGoodListBean.getResult().getList();
                mAllList.addAll(mList);
                // Each adapter is created once, on mAllList, and after that is only notified of
                // changes.
                if (mMAdapter == null) {
                    mMAdapter = new AuctionGoodAdapter(this, mAllList);
                    auctionGoodLv.setAdapter(mMAdapter);
                } else {
                    mMAdapter.notifyDataSetChanged();
                }
                if (mAuctionGoodAdapter2==null){
                    mAuctionGoodAdapter2 = new AuctionGoodAdapter2(this,mAllList);
                    auctionGoodLv2.setAdapter(mAuctionGoodAdapter2);
                }else {
                    mAuctionGoodAdapter2.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(this, "暂无更多数据", 1000);
            }
            flProgressbar.setVisibility(View.GONE);
        }
        auctionGoodSwipe.setRefreshing(false);
        auctionGoodSwipe2.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Undoes the increment made by onLoad so the next load-more asks for the same page again.
        // Example: a failed request for page 3 sets page to 2, and the next onLoad requests 3 once
        // more. A failed page-1 request leaves page at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.show(this, "网络错误", 1000);
        auctionGoodSwipe.setRefreshing(false);
        auctionGoodSwipe2.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onLoad() {
        // page is advanced before the request is sent, and setLoading(false) runs as soon as it is
        // sent, not when the response arrives.
        page++;
        getGoodData();
        // Both layouts call this method, so type decides which one has its loading state cleared:
        // 0 the first list, 1 the second.
        if (type == 0) {
            auctionGoodSwipe.setLoading(false);
        } else {
            auctionGoodSwipe2.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        // Sends a page-1 request, which starts a new generation and so discards any pending
        // load-more response; the spinner stops in either callback.
        page = 1;
        getGoodData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //点击拍品进入后，从详情页返回进来，更新数据
        if (isSelect) {
            updataAuctionGoodData();
            isSelect = false;
        }
    }

    /**
     * 从拍品详情返回时，更新所点击拍品的点赞数据
     */
    public void updataAuctionGoodData() {
        getResourceCountData();
    }

    private void getResourceCountData() {
        // On success, writes the fetched like count and state into the lot at currentPosition in
        // mAllList, then redraws both views; the error callback does nothing.
        ASCommonRequestUtils.getInstance().getResourceCountData(goodResourceId, itemType, new ASCommonRequestUtils.ResourceDataCallback() {
            @Override
            public void onResourceDataSuccess(NewArtResponse<ResourceCountData> resourceCountDataNewArtResponse) {
                ResourceCountData resoureceData = resourceCountDataNewArtResponse.result;
                mAllList.get(currentPosition).setLoveCount(resoureceData.getLoveCount());
                mAllList.get(currentPosition).setLoveState(resoureceData.getLoveState());
                mAuctionGoodAdapter2.notifyDataSetChanged();
                mMAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResourceDataError() {

            }
        });
    }

}
