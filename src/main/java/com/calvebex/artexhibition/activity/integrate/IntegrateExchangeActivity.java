/*
 * Shows a paged list of credit gifts in a RecyclerView, with pull-to-refresh and load-more.
 * RefreshUtils calls refreshdata or loadrefreshdata, and each sets page and calls creditGiftList.
 * That method sends the request through OkLoader, with this activity as the callback. The reply
 * comes back in onGetResponseSuccesso or onGetResponseErroro, which fill or roll back the list and
 * always end the refresh. page, isNoMoreData and mAdapter hold the paging state shared across
 * these calls.
 */
package com.calvebex.artexhibition.activity.integrate;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.integrate.CreaditGiftListAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CreditGif;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.utils.SnackbarUtil;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.lzy.okgo.cache.CacheMode;

import java.util.List;
import java.util.Map;

public class IntegrateExchangeActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, OkCallback, RefreshUtils.RefreshListenser {

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_bar_rl)
    RelativeLayout titleBarRl;
    @Bind(R.id.integrate_lv)
    RecyclerView integrateLv;
    @Bind(R.id.swipe_refresh)
    MaterialRefreshLayout swipeRefresh;
    /**
     * page is 1-based and rows is the page size; page is rolled back by one when a load fails.
     */
    private int page = 1;
    private int rows = 10;
    private List<CreditGif.ResultBean.ListBean> mList;
    private CreaditGiftListAdapter mAdapter;
    /**
     * Set when a page comes back empty or with code 1001, and cleared only by refreshdata.
     */
    private boolean isNoMoreData;
    private RefreshUtils refreshUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integrate_exchange);
        ButterKnife.bind(this);
        // initRefresh must run first, because the response callbacks call
        // refreshUtils.finishrefresh.
        initRefresh();
        creditGiftList();
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        refreshUtils = new RefreshUtils();
        refreshUtils.newBuilder(this)
                .setRefreshLayout(swipeRefresh)
                .setLoadMore(true)
                .build(this);
        swipeRefresh.autoRefresh();
    }


    /**
     * 获取礼品列表
     */
    private void creditGiftList() {
        // page and rows go into the request, e.g. page 3 with rows 10 asks for the third block of
        // ten gifts.
        Map<String, Object> map = RequestMapUtils.creditGiftList(page, rows);
        // Request code CREDIT_GIFT_LIST must match the check in onGetResponseSuccesso, or the
        // result is dropped.
        OkLoader.getData(this, "https://gallery-service.example/api/creditGiftList", map, Constans.CREDIT_GIFT_LIST, this, CreditGif.class, CacheMode.NO_CACHE);
    }

    @OnClick(R.id.back_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Replies with another request code or body type are ignored, and the refresh is not
        // finished for them.
        if (Constans.CREDIT_GIFT_LIST == requestCode && response instanceof CreditGif) {
            CreditGif creditGif = (CreditGif) response;
            if ("0".equals(creditGif.getCode())) {
                // mList holds only the page just received, not the whole list shown.
                mList = creditGif.getResult().getList();
                if (mList != null && mList.size() > 0) {
                    // The first non-empty reply creates the adapter whatever the page. After that,
                    // page 1 replaces the data and later pages append, e.g. page 2 with ten items
                    // grows the list from 10 to 20.
                    if (null == mAdapter) {
                        setAdapter();
                    } else if (page == 1) {
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.addData(mList);
                    }
                } else {
                    // An empty page marks the end, so the next loadrefreshdata only finishes the
                    // refresh.
                    isNoMoreData = true;
                }
            } else if ("1001".equals(creditGif.getCode())) {
                isNoMoreData = true;
                SnackbarUtil.show(integrateLv, "没有更多数据");
            }
            // Reached for every matching reply, whatever its code, so the refresh indicator always
            // stops.
            refreshUtils.finishrefresh();
        }
    }

    private void setAdapter() {
        // The layout manager is attached only here, once, when the adapter is first created.
        mAdapter = new CreaditGiftListAdapter(R.layout.item_integrate_exchange, mList);
        integrateLv.setLayoutManager(new LinearLayoutManager(this));
        integrateLv.setAdapter(mAdapter);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        SnackbarUtil.show(integrateLv, "网络错误");
        // Rolling back lets the next load-more ask for the same page again. Loading page 3 fails,
        // page becomes 2, and the next load asks for 3. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        refreshUtils.finishrefresh();
    }

    @Override
    public void refreshdata() {
        // A refresh clears the end-of-data flag and starts over from page 1.
        isNoMoreData = false;
        page = 1;
        creditGiftList();
    }

    @Override
    public void loadrefreshdata() {
        // Once the end is reached, no request is sent and the load-more indicator is just stopped.
        if (isNoMoreData) {
            refreshUtils.finishrefresh();
        } else {
            page++;
            creditGiftList();
        }
    }
}
