/*
 * Shows the user's guide orders, fetched page by page from a remote service, in a refreshable
 * list. A refresh resets page to 1 and calls getGuideOrderData, and load-more raises page and
 * calls it again; both send page and row through OkLoader with this fragment as the OkCallback.
 * onGetResponseSuccesso replaces or extends allList depending on the page and hands it to
 * GuideOrderAdapter, while onGetResponseErroro rolls back a failed page. Each onResume first
 * applies a pending payment result to the adapter and then starts a new refresh.
 */
package com.calvebex.artexhibition.fragment.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.GuideOrderBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.fragment.adapter.GuideOrderAdapter;
import com.calvebex.artexhibition.fragment.base.CommonFragment;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 讲解订单
 */

public class GuideOrderFragment extends CommonFragment implements RefreshUtils.RefreshListenser,
    OkCallback {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.refresh)
    MaterialRefreshLayout refresh;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.common_progress_bar) LinearLayout commonProgressBar;
    private RefreshUtils refreshUtils;
    private GuideOrderAdapter guideOrderAdapter;
    private List<GuideOrderBean.ResultBean.ListBean> list;
    /**
     * Page number of the next request; 1 means the list is rebuilt from scratch when the answer
     * arrives.
     */
    private int page = 1;
    private int row = 15;
    /**
     * Collects every page received since the last page-1 answer; the adapter is always handed this
     * list, not the single page in list.
     */
    private List<GuideOrderBean.ResultBean.ListBean> allList = new ArrayList<>();
    @Bind(R.id.fl_progressbar_activity) FrameLayout flProgressbarActivity;

    public static GuideOrderFragment newInstance() {
        GuideOrderFragment fragment = new GuideOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_common;
    }

    @Override
    protected void initEventAndData() {
        initView();
        refreshUtils = new RefreshUtils();
        refreshUtils.newBuilder(getContext()).setRefreshLayout(refresh).
            setLoadMore(false).build(this);
        refresh.autoRefresh();
    }

    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        guideOrderAdapter = new GuideOrderAdapter(getContext());
        recycler.setAdapter(guideOrderAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void refreshdata() {
        // Load-more is off when RefreshUtils is built and is switched on by each refresh, which
        // undoes a "1001" answer that turned it off.
        refresh.setLoadMore(true);
        page = 1;
        getGuideOrderData();
    }

    private void getGuideOrderData() {
        Map<String, Object> map = RequestMapUtils.getGuideDataData(page, row);
        // NO_CACHE makes each call go to the network; the answer comes back through
        // onGetResponseSuccesso or onGetResponseErroro tagged with GUIDE_ORDER_DATA.
        OkLoader.getData(this, "https://service.example/api/voiceOrderList", map, Constans.GUIDE_ORDER_DATA, this,
            GuideOrderBean.class, CacheMode.NO_CACHE, true);
    }

    @Override
    public void loadrefreshdata() {
        // page is raised before the request is sent, so onGetResponseErroro lowers it again if the
        // request fails.
        page++;
        getGuideOrderData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before paysuccess runs, so a payment result reaches the
        // adapter on one resume only.
        if (AppInfo.isGuidePaySuccess) {
            AppInfo.isGuidePaySuccess = false;
            guideOrderAdapter.paysuccess();
        }
        // Every resume starts a refresh, so returning to this fragment reloads the list.
        refresh.autoRefresh();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only responses carrying GUIDE_ORDER_DATA, the code sent in getGuideOrderData, are
        // handled; any other code leaves the refresh running.
        if (requestCode == Constans.GUIDE_ORDER_DATA && (response instanceof GuideOrderBean)) {
            GuideOrderBean guideOrderBeans = (GuideOrderBean) response;
            if ("0".equals(guideOrderBeans.getCode())) {
                // After pages 1 and 2 of 15 rows each, allList holds 30 entries; a refresh sets
                // page back to 1, so the next answer clears them and leaves only that page's rows.
                if (page == 1) {
                    allList.clear();
                }
                list = guideOrderBeans.getResult().getList();
                allList.addAll(list);
                guideOrderAdapter.setGuideOrderData(allList);
            } else if ("1001".equals(guideOrderBeans.getCode())) {
                // Code "1001" turns load-more off until the next refreshdata and leaves the list
                // as it was.
                refresh.setLoadMore(false);
                ToastUtils.show(getContext(), guideOrderBeans.getMsg(), Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getContext(), guideOrderBeans.getMsg(), Toast.LENGTH_SHORT);
            }
            refreshUtils.finishrefresh();
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // If load-more moved page from 2 to 3 and the request failed, page returns to 2 and the
        // next load-more asks for 3 again; page 1 is never lowered.
        if (requestCode == Constans.GUIDE_ORDER_DATA && page > 1) {
            page--;
        }
        // Unlike the success path, this ends the refresh and shows the toast for any request code.
        refreshUtils.finishrefresh();
        ToastUtils.show(getContext(), "网络错误", Toast.LENGTH_SHORT);
    }

}
