/*
 * Lists the user's withdrawal accounts ten rows at a time and opens AddAccountActivity from the
 * add-account label. Pull-to-refresh and load-more set page and call initData. initData's replies
 * pass a generation check before reaching the success and error handlers. Those handlers merge
 * rows into mAllList and the adapter built over it, or roll page back when a page brought no rows.
 * Here any code other than "0" is treated as no more data.
 */
package com.calvebex.artexhibition.userpage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.TxzhAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.TxzhBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.useractivity.AddAccountActivity;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TxzhPage extends BaseWalletPage implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    @Bind(R.id.page_txzh_lv)
    ListView pageTxzhLv;
    @Bind(R.id.page_txzh_swipe)
    RefreshLayout pageTxzhSwipe;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.page_txzh_add_account_tv)
    TextView pageTxzhAddAccountTv;
    private View mView;
    private int page = 1;
    private int rows = 10;
    private List<TxzhBean.ResultBean.ListBean> mList;
    /**
     * The adapter is built over this same list instance, so appending here and then calling
     * notifyDataSetChanged updates the list view.
     */
    private List<TxzhBean.ResultBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Advanced whenever a page-1 request is sent, so replies to requests sent before it are dropped.
     */
    private int mRequestGeneration = 0;
    private TxzhAdapter mTxzhAdapter;

    public TxzhPage(Context Context) {
        super(Context);
    }

    @Override
    protected View initView() {
        mView = View.inflate(mContent, R.layout.page_txzh, null);
        ButterKnife.bind(this, mView);
        flProgressbar.setVisibility(View.VISIBLE);
        pageTxzhSwipe.setColorSchemeResources(R.color.mainColor);
        pageTxzhSwipe.setOnLoadListener(this);
        pageTxzhSwipe.setOnRefreshListener(this);
        return mView;
    }

    @Override
    public void initData() {
        Map<String, Object> map = RequestMapUtils.getTxzhData(page, rows);
        // Only a refresh starts a new generation. A reply from an earlier generation, even for a
        // later page, is then dropped, so it cannot append stale rows after the list has been
        // cleared.
        if (page == 1) {
            mRequestGeneration++;
        }
        final int generation = mRequestGeneration;
        // Constans.TXZH_BEAN: request code matched in onGetResponseSuccesso
        OkLoader.getData(this, "https://api.gallery.example/api/walletAccountList", map, Constans.TXZH_BEAN, new OkCallback() {
            @Override
            public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                if (generation == mRequestGeneration) {
                    TxzhPage.this.onGetResponseSuccesso(requestCode, response);
                }
            }

            @Override
            public void onGetResponseErroro(int requestCode, Exception error) {
                if (generation == mRequestGeneration) {
                    TxzhPage.this.onGetResponseErroro(requestCode, error);
                }
            }
        }, TxzhBean.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.TXZH_BEAN && (response instanceof TxzhBean)) {
            TxzhBean bean = (TxzhBean) response;
            if (bean.getCode().equals("0")) {
                // A page-1 reply replaces the list, so refreshing does not duplicate rows.
                if (page == 1) {
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                if (mTxzhAdapter == null) {
                    mTxzhAdapter = new TxzhAdapter(mContent, mAllList);
                    pageTxzhLv.setAdapter(mTxzhAdapter);
                } else {
                    mTxzhAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(mContent, "暂无更多数据", 1000);
                // A cached reply and the network reply of one request both land here: only a page
                // that has brought no rows yet is given back.
                if (page > 1 && mAllList.size() <= (page - 1) * rows) {
                    page -= 1;
                }
                pageTxzhSwipe.setRefreshing(false);
                flProgressbar.setVisibility(View.GONE);
            }
            // This runs for every reply that matches, so the refresh spinner and overlay are
            // cleared whether or not rows arrived.
            pageTxzhSwipe.setRefreshing(false);
            flProgressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        ToastUtils.show(mContent, "网络错误", 1000);
        // Unlike the success handler, this does not check the request code. For example, if page 2
        // fails while 10 rows are held, 10 <= 10 is true, so page returns to 1.
        if (page > 1 && mAllList.size() <= (page - 1) * rows) {
            page -= 1;
        }
        pageTxzhSwipe.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onLoad() {
        page += 1;
        initData();
        // The loading indicator is cleared right after sending, before any reply.
        pageTxzhSwipe.setLoading(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @OnClick(R.id.page_txzh_add_account_tv)
    public void onClick() {
        // Starts the activity from mContent. This method waits for no result and does not reload
        // the list.
        Intent intent = new Intent(mContent, AddAccountActivity.class);
        mContent.startActivity(intent);
    }
}
