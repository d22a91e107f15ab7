/*
 * Shows another user's profile page: a header with follow state, counts, signature and avatar,
 * above a paged list of that user's posts. onCreate sends the feed and header requests, and both
 * answers come back through onGetResponseSuccesso, which routes each one by request code and
 * response type. Pull-to-refresh resets page to 1 and load-more increments it; the feed branch
 * uses page to decide whether to replace or append to mAllList. mFriendId and userIconUrl stay
 * null until the header response arrives, and the album, follow and avatar clicks read them. The
 * follow button sends an add or remove request depending on isGuanZhu.
 */
package com.calvebex.artexhibition.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.MyCommunityJxAdapter;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.PeoPleInfoBean;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.useractivity.AttentionListActivity;
import com.calvebex.artexhibition.useractivity.FansListActivity;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.NetState;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.calvebex.artexhibition.widget.IdentityImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Profile page for the user whose id arrives as the "userId" extra. The feed request (code
 * JX_UPDATA_LIST) and the header request (code PEOPLE_INFO_BEAN) run in parallel, and the progress
 * overlay is hidden only once both have answered.
 */
public class PeoplePageActivity extends CommonActivity implements View.OnClickListener, RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener, NetState, OkCallback {
    private ListView mPeoplePageLv;
    private RefreshLayout mSwipeRefresh;
    private TextView mTitleTv;

    /**
     * Taken from the "userId" extra and used for the feed, header, fans and attention requests.
     */
    private String mUserId;
    private IdentityImageView mHeadIconCiv;
    /**
     * Filled by the header response. A tap on the avatar before then hands the photo viewer a
     * one-element list holding null.
     */
    private String userIconUrl;
    private TextView mFenSiCountTv;
    private TextView mGuanZhuCountTv;
    private TextView mXiangCeCountTv;
    private TextView mQianMingTv;
    private TextView mGuanZhuTv;
    /**
     * Chooses whether the follow button sends an add or a remove request. It is set from
     * friendState and again after each successful toggle.
     */
    private boolean isGuanZhu;
    private String mFriendState;
    private Context mContext;
    /**
     * The userId returned by the header response. The album and follow actions use it, while the
     * fans and attention screens use mUserId.
     */
    private String mFriendId;
    /**
     * Screen width in pixels, passed to the adapter when it is created.
     */
    private int mWidth;
    /**
     * 1-based page number read by getPeopleListData at call time, so onLoad and onRefresh set it
     * before calling. Page 1 means the response replaces the list.
     */
    private int page = 1;
    private int rows = 5;  //默认加载5条数据
    private List<UpdatasList.ResultBean.ListBean> mList;
    /**
     * The same instance is handed to the adapter, so later changes show after
     * notifyDataSetChanged. It is cleared and refilled, never reassigned.
     */
    private List<UpdatasList.ResultBean.ListBean> mAllList = new ArrayList<>();
    private MyCommunityJxAdapter mMyCommunityJxAdapter;
    /**
     * These flags are set once each response type has answered, whatever its code, and are never
     * reset. The overlay is hidden when both are true.
     */
    private boolean mListOk;
    private boolean mInfoOk;
    private FrameLayout mFlProgressBar;
    /**
     * Set by any feed response whose code is not "0" and cleared only by onRefresh. While it is
     * set, onLoad sends no request.
     */
    private boolean isNoMoreData = false;  //是否已经没有更多的数据了
    private TextView tv_verify_info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_page);
        // An optional "messageId" extra triggers request DEAL_MESSAGE to process that message. Its
        // response is not used on this page.
        mUserId = getIntent().getStringExtra("userId");
        String messageId = getIntent().getStringExtra("messageId");    //如果有这个字段需要去处理消息
        if(!TextUtils.isEmpty(messageId)){
            dealMessage(messageId);
        }

        Display display = getWindowManager().getDefaultDisplay();
        mWidth = display.getWidth();
        initView();

        // Both requests go out without waiting for each other, so they may answer in either order.
        getPeopleListData();
        getPeopleInfoData();
    }

    /**
     * 处理消息
     * @param messageId
     */
    private void dealMessage(String messageId) {
        Map<String, Object> map = RequestMapUtils.dealMessage(messageId);
        OkLoader.getData(this, "https://api.server.example/api/dealMessage", map, Constans.DEAL_MESSAGE, this, ArtResponse.class);
    }

    /**
     * 获取用户主页列表数据(动态)
     */
    private void getPeopleListData() {

        // page and rows are read from the fields here. For example, after onLoad raises page from
        // 1 to 2, this asks for page 2 with 5 rows.
        Map<String, Object> map = RequestMapUtils.getPeopleListData(page, rows, mUserId,"4");

        // JX_UPDATA_LIST is the request code that routes this response to the feed branch of
        // onGetResponseSuccesso. It must match the check there.
        OkLoader.getData(this, "https://api.server.example/api/updatesList", map, Constans.JX_UPDATA_LIST, this, UpdatasList.class);
    }

    /**
     * 获取用户主页顶部数据
     */
    private void getPeopleInfoData() {

        Map<String, Object> map = RequestMapUtils.getPeopleInfoData(mUserId);

        // PEOPLE_INFO_BEAN routes this response to the header branch of onGetResponseSuccesso.
        OkLoader.getData(this, "https://api.server.example/api/userInfoV2", map, Constans.PEOPLE_INFO_BEAN, this, PeoPleInfoBean.class);
    }

    private void initView() {
        mFlProgressBar = (FrameLayout) findViewById(R.id.fl_progressbar);
        ImageView msgIv = (ImageView) findViewById(R.id.new_titlebar_msg_iv);
        msgIv.setVisibility(View.GONE);
        ImageView backIv = (ImageView) findViewById(R.id.new_titlebar_back_iv);
        mTitleTv = (TextView) findViewById(R.id.new_titlebar_title_tv);
        ImageView moreIv = (ImageView) findViewById(R.id.new_titlebar_msg_iv);

        mSwipeRefresh = (RefreshLayout) findViewById(R.id.act_people_page_refresh);

        mPeoplePageLv = (ListView) findViewById(R.id.act_people_page_lv);

        backIv.setOnClickListener(this);

        moreIv.setImageResource(R.mipmap.diandiandian);
        moreIv.setOnClickListener(this);

        //添加头布局
        View headView = View.inflate(this, R.layout.people_page_info_header, null);
        mFenSiCountTv = (TextView) headView.findViewById(R.id.fensi_tv);
        mGuanZhuCountTv = (TextView) headView.findViewById(R.id.guanzhu_tv);
        mXiangCeCountTv = (TextView) headView.findViewById(R.id.xiangce_tv);
        mQianMingTv = (TextView) headView.findViewById(R.id.qianming_tv);
         mHeadIconCiv = (IdentityImageView)headView.findViewById(R.id.people_page_info_header_icon_civ);
        mGuanZhuTv = (TextView) headView.findViewById(R.id.people_page_info_header_guanzhu_tv);

        tv_verify_info = (TextView) headView.findViewById(R.id.tv_verify_info);

        LinearLayout fenSiLl = (LinearLayout) headView.findViewById(R.id.fensi_ll);
        LinearLayout guanZhuLl = (LinearLayout) headView.findViewById(R.id.guanzhu_ll);
        LinearLayout xiangCeLl = (LinearLayout) headView.findViewById(R.id.xiangce_ll);

        fenSiLl.setOnClickListener(this);
        guanZhuLl.setOnClickListener(this);
        xiangCeLl.setOnClickListener(this);
        mHeadIconCiv.setOnClickListener(this);
        mGuanZhuTv.setOnClickListener(this);

        //条目的点击
        mPeoplePageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so position 3 maps to mAllList index 2.
                if (position >= 1) {
                    UpdatasList.ResultBean.ListBean bean = mAllList.get(position - 1);
                    if (!TextUtils.isEmpty(bean.getUpdatesId())) {
                        Intent intent = new Intent(PeoplePageActivity.this, CommunityDetailActivity.class);
                        //把updatesId传过去请求网络
                        intent.putExtra("updatesId", bean.getUpdatesId());
                        startActivity(intent);
                    }
                }
            }
        });

        // The header is added here, before the adapter is set in the first feed response, which
        // older ListView versions require.
        mPeoplePageLv.addHeaderView(headView);
        //去掉Headview的分割线
        mPeoplePageLv.setHeaderDividersEnabled(false);

        // The same layout drives pull-to-refresh through onRefresh and bottom load-more through
        // onLoad.
        mSwipeRefresh.setColorSchemeResources(R.color.mainColor);
        mSwipeRefresh.setOnLoadListener(this);
        mSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
            case R.id.new_titlebar_msg_iv:
                ToastUtils.showToast(this, "更多");
                break;
            case R.id.fensi_ll: {
                //跳转到粉丝列表
                Intent intent1 = new Intent(this,FansListActivity.class);
                intent1.putExtra("userId",mUserId);

                startActivity(intent1);
                break;
            }
            case R.id.guanzhu_ll: {
                //跳转到关注列表
                Intent intent2 = new Intent(this,AttentionListActivity.class);
                intent2.putExtra("userId",mUserId);

                startActivity(intent2);
                break;
            }
            case R.id.xiangce_ll: {
                //查看他的新版相册
                Intent intent3 = new Intent(this,NewAlbumActivity.class);
                //将好友id传过去
                intent3.putExtra("userId",mFriendId);
                startActivity(intent3);
                break;
            }
            case R.id.people_page_info_header_icon_civ: {
                //点击头像 图片查看
                ArrayList<String> list = new ArrayList<>();
                list.add(userIconUrl);
                // The photo viewer reads the URLs from this shared static list, and position 0
                // selects the only entry.
                AppInfo.urlList = list;
                Intent intent3 = new Intent(this, ActivityPhotoView.class);
                intent3.putExtra("position", 0);
                startActivity(intent3);
                break;
            }
            case R.id.people_page_info_header_guanzhu_tv:
                // The label, colour and isGuanZhu change only in the success callback. On error
                // the button keeps its state, so a second tap repeats the same request.
                if (!isGuanZhu) {
                    //添加关注
                    ASCommonRequestUtils.getInstance().doConcern(true,mContext,mFriendId, Constans.GUANZHU, new NetState() {
                        @Override
                        public void onSuccess() {
                            //成功则更改界面数据和状态
                            mGuanZhuTv.setText("已关注");
                            mGuanZhuTv.setTextColor(Color.parseColor("#D1D1D1"));
                            mGuanZhuTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                            isGuanZhu = true;
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    //取消关注
                    ASCommonRequestUtils.getInstance().doConcern(false,mContext,mFriendId, Constans.DELETE_GUANZHU, new NetState() {
                        @Override
                        public void onSuccess() {
                            mGuanZhuTv.setText("关注");
                            mGuanZhuTv.setTextColor(Color.parseColor("#91d3c5"));
                            mGuanZhuTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                            isGuanZhu = false;
                        }

                        @Override
                        public void onError() {

                        }
                    });

                }
                break;
        }
    }

    /**
     * The activity's own NetState callbacks are empty. Follow results are handled by the anonymous
     * NetState instances in onClick.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse mBaseBean) {
        if (Constans.JX_UPDATA_LIST == requestCode && mBaseBean instanceof UpdatasList) {
            UpdatasList bean = (UpdatasList) mBaseBean;
            // Code "0" is success. On page 1 the list is cleared first, so a refresh replaces it;
            // on page 2 with 5 items already shown, 5 more make 10.
            if ("0".equals(bean.getCode())) {

                //如果是下拉刷新
                if (page == 1) {
                    mAllList.clear();
                }

                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                // The adapter is created lazily with mAllList on the first feed response that
                // fills the list. After that, only notifyDataSetChanged is needed.
                if (mMyCommunityJxAdapter == null) {
                    mMyCommunityJxAdapter = new MyCommunityJxAdapter(this, mAllList, mWidth);
                    mPeoplePageLv.setAdapter(mMyCommunityJxAdapter);
                } else {
                    mMyCommunityJxAdapter.notifyDataSetChanged();
                }
            }else {
                // Any code other than "0" counts as the end of the data. On page 1 the list is
                // replaced by the single marker item; on later pages the existing items stay and
                // nothing is added.
                isNoMoreData = true;
                //如果没有下一页了
                if (page == 1) {
                    mAllList.clear();
                    //添加一个标志项
                    UpdatasList.ResultBean.ListBean bean1 = new UpdatasList.ResultBean.ListBean();
                    bean1.setLoveState("999999");
                    mAllList.add(bean1);
                    if (mMyCommunityJxAdapter == null) {
                        mMyCommunityJxAdapter = new MyCommunityJxAdapter(this, mAllList, mWidth);
                        mPeoplePageLv.setAdapter(mMyCommunityJxAdapter);
                    } else {
                        mMyCommunityJxAdapter.notifyDataSetChanged();
                    }

                }
            }
            // Set whatever the code. setLoading(false) runs only for page > 1, because only onLoad
            // raises page above 1.
            mListOk = true;
            mSwipeRefresh.setRefreshing(false);
            if (page > 1) {
                mSwipeRefresh.setLoading(false);
            }

            if (mListOk && mInfoOk) {
                mFlProgressBar.setVisibility(View.GONE);
            }
        }

        if (Constans.PEOPLE_INFO_BEAN == requestCode && mBaseBean instanceof PeoPleInfoBean) {

            PeoPleInfoBean bean = (PeoPleInfoBean) mBaseBean;
            if (bean.getCode().equals("0")) {
                //判断关注状态
                mFriendState = bean.getResult().getFriendState();

                // "0" and "1" show the not-followed style, while "2" and "3" show the followed
                // style and set isGuanZhu. Any other value leaves the button and isGuanZhu as they
                // were.
                switch (mFriendState) {
                    case "0":
                        isGuanZhu = false;
                        mGuanZhuTv.setText("关注");
                        mGuanZhuTv.setTextColor(Color.parseColor("#91d3c5"));
                        mGuanZhuTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                        break;
                    case "1":
                        isGuanZhu = false;
                        mGuanZhuTv.setText("关注");
                        mGuanZhuTv.setTextColor(Color.parseColor("#91d3c5"));
                        mGuanZhuTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                        break;
                    case "2":
                        isGuanZhu = true;
                        mGuanZhuTv.setText("已关注");
                        mGuanZhuTv.setTextColor(Color.parseColor("#D1D1D1"));
                        mGuanZhuTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                        break;
                    case "3":
                        isGuanZhu = true;
                        mGuanZhuTv.setText("已关注");
                        mGuanZhuTv.setTextColor(Color.parseColor("#D1D1D1"));
                        mGuanZhuTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                        break;
                }

                // Saved for the album and follow actions, which need the profile owner's id from
                // the server.
                mFriendId = bean.getResult().getUserId();
                mTitleTv.setText(bean.getResult().getUserNickname());

                userIconUrl = bean.getResult().getUserIconUrl();
                //设置头像
                Glide.with(Application.getInstance()).load(userIconUrl).centerCrop().error(R.mipmap.bannar_bg).into(mHeadIconCiv.getBigCircleImageView());
                // Applies the verification badge to the same IdentityImageView from the verified
                // flag and type.
                HeadImageUtil.setHeadImage(mHeadIconCiv,bean.getResult().getVerified(),bean.getResult().getVerifiedType());

                mFenSiCountTv.setText(bean.getResult().getFollowersCount());
                mGuanZhuCountTv.setText(bean.getResult().getFriendsCount());
                mXiangCeCountTv.setText(bean.getResult().getPhotosCount());
                mQianMingTv.setText(bean.getResult().getSignature());
                //获取认证信息
                String verifiedInfo = bean.getResult().getVerifiedInfo();
                // The verification line is shown only when the server sent non-empty text, and
                // hidden otherwise.
                if(!TextUtils.isEmpty(verifiedInfo)){
                    tv_verify_info.setVisibility(View.VISIBLE);
                    tv_verify_info.setText("认证信息：" + verifiedInfo);
                }else {
                    tv_verify_info.setVisibility(View.GONE);
                }
            }
            // Set even when the code is not "0", so a failed header response still lets the
            // overlay hide once the feed has answered.
            mInfoOk = true;
            if (mListOk && mInfoOk) {
                mFlProgressBar.setVisibility(View.GONE);
            }
            mSwipeRefresh.setRefreshing(false);
        }

        if(Constans.DEAL_MESSAGE == requestCode ){
            //取消消息标识更新成功
            if("0".equals(mBaseBean.getCode())){
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Any failure hides the overlay at once, even if the other request is still pending.
        mFlProgressBar.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        // A failed load-more rolls page back. For example, if page 3 fails, page returns to 2 and
        // the next onLoad asks for page 3 again. A failed page 1 needs no rollback.
        if (Constans.JX_UPDATA_LIST == requestCode && page > 1) {
            page--;
            mSwipeRefresh.setLoading(false);
        }
        ToastUtils.showToast(this, "网络错误");
    }

    @Override
    public void onLoad() {
        //刷新之前判断是否还有数据
        if (!isNoMoreData) {
            page++;
            getPeopleListData();
        } else {
            mSwipeRefresh.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        //下拉刷新时重置无更多数据标识
        isNoMoreData = false;
        page = 1;
        getPeopleListData();
    }
}
