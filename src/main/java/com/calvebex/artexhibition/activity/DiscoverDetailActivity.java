/*
 * Shows one discover item: a header picture, the source's icon and name, an HTML body in a
 * WebView, related activities and exhibitions, and a list of comments. onCreate fires three
 * requests whose replies all come back through onGetResponseSuccesso. The detail reply fills the
 * shared state, such as the collect and subscribe states and the two resource ids, which the click
 * handlers then read. Opening the comment list or the source's page sets a flag, and onResume
 * reloads the comments or the detail when it returns. Links inside the body that aren't http or
 * https are caught and open the picture viewer on the body's image list.
 */
package com.calvebex.artexhibition.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.DiscoverActivityAndExhibitonAdapter;
import com.calvebex.artexhibition.adapter.ExhibitionCommentAdapter;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ContentPicList;
import com.calvebex.artexhibition.bean.DiscoverDetailBean;
import com.calvebex.artexhibition.bean.ExhibitionDetailComment;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.utils.URLUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.DropZoomScrollView;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.calvebex.artexhibition.view.MyTextView;
import com.calvebex.artexhibition.widget.AsHomepageHeaderView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Detail screen for one discover item. onCreate fires three requests, and onGetResponseSuccesso
 * tells them apart by request code: DISCOVER_DETAIL is the detail, CONTENT_PIC_LIST is the body
 * picture list and 310 is the first comment page. The activity also listens to the zoom scroll
 * view so the title bar fades in.
 */
public class DiscoverDetailActivity extends BaseActivity implements OkCallback, DropZoomScrollView.ScrollViewListener {

    /**
     * ButterKnife fills these fields through the matching binder class during ButterKnife.bind in
     * onCreate. The names must match the strings that binder uses.
     */
    @Bind(R.id.detail_pic_vp)
    ImageView detailPicIv;
    @Bind(R.id.detail_icon_civ)
    CircleImageView detailIconCiv;
    @Bind(R.id.detail_museumname_tv)
    TextView detailMuseumnameTv;
    @Bind(R.id.detail_attention_iv)
    ImageView detailAttentionIv;
    @Bind(R.id.detail_wv)
    WebView detailWv;
    @Bind(R.id.detail_comment_title)
    AsHomepageHeaderView detailCommentTitle;
    @Bind(R.id.detail_commentlist_lv)
    ListviewForScrollView detailCommentlistLv;
    @Bind(R.id.detail_dzsv)
    DropZoomScrollView detailDzsv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.detail_titlebar_tv)
    MyTextView detailTitlebarTv;
    @Bind(R.id.detail_back_iv)
    ImageView detailBackIv;
    @Bind(R.id.detail_share_iv)
    ImageView detailShareIv;
    @Bind(R.id.detail_like_iv)
    ImageView detailLikeIv;
    @Bind(R.id.detail_comment_ll)
    LinearLayout detailCommentLl;
    @Bind(R.id.detail_bottom_ll)
    LinearLayout detailBottomLl;
    @Bind(R.id.rv_for_scrollview)
    RecyclerView rvForScrollview;
    @Bind(R.id.tv_progress)
    TextView tvProgress;

    /**
     * The intent extras "id" and "type". The login branches pass them to Integer.parseInt, so both
     * must be decimal text.
     */
    private String id;
    private String type;
    /**
     * Collect state from the detail reply; "0" means not collected. getCollect and getUnCollect
     * set it to "1" or "0" on success.
     */
    private String loveState;
    /**
     * Subscribe state from the detail reply; "0" means not subscribed, and getSubscribe sets it to
     * "1" on success.
     */
    private String subscribeState;
    private String infoResourceId;
    private String resourceId;
    /**
     * Null until a detail reply arrives. mIsGetResourceId is set only after a reply with code "0",
     * which is why the click handlers test that flag before reading this bean.
     */
    private DiscoverDetailBean mDiscoverBean;
    /**
     * Height of the header picture, taken once after the first layout. onScrollChanged uses it as
     * the scroll distance over which the title bar fades in.
     */
    private int mImageHeight;
    private String picUrl;
    /**
     * Nothing in this class changes it, so every comment request asks for page 1.
     */
    private int page = 1;
    private List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionComment;
    /**
     * The comment adapter holds this same list, so it is cleared and refilled in place and then
     * notifyDataSetChanged is called.
     */
    private List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionCommentList = new ArrayList<>();
    private ExhibitionCommentAdapter commentAdapter;
    /**
     * Set when the comment list screen is opened, and cleared in onResume after the comments are
     * fetched again.
     */
    private boolean isAddComment;
    private boolean mIsGetResourceId;
    private String mDiscoverType;
    private String mUrl;
    /**
     * Set when the source's page is opened, and cleared in onResume after the detail is fetched
     * again. The reload lets a subscribe made on that page show up here.
     */
    private boolean isSelect;
    private ArrayList<String> picUrlList = new ArrayList<>();//正文中图片的地址，点击图片查看大图时使用


    /**
     * The order of steps matters. setContentView must come before ButterKnife.bind, and bind
     * before any field is used. initListeners registers its layout hook before the first layout
     * pass. The three requests answer in whatever order the network allows, and the progress
     * overlay stays up until the detail reply is handled.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_detail);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.mainColor));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        mDiscoverType = getIntent().getStringExtra("discoverType");
        getDiscoverDetailData();
        flProgressbar.setVisibility(View.VISIBLE);
        initListeners();
        rvForScrollview.setLayoutManager(new LinearLayoutManager(this));
        rvForScrollview.setNestedScrollingEnabled(false);
        getDiscoverDetailComment();

        getContentPicList();
    }

    private void setTitleBarTopMargin() {
        RelativeLayout rlTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        // The title bar is 48dp tall and pushed down by the status-bar height, so it sits below
        // the colored status bar.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 48.0F));
        params.topMargin = DisplayUtils.getStatusBarHeight(this);
        rlTitleBar.setLayoutParams(params);
    }

    /**
     * Called from onCreate, and again from onResume after the source's page was opened, to refresh
     * the collect and subscribe states.
     */
    private void getDiscoverDetailData() {
        Map maps = RequestMapUtils.getDiscoverDetailDataMap(id);
        OkLoader.getData(this, "https://api.artapp.example/api/getDiscoverDetail", maps, Constans.DISCOVER_DETAIL, this, DiscoverDetailBean.class);
    }

    private void getContentPicList() {
        Map maps = RequestMapUtils.getContentPicListMap(id, type);
        OkLoader.getData(this, "https://api.artapp.example/api/getContentPicList", maps, Constans.CONTENT_PIC_LIST, this, ContentPicList.class);
    }

    /**
     * Always asks for the page in the page field, which stays 1.
     */
    private void getDiscoverDetailComment() {
        Map maps = RequestMapUtils.getExhibitionDetailCommentsMap(type, id, page);
        OkLoader.getData(this, "https://api.artapp.example/api/getCommentList", maps, 310, this, ExhibitionDetailComment.class);
    }


    /**
     * The layout listener removes itself on its first call, so the height is read only once. The
     * scroll listener is attached only after that, so onScrollChanged never runs while
     * mImageHeight is still unset.
     */
    private void initListeners() {
        ViewTreeObserver vto = detailPicIv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detailPicIv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mImageHeight = detailPicIv.getHeight();
                detailDzsv.setScrollViewListener(DiscoverDetailActivity.this);
            }
        });
    }


    /**
     * One handler for every clickable view, dispatched by id. The header, name, attention and
     * comment cases do nothing until the detail has loaded.
     */
    @OnClick({R.id.detail_pic_vp, R.id.detail_back_iv, R.id.detail_share_iv, R.id.detail_like_iv, R.id.detail_icon_civ, R.id.detail_museumname_tv, R.id.detail_attention_iv, R.id.detail_comment_ll, R.id.detail_bottom_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_back_iv:
                finish();
                break;
            case R.id.detail_share_iv:
                getShareData();
                break;
            case R.id.detail_like_iv:
                // An empty user id means nobody is logged in. The id and type are stored in
                // AppInfo before the login dialog opens. Otherwise any loveState other than "0",
                // including null before the detail arrives, takes the uncollect path.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    AppInfo.setResourceIdAndTypr(Integer.parseInt(id), Integer.parseInt(type));
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    if ("0".equals(loveState)) {
                        getCollect();
                    } else {
                        getUnCollect();
                    }
                }
                break;
            case R.id.detail_icon_civ:
            case R.id.detail_museumname_tv:
                // mDiscoverBean may still be null or unsuccessful, so the source's page is opened
                // only after a good detail reply.
                if (!mIsGetResourceId) {
                    break;
                }
                isSelect = true;
                String tempInfoResourceId = mDiscoverBean.getResult().getInfoResourceId();
                Intent intent = new Intent(DiscoverDetailActivity.this, ScanResultActivity.class);
                String mUrl = AppInfo.infoResourceUrl;
                if (null != mUrl) {
                    // Replaces every bracketed segment in the template with the info resource id.
                    // For example, page?id=[rid] with id 42 becomes page?id=42&plat=android, plus
                    // &userId=… when logged in. If the template is null, the activity still
                    // starts, but with no url extra.
                    String url = mUrl.replaceAll("\\[[^]]*\\]", tempInfoResourceId);
                    url = url + "&plat=android";
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        intent.putExtra("url", url);
                    } else {
                        intent.putExtra("url", url + "&userId=" + AppInfo.userid);
                    }
                }
                startActivity(intent);
                break;
            case R.id.detail_attention_iv:
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    AppInfo.setResourceIdAndTypr(Integer.parseInt(id), Integer.parseInt(type));
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // Not subscribed means subscribe in place. Once subscribed, the same button
                    // opens the source's page, built the same way as in the header case.
                    if ("0".equals(subscribeState)) {
                        getSubscribe();
                    } else if (mIsGetResourceId) {
                        isSelect = true;
                        String tempInfoResourceId2 = mDiscoverBean.getResult().getInfoResourceId();
                        Intent intent2 = new Intent(DiscoverDetailActivity.this, ScanResultActivity.class);
                        String mUrl2 = AppInfo.infoResourceUrl;
                        if (null != mUrl2) {
                            String url2 = mUrl2.replaceAll("\\[[^]]*\\]", tempInfoResourceId2);
                            url2 = url2 + "&plat=android";
                            if (TextUtils.isEmpty(AppInfo.userid)) {
                                intent2.putExtra("url", url2);
                            } else {
                                intent2.putExtra("url", url2 + "&userId=" + AppInfo.userid);
                            }
                        }
                        startActivity(intent2);
                    }
                }
                break;
            // The viewer reads its images from the static AppInfo.urlList rather than from the
            // intent. So the list holds just the header picture, shown at position 0.
            case R.id.detail_pic_vp:
                ArrayList<String> list = new ArrayList<>();
                list.add(picUrl);
                AppInfo.urlList = list;
                Intent intent4 = new Intent(this, ActivityPhotoView.class);
                intent4.putExtra("position", 0);
                startActivity(intent4);
                break;
            // The comment screen needs resourceId, which arrives only with the detail.
            // isAddComment makes onResume reload the comments when the user comes back.
            case R.id.detail_comment_ll:
                if (mIsGetResourceId) {
                    isAddComment = true;
                    Intent intent1 = new Intent(DiscoverDetailActivity.this, CommentListActivity.class);
                    intent1.putExtra("type", type);
                    intent1.putExtra("resourceId", resourceId);
                    startActivity(intent1);
                }
                break;

        }
    }

    private void getShareData() {
        //分享
        ASCommonRequestUtils.getInstance().doShare(this, resourceId, type);
    }

    /**
     * On success the icon becomes attention_off. That matches the mapping in
     * onGetResponseSuccesso, where any state but "0" shows attention_off.
     */
    private void getSubscribe() {
        //订阅
        String url = "https://api.artapp.example/api/subscribe";
        ASCommonRequestUtils.getInstance().doSubscribe(url, infoResourceId, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                detailAttentionIv.setImageResource(R.mipmap.attention_off);
                subscribeState = "1";
            }

            @Override
            public void onError() {
            }
        });
    }

    private void getUnCollect() {
        //取消收藏
        String url = "https://api.artapp.example/api/unCollect";
        // Uncollect and collect both go through doCollect and differ only in the endpoint. On
        // success, icon and loveState are updated together, so the next click picks the opposite
        // action.
        ASCommonRequestUtils.getInstance().doCollect(url, id, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(Application.getInstance(), "取消收藏");
                detailLikeIv.setImageResource(R.mipmap.like_off);
                loveState = "0";
            }

            @Override
            public void onError() {
            }
        });
    }

    private void getCollect() {
        //收藏
        String url = "https://api.artapp.example/api/collect";
        ASCommonRequestUtils.getInstance().doCollect(url, id, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(Application.getInstance(), "收藏成功");
                detailLikeIv.setImageResource(R.mipmap.like_on);
                loveState = "1";
            }

            @Override
            public void onError() {
            }
        });
    }

    //设置评论列表
    private void setDiscoverCommentAdapter() {
        // Built once, around the list field itself, so later replies only refill that list and
        // notify the adapter.
        commentAdapter = new ExhibitionCommentAdapter(exhibitionCommentList, this);
        detailCommentlistLv.setAdapter(commentAdapter);
    }


    /**
     * Runs only from a successful detail reply. It hides the overlay and fills the header, source
     * and title views from mDiscoverBean. picUrl is kept because the header click opens it in the
     * viewer.
     */
    private void initView() {
        flProgressbar.setVisibility(View.GONE);

        picUrl = mDiscoverBean.getResult().getPicUrl();
        Glide.with(Application.getInstance())
                .load(picUrl)
                .placeholder(R.mipmap.bannar_bg)
                .error(R.mipmap.bannar_bg)
                .centerCrop()
                .into(detailPicIv);


        Glide.with(Application.getInstance())
                .load(mDiscoverBean.getResult().getInfoResourcePicUrl())
                .error(R.mipmap.bannar_bg)
                .centerCrop()
                .into(detailIconCiv);

        detailMuseumnameTv.setText(mDiscoverBean.getResult().getInfoResourceName());
        detailTitlebarTv.setText(mDiscoverBean.getResult().getTitle());

        // JavaScript is enabled, and the HTML body is loaded from the reply with no base URL. The
        // two clients are set after loadDataWithBaseURL, so link handling goes through
        // MyWebViewClient.
        detailWv.getSettings().setDefaultTextEncodingName("utf-8");
        detailWv.getSettings().setJavaScriptEnabled(true);
        detailWv.loadDataWithBaseURL(null, mDiscoverBean.getResult().getContent(), "text/html", "utf-8", null);
        detailWv.setWebViewClient(new MyWebViewClient());
        detailWv.setWebChromeClient(new MyWebViewChromClient());
    }


    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The request code picks the branch, and instanceof makes sure the reply has the matching
        // type before the cast. Code "0" means success. Any other code only shows the reply's
        // message, and the overlay stays up.
        if (requestCode==Constans.DISCOVER_DETAIL && response instanceof DiscoverDetailBean){
            mDiscoverBean = (DiscoverDetailBean) response;
            if (mDiscoverBean.getCode().equals("0")) {
                loveState = mDiscoverBean.getResult().getLoveState();
                subscribeState = mDiscoverBean.getResult().getSubscribeState();
                // "0" shows like_off and attention_on. Any other value, including null, shows
                // like_on and attention_off.
                detailLikeIv.setImageResource("0".equals(loveState) ? R.mipmap.like_off : R.mipmap.like_on);
                detailAttentionIv.setImageResource("0".equals(subscribeState) ? R.mipmap.attention_on : R.mipmap.attention_off);
                infoResourceId = mDiscoverBean.getResult().getInfoResourceId();
                resourceId = mDiscoverBean.getResult().getResourceId();
                // From here on the click handlers may read mDiscoverBean and resourceId.
                mIsGetResourceId = true;
                initView();
                // The related activities and exhibitions go into the nested RecyclerView. Its
                // nested scrolling was turned off in onCreate, so the zoom scroll view does the
                // scrolling.
                rvForScrollview.setAdapter(new DiscoverActivityAndExhibitonAdapter(this, mDiscoverBean.getResult().getActivityList(), mDiscoverBean.getResult().getExhibitionList()));
            } else {
                ToastUtils.showToast(this, mDiscoverBean.getMsg());
            }
        }

        // Each CONTENT_PIC_LIST response appends to picUrlList rather than replacing it. It is
        // requested once, from onCreate.
        if (Constans.CONTENT_PIC_LIST == requestCode && response instanceof ContentPicList) {//获取发现正文中图片的集合
            ContentPicList contentPicList = (ContentPicList) response;
            if ("0".equals(contentPicList.getCode())) {
                List<ContentPicList.ResultBean.PicListBean> contentAllPicList = contentPicList.getResult().getPicList();
                for (int i = 0; i < contentAllPicList.size(); i++) {
                    picUrlList.add(contentAllPicList.get(i).getPicUrl());

                }
            }
        }

        // A null result skips the header changes but still clears the list and refreshes the
        // adapter, so an earlier page is not left showing.
        if (310 == requestCode && response instanceof ExhibitionDetailComment) {
            ExhibitionDetailComment exhibitionDetailComment = (ExhibitionDetailComment) response;
            if (exhibitionDetailComment.getResult() != null) {
                // With a total of 0, the header and tvProgress are hidden and the method returns
                // before the list is touched.
                if (exhibitionDetailComment.getResult().getTotal() == 0) {
                    detailCommentTitle.setTypeName("暂无评论");
                    detailCommentTitle.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    return;
                } else {
                    detailCommentTitle.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.VISIBLE);
                    detailCommentTitle.setTypeName("热门评论");
                }
            }
            // Clear, then addAll, replaces the list's contents while keeping the object the
            // adapter holds.
            exhibitionCommentList.clear();
            if (exhibitionDetailComment.getResult() != null) {
                exhibitionComment = exhibitionDetailComment.getResult().getList();
                exhibitionCommentList.addAll(exhibitionComment);
            }
            if (commentAdapter == null) {
                setDiscoverCommentAdapter();
            } else {
                commentAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Every request code gets the same toast; a failed detail also hides the overlay.
        ToastUtils.show(this, "网络错误", 1000);
        if (requestCode == Constans.DISCOVER_DETAIL) {
            flProgressbar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onScrollChanged(DropZoomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The title bar's text and background alpha rise with scroll over the header's height. For
        // example, with mImageHeight 400 and y 100, scale is 0.25 and alpha is 63.75, cast to 63.
        // At or above the image height both are fully opaque; at 0 or above the top, fully clear.
        if (y <= 0) {
            detailTitlebarTv.setTextColor(Color.argb(0, 227, 29, 26));
            detailTitlebarTv.setBackgroundColor(Color.argb(0, 227, 29, 26));
        } else if (y > 0 && y <= mImageHeight) {
            float scale = (float) y / mImageHeight;
            float alpha = 255 * scale;
            detailTitlebarTv.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            detailTitlebarTv.setBackgroundColor(Color.argb((int) alpha, 94, 216, 205));
            StatusBarUtil.setColor(this, getResources().getColor(R.color.mainColor));
        } else {
            detailTitlebarTv.setTextColor(Color.argb(255, 255, 255, 255));
            detailTitlebarTv.setBackgroundColor(Color.argb(255, 94, 216, 205));
        }
    }

    /**
     * Limits the translucency to between 100 and 150. For example, 60 gives 100, 120 gives 120 and
     * 200 gives 150.
     */
    private void setStatusBarAlpha(float alpha) {
        if (alpha < 100) {
            StatusBarUtil.setTranslucent(this, 100);
        } else if (alpha < 150) {
            StatusBarUtil.setTranslucent(this, (int) alpha);
        } else {
            StatusBarUtil.setTranslucent(this, 150);
        }
    }

    /**
     * onResume also runs right after onCreate, but both flags are false then, so no request is
     * repeated. Each flag is cleared so that one return causes only one reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isAddComment) {
            getDiscoverDetailComment();
            isAddComment = false;
        }
        if (isSelect) {
            getDiscoverDetailData();
            isSelect = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }

    /**
     * The dialog that holds the WebView's full-screen view. onHideCustomView dismisses it.
     */
    private Dialog dialog;

    private class MyWebViewChromClient extends WebChromeClient{

        /**
         * A full-screen view the page asks for, such as a video, is put in a dialog whose window
         * is sized to match the parent on both axes.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            dialog = new Dialog(DiscoverDetailActivity.this);
            dialog.setContentView(view);
            dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.show();
        }

        @Override
        public void onHideCustomView() {
            if (dialog!=null){
                dialog.dismiss();
            }
            super.onHideCustomView();
        }


    }

    private class MyWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isInterceptor = false;// 非http链接视为正文图片点击，拦截并打开大图

            // Real web links are left to the WebView. Every other scheme is caught and never
            // loaded.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                isInterceptor = false;
            } else {
                // Reads the link's query parameters. A null or empty map skips the viewer, but the
                // link is still caught below.
                Map maps = URLUtils.getRequestParamMap(url);

                if (maps != null && maps.size() != 0) {
                    // The viewer gets the body's picture list that the CONTENT_PIC_LIST reply
                    // filled, so the index points into that list.
                    AppInfo.urlList = picUrlList;
                    // "index" must be decimal text giving the start position in picUrlList; a link
                    // without it is swallowed.
                    String position = (String) maps.get("index");
                    if (position != null) {
                        Intent intentView = new Intent(DiscoverDetailActivity.this, ActivityPhotoView.class);
                        intentView.putExtra("position", Integer.parseInt(position));
                        DiscoverDetailActivity.this.startActivity(intentView);
                    }
                }

                // Set for every non-http link, whether or not the viewer opened, so the WebView
                // never tries to load such a scheme.
                isInterceptor = true;
            }

            return isInterceptor;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

}
