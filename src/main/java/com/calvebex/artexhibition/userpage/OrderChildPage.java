/*
 * Shows one tab of the user's orders as a ListView that can be pulled to refresh and loads one
 * page at a time; an order-type string picks the tab. The constructor inflates and binds the
 * layout, and initData then starts the first request. Tab "0" asks the order list service for
 * tickets, tab "2" asks it for auctions, and tab "1" only hides the spinner and shows a notice.
 * Responses come back through the OkCallback methods, which append each page to an accumulated
 * list shown by a single adapter. Pulling down restarts at page 1, and the load listener fetches
 * the next page; these calls share page, type and isRefresh.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.OrderDetailActivity;
import com.calvebex.artexhibition.adapter.UserOrderAuctionAdapter;
import com.calvebex.artexhibition.adapter.UserOrderTicketAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UserOrder;
import com.calvebex.artexhibition.bean.UserOrderTicketBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderChildPage implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;

    @Bind(R.id.user_page_order_lv)
    ListView userPageOrderLv;
    @Bind(R.id.user_page_order_swipe)
    RefreshLayout userPageOrderSwipe;
    /**
     * Set while a refresh request is in flight. onLoad does not page while it is true, and each
     * ticket or auction response and each error clears it.
     */
    private boolean isRefresh;

    private View mView;
    private Context mContext;
    private String OrderType;
    private boolean mYspIsLoad;
    private boolean mPiaoWuIsLoad;
    private boolean mAuctionIsLoad;
    private UserOrderAuctionAdapter auctionAdapter;
    private List<UserOrder.ResultBean.ListBean> orderAuctionList;
    private List<UserOrderTicketBean.ResultBean.ListBean> mOrderTicketList;
    private UserOrderTicketAdapter mUserOrderTicketAdapter;
    /**
     * Request type sent to the order list service: "1" for tickets and "2" for auctions, set by
     * initData. It stays null for tab "1", which onLoad and onRefresh check.
     */
    private String type;
    /**
     * Page number sent with each request, starting at 1, with rows items requested per page.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Rows accumulated across pages. The adapters are built on these lists, so the lists must be
     * updated in place rather than replaced.
     */
    private List<UserOrder.ResultBean.ListBean> orderAuctionAllList = new ArrayList<>();
    private List<UserOrderTicketBean.ResultBean.ListBean> mOrderTicketAllList = new ArrayList<>();

    public OrderChildPage(Context context, boolean YSPIsLoad, String OrderType) {
        this.mContext = context;
        this.OrderType = OrderType;
        initView();
    }

    private View initView() {
        mView = View.inflate(mContext, R.layout.user_page_order, null);
        ButterKnife.bind(this, mView);
        // A tap on a row opens OrderDetailActivity with the ticket entry at the tapped position.
        // The auction tab "2" ignores taps.
        userPageOrderLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("2".equals(OrderType)) {
                    return;
                }
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                UserOrderTicketBean.ResultBean.ListBean bean = mOrderTicketAllList.get(position);
                intent.putExtra("orderState", bean.getOrderState());
                intent.putExtra("orderNumber", bean.getOrderNumber());
                intent.putExtra("number", bean.getNumber());
                intent.putExtra("commodityName", bean.getName());
                intent.putExtra("payMode", "0");
                // The price extra is added only for a non-empty pay price, which is parsed to a
                // double, so "12.50" becomes 12.5. Otherwise the detail screen gets no price
                // extra.
                if (!TextUtils.isEmpty(bean.getPayPrice())) {
                    intent.putExtra("price", Double.parseDouble(bean.getPayPrice()));
                }
                mContext.startActivity(intent);
            }
        });
        // The spinner stays visible until a response or an error hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        userPageOrderSwipe.setColorSchemeResources(R.color.mainColor);
        userPageOrderSwipe.setOnLoadListener(this);
        userPageOrderSwipe.setOnRefreshListener(this);
        return mView;
    }

    public View getRootView() {
        return mView;
    }

    /**
     * Starts the first load for the tab unless its load flag is set. It also sets type, which
     * later paging and refresh depend on, so it must run before them.
     */
    public void initData() {
        switch (OrderType) {
            case "0":
                if (!mPiaoWuIsLoad) {
                    type = "1";
                    getOrderTickrt();
                }
                break;
            case "1":
                if (!mYspIsLoad) {
                    flProgressbar.setVisibility(View.GONE);
                    ToastUtils.show(mContext, "没有更多的数据", 1000);
                }
                break;
            case "2":
                if (!mAuctionIsLoad) {
                    type = "2";
                    getOrderAuction();
                }
                break;
        }
    }

    /**
     * 演出票务的数据的数据
     */
    private void getOrderTickrt() {
        // Builds the request from the current page, rows and type, so callers set page before
        // calling. The result is parsed as UserOrderTicketBean and never read from the cache.
        Map<String, Object> map = RequestMapUtils.getOrderList(page, rows, type);
        OkLoader.getData(this, "https://api.gallery.example/api/orderList", map, Constans.ORDER_TICKET, this, UserOrderTicketBean.class, CacheMode.NO_CACHE);
    }

    /**
     * 拍卖
     */
    private void getOrderAuction() {
        Map<String, Object> map = RequestMapUtils.getOrderList(page, rows, type);
        OkLoader.getData(this, "https://api.gallery.example/api/orderList", map, Constans.ORDER_AUCTION, this, UserOrder.class, CacheMode.NO_CACHE);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse bean) {
        // Both the request code and the runtime type must match before the cast. ORDER_TICKET
        // pairs with getOrderTickrt and ORDER_AUCTION with getOrderAuction.
        if (Constans.ORDER_TICKET == requestCode && bean instanceof UserOrderTicketBean) {
            UserOrderTicketBean bean_temp = (UserOrderTicketBean) bean;
            if ("0".equals(bean_temp.getCode())) {
                // Page 1 means a first load or a refresh, so earlier rows are dropped before the
                // new page is appended. For example, two pages of 10 give 20 rows, and a refresh
                // brings the list back to 10.
                if (page == 1) {
                    mOrderTicketAllList.clear();
                }
                mOrderTicketList = bean_temp.getResult().getList();
                mOrderTicketAllList.addAll(mOrderTicketList);
                // The adapter is created once on the accumulated list; later pages only notify it
                // of the change.
                if (mUserOrderTicketAdapter == null) {
                    mUserOrderTicketAdapter = new UserOrderTicketAdapter(mContext, mOrderTicketAllList);
                    userPageOrderLv.setAdapter(mUserOrderTicketAdapter);
                } else {
                    mUserOrderTicketAdapter.notifyDataSetChanged();
                }
                flProgressbar.setVisibility(View.GONE);
                userPageOrderSwipe.setRefreshing(false);
                isRefresh = false;
            }else{
                flProgressbar.setVisibility(View.GONE);
                userPageOrderSwipe.setRefreshing(false);
                isRefresh = false;
            }
        }
        if (Constans.ORDER_AUCTION == requestCode && bean instanceof UserOrder) {
            UserOrder orders = (UserOrder) bean;
            if ("0".equals(orders.getCode())) {
                if (page == 1) {
                    orderAuctionAllList.clear();
                }
                orderAuctionList = orders.getResult().getList();
                orderAuctionAllList.addAll(orderAuctionList);
                if (auctionAdapter == null) {
                    setOrderAuctionAdapter();
                } else {
                    auctionAdapter.notifyDataSetChanged();
                }
            }else{
                // The server's message is shown for a code other than "0"; the cleanup below runs
                // in both cases.
                ToastUtils.show(mContext, orders.getMsg(), 1000);
            }
            flProgressbar.setVisibility(View.GONE);
            userPageOrderSwipe.setRefreshing(false);
            isRefresh = false;
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        flProgressbar.setVisibility(View.GONE);
        userPageOrderSwipe.setRefreshing(false);
        isRefresh = false;
        ToastUtils.show(mContext, "加载失败", 1000);
    }

    private void setOrderAuctionAdapter() {
        auctionAdapter = new UserOrderAuctionAdapter(mContext,orderAuctionAllList);
        userPageOrderLv.setAdapter(auctionAdapter);
    }

    /**
     * Re-requests tickets with the current page and type, without resetting either.
     */
    public void shuaXin() {
        getOrderTickrt();
    }

    @Override
    public void onLoad() {
        // the tab without a request type has nothing to page through
        if (type == null) {
            userPageOrderSwipe.setLoading(false);
            return;
        }
        // setLoading(false) runs as soon as the request is sent, not when its response arrives.
        // While a refresh is pending the page is not advanced; for example, after page 1 has
        // loaded, reaching the end requests page 2.
        switch (type) {
            case "1":
                if (!isRefresh) {
                    page++;
                    getOrderTickrt();
                }
                userPageOrderSwipe.setLoading(false);
                break;
            case "2":
                if (!isRefresh) {
                    page++;
                    getOrderAuction();
                }
                userPageOrderSwipe.setLoading(false);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // the tab without a request type has nothing to refresh
        if (type == null) {
            userPageOrderSwipe.setRefreshing(false);
            return;
        }
        // isRefresh is set before the request so that onLoad cannot advance page until the
        // response arrives. Page 1 makes the response replace the accumulated list.
        switch (type) {
            case "1":
                isRefresh = true;
                page = 1;
                getOrderTickrt();
                break;
            case "2":
                isRefresh = true;
                page = 1;
                getOrderAuction();
                break;
        }
    }
}
