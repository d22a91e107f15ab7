/*
 * Shows a paged list of items from an updates-list endpoint, with pull-to-refresh and load-more,
 * and opens a detail screen for a tapped item. onCreate binds views, sets up the title bar and
 * refresh layout, then fetches page 1. onRefresh resets page to 1 and onLoad advances it; both
 * call getListData, which asks OkLoader for data, and OkLoader reports back through the OkCallback
 * methods. The callbacks share page, mAllList and isNoMoreData with the request side: page 1
 * replaces the accumulated rows, later pages append to them, and a failed later page rolls page
 * back.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.NewUserDongTaiAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.MyTextView;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.lzy.okgo.cache.CacheMode;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewMyUpdatas extends AppCompatActivity implements OkCallback, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.commontitle_tv)
    MyTextView commontitleTv;
    @Bind(R.id.commontitle_search_iv)
    ImageView commontitleSearchIv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView commontitleScanIv;
    @Bind(R.id.commontitle_right_tv)
    TextView commontitleRightTv;
    @Bind(R.id.commontitle_center_search_iv)
    ImageView commontitleCenterSearchIv;
    @Bind(R.id.commontitlebar_rl)
    RelativeLayout commontitlebarRl;
    @Bind(R.id.datas_lv)
    ListView datasLv;
    @Bind(R.id.act_new_user_refresh)
    RefreshLayout actNewUserRefresh;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;

    /**
     * 1-based page index sent with each request. onLoad raises it before fetching, and the error
     * callback lowers it when a later page fails, so a failed page 3 leaves it at 2.
     */
    private int page = 1;
    /**
     * Page size sent as rows on every request.
     */
    private int rows = 10;
    /**
     * Holds only the most recently received page. The adapter shows mAllList, and item clicks
     * index into it.
     */
    private List<UpdatasList.ResultBean.ListBean> mList;
    private List<UpdatasList.ResultBean.ListBean> mAllList = new ArrayList<>();
    private NewUserDongTaiAdapter mNewUserDongTaiAdapter;
    /**
     * Set when the server answers with a code other than "0". It blocks further onLoad fetches
     * until onRefresh clears it.
     */
    private boolean isNoMoreData = false;
    /**
     * Display width in pixels, read once here and passed to the adapter when the adapter is
     * created.
     */
    private int mWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_datas);
        // Views must be bound before the lines below touch the title bar and refresh-layout
        // fields.
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        mWidth = display.getWidth();
        commontitleSearchIv.setVisibility(View.VISIBLE);
        commontitleSearchIv.setImageResource(R.mipmap.fanhui_new_titlebar);
        commontitleScanIv.setVisibility(View.GONE);
        commontitleTv.setText("动态");
        actNewUserRefresh.setColorSchemeResources(R.color.mainColor);
        actNewUserRefresh.setOnLoadListener(NewMyUpdatas.this);
        actNewUserRefresh.setOnRefreshListener(NewMyUpdatas.this);
        // The first fetch runs with page 1. flProgressbar stays visible until a list-request
        // callback hides it.
        getListData();
        initListenter();
    }

    private void initListenter() {
        datasLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mAllList directly, the same list the adapter was built over.
                UpdatasList.ResultBean.ListBean dongTaiItem = mAllList.get(position);
                // Items without an updatesId are skipped, so tapping them does nothing.
                if (!TextUtils.isEmpty(dongTaiItem.getUpdatesId())) {
                    Intent intent = new Intent(NewMyUpdatas.this, CommunityDetailActivity.class);
                    intent.putExtra("updatesId", dongTaiItem.getUpdatesId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getListData() {
        Map map = RequestMapUtils.getUpdatesListDataMap(page, rows, "4");
        // JX_UPDATA_LIST is echoed back to the callbacks, and the success handler ignores any other
        // code. With no cache, every page is fetched fresh.
        OkLoader.getData(this, "https://api.gallery.example/api/updatesList", map, Constans.JX_UPDATA_LIST, this, UpdatasList.class, CacheMode.NO_CACHE);
    }

    @Override
    public void onLoad() {
        // Once no more data is flagged, the load-more spinner is just stopped and page stays
        // unchanged.
        if (!isNoMoreData) {
            page++;
            getListData();
        } else {
            actNewUserRefresh.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the flag lets load-more work again after a refresh. Page 1 makes the success
        // handler clear mAllList before adding rows.
        isNoMoreData = false;
        page = 1;
        getListData();
    }

    @OnClick(R.id.commontitle_search_iv)
    public void onClick(View view) {
        // Only the commontitleSearchIv icon is handled here, and it closes the screen.
        switch (view.getId()) {
            case R.id.commontitle_search_iv:
                finish();
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requesrCore, ArtResponse response) {
        // Only code JX_UPDATA_LIST with an UpdatasList body is handled. Anything else leaves the
        // indicators untouched.
        if (Constans.JX_UPDATA_LIST == requesrCore) {
            if (response instanceof UpdatasList) {
                UpdatasList updatasList = (UpdatasList) response;
                // A code other than "0" adds no rows and stops further paging, but the indicators
                // below are still reset.
                if (updatasList.getCode().equals("0")) {
                    // Page 1 means an initial load or a refresh, so old rows are dropped first.
                    // For example, after pages 1–3 (30 rows), a refresh leaves only the 10 new
                    // rows.
                    if (1 == page) {
                        mAllList.clear();
                    }
                    mList = updatasList.getResult().getList();
                    mAllList.addAll(mList);
                    // The adapter keeps the mAllList reference, so later pages only need a notify.
                    if (null == mNewUserDongTaiAdapter) {
                        mNewUserDongTaiAdapter = new NewUserDongTaiAdapter(this, mAllList, mWidth);
                        datasLv.setAdapter(mNewUserDongTaiAdapter);
                    } else {
                        mNewUserDongTaiAdapter.notifyDataSetChanged();
                    }
                } else {
                    isNoMoreData = true;
                }
                actNewUserRefresh.setRefreshing(false);
                // The load-more spinner runs only for pages after the first, because only onLoad
                // starts it.
                if (page > 1) {
                    actNewUserRefresh.setLoading(false);
                }
                flProgressbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCore, Exception e) {
        // The toast shows for any request code; the steps below apply only to the list request.
        ToastUtils.showToast(this, "网络错误");
        if (Constans.JX_UPDATA_LIST == requestCore) {
            // This undoes onLoad's increment so the next load-more retries the same page. Page 1
            // is never decremented.
            if (page > 1) {
                page--;
                actNewUserRefresh.setLoading(false);
            }
            actNewUserRefresh.setRefreshing(false);
            flProgressbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video playing in the list when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, the activity is not finished.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
