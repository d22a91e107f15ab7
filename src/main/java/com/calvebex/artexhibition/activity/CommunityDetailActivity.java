/*
 * Shows one community post and its discussion. The updatesId from the starting intent drives a
 * detail request, and only a successful reply builds the header (author, time, text, picture grid
 * or video, like and comment counts) and the two tab pages for comments and likes. Network replies
 * arrive in onGetResponseSuccesso and are told apart by request code. Values copied from the
 * detail reply (updatesId, userId, friendState, resourceId, type) then feed the click handlers for
 * share, follow, like and comment. Pull-to-refresh and load-more from the scroll layout are
 * forwarded to whichever tab page is showing.
 */
package com.calvebex.artexhibition.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.CommunityDetailGVAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CommunityDetail;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.communitypage.CommunityCommentPage;
import com.calvebex.artexhibition.communitypage.CommunityZambiaPage;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.NetState;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.MyGridView;
import com.calvebex.artexhibition.view.MyViewPager;
import com.calvebex.artexhibition.view.RefreshScrollviewLayout.RefreshScrollviewLayout;
import com.calvebex.artexhibition.widget.IdentityImageView;
import com.lzy.okgo.cache.CacheMode;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 社区详情
 */
public class CommunityDetailActivity extends BaseActivity implements RefreshScrollviewLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView newTitlebarMsgIv;
    @Bind(R.id.new_titlebar_msg_tv)
    TextView newTitlebarMsgTv;
    @Bind(R.id.my_item_community_page_user_pic_civ)
    IdentityImageView myItemCommunityPageUserPicCiv;
    @Bind(R.id.my_item_community_page_user_name)
    TextView myItemCommunityPageUserName;
    @Bind(R.id.my_item_community_page_time_tv)
    TextView myItemCommunityPageTimeTv;
    @Bind(R.id.my_item_community_page_guanzhu_tv)
    TextView myItemCommunityPageGuanzhuTv;
    @Bind(R.id.my_item_community_page_content_tv)
    TextView myItemCommunityPageContentTv;
    @Bind(R.id.my_item_community_page_gv)
    MyGridView myItemCommunityPageGv;
    @Bind(R.id.videoplayer)
    JCVideoPlayerStandard videoplayer;
    @Bind(R.id.video_rl)
    RelativeLayout videoRl;
    @Bind(R.id.my_item_community_page_like_count_iv)
    ImageView myItemCommunityPageLikeCountIv;
    @Bind(R.id.my_item_community_page_like_count_tv)
    TextView myItemCommunityPageLikeCountTv;
    @Bind(R.id.my_item_community_page_comments_count_iv)
    ImageView myItemCommunityPageCommentsCountIv;
    @Bind(R.id.my_item_community_page_comments_count_tv)
    TextView myItemCommunityPageCommentsCountTv;
    @Bind(R.id.community_detail_tablayout)
    TabLayout communityDetailTablayout;
    @Bind(R.id.community_detail_vp)
    MyViewPager communityDetailVp;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.swipe_refresh_community_detail)
    RefreshScrollviewLayout swipeRefreshCommunityDetail;
    @Bind(R.id.community_detail_add_comment_et)
    EditText communityDetailAddCommentEt;
    @Bind(R.id.community_detail_send_comment_tv)
    TextView communityDetailSendCommentTv;
    @Bind(R.id.add_comment_ll)
    LinearLayout addCommentLl;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.common_progress_bar)
    LinearLayout commonProgressBar;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;

    /**
     * Tab titles read by the pager adapter's getPageTitle. Index 0 is the comment page and index 1
     * the like page, matching the order in which pages are added to mShowPages.
     */
    private String[] mTitle = {"评论", "点赞"};
    private CommunityZambiaPage zambiaPage;
    private CommunityCommentPage commentPage;
    /**
     * Holds the comment page, then the like page. The pager adapter, the tab titles and
     * onLoad/onRefresh all depend on this two-item order. Filled only in initPage.
     */
    private ArrayList<BasePage> mShowPages = new ArrayList<>();
    private CommunityDetail communityDetail;
    private Context mContext;
    private String loveState;
    private String friendState;
    private String updatesId;
    /**
     * Comment count string from the detail reply. It is parsed to seed mNowCount on the first
     * successful comment.
     */
    private String mCommentCount;
    private String userId;
    private int mWidth;
    private String commentContent;
    private String resourceId;
    private String type;
    /**
     * Picture URLs collected in initView, in grid order, for the photo viewer.
     */
    private ArrayList<String> picUrlList;

    /**
     * Staying at -1 marks that mCommentCount has not yet been parsed; the first successful comment
     * replaces it.
     */
    private int mNowCount = -1;          //当前评论数
    /**
     * Set by a nickname tap on the comment page. When it is non-empty, sending posts a reply to
     * that comment instead of a top-level comment.
     */
    private String commentId1;//二级评论id
    private String toUserId1;//二级评论用户id
    private String toNickName1;//二级评论用户昵称

    private String url;

    /**
     * Only the detail request starts here. Pages, counts and click targets depend on its response,
     * so initView runs from the UPDATE_DETAIL callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_community_detail);
        // Must run before any bound field below is touched; the generated ViewBinder fills them.
        ButterKnife.bind(this);

        Display display = getWindowManager().getDefaultDisplay();
        mContext = this;
//获取屏幕的宽
        mWidth = display.getWidth();
        picUrlList = new ArrayList<>();
        newTitlebarTitleTv.setText("详情");
        newTitlebarMsgIv.setImageResource(R.mipmap.fenxiang_black);
        swipeRefreshCommunityDetail.setColorSchemeResources(R.color.mainColor);
        // The activity is registered for both load-more and pull-to-refresh. Both handlers forward
        // to the visible tab page.
        swipeRefreshCommunityDetail.setOnLoadListener(this);
        swipeRefreshCommunityDetail.setOnRefreshListener(this);
        swipeRefreshCommunityDetail.setLoadingLayout(llContainer);
        String messageId = getIntent().getStringExtra("messageId");
        // When the intent carries a messageId, a separate DEAL_MESSAGE request is sent for it
        // alongside the detail load.
        if (!TextUtils.isEmpty(messageId)) {
            dealMessage(messageId);
        }

        // The field of the same name stays unset here. initView fills it from the detail reply,
        // and the comment requests use that server value.
        String updatesId = getIntent().getStringExtra("updatesId");
        getUpdatesDetail(updatesId);
    }

    /**
     * Sends messageId under request code DEAL_MESSAGE.
     */
    private void dealMessage(String messageId) {
        // RequestMapUtils builds the parameter map. The reply is parsed as a plain ArtResponse and
        // is not cached.
        Map<String, Object> map = RequestMapUtils.dealMessage(messageId);
        OkLoader.getData(this, "https://api.gallery.example/api/dealMessage", map, Constans.DEAL_MESSAGE, this, ArtResponse.class, CacheMode.NO_CACHE);
    }
    /**
     * Builds the comment and like pages, wires them into the pager and tab strip, and loads the
     * first page. It is called from initView, so updatesId already holds the value from the detail
     * reply when the pages receive it.
     */
    private void initPage() {

        commentPage = new CommunityCommentPage(this,false,updatesId);
        mShowPages.add(commentPage);

        zambiaPage = new CommunityZambiaPage(this,false,updatesId);
        mShowPages.add(zambiaPage);

        commentPage.setOnNickNameClickLintener(new CommunityCommentPage.OnNickNameClickLintener() {
            @Override
            public void onNickNameClick(String toUserId, String commentId, String toNickName) {
                // Taps on the signed-in user's own nickname change nothing. Any other name turns
                // the next send into a reply to that comment.
                if (!AppInfo.userid.equals(toUserId)){
                    toUserId1 = toUserId;
                    commentId1 = commentId;
                    toNickName1 = toNickName;
                    // The hint shows whom the reply goes to. After a successful send it goes back
                    // to the generic hint.
                    communityDetailAddCommentEt.setHint("回复 "+toNickName1 +":");
                    communityDetailAddCommentEt.requestFocus();
                    //设置输入法的显示和隐藏
                    InputMethodManager imm = (InputMethodManager) communityDetailAddCommentEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // showSoftInput shows the keyboard for the input field and leaves it open if already shown.
                    imm.showSoftInput(communityDetailAddCommentEt, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        // Each page's root view serves as the page key. instantiateItem adds and returns it,
        // isViewFromObject compares by identity, and destroyItem removes the same view again.
        communityDetailVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mShowPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;

            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mShowPages.get(position).getRootView());
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mShowPages.get(position).getRootView();
                container.addView(view);
                return mShowPages.get(position).getRootView();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab labels come from here through setupWithViewPager, so mTitle needs an entry
                // for each page in mShowPages.
                return mTitle[position];
            }
        });
        // Creates one tab per adapter page and keeps tab selection and pager position in step.
        communityDetailTablayout.setupWithViewPager(communityDetailVp);
        // The change listener does not fire for the page shown at start, so the comment page's
        // data is loaded directly here.
        mShowPages.get(0).initData();
        communityDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // initData runs on every selection, so switching back to a tab calls it again.
                mShowPages.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loads the post under request code UPDATE_DETAIL without cache, so counts and like and follow
     * state are fresh each time the screen opens.
     */
    private void getUpdatesDetail(String updatesId) {
        Map<String, Object> map = RequestMapUtils.getUpdatesDetail(updatesId);
        OkLoader.getData(this, "https://api.gallery.example/api/updatesDetail", map, Constans.UPDATE_DETAIL, this, CommunityDetail.class, CacheMode.NO_CACHE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks HttpLoader to cancel the requests it holds for this activity once the activity is
        // being destroyed.
        HttpLoader.cancelRequest(this);
    }

    /**
     * Dispatch by request code: UPDATE_DETAIL post detail, ADD_UPDATEAS_COMMENT comment sent, 660
     * like, 662 unlike, DEAL_MESSAGE message. A response code of "0" means success; otherwise the
     * server message is toasted.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.UPDATE_DETAIL == requestCode) {
            // This callback receives every request's reply through the common ArtResponse type, so
            // the instanceof check guards the cast.
            if (response instanceof CommunityDetail) {
                communityDetail = (CommunityDetail) response;
                if ("0".equals(communityDetail.getCode())) {
                    // initView must come first, because it creates the pages and fills the fields
                    // that later clicks read. The overlay is hidden only after it returns.
                    initView();
                    flProgressbar.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(mContext, communityDetail.getMsg());
                }
            }
        }
        //评论
        if (Constans.ADD_UPDATEAS_COMMENT == requestCode) {
            if ("0".equals(response.getCode())) {
                // Reloads the comment page so the new comment appears, passing the same scroll
                // layout the pull-to-refresh path uses.
                commentPage.onRefresh(swipeRefreshCommunityDetail);
                communityDetailAddCommentEt.setText("");
                communityDetailAddCommentEt.setHint("添加评论...");
                ToastUtils.showToast(CommunityDetailActivity.this, "评论成功");

                //评论数量
                if(mNowCount==-1){
                    // The first success parses the count from the detail reply and adds one; later
                    // successes add one to the running value. Example: the detail said "12", so
                    // the first comment shows 13 and the second 14.
                    mNowCount = Integer.parseInt(mCommentCount);
                    mNowCount++;
                }else{
                    mNowCount++;
                }
                myItemCommunityPageCommentsCountTv.setText("" + mNowCount);

                // Clearing the reply target makes the next send a top-level comment again.
                commentId1 = null;
                toUserId1 = null;
                // Hides the keyboard opened for the comment field.
                closeKeyBoard();
            } else {
                ToastUtils.showToast(CommunityDetailActivity.this, response.getMsg());
            }
        }
        //点赞
        if (660 == requestCode) {
            // The like and unlike codes change the stored detail reply, so the next tap on the
            // like button reads the new state.
            if ("0".equals(response.getCode())) {
                ToastUtils.showToast(mContext, "点赞成功");
                communityDetail.getResult().setLoveState("1");
                // The count is kept as a string: parse, add one, store back. Example: "5" becomes
                // "6" and the text view shows 6.
                int supportCount = Integer.parseInt(communityDetail.getResult().getLoveCount());
                communityDetail.getResult().setLoveCount("" + (supportCount + 1));
                myItemCommunityPageLikeCountTv.setText(communityDetail.getResult().getLoveCount());
                // The icon follows the state just stored, which is "1" here, so the highlighted
                // icon is shown.
                myItemCommunityPageLikeCountIv.setImageResource("0".equals(communityDetail.getResult().getLoveState()) ? R.mipmap.shoucang_item : R.mipmap.shoucang_light_item);
            } else {
                ToastUtils.showToast(mContext, response.getMsg());
            }
        }

        //取消点赞
        if (662 == requestCode) {
            if ("0".equals(response.getCode())) {
                ToastUtils.showToast(mContext, "取消点赞成功");
                communityDetail.getResult().setLoveState("0");
                int supportCount = Integer.parseInt(communityDetail.getResult().getLoveCount());
                // Mirror of the like branch: "6" becomes "5", and the state "0" brings back the
                // plain icon.
                communityDetail.getResult().setLoveCount("" + (supportCount - 1));
                myItemCommunityPageLikeCountTv.setText(communityDetail.getResult().getLoveCount());
                myItemCommunityPageLikeCountIv.setImageResource("0".equals(communityDetail.getResult().getLoveState()) ? R.mipmap.shoucang_item : R.mipmap.shoucang_light_item);
            } else {
                ToastUtils.showToast(mContext, response.getMsg());
            }
        }

        if (Constans.DEAL_MESSAGE == requestCode) {
            if ("0".equals(response.getCode())) {

            }
        }
    }

    /**
     * A failed request toasts a network error. Only a failed detail request keeps the loading
     * overlay shown.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        ToastUtils.showToast(mContext, "网络错误");
        if (Constans.UPDATE_DETAIL == requestCode) {
            flProgressbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the detail reply into the fields that clicks use, then fills the header. The pages
     * are built first, after updatesId has been set from the reply.
     */
    private void initView() {
        resourceId = communityDetail.getResult().getResourceId();
        type =communityDetail.getResult().getType();
        updatesId = communityDetail.getResult().getUpdatesId();
        //初始化Page
        initPage();
        // Glide loads the author icon into the inner circular image of IdentityImageView and shows
        // ban_bg if the load fails.
        Glide.with(this).load(communityDetail.getResult().getUserIconUrl()).error(R.mipmap.ban_bg).centerCrop().into(myItemCommunityPageUserPicCiv.getBigCircleImageView());
        HeadImageUtil.setHeadImage(myItemCommunityPageUserPicCiv,communityDetail.getResult().getVerified(),communityDetail.getResult().getVerifiedType());
        myItemCommunityPageTimeTv.setText(TimeUtils.friendly_time(communityDetail.getResult().getTimeInfo()));
        myItemCommunityPageUserName.setText(communityDetail.getResult().getUserNickname());

        String isVideo = communityDetail.getResult().getIsVideo();
        // "0" shows pictures and hides the video area, and "1" does the reverse. Any other value
        // leaves both at their layout visibility.
        switch (isVideo) {
            case "0":
                myItemCommunityPageGv.setVisibility(View.VISIBLE);
                videoRl.setVisibility(View.GONE);
                List<CommunityDetail.ResultBean.PicListBean> picList = communityDetail.getResult().getPicList();
                int size = picList.size();
                // This list is what the photo viewer receives, in grid order, so the tapped
                // position indexes the right picture.
                for (int i = 0; i < picList.size(); i++) {
                    picUrlList.add(picList.get(i).getPicUrl());
                }
                // The adapter is given the picture count and the screen width measured in
                // onCreate.
                CommunityDetailGVAdapter myGridViewAdapter = new CommunityDetailGVAdapter(this, picList, size, mWidth);
                myItemCommunityPageGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The URL list travels through the static AppInfo.urlList; only the tapped
                        // position goes into the intent as an extra.
                        AppInfo.urlList = picUrlList;
                        Intent intent = new Intent(CommunityDetailActivity.this, ActivityPhotoView.class);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
                // Columns follow the picture count: one picture gets one column, two get two, and
                // three or more get three. For example, seven pictures lay out as rows of 3, 3 and
                // 1. With no pictures the grid is hidden and no adapter is set.
                switch (picList.size()) {
                    case 0:
                        myItemCommunityPageGv.setVisibility(View.GONE);
                        break;
                    case 1:
                        myItemCommunityPageGv.setVisibility(View.VISIBLE);
                        myItemCommunityPageGv.setNumColumns(1);
                        myItemCommunityPageGv.setAdapter(myGridViewAdapter);
                        break;
                    case 2:
                        myItemCommunityPageGv.setVisibility(View.VISIBLE);
                        myItemCommunityPageGv.setNumColumns(2);
                        myItemCommunityPageGv.setAdapter(myGridViewAdapter);
                        break;
                    default:
                        myItemCommunityPageGv.setVisibility(View.VISIBLE);
                        myItemCommunityPageGv.setNumColumns(3);
                        myItemCommunityPageGv.setAdapter(myGridViewAdapter);
                        break;
                }

                break;
            case "1":
                SharedPreferenceUtil.getInt(this, "screenWidth", 500);
                myItemCommunityPageGv.setVisibility(View.GONE);
                videoRl.setVisibility(View.VISIBLE);
                // Gives the player the post's video URL with an empty title. The thumbnail is
                // loaded into the player's own thumbImageView.
                videoplayer.setUp(communityDetail.getResult().getVideoUrl(), 0, "");
                Glide.with(mContext).load(communityDetail.getResult().getVideoPicUrl()).into(videoplayer.thumbImageView);
                break;
        }
        mCommentCount = communityDetail.getResult().getCommentCount();
        myItemCommunityPageCommentsCountTv.setText(mCommentCount);
        myItemCommunityPageLikeCountTv.setText(communityDetail.getResult().getLoveCount());
        myItemCommunityPageContentTv.setText(communityDetail.getResult().getContent());
        loveState = communityDetail.getResult().getLoveState();
        // "0" means not liked and shows the plain icon; any other value shows the highlighted one.
        // The like click reads its state from the detail reply, not from loveState.
        myItemCommunityPageLikeCountIv.setImageResource("0".equals(loveState) ? R.mipmap.shoucang_item : R.mipmap.shoucang_light_item);
        friendState = communityDetail.getResult().getFriendState();
        // The follow button is hidden when the post's author is the signed-in user.
        if (TextUtils.equals(AppInfo.userid, communityDetail.getResult().getUserId())) {
            myItemCommunityPageGuanzhuTv.setVisibility(View.GONE);
        } else {
            myItemCommunityPageGuanzhuTv.setVisibility(View.VISIBLE);
        }

        initFriendState(friendState);

        // The avatar click and the follow and unfollow requests read userId.
        userId = communityDetail.getResult().getUserId();

    }


    /**
     * Sets the button look from the follow state. "0" and "1" show the follow label on the select
     * background, and "2" and "3" show the followed label on the normal background. Other values
     * leave the button unchanged.
     */
    private void initFriendState(String friendState) {
        switch (friendState) {
            case "0":
                myItemCommunityPageGuanzhuTv.setText("关注");
                myItemCommunityPageGuanzhuTv.setTextColor(Color.parseColor("#91d3c5"));
                myItemCommunityPageGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                break;
            case "1":
                myItemCommunityPageGuanzhuTv.setText("关注");
                myItemCommunityPageGuanzhuTv.setTextColor(Color.parseColor("#91d3c5"));
                myItemCommunityPageGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                break;
            case "2":
                myItemCommunityPageGuanzhuTv.setText("已关注");
                myItemCommunityPageGuanzhuTv.setTextColor(Color.parseColor("#D1D1D1"));
                myItemCommunityPageGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                break;
            case "3":
                myItemCommunityPageGuanzhuTv.setText("已关注");
                myItemCommunityPageGuanzhuTv.setTextColor(Color.parseColor("#D1D1D1"));
                myItemCommunityPageGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                break;
        }
    }


    @Override
    public void onLoad() {
        // Sends load-more to the tab being shown. The pages are null until the detail reply
        // arrives, so an earlier pull reaches neither page.
        switch (communityDetailVp.getCurrentItem()) {
            case 0://评论
                if (commentPage != null) {
                    commentPage.onLoad(swipeRefreshCommunityDetail);
                }
                break;
            case 1:
                if (zambiaPage != null) {
                    zambiaPage.onLoad(swipeRefreshCommunityDetail);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same dispatch, with pager index 0 for comments and 1 for likes.
        switch (communityDetailVp.getCurrentItem()) {
            case 0://评论
                if (commentPage != null) {
                    commentPage.onRefresh(swipeRefreshCommunityDetail);
                }
                break;
            case 1:
                if (zambiaPage != null) {
                    zambiaPage.onRefresh(swipeRefreshCommunityDetail);
                }
                break;
        }
    }

    /**
     * One handler serves the six clickable views. The generated binder already routes clicks here,
     * so its ids and this annotation's list must match.
     */
    @OnClick({R.id.new_titlebar_back_iv, R.id.new_titlebar_msg_iv, R.id.my_item_community_page_like_count_iv, R.id.my_item_community_page_user_pic_civ, R.id.community_detail_send_comment_tv, R.id.my_item_community_page_guanzhu_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
            case R.id.new_titlebar_msg_iv:
                //分享
                ASCommonRequestUtils.getInstance().doShare(this,resourceId,type);
                break;
            case R.id.my_item_community_page_user_pic_civ:
                LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid, userId);
                break;
            case R.id.my_item_community_page_guanzhu_tv:
                // Follow, like and comment all require a signed-in user. An empty id opens the
                // login dialog and sends nothing.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // Follow states pair up. Following moves "0" to "2" and "1" to "3";
                    // unfollowing moves "2" back to "0" and "3" back to "1". The state and the
                    // button change only in onSuccess, so a failed request leaves both as they
                    // were.
                    switch (friendState) {
                        case "0":
                            //关注
                            ASCommonRequestUtils.getInstance().doConcern(true, mContext, userId, Constans.GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "关注成功");
                                    friendState = "2";
                                    initFriendState(friendState);
                                }

                                @Override
                                public void onError() {

                                }
                            });
                            break;
                        case "1":
                            //关注
                            ASCommonRequestUtils.getInstance().doConcern(true, mContext, userId, Constans.GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                        ToastUtils.showToast(mContext, "关注成功");
                                        friendState = "3";
                                        initFriendState("3");
                                 }

                                    @Override
                                    public void onError() {

                                    }
                                });
                            break;
                        case "2":
                            //取消关注
                            ASCommonRequestUtils.getInstance().doConcern(false, mContext, userId, Constans.DELETE_GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                    friendState = "0";
                                    initFriendState("0");
                                }

                                @Override
                                public void onError() {

                                }
                            });
                            break;
                        case "3":
                            //取消关注
                            ASCommonRequestUtils.getInstance().doConcern(false, mContext, userId, Constans.DELETE_GUANZHU, new NetState() {

                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                    friendState = "1";
                                    initFriendState("1");
                                }

                                @Override
                                public void onError() {

                                }
                            });
                            break;
                    }
                }
                break;
            case R.id.my_item_community_page_like_count_iv:
                //点赞
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // The id and like state are read from the stored detail reply, which the
                    // success callbacks keep updated, so repeated taps alternate between like and
                    // unlike.
                    String updatesId = communityDetail.getResult().getUpdatesId();
                    // "0" means not yet liked, so the tap likes; any other state unlikes.
                    if ("0".equals(communityDetail.getResult().getLoveState())) {
                        ASCommonRequestUtils.getInstance().doSupportUpdates("https://api.gallery.example/api/supportUpdates", updatesId, new CommRequestCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(CommunityDetailActivity.this, "点赞成功");
                                communityDetail.getResult().setLoveState("1");
                                int supportCount = Integer.parseInt(communityDetail.getResult().getLoveCount());
                                communityDetail.getResult().setLoveCount("" + (supportCount + 1));
                                myItemCommunityPageLikeCountTv.setText(communityDetail.getResult().getLoveCount());
                                myItemCommunityPageLikeCountIv.setImageResource("0".equals(communityDetail.getResult().getLoveState()) ? R.mipmap.shoucang_item : R.mipmap.shoucang_light_item);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } else {
                        ASCommonRequestUtils.getInstance().doSupportUpdates("https://api.gallery.example/api/unSupportUpdates", updatesId, new CommRequestCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(CommunityDetailActivity.this, "取消点赞成功");
                                communityDetail.getResult().setLoveState("0");
                                int supportCount = Integer.parseInt(communityDetail.getResult().getLoveCount());
                                communityDetail.getResult().setLoveCount("" + (supportCount - 1));
                                myItemCommunityPageLikeCountTv.setText(communityDetail.getResult().getLoveCount());
                                myItemCommunityPageLikeCountIv.setImageResource("0".equals(communityDetail.getResult().getLoveState()) ? R.mipmap.shoucang_item : R.mipmap.shoucang_light_item);
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                }
                break;
            case R.id.community_detail_send_comment_tv:
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    //评论
                    try {
                        // The trimmed text is URL-encoded before it goes into the request map.
                        // Every Java platform must support UTF-8, so the catch is not expected to
                        // run.
                        commentContent = URLEncoder.encode(communityDetailAddCommentEt.getText().toString().trim(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Whitespace-only input trims and encodes to an empty string, so it is
                    // rejected here with a toast.
                    if (TextUtils.isEmpty(commentContent)) {
                        ToastUtils.showToast(CommunityDetailActivity.this, "评论内容不能为空");
                    } else {
                        //根据 是一级评论还是二级评论来调用相应的接口
                        if (TextUtils.isEmpty(commentId1)){
                            addUpdatesComment(commentContent);
                        }else {
                            addCommentToUser(commentContent,toUserId1,commentId1);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Top-level comment: the reply user id and comment id are sent as empty strings.
     */
    private void addUpdatesComment(String commentContent) {
        Map<String, Object> map = RequestMapUtils.addUpdatesComment(updatesId, commentContent, "", "");
        OkLoader.getData(this, "https://api.gallery.example/api/addUpdatesComment", map, Constans.ADD_UPDATEAS_COMMENT, this, ArtResponse.class, CacheMode.NO_CACHE);
    }

    private void addCommentToUser(String commentContent, String toUserId, String commentId) {
        // Uses the same endpoint and request code as a top-level comment, so the shared
        // ADD_UPDATEAS_COMMENT branch handles replies too.
        Map<String, Object> map = RequestMapUtils.addUpdatesComment(updatesId, commentContent, toUserId, commentId);
        OkLoader.getData(this, "https://api.gallery.example/api/addUpdatesComment", map, Constans.ADD_UPDATEAS_COMMENT, this, ArtResponse.class, CacheMode.NO_CACHE);
    }

    private void closeKeyBoard() {
        //收起键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window token of the view that currently has focus.
        imm.hideSoftInputFromWindow(CommunityDetailActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first. A true result means it consumed the press,
        // for example by leaving full screen, and the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player when the activity pauses, so playback does not continue off
        // screen.
        JCVideoPlayer.releaseAllVideos();

    }

}
