/*
 * Shows a paged list of users in a pull-to-refresh list. onCreate binds the views and requests
 * page 1. A swipe down (onRefresh) starts again at page 1, and scrolling to the end (onLoad) asks
 * for the next page unless the end has been reached. Each successful MASTER_LIST response is added
 * to masterAllList, which is cleared first when page is 1, and one adapter over that list is then
 * refreshed. page, isNoMoreData and masterAllList are shared by the listeners and the network
 * callbacks, and a failed load rolls page back so the same page is asked for again.
 */
package com.calvebex.artexhibition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.MasterAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.MasterList;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MasterActivity extends Activity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.master_lv)
    ListView masterLv;
    @Bind(R.id.swipe_master_rl)
    RefreshLayout swipeMasterRl;

    /**
     * Page to request, starting at 1. onLoad raises it before the request, and a failed load of a
     * later page lowers it again.
     */
    int page = 1;
    /**
     * Set when a response code is not "0". It stops onLoad from fetching until onRefresh clears
     * it.
     */
    private boolean isNoMoreData = false;
    int rows = 10;
    private List<MasterList.ResultBean.ListBean> masterList;
    private MasterAdapter masterAdapter;
    /**
     * Holds every row shown and is the list the adapter was built on, so it is changed in place
     * and never replaced.
     */
    private List<MasterList.ResultBean.ListBean> masterAllList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("达人");
        swipeMasterRl.setColorSchemeResources(R.color.mainColor);
        swipeMasterRl.setOnLoadListener(this);
        swipeMasterRl.setOnRefreshListener(this);
        getFamousUserList();
        masterLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes masterAllList, the adapter's backing list, to get the
                // tapped user's id, which is passed with the current user id.
                LoginAndJumpUtils.loginAndJump(MasterActivity.this,AppInfo.userid,masterAllList.get(position).getUserId());
            }
        });
    }

    private void getFamousUserList() {
        Map<String, Object> map = RequestMapUtils.getFamousUserList(page, rows);
        // Request code MASTER_LIST must match the check in onGetResponseSuccesso, or the response
        // is ignored.
        OkLoader.getData(MasterActivity.this, "https://api.gallery.example/api/famousUserList", map, Constans.MASTER_LIST, this, MasterList.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpLoader.cancelRequest(MasterActivity.this);
    }

    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onLoad() {
        // While more data may exist, advance the page and fetch. Otherwise only stop the loading
        // indicator, so the footer does not keep spinning.
        if (isNoMoreData == false) {
            page++;
            getFamousUserList();
        } else {
            swipeMasterRl.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        // Clears the end-of-data flag so paging works again after a refresh.
        isNoMoreData = false;
        page = 1;
        getFamousUserList();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.MASTER_LIST == requestCode && response instanceof MasterList) {
            MasterList master = (MasterList) response;
            if ("0".equals(master.getCode())) {
                // Page 1 replaces the rows and later pages append. For example, a refresh after
                // three pages of 10 sets page to 1, clears the 30 rows and adds the new 10.
                if (page == 1) {
                    masterAllList.clear();
                }
                masterList = master.getResult().getList();
                masterAllList.addAll(masterList);
                // The adapter is created on the first success and only notified after that.
                if (masterAdapter == null) {
                    setMasterAdapter();
                } else {
                    masterAdapter.notifyDataSetChanged();
                }
            } else {
                // A non-"0" code is taken as the end of the data, and page keeps the value that
                // was requested.
                isNoMoreData = true;
            }
            // Page 1 comes from onCreate or a refresh, so only later pages have a load-more
            // indicator to stop.
            swipeMasterRl.setRefreshing(false);
            if (page > 1) {
                swipeMasterRl.setLoading(false);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        ToastUtils.showToast(MasterActivity.this, "网络错误");
        if (Constans.MASTER_LIST == requestCode) {
            swipeMasterRl.setRefreshing(false);
            if (page > 1) {
                swipeMasterRl.setLoading(false);
                // Undoes onLoad's increment. For example, a failed request for page 3 leaves page
                // at 2, so the next onLoad asks for 3 again.
                page--;
            }
        }
    }

    private void setMasterAdapter() {
        masterAdapter = new MasterAdapter(this, R.layout.item_master, masterAllList);
        masterLv.setAdapter(masterAdapter);
    }
}
