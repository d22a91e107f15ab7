/*
 * Lists the comments for the resource named by the type and resourceId intent extras, appending
 * each fetched page to one list that backs the adapter. getCommentList always sends the current
 * page, so callers set page first. Load-more increments it, while refresh and the resume that
 * follows an add-comment tap reset it to 1 so the next response replaces the list.
 * onGetResponseErroro undoes a failed page step.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.ExhibitionCommentAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitionDetailComment;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.MyTextView;
import com.calvebex.artexhibition.widget.ASLoadMoreListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the comments of one resource a page at a time, with rows comments per page.
 * Pull-to-refresh, the list's load-more callback and onResume all fetch through getCommentList.
 * Responses come back through OkCallback and are matched by request code COMMENT_LIST.
 */
public class CommentListActivity extends BaseActivity implements OkCallback, SwipeRefreshLayout.OnRefreshListener {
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
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.common_progress_bar)
    LinearLayout commonProgressBar;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.comment_list_lv)
    ASLoadMoreListView commentListLv;
    @Bind(R.id.swipe_exhibition)
    SwipeRefreshLayout swipeExhibition;
    @Bind(R.id.add_comment_tv)
    TextView addCommentTv;
    private static final  String TAG = "CommentListActivity";

    /**
     * 1-based page number sent with each request. A successful page-1 response clears the
     * accumulated list before appending.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Comment count reported by the server, compared with the accumulated list size to decide
     * whether more pages remain.
     */
    private int total;
    private List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionCommentList;
    /**
     * Holds every page loaded so far and is the list handed to the adapter, so it is cleared and
     * filled in place and never reassigned.
     */
    private List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionCommentAllList = new ArrayList<>();
    private ExhibitionCommentAdapter commentAdapter;
    private boolean isNoMoreData;
    private String type;
    private String resourceId;
    /**
     * Starts false so that the onResume following onCreate does not send a second request
     * alongside onCreate's. Once the add-comment view is tapped it stays true, and every later
     * resume reloads page 1.
     */
    private boolean isAddComment=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        // The loading overlay stays visible until a success or error callback hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        swipeExhibition.setColorSchemeResources(R.color.mainColor);
        swipeExhibition.setOnRefreshListener(this);
        commentListLv.onLoadMoreComplete();
        commentListLv.setIsAllLoaded(false);
        commentListLv.setOnLoadMoreListener(new ASLoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request is sent; if the request fails,
                // onGetResponseErroro steps it back.
                page++;
                getCommentList();
            }
        });
        commontitleSearchIv.setImageResource(R.mipmap.fanhui_new_titlebar);
        commontitleScanIv.setVisibility(View.GONE);
        commontitleTv.setText("评论列表");
        // type and resourceId must be read before the first getCommentList, because the request
        // map is built from them.
        type = getIntent().getStringExtra("type");
        resourceId = getIntent().getStringExtra("resourceId");
        getCommentList();
    }

    private void getCommentList() {
        // Code COMMENT_LIST must match the check in onGetResponseSuccesso, or the response is
        // ignored.
        Map<String,Object> maps = RequestMapUtils.getSpaceCommentsData(type, resourceId, page, rows);
        OkLoader.getData(this, "https://api.gallery.example/api/getCommentList", maps,Constans.COMMENT_LIST , this,ExhibitionDetailComment.class);
    }

    private void setExhibitionCommentAdapter() {
        commentAdapter = new ExhibitionCommentAdapter(exhibitionCommentAllList, this);
        commentListLv.setAdapter(commentAdapter);
    }

    @Override
    public void onRefresh() {
        isNoMoreData = false;
        // With page back at 1, the success handler clears the old pages instead of appending to
        // them.
        page = 1;
        getCommentList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isAddComment){
            page=1;
            getCommentList();
        }
    }

    @OnClick({R.id.commontitle_search_iv, R.id.add_comment_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commontitle_search_iv:
                finish();
                break;
            case R.id.add_comment_tv:
                isAddComment=true;
                // With no user id, the resource is stored in AppInfo as integers before the login
                // dialog opens. Integer.parseInt throws NumberFormatException if either extra is
                // null or is not a whole number.
                if(TextUtils.isEmpty(AppInfo.userid)){
                    AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId),Integer.parseInt(type));
                    LoginDialogUtils.getLoginDialog(this);
                }else {
                    // The comment form receives the same type and resourceId extras that this
                    // screen received.
                    Intent intent = new Intent(this,AddCommentActivity.class);
                    intent.putExtra("type",type);
                    intent.putExtra("resourceId",resourceId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Both the request code and the response type must match, so responses to other requests
        // that reach this callback are ignored.
        if (requestCode == Constans.COMMENT_LIST && response instanceof ExhibitionDetailComment) {
            ExhibitionDetailComment exhibitionDetailComment = (ExhibitionDetailComment) response;
            if (exhibitionDetailComment.getCode().equals("0")) {
                total = exhibitionDetailComment.getResult().getTotal();
                // When total is 0 the list is emptied, the title shows the zero count and the
                // method returns early.
                if (total == 0) {
                    exhibitionCommentAllList.clear();
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    }
                    commontitleTv.setText("评论列表(" + total + ")");
                    ToastUtils.show(this, "暂无评论", 1000);
                    swipeExhibition.setRefreshing(false);
                    flProgressbar.setVisibility(View.GONE);
                    return;
                }
                // A page-1 response, whether from the first load, a refresh or a resume reload,
                // replaces the list instead of extending it.
                if (page == 1) {
                    exhibitionCommentAllList.clear();
                }
                exhibitionCommentList = exhibitionDetailComment.getResult().getList();
                exhibitionCommentAllList.addAll(exhibitionCommentList);
                // With rows 10 and total 23, pages 1 and 2 leave 10 and then 20 items, both below
                // 23, so loading more stays enabled. Page 3 brings the size to 23; since 23 <= 23,
                // onAllLoaded is called.
                if (total <= exhibitionCommentAllList.size()) {
                    Log.d(TAG, "onGetResponseSuccesso: 没有更多了");
                    commentListLv.onAllLoaded();
                } else {
                    commentListLv.setIsAllLoaded(false);
                }
                // The adapter is created on the first successful non-empty response. Later
                // responses only finish the load-more state and notify the adapter.
                if (commentAdapter == null) {
                    setExhibitionCommentAdapter();
                } else {
                    commentListLv.onLoadMoreComplete();
                    commentAdapter.notifyDataSetChanged();
                }
                flProgressbar.setVisibility(View.GONE);
                commontitleTv.setText("评论列表(" + total + ")");
            } else {
                // A non-zero code leaves the list and page unchanged and only hides the overlay.
                isNoMoreData = true;
                flProgressbar.setVisibility(View.GONE);
            }
            swipeExhibition.setRefreshing(false);
            if (page > 1) {
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // The refresh spinner and loading overlay are stopped here, a failed load-more page is
        // rolled back, and the list keeps its current contents.
        ToastUtils.show(this, "网络错误", 1000);
        swipeExhibition.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
        // If a load-more request for page 3 fails, page returns to 2, so the next load-more asks
        // for page 3 again. A failed page-1 request changes no paging state.
        if (page > 1) {
            page--;
            commentListLv.onLoadMoreComplete();
        }
    }
}
