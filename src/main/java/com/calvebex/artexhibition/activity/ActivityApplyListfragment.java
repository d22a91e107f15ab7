/*
 * Shows a user's paged list of applied exhibitions in a RecyclerView, with pull to refresh and
 * load more. Each request is built in initData from pag, rows, userId and filterCondition. Replies
 * arrive in onGetResponseSuccesso, which gathers pages into alllists and hands the whole list to
 * the adapter. Refresh, setFilterData and noTifyData reset pag to 1, load more raises it, and a
 * failed later page takes it back. The bound view fields hold views only between the bind in
 * onCreateView and the unbind in onDestroyView.
 */
package com.calvebex.artexhibition.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.ActivityApplyAdapter;
import com.calvebex.artexhibition.bean.ActivityApplyBean;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.fragment.base.CommonFragment;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//我报的展览fragment
public class ActivityApplyListfragment extends CommonFragment implements RefreshUtils.RefreshListenser, OkCallback {
    /**
     * Set in initrefresh. Both reply handlers call it to end the refresh or load-more animation.
     */
    private RefreshUtils refreshUtils;
    /**
     * One-based page number sent with each request. When it is 1, a reply replaces alllists
     * instead of adding to it.
     */
    private int pag = 1;
    private int rows = 15;
    private int userId;
    /**
     * Passed unchanged into the request map and changed only by setFilterData.
     */
    private int filterCondition = 0;
    /**
     * Holds just the latest page and is replaced by each successful reply.
     */
    private List<ActivityApplyBean.ResultBean.ListBean> lists = new ArrayList<>();
    /**
     * Every page received since the last page-1 load. The adapter always gets this whole list.
     */
    private List<ActivityApplyBean.ResultBean.ListBean> alllists = new ArrayList<>();
    @Bind(R.id.rv_activity_apply)
    RecyclerView rvActivityApply;
    @Bind(R.id.mrf_fragment_actvity_apply)
    MaterialRefreshLayout mrfFragmentActvityApply;
    private ActivityApplyAdapter activityAdapter;
    @Bind(R.id.fl_progressbar_activity)
    FrameLayout flProgressbarActivity;

    //实例化Fragment
    public static ActivityApplyListfragment newInstance(int userId) {
        // Stores userId under "userId", the key initEventAndData reads back.
        ActivityApplyListfragment fragment = new ActivityApplyListfragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activityapply_list;
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = getArguments();
        // Without arguments, userId keeps its default of 0.
        if (arguments != null) {
            userId = arguments.getInt("userId");
        }
        // initView runs first, so the adapter exists before the refresh started in initrefresh can
        // deliver a reply.
        initView();
        initrefresh();
    }


    private void initView() {
        rvActivityApply.setLayoutManager(new LinearLayoutManager(getContext()));
        activityAdapter = new ActivityApplyAdapter(getContext());
        rvActivityApply.setAdapter(activityAdapter);
    }

    //初始化下拉刷新
    private void initrefresh() {
        refreshUtils = new RefreshUtils();
        // build(this) registers this fragment as the listener, so a pull calls refreshdata and
        // load more calls loadrefreshdata.
        refreshUtils.newBuilder(getContext())
                .setRefreshLayout(mrfFragmentActvityApply)
                .setLoadMore(true)
                .build(this);
        // Starts the first load as soon as the screen opens, without a user gesture.
        mrfFragmentActvityApply.autoRefresh();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void refreshdata() {
        pag = 1;
        // Load more is turned back on here because the 1001 and other non-zero branches switch it
        // off.
        mrfFragmentActvityApply.setLoadMore(true);
        initData();
    }

    private void initData() {
        Map<String, Object> map = RequestMapUtils.getActivityApplyList(userId, pag, rows, filterCondition);
        // GET_ACTIVITY_APPLY_LIST is the request code. onGetResponseSuccesso handles only replies
        // carrying it. Caching is off, so every page is fetched fresh.
        OkLoader.getData(this, "https://gallery.example/api/activityApplyList", map, Constans.GET_ACTIVITY_APPLY_LIST, this, ActivityApplyBean.class,
                CacheMode.NO_CACHE, true);
    }

    @Override
    public void loadrefreshdata() {
        // For example, with pages 1 and 2 shown, pag becomes 3. If that request fails,
        // onGetResponseErroro sets it back to 2.
        pag++;
        initData();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Replies with another request code, or of another type, are ignored.
        if (requestCode == Constans.GET_ACTIVITY_APPLY_LIST) {
            if (response instanceof ActivityApplyBean) {
                // The progress bar is hidden before the code is checked, so any matching reply
                // clears it.
                flProgressbarActivity.setVisibility(View.GONE);
                ActivityApplyBean activityApplyList = (ActivityApplyBean) response;
                if (activityApplyList.getCode().equals("0")) {
                    lists = activityApplyList.getResult().getList();

                    // An empty first page on code 0 clears the list; an empty later page only ends
                    // the spinner. A non-empty first page clears alllists before adding.
                    if (lists.size() != 0) {
                        if (pag == 1) {
                            alllists.clear();
                            refreshUtils.finishrefreshSleep();
                        } else {
                            refreshUtils.finishrefresh();
                        }
                        alllists.addAll(lists);
                        // The adapter is handed the full list, not the new page. Pages of 15 and 7
                        // items give it 22.
                        activityAdapter.addActivityData(alllists);
                    } else {
                        if (pag == 1) {
                            alllists.clear();
                            activityAdapter.addActivityData(alllists);
                        }
                        refreshUtils.finishrefresh();
                    }
                } else if (activityApplyList.getCode().equals("1001")) {
                    ToastUtils.show(getContext(),"暂无更多数据",0);
                    refreshUtils.finishrefresh();
                    if (pag == 1) {
                        alllists.clear();
                    }
                    activityAdapter.addActivityData(alllists);
                    mrfFragmentActvityApply.setLoadMore(false);
                } else {
                    ToastUtils.show(getContext(), activityApplyList.getMsg(), 0);
                    refreshUtils.finishrefresh();
                    mrfFragmentActvityApply.setLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Only a failed later page is rolled back. From pag 3 it returns to 2, so the next load
        // more asks for page 3 again, while page 1 stays 1.
        if (requestCode == Constans.GET_ACTIVITY_APPLY_LIST && pag > 1) {
            pag--;
        }
        // These steps run for a failure of any request code.
        refreshUtils.finishrefresh();
        flProgressbarActivity.setVisibility(View.GONE);
        ToastUtils.show(getContext(), "网络错误", 0);
    }

    public void setFilterData(int filterState) {
        // The new filter takes effect on page 1, with the progress bar shown until a reply or an
        // error hides it.
        filterCondition = filterState;
        pag = 1;
        flProgressbarActivity.setVisibility(View.VISIBLE);
        initData();
    }

    //初始化刷新
    public void noTifyData() {
        // Reloads page 1 with the current filter, so a successful reply replaces everything shown.
        pag = 1;
        flProgressbarActivity.setVisibility(View.VISIBLE);
        initData();
    }
}
