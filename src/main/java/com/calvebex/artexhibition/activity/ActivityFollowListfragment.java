/*
 * Shows a user's paged list of followed exhibitions, with pull to refresh and load more, in the
 * same layout as the apply list. initData builds each request from pag, rows, userId and
 * filterCondition. onGetResponseSuccesso gathers the pages into alllists and hands the whole list
 * to the adapter. Refresh and setFilterData reset pag to 1, load more raises it, and a failed
 * later page takes it back. isFirstEnter keeps the first non-zero reply free of a toast.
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
import com.calvebex.artexhibition.adapter.ActivityFollowAdapter;
import com.calvebex.artexhibition.bean.ActivityFollowBean;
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

//我关注的展览fragment
public class ActivityFollowListfragment extends CommonFragment implements RefreshUtils.RefreshListenser, OkCallback {


    @Bind(R.id.rv_activity_apply)
    RecyclerView rvActivityApply;
    @Bind(R.id.mrf_fragment_actvity_apply)
    MaterialRefreshLayout mrfFragmentActvityApply;
    @Bind(R.id.fl_progressbar_activity)
    FrameLayout flProgressbarActivity;
    private RefreshUtils refreshUtils;
    private ActivityFollowAdapter activityAdapter;
    /**
     * Defaults to 1 when the fragment is created without arguments.
     */
    private int userId = 1;
    /**
     * One-based page number. When it is 1, a code-0 reply replaces alllists instead of adding to
     * it.
     */
    private int pag = 1;
    private int rows = 15;
    private int filterCondition = 0;
    /**
     * Holds just the latest page.
     */
    private List<ActivityFollowBean.ResultBean.ListBean> lists = new ArrayList<>();
    /**
     * Every page received since the last page-1 load, passed whole to the adapter.
     */
    private List<ActivityFollowBean.ResultBean.ListBean> alllists = new ArrayList<>();
    /**
     * Stays true only until the first matching reply has been handled.
     */
    private boolean isFirstEnter =true;
    //实例化fragment
    public static ActivityFollowListfragment newInstance(int userId) {
        // The "userId" key must match the one read in initEventAndData.
        ActivityFollowListfragment fragment = new ActivityFollowListfragment();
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
        if (arguments != null) {
            userId = arguments.getInt("userId");
        }
        // initView runs before initrefresh, so the adapter exists before the first refresh can
        // return.
        initView();
        initrefresh();
    }


    private void initView() {
        rvActivityApply.setLayoutManager(new LinearLayoutManager(getContext()));
        activityAdapter = new ActivityFollowAdapter(getContext());
        rvActivityApply.setAdapter(activityAdapter);
    }

    //初始化刷新
    private void initrefresh() {
        refreshUtils = new RefreshUtils();
        // Registers this fragment as the listener, so a pull calls refreshdata and load more calls
        // loadrefreshdata.
        refreshUtils.newBuilder(getContext())
                .setRefreshLayout(mrfFragmentActvityApply)
                .setLoadMore(true)
                .build(this);
        // Starts the first load when the screen opens.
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
        // Load more is turned back on here because any non-zero reply switches it off.
        mrfFragmentActvityApply.setLoadMore(true);
        initData();
    }



    private void initData() {
        // Page 2 with 15 rows, for example, sends pag 2 and rows 15 along with userId and
        // filterCondition.
        Map<String, Object> map = RequestMapUtils.getActivityFollowList(userId, pag, rows, filterCondition);
        // GET_ACTIVITY_FOLLOW_LIST is the request code, kept apart from the apply list's
        // GET_ACTIVITY_APPLY_LIST. Only replies carrying it are handled.
        OkLoader.getData(this, "https://gallery.example/api/activityFollowList", map, Constans.GET_ACTIVITY_FOLLOW_LIST, this, ActivityFollowBean.class,
                CacheMode.NO_CACHE, true);
    }

    @Override
    public void loadrefreshdata() {
        // If this page fails, onGetResponseErroro takes pag back, so the next load more asks for
        // the same page.
        pag++;
        initData();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Replies with another request code, or of another type, are ignored.
        if (requestCode == Constans.GET_ACTIVITY_FOLLOW_LIST) {
            if (response instanceof ActivityFollowBean) {
                ActivityFollowBean activityFollowBean = (ActivityFollowBean) response;
                if (activityFollowBean.getCode().equals("0")) {
                    lists = activityFollowBean.getResult().getList();
                    // The progress bar is hidden only on code 0. On other codes it stays as it
                    // was.
                    flProgressbarActivity.setVisibility(View.GONE);
                    // Unlike the apply list, an empty code-0 page is not treated on its own. On
                    // page 1 it simply leaves the list empty.
                    if (pag == 1) {
                        alllists.clear();
                        refreshUtils.finishrefreshSleep();
                    } else {
                        refreshUtils.finishrefresh();
                    }
                    alllists.addAll(lists);
                    // The adapter gets the full list. Pages of 15 and 4 items give it 19.
                    activityAdapter.addSpringData(alllists);

                } else {
                    // Any non-zero code stops load more; on page 1 it also empties the list. The
                    // server message is shown only after the first reply, so opening the screen
                    // stays quiet.
                    if (pag == 1) {
                        alllists.clear();
                        activityAdapter.addSpringData(alllists);
                    }
                    if (!isFirstEnter){
                        ToastUtils.show(getContext(), activityFollowBean.getMsg(), 0);
                        mrfFragmentActvityApply.setLoadMore(false);
                        refreshUtils.finishrefresh();
                    }else {
                        mrfFragmentActvityApply.setLoadMore(false);
                        refreshUtils.finishrefresh();
                    }
                }
                // Cleared after every matching reply, whatever its code, so only the very first
                // one can skip the toast.
                isFirstEnter=false;
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Only a failed later page is rolled back, so pag never drops below 1.
        if (requestCode == Constans.GET_ACTIVITY_FOLLOW_LIST && pag > 1) {
            pag--;
        }
        // These steps run for a failure of any request code.
        refreshUtils.finishrefresh();
        flProgressbarActivity.setVisibility(View.GONE);
        ToastUtils.show(getContext(), "网络错误", 0);
    }
    public void setFilterData(int filterState) {
        // The new filter takes effect from page 1, with the progress bar shown until a code-0
        // reply or an error hides it.
        filterCondition=filterState;
        pag = 1;
        flProgressbarActivity.setVisibility(View.VISIBLE);
        initData();
    }
}
