/*
 * Shows account balance figures and a paged ledger list, fetched ten rows at a time from a remote
 * endpoint. Refresh, load-more and onUpdataRecharge set page and call initData. Replies pass a
 * generation check before reaching the handlers, which fill the three balance labels, merge rows
 * into mAllList and hide the spinner and overlay. After a failure, page is rolled back inside the
 * error callback itself, based on the page number the request was sent with rather than on the
 * size of the list.
 */
package com.calvebex.artexhibition.userpage;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.ZhmxAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ZhmxBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZhmxPage extends BaseWalletPage implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    @Bind(R.id.page_zhmx_lv)
    ListView pageZhmxLv;
    @Bind(R.id.page_zhmx_swipe)
    RefreshLayout pageZhmxSwipe;
    @Bind(R.id.page_money_tv)
    TextView pageMoneyTv;
    @Bind(R.id.page_available_money_tv)
    TextView pageAvailableMoneyTv;
    @Bind(R.id.page_freeze_money_tv)
    TextView pageFreezeMoneyTv;
    @Bind(R.id.page_zhmx_bottom_ll)
    LinearLayout pageZhmxBottomLl;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    private View mView;
    private int page = 1;
    private int rows = 10;
    private List<ZhmxBean.ResultBean.ListBean> mList;
    private ZhmxAdapter mZhmxAdapter;
    /**
     * The adapter is built over this same list, so rows appended here show up after
     * notifyDataSetChanged.
     */
    private List<ZhmxBean.ResultBean.ListBean> mAllList = new ArrayList<>();
    /**
     * Advanced whenever a page-1 request is sent, so replies to requests sent before it are dropped.
     */
    private int mRequestGeneration = 0;

    public ZhmxPage(Context Context) {
        super(Context);
    }

    @Override
    protected View initView() {
        mView = View.inflate(mContent, R.layout.page_zhmx, null);
        ButterKnife.bind(this, mView);
        flProgressbar.setVisibility(View.VISIBLE);
        pageZhmxSwipe.setColorSchemeResources(R.color.mainColor);
        pageZhmxSwipe.setOnLoadListener(this);
        pageZhmxSwipe.setOnRefreshListener(this);
        return mView;
    }

    @Override
    public void initData() {
        Map<String, Object> map = RequestMapUtils.getZhmxData(page, rows);
        // Only a page-1 request starts a new generation, so replies to any request sent before the
        // latest refresh are ignored.
        if (page == 1) {
            mRequestGeneration++;
        }
        final int generation = mRequestGeneration;
        // Records the page this request asked for, because page may move on before the reply
        // arrives.
        final int requestPage = page;
        // Constans.ZHMX_BEAN: request code matched in onGetResponseSuccesso
        OkLoader.getData(this, "https://api.gallery.example/api/walletDetail", map, Constans.ZHMX_BEAN, new OkCallback() {
            @Override
            public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                if (generation == mRequestGeneration) {
                    ZhmxPage.this.onGetResponseSuccesso(requestCode, response);
                }
            }

            @Override
            public void onGetResponseErroro(int requestCode, Exception error) {
                if (generation == mRequestGeneration) {
                    // Rolls back only if no later onLoad has moved page on. For example, if a
                    // request for page 3 fails while page is still 3, page becomes 2; if another
                    // onLoad has already set page to 4, it stays 4. This runs before the shared
                    // handler.
                    if (requestPage > 1 && page == requestPage) {
                        page = requestPage - 1;
                    }
                    ZhmxPage.this.onGetResponseErroro(requestCode, error);
                }
            }
        }, ZhmxBean.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.ZHMX_BEAN && (response instanceof ZhmxBean)) {
            ZhmxBean bean = (ZhmxBean) response;
            if (bean.getCode().equals("0")) {
                pageMoneyTv.setText("余额:￥" + bean.getResult().getBalance());
                pageAvailableMoneyTv.setText("可用余额:￥" + bean.getResult().getCanUseBalance());
                pageFreezeMoneyTv.setText("冻结余额:￥" + bean.getResult().getFrozenBalance());
                // A page-1 reply clears the list before appending, so refreshing and
                // onUpdataRecharge do not duplicate rows.
                if (page == 1) {
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                if (mZhmxAdapter == null) {
                    mZhmxAdapter = new ZhmxAdapter(mContent, mAllList);
                    pageZhmxLv.setAdapter(mZhmxAdapter);
                } else {
                    mZhmxAdapter.notifyDataSetChanged();
                }
            } else if (bean.getCode().equals("1001")) {
                ToastUtils.show(mContent, "暂无更多数据", 1000);
                pageZhmxSwipe.setRefreshing(false);
                flProgressbar.setVisibility(View.GONE);
            }
            // This runs for every reply that matches, so the spinner and overlay are cleared
            // whatever the code.
            pageZhmxSwipe.setRefreshing(false);
            flProgressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // There is no page rollback here, because the per-request wrapper in initData has already
        // done it.
        ToastUtils.show(mContent, "网络错误", 1000);
        pageZhmxSwipe.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onLoad() {
        page += 1;
        initData();
        pageZhmxSwipe.setLoading(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    /**
     * Public method with the same effect as onRefresh: it reloads from page 1 and starts a new
     * generation, without going through the refresh layout.
     */
    public void onUpdataRecharge() {
        page = 1;
        initData();
    }
}
