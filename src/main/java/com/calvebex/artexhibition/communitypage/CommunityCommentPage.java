/*
 * Shows the paged comment list for one community update, identified by updatesId. initData fetches
 * page 1 once. The host passes its RefreshScrollviewLayout into onLoad and onRefresh, which move
 * the page counter and request again. Replies arrive through OkCallback, and each successful page
 * is appended to commentAllList, which backs the adapter; page 1 clears that list first. Tapping a
 * comment forwards its sender id, comment id and sender nickname to the listener.
 */
package com.calvebex.artexhibition.communitypage;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.communityAdapter.CommunityDetailCommentAdapter;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UpdatesComment;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.calvebex.artexhibition.view.RefreshScrollviewLayout.RefreshScrollviewLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类的作用:  社区动态评论列表
 */
public class CommunityCommentPage extends BasePage implements OkCallback {

    /**
     * page is 1-based and rows is the page size sent with every request. page rises by one on
     * load-more, returns to 1 on refresh, and drops back by one when a load-more fails.
     */
    private int page = 1;
    private int rows = 10;
    private List<UpdatesComment.ResultBean.ListBean> commentList;
    /**
     * The adapter holds this same list, so it is cleared and filled in place and never replaced.
     */
    private List<UpdatesComment.ResultBean.ListBean> commentAllList = new ArrayList<>();
    /**
     * Stays false until the host first calls onLoad or onRefresh. Until then
     * swipeRefreshCommunityDetail is null, so the callbacks skip touching it.
     */
    private boolean isLoadOrRefresh = false;
    /**
     * Set when the server answers with a code other than "0". onLoad then stops paging until
     * onRefresh resets this flag.
     */
    private boolean isNoMoreData = false;
    private RefreshScrollviewLayout swipeRefreshCommunityDetail;
    private String updatesId;
    private OnNickNameClickLintener onNickNameClickLintener;
    @Bind(R.id.community_detail_comment_lv)
    ListviewForScrollView communityDetailCommentLv;

    private CommunityDetailCommentAdapter newCommentAdapter;

    public CommunityCommentPage(Context context, boolean isLoad,
                                String updatesId) {
        super(context, isLoad);
        this.updatesId = updatesId;
    }

    public void setOnNickNameClickLintener(OnNickNameClickLintener onNickNameClickLintener) {
        this.onNickNameClickLintener = onNickNameClickLintener;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.page_community_comment, null);
        ButterKnife.bind(this, view);
        communityDetailCommentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                UpdatesComment.ResultBean.ListBean item = (UpdatesComment.ResultBean.ListBean) communityDetailCommentLv.getItemAtPosition(i);
                // Precondition: setOnNickNameClickLintener must have been called before any tap,
                // because the listener is used here directly.
                onNickNameClickLintener.onNickNameClick(item.getFromUserId(), item.getCommentId(), item.getFromUserNickname());
            }
        });
        return view;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        // mIsLoad comes from BasePage, so repeated initData calls request the first page only
        // once.
        if (!mIsLoad) {
            mIsLoad = true;
            getUCommentUserList();
        }
    }

    //获取列表数据
    private void getUCommentUserList() {
        Map<String, Object> map = RequestMapUtils.getUpdatesCommentListMap(page, rows, updatesId);
        OkLoader.getData(this, "https://api.app.example/api/getUpdatesCommentList", map, Constans.COMMENT_LIST, this, UpdatesComment.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse respons) {
        if (Constans.COMMENT_LIST == requestCode
                && respons instanceof UpdatesComment) {
            UpdatesComment bean = (UpdatesComment) respons;
            if ("0".equals(bean.getCode())) {
                // Page 1 means a first load or a refresh, so earlier rows are dropped: after pages
                // 1 to 3 (30 rows), a refresh leaves only the new 10.
                if (page == 1) {//下拉刷新不进行累加
                    commentAllList.clear();
                }
                //数据处理和分页
                commentList = bean.getResult().getList();
                commentAllList.addAll(commentList);
                //更新设配器
                if (newCommentAdapter == null) {
                    setAdapter();
                } else {
                    newCommentAdapter.notifyDataSetChanged();
                }
            } else {
                // Any code other than "0" is treated as the end of the data, and the page counter
                // is not stepped back.
                isNoMoreData = true;
            }
            //结束刷新
            if (isLoadOrRefresh) {
                swipeRefreshCommunityDetail.setRefreshing(false);
                // setLoading(false) is only needed after a load-more (page greater than 1); a
                // refresh only needs setRefreshing(false).
                if (page > 1) {
                    swipeRefreshCommunityDetail.setLoading(false);
                }
            }
        }
    }

    private void setAdapter() {
        newCommentAdapter = new CommunityDetailCommentAdapter(mContent, R.layout.item_community_detail_comment, commentAllList);
        communityDetailCommentLv.setAdapter(newCommentAdapter);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // The toast is shown for a failure of any request code, even when the spinner is not
        // touched.
        ToastUtils.showToast(mContent, "网络错误");
        if (Constans.COMMENT_LIST == requestCode && isLoadOrRefresh) {
            swipeRefreshCommunityDetail.setRefreshing(false);
            if (page > 1) {
                swipeRefreshCommunityDetail.setLoading(false);
                // The page is stepped back so the next onLoad asks for the same page again: a load
                // from 2 to 3 that fails returns page to 2.
                page--;
            }
        }
    }

    //上拉加载更多的刷新
    public void onLoad(RefreshScrollviewLayout swipeRefreshCommunityDetail) {
        isLoadOrRefresh = true;
        // The layout is stored so the asynchronous callbacks can stop its spinner later.
        this.swipeRefreshCommunityDetail = swipeRefreshCommunityDetail;
        if (!isNoMoreData) {
            page++;
            getUCommentUserList();
        } else {
            swipeRefreshCommunityDetail.setLoading(false);
        }
    }

    //下拉刷新
    public void onRefresh(RefreshScrollviewLayout swipeRefreshCommunityDetail) {
        isNoMoreData = false;
        isLoadOrRefresh = true;
        this.swipeRefreshCommunityDetail = swipeRefreshCommunityDetail;
        page = 1;
        getUCommentUserList();
    }


    public interface OnNickNameClickLintener {
        void onNickNameClick(String fromId, String commentId, String toName);
    }
}
