/*
 * Shows one exhibit's detail page in a WebView and plays that exhibit's downloaded mp3 with a seek
 * bar. onCreate requests the detail, and onGetResponseSuccesso stores ids, names and states from
 * the reply. On a full load it configures the WebView and its link handling. It then starts a
 * chain of picture-list requests that fills zhPicUrlList and enPicUrlList for the photo viewer.
 * Moving to another exhibit goes through the same detail request, started by the previous and next
 * buttons, by matching links, or by the page's JavaScript. isLoadUrl decides whether the reply
 * reloads the page or only refreshes the audio UI. The play button and SeekBarChangeEvent share
 * isFrist, isPlay and player.
 */
package com.calvebex.artexhibition.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ContentPicList;
import com.calvebex.artexhibition.bean.ExhibitDetailBean;
import com.calvebex.artexhibition.bean.ShareData;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.Player;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.utils.URLUtils;
import com.calvebex.artexhibition.view.MyTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 特色展览展品详情界面
 */
@SuppressLint("SetJavaScriptEnabled")
public class SpecailExhibitDetailActivity extends BaseActivity implements OkCallback {
    /**
     * Downloaded audio sits under this folder, in a subfolder named after the exhibition, as the
     * exhibit name plus ".mp3".
     */
    private static final String ALBUM_PATH
            = Environment.getExternalStorageDirectory() + "/ArtExhibitionVoice/";

    @Bind(R.id.commontitle_back_iv)
    ImageView commontitleBackIv;
    @Bind(R.id.commontitle_share_iv)
    ImageView commontitleShareIv;
    @Bind(R.id.commontitle_like_iv)
    ImageView commontitleLikeIv;
    @Bind(R.id.commontitlebar_rl)
    RelativeLayout commontitlebarRl;
    @Bind(R.id.detail_titlebar_tv)
    MyTextView detailTitlebarTv;
    @Bind(R.id.exhibit_detail_wv)
    WebView exhibitDetailWv;
    @Bind(R.id.act_exhibit_language_iv)
    ImageView mActExhibitLanguageIv;
    /**
     * Sent with every detail request. It is switched between "zh" and "en" by page links and by
     * the language button.
     */
    private String mLanguage = "zh";

    private boolean isPlay = false;

    /**
     * Picture URLs for the photo viewer, one list per language. They are cleared on each detail
     * reply and refilled by the picture-list chain.
     */
    private ArrayList<String> enPicUrlList;
    private ArrayList<String> zhPicUrlList;

    private String mExhibitId;
    /**
     * Phase flags for the picture chains. false means the next reply for that chain is the Chinese
     * list, true means it is the English one.
     */
    private boolean isExhibitContentEn;
    private boolean isExhibitVoiceEn;

    private String type;
    /**
     * Type values sent with picture-list requests. They are distinct from the int request codes in
     * Constans that share the same names.
     */
    private final String EXHIBIT_CONTENT = "103";
    private final String EXHIBIT_VOICE_CONTENT = "104";
    private final String EXHIBIT_CONTENT_EN = "1003";
    private final String EXHIBIT_VOICE_CONTENT_EN = "1004";
    private String resourceId;
    /**
     * "0" means not collected. It picks the like icon and whether a tap collects or uncollects.
     */
    private String loveState;
    private String shareUrl;
    private String picUrl;
    private String title;
    private String intro;
    @Bind(R.id.current_time_tv)
    TextView currentTimeTv;
    @Bind(R.id.skbProgress)
    SeekBar skbProgress;
    @Bind(R.id.all_time_tv)
    TextView allTimeTv;
    @Bind(R.id.act_exhibit_pre_iv)
    ImageView actExhibitPreIv;
    @Bind(R.id.act_exhibit_play_iv)
    ImageView actExhibitPlayIv;
    @Bind(R.id.act_exhibit_next_iv)
    ImageView actExhibitNextIv;
    @Bind(R.id.video_player_ll)
    LinearLayout videoPlayerLl;

    private String previousId;
    private String nextId;
    private String voiceState;
    private File file;
    /**
     * true after each detail reply, so the next play press starts the local file instead of
     * resuming the old one.
     */
    private boolean isFrist;

    private String exhibitionName;
    private String exhibitName;
    private boolean isExistsVoice;
    /**
     * true makes the next detail reply reload the page. Page-driven navigation sets it to false so
     * only the data refreshes.
     */
    private boolean isLoadUrl;
    /**
     * Set once the first page finishes loading. Until then, the page's newExhibit calls are
     * ignored.
     */
    private boolean isLoadingSuccess = false;
    private boolean mIsEnglish = false;
    private Player player;
    private SimpleDateFormat sdf;

    @Bind(R.id.fl_progressbar)
    FrameLayout mFlProgressbar;
    @Bind(R.id.zhishi_iv)
    ImageView mZhishiIv;
    private boolean mIsAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specail_exhibit_detail);
        ButterKnife.bind(this);
        // The guide image shows until a tap on it stores false under this key.
        boolean flag = SharedPreferenceUtil.getBoolean(this, "isShowShouShi", true);
        //是否让指示头 显示
        if (flag) {
            mZhishiIv.setVisibility(View.VISIBLE);
        } else {
            mZhishiIv.setVisibility(View.GONE);
        }
        zhPicUrlList = new ArrayList<>();
        enPicUrlList = new ArrayList<>();

        mFlProgressbar.setVisibility(View.VISIBLE);
        mExhibitId = getIntent().getStringExtra("exhibitId");
        // Formats milliseconds as minutes and seconds in GMT, so no zone offset is added. For
        // example, 83000 gives "01:23". Lengths of an hour or more wrap around.
        sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        player = new Player(skbProgress);
        skbProgress.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        // The first reply must configure the WebView, so the first load always reloads the page.
        isLoadUrl = true;
        getExhibitDetailData(mExhibitId);
    }

    private void getExhibitDetailData(String exhibitId) {
        Map<String, Object> map = RequestMapUtils.getExhibitDetailData(exhibitId, mLanguage);
        // The request code routes the reply to the EXHIBIT_DETAIL branch of onGetResponseSuccesso.
        // A failure goes to onGetResponseErroro.
        OkLoader.getData(this, "https://api.gallery.example/api/getExhibitDetail", map, Constans.EXHIBIT_DETAIL, this,
                ExhibitDetailBean.class);
    }

    /**
     * 分享数据
     */
    private void getShareData() {
        ASCommonRequestUtils.getInstance().doShare(this, resourceId, type);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // 展品详情
        if (requestCode == Constans.EXHIBIT_DETAIL) {
            if (response instanceof ExhibitDetailBean) {
                final ExhibitDetailBean mBean = (ExhibitDetailBean) response;
                // Only code "0" is used. Any other code shows a no-data toast and changes nothing.
                if (mBean.getCode().equals("0")) {
                    mExhibitId = mBean.getResult().getExhibitId();
                    resourceId = mBean.getResult().getResourceId();
                    // Both lists are emptied before the new chain starts. Without this, pictures
                    // from earlier exhibits would pile up and the index passed to the viewer would
                    // point at the wrong image.
                    enPicUrlList.clear();
                    zhPicUrlList.clear();
                    // 中文图片
                    getExhibitContentPicList(EXHIBIT_CONTENT, resourceId);
                    type = mBean.getResult().getType();
                    detailTitlebarTv.setText(mBean.getResult().getExhibitName());

                    loveState = mBean.getResult().getLoveState();
                    // 是否收藏
                    if ("0".equals(loveState)) {
                        commontitleLikeIv.setImageResource(R.mipmap.like_off);
                    } else {
                        commontitleLikeIv.setImageResource(R.mipmap.like_on);
                    }
                    // 当前播放时间
                    currentTimeTv.setText("00:00");
                    // Resets the player UI for the new exhibit. The next play press goes through
                    // the isFrist branch and opens this exhibit's file.
                    isFrist = true;
                    actExhibitPlayIv.setImageResource(R.mipmap.lock_screen_play_button_default);
                    //音频总时间
                    String voiceTimeFormat = mBean.getResult().getVoiceTimeFormat();
                    allTimeTv.setText(voiceTimeFormat);
                    previousId = mBean.getResult().getPreviousId();
                    nextId = mBean.getResult().getNextId();
                    exhibitionName = mBean.getResult().getExhibitionName();
                    exhibitName = mBean.getResult().getExhibitName();
                    voiceState = mBean.getResult().getVoiceState();
                    // 没有音频时隐藏播放器
                    if (voiceState.equals("0")) {
                        videoPlayerLl.setVisibility(View.GONE);
                    }

                    // 加载展品详情网页
                    if (isLoadUrl) {
                        /**
                         * 展览内容链接
                         */
                        String exhibitDetailUrl = mBean.getResult().getExhibitDetailUrl();
                        //得到设置对象
                        WebSettings settings = exhibitDetailWv.getSettings();
                        //支持webview访问文件
                        settings.setAllowFileAccess(true);
                        // 显示缩放控制
                        settings.setBuiltInZoomControls(true);
                        //支持js代码
                        settings.setJavaScriptEnabled(true);

                        /**
                         * 加载url网址
                         */
                        exhibitDetailWv.loadUrl(exhibitDetailUrl);
                        // The page reaches JavaScriptObject as myObj, for example by calling
                        // myObj.newExhibit(id).
                        exhibitDetailWv.addJavascriptInterface(new JavaScriptObject(this), "myObj");
                        exhibitDetailWv.setWebViewClient(new WebViewClient() {
                            /**
                             *覆盖网页上的链接
                             *
                             * @param wv
                             * @param url
                             * @return 返回true,表示是由应用来处理这个链接
                             */
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                                // The "en" test comes first, so a URL that contains the exhibit id
                                // together with both "en" and "zh" switches to English.
                                if (url.contains(mExhibitId) && url.contains("en")) {
                                    mFlProgressbar.setVisibility(View.VISIBLE);
                                    wv.loadUrl(url);
                                    mIsEnglish = true;
                                    mLanguage = "en";
                                } else if (url.contains(mExhibitId) && url.contains("zh")) {
                                    mFlProgressbar.setVisibility(View.VISIBLE);
                                    wv.loadUrl(url);
                                    mIsEnglish = false;
                                    mLanguage = "zh";
                                }

                                //上一部分按钮
                                if (!TextUtils.isEmpty(previousId)) {
                                    // A link that contains the previous or next id fetches that
                                    // exhibit with isLoadUrl false, so the WebView keeps the page
                                    // it is navigating to itself.
                                    if (url.contains(previousId)) {
                                        isLoadUrl = false;
                                        getExhibitDetailData(previousId);
                                    }
                                }

                                //下一部分按钮
                                if (!TextUtils.isEmpty(nextId)) {
                                    if (url.contains(nextId)) {
                                        isLoadUrl = false;
                                        getExhibitDetailData(nextId);
                                    }
                                }

                                //当url以http:或https:开头时
                                if (url.startsWith("http:") || url.startsWith("https:")) {
                                    return false;
                                }

                                Map<String, String> mapRequest = URLUtils.getRequestParamMap(url);
                                // A non-web link with no parameters is swallowed without any
                                // action.
                                if (mapRequest == null || mapRequest.size() == 0) {
                                    return true;
                                }
                                String index = mapRequest.get("index");

                                // The current language picks which list the viewer reads through
                                // AppInfo.urlList. The viewer opens only when that list has
                                // entries and an index exists. The index must be a decimal
                                // integer; for example, "index=2" opens position 2.
                                if (mIsEnglish) {
                                    AppInfo.urlList = enPicUrlList;
                                } else {
                                    AppInfo.urlList = zhPicUrlList;
                                }
                               if (AppInfo.urlList.size() > 0 && index != null) {
                                    //跳转显示图片
                                    Intent intent = new Intent(SpecailExhibitDetailActivity.this, ActivityPhotoView.class);
                                    intent.putExtra("position", Integer.parseInt(index));
                                    startActivity(intent);
                                }
                                return true;
                            }

                            //加载网页完成的时候调用
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // Every finished page gets hide() called on it. English pages keep
                                // the native player hidden and let the page show its own audio
                                // when voiceState is "1"; Chinese pages defer to showAudioPlay.
                                exhibitDetailWv.loadUrl("javascript:hide()");
                                if (mIsEnglish) {
                                    //英文的情况，不要显示播放器
                                    videoPlayerLl.setVisibility(View.GONE);
                                    if (voiceState.equals("1")) {
                                        exhibitDetailWv.loadUrl("javascript:audioshow()");
                                    }
                                } else {
                                    showAudioPlay();
                                }

                                isLoadingSuccess = true;
                                // 关闭进度条
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mFlProgressbar.setVisibility(View.GONE);
                                    }
                                },200);
                            }
                        });

                    } else {
                        // Data-only refresh: the audio UI is updated for the new exhibit.
                        // isLoadUrl is reset so later button navigation reloads the page again.
                        showAudioPlay();
                        isLoadUrl = true;
                    }

                    // 开启线程 缓存 mp3
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            player.prepare();
                            skbProgress.setSecondaryProgress(0);
                            skbProgress.setProgress(0);
                        }
                    }).start();

                } else {
                    ToastUtils.show(this, "暂无数据", 1000);
                }
            }
        }

        // 分享
        if (Constans.SHARE_DATA == requestCode) {
            if (response instanceof ShareData) {
                ShareData shareData = (ShareData) response;
                // The share sheet opens only for code "0", using the URL, picture, title and intro
                // from the reply.
                if ("0".equals(shareData.getCode())) {

                    shareUrl = shareData.getResult().getShareUrl();
                    picUrl = shareData.getResult().getPicUrl();
                    title = shareData.getResult().getTitle();
                    intro = shareData.getResult().getIntro();
                    showShare(title, intro, shareUrl, picUrl, "", "");
                } else {
                    ToastUtils.show(this, "分享失败", 1000);
                }
            }
        }

        // 文字内容图片
        if (Constans.EXHIBIT_CONTENT == requestCode) {
            if (response instanceof ContentPicList) {
                ContentPicList contentPicList = (ContentPicList) response;
                if ("0".equals(contentPicList.getCode())) {
                    List<ContentPicList.ResultBean.PicListBean> contentAllPicListZh = contentPicList.getResult().getPicList();
                    if (contentAllPicListZh.size() > 0) {
                        if (isExhibitContentEn) {
                            for (int i = 0; i < contentAllPicListZh.size(); i++) {
                                enPicUrlList.add(contentAllPicListZh.get(i).getPicUrl());
                            }
                            isExhibitContentEn = false;
                        } else {
                            for (int i = 0; i < contentAllPicListZh.size(); i++) {
                                zhPicUrlList.add(contentAllPicListZh.get(i).getPicUrl());
                            }
                            isExhibitContentEn = true;
                            getExhibitContentPicList(EXHIBIT_CONTENT_EN, resourceId);
                        }
                    } else {
                        if (isExhibitContentEn) {
                            isExhibitContentEn = false;
                        } else {
                            // 中文图片
                            getExhibitVoicePicList(EXHIBIT_VOICE_CONTENT, resourceId);
                        }
                    }
                }
            }
        }

        // 语音内容图片
        if (Constans.EXHIBIT_VOICE_CONTENT == requestCode) {
            if (response instanceof ContentPicList) {
                ContentPicList contentPicList = (ContentPicList) response;
                List<ContentPicList.ResultBean.PicListBean> contentAllPicListZh = contentPicList.getResult().getPicList();
                if ("0".equals(contentPicList.getCode())) {
                    if (contentAllPicListZh.size() > 0) {
                        if (isExhibitVoiceEn) {
                            for (int i = 0; i < contentAllPicListZh.size(); i++) {
                                enPicUrlList.add(contentAllPicListZh.get(i).getPicUrl());
                            }
                            isExhibitVoiceEn = false;
                        } else {
                            for (int i = 0; i < contentAllPicListZh.size(); i++) {
                                zhPicUrlList.add(contentAllPicListZh.get(i).getPicUrl());
                            }
                            isExhibitVoiceEn = true;
                            getExhibitVoicePicList(EXHIBIT_VOICE_CONTENT_EN, resourceId);
                        }
                    } else {
                        if (isExhibitVoiceEn) {
                            isExhibitVoiceEn = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Any failed request, whatever its code, shows a network-error toast and hides the
        // progress overlay.
        ToastUtils.showToast(this, "网络错误");
        mFlProgressbar.setVisibility(View.GONE);
    }

    /**
     * 获取展览和展品文字内容的所有图片集合
     *
     * @param exhibitId
     */
    private void getExhibitContentPicList(String type, String exhibitId) {
        // Both picture lists use the same endpoint. Only the type value and the request code
        // differ, and the request code sends the reply to the matching chain.
        Map<String, Object> map = RequestMapUtils.getContentPicListMap(exhibitId, type);
        OkLoader.getData(this, "https://api.gallery.example/api/getContentPicList", map,
                Constans.EXHIBIT_CONTENT, this, ContentPicList.class);
    }

    /**
     * 获取展览和展品语音内容的所有图片集合
     *
     * @param exhibitId
     */
    private void getExhibitVoicePicList(String type, String exhibitId) {
        Map<String, Object> map = RequestMapUtils.getContentPicListMap(exhibitId, type);
        OkLoader.getData(this, "https://api.gallery.example/api/getContentPicList", map,
                Constans.EXHIBIT_VOICE_CONTENT, this, ContentPicList.class);
    }

    /**
     * 有声和没声的切换方法
     */
    private void showAudioPlay() {
        // 判断 是否有 本地音频
        File file = new File(ALBUM_PATH + exhibitionName, exhibitName + ".mp3");

        if (file.exists()) {
            exhibitDetailWv.loadUrl("javascript:audiohidden()");
            videoPlayerLl.setVisibility(View.VISIBLE);
        } else {
            videoPlayerLl.setVisibility(View.GONE);
            if (voiceState.equals("1")) {
                exhibitDetailWv.loadUrl("javascript:audioshow()");
            }
        }
    }

    @OnClick({R.id.act_exhibit_next_iv,
            R.id.act_exhibit_pre_iv,
            R.id.act_exhibit_play_iv,
            R.id.commontitle_back_iv,
            R.id.commontitle_share_iv,
            R.id.commontitle_like_iv,
            R.id.act_exhibit_language_iv,
            R.id.zhishi_iv})


    public void onClick(View view) {
        switch (view.getId()) {
            // 返回键 关闭 播放器
            case R.id.commontitle_back_iv:
                //不管 播放 时暂停时 ，都关闭
                exhibitDetailWv.loadUrl("javascript:goBack()");
                if (player != null) {
                    player.pause();
                    player.stop();
                    finish();
                }

                break;
            case R.id.commontitle_share_iv:
                getShareData();
                break;

            case R.id.commontitle_like_iv:
                // Without a user id, the resource id and type are stored as ints and the login
                // dialog opens. Both must be numeric strings. With a user id, loveState chooses
                // between collect and uncollect.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    if (!TextUtils.isEmpty(resourceId) && !TextUtils.isEmpty(type)) {
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                    }
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    if ("0".equals(loveState)) {
                        getCollect();
                    } else {
                        getUnCollect();
                    }
                }
                break;
            case R.id.act_exhibit_language_iv:
                // Flips mIsEnglish and mLanguage, swaps the icon, and asks the page to switch its
                // language through changelang().
                if (mIsEnglish) {
                    Glide.with(this).load(R.mipmap.icon_langen).into(mActExhibitLanguageIv);
                    mIsEnglish = false;
                    mLanguage = "zh";
                    exhibitDetailWv.loadUrl("javascript:changelang()");
                } else {
                    Glide.with(this).load(R.mipmap.icon_langzh).into(mActExhibitLanguageIv);
                    mLanguage = "en";
                    exhibitDetailWv.loadUrl("javascript:changelang()");
                    mIsEnglish = true;
                }
                break;
            /**
             * 上一部分
             * 下一部分
             * 对播放器的控制
             */
            case R.id.act_exhibit_pre_iv:
                if (TextUtils.isEmpty(previousId)) {
                    ToastUtils.show(this, "目前已经是第一条数据了", 1000);
                    return;
                }
                // Button navigation leaves isLoadUrl true, so the reply reloads the page for the
                // new exhibit.
                getExhibitDetailData(previousId);
                mFlProgressbar.setVisibility(View.VISIBLE);
                break;
            case R.id.act_exhibit_play_iv:
                /**
                 *对播放器的控制 到底是播放还是暂停
                 */
                if (isFrist) {
                    File file = new File(ALBUM_PATH + exhibitionName, exhibitName + ".mp3");
                    if (file.exists()) {
                        player.playUrl(file.getAbsolutePath());
                    }
                    isPlay = true;
                    isFrist = false;
                    actExhibitPlayIv.setImageResource(R.mipmap.lock_screen_pause_button_default);
                } else {
                    if (isPlay) {
                        player.pause();
                        isPlay = false;
                        actExhibitPlayIv.setImageResource(R.mipmap.lock_screen_play_button_default);
                    } else {
                        player.play();
                        isPlay = true;
                        actExhibitPlayIv.setImageResource(R.mipmap.lock_screen_pause_button_default);
                    }
                }
                break;
            case R.id.act_exhibit_next_iv:
                if (TextUtils.isEmpty(nextId)) {
                    ToastUtils.show(this, "没有更多了...", 1000);
                    return;
                }
                getExhibitDetailData(nextId);
                mFlProgressbar.setVisibility(View.VISIBLE);
                break;
            case R.id.zhishi_iv:
                AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
                aa.setDuration(700);
                // mIsAnimation makes the 700 ms fade run once. When it ends, the guide is hidden
                // and false is stored, so onCreate hides it from then on.
                if(!mIsAnimation){
                    findViewById(R.id.zhishi_iv).startAnimation(aa);
                    mIsAnimation = true;
                    aa.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mZhishiIv.setVisibility(View.GONE);
                            SharedPreferenceUtil.putBoolean(SpecailExhibitDetailActivity.this, "isShowShouShi", false);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                break;
        }
    }

    /**
     * 取消收藏
     */
    private void getUnCollect() {
        String url = "https://api.gallery.example/api/unCollect";
        // On success the icon and loveState change to not collected. onError leaves both
        // unchanged.
        ASCommonRequestUtils.getInstance().doCollect(url, resourceId, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(SpecailExhibitDetailActivity.this, "取消收藏");
                commontitleLikeIv.setImageResource(R.mipmap.like_off);
                loveState = "0";
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 收藏
     */
    private void getCollect() {
        String url = "https://api.gallery.example/api/collect";
        // On success the icon and loveState change to collected. onError leaves both unchanged.
        ASCommonRequestUtils.getInstance().doCollect(url, resourceId, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(SpecailExhibitDetailActivity.this, "收藏成功");
                commontitleLikeIv.setImageResource(R.mipmap.like_on);
                loveState = "1";
            }

            @Override
            public void onError() {

            }
        });
    }
    @OnClick(R.id.act_exhibit_language_iv)
    public void onClick() {
    }

    /**
     * 物理回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key tells the page to go back, and stops and closes only while audio is
        // playing. The key is always passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //停止播放并关闭界面
            exhibitDetailWv.loadUrl("javascript:goBack()");
            try {
                if (player != null) {
                    if (isPlay) {
                        player.pause();
                        player.stop();
                        finish();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    // 供网页 js 调用的接口
    public class JavaScriptObject {
        Context mContxt;

        /**
         * Kept for the page's calls through myObj.
         */
        public JavaScriptObject(Context c) {
            mContxt = c;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void newExhibit(String newExhibitId) {
            // js调用的方法
            if (isLoadingSuccess) {
                isLoadUrl = false;
                getExhibitDetailData(newExhibitId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this Activity, then stops the player. A failure to stop is
        // printed rather than thrown.
        HttpLoader.cancelRequest(this);
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView's processing together with the Activity.
        exhibitDetailWv.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        exhibitDetailWv.onResume();
    }

    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * The last position in milliseconds derived from the bar, used when a drag ends.
         */
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Maps bar progress to milliseconds. For example, with a max of 100 and a 200000 ms
            // track, progress 50 gives 100000. The label ends up showing this derived time.
            this.progress = progress * player.mediaPlayer.getDuration()
                    / seekBar.getMax();
            if (player.mediaPlayer.getCurrentPosition() > 0) {
                currentTimeTv.setText(sdf.format(player.mediaPlayer
                        .getCurrentPosition()));
            } else {
                currentTimeTv.setText("00:00");
            }

            String time = sdf.format((progress * 1.0f / seekBar.getMax())
                    * player.mediaPlayer.getDuration());
            currentTimeTv.setText(time);

            // Runs for programmatic and user changes alike. At 99 or more, the bar and the player
            // go back to 0 and pause, and the play icon returns. With a max of 100, that is the
            // final percent.
            if (progress >= 99) {
                seekBar.setProgress(0);
                player.mediaPlayer.seekTo(0);
                player.pause();
                isPlay = false;
                actExhibitPlayIv
                        .setImageResource(R.mipmap.lock_screen_play_button_default);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks to the position computed during the drag, so the jump happens once when the
            // touch ends.
            player.mediaPlayer.seekTo(progress);
        }
    }

}
