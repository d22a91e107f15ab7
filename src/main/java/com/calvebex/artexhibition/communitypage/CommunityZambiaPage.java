/*
 * Pages through the users who liked one post, identified by updatesId, ten rows at a time, and
 * appends each page to one list shown by a single adapter. initData sends the first request just
 * once, guarded by mIsLoad. After that, an outside pull-to-refresh layout drives onRefresh and
 * onLoad, which receive that layout and keep it so the response callbacks can stop its animations.
 * A successful page 1 clears the collected list first, while any reply code other than "0" marks
 * the end, so later onLoad calls only stop the loading animation.
 */
package com.calvebex.artexhibition.communitypage;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.CommunityDetailZambiaAdapter;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UpdatesLove;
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
 * 圈子详情
 *      -点赞用户列表
 */
public class CommunityZambiaPage extends BasePage implements OkCallback {
    @Bind(R.id.community_detail_comment_lv)
    ListviewForScrollView communityDetailCommentLv;
    /**
     * 1-based page number sent with each request; onLoad raises it, onRefresh resets it to 1, and
     * a failed load-more lowers it again.
     */
    private int page=1;
    /**
     * 每页条数
     */
    private int rows=10;
    /**
     * Every row fetched so far; the adapter is built over this same list, so it is cleared and
     * appended in place rather than replaced.
     */
    private List<UpdatesLove.ResultBean.ListBean> updatesLoveAllList=new ArrayList<>();
    private CommunityDetailZambiaAdapter zambiaAdapter;
    /**
     * True only after onLoad or onRefresh has stored swipeRefreshCommunityDetail; the callbacks
     * check it so the initial request from initData never touches the still-null layout.
     */
    private boolean isLoadOrRefresh=false;
    private boolean isNoMoreData=false;
    private RefreshScrollviewLayout swipeRefreshCommunityDetail;
    /**
     * 动态id
     */
    private String updatesId;
    private List<UpdatesLove.ResultBean.ListBean> updatesLoveList;

    public CommunityZambiaPage(Context mContent, boolean isLoad,String updatesId) {
        super(mContent, isLoad);
        this.updatesId=updatesId;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.page_community_comment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        if (!mIsLoad){
            mIsLoad=true;
            getULoveUserList();
        }

    }

    private void getULoveUserList() {
        Map<String, Object> map = RequestMapUtils.getUpdatesLoveListMap(page, rows, updatesId);
        // ZAN_LSIT is the request code that onGetResponseSuccesso checks to route this reply.
        OkLoader.getData(this,"https://api.gallery.example/api/getUpdatesLoveList",map, Constans.ZAN_LSIT, this, UpdatesLove.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.ZAN_LSIT==requestCode&&response instanceof UpdatesLove){
            UpdatesLove updatesLove= (UpdatesLove) response;
            if ("0".equals(updatesLove.getCode())){
                if (page==1){
                    updatesLoveAllList.clear();
                }
                updatesLoveList = updatesLove.getResult().getList();
                updatesLoveAllList.addAll(updatesLoveList);
                if (zambiaAdapter == null) {
                    setAdapter();
                } else {
                    zambiaAdapter.notifyDataSetChanged();
                }

            }else{
                // Any code other than "0" is taken as the end of the list, and nothing is
                // appended.
                isNoMoreData=true;
            }
            if (isLoadOrRefresh){
                //当上下拉刷新、加载数据之后      结束加载刷新动画
                swipeRefreshCommunityDetail.setRefreshing(false);
                if (page>1){
                    //如果是上拉加载，则结束加载动画
                    swipeRefreshCommunityDetail.setLoading(false);
                }
            }
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        ToastUtils.showToast(mContent,"网络错误");
        if (Constans.ZAN_LSIT==requestCode&&isLoadOrRefresh){
            swipeRefreshCommunityDetail.setRefreshing(false);
            if (page>1){
                swipeRefreshCommunityDetail.setLoading(false);
                // Undo the increment from onLoad: if loading page 3 fails, page returns to 2 and
                // the next onLoad asks for 3 again.
                page--;
            }
        }
    }

    /**
     * 显示点赞的人的信息
     */
    private void setAdapter() {
        zambiaAdapter = new CommunityDetailZambiaAdapter(mContent, R.layout.item_community_detail_zambia, updatesLoveAllList);
        communityDetailCommentLv.setAdapter(zambiaAdapter);
    }

    public void onLoad(RefreshScrollviewLayout swipeRefreshCommunityDetail) {
        isLoadOrRefresh=true;
        this.swipeRefreshCommunityDetail = swipeRefreshCommunityDetail;
        if (!isNoMoreData){
            page++;
            getULoveUserList();
        }else{
            // With no more data no request is made, so no callback will stop the loading
            // animation; it has to be stopped here.
            swipeRefreshCommunityDetail.setLoading(false);
        }
    }

    /**
     * 下拉刷新
     */
    public void onRefresh(RefreshScrollviewLayout swipeRefreshCommunityDetail) {
        // Refresh clears the end-of-data flag so load-more works again once the list is reloaded
        // from page 1.
        isNoMoreData=false;
        isLoadOrRefresh=true;
        this.swipeRefreshCommunityDetail = swipeRefreshCommunityDetail;
        page=1;
        getULoveUserList();
    }
}
