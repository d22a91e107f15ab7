/*
 * Shows a paged list of followed users with pull-to-refresh and load-more, and opens a user's page
 * when a row is tapped. List requests go through OkLoader with request code FOLLOW_LSIT and come
 * back through the OkCallback methods. Those callbacks share state with the rest of the activity:
 * page, isNoMoreData and the accumulated followAllList. Page 1 replaces the list and later pages
 * append to it. onResume and onRefresh reset to page 1, and onLoad moves forward. Pressing back
 * sends a message-handling request with code 666 before finishing, and onDestroy cancels the
 * activity's pending requests.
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
import com.calvebex.artexhibition.adapter.usermessage.FollowAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UserFollow;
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

public class NewFollowActivity extends Activity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {


    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView newTitlebarMsgIv;

    @Bind(R.id.zambia_lv)
    ListView zambiaLv;
    @Bind(R.id.swipe_zambia)
    RefreshLayout swipeZambia;
    private CommonAdapter<String> adapter;
    private FollowAdapter followAdapter;
    /**
     * One-based page index sent with each list request. onLoad increments it, and a failed later
     * page decrements it again.
     */
    int page = 1;
    int rows = 10;
    /**
     * Holds only the most recently received page, and is copied into followAllList on each
     * success.
     */
    private List<UserFollow.ResultBean.ListBean> followList;

    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    /**
     * Once set, onLoad stops requesting pages and only hides the loading indicator.
     */
    private boolean isNoMoreData = false;
    /**
     * Accumulates every loaded page and is handed to FollowAdapter once. Later pages mutate this
     * same instance and then call notifyDataSetChanged.
     */
    private List<UserFollow.ResultBean.ListBean> followAllList = new ArrayList<>();
    private boolean isFinish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zambia);
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("关注");
        newTitlebarMsgIv.setVisibility(View.GONE);
        getFriendsUserList();

        //设置顶部刷新的样式
        swipeZambia.setColorSchemeResources(R.color.mainColor);
        // Reaching the list bottom calls onLoad, and pulling down calls onRefresh.
        swipeZambia.setOnLoadListener(this);
        swipeZambia.setOnRefreshListener(this);
        zambiaLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used directly as an index into followAllList, the list
                // given to the adapter.
                String friendUserId = followAllList.get(position).getFriendUserId();
                String messageId = followAllList.get(position).getMessageId();
                Intent intent = new Intent(NewFollowActivity.this,PeoplePageActivity.class);
                intent.putExtra("userId",friendUserId);
                intent.putExtra("messageId",messageId);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the request parameters from the current page and rows. The parsed UserFollow arrives
     * later in onGetResponseSuccesso under FOLLOW_LSIT.
     */
    private void getFriendsUserList() {
        Map<String, Object> map = RequestMapUtils.getFriendsUserList(page, rows);
        OkLoader.getData(NewFollowActivity.this, "https://api.gallery.example/api/getFriendsMessageList", map, Constans.FOLLOW_LSIT, this, UserFollow.class, CacheMode.NO_CACHE);
    }

    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick() {

        // Routing through onBackPressed makes the title-bar back button also send the
        // message-handling request.
        onBackPressed();


    }

    @Override
    public void onLoad() {
        if (!isNoMoreData) {
            // For example, with page 1 shown, scrolling to the bottom requests page 2.
            page++;
            getFriendsUserList();
        } else {
            swipeZambia.setLoading(false);
        }


    }


    @Override
    public void onRefresh() {

        isNoMoreData = false;
        page = 1;
        getFriendsUserList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered for this activity, so that late callbacks do not update
        // views after destruction.
        HttpLoader.cancelRequest(this);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {

        // Request code FOLLOW_LSIT marks follow-list pages and 666 marks the message-handling call
        // sent on back press, so each branch handles only its own response.
        if (Constans.FOLLOW_LSIT == requestCode && response instanceof UserFollow) {
            UserFollow userFollow = (UserFollow) response;
            String code = userFollow.getCode();
            // "0" is the only code treated as success.
            if ("0".equals(code)) {
                // A refresh after three pages have been loaded sets page to 1, so the list is
                // cleared and holds just those 10 rows.
                if (page == 1) {
                    followAllList.clear();
                }

                followList = userFollow.getResult().getList();
                followAllList.addAll(followList);
                //如果Adapter为空
                if (followAdapter == null) {
                    // The first successful response creates the adapter, and later ones only
                    // refresh it.
                    setAdapter();
                } else {
                    followAdapter.notifyDataSetChanged();

                }


            } else {
                // Any code other than "0" stops further page loads; onRefresh and onResume reset
                // the flag.
                isNoMoreData = true;
            }
            flProgressbar.setVisibility(View.GONE);
            swipeZambia.setRefreshing(false);
            // The bottom loading indicator is only started by onLoad, which always makes page
            // greater than 1.
            if (page > 1) {
                swipeZambia.setLoading(false);
            }
        }
        if (666 == requestCode) {
            String code = response.getCode();
            if("0".equals(code)){

            }
        }


    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {

        // Errors hide the progress bar and loading indicators and show a toast; a failed later
        // page is stepped back so the next load requests it again.
        flProgressbar.setVisibility(View.GONE);
        if (Constans.FOLLOW_LSIT == requestCode) {
            if (page > 1) {
                // For example, if the request for page 3 fails, page returns to 2, and the next
                // onLoad asks for page 3 again.
                page--;
            }
            swipeZambia.setRefreshing(false);
            swipeZambia.setLoading(false);
        }
        // The toast appears for every request code, including 666.
        ToastUtils.showToast(NewFollowActivity.this, "网络错误");

    }

    private void setAdapter() {
        followAdapter = new FollowAdapter(NewFollowActivity.this, R.layout.item_follow, followAllList);
        zambiaLv.setAdapter(followAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, including coming back from
        // PeoplePageActivity, so the list is reloaded from page 1 each time.
        isNoMoreData = false;
        page = 1;
        getFriendsUserList();
    }

    @Override
    public void onBackPressed() {
        isFinish = true;
        // The request is sent and finish follows immediately, without waiting for the response.
        dealMessageByType();
        finish();
    }
    private void dealMessageByType(){

        Map<String ,Object> map= RequestMapUtils.dealMessageByType("3");
        // Request code 666 routes this response to its own branch in onGetResponseSuccesso. Unlike
        // the list request, no cache mode is passed here.
        OkLoader.getData(NewFollowActivity.this, "https://api.gallery.example/api/dealMessageByType",map,666,NewFollowActivity.this, ArtResponse.class);
    }
}
