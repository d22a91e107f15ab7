/*
 * Shows a paged list of one user's followers, with pull-to-refresh and load-more. getNetData
 * requests page number page, holding rows items, for the user id taken from the intent.
 * onGetResponseSuccesso appends each page to mAllList, which the adapter displays, and clears the
 * list first when page is 1. onRefresh resets to page 1, onLoad moves to the next page unless the
 * last reply had a non-success code, and onGetResponseErroro steps page back so a failed load-more
 * can be retried. Tapping a row opens that follower through LoginAndJumpUtils along with the
 * current user id.
 */
package com.calvebex.artexhibition.useractivity;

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
import com.calvebex.artexhibition.adapter.FansListAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.FansBean;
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

public class FansListActivity extends CommonActivity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {
    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.act_fans_lv)
    ListView actFansLv;
    @Bind(R.id.seipe_refresh)
    RefreshLayout seipeRefresh;

    /**
     * Holds only the latest page; mAllList holds every row shown.
     */
    private List<FansBean.ResultBean.ListBean> mList;
    private FansListAdapter mFansListAdapter;
    /**
     * Set when a reply has a code other than "0", and blocks onLoad until a refresh clears it.
     */
    private boolean isNoMoreData = false;
    private int page = 1;
    private int rows= 10;
    private String mUserId;
    /**
     * The adapter uses this list directly, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<FansBean.ResultBean.ListBean> mAllList = new ArrayList<FansBean.ResultBean.ListBean>();
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        mUserId = getIntent().getStringExtra("userId");
        ButterKnife.bind(this);

        newTitlebarTitleTv.setText("粉丝");
        seipeRefresh.setColorSchemeResources(R.color.mainColor);
        seipeRefresh.setOnLoadListener(this);
        seipeRefresh.setOnRefreshListener(this);
        getNetData();
        actFansLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mAllList, the same list the adapter displays.
                String userId = mAllList.get(position).getUserId();
                LoginAndJumpUtils.loginAndJump(FansListActivity.this, AppInfo.userid, userId);
            }
        });
    }
    private void getNetData() {
        Map<String, Object> map = RequestMapUtils.getFansData(page, rows, mUserId);
        // Request code Constans.FANS_BEAN ties the reply to onGetResponseSuccesso.
        OkLoader.getData(this, "https://app-server.example/api/followersList", map, Constans.FANS_BEAN, this, FansBean.class);

    }


    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.FANS_BEAN == requestCode && response instanceof FansBean) {
            FansBean bean = (FansBean) response;
            if (bean.getCode().equals("0")) {
                // Page 1 replaces the list so a refresh does not duplicate rows, while later pages
                // append. For example, two loads of 10 rows followed by a refresh leaves 10 rows,
                // not 30.
                if (page == 1) {
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                if (mFansListAdapter == null) {
                    mFansListAdapter = new FansListAdapter(this, mAllList);
                    actFansLv.setAdapter(mFansListAdapter);
                } else {
                    mFansListAdapter.notifyDataSetChanged();
                }


            } else {
                // Only a non-success code ends paging; a successful reply with an empty list still
                // allows further load-more.
                isNoMoreData = true;

            }
            flProgressbar.setVisibility(View.GONE);
            seipeRefresh.setRefreshing(false);

            // onLoad sets page above 1, so only a load-more reply turns the loading footer off.
            if (page > 1) {
                seipeRefresh.setLoading(false);
            }

        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        flProgressbar.setVisibility(View.GONE);
        if (Constans.FANS_BEAN == requestCode) {
            seipeRefresh.setRefreshing(false);
            if (page > 1) {
                // Undoes the increment from onLoad so the next load-more asks for the same page
                // again. For example, if page 3 fails, page returns to 2, and the next onLoad
                // requests page 3.
                page--;
                seipeRefresh.setLoading(false);
            }
        }
        ToastUtils.showToast(this, "网络错误");
    }

    @Override
    public void onLoad() {
        // Once paging has ended, the loading indicator is simply stopped and no request is sent.
        if (!isNoMoreData) {
            page++;
            getNetData();
        } else {
            seipeRefresh.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {

        // Clearing the flag lets load-more work again after the server had ended paging.
        isNoMoreData = false;
        page = 1;
        getNetData();
    }
}
