/*
 * Shows one exhibition's detail page: a header with cover, tags and institution, the HTML body in
 * a WebView, the works strip, artists, institutions, related events and articles, comments and
 * nearby exhibitions, plus collect, trip, ticket, share and audio-guide actions. onCreate reads id
 * and type from the Intent and starts the list requests, while onResume requests the detail itself
 * every time the page returns to the foreground. Every reply arrives in onGetResponseSuccesso,
 * where the request code together with the bean class picks the branch. The detail branch stores
 * resourceId, loveState, scheduleId and other state that the header, the click handlers and later
 * requests read, so those actions work only once a detail reply has been handled. Downloading the
 * audio guide starts one file request per voice, counts finished callbacks in downLoadVoice and
 * records completion in shared preferences and the DAO.
 */
package com.calvebex.artexhibition.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.adapter.ExhibitionCommentAdapter;
import com.calvebex.artexhibition.adapter.ExhibitionDetailAuthorAdapter;
import com.calvebex.artexhibition.adapter.ExhibitionPicListAdapter;
import com.calvebex.artexhibition.adapter.ExhibitionRelateEventAdapter;
import com.calvebex.artexhibition.adapter.NearbyExhibitionAdapter;
import com.calvebex.artexhibition.adapter.RecommendArticleAdapter;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ContentPicList;
import com.calvebex.artexhibition.bean.ExhibitionDetailBean;
import com.calvebex.artexhibition.bean.ExhibitionDetailComment;
import com.calvebex.artexhibition.bean.ExhibitionPicList;
import com.calvebex.artexhibition.bean.ExhibitionVoiceList;
import com.calvebex.artexhibition.bean.NearbyExhibition;
import com.calvebex.artexhibition.bean.RecommendArticle;
import com.calvebex.artexhibition.bean.ResourcePicListBean;
import com.calvebex.artexhibition.bean.ScheduleData;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.db.dao.ExhibitiVoiceDBDao;
import com.calvebex.artexhibition.iosdialog.IosDialog;
import com.calvebex.artexhibition.iosdialog.OnSheetMyItemClickListner;
import com.calvebex.artexhibition.iosdialog.SheetItem;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ImageCatchUtil;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.utils.URLUtils;
import com.calvebex.artexhibition.view.AlertDialog;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.DropZoomScrollLessView;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.calvebex.artexhibition.view.MyTextView;
import com.lzy.okgo.cache.CacheMode;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

/**
 * 展览详情
 */
public class ExhibitionDetailV2Activity extends BaseActivity implements DropZoomScrollLessView.ScrollViewListener, View.OnClickListener, OnSheetMyItemClickListner, OkCallback {
    /**
     * Root folder for downloaded guide audio on external storage; each exhibition gets a subfolder
     * named after the exhibitionName the server returns, and isInAlbumDir checks that subfolder
     * before anything is written.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/ArtExhibitionVoice/";
    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binder; they
     * are package-private because that binder assigns them directly, and they are null before bind
     * and after unbind.
     */
    @Bind(R.id.detail_author_hlv)
    HorizontalListView detailAuthorHlv;
    @Bind(R.id.detail_hlv)//展览
            HorizontalListView detailHlv;
    @Bind(R.id.detail_wv)
    WebView detailWv;
    @Bind(R.id.detail_commentlist_lv)
    ListviewForScrollView detailCommentlistLv;
    @Bind(R.id.detail_articallist_lv)
    ListviewForScrollView detailArticallistLv;
    @Bind(R.id.nearby_exhibition_lv)
    HorizontalListView nearbyExhibitionLv;
    @Bind(R.id.detail_dzsv)
    DropZoomScrollLessView detailDzsv;
    @Bind(R.id.detail_titlebar_tv)
    MyTextView detailTitlebarTv;
    @Bind(R.id.detail_back_iv)
    ImageView detailBackIv;
    @Bind(R.id.detail_share_iv)
    ImageView detailShareIv;
    @Bind(R.id.detail_comment_ll)
    LinearLayout detailCommentLl;
    @Bind(R.id.detail_ticket_ll)
    LinearLayout detailTicketLl;
    @Bind(R.id.detail_exhibit_voice)
    TextView detailExhibitVoice;
    @Bind(R.id.detail_exhibition_ll)
    LinearLayout detailExhibitionLl;
    @Bind(R.id.detail_bottom_ll)
    LinearLayout detailBottomLl;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.common_progress_bar)
    LinearLayout commonProgressBar;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.exhibit_more_tv)
    TextView exhibitMoreTv;
    @Bind(R.id.exhibit_ll)
    LinearLayout exhibitLl;
    @Bind(R.id.comment_ll)
    LinearLayout commentLl;
    @Bind(R.id.v_comment)
    View v_comment;//评论分割线
    @Bind(R.id.comment_look_more_tv)
    TextView commentLookMoreTv;
    @Bind(R.id.discover_ll)
    LinearLayout discoverLl;
    @Bind(R.id.discover_look_more_tv)
    TextView discoverLookMoreTv;
    @Bind(R.id.nearby_exhibition_more_tv)
    TextView nearbyExhibitionMoreTv;
    @Bind(R.id.nearby_exhibiton_ll)
    LinearLayout nearbyExhibitonLl;
    @Bind(R.id.spread_all_wb_ll)
    LinearLayout spreadAllWbLl;
    @Bind(R.id.spread_all_wb_tv)
    TextView spreadAllWbTv;
    @Bind(R.id.spread_all_wb_iv)
    ImageView spreadAllWbIv;
    @Bind(R.id.title_bar_rl)
    RelativeLayout titleBarRl;
    @Bind(R.id.detail_back_black_iv)
    ImageView detailBackBlackIv;
    @Bind(R.id.detail_share_black_iv)
    ImageView detailShareBlackIv;
    @Bind(R.id.ll_rec_event)
    LinearLayout ll_rec_event;
    @Bind(R.id.detail_event_lv)
    ListviewForScrollView detail_event_lv;
    @Bind(R.id.ll_rec_article)
    LinearLayout ll_rec_article;
    @Bind(R.id.rl_exhibition_header)
    RelativeLayout rl_exhibition_header;
    @Bind(R.id.fl_container)
    FrameLayout fl_container;
    @Bind(R.id.tv_exhibition_title)
    TextView tv_exhibition_title;
    @Bind(R.id.tv_org)
    TextView tv_org;
    @Bind(R.id.tv_org_address)
    TextView tv_org_address;
    @Bind(R.id.tv_time_info)
    TextView tv_time_info;
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.v_exhibition)
    View v_exhibition;
    @Bind(R.id.tv_schedule)
    TextView tv_schedule;
    @Bind(R.id.tv_title_artist)
    TextView tv_title_artist;
    @Bind(R.id.iv_exhibition_cover)
    ImageView iv_exhibition_cover;
    @Bind(R.id.ll_org_info)
    LinearLayout ll_org_info;
    @Bind(R.id.ll_org_content)
    LinearLayout ll_org_content;
    @Bind(R.id.ll_exhibition_tags)
    LinearLayout ll_exhibition_tags;
    @Bind(R.id.tv_tag_1)
    TextView tv_tag_1;
    @Bind(R.id.tv_tag_2)
    TextView tv_tag_2;
    @Bind(R.id.v_rec)
    View v_rec;
    @Bind(R.id.v_artist)
    View v_artist;
    /**
     * Set when the user opens the comment list from the bottom bar; onResume refetches comments
     * once and clears it, so a comment posted there shows on return.
     */
    private boolean isAddComment;
    /**
     * Collect state from the server: "0" means not collected, and any other value is shown as
     * collected. The collect callbacks overwrite it to "0" or "1" after a successful toggle.
     */
    private String loveState;
    private ExhibitionDetailBean mExhibitionBean;
    private List<ExhibitionDetailBean.ResultBean.AuthorListBean> mAuthorList;
    private List<ExhibitionDetailBean.ResultBean.ActivityListBean> activityList;
    private List<ExhibitionDetailBean.ResultBean.DiscoverListBean> discoverList;
    private List<ExhibitionDetailBean.ResultBean.InfoResourceListBean> infoResourceList;
    //从机构页面回来时刷新详情的标识
    private boolean isSelect;
    /**
     * Content type from the launching Intent, passed to most requests. The login paths in onClick
     * run Integer.parseInt on it, so it has to be numeric there.
     */
    private String type;
    private List<ExhibitionPicList.ResultBean.ListBean> exhibitionPicList;
    /**
     * exhibitPage, page and rows are fixed at their first-page values; nothing in this class
     * advances them, so only the first page of works and comments is requested.
     */
    private int exhibitPage = 1;
    private String id;
    private int page = 1;
    private int rows = 10;
    private List<NearbyExhibition.ResultBean.ListBean> nearbyExhibitionList;
    private List<RecommendArticle.ResultBean.ListBean> recommendArticleList;
    /**
     * The same list object is handed to commentAdapter, so refilling it in place and calling
     * notifyDataSetChanged updates the list view without a new adapter.
     */
    private List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionCommentList = new ArrayList<>();
    private ExhibitionCommentAdapter commentAdapter;
    /**
     * One-shot flag: set after a successful detail reply and consumed by the next onResume, which
     * then asks for the schedule state.
     */
    private boolean isRefreashScheduleData = false;
    private String loveCount;
    private String addressType;
    /**
     * Server resource id from the detail reply; it keys the download flag in shared preferences
     * and is sent with comment, schedule, share and ticket actions. It stays null until the detail
     * has loaded.
     */
    private String resourceId;
    /**
     * True once a detail reply has set resourceId; the comment button waits for it so the comment
     * list is not opened with a null id.
     */
    private boolean mIsGetResourceId;
    private String scheduleId;
    private String endTime;
    private String scheduleState;//行程状态
    private String subscribeState;//预约
    private String infoResourceId;//机构ID
    private String mUrl;
    private String picUrl;
    private ArrayList<String> picUrls;
    //获取图文中图片的网址列表
    private ArrayList<String> picUrlList = new ArrayList<>();
    private List<ContentPicList.ResultBean.PicListBean> contentAllPicList;

    /**
     * Measured in initHeight after layout; onScrollChanged uses it as the scroll distance over
     * which the title bar fades in.
     */
    private int mImageHeight;//头部容器高度
    private int mTvHeight;//控件高度
    private List<ExhibitionDetailBean.ResultBean.LabelListBean> labelList;
    /**
     * Holds the most recent full-screen dialog created by the chrome client, so onHideCustomView
     * can dismiss it.
     */
    private Dialog dialog;
    private List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionComment;
    private List<ExhibitionVoiceList.ResultBean.ListBean> voiceList;
    /**
     * Counts finished download callbacks, failed or successful. The EXHIBIT_VOICE_LIST handler
     * compares it with the server's total.
     */
    private int downLoadVoice = 0;
    /**
     * True while guide downloads are in flight. The file callbacks count only while it is true,
     * and cancelling sets it false so late callbacks reset the label instead.
     */
    private boolean isDownLoad = false;
    private String exhibitionName;
    /**
     * DAO that records each finished exhibition download by name and id.
     */
    private ExhibitiVoiceDBDao dao;
    /**
     * Cached copy of the per-resource "isDownLoad" preference, read in initView and downloadVoice.
     */
    private boolean isDownLoadVoice;
    /**
     * Whether the WebView is currently expanded to its full height; the expand row flips it.
     */
    private boolean isShowAllWv = false;

    /**
     * onCreate issues the works, comment, nearby, content-picture and resource-picture requests.
     * The detail request is left to onResume, which also runs right after onCreate, so the first
     * detail load comes from there.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because the binder fails on any id
        // that is not in the inflated layout.
        this.setContentView(R.layout.activity_exhibition_v2_detail);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ButterKnife.bind(this);
        //艺术家列表点击
        detailAuthorHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AsStatUtil.onEvent(Application.getInstance(), "exhibition_detail_browse_artist");
                // Reads mAuthorList, which is only set by the detail reply; the artist list has no
                // adapter before then, so no item can be tapped earlier.
                ExhibitionDetailBean.ResultBean.AuthorListBean bean = mAuthorList.get(position);
                String authorId = bean.getAuthorId();
                Intent intent = new Intent(ExhibitionDetailV2Activity.this, ArtistActivity.class);
                intent.putExtra("authorId", authorId);
                startActivity(intent);
            }
        });
        // id and type come only from the Intent; every request built below uses them, so a launch
        // without them sends null parameters.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        // The loading overlay stays up until initView hides it after a successful detail reply, or
        // until the detail error callback hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        dao = new ExhibitiVoiceDBDao(this);
        // These requests run in parallel and finish in any order; each reply updates only its own
        // section in onGetResponseSuccesso.
        getExhibitionList();
        getExhibitionDetailComment();
        getNearbyExhibition();
        getContentPicList();
        getResoucrcePicList();
        detailHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is treated as a "see all" entry and opens the full works list,
                // so the real work at that position is never opened from here. For example, with 5
                // items, positions 0 to 3 open ExhibitDetailActivity and position 4 opens the
                // list.
                if (position == exhibitionPicList.size() - 1) {
                    Intent intent = new Intent(ExhibitionDetailV2Activity.this, NewExhibitListActivity.class);
                    intent.putExtra("exhibitionId", ExhibitionDetailV2Activity.this.id);
                    startActivity(intent);
                } else {
                    ExhibitionPicList.ResultBean.ListBean listBean = exhibitionPicList.get(position);
                    Intent intent = new Intent(ExhibitionDetailV2Activity.this, ExhibitDetailActivity.class);
                    intent.putExtra("exhibitId", listBean.getExhibitId());
                    startActivity(intent);
                }
            }
        });

        //推荐页
        detailArticallistLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AsStatUtil.onEvent(ExhibitionDetailV2Activity.this, "exhibition_detail_relate_article");
                AsStatUtil.onEvent(ExhibitionDetailV2Activity.this, "exhibition_detail_relate_article_" + (position + 1));
                // The adapter holds the detail's discoverList, so getItemAtPosition returns a
                // DiscoverListBean and this cast matches what setRecommendArticleAdapter supplied.
                ExhibitionDetailBean.ResultBean.DiscoverListBean bean = (ExhibitionDetailBean.ResultBean.DiscoverListBean) detailArticallistLv.getItemAtPosition(position);
                Intent intent = new Intent(ExhibitionDetailV2Activity.this, DiscoverDetailActivity.class);
                String discoverId = String.valueOf(bean.getResourceId());
                String itemtype = String.valueOf(bean.getType());
                intent.putExtra("id", discoverId);
                intent.putExtra("type", itemtype);
                startActivity(intent);
            }
        });

        //推荐展览
        nearbyExhibitionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AsStatUtil.onEvent(ExhibitionDetailV2Activity.this, "exhibition_detail_recommend_exhibition");
                AsStatUtil.onEvent(ExhibitionDetailV2Activity.this, "exhibition_detail_recommend_exhibition_" + (position + 1));
                NearbyExhibition.ResultBean.ListBean bean = (NearbyExhibition.ResultBean.ListBean) nearbyExhibitionLv.getItemAtPosition(position);
                // A tapped nearby exhibition opens a new instance of this same activity with that
                // exhibition's id and type, stacking detail pages.
                Intent intent = new Intent(ExhibitionDetailV2Activity.this, ExhibitionDetailV2Activity.class);
                String exhibitionId = bean.getExhibitionId();
                String itemtype = bean.getType();
                intent.putExtra("id", exhibitionId);
                intent.putExtra("type", itemtype);
                startActivity(intent);
            }
        });
        // Registered last so that it measures the header after the first layout pass of the bound
        // views.
        initHeight();
    }

    private void getResoucrcePicList() {
        // Request code RESOUCE_PIC_LIST; the reply branch checks the result code but keeps nothing
        // from it.
        Map<String, Object> map = RequestMapUtils.getResoucrcePicList(id, type);
        // Request code RESOUCE_PIC_LIST routes the reply to the matching branch in
        // onGetResponseSuccesso. Code, bean class and branch must stay in step.
        OkLoader.getData(ExhibitionDetailV2Activity.this, "https://api.gallery-service.example/api/getResoucrcePicList", map, Constans.RESOUCE_PIC_LIST, this, ResourcePicListBean.class, CacheMode.NO_CACHE);
    }

    private void getExhibitionDetailData() {
        // Request code EXHIBITION_DETAIL; this is the request whose reply fills most of the page
        // and sets the shared state the actions rely on.
        Map<String, Object> map = RequestMapUtils.getExhibitionDetailData(id);
        OkLoader.getData(ExhibitionDetailV2Activity.this, "https://api.gallery-service.example/api/getExhibitionDetail", map, Constans.EXHIBITION_DETAIL, this, ExhibitionDetailBean.class, CacheMode.NO_CACHE);
    }

    private void getContentPicList() {
        // The content pictures returned here become picUrlList, the list the WebView's image links
        // index into.
        Map<String, Object> map = RequestMapUtils.getContentPicListMap(id, type);
        OkLoader.getData(ExhibitionDetailV2Activity.this, "https://api.gallery-service.example/api/getContentPicList", map, Constans.CONTENT_PIC_LIST, this, ContentPicList.class, CacheMode.NO_CACHE);
    }

    //获取附近展览列表
    private void getNearbyExhibition() {
        Map<String, Object> map = RequestMapUtils.getNearbyExhibition(id);
        OkLoader.getData(ExhibitionDetailV2Activity.this, "https://api.gallery-service.example/api/getNearbyExhibitionList", map, Constans.NEARBY_EXHIBITION, this, NearbyExhibition.class, CacheMode.NO_CACHE);
    }

    //获取展览下的作品
    private void getExhibitionList() {
        // Unlike the other requests here, this one passes no CacheMode argument, so OkLoader's
        // default caching applies to the works list.
        Map<String, Object> map = RequestMapUtils.getExhibitList(id, exhibitPage, rows);
        OkLoader.getData(ExhibitionDetailV2Activity.this, "https://api.gallery-service.example/api/getExhibitList", map, Constans.EXHIBITION_PIC_LIST, this, ExhibitionPicList.class);
    }

    //获取展览详情的相关推荐
    private void getExhibitionDetailRecommendArticle() {
        // Its reply code EXHIBITION_DETAIL_ARTICLE has no branch in onGetResponseSuccesso, and the
        // recommended-article list is filled from the detail's discoverList instead.
        Map<String, Object> map = RequestMapUtils.getRecommendArticle(type, id);
        OkLoader.getData(ExhibitionDetailV2Activity.this, "https://api.gallery-service.example/api/getRecommendList", map, Constans.EXHIBITION_DETAIL_ARTICLE, this, RecommendArticle.class, CacheMode.NO_CACHE);
    }

    //获取评论列表
    private void getExhibitionDetailComment() {
        // Code EXHIBITION_DETAIL_COMMENT. Also re-run from onResume after the user has opened the
        // comment list from the bottom bar.
        Map<String, Object> map = RequestMapUtils.getExhibitionDetailCommentsMap(type, id, page);
        OkLoader.getData(ExhibitionDetailV2Activity.this, "https://api.gallery-service.example/api/getCommentList", map, Constans.EXHIBITION_DETAIL_COMMENT, this, ExhibitionDetailComment.class, CacheMode.NO_CACHE);
    }

    //获取图片高度与文字高度
    private void initHeight() {
        // Heights are zero until layout has run, so they are read in a global layout callback
        // rather than right after bind.
        ViewTreeObserver vto = fl_container.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the heights are read once and
                // later layouts do not overwrite them.
                fl_container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTvHeight = detailTitlebarTv.getHeight();
                mImageHeight = fl_container.getHeight();
                // The scroll listener is attached only after mImageHeight is known, so
                // onScrollChanged never fades against an unmeasured header height.
                detailDzsv.setScrollViewListener(ExhibitionDetailV2Activity.this);
            }
        });
    }

    /**
     * Called only from the detail branch after the state fields have been set; it fills the
     * header, title and WebView body from mExhibitionBean.
     */
    private void initView() {
        flProgressbar.setVisibility(View.GONE);
        //设置头部内容
        setExhibitionHeaderData();
        endTime = mExhibitionBean.getResult().getEndTime();
        detailTitlebarTv.setText(mExhibitionBean.getResult().getTitle());//设置标题
        // JavaScript is turned on for the exhibition's HTML body, which is loaded as a string with
        // no base URL, so relative links in it have no origin to resolve against.
        detailWv.getSettings().setDefaultTextEncodingName("utf-8");
        detailWv.getSettings().setJavaScriptEnabled(true);
        String s = mExhibitionBean.getResult().getContent();
        detailWv.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
        MyWebViewClient myWebViewClient = new MyWebViewClient();
        // The custom client decides which link taps leave the page for the photo viewer; the
        // chrome client handles full-screen content.
        detailWv.setWebViewClient(myWebViewClient);
        detailWv.setWebChromeClient(new MyWebViewChromClient());
        // The preference key is "isDownLoad" plus resourceId, so this read depends on resourceId
        // having been set just before initView.
        isDownLoadVoice = SharedPreferenceUtil.getBoolean(ExhibitionDetailV2Activity.this, "isDownLoad" + resourceId, false);
        if (isDownLoadVoice) {
            detailExhibitVoice.setText("导览已下载");
        }
        flProgressbar.setVisibility(View.GONE);
    }

    /**
     * Fills the header from mExhibitionBean. loveState and scheduleId must be set before this
     * runs; the EXHIBITION_DETAIL handler does that before calling initView.
     */
    private void setExhibitionHeaderData() {
        // Labels are rendered into two fixed tag views; with three or more labels only the first
        // two show.
        labelList = mExhibitionBean.getResult().getLabelList();
        if (labelList != null && labelList.size() != 0) {
            ll_exhibition_tags.setVisibility(View.VISIBLE);
            // Only one or two labels are rendered. Larger lists show their first two labels.
            switch (Math.min(labelList.size(), 2)) {
                // One label shows tag 1 and hides tag 2, so a label count that drops from two to
                // one on reload leaves no stale second tag.
                case 1:
                    tv_tag_1.setVisibility(View.VISIBLE);
                    tv_tag_2.setVisibility(View.GONE);
                    tv_tag_1.setText(labelList.get(0).getText());
                    // Each label color must be a string Color.parseColor accepts, such as a
                    // "#RRGGBB" hex value; anything else throws and stops the header update.
                    tv_tag_1.setBackgroundColor(Color.parseColor(labelList.get(0).getColor()));
                    break;
                case 2:
                    tv_tag_1.setVisibility(View.VISIBLE);
                    tv_tag_2.setVisibility(View.VISIBLE);
                    tv_tag_1.setText(labelList.get(0).getText());
                    tv_tag_1.setBackgroundColor(Color.parseColor(labelList.get(0).getColor()));
                    tv_tag_2.setText(labelList.get(1).getText());
                    tv_tag_2.setBackgroundColor(Color.parseColor(labelList.get(1).getColor()));
                    break;
            }
        } else {
            ll_exhibition_tags.setVisibility(View.GONE);
        }
        tv_exhibition_title.setText(mExhibitionBean.getResult().getTitle());
        tv_org.setText(mExhibitionBean.getResult().getInfoResourceName());
        tv_org_address.setText(mExhibitionBean.getResult().getAddress());
        tv_time_info.setText(mExhibitionBean.getResult().getTimeInfo());
        loveCount = mExhibitionBean.getResult().getLoveCount();
        // Not collected shows the count with the outline icon, and collected shows the collected
        // label with the highlighted icon. setBounds is needed because setCompoundDrawables draws
        // nothing for a drawable without bounds.
        if ("0".equals(loveState)) {
            tv_collect.setText(String.format("%s收藏", loveCount));
            Drawable drawable = ContextCompat.getDrawable(ExhibitionDetailV2Activity.this, R.mipmap.exhibition_detail_collect_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_collect.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv_collect.setText("已收藏");
            Drawable drawable = ContextCompat.getDrawable(ExhibitionDetailV2Activity.this, R.mipmap.exhibition_detail_collect_highlight);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_collect.setCompoundDrawables(drawable, null, null, null);
        }
        // An empty or null scheduleId means the exhibition is not in the user's trip, so the
        // button offers adding; otherwise it offers editing.
        tv_schedule.setText(TextUtils.isEmpty(scheduleId) ? "加入行程" : "修改行程");
        ImageUtils.load(Application.getInstance(), mExhibitionBean.getResult().getCoverPicUrl(), iv_exhibition_cover);
        // The blurred picture is loaded as a Bitmap into an anonymous target so it can be set as
        // the header container's background rather than into an ImageView.
        Glide.with(Application.getInstance()).load(mExhibitionBean.getResult().getBlurredPicUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Drawable drawable = new BitmapDrawable(resource);
                // View.setBackground exists from API 16, so on older devices the header keeps its
                // default background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fl_container.setBackground(drawable);
                }
            }
        });
    }

    /**
     * Callback from the IosDialog sheet. 1 is the online-listen item, which opens the works list;
     * 2 is the download item, which fetches the voice list (code EXHIBIT_VOICE_LIST).
     */
    @Override
    public void onClickItem(int which) {
        switch (which) {
            case 1:
                Intent intent1 = new Intent(this, NewExhibitListActivity.class);
                intent1.putExtra("exhibitionId", id);
                startActivity(intent1);
                break;
            case 2:
                getExhibitVoiceList();
                break;
        }
    }

    private void getExhibitVoiceList() {
        // Request code EXHIBIT_VOICE_LIST; its reply starts one file download per voice entry.
        Map<String, Object> map = RequestMapUtils.getExhibitVoiceList(id);
        OkLoader.getData(this, "https://api.gallery-service.example/api/getExhibitVoiceList", map, Constans.EXHIBIT_VOICE_LIST, this, ExhibitionVoiceList.class, CacheMode.NO_CACHE);
    }

    /**
     * Listed ids must match the click-bound ids in the generated binder. Every case that starts an
     * action also logs a statistics event first.
     */
    @Override
    @OnClick({R.id.detail_share_iv, R.id.detail_comment_ll, R.id.exhibit_more_tv, R.id.spread_all_wb_ll, R.id.comment_look_more_tv, R.id.detail_exhibition_ll, R.id.detail_ticket_ll, R.id.detail_back_iv, R.id.tv_org, R.id.tv_collect, R.id.tv_schedule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_back_iv:
                // Back goes through CancelDownLoadVoice, which asks before abandoning an active
                // download and otherwise finishes.
                CancelDownLoadVoice();
                break;
            case R.id.detail_share_iv:
                AsStatUtil.onEvent(this, "exhibition_detail_share");
                getShareData();
                break;
            case R.id.detail_comment_ll:
                AsStatUtil.onEvent(Application.getInstance(), "exhibition_detail_comment");
                // Tapping before the detail has loaded does nothing. After opening, isAddComment
                // makes onResume refresh the comment list on return.
                if (mIsGetResourceId) {
                    isAddComment = true;
                    startCommentListActivity();
                }
                break;
            case R.id.exhibit_more_tv:
                AsStatUtil.onEvent(this, "exhibition_detail_viewworks");
                AsStatUtil.onEvent(this, "exhibition_detail_works_all");
                Intent intent1 = new Intent(this, NewExhibitListActivity.class);
                intent1.putExtra("exhibitionId", id);
                intent1.putExtra("showBottomBar", false);
                startActivity(intent1);
                break;
            case R.id.spread_all_wb_ll:
                AsStatUtil.onEvent(Application.getInstance(), "exhibition_detail_text_more");
                // The layout params are mutated in place and reapplied, toggling between a fixed
                // 200dp preview and full WRAP_CONTENT height.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailWv.getLayoutParams();
                if (isShowAllWv) {
                    params.height = DisplayUtils.dip2px(this, 200);
                    isShowAllWv = false;
                    spreadAllWbTv.setText("展开全部");
                    spreadAllWbIv.setImageResource(R.mipmap.btn_down);
                } else {
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    spreadAllWbTv.setText("收起全部");
                    spreadAllWbIv.setImageResource(R.mipmap.btn_up);
                    isShowAllWv = true;
                }
                detailWv.setLayoutParams(params);
                break;
            case R.id.comment_look_more_tv:
                AsStatUtil.onEvent(Application.getInstance(), "exhibition_detail_comment_more");
                startCommentListActivity();
                break;
            case R.id.detail_exhibition_ll:
                AsStatUtil.onEvent(Application.getInstance(), "exhibition_detail_audio");
                AsStatUtil.onEvent(ExhibitionDetailV2Activity.this, "exhibition_detail_audio");
                Intent intent2 = new Intent(this, NewExhibitListActivity.class);
                intent2.putExtra("exhibitionId", id);
                intent2.putExtra("showBottomBar", true);
                startActivity(intent2);
                break;
            case R.id.detail_ticket_ll:
                AsStatUtil.onEvent(Application.getInstance(), "exhibition_detail_buy_ticket");
                Intent intent3 = new Intent(this, NewBuyTicketActivity.class);
                intent3.putExtra("resourceId", resourceId);
                intent3.putExtra("type", addressType);
                intent3.putExtra("exhibitionId", id);
                startActivity(intent3);
                break;
            case R.id.tv_org:
                isSelect = true;
                // The institution link comes from the template in AppInfo.infoResourceUrl. The
                // regex replaces every bracketed placeholder with the id: a template ending in
                // "id=[id]" with id 42 becomes "id=42", then "&plat=android" and, when logged in,
                // "&userId=" are appended.
                String resourceId1 = mExhibitionBean.getResult().getInfoResourceId();
                Intent intent = new Intent(ExhibitionDetailV2Activity.this, ScanResultActivity.class);
                String infoResourceUrl = AppInfo.infoResourceUrl;
                // With no template the Intent carries no url extra and ScanResultActivity still
                // starts; isSelect makes onResume reload the detail on return.
                if (infoResourceUrl != null) {
                    String replaceUrl = infoResourceUrl.replaceAll("\\[[^]]*\\]", resourceId1);
                    String jumpUrl = replaceUrl + "&plat=android";
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        intent.putExtra("url", jumpUrl);
                    } else {
                        intent.putExtra("url", jumpUrl + "&userId=" + AppInfo.userid);
                    }
                }
                startActivity(intent);
                break;
            case R.id.tv_collect:
                // Logged-out users get the login dialog; the resource id and type are saved first
                // through parseInt, so both must be numeric strings.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    if (resourceId != null) {
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                    }
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // Collecting is offered only for loveState "0"; every other value is treated
                    // as collected and sends the uncollect request.
                    if ("0".equals(loveState)) {
                        getCollect();
                        AsStatUtil.onEvent(this, "exhibition_detail_collect");
                    } else {
                        getUnCollect();
                    }
                }
                break;
            case R.id.tv_schedule:
                AsStatUtil.onEvent(Application.getInstance(), "exhibition_detail_route");
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    if (resourceId != null) {
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                    }
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // Only scheduleState "1" allows adding or editing a trip. AddTripActivity gets
                    // ids from the detail reply, and endtime only when present.
                    if ("1".equals(scheduleState)) {
                        Intent intent4 = new Intent(ExhibitionDetailV2Activity.this, AddTripActivity.class);
                        intent4.putExtra("scheduleId", scheduleId);
                        intent4.putExtra("resourceId", resourceId);
                        intent4.putExtra("type", addressType);
                        if (endTime != null) {
                            intent4.putExtra("endtime", endTime);
                        }
                        intent4.putExtra("infoResourceId", infoResourceId);
                        intent4.putExtra("exhibitionId", id);
                        startActivity(intent4);
                    } else {
                        ToastUtils.show(Application.getInstance(), "该展览无法添加行程", 1000);
                    }
                }
                break;
        }
    }

    //跳转到评论列表
    private void startCommentListActivity() {
        // Passes type and resourceId; resourceId is still null if the detail has not loaded.
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("resourceId", resourceId);
        startActivity(intent);
    }

    //权限处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen dispatches the result to the methods annotated with the matching request
        // code, here 30.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs through PermissionGen when request code 30 is granted.
     */
    @PermissionSuccess(requestCode = 30)
    public void doSomething() {

    }

    /**
     * With the download flag already set, the works list opens directly; otherwise the user
     * chooses between online and download, or is asked to cancel a running download.
     */
    private void downloadVoice() {
        isDownLoadVoice = SharedPreferenceUtil.getBoolean(ExhibitionDetailV2Activity.this, "isDownLoad" + resourceId, false);
        if (!isDownLoadVoice) {
            // The sheet's item ids 1 and 2 are what onClickItem switches on.
            if (!isDownLoad) {//选择在线或下载收听
                IosDialog iosDialog = new IosDialog(this);
                ArrayList<SheetItem> listSheetItems = new ArrayList<>();
                listSheetItems.add(new SheetItem("在线收听", 1));
                listSheetItems.add(new SheetItem("下载收听", 2));
                iosDialog.setSheetItems(listSheetItems, this);
                iosDialog.show();
            } else {//下载中，询问是否取消
                CancelDownLoadVoice();
            }
        } else {
            Intent intent = new Intent(this, NewExhibitListActivity.class);
            intent.putExtra("exhibitionId", id);
            startActivity(intent);
        }
    }

    /**
     * Runs through PermissionGen when request code 30 is denied.
     */
    @PermissionFail(requestCode = 30)
    public void doFailSomething() {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only finishes through CancelDownLoadVoice, and only when no
        // download is running.
        CancelDownLoadVoice();
    }

    private void CancelDownLoadVoice() {
        // While downloading, a dialog asks whether to cancel; answering no leaves the download
        // running and the page open.
        if (isDownLoad) {
            new AlertDialog(ExhibitionDetailV2Activity.this).builder()
                    .setTitle("提示")
                    .setMsg("是否取消下载")
                    .setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancels every request tagged with this activity, which the voice
                            // downloads use as their tag. Deleting the folder afterwards removes
                            // the partial files.
                            OkHttpUtils.getInstance().cancelTag(ExhibitionDetailV2Activity.this);
                            ImageCatchUtil.getInstance().delAllFile(ALBUM_PATH + exhibitionName);
                            // Clearing isDownLoad before callbacks arrive makes any late error or
                            // response reset the label to the default instead of counting.
                            isDownLoad = false;
                            detailExhibitVoice.setText("导览");
                            SharedPreferenceUtil.putBoolean(ExhibitionDetailV2Activity.this, "isDownLoad" + resourceId, false);
                        }
                    })
                    .setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        } else {
            finish();
        }

    }

    private void getShareData() {
        // Share is sent with resourceId and type, both taken from the detail reply and the Intent.
        ASCommonRequestUtils.getInstance().doShare(this, resourceId, type);
    }

    private void getUnCollect() {
        // Uncollect posts id and type; only success changes the view and loveState, and errors are
        // ignored.
        ASCommonRequestUtils.getInstance().doCollect("https://api.gallery-service.example/api/unCollect", id, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(Application.getInstance(), "取消收藏");
                // Shows loveCount from the last detail load, parsed as an int, so a non-numeric
                // count throws here.
                tv_collect.setText(String.format("%s收藏", Integer.parseInt(loveCount)));
                Drawable drawable = ContextCompat.getDrawable(ExhibitionDetailV2Activity.this, R.mipmap.exhibition_detail_collect_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_collect.setCompoundDrawables(drawable, null, null, null);
                // Updated last, after the view, so the next tap on collect takes the collect
                // branch.
                loveState = "0";
            }

            @Override
            public void onError() {
            }
        });
    }

    private void getCollect() {
        // Collect mirrors uncollect: on success it shows the collected label and icon and sets
        // loveState to "1".
        ASCommonRequestUtils.getInstance().doCollect("https://api.gallery-service.example/api/collect", id, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(Application.getInstance(), "收藏成功");
                tv_collect.setText("已收藏");
                Drawable drawable = ContextCompat.getDrawable(ExhibitionDetailV2Activity.this, R.mipmap.exhibition_detail_collect_highlight);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_collect.setCompoundDrawables(drawable, null, null, null);
                loveState = "1";
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Each branch needs both the request code and the bean type to match, so one reply is
        // handled by at most one branch, and the branches are independent ifs rather than an else
        // chain.
        if (requestCode == Constans.EXHIBITION_DETAIL && response instanceof ExhibitionDetailBean) {//成功获取详情
            mExhibitionBean = (ExhibitionDetailBean) response;
            // A result code of "0" is success; any other code shows the server's message and
            // leaves the page as it was.
            if ("0".equals(mExhibitionBean.getCode())) {
                String ticketState = mExhibitionBean.getResult().getTicketState();
                // Ticket state "0" hides the ticket button and "1" shows it; other values leave
                // its visibility unchanged. A null state throws on the switch.
                switch (ticketState) {
                    case "0":
                        detailTicketLl.setVisibility(View.GONE);
                        break;
                    case "1":
                        detailTicketLl.setVisibility(View.VISIBLE);
                        break;
                }
                //设置艺术家hlv的数据
                mAuthorList = mExhibitionBean.getResult().getAuthorList();
                // A null or empty artist list hides the artist row, its title and its divider
                // together.
                if (mAuthorList == null || mAuthorList.size() == 0) {
                    detailAuthorHlv.setVisibility(View.GONE);
                    tv_title_artist.setVisibility(View.GONE);
                    v_artist.setVisibility(View.GONE);
                } else {
                    v_artist.setVisibility(View.VISIBLE);
                    detailAuthorHlv.setVisibility(View.VISIBLE);
                    tv_title_artist.setVisibility(View.VISIBLE);
                    ExhibitionDetailAuthorAdapter exhibitionDetailAuthorAdapter = new ExhibitionDetailAuthorAdapter(this, mAuthorList);
                    detailAuthorHlv.setAdapter(exhibitionDetailAuthorAdapter);
                }
                //设置机构信息
                infoResourceList = mExhibitionBean.getResult().getInfoResourceList();
                if (infoResourceList == null || infoResourceList.size() == 0) {
                    ll_org_info.setVisibility(View.GONE);
                } else {
                    ll_org_info.setVisibility(View.VISIBLE);
                    // The detail is reloaded on every resume, so the institution rows are cleared
                    // first to avoid duplicating them.
                    ll_org_content.removeAllViews();
                    for (int i = 0; i < infoResourceList.size(); i++) {
                        final ExhibitionDetailBean.ResultBean.InfoResourceListBean infoResourceListBean = infoResourceList.get(i);
                        // Each institution gets one inflated row; its click uses the same URL
                        // template substitution as the tv_org case in onClick, with that row's
                        // institution id.
                        View view = LayoutInflater.from(this).inflate(R.layout.item_exhibition_org, null);
                        CircleImageView detail_icon_civ = (CircleImageView) view.findViewById(R.id.detail_icon_civ);
                        TextView tv_org_name = (TextView) view.findViewById(R.id.tv_org_name);
                        View v_bottom_line = view.findViewById(R.id.v_bottom_line);
                        ImageUtils.load(this, infoResourceListBean.getInfoResourcePicUrl(), detail_icon_civ);
                        tv_org_name.setText(infoResourceListBean.getInfoResourceName());
                        // The divider is hidden on the last row only. For three institutions, rows
                        // 0 and 1 show it and row 2 does not.
                        if (i == infoResourceList.size() - 1) {
                            v_bottom_line.setVisibility(View.GONE);
                        } else {
                            v_bottom_line.setVisibility(View.VISIBLE);
                        }
                        ll_org_content.addView(view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AsStatUtil.onEvent(Application.getInstance(), "exhibition_detail_browse_institution");
                                Intent intent = new Intent(ExhibitionDetailV2Activity.this, ScanResultActivity.class);
                                String infoResourceUrl = AppInfo.infoResourceUrl;
                                if (infoResourceUrl != null) {
                                    String replaceUrl = infoResourceUrl.replaceAll("\\[[^]]*\\]", infoResourceListBean.getInfoResourceId());
                                    String jumpUrl = replaceUrl + "&plat=android";
                                    if (TextUtils.isEmpty(AppInfo.userid)) {
                                        intent.putExtra("url", jumpUrl);
                                    } else {
                                        intent.putExtra("url", jumpUrl + "&userId=" + AppInfo.userid);
                                    }
                                }
                                startActivity(intent);
                            }
                        });
                    }
                }
                //设置相关活动
                activityList = mExhibitionBean.getResult().getActivityList();
                if (activityList == null || activityList.size() == 0) {
                    ll_rec_event.setVisibility(View.GONE);
                } else {
                    ll_rec_event.setVisibility(View.VISIBLE);
                    ExhibitionRelateEventAdapter exhibitionRelateEventAdapter = new ExhibitionRelateEventAdapter(this, activityList);
                    detail_event_lv.setAdapter(exhibitionRelateEventAdapter);
                }
                //设置相关文章
                discoverList = mExhibitionBean.getResult().getDiscoverList();
                if (discoverList == null || discoverList.size() == 0) {
                    ll_rec_article.setVisibility(View.GONE);
                } else {
                    ll_rec_article.setVisibility(View.VISIBLE);
                    setRecommendArticleAdapter();
                }
                // These fields must be set before initView, because setExhibitionHeaderData reads
                // loveState and scheduleId and initView reads resourceId for the download flag.
                loveState = mExhibitionBean.getResult().getLoveState();
                subscribeState = mExhibitionBean.getResult().getSubscribeState();
                infoResourceId = mExhibitionBean.getResult().getInfoResourceId();
                resourceId = mExhibitionBean.getResult().getResourceId();
                mIsGetResourceId = true;
                addressType = mExhibitionBean.getResult().getType();
                scheduleId = mExhibitionBean.getResult().getScheduleId();
                scheduleState = mExhibitionBean.getResult().getScheduleState();
                mExhibitionBean.getResult().getExhibitsState();
                initView();
                String voiceState = mExhibitionBean.getResult().getVoiceState();//导览状态
                // voiceState "1" shows the audio guide row and any other value hides it; a null
                // value throws here.
                if (voiceState.equals("1")) {
                    detailExhibitionLl.setVisibility(View.VISIBLE);
                } else {
                    detailExhibitionLl.setVisibility(View.GONE);
                }
                // The next onResume re-queries the schedule (code SCHEDULE_DATA), which picks up
                // trip changes made on AddTripActivity.
                isRefreashScheduleData = true;
            } else {
                ToastUtils.showToast(Application.getInstance(), mExhibitionBean.getMsg());
            }
        }
        //评论列表请求成功的回调
        if (Constans.EXHIBITION_DETAIL_COMMENT == requestCode && response instanceof ExhibitionDetailComment) {
            ExhibitionDetailComment exhibitionDetailComment = (ExhibitionDetailComment) response;
            // A total of zero hides the comment section, its look-more link and divider; any other
            // success total shows them and refills the list.
            if (exhibitionDetailComment.getCode().equals("0")) {

                if (exhibitionDetailComment.getResult().getTotal() == 0) {
                    commentLl.setVisibility(View.GONE);
                    commentLookMoreTv.setVisibility(View.GONE);
                    v_comment.setVisibility(View.GONE);

                } else {
                    commentLl.setVisibility(View.VISIBLE);
                    commentLookMoreTv.setVisibility(View.VISIBLE);
                    v_comment.setVisibility(View.VISIBLE);
                    // Clearing and refilling the shared list keeps the adapter's reference valid,
                    // so later refreshes only need notifyDataSetChanged.
                    exhibitionCommentList.clear();
                    exhibitionComment = exhibitionDetailComment.getResult().getList();
                    exhibitionCommentList.addAll(exhibitionComment);
                    if (commentAdapter == null) {
                        setExhibitionCommentAdapter();
                    } else {
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                commentLl.setVisibility(View.GONE);
                commentLookMoreTv.setVisibility(View.GONE);
            }
        }
        //附近热展的回调
        if (Constans.NEARBY_EXHIBITION == requestCode && response instanceof NearbyExhibition) {
            NearbyExhibition nearbyExhibition = (NearbyExhibition) response;
            if (nearbyExhibition.getCode().equals("0")) {
                nearbyExhibitionList = nearbyExhibition.getResult().getList();
                // An empty nearby list hides the section; a non-empty one only sets the adapter
                // and leaves visibility as the layout defines it.
                if (nearbyExhibitionList.size() == 0) {
                    nearbyExhibitonLl.setVisibility(View.GONE);
                    nearbyExhibitionLv.setVisibility(View.GONE);
                    v_rec.setVisibility(View.GONE);
                } else {
                    setNearbyExhibitionAdapter();
                }
            } else if ("1001".equals(nearbyExhibition.getCode())) {
                nearbyExhibitonLl.setVisibility(View.GONE);
                nearbyExhibitionLv.setVisibility(View.GONE);
                v_rec.setVisibility(View.GONE);
            }
        }
        //查询是否加入行程的回调
        if (Constans.SCHEDULE_DATA == requestCode && response instanceof ScheduleData) {
            ScheduleData scheduleData = (ScheduleData) response;
            if ("0".equals(scheduleData.getCode())) {
                // Only the button label is refreshed here; scheduleId and scheduleState keep the
                // values from the last detail reply.
                tv_schedule.setText(TextUtils.isEmpty(scheduleData.getResult().getScheduleId()) ? "加入行程" : "修改行程");
            }
        }
        //获取图文中内容的回调
        if (Constans.CONTENT_PIC_LIST == requestCode && response instanceof ContentPicList) {
            ContentPicList contentPicList = (ContentPicList) response;
            if ("0".equals(contentPicList.getCode())) {
                contentAllPicList = contentPicList.getResult().getPicList();
                // URLs are appended without clearing, in server order; the index in a WebView
                // image link points into this list.
                for (int i = 0; i < contentAllPicList.size(); i++) {
                    picUrlList.add(contentAllPicList.get(i).getPicUrl());
                }
            }
        }
        if (Constans.EXHIBITION_PIC_LIST == requestCode && response instanceof ExhibitionPicList) {
            ExhibitionPicList exhibitionPic = (ExhibitionPicList) response;
            if (exhibitionPic.getCode().equals("0")) {
                exhibitionPicList = exhibitionPic.getResult().getList();
                // An empty works list or code "1001" hides the strip, its header and its divider;
                // other codes leave them unchanged.
                if (exhibitionPicList.size() > 0) {
                    detailHlv.setVisibility(View.VISIBLE);
                    exhibitLl.setVisibility(View.VISIBLE);
                    v_exhibition.setVisibility(View.VISIBLE);
                    setExhibitionPicListAdapter();
                } else {
                    detailHlv.setVisibility(View.GONE);
                    exhibitLl.setVisibility(View.GONE);
                    v_exhibition.setVisibility(View.GONE);
                }
            } else if ("1001".equals(exhibitionPic.getCode())) {
                detailHlv.setVisibility(View.GONE);
                exhibitLl.setVisibility(View.GONE);
                v_exhibition.setVisibility(View.GONE);
            }
        }
        //导览语音的回调
        if (Constans.EXHIBIT_VOICE_LIST == requestCode && response instanceof ExhibitionVoiceList) {
            ExhibitionVoiceList exhibitVoiceList = (ExhibitionVoiceList) response;
            if ("0".equals(exhibitVoiceList.getCode())) {
                // total is the server's count, and the download counts as complete when
                // downLoadVoice reaches it. Example: total 3 and three finished callbacks make it
                // 3, and completion is recorded.
                final int total = exhibitVoiceList.getResult().getTotal();
                String voiceDirName = exhibitVoiceList.getResult().getExhibitionName();
                // The folder name comes from the server; the download is refused unless the folder
                // resolves inside ALBUM_PATH.
                if (!isInAlbumDir(new File(ALBUM_PATH + voiceDirName))) {
                    ToastUtils.show(Application.getInstance(), "下载失败", 1000);
                    return;
                }
                exhibitionName = voiceDirName;
                final int exhibitionId = exhibitVoiceList.getResult().getExhibitionId();
                voiceList = exhibitVoiceList.getResult().getList();
                isDownLoad = true;
                // The label shows progress as finished/total, starting from the current value of
                // downLoadVoice.
                detailExhibitVoice.setText(downLoadVoice + "/" + total);
                for (int i = 0; i < voiceList.size(); i++) {
                    // Each voice file is saved in the exhibition folder under its exhibit name
                    // plus ".mp3"; File.getName keeps only the last path segment, so a name such
                    // as "a/b" becomes "b.mp3".
                    OkHttpUtils.get()
                            .url(voiceList.get(i).getVoiceUrl())
                            .tag(this)
                            .build()
                            .execute(new FileCallBack(ALBUM_PATH + exhibitionName, new File(voiceList.get(i).getExhibitName() + ".mp3").getName()) {
                                @Override
                                public void inProgress(float progress, long total, int id) {

                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // A failure counts toward total just like a success, so the
                                    // download is marked complete once every request has finished,
                                    // whether or not its file arrived.
                                    if (!isDownLoad) {
                                        detailExhibitVoice.setText("导览");
                                    } else {
                                        downLoadVoice++;
                                        detailExhibitVoice.setText(downLoadVoice + "/" + total);
                                        // Completion sets the preference flag keyed by resourceId
                                        // and adds the exhibition to the DAO, which later makes
                                        // the audio button open the works list directly.
                                        if (downLoadVoice == total) {
                                            isDownLoad = false;
                                            detailExhibitVoice.setText("导览已下载");
                                            SharedPreferenceUtil.putBoolean(ExhibitionDetailV2Activity.this, "isDownLoad" + resourceId, true);
                                            dao.add(exhibitionName, exhibitionId + "");
                                        }
                                    }
                                }

                                @Override
                                public void onResponse(File response, int id) {
                                    // After a cancel, isDownLoad is false and a late response only
                                    // resets the label.
                                    if (!isDownLoad) {
                                        detailExhibitVoice.setText("导览");
                                    } else {
                                        downLoadVoice++;
                                        detailExhibitVoice.setText(downLoadVoice + "/" + total);
                                        if (downLoadVoice == total) {
                                            isDownLoad = false;
                                            detailExhibitVoice.setText("导览已下载");
                                            SharedPreferenceUtil.putBoolean(ExhibitionDetailV2Activity.this, "isDownLoad" + resourceId, true);
                                            dao.add(exhibitionName, exhibitionId + "");
                                        }
                                    }
                                }
                            });
                }

            } else {
                ToastUtils.show(Application.getInstance(), "下载失败", 1000);
            }
        }
        if (Constans.RESOUCE_PIC_LIST == requestCode && response instanceof ResourcePicListBean) {
            ResourcePicListBean resourcePicListBean = (ResourcePicListBean) response;
            // The picture list is read but not stored, so this reply changes nothing on the page.
            if (resourcePicListBean.getCode().equals("0")) {
                resourcePicListBean.getResult().getPicList();
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception msg) {
        // Only a failed detail request is handled: the overlay is hidden and a toast shown.
        // Failures of the other requests leave their sections as they were.
        if (requestCode == Constans.EXHIBITION_DETAIL) {
            flProgressbar.setVisibility(View.GONE);
            ToastUtils.showToast(Application.getInstance(), "加载失败");
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and links. The separator suffix keeps a sibling
     * such as "ArtExhibitionVoiceX" from matching the base folder. Any IOException counts as
     * outside.
     */
    private static boolean isInAlbumDir(File file) {
        try {
            String basePath = new File(ALBUM_PATH).getCanonicalPath();
            String path = file.getCanonicalPath();
            // For example, a name of "../other" resolves outside the base folder and is rejected,
            // while "Show" resolves to the base path plus "/Show" and passes.
            return path.equals(basePath) || path.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void setNearbyExhibitionAdapter() {
        // A new adapter is created on each call, so the list view shows the latest
        // nearbyExhibitionList reference.
        NearbyExhibitionAdapter nearbyExhibitionAdapter = new NearbyExhibitionAdapter(nearbyExhibitionList);
        nearbyExhibitionLv.setAdapter(nearbyExhibitionAdapter);
    }


    private void setExhibitionPicListAdapter() {
        ExhibitionPicListAdapter exhibitionPicListAdapter = new ExhibitionPicListAdapter(exhibitionPicList);
        detailHlv.setAdapter(exhibitionPicListAdapter);
    }

    private void setRecommendArticleAdapter() {
        RecommendArticleAdapter recommendArticleAdapter = new RecommendArticleAdapter(discoverList);
        detailArticallistLv.setAdapter(recommendArticleAdapter);
    }

    private void setExhibitionCommentAdapter() {
        // The adapter keeps the shared exhibitionCommentList, and it is created once; later
        // replies refill that list instead.
        commentAdapter = new ExhibitionCommentAdapter(exhibitionCommentList, this);
        detailCommentlistLv.setAdapter(commentAdapter);
    }


    //scrollView手势的监听事件
    @Override
    public void onScrollChanged(DropZoomScrollLessView scrollView, int x, int y, int oldx, int oldy) {
        // 往下滑动，y 值逐渐变大，往上滑动，y值逐渐变小
        if (y <= 0) {
            // At or above the top the title bar is fully transparent and the dark icons are
            // hidden, so the light icons over the header show.
            detailTitlebarTv.setTextColor(Color.argb(0, 227, 29, 26));
            titleBarRl.setBackgroundColor(Color.argb(0, 227, 29, 26));
            detailBackBlackIv.setAlpha(0f);
            detailShareBlackIv.setAlpha(0f);
        } else if (y > 0 && y <= mImageHeight) {
            // Between the top and the header height, opacity grows linearly. Example: mImageHeight
            // 400 and y 100 give scale 0.25 and alpha 63.75, which is cast to 63.
            float scale = (float) y / mImageHeight;
            float alpha = (255 * scale);
            detailTitlebarTv.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            titleBarRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            detailShareBlackIv.setAlpha(scale);
            detailBackBlackIv.setAlpha(scale);
        } else {
            // Past the header the bar is opaque white with black title text and fully visible dark
            // icons.
            detailTitlebarTv.setTextColor(Color.argb(255, 0, 0, 0));
            titleBarRl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            detailBackBlackIv.setAlpha(1f);
            detailShareBlackIv.setAlpha(1f);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is requested on every resume, which also serves as the first load after
        // onCreate and refreshes collect and schedule state after returning from other pages.
        getExhibitionDetailData();
        //刷新行程状态
        if (isRefreashScheduleData) {
            // Runs only after a detail reply has set resourceId, so the schedule query does not go
            // out with a null id.
            getScheduleData();
            isRefreashScheduleData = false;
        }

        //从机构页面回来后，更新数据
        if (isSelect) {
            // Returning from the institution page issues a second detail request on top of the one
            // above.
            getExhibitionDetailData();
            isSelect = false;
        }
        // Comment refresh happens only after the bottom-bar comment entry; the look-more link does
        // not set this flag.
        if (isAddComment) {
            getExhibitionDetailComment();
            isAddComment = false;
        }
    }

    //获取是否加入行程
    private void getScheduleData() {
        // Uses resourceId from the detail together with the Intent type; code SCHEDULE_DATA only
        // updates the schedule button label.
        Map<String, Object> map = RequestMapUtils.getScheduleData(resourceId, type);
        OkLoader.getData(ExhibitionDetailV2Activity.this, "https://api.gallery-service.example/api/getScheduleData", map, Constans.SCHEDULE_DATA, this, ScheduleData.class, CacheMode.NO_CACHE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = getResources().getConfiguration().orientation; // 获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Content image links use a non-http scheme. Their query carries a numeric "index";
            // links without parameters or without an index are swallowed. http and https links
            // return false and load in the WebView itself.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {//截取图文中图片的url
                Map<String, String> requetsInfo = URLUtils.getRequestParamMap(url);
                if (requetsInfo == null || requetsInfo.size() == 0) {
                    return true;
                }
                // AppInfo.urlList is pointed at the same picUrlList object, so both see the same
                // content-picture URLs.
                AppInfo.urlList = picUrlList;
                String index = requetsInfo.get("index");
                if (index != null) {
                    Intent intent = new Intent(ExhibitionDetailV2Activity.this, ActivityPhotoView.class);
                    intent.putStringArrayListExtra("picUrlList", picUrlList);
                    // The index must be numeric or parseInt throws. Example: a link whose query
                    // has index=2 opens the photo viewer on the third picture of picUrlList.
                    intent.putExtra("position", Integer.parseInt(index));
                    startActivity(intent);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }
    }

    private class MyWebViewChromClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Custom views such as full-screen video are shown in a full-screen dialog.
            // onHideCustomView dismisses whichever dialog was created last.
            dialog = new Dialog(ExhibitionDetailV2Activity.this);
            dialog.setContentView(view);
            // Width and height are set on the window attributes before show, so the dialog fills
            // the screen when it first appears.
            dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.show();
        }

        @Override
        public void onHideCustomView() {
            if (dialog != null) {
                dialog.dismiss();
            }
            // Dismissing first and then calling super leaves nothing of the custom view on screen
            // once the page exits full screen.
            super.onHideCustomView();
        }
    }
}
