/*
 * Lists the guides saved in the local ActiveAndroid database inside a pull-to-refresh list.
 * initEventAndData attaches a LinearLayoutManager and GuideDownloadedAdapter to the RecyclerView,
 * hands this fragment to RefreshUtils as its RefreshListenser with load-more off, and starts a
 * refresh, and refreshdata answers by running inidGuideData. That method reads every MyGuideBean
 * row on a new thread and posts the result back through the RecyclerView, so the adapter update
 * and the end of the refresh happen on the main thread. Every resume after the first runs the same
 * query again.
 */
package com.calvebex.artexhibition.fragment.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.MyGuideBean;
import com.calvebex.artexhibition.bean.MyGuideEveryBean;
import com.calvebex.artexhibition.fragment.adapter.GuideDownloadedAdapter;
import com.calvebex.artexhibition.fragment.base.CommonFragment;
import com.calvebex.artexhibition.utils.RefreshUtils;

import java.util.List;

/**
 * <p/>
 * 讲解已下载
 */

public class GuideDownloadedFragment extends CommonFragment implements RefreshUtils.RefreshListenser {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.refresh)
    MaterialRefreshLayout refresh;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.common_progress_bar)
    LinearLayout commonProgressBar;
    private RefreshUtils refreshUtils;
    private GuideDownloadedAdapter guideDownlodedAdapter;
    private boolean hasResumedBefore;
    private Select select;
    /**
     * Holds the last query result; it is written on the worker thread in inidGuideData and read in
     * the Runnable that thread posts.
     */
    private List<MyGuideBean> mMyGuildBean;

    public static GuideDownloadedFragment newInstance() {
        GuideDownloadedFragment fragment = new GuideDownloadedFragment();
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
        // initView comes first because the refresh started below leads to inidGuideData, whose
        // posted Runnable uses the adapter created there.
        initView();
        refreshUtils = new RefreshUtils();
        refreshUtils.newBuilder(getContext()).setRefreshLayout(refresh).
                setLoadMore(false).build(this);
        refresh.autoRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // hasResumedBefore is false on the first resume, so that resume skips the query and leaves
        // the first load to the refresh started in initEventAndData; every later resume reloads
        // from the database.
        if (hasResumedBefore) {
            inidGuideData();
        }
        hasResumedBefore = true;
    }
    //    数据库造数据
    private void initData()    {
        // Saves sample rows: each of the 20 outer passes saves five MyGuideEveryBean rows and then
        // one MyGuideBean, 100 and 20 rows in all; for i = 3, j = 2 the child gets "2", 3, 3.0f,
        // "12.0" and "32".
        for(int i = 0; i <20; i++)
        {

            for(int j = 0; j <5; j++)
            {
                MyGuideEveryBean myGuideEveryBean = new MyGuideEveryBean(i + "嗯我是父级", j + "", j + 1, i + "hh" + j + "我是子集", 1.0f + j, ((10f + j) + ""),
                 "" + i + j);
                myGuideEveryBean.save();
            }
            MyGuideBean myGuideBean = new MyGuideBean(i + "嗯我是父级", i);
            myGuideBean.save();
        }

    }

    private void inidGuideData() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                select = new Select();
                mMyGuildBean = select.from(MyGuideBean.class).execute();

                // The field is read once here; after onDestroyView has unbound the views, recycler
                // is null, so a query that finishes late returns without touching the adapter.
                final RecyclerView list = recycler;
                if (list == null) {
                    return;
                }
                list.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result leaves both the adapter and the refresh indicator as they
                        // are; an empty list still reaches the adapter and ends the refresh.
                        if (mMyGuildBean != null) {
                            guideDownlodedAdapter.setGuideData(mMyGuildBean);
                            refreshUtils.finishrefresh();
                        }
                    }
                });

            }
        }).start();


    }


    private void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        guideDownlodedAdapter = new GuideDownloadedAdapter(getContext());
        recycler.setAdapter(guideDownlodedAdapter);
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
        // Sets the bound fields to null, which is why the worker in inidGuideData checks recycler
        // for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void refreshdata() {
        inidGuideData();
    }

    @Override
    public void loadrefreshdata() {

    }


}
