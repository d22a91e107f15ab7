/*
 * Lists the user's comment messages in a ListView inside a RefreshLayout, with pull-to-refresh and
 * load-more fetching 10 rows per page. onResume and onRefresh reset to page 1 and onLoad moves to
 * the next page, and each of them then calls getUCommentUserList. Its reply reaches
 * onGetResponseSuccesso, which empties the accumulated list on page 1 and appends to it otherwise.
 * Tapping a row opens CommunityDetailActivity for that comment. Leaving with back first sends a
 * dealMessageByType request under request code 666 and then finishes.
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
import com.calvebex.artexhibition.adapter.usermessage.NewCommentAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UserComment;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewCommentActivity extends Activity implements RefreshLayout.OnLoadListener,SwipeRefreshLayout.OnRefreshListener,OkCallback {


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
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    private CommonAdapter<String> adapter;
    private NewCommentAdapter newCommentAdapter;
    /**
     * Set by any reply whose code is not "0" and cleared only by a refresh or resume. While it is set, a
     * load-more request just hides the footer.
     */
    private boolean isNoMoreData = false;
    /**
     * This is the adapter's backing list, handed over in setAdapter, so notifyDataSetChanged shows
     * whatever has been added here.
     */
    private List<UserComment.ResultBean.ListBean> commentAllList = new ArrayList<>();
    private List<UserComment.ResultBean.ListBean> commentList;
    /**
     * Page numbers start at 1, with rows items per request.
     */
    private int page = 1;
    private int rows = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_zambia);


        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("评论");
        // This screen has no use for the title bar's message icon.
        newTitlebarMsgIv.setVisibility(View.GONE);
        getUCommentUserList();

        swipeZambia.setColorSchemeResources(R.color.mainColor);
        swipeZambia.setOnLoadListener(this);
        swipeZambia.setOnRefreshListener(this);

        //跳转到评论详情页
        zambiaLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes commentAllList, the same list the adapter displays.
                UserComment.ResultBean.ListBean listBean = commentAllList.get(position);

                Intent i = new Intent(NewCommentActivity.this, CommunityDetailActivity.class);
                i.putExtra("updatesId", listBean.getUpdatesId());
                i.putExtra("messageId",listBean.getMessageId());
                startActivity(i);
            }
        });


    }

    private void getUCommentUserList() {
        Map<String, Object> map = RequestMapUtils.getUCommentUserListMap(page,rows);

        // Request code COMMENT_LIST is how onGetResponseSuccesso recognises this reply.
        OkLoader.getData(this, "https://api.gallery-app.example/api/getCommentMessageList", map, Constans.COMMENT_LIST, this, UserComment.class);
    }

    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onLoad() {
        // When no more data is expected the page is left unchanged and only the loading footer is
        // stopped.
        if (!isNoMoreData) {
            page++;
            getUCommentUserList();
        } else {

            swipeZambia.setLoading(false);

        }

    }
    @Override
    public void onRefresh() {
        // A refresh starts from page 1 and allows load-more again.
        isNoMoreData = false;
        page = 1;
        getUCommentUserList();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消网络请求
        HttpLoader.cancelRequest(this);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only COMMENT_LIST replies of type UserComment change the list or the indicators.
        if (Constans.COMMENT_LIST == requestCode && response instanceof UserComment) {
            UserComment userComment = (UserComment) response;

            if ("0".equals(userComment.getCode())) {

                if (page == 1) {
                    commentAllList.clear();
                }
                commentList = userComment.getResult().getList();
                commentAllList.addAll(commentList);
                if (newCommentAdapter == null) {
                    setAdapter();
                } else {
                    newCommentAdapter.notifyDataSetChanged();
                }

            } else {

                isNoMoreData = true;
            }

            flProgressbar.setVisibility(View.GONE);

            swipeZambia.setRefreshing(false);

            // A load-more footer is only shown for pages after the first, so only those replies
            // stop it.
            if (page > 1) {
                swipeZambia.setLoading(false);
            }

        }
        if(666 == requestCode && "0".equals(response.getCode())){

        }
    }

    private void setAdapter() {

        // Created once, on the first successful reply; later replies reuse this adapter and only
        // notify it of changes.
        newCommentAdapter = new NewCommentAdapter(this, R.layout.item_message_comment, commentAllList);
        zambiaLv.setAdapter(newCommentAdapter);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {

        flProgressbar.setVisibility(View.GONE);
        // Only comment-list errors reset the refresh and load-more state; an error on the
        // request-666 call only hides the overlay and shows the toast.
        if (Constans.COMMENT_LIST == requestCode) {
            swipeZambia.setRefreshing(false);
            // The page is stepped back so the next load-more asks for the same page again, for
            // example 3 goes to 2 and is retried as 3.
            if (page > 1) {
                page--;
                swipeZambia.setLoading(false);
            }
        }
        ToastUtils.showToast(this, "网络错误");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isNoMoreData = false;
        // Runs each time the screen returns to the front, including right after onCreate, and
        // reloads from page 1 so the list shows the latest comments.
        page = 1 ;
        getUCommentUserList();
    }

    private boolean isFinish;
    @Override
    public void onBackPressed() {
        isFinish = true;
        // The request is sent before finish, and onGetResponseSuccesso does nothing with a
        // successful reply under request code 666.
        dealMessageByType();
        finish();
    }
    private void dealMessageByType() {
        Map<String, Object> map = RequestMapUtils.dealMessageByType("2");
        OkLoader.getData(this, "https://api.gallery-app.example/api/dealMessageByType", map, 666, this, ArtResponse.class);
    }
}
