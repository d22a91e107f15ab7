/*
 * Shows one activity subject as a cover image, a title and a vertical list of campaigns, all
 * loaded from the server. onCreate reads activitySubjectId, builds the list and adapter, and then
 * sets up refreshing with load-more turned off before calling autoRefresh. Each refreshdata call
 * requests the subject detail. A reply with code "0" replaces the whole list, loads the cover and
 * title, and calls finishrefreshSleep. Other codes and network errors call finishrefresh instead.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.SpringCampaignAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.RecCampaignList;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpringCampaignActivity extends BaseActivity implements RefreshUtils.RefreshListenser, OkCallback {


    @Bind(R.id.new_titlebar_back_iv)
    ImageView imageViewLeft;
    @Bind(R.id.new_titlebar_title_tv)
    TextView textView;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView imageView;
    @Bind(R.id.new_titlebar_msg_tv)
    TextView newTitlebarMsgTv;
    @Bind(R.id.iv_spring_campaign)
    ImageView ivSpringCampaign;
    @Bind(R.id.rv_spring_campaign)
    RecyclerView rvSpringCampaign;
    @Bind(R.id.mrf_spring_campaign)
    MaterialRefreshLayout mrfHomepager;
    private Intent intent;
    /**
     * Stays 0 when the intent has no "activitySubjectId" extra, and that 0 is then sent in the
     * request.
     */
    private int activitySubjectId = 0;
    private SpringCampaignAdapter springCampaignAdapter;
    private List<RecCampaignList.ResultBean.ListBean> springList;
    private List<RecCampaignList.ResultBean.ListBean> allSpringList = new ArrayList<>();
    //刷新的类
    private RefreshUtils refreshUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spring_campaign);
        //初始化黄油刀
        ButterKnife.bind(this);
        intent = this.getIntent();

        if (intent != null) {
            activitySubjectId = intent.getIntExtra("activitySubjectId", 0);
        }
        // initView runs before initrefresh, so springCampaignAdapter already exists before the
        // first refresh can bring a reply.
        initView();
        initrefresh();
    }

    private void initrefresh() {
        refreshUtils = new RefreshUtils();
        // Load-more is turned off, which leaves only pull-to-refresh and explains why
        // loadrefreshdata is empty.
        refreshUtils.newBuilder(this)
                .setRefreshLayout(mrfHomepager)
                .setLoadMore(false).build(this);
        // Starts the first load without the user having to pull.
        mrfHomepager.autoRefresh();
    }

    private void initData() {
        getCampaignList();
    }

    /**
     * 请求网络，获取春季专场活动列表的信息
     */
    private void getCampaignList() {
        // Each refresh sends the same subject id, so a refresh reloads the same subject rather
        // than a next page.
        Map<String, Object> recCampaignListMap = RequestMapUtils.getActivitySubjectDetail(activitySubjectId);
        // Request code GET_ACTIVITY_SUBJECT_DETAIL must match the case in onGetResponseSuccesso.
        OkLoader.getData(this, "https://api.gallery.example/api/getActivitySubjectDetail", recCampaignListMap, Constans.GET_ACTIVITY_SUBJECT_DETAIL, this, RecCampaignList.class, true);
    }

    private void initView() {
        // Resource id 0 clears whatever image the message icon had.
        imageView.setImageResource(0);
        springCampaignAdapter = new SpringCampaignAdapter(this);
        rvSpringCampaign.setLayoutManager(new LinearLayoutManager(this));
        rvSpringCampaign.setAdapter(springCampaignAdapter);
    }

    @Override
    public void refreshdata() {
        initData();
    }

    /**
     * Left empty, since load-more is disabled in initrefresh.
     */
    @Override
    public void loadrefreshdata() {

    }

    @OnClick(R.id.new_titlebar_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        Log.e("requestCode", "requestCode: " + requestCode);
        switch (requestCode) {
            case Constans.GET_ACTIVITY_SUBJECT_DETAIL:
                if (response instanceof RecCampaignList) {
                    RecCampaignList response1 = (RecCampaignList) response;
                    if (response1.getCode().equals("0")) {
                        springList = response1.getResult().getList();
                        // Clearing first makes each refresh replace the list, not append to it: a
                        // refresh of 5 items followed by one of 4 leaves 4.
                        allSpringList.clear();
                        allSpringList.addAll(springList);
                        // The same allSpringList instance is handed to the adapter on every
                        // refresh.
                        springCampaignAdapter.addSpringData(allSpringList);
                        Log.e("url", " response1.getResult().getPicUrl(): " + response1.getResult().getPicUrl());
                        //设置上面的封面图片
                        ImageUtils.load(getApplicationContext(), response1.getResult().getPicUrl(), ivSpringCampaign);
                        //设置顶部Title
                        textView.setText(response1.getResult().getTitle());
                        // The success path calls finishrefreshSleep, while the non-zero code
                        // branch below calls finishrefresh and leaves the list, cover and title as
                        // they were.
                        refreshUtils.finishrefreshSleep();
                    } else {
                        refreshUtils.finishrefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Logs the request code and the exception, shows the fixed network-error toast and calls
        // finishrefresh, whatever the request code was.
        Log.e("requestCode", "requestCode: " + requestCode + ",e" + e.toString());
        ToastUtils.show(this, "网络错误", 0);
        refreshUtils.finishrefresh();
    }
}
