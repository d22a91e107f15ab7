/*
 * Shows the likes list. Each request sends page and rows, and onGetResponseSuccesso adds the
 * reply's rows to zambiaAllList, which backs ZambiaAdapter; when page is 1 the list is cleared
 * first. RefreshLayout drives the paging: pull-to-refresh and onResume restart at page 1,
 * load-more moves page forward unless the end has been marked, and an error moves it back. Tapping
 * an item opens CommunityDetailActivity for that entry, and both back paths send the
 * message-handling request before finishing.
 */
package com.calvebex.artexhibition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.calvebex.artexhibition.adapter.usermessage.ZambiaAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UserZambia;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.lzy.okgo.cache.CacheMode;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Paged list of likes, requested as code ZAN_LSIT at 10 rows per page. Leaving the screen also
 * sends request 666.
 */
public class ZambiaActivity extends Activity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView newTitlebarMsgIv;
    @Bind(R.id.zambia_lv)
    ListView zambiaLv;
    private CommonAdapter<String> adapter;
    @Bind(R.id.swipe_zambia)
    RefreshLayout swipeZambia;
    /**
     * zambiaList holds only the latest page; zambiaAllList gathers every page and is the list the
     * adapter and the item-click handler both index.
     */
    private List<UserZambia.ResultBean.ListBean> zambiaList;
    private ZambiaAdapter zambiaAdapter;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;

    /**
     * Set when the server answers with a non-"0" code, and cleared again on pull-to-refresh or resume.
     */
    private boolean isNoMoreData = false;
    private List<UserZambia.ResultBean.ListBean> zambiaAllList = new ArrayList<>();
    /**
     * page counts from 1. onLoad raises it before requesting, onRefresh and onResume reset it to
     * 1, and an error on a later page lowers it again.
     */
    private int page = 1, rows = 10;
    private boolean isFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zambia);
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("赞");
        newTitlebarMsgIv.setVisibility(View.GONE);
        getULoveUserList();
        swipeZambia.setColorSchemeResources(R.color.mainColor);
        swipeZambia.setOnLoadListener(this);
        swipeZambia.setOnRefreshListener(this);
        zambiaLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes zambiaAllList directly, which matches the rows on screen
                // because the adapter is built on this same list instance.
                UserZambia.ResultBean.ListBean listBean = zambiaAllList.get(position);
                Intent intent = new Intent(ZambiaActivity.this, CommunityDetailActivity.class);
                intent.putExtra("updatesId", listBean.getUpdatesId());
                intent.putExtra("messageId", listBean.getMessageId());
                startActivity(intent);
            }
        });
    }

    private void getULoveUserList() {
        Map<String, Object> map = RequestMapUtils.getULoveUserListMap(page, rows);
        OkLoader.getData(this, "https://api.gallery.example/api/getLoveMessageList", map, Constans.ZAN_LSIT, this, UserZambia.class, CacheMode.NO_CACHE);
    }

    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onLoad() {
        // Once the end is marked the page is not advanced and no request is sent; only the loading
        // indicator stops.
        if (!isNoMoreData) {
            page++;
            getULoveUserList();
        } else {
            swipeZambia.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        isNoMoreData = false;
        page = 1;
        getULoveUserList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpLoader.cancelRequest(this);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.ZAN_LSIT == requestCode && response instanceof UserZambia) {
            UserZambia userZambia = (UserZambia) response;
            if ("0".equals(userZambia.getCode())) {
                // Example: after pages 1 and 2 the list holds 20 rows. A refresh sets page to 1,
                // so the reply clears the list and leaves 10 rows.
                if (page == 1) {
                    zambiaAllList.clear();
                }
                zambiaList = userZambia.getResult().getList();
                zambiaAllList.addAll(zambiaList);
                // The adapter is created on the first successful reply. Later replies only notify
                // it, because zambiaAllList is changed in place.
                if (zambiaAdapter == null) {
                    setAdapter();
                } else {
                    zambiaAdapter.notifyDataSetChanged();
                }
            } else {
                isNoMoreData = true;
            }
            // The full-screen progress bar is hidden on every list reply, whatever its code.
            flProgressbar.setVisibility(View.GONE);
            swipeZambia.setRefreshing(false);
            // The loading indicator is cleared only for pages past 1, while the refresh indicator
            // is cleared on every ZAN_LSIT response.
            if (page > 1) {
                swipeZambia.setLoading(false);
            }
        }
        if (666 == requestCode) {
            if ("0".equals(response.getCode())) {

            }
        }
    }

    private void setAdapter() {
        zambiaAdapter = new ZambiaAdapter(this, R.layout.item_zambia, zambiaAllList);
        zambiaLv.setAdapter(zambiaAdapter);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // An error hides the progress bar, stops the indicators, steps a load-more page back and shows a toast.
        flProgressbar.setVisibility(View.GONE);
        if (Constans.ZAN_LSIT == requestCode) {
            swipeZambia.setRefreshing(false);
            if (page > 1) {
                // Example: if loading page 3 fails, page goes back to 2, and the next load-more
                // asks for page 3 again.
                page--;
                swipeZambia.setLoading(false);
            }
        }
        ToastUtils.showToast(this, "网络错误");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging and reloads page 1 on every resume, so returning from the detail screen
        // shows a fresh list.
        isNoMoreData = false;
        page = 1;
        getULoveUserList();
    }

    @Override
    public void onBackPressed() {
        isFinish = true;
        dealMessageByType();
        finish();
    }

    private void dealMessageByType() {
        // Builds the map with type "1" and sends it under code 666, parsing the reply as a plain
        // ArtResponse.
        Map<String, Object> map = RequestMapUtils.dealMessageByType("1");
        OkLoader.getData(this, "https://api.gallery.example/api/dealMessageByType", map, 666, this, ArtResponse.class);
    }
}
