/*
 * Shows a paged list of the users followed by the user id passed in the intent. The first page is
 * requested in onCreate. Pull-to-refresh restarts at page 1, and load-more moves page up by one.
 * Each successful reply with code "0" is appended to mAllList, or replaces it when page is 1. A
 * tap on a row opens that user through LoginAndJumpUtils.
 */
package com.calvebex.artexhibition.useractivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.AttentionListAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.AttentionBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttentionListActivity extends CommonActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    /**
     * Set to true when a reply's code is not "0". It stops onLoad from asking for more pages until
     * onRefresh clears it.
     */
    private boolean isNoMoreData = false;
    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.act_attention_lv)
    ListView actAttentionLv;
    @Bind(R.id.seipe_refresh)
    RefreshLayout seipeRefresh;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    /**
     * mList holds only the latest page, while mAllList holds every page shown. mAllList backs the
     * adapter, so it is only cleared and appended to, never replaced.
     */
    private List<AttentionBean.ResultBean.ListBean> mList;
    private AttentionListAdapter mAttentionListAdapter;
    /**
     * page is 1-based, and rows is the page size sent with every request.
     */
    private int page = 1;
    private int rows = 10;
    private String mUserId;
    private List<AttentionBean.ResultBean.ListBean> mAllList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, and that null is passed on in the
        // request map.
        mUserId = intent.getStringExtra("userId");
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("关注");
        seipeRefresh.setColorSchemeResources(R.color.mainColor);
        seipeRefresh.setOnLoadListener(this);
        seipeRefresh.setOnRefreshListener(this);
        // This first request is what hides flProgressbar, once its reply or its error comes back.
        getNetData();
        actAttentionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mAllList directly, because the adapter was built over
                // that same list.
                String userId = mAllList.get(position).getUserId();
                LoginAndJumpUtils.loginAndJump(AttentionListActivity.this, AppInfo.userid, userId);
            }
        });
    }

    private void getNetData() {
        Map<String, Object> map = RequestMapUtils.getAttentionData(page, rows, mUserId);
        // Constans.ATTENTION_BEAN is the request code. onGetResponseSuccesso accepts only responses
        // that carry it.
        OkLoader.getData(this, "https://api.exhibition.example/api/friendsList", map, Constans.ATTENTION_BEAN, this, AttentionBean.class);
    }


    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick() {
        finish();
    }


    @Override
    public void onLoad() {
        if (!isNoMoreData) {
            page++;
            getNetData();
        } else {
            // Once there is no more data, load-more only turns its indicator off and sends no
            // request.
            seipeRefresh.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        isNoMoreData = false;
        // Going back to page 1 makes the next successful reply clear mAllList before adding, so
        // the list is replaced rather than doubled.
        page = 1;
        getNetData();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.ATTENTION_BEAN == requestCode && response instanceof AttentionBean) {
            AttentionBean bean = (AttentionBean) response;
            if (bean.getCode().equals("0")) {
                // Page 1 replaces the list and later pages extend it. For example, ten rows on
                // page 1 followed by ten rows on page 2 leaves twenty rows shown.
                if (page == 1) {
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                // The adapter is created once, and later replies only tell it that mAllList has
                // changed.
                if (mAttentionListAdapter == null) {
                    mAttentionListAdapter = new AttentionListAdapter(this, mAllList);
                    actAttentionLv.setAdapter(mAttentionListAdapter);
                } else {
                    mAttentionListAdapter.notifyDataSetChanged();
                }
            } else {
                // A reply whose code is not "0" leaves the list as it is and is taken as the end
                // of the data.
                isNoMoreData = true;
            }
            flProgressbar.setVisibility(View.GONE);
            seipeRefresh.setRefreshing(false);
            // The load-more indicator is only running for pages above 1, while the refresh
            // indicator is stopped every time.
            if (page > 1) {
                seipeRefresh.setLoading(false);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // The overlay is hidden and the toast is shown for any request code, and only the refresh
        // and paging state is limited to this screen's code.
        flProgressbar.setVisibility(View.GONE);
        if (Constans.ATTENTION_BEAN == requestCode) {
            seipeRefresh.setRefreshing(false);
            if (page > 1) {
                // A failed load-more rolls page back, so the next onLoad asks for the same page
                // again. For example, if page 2 fails, page returns to 1 and the next onLoad
                // requests 2.
                page--;
                seipeRefresh.setLoading(false);
            }
        }
        ToastUtils.showToast(this, "网络错误");
    }
}
