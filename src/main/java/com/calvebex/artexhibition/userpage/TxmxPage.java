/*
 * Shows a paged list of withdrawal records with two balance labels, loading ten rows per request
 * from a remote endpoint. initView inflates and binds the layout and registers the page as the
 * pull-to-refresh and load-more listener. onRefresh resets page to 1 and onLoad advances it; each
 * then calls initData. initData tags every request with the current generation, so only replies to
 * the newest page-1 request and the load-more requests after it reach the handlers. The handlers
 * fill the labels, merge rows into mAllList, refresh the adapter, and roll page back when a page
 * brought no rows.
 */
package com.calvebex.artexhibition.userpage;

import android.content.Context;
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
import com.calvebex.artexhibition.adapter.TxmxAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.TxmxBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TxmxPage extends BaseWalletPage implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    @Bind(R.id.page_txmx_lv)
    ListView pageTxmxLv;
    @Bind(R.id.page_txmx_swipe)
    RefreshLayout pageTxmxSwipe;
    @Bind(R.id.page_tixianing_tv)
    TextView pageTixianingTv;
    @Bind(R.id.page_cantixian_tv)
    TextView pageCantixianTv;
    @Bind(R.id.page_applyfor_tixian_tv)
    TextView pageApplyforTixianTv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    private View mView;
    /**
     * One-based page number sent with each request. The handlers read it to choose between
     * clearing and appending, so it must still describe the request whose reply is arriving.
     */
    private int page = 1;
    private int rows = 10;
    private TxmxAdapter mTxmxAdapter;
    private List<TxmxBean.ResultBean.ListBean> mList;
    /**
     * Collects rows across pages. The adapter is built over this same list, so later
     * notifyDataSetChanged calls show the appended rows.
     */
    private List<TxmxBean.ResultBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Advanced whenever a page-1 request is sent, so replies to requests sent before it are dropped.
     */
    private int mRequestGeneration = 0;
    /**
     * Set from each successful reply; onClick compares it with "1".
     */
    private String mApplyState;

    public TxmxPage(Context Context) {
        super(Context);
    }

    @Override
    protected View initView() {
        mView = View.inflate(mContent, R.layout.page_txmx, null);
        ButterKnife.bind(this, mView);
        // The progress overlay stays visible until the first reply or error hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        pageTxmxSwipe.setColorSchemeResources(R.color.mainColor);
        pageTxmxSwipe.setOnLoadListener(this);
        pageTxmxSwipe.setOnRefreshListener(this);
        return mView;
    }

    @Override
    public void initData() {
        Map<String, Object> map = RequestMapUtils.getTxmxData(page, rows);
        // Only a page-1 request starts a new generation, and load-more requests share the
        // generation of the refresh before them. For example, a refresh sends generation 2, so a
        // page-3 reply from generation 1 that is still in flight is dropped when it arrives.
        if (page == 1) {
            mRequestGeneration++;
        }
        final int generation = mRequestGeneration;
        // Constans.TXMX_BEAN: request code matched in onGetResponseSuccesso
        OkLoader.getData(this, "https://api.gallery.example/api/walletWithdrawDetail", map, Constans.TXMX_BEAN, new OkCallback() {
            @Override
            public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                if (generation == mRequestGeneration) {
                    TxmxPage.this.onGetResponseSuccesso(requestCode, response);
                }
            }

            @Override
            public void onGetResponseErroro(int requestCode, Exception error) {
                if (generation == mRequestGeneration) {
                    TxmxPage.this.onGetResponseErroro(requestCode, error);
                }
            }
        }, TxmxBean.class);
    }


    @OnClick(R.id.page_applyfor_tixian_tv)
    public void onClick() {
        // "1".equals gives false while mApplyState is still null, before any reply, so that case
        // shows the second toast.
        if ("1".equals(mApplyState)) {
            ToastUtils.show(mContent, "可提现", 1000);
        } else {
            ToastUtils.show(mContent, "不可提现", 1000);
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.TXMX_BEAN && (response instanceof TxmxBean)) {
            TxmxBean bean = (TxmxBean) response;
            if (bean.getCode().equals("0")) {
                pageCantixianTv.setText("可提现:￥" + bean.getResult().getBalance());
                pageTixianingTv.setText("提现中:￥" + bean.getResult().getWithdrawingBalance());
                mApplyState = bean.getResult().getApplyState();
                // A page-1 reply replaces the list instead of appending to it, so a refresh does
                // not duplicate rows.
                if (page == 1) {
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                if (mTxmxAdapter == null) {
                    mTxmxAdapter = new TxmxAdapter(mContent, mAllList);
                    pageTxmxLv.setAdapter(mTxmxAdapter);
                } else {
                    mTxmxAdapter.notifyDataSetChanged();
                }
            } else if (bean.getCode().equals("1001")) {
                pageTxmxSwipe.setRefreshing(false);
                flProgressbar.setVisibility(View.GONE);
                ToastUtils.show(mContent, "暂无更多数据", 1000);
            }
            // A cached reply and the network reply of one request both land here: only a page
            // that has brought no rows yet is given back.
            if (!bean.getCode().equals("0") && page > 1 && mAllList.size() <= (page - 1) * rows) {
                page -= 1;
            }
            pageTxmxSwipe.setRefreshing(false);
            flProgressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        ToastUtils.show(mContent, "网络错误", 1000);
        // This applies the same rollback rule as a non-zero code, but only for this page's request
        // code.
        if (requestCode == Constans.TXMX_BEAN && page > 1 && mAllList.size() <= (page - 1) * rows) {
            page -= 1;
        }
        pageTxmxSwipe.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onLoad() {
        page += 1;
        initData();
        // The loading indicator is cleared as soon as the request is sent, not when the reply
        // arrives.
        pageTxmxSwipe.setLoading(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }
}
