/*
 * Shows one exhibition's detail page and handles its buttons. onCreate reads id and type from the
 * intent and sends several OkLoader requests, and onResume requests the main detail each time.
 * Every reply comes back to onGetResponseSuccesso, which picks a branch by request code and
 * response class and fills the banner, header, web content, pictures, comments, articles and
 * nearby lists. The EXHIBITION_DETAIL branch stores resourceId and the like, follow and schedule
 * states, and the click handlers in onClick read these, so those buttons depend on that reply.
 * Voice guide files download through OkHttpUtils into a folder per exhibition under ALBUM_PATH,
 * while isDownLoad and downLoadVoice track progress and a saved flag marks completion.
 */
package com.calvebex.artexhibition.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.adapter.ExhibitionCommentAdapter;
import com.calvebex.artexhibition.adapter.ExhibitionDetailAuthorAdapter;
import com.calvebex.artexhibition.adapter.ExhibitionPicListAdapter;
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

public class ExhibitionDetailActivity extends BaseActivity implements DropZoomScrollLessView.ScrollViewListener, View.OnClickListener, OnSheetMyItemClickListner, OkCallback {
    @Bind(R.id.detail_dzsv)
    DropZoomScrollLessView detailDzsv;
    @Bind(R.id.exhibition_banner)
    BGABanner exhibitionBanner;
    @Bind(R.id.detail_icon_civ)
    CircleImageView detailIconCiv;
    @Bind(R.id.detail_museumname_tv)
    TextView detailMuseumnameTv;
    @Bind(R.id.detail_attention_iv)
    TextView detailAttentionIv;
    @Bind(R.id.detail_title_tv)
    TextView detailTitleTv;
    @Bind(R.id.detail_time_tv)
    TextView detailTimeTv;
    @Bind(R.id.detail_address_tv)
    TextView detailAddressTv;
    @Bind(R.id.detail_author_hlv)
    HorizontalListView detailAuthorHlv;
    @Bind(R.id.detail_hlv)
    HorizontalListView detailHlv;
    /**
     * Shows the exhibition's HTML content. Its height switches between 350 dp and wrap_content in
     * the spread_all_wb_ll handler.
     */
    @Bind(R.id.detail_wv)
    WebView detailWv;
    @Bind(R.id.detail_commentlist_lv)
    ListviewForScrollView detailCommentlistLv;
    @Bind(R.id.detail_articallist_lv)
    ListviewForScrollView detailArticallistLv;
    @Bind(R.id.nearby_exhibition_lv)
    HorizontalListView nearbyExhibitionLv;
    /**
     * Its height is read once into mTvHeight after the first layout, and its text color fades in
     * with scrolling.
     */
    @Bind(R.id.detail_titlebar_tv)
    MyTextView detailTitlebarTv;
    @Bind(R.id.detail_share_iv)
    ImageView detailShareIv;
    @Bind(R.id.detail_like_iv)
    ImageView detailLikeIv;
    @Bind(R.id.detail_comment_ll)
    LinearLayout detailCommentLl;
    @Bind(R.id.detail_ticket_ll)
    LinearLayout detailTicketLl;
    @Bind(R.id.detail_back_iv)
    ImageView detailBackIv;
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
    @Bind(R.id.love_count_tv)
    TextView loveCountTv;
    @Bind(R.id.look_count_tv)
    TextView lookCountTv;
    @Bind(R.id.exhibit_more_tv)
    TextView exhibitMoreTv;
    @Bind(R.id.exhibit_ll)
    LinearLayout exhibitLl;
    @Bind(R.id.comment_ll)
    LinearLayout commentLl;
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
    @Bind(R.id.detail_like_black_iv)
    ImageView detailLikeBlackIv;
    @Bind(R.id.detail_exhibition_ll)
    LinearLayout detailExhibitionLl;
    @Bind(R.id.detail_exhibit_voice)
    TextView detailExhibitVoice;
    /**
     * Its text switches between the add and edit schedule labels. initView sets it, and so does
     * the SCHEDULE_DATA branch.
     */
    @Bind(R.id.detail_schedule_iv)
    TextView detailScheduleIv;
    /**
     * The detail reply sets this label. It shows only when voiceChargeState is 1, and its text and
     * color show whether the user has paid.
     */
    @Bind(R.id.tv_guide_charge)
    TextView tv_guide_charge;

    /**
     * Exhibition id from the launching intent. It goes into most request maps and into the
     * exhibitionId extra for the exhibit list.
     */
    private String id;
    private int exhibitPage = 1;
    /**
     * Comment page sent by getExhibitionDetailComment. Nothing in this class moves it past 1.
     */
    private int page = 1;
    /**
     * Page size for the exhibit picture request, which always asks for page 1.
     */
    private int rows = 10;
    /**
     * Resource type string from the intent. The login paths in onClick pass it to
     * Integer.parseInt, so there it must be numeric.
     */
    private String type;
    /**
     * Authors from the latest detail reply. The author row's click handler indexes this list, so
     * it must be the same list the adapter shows.
     */
    private List<ExhibitionDetailBean.ResultBean.AuthorListBean> mAuthorList;
    /**
     * Both heights are measured once after the first layout in initHeight. mImageHeight is the
     * scroll distance over which the title bar fades in.
     */
    private int mTvHeight;
    private int mImageHeight;
    private ExhibitionDetailBean mExhibitionBean;
    private String infoResourceId;
    private String resourceId;
    /**
     * A value of "0" means not collected. Any other value, null included, is treated as collected
     * by the icon choice and by the like button.
     */
    private String loveState;
    /**
     * A value of "0" means not followed. Any other value makes the follow button open the space
     * page instead of subscribing.
     */
    private String subscribeState;
    private List<NearbyExhibition.ResultBean.ListBean> nearbyExhibitionList;
    private List<ExhibitionPicList.ResultBean.ListBean> exhibitionPicList;
    private List<RecommendArticle.ResultBean.ListBean> recommendArticleList;
    private List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionComment;
    /**
     * The detail's own type from the reply, sent to the ticket and schedule screens. It can differ
     * from type from the intent.
     */
    private String addressType;
    private ExhibitionCommentAdapter commentAdapter;
    private List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionCommentList = new ArrayList<>();
    /**
     * Set before leaving for a screen that may change data. onResume then reloads the comments and
     * clears the flag.
     */
    private boolean isAddComment;
    /**
     * Set before opening the space page. onResume then requests the detail again and clears the
     * flag.
     */
    private boolean isSelect;
    /**
     * An empty or null id means no schedule yet, which selects the add label over the edit label.
     */
    private String scheduleId;
    /**
     * Becomes true once a detail reply has supplied resourceId. The bottom comment button does
     * nothing until then.
     */
    private boolean mIsGetResourceId;
    private String scheduleState;
    /**
     * Set by the detail reply and consumed by the next onResume, which then sends the
     * SCHEDULE_DATA request once.
     */
    private boolean isRefreashScheduleData = false;
    private List<ContentPicList.ResultBean.PicListBean> contentAllPicList;
    /**
     * URLs of the pictures inside the HTML content, in reply order. The WebView link handler
     * passes them to the photo viewer, and a link's index counts positions in this list.
     */
    private ArrayList<String> picUrlList = new ArrayList<>();
    private Dialog dialog;
    /**
     * Root folder for downloaded voice files. Each exhibition gets a subfolder named after
     * exhibitionName from the voice list reply.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/ArtExhibitionVoice/";
    /**
     * Counts voice files that have reported back, by success or error, in the current run. It is
     * compared with the reply's total to detect completion.
     */
    private int downLoadVoice = 0;
    /**
     * Copy of the saved per-resource flag, read again in initView and in downloadVoice rather than
     * trusted between calls.
     */
    private boolean isDownLoadVoice;
    /**
     * Completion and cancel both clear it, and file callbacks that arrive after a cancel check it
     * to tell the run has ended.
     */
    private boolean isDownLoad = false;  //是否正在下载
    private String exhibitionName;
    /**
     * Records each finished download under the exhibition name and id.
     */
    private ExhibitiVoiceDBDao dao;
    private List<ExhibitionVoiceList.ResultBean.ListBean> voiceList;
    /**
     * A value of false means the WebView is clipped to 350 dp, and true means it shows its full
     * height.
     */
    private boolean isShowAllWv = false;
    private String picUrl;
    /**
     * Banner URLs, rebuilt on each banner reply and handed to the photo viewer through
     * AppInfo.urlList.
     */
    private ArrayList<String> picUrls;
    private String mUrl;

    /**
     * Binds the views, reads the intent, then sends every request except the main detail, which
     * onResume sends. Replies can arrive in any order, so each branch of onGetResponseSuccesso
     * fills only its own views.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_detail);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Must run before any @Bind field is used below. It fills them through
        // ExhibitionDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
        detailAuthorHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index mAuthorList, which is the same list the author adapter is built
                // from in the EXHIBITION_DETAIL branch.
                ExhibitionDetailBean.ResultBean.AuthorListBean bean = mAuthorList.get(position);
                String authorId = bean.getAuthorId();
                Intent intent = new Intent(ExhibitionDetailActivity.this, ArtistActivity.class);
                intent.putExtra("authorId", authorId);
                startActivity(intent);
            }
        });
        // Read before the requests below, because each request map is built from id and type.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The loading overlay stays up until initView hides it on a good detail reply, or the
        // detail error handler hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        // Opened here so the download callbacks can record a finished exhibition.
        dao = new ExhibitiVoiceDBDao(this);
        getExhibitionList();
        getExhibitionDetailComment();
        getExhibitionDetailRecommendArticle();
        getNearbyExhibition();
        getContentPicList();  //获取详情内，文中所有图片信息集合
        getResoucrcePicList();  //获取顶部轮播图片

        detailHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position opens the full exhibit list instead of that item's detail.
                // With 5 items, position 4 opens NewExhibitListActivity, and positions 0 to 3 open
                // ExhibitDetailActivity for their exhibitId.
                if (position == exhibitionPicList.size() - 1) {
                    Intent intent = new Intent(ExhibitionDetailActivity.this, NewExhibitListActivity.class);
                    intent.putExtra("exhibitionId", ExhibitionDetailActivity.this.id);
                    startActivity(intent);
                } else {
                    ExhibitionPicList.ResultBean.ListBean bean = exhibitionPicList.get(position);
                    Intent intent = new Intent(ExhibitionDetailActivity.this, ExhibitDetailActivity.class);
                    intent.putExtra("exhibitId", bean.getExhibitId());
                    startActivity(intent);
                }
            }
        });
        detailArticallistLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads from the adapter that setRecommendArticleAdapter
                // installs, so the item is a RecommendArticle list bean.
                RecommendArticle.ResultBean.ListBean bean = (RecommendArticle.ResultBean.ListBean) detailArticallistLv.getItemAtPosition(position);
                Intent intent = new Intent(ExhibitionDetailActivity.this, DiscoverDetailActivity.class);
                String discoverId = bean.getResourceId();
                String itemtype = bean.getType();
                intent.putExtra("id", discoverId);
                intent.putExtra("type", itemtype);
                startActivity(intent);
            }
        });
        nearbyExhibitionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NearbyExhibition.ResultBean.ListBean bean = (NearbyExhibition.ResultBean.ListBean) nearbyExhibitionLv.getItemAtPosition(position);
                // Opens another instance of this same activity for the nearby exhibition, passing
                // its id and type as the extras onCreate reads.
                Intent intent = new Intent(ExhibitionDetailActivity.this, ExhibitionDetailActivity.class);
                String exhibitionId = bean.getExhibitionId();
                String itemtype = bean.getType();
                intent.putExtra("id", exhibitionId);
                intent.putExtra("type", itemtype);
                startActivity(intent);
            }
        });
        // Deferred until layout, because the heights read there are 0 before the views are
        // measured.
        initHeight();
    }

    /**
     * 获取详情顶部轮播图片
     */
    private void getResoucrcePicList() {
        Map<String, Object> map = RequestMapUtils.getResoucrcePicList(id, type);
        // Request code RESOUCE_PIC_LIST routes the banner pictures to initViewpager.
        OkLoader.getData(this, "https://api.gallery.example/api/getResoucrcePicList", map, Constans.RESOUCE_PIC_LIST, this, ResourcePicListBean.class, CacheMode.NO_CACHE);
    }

    /**
     * Called from onResume, so the detail is fetched on the first resume after onCreate and again
     * each time the page comes back to the front.
     */
    private void getExhibitionDetailData() {
        Map<String, Object> map = RequestMapUtils.getExhibitionDetailData(id);
        // Request code EXHIBITION_DETAIL carries the main detail. Its branch sets resourceId and
        // the like, subscribe and schedule states that most buttons depend on.
        OkLoader.getData(this, "https://api.gallery.example/api/getExhibitionDetail", map, Constans.EXHIBITION_DETAIL, this, ExhibitionDetailBean.class, CacheMode.NO_CACHE);
    }

    /**
     * The reply fills picUrlList, which the WebView link handler uses to open the photo viewer.
     */
    private void getContentPicList() {
        Map<String, Object> map = RequestMapUtils.getContentPicListMap(id, type);
        OkLoader.getData(this, "https://api.gallery.example/api/getContentPicList", map, Constans.CONTENT_PIC_LIST, this, ContentPicList.class, CacheMode.NO_CACHE);
    }

    private void getNearbyExhibition() {
        Map<String, Object> map = RequestMapUtils.getNearbyExhibition(id);
        OkLoader.getData(this, "https://api.gallery.example/api/getNearbyExhibitionList", map, Constans.NEARBY_EXHIBITION, this, NearbyExhibition.class, CacheMode.NO_CACHE);
    }


    /**
     * 获取展览数据
     *
     */
    private void getExhibitionList() {
        // Always asks for page 1 with rows (10) items. The horizontal list shows only this page,
        // with "more" handled by the last position.
        Map<String, Object> map = RequestMapUtils.getExhibitList(id, 1, rows);
        OkLoader.getData(this, "https://api.gallery.example/api/getExhibitList", map, Constans.EXHIBITION_PIC_LIST, this, ExhibitionPicList.class);
    }

    /**
     * 获取推荐文章
     */
    private void getExhibitionDetailRecommendArticle() {
        Map<String, Object> map = RequestMapUtils.getRecommendArticle(type, id);
        OkLoader.getData(this, "https://api.gallery.example/api/getRecommendList", map, Constans.EXHIBITION_DETAIL_ARTICLE, this, RecommendArticle.class, CacheMode.NO_CACHE);
    }

    /**
     * 获取评论列表
     */
    private void getExhibitionDetailComment() {
        // Also sent again from onResume after the user returns from writing a comment.
        Map<String, Object> map = RequestMapUtils.getExhibitionDetailCommentsMap(type, id, page);
        OkLoader.getData(this, "https://api.gallery.example/api/getCommentList", map, Constans.EXHIBITION_DETAIL_COMMENT, this, ExhibitionDetailComment.class, CacheMode.NO_CACHE);
    }

    /**
     * Registers a one-time layout listener on the banner that measures the banner and the title
     * text and only then enables scroll handling.
     */
    private void initHeight() {
        ViewTreeObserver vto = exhibitionBanner.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so it runs once. Later layouts, such as the WebView growing, do
                // not re-read the heights.
                exhibitionBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTvHeight = detailTitlebarTv.getHeight();
                mImageHeight = exhibitionBanner.getHeight();
                // The scroll listener is attached only now, so onScrollChanged always sees the
                // measured banner height.
                detailDzsv.setScrollViewListener(ExhibitionDetailActivity.this);
            }
        });
    }

    /**
     * Fills the header from mExhibitionBean. It must run after the EXHIBITION_DETAIL branch has
     * stored scheduleId and resourceId, because it reads them for the schedule label and the saved
     * download flag.
     */
    private void initView() {
        flProgressbar.setVisibility(View.GONE);
        Glide.with(Application.getInstance()).load(mExhibitionBean.getResult().getInfoResourcePicUrl()).error(R.mipmap.bannar_bg).centerCrop().into(detailIconCiv);
        detailMuseumnameTv.setText(mExhibitionBean.getResult().getInfoResourceName());
        detailTitleTv.setText(mExhibitionBean.getResult().getTitle());
        detailTimeTv.setText(mExhibitionBean.getResult().getTimeInfo());
        detailAddressTv.setText(mExhibitionBean.getResult().getAddress());
        detailTitlebarTv.setText(mExhibitionBean.getResult().getTitle());
        detailWv.getSettings().setDefaultTextEncodingName("utf-8");
        // JavaScript is enabled for the HTML content. Any link it opens goes through
        // MyWebViewClient, which can turn it into a photo viewer launch.
        detailWv.getSettings().setJavaScriptEnabled(true);
        // The HTML comes as a string from the detail reply rather than from a URL, so it is loaded
        // as data with UTF-8 encoding.
        detailWv.loadDataWithBaseURL(null, mExhibitionBean.getResult().getContent(), "text/html", "utf-8", null);
        detailWv.setWebViewClient(new MyWebViewClient());
        detailWv.setWebChromeClient(new MyWebViewChromClient());
        // An empty or null scheduleId shows the add label, and any other value shows the edit
        // label. The SCHEDULE_DATA reply later applies the same rule.
        detailScheduleIv.setText(TextUtils.isEmpty(scheduleId) ? "加入行程" : "修改行程");
        // The key joins a fixed prefix and resourceId: resourceId 42 gives isDownLoad42.
        // Completion writes true under that key, and cancel writes false.
        isDownLoadVoice = SharedPreferenceUtil.getBoolean(this, "isDownLoad" + resourceId, false);
        if (isDownLoadVoice) {
            detailExhibitVoice.setText("导览已下载");
        }
        flProgressbar.setVisibility(View.GONE);
    }


    /**
     * 初始化Viewpager
     *
     * @param resourcePicList
     */
    private void initViewpager(List<ResourcePicListBean.ResultBean.PicListBean> resourcePicList) {
        // Rebuilt on every banner reply, so the viewer's list has the same order as the banner
        // pages. The page position then works as the index into it.
        picUrls = new ArrayList<>();
        for (int i = 0; i < resourcePicList.size(); i++) {
            picUrls.add(resourcePicList.get(i).getPicUrl());
        }
        exhibitionBanner.setAdapter(new BGABanner.Adapter<ImageView, ResourcePicListBean.ResultBean.PicListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, ResourcePicListBean.ResultBean.PicListBean model, final int position) {
                // Both error and placeholder use the default banner image, so a page never appears
                // blank while loading or after a failed load.
                Glide.with(ExhibitionDetailActivity.this).load(model.getPicUrl()).error(R.mipmap.bannar_bg).placeholder(R.mipmap.bannar_bg).fitCenter().dontAnimate().into(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL list reaches the viewer through a static field, and only the
                        // position travels in the intent.
                        AppInfo.urlList = picUrls;
                        Intent intent = new Intent(ExhibitionDetailActivity.this, ActivityPhotoView.class);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            }
        });
        // With auto play off, pages change only when the user swipes.
        exhibitionBanner.setAutoPlayAble(false);
        exhibitionBanner.setData(resourcePicList, null);
    }

    /**
     * Receives the sheet built in downloadVoice. Item 1 opens the exhibit list to listen online,
     * and item 2 requests the voice list, whose reply starts the file downloads.
     */
    @Override
    public void onClickItem(int which) {
        switch (which) {
            case 1:
                Intent intent = new Intent(this, NewExhibitListActivity.class);
                intent.putExtra("exhibitionId", id);
                startActivity(intent);
                break;
            case 2:
                getExhibitVoiceList();
                break;
        }

    }

    /**
     * The reply goes to the EXHIBIT_VOICE_LIST branch, which checks the target folder before
     * writing anything.
     */
    private void getExhibitVoiceList() {
        Map<String, Object> map = RequestMapUtils.getExhibitVoiceList(id);
        OkLoader.getData(this, "https://api.gallery.example/api/getExhibitVoiceList", map, Constans.EXHIBIT_VOICE_LIST, this, ExhibitionVoiceList.class, CacheMode.NO_CACHE);
    }

    /**
     * Handles the thirteen ids listed here, the same ids the view binder wires to onClick through
     * debounced listeners.
     */
    @OnClick({R.id.detail_back_iv, R.id.detail_share_iv, R.id.detail_like_iv, R.id.detail_icon_civ, R.id.detail_museumname_tv, R.id.detail_attention_iv, R.id.detail_comment_ll, R.id.detail_schedule_iv, R.id.exhibit_more_tv, R.id.spread_all_wb_ll, R.id.comment_look_more_tv,
            R.id.detail_exhibition_ll, R.id.detail_ticket_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_back_iv:
                // The back arrow follows the same path as the system back key: it asks before
                // cancelling a running download and otherwise finishes.
                CancelDownLoadVoice();
                break;
            case R.id.detail_share_iv:
                AsStatUtil.onEvent(this,"exhibition_detail_share");
                getShareData();
                break;
            case R.id.detail_like_iv:
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    // Records this resource before the login prompt. resourceId and type must
                    // parse as ints here, and resourceId is only set once the EXHIBITION_DETAIL
                    // response has arrived, so nothing is recorded before that.
                    if (!TextUtils.isEmpty(resourceId)) {
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                    }
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // Only "0" triggers collect, so null or any other state triggers uncollect.
                    // loveState and the icons change only when the request succeeds.
                    if ("0".equals(loveState)) {
                        getCollect();
                        AsStatUtil.onEvent(this,"exhibition_detail_collect");
                    } else {
                        getUnCollect();
                    }
                }
                break;
            case R.id.detail_icon_civ:
            case R.id.detail_museumname_tv:
                // Set so that onResume requests the detail again when the user comes back from the
                // space page, picking up any state changed there.
                isSelect = true;
                String resourceId1 = mExhibitionBean.getResult().getInfoResourceId();
                Intent intent = new Intent(this, SpaceDetailActivity.class);
                intent.putExtra("id", resourceId1);
                intent.putExtra("type", "23");
                startActivity(intent);
                break;
            case R.id.detail_attention_iv:  //加关注
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    if (!TextUtils.isEmpty(resourceId)) {
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                    }
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // When not followed, this sends the subscribe request. When already followed,
                    // it opens the space page with the detail's own type instead.
                    if ("0".equals(subscribeState)) {
                        getSubscribe();
                    } else {
                        isSelect = true;
                        String resourceId2 = mExhibitionBean.getResult().getInfoResourceId();
                        String type2 = mExhibitionBean.getResult().getType();
                        Intent intent3 = new Intent(this, SpaceDetailActivity.class);
                        intent3.putExtra("id", resourceId2);
                        intent3.putExtra("type", type2);
                        startActivity(intent3);
                    }

                }
                break;
            case R.id.detail_comment_ll:
                // Ignored until the detail reply has set resourceId, which the comment screen
                // receives as an extra.
                if (mIsGetResourceId) {
                    isAddComment = true;
                    startCommentListActivity();
                }
                break;
            case R.id.detail_schedule_iv:  //行程安排按钮
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    if (!TextUtils.isEmpty(resourceId)) {
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                    }
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // Only scheduleState "1" opens AddTripActivity. A null or any other value
                    // shows a toast instead.
                    if ("1".equals(scheduleState)) {
                        Intent intent2 = new Intent(this, AddTripActivity.class);
                        intent2.putExtra("scheduleId", scheduleId);
                        intent2.putExtra("resourceId", resourceId);
                        intent2.putExtra("type", addressType);
                        intent2.putExtra("infoResourceId", infoResourceId);
                        intent2.putExtra("exhibitionId", id);
                        startActivity(intent2);
                    } else {
                        ToastUtils.show(Application.getInstance(), "该展览无法添加行程", 1000);
                    }
                }
                break;
            case R.id.exhibit_more_tv:  //作品更多详情
                AsStatUtil.onEvent(this,"exhibition_detail_viewworks");
                Intent intent2 = new Intent(this, NewExhibitListActivity.class);
                intent2.putExtra("exhibitionId", id);
                intent2.putExtra("showBottomBar", false);
                startActivity(intent2);
                break;
            case R.id.spread_all_wb_ll:  //展开全部web
                // The cast requires the WebView's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) detailWv.getLayoutParams();
                if (isShowAllWv) {
                    // The collapsed height of 350 dp is converted to pixels for the screen
                    // density.
                    params.height = DisplayUtils.dip2px(this, 350);
                    isShowAllWv = false;
                    spreadAllWbTv.setText("展开全部");
                    spreadAllWbIv.setImageResource(R.mipmap.zhankaiquanbu);

                } else {
                    // WRAP_CONTENT lets the WebView take the full height of its content.
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    spreadAllWbTv.setText("收起全部");
                    spreadAllWbIv.setImageResource(R.mipmap.zhankaiquanbuxiangshang);
                    isShowAllWv = true;
                }
                // Setting the params again makes the WebView lay out with the new height.
                detailWv.setLayoutParams(params);
                break;
            case R.id.comment_look_more_tv:
                startCommentListActivity();
                break;
            case R.id.detail_exhibition_ll:  //语音导览按钮
                AsStatUtil.onEvent(this,"exhibition_detail_audio");
                Intent inten3 = new Intent(this, NewExhibitListActivity.class);  //点击直接跳到语音与列表
                inten3.putExtra("exhibitionId", id);
                inten3.putExtra("showBottomBar", true);
                startActivity(inten3);
                break;
            case R.id.detail_ticket_ll:     //购票按钮
                // resourceId and addressType are still null if the detail reply has not arrived
                // yet.
                Intent intent3 = new Intent(this, NewBuyTicketActivity.class);
                intent3.putExtra("resourceId", resourceId);
                intent3.putExtra("type", addressType);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Shared with the comment_look_more_tv handler, which does not set isAddComment, so returning
     * through that path does not reload the comments.
     */
    private void startCommentListActivity() {
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("resourceId", resourceId);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 0x1e)
    public void doSomething() {
    }

    @PermissionFail(requestCode = 0x1e)
    public void doFailSomething() {
    }

    /**
     * Reads the saved flag again. If not downloaded and idle, it offers online or download
     * listening through the sheet. If a download is running, it asks to cancel. If already
     * downloaded, it opens the exhibit list directly.
     */
    private void downloadVoice() {
        //判断语音导览 是否下载
        isDownLoadVoice = SharedPreferenceUtil.getBoolean(this, "isDownLoad" + resourceId, false);
        if (!isDownLoadVoice) {
            if (isDownLoad) {
                CancelDownLoadVoice();
            } else {
                IosDialog iosDialog = new IosDialog(this);
                ArrayList<SheetItem> listSheetItems = new ArrayList<>();
                listSheetItems.add(new SheetItem("在线收听", 1));
                listSheetItems.add(new SheetItem("下载收听", 2));
                iosDialog.setSheetItems(listSheetItems, this);
                iosDialog.show();
            }

        } else {
            Intent intent2 = new Intent(this, NewExhibitListActivity.class);
            intent2.putExtra("exhibitionId", id);
            startActivity(intent2);
        }
    }

    /**
     * Replaces the default back handling without calling super, so the page closes only through
     * finish in CancelDownLoadVoice.
     */
    @Override
    public void onBackPressed() {
        CancelDownLoadVoice();
    }

    /**
     * With a download running, shows a yes/no dialog, and No leaves the download going. With none
     * running, finishes the activity.
     */
    private void CancelDownLoadVoice() {
        if (isDownLoad) {
            new AlertDialog(this).builder().setTitle("提示").setMsg("是否取消下载").setPositiveButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels every OkHttpUtils request tagged with this activity, which is the
                    // tag each voice file request uses.
                    OkHttpUtils.getInstance().cancelTag(ExhibitionDetailActivity.this);
                    // Deletes this exhibition's folder under ALBUM_PATH along with any files
                    // already written.
                    ImageCatchUtil.getInstance().delAllFile(ALBUM_PATH + exhibitionName);
                    // Cleared here so callbacks that arrive afterwards only reset the label and
                    // stop counting.
                    isDownLoad = false;
                    detailExhibitVoice.setText("导览");
                    // Writes false under the same key, so downloadVoice and initView treat the
                    // guide as not downloaded.
                    SharedPreferenceUtil.putBoolean(ExhibitionDetailActivity.this, "isDownLoad" + resourceId, false);
                }
            }).setNegativeButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        } else {
            finish();
        }
    }

    private void getShareData() {
        ASCommonRequestUtils.getInstance().doShare(this,resourceId,type);
    }

    /**
     * On success, sets the followed label and subscribeState "1", so the next tap opens the space
     * page. On error, nothing changes.
     */
    private void getSubscribe() {
        ASCommonRequestUtils.getInstance().doSubscribe("https://api.gallery.example/api/subscribe", infoResourceId, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                detailAttentionIv.setText("已关注");
                subscribeState = "1";
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Uses id and the intent's type. The icons and loveState change only in onSuccess, so a failed
     * request leaves the page as it was.
     */
    private void getUnCollect() {
        ASCommonRequestUtils.getInstance().doCollect("https://api.gallery.example/api/unCollect", id, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(Application.getInstance(), "取消收藏");
                detailLikeIv.setImageResource(R.mipmap.choucang);
                detailLikeBlackIv.setImageResource(R.mipmap.shoucang_new);
                loveState = "0";
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Mirrors getUnCollect with the collect endpoint. Success sets loveState "1", which makes the
     * next tap uncollect.
     */
    private void getCollect() {
        ASCommonRequestUtils.getInstance().doCollect("https://api.gallery.example/api/collect", id, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(Application.getInstance(), "收藏成功");
                detailLikeIv.setImageResource(R.mipmap.shoucang_yes);
                detailLikeBlackIv.setImageResource(R.mipmap.shoucang_dainji);
                loveState = "1";
            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Every branch below is a separate if that checks both the request code and the response
     * class, so a reply is handled by each branch whose code and class both match.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.EXHIBITION_DETAIL && response instanceof ExhibitionDetailBean) {  //展览详情数据
            mExhibitionBean = (ExhibitionDetailBean) response;
            // Code "0" means success. Any other code shows the reply's message and keeps the state
            // from the previous reply.
            if ("0".equals(mExhibitionBean.getCode())) {
                int voiceChargeState = mExhibitionBean.getResult().getVoiceChargeState();
                int voiceUserPayState = mExhibitionBean.getResult().getVoiceUserPayState();
                //初始化“语音导览收费状态”
                if (voiceUserPayState == 1) {
                    tv_guide_charge.setText("已购买");
                    tv_guide_charge.setTextColor(Color.parseColor("#ffffff"));
                    tv_guide_charge.setBackgroundColor(Color.parseColor("#8F8F8F"));
                } else {
                    tv_guide_charge.setText("付费导览");
                    tv_guide_charge.setTextColor(Color.parseColor("#ffffff"));
                    tv_guide_charge.setBackgroundColor(Color.parseColor("#EB6100"));
                }
                if (voiceChargeState == 1) {
                    tv_guide_charge.setVisibility(View.VISIBLE);
                } else {
                    tv_guide_charge.setVisibility(View.GONE);
                }
                String ticketState = mExhibitionBean.getResult().getTicketState();
                //判断是否有门票
                switch (ticketState) {
                    case "0":  //无
                        detailTicketLl.setVisibility(View.GONE);
                        break;
                    case "1":  //有
                        detailTicketLl.setVisibility(View.VISIBLE);
                        break;
                }

                mAuthorList = mExhibitionBean.getResult().getAuthorList();
                // A null author list hides the row, while an empty list still shows it with no
                // items.
                if (mAuthorList == null) {
                    detailAuthorHlv.setVisibility(View.GONE);
                } else {
                    detailAuthorHlv.setVisibility(View.VISIBLE);
                    ExhibitionDetailAuthorAdapter exhibitionDetailAuthorAdapter = new ExhibitionDetailAuthorAdapter(this, mAuthorList);
                    detailAuthorHlv.setAdapter(exhibitionDetailAuthorAdapter);
                }

                loveState = mExhibitionBean.getResult().getLoveState();
                subscribeState = mExhibitionBean.getResult().getSubscribeState();

                // The white-bar and black-bar like icons are set from the same state, so they
                // agree while the title bar fades between them.
                detailLikeIv.setImageResource("0".equals(loveState) ? R.mipmap.choucang : R.mipmap.shoucang_yes);
                detailLikeBlackIv.setImageResource("0".equals(loveState) ? R.mipmap.shoucang_new : R.mipmap.shoucang_dainji);
                detailAttentionIv.setText("0".equals(subscribeState) ? "关注" : "已关注");

                // These values feed the click handlers and the ticket, schedule and comment
                // extras. Each detail reply overwrites them.
                infoResourceId = mExhibitionBean.getResult().getInfoResourceId();
                resourceId = mExhibitionBean.getResult().getResourceId();
                mIsGetResourceId = true;
                addressType = mExhibitionBean.getResult().getType();
                scheduleId = mExhibitionBean.getResult().getScheduleId();
                scheduleState = mExhibitionBean.getResult().getScheduleState();
                String exhibitsState = mExhibitionBean.getResult().getExhibitsState();
                initView();

                lookCountTv.setText(mExhibitionBean.getResult().getBrowseCount());
                loveCountTv.setText(mExhibitionBean.getResult().getLoveCount());

                String voiceState = mExhibitionBean.getResult().getVoiceState();
                // The voice guide button shows only when voiceState is "1".
                detailExhibitionLl.setVisibility(voiceState.equals("1") ? View.VISIBLE : View.GONE);

                // Makes the next onResume send request SCHEDULE_DATA, which refreshes the schedule
                // label.
                isRefreashScheduleData = true;
            } else {
                ToastUtils.showToast(Application.getInstance(), mExhibitionBean.getMsg());
            }
        }
        if (Constans.EXHIBITION_DETAIL_COMMENT == requestCode && response instanceof ExhibitionDetailComment) {
            ExhibitionDetailComment exhibitionDetailComment = (ExhibitionDetailComment) response;
            if (exhibitionDetailComment.getCode().equals("0")) {
                int total = exhibitionDetailComment.getResult().getTotal();
                // A total of 0 hides both the comment section and its "more" link, and any
                // non-zero code does the same.
                if (total == 0) {
                    commentLl.setVisibility(View.GONE);
                    commentLookMoreTv.setVisibility(View.GONE);
                } else {
                    commentLl.setVisibility(View.VISIBLE);
                    commentLookMoreTv.setVisibility(View.VISIBLE);
                    // Clearing and refilling the same list object keeps the adapter's data
                    // current, and notifyDataSetChanged then redraws it. The adapter itself is
                    // created only on the first non-empty reply.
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

        if (Constans.EXHIBITION_DETAIL_ARTICLE == requestCode && response instanceof RecommendArticle) {//推荐文章
            RecommendArticle recommendArticle = (RecommendArticle) response;
            if (recommendArticle.getCode().equals("0")) {
                recommendArticleList = recommendArticle.getResult().getList();
                // An empty list hides the section. A non-empty one gets a new adapter on each
                // reply.
                if (recommendArticleList.size() == 0) {
                    discoverLl.setVisibility(View.GONE);
                } else {
                    setRecommendArticleAdapter();
                }
            }
        }
        if (Constans.NEARBY_EXHIBITION == requestCode && response instanceof NearbyExhibition) {   //附近展览
            NearbyExhibition nearbyExhibition = (NearbyExhibition) response;
            if (nearbyExhibition.getCode().equals("0")) {
                nearbyExhibitionList = nearbyExhibition.getResult().getList();
                if (nearbyExhibitionList.size() == 0) {
                    nearbyExhibitonLl.setVisibility(View.GONE);
                    nearbyExhibitionLv.setVisibility(View.GONE);
                } else {
                    setNearbyExhibitionAdapter();
                }
            } else if ("1001".equals(nearbyExhibition.getCode())) {
                nearbyExhibitonLl.setVisibility(View.GONE);
                nearbyExhibitionLv.setVisibility(View.GONE);
            }
        }

        if (Constans.SCHEDULE_DATA == requestCode && response instanceof ScheduleData) {   //行程安排按钮
            ScheduleData scheduleData = (ScheduleData) response;
            if ("0".equals(scheduleData.getCode())) {
                // Same rule as initView: an empty or null schedule id gives the add label.
                detailScheduleIv.setText(TextUtils.isEmpty(scheduleData.getResult().getScheduleId()) ? "加入行程" : "修改行程");
            }
        }

        if (Constans.CONTENT_PIC_LIST == requestCode && response instanceof ContentPicList) {   //详情内，文中所有图片信息集合

            ContentPicList contentPicList = (ContentPicList) response;
            if ("0".equals(contentPicList.getCode())) {
                contentAllPicList = contentPicList.getResult().getPicList();
                // URLs are appended, not replaced. This request is sent only from onCreate, so the
                // list is filled once per activity.
                for (int i = 0; i < contentAllPicList.size(); i++) {
                    picUrlList.add(contentAllPicList.get(i).getPicUrl());
                }
            }
        }

        if (Constans.EXHIBITION_PIC_LIST == requestCode && response instanceof ExhibitionPicList) {  //获取展览数据
            ExhibitionPicList exhibitionPic = (ExhibitionPicList) response;
            if (exhibitionPic.getCode().equals("0")) {
                exhibitionPicList = exhibitionPic.getResult().getList();
                // The row shows only when the first page has items. Otherwise the exhibit header
                // row hides along with it, as it also does for code "1001".
                if (exhibitionPicList.size() > 0) {
                    detailHlv.setVisibility(View.VISIBLE);
                    setExhibitionPicListAdapter();
                } else {
                    detailHlv.setVisibility(View.GONE);
                    exhibitLl.setVisibility(View.GONE);
                }
            } else if ("1001".equals(exhibitionPic.getCode())) {
                detailHlv.setVisibility(View.GONE);
                exhibitLl.setVisibility(View.GONE);
            }

        }

        if (Constans.EXHIBIT_VOICE_LIST == requestCode && response instanceof ExhibitionVoiceList) {   //下载语音数据
            ExhibitionVoiceList exhibitVoiceList = (ExhibitionVoiceList) response;
            // Downloads start only if the reply succeeds and the exhibition folder resolves inside
            // ALBUM_PATH. Otherwise a failure toast shows and nothing is requested.
            if ("0".equals(exhibitVoiceList.getCode())
                    && isInsideFolder(new File(ALBUM_PATH), new File(ALBUM_PATH + exhibitVoiceList.getResult().getExhibitionName()))) {
                final int total = exhibitVoiceList.getResult().getTotal();
                exhibitionName = exhibitVoiceList.getResult().getExhibitionName();   //展览名称
                final int exhibitionId = exhibitVoiceList.getResult().getExhibitionId();
                voiceList = exhibitVoiceList.getResult().getList();
                // Marks the run active before any file request goes out, so every callback counts
                // toward it.
                isDownLoad = true;
                // The label shows finished over total: 0/3 at the start, then 1/3 once the first
                // file reports.
                detailExhibitVoice.setText(downLoadVoice + "/" + total);
                for (int i = 0; i < voiceList.size(); i++) {
                    String voiceFileName = voiceList.get(i).getExhibitName() + ".mp3";
                    // Each file is saved in the exhibition folder as the exhibit name plus .mp3.
                    // Both callbacks share the counting logic below.
                    FileCallBack fileCallBack = new FileCallBack(ALBUM_PATH + exhibitionName, voiceFileName) {

                                @Override
                                public void inProgress(float progress, long total, int id) {
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // After a cancel, a late callback only resets the label.
                                    if (!isDownLoad) {
                                        detailExhibitVoice.setText("导览");
                                    } else {
                                        // An error advances the counter just as a success does, so
                                        // the run ends once every file has reported.
                                        downLoadVoice++;
                                        detailExhibitVoice.setText(downLoadVoice + "/" + total);
                                        // Compared with the reply's total, not with
                                        // voiceList.size(). With total 3, the third report sets
                                        // the finished label, saves the flag and adds the
                                        // exhibition to the DAO.
                                        if (downLoadVoice == total) {
                                            isDownLoad = false;
                                            detailExhibitVoice.setText("导览已下载");
                                            SharedPreferenceUtil.putBoolean(ExhibitionDetailActivity.this, "isDownLoad" + resourceId, true);
                                            dao.add(exhibitionName, exhibitionId + "");
                                        }
                                    }
                                }

                                @Override
                                public void onResponse(File response, int id) {
                                    if (!isDownLoad) {
                                        detailExhibitVoice.setText("导览");
                                    } else {
                                        downLoadVoice++;
                                        detailExhibitVoice.setText(downLoadVoice + "/" + total);
                                        // Same completion step as in onError: the saved flag is
                                        // what later makes downloadVoice open the list directly.
                                        if (downLoadVoice == total) {
                                            isDownLoad = false;
                                            detailExhibitVoice.setText("导览已下载");
                                            SharedPreferenceUtil.putBoolean(ExhibitionDetailActivity.this, "isDownLoad" + resourceId, true);
                                            dao.add(exhibitionName, exhibitionId + "");
                                        }
                                    }
                                }
                            };
                    // Each file name is checked against the exhibition folder. A name that would
                    // resolve outside it is not requested.
                    File voiceDir = new File(ALBUM_PATH + exhibitionName);
                    if (isInsideFolder(voiceDir, new File(voiceDir, voiceFileName))) {
                        OkHttpUtils.get()
                                .url(voiceList.get(i).getVoiceUrl())
                                .tag(this)
                                .build()
                                .execute(fileCallBack);
                    } else {
                        // Reports the rejected file through onError with a null Call, so the
                        // counter still advances and the run can reach completion.
                        fileCallBack.onError(null, new IOException(voiceFileName), i);
                    }
                }
            } else {
                ToastUtils.show(Application.getInstance(), "下载失败", 1000);
            }
        }

        // A successful reply rebuilds the banner pages and the photo viewer's URL list from the
        // returned pictures.
        if (Constans.RESOUCE_PIC_LIST == requestCode && response instanceof ResourcePicListBean) {  //详情顶部轮播图片数据
            ResourcePicListBean resourcePicListBean = (ResourcePicListBean) response;
            if (resourcePicListBean.getCode().equals("0")){
                List<ResourcePicListBean.ResultBean.PicListBean> picList = resourcePicListBean.getResult().getPicList();
                initViewpager(picList);
            }
        }
    }

    /**
     * Only a failed detail request hides the loading overlay and shows a toast. Failures of the
     * other requests change nothing on screen.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        if (requestCode == Constans.EXHIBITION_DETAIL) {
            flProgressbar.setVisibility(View.GONE);
            ToastUtils.showToast(Application.getInstance(), "加载失败");
        }
    }

    /**
     * Returns true only if target's canonical path is base itself or lies below it. Canonical
     * paths resolve ".." and links, so a name such as "../x" under /sd/V resolves to /sd/x and
     * yields false. An IOException also yields false.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // The separator is appended so that a sibling with a longer name does not pass: base
            // /sd/V accepts /sd/V/A but rejects /sd/VX.
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Each of these setters builds a new adapter over the list field the matching reply just
     * stored.
     */
    private void setNearbyExhibitionAdapter() {  //附近展览

        NearbyExhibitionAdapter nearbyExhibitionAdapter = new NearbyExhibitionAdapter(nearbyExhibitionList);
        nearbyExhibitionLv.setAdapter(nearbyExhibitionAdapter);
    }

    private void setExhibitionPicListAdapter() {
        ExhibitionPicListAdapter exhibitionPicListAdapter = new ExhibitionPicListAdapter(exhibitionPicList);
        detailHlv.setAdapter(exhibitionPicListAdapter);
    }

    private void setRecommendArticleAdapter() {
        RecommendArticleAdapter recommendArticleAdapter = new RecommendArticleAdapter(recommendArticleList);
        detailArticallistLv.setAdapter(recommendArticleAdapter);
    }

    /**
     * Kept in commentAdapter so later comment replies only notify it instead of building a new
     * one.
     */
    private void setExhibitionCommentAdapter() {
        commentAdapter = new ExhibitionCommentAdapter(exhibitionCommentList, this);
        detailCommentlistLv.setAdapter(commentAdapter);
    }

    /**
     * Fades the title bar in over the banner's height. With mImageHeight 600 and y 150, scale is
     * 0.25, alpha is 63.75 and is cast to 63, and the black icons get alpha 0.25.
     */
    @Override
    public void onScrollChanged(DropZoomScrollLessView scrollView, int x, int y, int oldx, int oldy) {
        // At the top or when over-scrolled upward, the bar and its black icons are fully
        // transparent.
        if (y <= 0) {
            detailTitlebarTv.setTextColor(Color.argb(0, 227, 29, 26));
            titleBarRl.setBackgroundColor(Color.argb(0, 227, 29, 26));
            detailBackBlackIv.setAlpha(0.0f);
            detailLikeBlackIv.setAlpha(0.0f);
            detailShareBlackIv.setAlpha(0.0f);
        } else if (y > 0 && y <= mImageHeight) {
            // If mImageHeight is 0, this branch can't be reached, because y would have to be both
            // above 0 and at most 0, so the division never sees zero.
            float scale = (float) y / mImageHeight;
            float alpha = (255 * scale);
            detailTitlebarTv.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            titleBarRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            detailShareBlackIv.setAlpha(scale);
            detailLikeBlackIv.setAlpha(scale);
            detailBackBlackIv.setAlpha(scale);
        } else {
            // Past the banner, the bar is opaque white with black text and fully visible icons.
            detailTitlebarTv.setTextColor(Color.argb(255, 0, 0, 0));
            titleBarRl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            detailBackBlackIv.setAlpha(1.0f);
            detailLikeBlackIv.setAlpha(1.0f);
            detailShareBlackIv.setAlpha(1.0f);
        }
    }


    private void getScheduleData() {
        // Needs resourceId, so this is only sent after the EXHIBITION_DETAIL response has set
        // isRefreashScheduleData.
        Map<String, Object> map = RequestMapUtils.getScheduleData(resourceId, type);
        OkLoader.getData(this, "https://api.gallery.example/api/getScheduleData", map, Constans.SCHEDULE_DATA, this, ScheduleData.class, CacheMode.NO_CACHE);

    }

    /**
     * Sends the detail request on every resume, then the one-shot refreshes that the flags ask
     * for, clearing each flag after use.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getExhibitionDetailData();
        // The flag is set by a detail reply, so this runs on a later resume, such as when
        // returning from AddTripActivity, and updates the schedule label.
        if (isRefreashScheduleData) {
            getScheduleData();
            isRefreashScheduleData = false;
        }
        if (isSelect) {
            getExhibitionDetailData();
            isSelect = false;
        }
        if (isAddComment) {
            getExhibitionDetailComment();
            isAddComment = false;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
        }
    }


    /**
     * Handles links clicked inside the HTML content. The three empty overrides leave the page
     * start, finish and error events without any handling.
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * http and https links return false, so the WebView loads them itself. Any other scheme is
         * consumed. Of those, a link with query parameters opens the photo viewer at its "index",
         * which must parse as an int. A link without parameters or without an index is simply
         * swallowed.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean isLocalUrls = false;
            isLocalUrls = !(url.startsWith("http:")
                    || url.startsWith("https:"));


            if (!isLocalUrls) {
            } else {
                Map<String, String> mapRequest = URLUtils.getRequestParamMap(url);
                if (null == mapRequest || mapRequest.size() == 0) {
                } else {
                    AppInfo.urlList = picUrlList;
                    String index = mapRequest.get("index");
                    if (index != null) {
                        Intent intent = new Intent(ExhibitionDetailActivity.this, ActivityPhotoView.class);
                        intent.putStringArrayListExtra("picUrlList", picUrlList);
                        // The index counts positions in picUrlList: a link with index 2 opens the
                        // viewer on the third picture in the content.
                        intent.putExtra("position", Integer.parseInt(index));
                        startActivity(intent);
                    }
                }
            }

            return isLocalUrls;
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

    /**
     * Keeps the fullscreen video dialog in dialog so onHideCustomView can dismiss the same one.
     */
    private class MyWebViewChromClient extends WebChromeClient {
        //播放网络视频时全屏会被调用的方法

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            dialog = new Dialog(ExhibitionDetailActivity.this);
            dialog.setContentView(view);
            // The window's width and height are set to MATCH_PARENT before show, so the video
            // dialog opens at full size.
            dialog.getWindow().getAttributes().width = LinearLayout.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getAttributes().height = LinearLayout.LayoutParams.MATCH_PARENT;
            dialog.show();

        }

        //视频播放退出全屏会被调用的

        @Override
        public void onHideCustomView() {
            // The null check covers a hide call that comes when no dialog has been shown.
            if (dialog != null) {
                dialog.dismiss();
            }
            super.onHideCustomView();
        }

    }
}
