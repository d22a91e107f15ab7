/*
 * Builds a company screen: a header filled from one detail request, a paged list of that company's
 * auctions below it, and share and subscribe actions. onCreate attaches the header, wires the
 * click handlers and sends both first requests; replies return through onGetResponseSuccesso and
 * onGetResponseErroro and are told apart by request code. The list side shares page, mAllList,
 * mMechanismAdapter and mListLoading: getListData raises the flag, a list reply or list error
 * lowers it, and onLoad and onRefresh do nothing while it is up. subscribeState picks between the
 * subscribe and unsubscribe calls, whose success callbacks update the count, icon and state
 * together.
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
import com.calvebex.artexhibition.adapter.MechanismAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.AuctionMechanismDetailbean;
import com.calvebex.artexhibition.bean.MechanismListBean;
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
 * Shows an auction company's header plus a paged list of its auctions. Two requests feed it:
 * AUCTION_MECHANISM_DETAIL for the company detail and MECHANISM_LIST for the list pages.
 */
public class AuctionMechanismDetailActivity extends BaseActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OkCallback {


    private RefreshLayout detailSwipe;
    private ListView mAucitionMechanismListLv;
    /**
     * Latest company detail reply. Only initView reads it, and only after the detail handler has
     * assigned it.
     */
    private AuctionMechanismDetailbean mBean;
    private CircleImageView detailIconCiv;
    private TextView detailCnNameTv;
    private TextView detailStarTv;
    private ImageView detailSubscriptionIv;
    /**
     * Company id from the launch intent, possibly null; both request maps are built from it.
     */
    private String mId;
    //页数
    private int page = 1, rows = 10;
    /**
     * mList holds only the latest page, while mAllList gathers every page shown and is the list
     * given to the adapter.
     */
    private List<MechanismListBean.ResultBean.ListBean> mList, mAllList = new ArrayList<>();
    private MechanismAdapter mMechanismAdapter;
    private TextView mContentTv;
    private FrameLayout mProgressbar;
    private TextView mCommontitleTv;
    private ImageView mBackIv;
    private ImageView mShareIv;
    private String companyId;
    /**
     * Parsed from the detail reply in initView, then moved by one on each successful subscribe or
     * unsubscribe without reading the server count again.
     */
    private int subscribeCount;
    /**
     * "0" means a tap subscribes and the icon is museum_on_green. Any other value, including null
     * before the detail reply arrives, makes a tap unsubscribe.
     */
    private String subscribeState;
    private String type;
    private String resourceId;
    /**
     * True from getListData until that request's list reply or list error, so onLoad and onRefresh
     * never start a second list request while one is pending.
     */
    private boolean mListLoading;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_mechanism_detail);
        // May be null if the launcher left it out; it is passed into the request maps as is.
        mId = getIntent().getStringExtra("id");
        mProgressbar = (FrameLayout) findViewById(R.id.fl_progressbar);
        // Stays visible until the first reply of either request, success or error, hides it.
        mProgressbar.setVisibility(View.VISIBLE);
        detailSwipe = (RefreshLayout) findViewById(R.id.detail_swipe);
        mAucitionMechanismListLv = (ListView) findViewById(R.id.aucition_mechanism_list_lv);
        mCommontitleTv = (TextView) findViewById(R.id.commontitle_tv);
        mBackIv = (ImageView) findViewById(R.id.commontitle_search_iv);
        mShareIv = (ImageView) findViewById(R.id.commontitle_scan_iv);
        detailSwipe.setColorSchemeResources(R.color.mainColor);
        //监听
        detailSwipe.setOnLoadListener(this);
        detailSwipe.setOnRefreshListener(this);


        // The header is inflated without a parent and added before any adapter is set; the adapter
        // is only attached later, in the MECHANISM_LIST response.
        View header = View.inflate(this, R.layout.mechanism_detail_header, null);
        mContentTv = ((TextView) header.findViewById(R.id.detail_content_tv));
        detailIconCiv = ((CircleImageView) header.findViewById(R.id.detail_icon_civ));
        detailCnNameTv = ((TextView) header.findViewById(R.id.detail_cn_name_tv));
        detailStarTv = ((TextView) header.findViewById(R.id.detail_star_tv));
        detailSubscriptionIv = ((ImageView) header.findViewById(R.id.detail_subscription_iv));
        // With a header added, ListView positions shift by one: position 0 is the header and
        // position n is the row at index n-1 of mAllList.
        mAucitionMechanismListLv.addHeaderView(header);
        mBackIv.setOnClickListener(this);
        mShareIv.setOnClickListener(this);
        // The subscribe icon sits in the header, so its taps reach onClick and not the item click
        // listener.
        detailSubscriptionIv.setOnClickListener(this);

        mAucitionMechanismListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //位置0是头部
                if (position != 0) {
                    // getItemAtPosition goes through the ListView's header-wrapping adapter, so it
                    // returns the list row for this position.
                    MechanismListBean.ResultBean.ListBean listBean = (MechanismListBean.ResultBean.ListBean) mAucitionMechanismListLv.getItemAtPosition(position);
                    String auctionName = listBean.getAuctionName();
                    String auctionId = listBean.getAuctionId();
                    // No live extra is sent, so AuctionListActivity takes its non-live request for
                    // this auction id.
                    Intent intent = new Intent(AuctionMechanismDetailActivity.this, AuctionListActivity.class);
                    intent.putExtra("id",auctionId);
                    intent.putExtra("companyId",companyId);
                    intent.putExtra("auctionName",auctionName);
                    startActivity(intent);
                }
            }
        });
        // Both requests start together. companyId, type and resourceId stay null until the
        // AUCTION_MECHANISM_DETAIL response arrives, so earlier item clicks, shares or subscribes
        // pass null.
        getAuctionCompanyDetail();
        getListData();
    }

    /**
     * Its reply is only accepted when both the AUCTION_MECHANISM_DETAIL code and the
     * AuctionMechanismDetailbean type match in onGetResponseSuccesso.
     */
    private void getAuctionCompanyDetail() {
        //获取请求参数
        Map<String, Object> auctionMechanismDetailDataMap = RequestMapUtils.getAuctionMechanismDetailData(mId);
        OkLoader.getData(this, "https://api.auction-house.example/api/getAuctionCompanyDetail", auctionMechanismDetailDataMap, Constans.AUCTION_MECHANISM_DETAIL, this, AuctionMechanismDetailbean.class);
    }


    /**
     * page is read when the map is built, so callers set it first. The flag is raised here, before
     * sending, so it covers every caller, onCreate included.
     */
    public void getListData() {
        //获取请求参数
        Map<String, Object> mechanismList = RequestMapUtils.getMechanismList(mId,page,rows);
        mListLoading = true;
        OkLoader.getData(this, "https://api.auction-house.example/api/getAuctionListByCompany", mechanismList, Constans.MECHANISM_LIST, this, MechanismListBean.class);
    }

    /**
     * Needs mBean set and is called only from the detail reply handler, after companyId and type
     * are stored.
     */
    private void initView() {
        mCommontitleTv.setText(mBean.getResult().getCompanyName());
        Glide.with(this).load(mBean.getResult().getCompanyPicUrl()).error(R.mipmap.bannar_bg).into(detailIconCiv);
        detailCnNameTv.setText(mBean.getResult().getCompanyName());
        // Integer.parseInt throws NumberFormatException on null or non-numeric text; for example,
        // "12" gives 12 but "" throws.
        subscribeCount = Integer.parseInt(mBean.getResult().getSubscribeCount());
        detailStarTv.setText(subscribeCount + "");
        subscribeState = mBean.getResult().getSubscribeState();
        // The subscribe callbacks keep the same pairing: state "0" goes with museum_on_green and
        // "1" with museum_off_green.
        detailSubscriptionIv.setImageResource("0".equals(subscribeState) ? R.mipmap.museum_on_green : R.mipmap.museum_off_green);
        resourceId = mBean.getResult().getResourceId();
    }

    //上拉加载数据
    @Override
    public void onLoad() {
        // Page is advanced before the request because getListData reads it. The loading state is
        // cleared when the response arrives.
        if (mListLoading) {
            // The gesture is ignored while a list request is pending, and page is left unchanged.
            return;
        }
        // Example with rows 10: from page 2 this asks for page 3. If that reply is rejected while
        // mAllList holds 20 rows, the handler sets page back to 2.
        page++;
        getListData();
    }


    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the MECHANISM_LIST handler clear mAllList before adding the new
        // page.
        if (mListLoading) {
            return;
        }
        page = 1;
        getListData();
    }

    @Override
    public void onClick(View v) {
        // The back icon, the share icon and the header's subscribe icon are the only views
        // registered with this handler in onCreate.
        switch (v.getId()) {
            case R.id.commontitle_search_iv://返回键
                finish();
                break;
            case R.id.commontitle_scan_iv://点击分享
                getShareData();
                break;
            case R.id.detail_subscription_iv://点击关注
                // 判断是否登录
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    // Not logged in: a login dialog is shown and no subscribe request is made.
                    LoginDialogUtils.getLoginDialog(this);
                    return;
                } else {
                    if ("0".equals(subscribeState)) {//点击关注
                        getSubscribe();
                    } else {//取消关注
                        getUnSubscribe();
                    }
                    return;
                }
        }
    }

    /**
     * 分享
     */
    private void getShareData() {
        ASCommonRequestUtils.getInstance().doShare(AuctionMechanismDetailActivity.this, resourceId, type);
    }


    /**
     * 点击取消关注
     */
    private void getUnSubscribe() {
        // Local state changes only in onSuccess. On error the count, icon and state stay as they
        // were, so the user can tap again.
        ASCommonRequestUtils.getInstance().doSubscribeAddType("https://api.auction-house.example/api/unSubscribe", resourceId, type,
                new CommRequestCallback() {
                    @Override
                    public void onSuccess() {
                        // Example: 12 subscribers become 11, and the icon goes back to the
                        // subscribe image to match state "0".
                        subscribeCount = subscribeCount - 1;
                        detailStarTv.setText("" + subscribeCount);
                        detailSubscriptionIv.setImageResource(R.mipmap.museum_on_green);
                        subscribeState = "0";
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    //点击关注
    private void getSubscribe() {
        ASCommonRequestUtils.getInstance().doSubscribeAddType("https://api.auction-house.example/api/subscribe", resourceId, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                // Example: 11 becomes 12, and state "1" makes the next tap call unsubscribe.
                subscribeCount = subscribeCount + 1;
                detailStarTv.setText(subscribeCount + "");
                detailSubscriptionIv.setImageResource(R.mipmap.museum_off_green);
                subscribeState = "1";
            }

            @Override
            public void onError() {

            }
        });

    }


    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The request code and the bean type must both match. companyId and type are stored before
        // initView fills the header.
        if (requestCode == Constans.AUCTION_MECHANISM_DETAIL && response instanceof AuctionMechanismDetailbean) {
            mBean = (AuctionMechanismDetailbean) response;
            companyId = mBean.getResult().getCompanyId();
            type = mBean.getResult().getType();
            initView();
        }
        if (requestCode == Constans.MECHANISM_LIST && response instanceof MechanismListBean) {
            MechanismListBean bean = (MechanismListBean) response;
            // Cleared before the code check, so a rejected page still lets the next load or
            // refresh through.
            mListLoading = false;
            detailSwipe.setRefreshing(false);
            detailSwipe.setLoading(false);
            if (bean.getCode().equals("0")) {
                //页数为1时清空
                if (page == 1) {
                    // Only a successful first page replaces the rows, so a rejected refresh keeps
                    // what is shown.
                    mAllList.clear();
                }
                mList = (bean.getResult().getList());
                //把数据全部添加到list中
                mAllList.addAll(mList);
                // The adapter is created on the first successful list reply. The header was added
                // in onCreate before this, so the ListView wraps this adapter with it.
                if (mMechanismAdapter == null) {
                    mMechanismAdapter = new MechanismAdapter(AuctionMechanismDetailActivity.this, mAllList);
                    mAucitionMechanismListLv.setAdapter(mMechanismAdapter);
                } else {
                    mMechanismAdapter.notifyDataSetChanged();
                }
            } else {
                // A cached reply and the network reply of one request both land here: only a page
                // that has brought no rows yet is given back.
                if (page > 1 && mAllList.size() <= (page - 1) * rows) {
                    // Example with rows 10: on page 4 holding 30 rows, 30 <= 30 steps page back to
                    // 3. Holding 34 rows, page 4 already brought rows and stays.
                    page--;
                }
                ToastUtils.show(this, "暂无更多数据", 1000);
            }

        }
        // Runs after every reply of either request, so whichever reply comes first hides the
        // overlay.
        mProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Only a list failure resets the list state; a detail failure leaves the header as
        // inflated and only shows the toast.
        if (requestCode == Constans.MECHANISM_LIST) {
            mListLoading = false;
            detailSwipe.setRefreshing(false);
            detailSwipe.setLoading(false);
            // Page 1 is never decremented. A failed later page steps back without the row-count
            // check used on the success path, so a failed page-3 request sets page to 2.
            if (page > 1) {
                page--;
            }
        }
        ToastUtils.showToast(this, "网络错误");
        mProgressbar.setVisibility(View.GONE);
    }
}
