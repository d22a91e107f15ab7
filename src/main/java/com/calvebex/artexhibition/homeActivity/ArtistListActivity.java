/*
 * Shows a grid of artists that can be pulled to refresh and paged further, and opens an artist's
 * screen when a grid cell is tapped. onCreate binds the views and wires the listeners, then
 * requests page 1. onLoad, onRefresh and the first request all go through getListData with the
 * shared page counter. The replies arrive in onGetResponseSuccesso or onGetResponseErroro.
 * Successful rows accumulate in mAllList, which the adapter shows directly; page 1 replaces the
 * list and later pages append to it. Failures step page back so that a retried load asks for the
 * same page again.
 */
package com.calvebex.artexhibition.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ArtistActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.ArtistListAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ArtistListBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：艺术家列表页面
 */
public class ArtistListActivity extends CommonActivity implements OkCallback,
        RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.act_artlist_gv)
    GridView actArtlistRv;
    @Bind(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    private ArtistListAdapter mArtistListAdapter;
    /**
     * Page number of the next request, starting at 1. onLoad raises it, onRefresh resets it, and
     * failed replies may lower it.
     */
    private int page = 1;
    /**
     * Page size. The rollback check in onGetResponseSuccesso also uses it to work out how many
     * rows earlier pages should have brought.
     */
    private int rows = 100;
    /**
     * Holds only the rows of the latest successful reply; mAllList keeps every page so far.
     */
    private List<ArtistListBean.ResultBean.ListBean> mList;
    private List<ArtistListBean.ResultBean.ListBean> mAllList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_list);
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("艺术家");
        swipeRefresh.setColorSchemeResources(R.color.mainColor);
        swipeRefresh.setOnLoadListener(this);
        swipeRefresh.setOnRefreshListener(this);
        actArtlistRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ArtistListActivity.this,ArtistActivity.class);
                // position indexes mAllList directly, because that same list backs the grid's
                // adapter and the grid has no extra leading items.
                intent.putExtra("authorId",mAllList.get(position).getAuthorId());
                startActivity(intent);
            }
        });
        getListData();
    }

    private void getListData() {
        Map maps = RequestMapUtils.getArtistListDataMap(page,rows);
        // Request code ARTIST_LIST_BEAN must match the check in onGetResponseSuccesso, or the
        // response is ignored. Each call asks for up to 100 rows of the current page.
        OkLoader.getData(this, "https://api.example/api/getAuthorList",maps,Constans.ARTIST_LIST_BEAN,this, ArtistListBean.class);
    }

    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void onLoad() {
        // The page is raised before the request, and the loading indicator is cleared at once
        // rather than when the reply arrives.
        page++;
        getListData();
        swipeRefresh.setLoading(false);
    }

    @Override
    public void onRefresh() {
        // Old rows stay on screen until the page-1 reply arrives, because mAllList is cleared only
        // when that reply comes in.
        page = 1;
        getListData();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse data) {
        if (Constans.ARTIST_LIST_BEAN == requestCode) {
            if (data instanceof ArtistListBean) {
                ArtistListBean bean = (ArtistListBean) data;
                // A code of "0" is treated as success; any other code is handled as a failed page.
                if (bean.getCode().equals("0")) {
                    if (page == 1) {
                        // Clearing only on page 1 lets a refresh replace the list while a
                        // load-more reply appends to it.
                        mAllList.clear();
                    }
                    mList = bean.getResult().getList();
                    mAllList.addAll(mList);
                    // The adapter is created on the first successful reply and keeps the mAllList
                    // instance, so later replies only need notifyDataSetChanged.
                    if (mArtistListAdapter == null) {
                        mArtistListAdapter = new ArtistListAdapter(this, mAllList);
                        actArtlistRv.setAdapter(mArtistListAdapter);
                    } else
                        mArtistListAdapter.notifyDataSetChanged();
                } else {
                    // A cached reply and the network reply of one request both land here: only a page
                    // that has brought no rows yet is given back.
                    if (page > 1 && mAllList.size() <= (page - 1) * rows) {
                        page--;
                    }
                    ToastUtils.showToast(this, bean.getMsg());
                }
                // The progress overlay and refresh spinner are cleared only for a matching list
                // reply, whether its code is success or failure.
                flProgressbar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Unlike the failure-code path, a network error steps the page back without checking how
        // many rows are already held; page 1 is never lowered.
        if (Constans.ARTIST_LIST_BEAN == requestCode && page > 1) {
            page--;
        }
        flProgressbar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        ToastUtils.showToast(this, "网络错误");
    }
}
