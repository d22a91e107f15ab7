/*
 * Lists the user's tickets in a paged RecyclerView inside a pull-to-refresh layout with load-more.
 * RefreshUtils is built with this activity as its RefreshListenser. Its refreshdata callback
 * resets page to 1, and loadrefreshdata moves to the next page. Both end in getOrderTicket, which
 * requests page and rows with code ORDER_TICKET and no cache. onGetResponseSuccesso clears
 * mAllList on page 1, appends each page, and creates the adapter on the first reply or refreshes
 * it after that. A 1001 code turns load-more off, and a failed load-more step moves page back.
 */
package com.calvebex.artexhibition.useractivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.OrderListAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UserOrderTicketBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//我的门票
public class MyOrderV2Activity extends BaseActivity implements OkCallback, RefreshUtils.RefreshListenser {

    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.rl_refresh)
    MaterialRefreshLayout rl_refresh;
    @Bind(R.id.rv_order_list)
    RecyclerView rv_order_list;
    private OrderListAdapter orderListAdapter;
    /**
     * Page number of the last request, counted from 1; page 1 replaces the list, and higher pages
     * add to it. rows is the page size sent with each request.
     */
    private int page = 1;
    private int rows = 10;
    private List<UserOrderTicketBean.ResultBean.ListBean> mList;
    /**
     * Collects every page received since the last page-1 reply; this is the list given to
     * OrderListAdapter when it is created.
     */
    private List<UserOrderTicketBean.ResultBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Set once any reply to ORDER_TICKET, success or failure, has been handled. Until then, errors
     * of other requests do not end the refresh indicator.
     */
    private boolean isFinishrefresh = false;
    private RefreshUtils refreshUtils;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v2_myorder);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        userCommontitleTv.setText("我的门票");
        initRefresh();

    }


    private void initRefresh() {
        refreshUtils = new RefreshUtils();
        refreshUtils.newBuilder(this).setRefreshLayout(rl_refresh).setLoadMore(true)
                .build(this);
        // Starts a refresh as soon as the screen opens; onResume does the same each time the
        // screen returns.
        rl_refresh.autoRefresh();
    }

    @OnClick(R.id.user_commontitle_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        rl_refresh.autoRefresh();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Request code Constans.ORDER_TICKET matches the one sent by getOrderTicket.
        if (Constans.ORDER_TICKET == requestCode && response instanceof UserOrderTicketBean) {
            UserOrderTicketBean bean = (UserOrderTicketBean) response;
            if ("0".equals(bean.getCode())) {

                UserOrderTicketBean.ResultBean result = bean.getResult();
                // On a first-page reply the old items are cleared first, so a refresh replaces the
                // list instead of adding duplicates.
                if (page == 1) {//从新刷新数据
                    mAllList.clear();
                }

                mList = result.getList();
                mAllList.addAll(mList);
                // mAllList is assigned once where it is declared and never reassigned, so this
                // test always passes and each successful page ends the refresh.
                if (mAllList != null) {
                    refreshUtils.finishrefreshSleep();
                }

                // The layout manager and adapter are set up on the first successful reply only;
                // later replies just notify the existing adapter.
                if (orderListAdapter == null) {
                    orderListAdapter = new OrderListAdapter(MyOrderV2Activity.this, mAllList);
                    rv_order_list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    rv_order_list.setAdapter(orderListAdapter);
                } else {
                    orderListAdapter.notifyDataSetChanged();
                }
            } else if ("1001".equals(bean.getCode())) {
                //当前没有数据
                ToastUtils.show(MyOrderV2Activity.this, bean.getMsg(), Toast.LENGTH_SHORT);
                // Code 1001 means no data for the requested page; on page 1 the list is emptied so
                // earlier tickets do not remain.
                refreshUtils.finishrefresh();
                if (page == 1) {//从新刷新数据
                    mAllList.clear();
                    if (orderListAdapter != null) {
                        orderListAdapter.notifyDataSetChanged();
                    }
                }
                // Stays off until refreshdata turns load-more on again.
                rl_refresh.setLoadMore(false);
            } else {
                refreshUtils.finishrefresh();
            }
            isFinishrefresh = true;
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Undoes the step taken by loadrefreshdata. For example, a load-more that moved page from
        // 2 to 3 and then failed puts page back to 2, so the next load-more asks for page 3 again.
        // A failed page-1 request leaves page at 1.
        if (Constans.ORDER_TICKET == requestCode && page > 1) {
            page--;
        }
        // A failed ORDER_TICKET reply is handled too, so the refresh indicator always ends.
        if (Constans.ORDER_TICKET == requestCode) {
            isFinishrefresh = true;
        }
        if (isFinishrefresh) {
            refreshUtils.finishrefreshSleep();
        }

    }

    /**
     * Goes back to the first page and turns load-more on again, which undoes any earlier 1001
     * cutoff.
     */
    @Override
    public void refreshdata() {
        page = 1;
        initData();
        rl_refresh.setLoadMore(true);
    }

    /*
      * 初始化数据
      * */
    private void initData() {
        getOrderTicket();
    }

    /*
    * 请求门票数据
    * */
    private void getOrderTicket() {

        Map<String, Object> map = com.calvebex.artexhibition.common.RequestMapUtils.getOrderList(page, rows, "1");

        String url = "https://api.gallery.example/api/orderList";
        OkLoader.getData(MyOrderV2Activity.this, url, map, Constans.ORDER_TICKET, this, UserOrderTicketBean.class, CacheMode.NO_CACHE);
    }

    /**
     * page is advanced before getOrderTicket reads it, so the request asks for the next page.
     */
    @Override
    public void loadrefreshdata() {
        page++;
        getOrderTicket();//请求门票数据
    }
}
