/*
 * Loads one exhibit from the server and drives its audio guide. onResume requests the detail for
 * mExhibitId, and a successful reply is handed to initMedia, which copies ids, voice, pay and
 * picture data into fields and resets the views and the shared Player. Clicks go through onClick.
 * Previous/next and the language switch request a new detail, while play and download go through
 * controlBottomState, which checks login and pay state before playFinalState acts. The
 * SeekBarChangeEvent listener turns bar progress into MediaPlayer milliseconds through the same
 * Player.
 */
package com.calvebex.artexhibition.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.activeandroid.query.Select;
import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitDetailBean;
import com.calvebex.artexhibition.bean.ExhibitionDownLoadData;
import com.calvebex.artexhibition.bean.MyGuideBean;
import com.calvebex.artexhibition.bean.MyGuideEveryBean;
import com.calvebex.artexhibition.bean.ShareData;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.MyService;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.DialogUtil;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.Player;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.AlertDialog;
import com.calvebex.artexhibition.view.MyTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Detail screen for one exhibit. It shows the pictures, the HTML text and the audio guide, and
 * handles previous/next, language switch, collect, share, download and purchase. All server state
 * is reloaded on each resume through request code EXHIBIT_DETAIL.
 */
public class ExhibitDetailActivity extends BaseActivity implements OkCallback {
    MediaPlayer mediaPlayer;
    @Bind(R.id.commontitle_back_iv)
    ImageView commontitleBackIv;
    @Bind(R.id.detail_titlebar_tv)
    MyTextView commontitleTv;
    @Bind(R.id.commontitle_share_iv)
    ImageView commontitleShareIv;
    @Bind(R.id.commontitle_like_iv)
    ImageView commontitleLikeIv;
    @Bind(R.id.act_exhibit_vp)
    BGABanner actExhibitVp;
    @Bind(R.id.act_exhibit_title_tv)
    TextView actExhibitTitleTv;
    @Bind(R.id.act_exhibit_address_tv)
    TextView actExhibitAddressTv;
    @Bind(R.id.act_exhibit_language_iv)
    ImageView actExhibitLanguageIv;
    @Bind(R.id.act_exhibit_play_iv)
    ImageView actExhibitPlayIv;
    @Bind(R.id.act_exhibit_webView)
    WebView actExhibitWebView;
    @Bind(R.id.detail_dzsv)
    ScrollView detailDzsv;
    @Bind(R.id.commontitlebar_rl)
    RelativeLayout commontitlebarRl;
    @Bind(R.id.current_time_tv)
    TextView currentTimeTv;
    @Bind(R.id.all_time_tv)
    TextView allTimeTv;
    @Bind(R.id.skbProgress)
    SeekBar skbProgress;
    @Bind(R.id.act_exhibit_pre_iv)
    ImageView actExhibitPreIv;
    @Bind(R.id.act_exhibit_next_iv)
    ImageView actExhibitNextIv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.act_exhibit_detail_bottom_ll)
    LinearLayout actExhibitDetailBottomLl;
    @Bind(R.id.ll_guide_play)
    LinearLayout ll_guide_play;
    @Bind(R.id.ll_guide_download)
    LinearLayout ll_guide_download;
    @Bind(R.id.tv_guide_charge)
    TextView tv_guide_charge;
    /**
     * True while audio is playing. playGuideVideo toggles it; share, the seek bar reaching its end
     * and the login dialog set it to false.
     */
    private boolean isPlay = false;
    private ExhibitDetailBean mBean;
    /**
     * Starts as the "exhibitId" intent extra, then initMedia overwrites it with the id from each
     * reply. Resume and the language switch therefore reload the exhibit currently shown, not the
     * one first opened.
     */
    private String mExhibitId;
    /**
     * Both previousId and nextId are empty when there is no neighbour. initMedia picks the
     * disabled icon and onClick shows a toast on the same TextUtils.isEmpty test.
     */
    private String nextId;
    private String previousId;
    private List<ExhibitDetailBean.ResultBean.PicListBean> picList;
    /**
     * "1" allows playback in playGuideVideo; "0" hides the bottom bar in initMedia.
     */
    private String voiceState;
    private String voiceUrl;
    /**
     * 0 is free and 1 is paid. For any other value controlBottomState does nothing.
     */
    private int voiceChargeState;
    /**
     * In controlBottomState only 0 opens the buy dialog; any other value counts as bought. In
     * initMedia only 1 shows the bought label.
     */
    private int voiceUserPayState;
    /**
     * True until the first play of the current exhibit. initMedia sets it back so the next tap
     * starts the new exhibit's audio instead of resuming the old one.
     */
    private boolean isFrist = true;
    private SimpleDateFormat sdf;
    private List<ExhibitDetailBean.ResultBean.PicListBean> vpPicList = new ArrayList<>();
    private Player player;
    /**
     * Picture URLs in banner order. The photo viewer receives them through AppInfo.urlList, so a
     * banner position indexes this list directly.
     */
    private ArrayList<String> list;
    private int mImageHeight;
    private String voiceTimeFormat;
    private String loveState;
    private String resourceId;
    private String type;
    /**
     * mIsEnglish and mLanguage change together in onClick; only mLanguage is sent with detail
     * requests.
     */
    private boolean mIsEnglish;
    private String exhibitionName;
    private String exhibitName;
    private File file;
    /**
     * Created once in onCreate and reused. Each confirmed download overwrites its extras before
     * startService.
     */
    private Intent intentService;
    /**
     * A downloaded guide is looked for at ALBUM_PATH + exhibitionName as the folder and
     * exhibitName + ".mp3" as the file. playGuideVideo checks it before streaming voiceUrl.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/ArtExhibitionVoice/";
    private String voiceId;
    private String exhibitionId;
    private String mLanguage = "zh";
    private String voiceCost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibit_detail);
        ButterKnife.bind(this);

        // The overlay stays visible until the first reply. Both response callbacks hide it.
        flProgressbar.setVisibility(View.VISIBLE);

        mExhibitId = getIntent().getStringExtra("exhibitId");
        // The Player is built with the seek bar before the listener is set, because the listener
        // reads player.mediaPlayer.
        player = new Player(skbProgress);
        sdf = new SimpleDateFormat("mm:ss");
        // With GMT a duration of 0 ms formats as 00:00. In a zone with a half-hour offset it would
        // show 30:00. Durations of an hour or more wrap: 3,661,000 ms formats as 01:01.
        sdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));

        intentService = new Intent(this, MyService.class);

        skbProgress.setOnSeekBarChangeListener(new SeekBarChangeEvent());
    }

    @Override
    protected void onResume() {
        // Because mExhibitId follows the last reply, coming back from login or another screen
        // reloads the exhibit last shown, using the current mLanguage.
        super.onResume();
        //获取展览数据
        getExhibitDetailData(mExhibitId);
    }

    /**
     * Applies a successful EXHIBIT_DETAIL response to every view and field. It runs again for each
     * previous/next or language change, so everything tied to the old exhibit is reset here.
     */
    private void initMedia() {
        // mBean has already passed the code "0" check in onGetResponseSuccesso, so getResult is
        // read without a further check.
        exhibitionId = mBean.getResult().getExhibitionId();
        voiceCost = mBean.getResult().getVoiceCost();
        voiceChargeState = mBean.getResult().getVoiceChargeState();
        voiceState = mBean.getResult().getVoiceState();
        voiceUserPayState = mBean.getResult().getVoiceUserPayState();
        // Only 1 shows the bought label on grey. 0 and any other value show the paid guide label
        // on orange.
        if (voiceUserPayState == 1) {
            tv_guide_charge.setText("已购买");
            tv_guide_charge.setTextColor(Color.parseColor("#ffffff"));
            tv_guide_charge.setBackgroundColor(Color.parseColor("#8F8F8F"));
        } else {
            tv_guide_charge.setText("付费导览");
            tv_guide_charge.setTextColor(Color.parseColor("#ffffff"));
            tv_guide_charge.setBackgroundColor(Color.parseColor("#EB6100"));
        }
        // hasEnglish arrives as a string. Boolean.parseBoolean is true only for "true" in any
        // case, so null or "1" hides the language switch.
        if (Boolean.parseBoolean(mBean.getResult().getHasEnglish())) {
            actExhibitLanguageIv.setVisibility(View.VISIBLE);
        } else {
            actExhibitLanguageIv.setVisibility(View.GONE);
        }
        setBannerChargeState(voiceChargeState);

        exhibitionName = mBean.getResult().getExhibitionName();
        exhibitName = mBean.getResult().getExhibitName();
        commontitleTv.setText(exhibitName);

        loveState = mBean.getResult().getLoveState();
        // "0" shows the not-collected icon; any other value, null included, shows the collected
        // one.
        commontitleLikeIv.setImageResource("0".equals(loveState) ? R.mipmap.shoucang_new : R.mipmap.shoucang_dainji);


        actExhibitWebView.loadDataWithBaseURL(null, mBean.getResult().getExhibitContent(), "text/html", "utf-8", null);

        mExhibitId = mBean.getResult().getExhibitId();
        previousId = mBean.getResult().getPreviousId();
        nextId = mBean.getResult().getNextId();
        String exhibitIndex = mBean.getResult().getExhibitIndex();
        String exhibitTotal = mBean.getResult().getExhibitTotal();

        voiceState = mBean.getResult().getVoiceState();
        voiceId = mBean.getResult().getVoiceId();
        voiceUrl = mBean.getResult().getVoiceUrl();
        String voiceTime = mBean.getResult().getVoiceTime();
        voiceTimeFormat = mBean.getResult().getVoiceTimeFormat();
        resourceId = mBean.getResult().getResourceId();
        type = mBean.getResult().getType();
        picList = mBean.getResult().getPicList();


        vpPicList.clear();
        vpPicList.addAll(picList);
        allTimeTv.setText(voiceTimeFormat);

        // Only "0" hides the play/download bar; any other value, null included, shows it.
        actExhibitDetailBottomLl.setVisibility("0".equals(voiceState) ? View.GONE : View.VISIBLE);

        // player.prepare and the seek bar resets run on a worker thread. They can finish after the
        // UI resets below have already run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                player.prepare();
                skbProgress.setSecondaryProgress(0);
                skbProgress.setProgress(0);
            }
        }).start();

        // These resets clear the time text, the first-play flag and the play icon, so nothing from
        // the previous exhibit's playback carries over.
        currentTimeTv.setText("00:00");
        isFrist = true;
        actExhibitPlayIv.setImageResource(R.mipmap.guide_btn_play);
        if (TextUtils.isEmpty(previousId)) {
            actExhibitPreIv.setImageResource(R.mipmap.guide_btn_dis_previous);
        } else {
            actExhibitPreIv.setImageResource(R.mipmap.guide_btn_previous);
        }

        if (TextUtils.isEmpty(nextId)) {
            actExhibitNextIv.setImageResource(R.mipmap.guide_btn_dis_next);
        } else {
            actExhibitNextIv.setImageResource(R.mipmap.guide_btn_next);
        }
        // The banner is rebuilt last, after picList holds the current exhibit's pictures.
        setAdater();
    }

    /**
     * 判断付费状态是否显示
     *
     * @param voiceChargeState
     */
    private void setBannerChargeState(int voiceChargeState) {
        // Only 1 shows the paid label. 0 and every other value hide it.
        if (voiceChargeState == 1) {
            tv_guide_charge.setVisibility(View.VISIBLE);
        } else {
            tv_guide_charge.setVisibility(View.GONE);
        }

    }

    private void setAdater() {
        // A new list is built each time, so the photo viewer always gets the current exhibit's
        // URLs in the same order as picList.
        list = new ArrayList<>();
        for (ExhibitDetailBean.ResultBean.PicListBean picListBean : picList) {
            list.add(picListBean.getPicUrl());
        }
        actExhibitVp.setAdapter(new BGABanner.Adapter<ImageView, ExhibitDetailBean.ResultBean.PicListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, final ExhibitDetailBean.ResultBean.PicListBean model, final int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ExhibitDetailActivity.this)
                        .load(model.getPicUrl())
                        .error(R.mipmap.bannar_bg)
                        .placeholder(R.mipmap.bannar_bg)
                        .crossFade()
                        .fitCenter()
                        .dontAnimate()
                        .into(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // list is read when the picture is tapped, not when it is bound, so the
                        // viewer gets the latest exhibit's URLs. position indexes that list; for
                        // example, tapping the third picture opens at 2.
                        AppInfo.urlList = list;
                        Intent intent = new Intent(ExhibitDetailActivity.this, ActivityPhotoView.class);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            }
        });
        // Auto-play is off, so pictures change only by swiping. picList supplies the models and no
        // tip texts are given.
        actExhibitVp.setAutoPlayAble(false);
        actExhibitVp.setData(picList, null);
    }

    private void getExhibitDetailData(String exhibitId) {
        // The request map is built from the id and mLanguage. The language click sets mLanguage
        // before calling this method, so the new language is sent.
        Map<String, Object> map = RequestMapUtils.getExhibitDetailData(exhibitId, mLanguage);
        // Request code EXHIBIT_DETAIL is how onGetResponseSuccesso routes this response. NO_CACHE
        // ensures a language switch or purchase is never answered from stale data.
        OkLoader.getData(this, "https://api.gallery-guide.example/api/getExhibitDetail", map, Constans.EXHIBIT_DETAIL, this, ExhibitDetailBean.class,
                CacheMode.NO_CACHE);
    }

    /**
     * One callback serves several request codes: EXHIBIT_DETAIL is the detail, COLLECT/UN_COLLECT
     * are collect/uncollect, and SHARE_DATA is share data. A code of "0" means success. The
     * progress overlay is hidden after any of them, even when the code is not "0".
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.EXHIBIT_DETAIL) {
            // A reply of another type for this code is ignored, but the overlay below is still
            // hidden.
            if (response instanceof ExhibitDetailBean) {
                mBean = (ExhibitDetailBean) response;
                if ("0".equals(mBean.getCode())) {
                    initMedia();
                } else {
                    ToastUtils.show(this, "暂无数据", 1000);
                }
            }
        }
        // Collect results are also handled by the callbacks in getCollect and getUnCollect. Both
        // paths set the same icon and loveState.
        if (Constans.COLLECT == requestCode) {
            if ("0".equals(response.getCode())) {
                ToastUtils.showToast(this, "收藏成功");
                commontitleLikeIv.setImageResource(R.mipmap.shoucang_dainji);
                loveState = "1";
            }
        }

        if (Constans.UN_COLLECT == requestCode) {
            if ("0".equals(response.getCode())) {
                ToastUtils.showToast(this, "取消收藏");
                commontitleLikeIv.setImageResource(R.mipmap.shoucang_new);
                loveState = "0";
            }
        }

        if (Constans.SHARE_DATA == requestCode) {
            if (response instanceof ShareData) {
                ShareData shareData = (ShareData) response;
                if ("0".equals(shareData.getCode())) {
                    String shareUrl = shareData.getResult().getShareUrl();
                    String picUrl = shareData.getResult().getPicUrl();
                    String title = shareData.getResult().getTitle();
                    String intro = shareData.getResult().getIntro();
                    // resourceId and type come from the last detail reply.
                    showShare(title, intro, shareUrl, picUrl, resourceId, type);
                } else {
                    ToastUtils.show(this, "分享失败", 1000);
                }
            }
        }
        flProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // The same toast is shown for any request code. Hiding the overlay here keeps a failed
        // load from leaving it on screen.
        ToastUtils.show(this, "网络错误", 1000);
        flProgressbar.setVisibility(View.GONE);
    }

    @OnClick({R.id.commontitle_back_iv, R.id.commontitle_share_iv, R.id.act_exhibit_pre_iv,
            R.id.act_exhibit_next_iv, R.id.commontitle_like_iv, R.id.act_exhibit_language_iv,
            R.id.ll_guide_download, R.id.ll_guide_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commontitle_back_iv:
                // Pause, then stop, so the audio ends before the screen closes.
                if (player != null) {
                    player.pause();
                    player.stop();
                    finish();
                }
                break;
            case R.id.commontitle_share_iv:
                AsStatUtil.onEvent(this, "works_detail_share");
                // Sharing sends the share request and pauses playback. isPlay and the icon are set
                // so the next play tap resumes.
                getShareData();
                player.pause();
                isPlay = false;
                actExhibitPlayIv.setImageResource(R.mipmap.guide_btn_play);
                break;
            case R.id.commontitle_like_iv:
                AsStatUtil.onEvent(this, "works_detail_collect");
                // This needs resourceId and type as numeric strings, which initMedia sets. Before
                // the first detail response they are null, and the login target is not set.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    setLoginResource();
                    LoginDialogUtils.getLoginDialog(this);
                }else{
                    if ("0".equals(loveState)) {
                        getCollect();
                    } else {
                        getUnCollect();
                    }
                }
                break;
            case R.id.act_exhibit_language_iv:
                // mIsEnglish starts false. The first tap sets mLanguage to "en" and shows the
                // icon_langzh icon; the next tap switches back to "zh" with icon_langen.
                if (mIsEnglish) {
                    Glide.with(this).load(R.mipmap.icon_langen).into(actExhibitLanguageIv);
                    mIsEnglish = false;
                    mLanguage = "zh";
                } else {
                    Glide.with(this).load(R.mipmap.icon_langzh).into(actExhibitLanguageIv);
                    mLanguage = "en";
                    mIsEnglish = true;
                }
                // Requests the same exhibit in the new language. initMedia then resets playback
                // for the reply.
                getExhibitDetailData(mExhibitId);
                break;
            case R.id.ll_guide_download:
                AsStatUtil.onEvent(this, "works_detail_download");
                controlBottomState(R.id.ll_guide_download);
                break;
            case R.id.act_exhibit_pre_iv:
                // This matches the disabled-icon test in initMedia, so a greyed button only shows
                // a toast.
                if (TextUtils.isEmpty(previousId)) {
                    ToastUtils.show(this, "目前已经是第一条数据了", 1000);
                } else {
                    getExhibitDetailData(previousId);
                }
                break;
            case R.id.ll_guide_play:
                AsStatUtil.onEvent(this, "works_detail_play");
                controlBottomState(R.id.ll_guide_play);
                break;
            case R.id.act_exhibit_next_iv:
                if (TextUtils.isEmpty(nextId)) {
                    ToastUtils.show(this, "没有更多了...", 1000);
                } else {
                    getExhibitDetailData(nextId);
                }
        }

    }

    /**
     * 根据收费状态控制底部ui
     *
     * @param id 点击的按钮id
     */
    private void controlBottomState(int id) {
        // For free audio, download needs login but play does not. Either way the action goes to
        // playFinalState.
        if (voiceChargeState == 0) {//免费语音状态
            if (id == R.id.ll_guide_download) {//下载
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    setLoginResource();
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    playFinalState(id);
                }
            } else if (id == R.id.ll_guide_play) {//播放语音导览
                playFinalState(id);
            }
        } else if (voiceChargeState == 1) {//付费语音状态
            // For paid audio, both buttons need login. If the user has not bought the guide, the
            // buy dialog opens whichever button was pressed.
            if (TextUtils.isEmpty(AppInfo.userid)) {
                setLoginResource();
                LoginDialogUtils.getLoginDialog(this);
            } else {
                if (voiceUserPayState == 0) {//未购买
                    showBuyDialog();
                } else {
                    playFinalState(id);
                }
            }
        }
    }

    /**
     * 具体操作需要跟根据点击事件执行
     *
     * @param roomId
     */
    private void playFinalState(int roomId) {
        // roomId is the clicked view id passed on from controlBottomState.
        switch (roomId) {
            case R.id.ll_guide_download:
                Select select = new Select();

                // Ensures one MyGuideBean row exists for this exhibition name. It is created with
                // 0 as the second argument if absent, before the per-exhibit check.
                List<MyGuideBean> listt = select.from(MyGuideBean.class).
                        where("guideName=?", exhibitionName).execute();
                if (listt.size() == 0) {
                    MyGuideBean myGuideBean = new MyGuideBean(exhibitionName, 0);
                    myGuideBean.save();
                }
                //按展品名判断是否已下载
                List<MyGuideEveryBean> everyBean = select.from(MyGuideEveryBean.class).
                        where("everyname=?", exhibitName).execute();
                if (everyBean != null) {
                    if (everyBean.size() == 0) {
                        DialogUtil.showDialog(this, "确认下载？", true, "确认", "取消", new DialogUtil.DialogListenser() {
                            @Override
                            public void setPositive() {
                                ExhibitDetailBean.ResultBean result = mBean.getResult();
                                ArrayList<ExhibitionDownLoadData.ResultBean.ListBean> lists = new ArrayList<>();

                                ExhibitionDownLoadData.ResultBean.ListBean listBean = new ExhibitionDownLoadData.ResultBean.ListBean();
                                listBean.setExhibitName(result.getExhibitName());
                                listBean.setExhibitId(result.getExhibitId());
                                listBean.setVoiceUrl(result.getVoiceUrl());
                                lists.add(listBean);
                                // The service receives a one-item list with the exhibit's name, id
                                // and voice URL. Integer.parseInt throws if the reply's type is
                                // not numeric.
                                intentService.putExtra("list", lists);
                                intentService.putExtra("exhibitionName", result.getExhibitionName());
                                intentService.putExtra("type", Integer.parseInt(result.getType()));
                                //隐形开启
                                startService(intentService);
                            }

                            @Override
                            public void setNegtive() {

                            }
                        });
                    } else {
                        // The only choice is OK, and both callbacks do nothing.
                        DialogUtil.showDialog(this, "您已经下载过了！", true, "确定", null, new DialogUtil.DialogListenser() {
                            @Override
                            public void setPositive() {

                            }

                            @Override
                            public void setNegtive() {

                            }
                        });
                    }
                }
                break;
            case R.id.ll_guide_play:
                playGuideVideo();
                break;
        }
    }

    /**
     * 语音播放逻辑
     */
    private void playGuideVideo() {
        // Only "1" plays; any other state shows a toast.
        if ("1".equals(voiceState)) {
            if (isFrist) {
                // On the first play the listen is reported, then a local copy is played if one
                // exists, otherwise voiceUrl is streamed on a worker thread. isPlay becomes true
                // right away, before streaming has started.
                postListenCallBack();
                file = new File(ALBUM_PATH + exhibitionName, exhibitName + ".mp3");
                if (file.exists()) {
                    player.playUrl(file.getAbsolutePath());
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            player.playUrl(voiceUrl);
                        }
                    }).start();
                }
                isPlay = true;
                isFrist = false;
                actExhibitPlayIv.setImageResource(R.mipmap.guide_btn_pause);
            } else {
                // After the first play each tap toggles between pause and play on the same Player.
                if (isPlay) {
                    player.pause();
                    isPlay = false;
                    actExhibitPlayIv.setImageResource(R.mipmap.guide_btn_play);
                } else {
                    player.play();
                    isPlay = true;
                    actExhibitPlayIv.setImageResource(R.mipmap.guide_btn_pause);
                }
            }
        } else {
            ToastUtils.showToast(this, "暂无语音");
        }
    }

    /**
     * 推送语音播放信息
     */
    private void postListenCallBack() {
        // voiceId, mExhibitId and exhibitionId are parsed as ints, so null or non-numeric values
        // throw here. The request is tagged with this activity and its reply is ignored.
        OkGo.post("https://api.gallery-guide.example/api/listenCallback")
                .tag(this)
                .params("voiceId", Integer.parseInt(voiceId), new boolean[0])
                .params("exhibitId", Integer.parseInt(mExhibitId), new boolean[0])
                .params("exhibitionId", Integer.parseInt(exhibitionId), new boolean[0])
                .params("userId", AppInfo.userid, new boolean[0])
                .params("ticket", AppInfo.ticket, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }
                });
    }

    /**
     * 付费确认
     */
    private void showBuyDialog() {
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_guide_confirm, null);
        dialog.setContentView(view);
        // The dialog cannot be cancelled, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
        Button leftBtn = (Button) view.findViewById(R.id.leftBtn);
        Button rightBtn = (Button) view.findViewById(R.id.rightBtn);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(ExhibitDetailActivity.this, "works_detail_toast_cancel");
                dialog.dismiss();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(ExhibitDetailActivity.this, "works_detail_toast_buy");
                Intent intent = new Intent(ExhibitDetailActivity.this, SubmitOrderActivity.class);
                intent.putExtra("entrance", "exhibit");
                // resourceId and type must be numeric strings, and voiceCost must parse as a
                // double; "12.5" gives 12.5. The detail screen finishes once the order screen
                // starts.
                intent.putExtra("guideResourceId", Integer.parseInt(resourceId));
                intent.putExtra("guideType", Integer.parseInt(type));
                intent.putExtra("orderType", "7");
                intent.putExtra("payMode", "1");
                intent.putExtra("allPrice", Double.parseDouble(voiceCost));
                intent.putExtra("number", 1);
                intent.putExtra("commodityName", exhibitionName);
                intent.putExtra("type1", "语音导览");
                startActivity(intent);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });
    }

    private void setLoginResource() {
        // Both values exist only after a detail reply. They are parsed as ints and stored in
        // AppInfo.
        if (resourceId != null && type != null) {
            AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
        }
    }

    private void getShareData() {
        ASCommonRequestUtils.getInstance().doShare(this, resourceId, type);
    }

    private void getUnCollect() {
        ASCommonRequestUtils.getInstance().doCollect("https://api.gallery-guide.example/api/unCollect", resourceId, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                // The icon and loveState change only on success. On error both stay as they were,
                // so the next tap retries the same action.
                ToastUtils.showToast(ExhibitDetailActivity.this, "取消收藏");
                commontitleLikeIv.setImageResource(R.mipmap.shoucang_new);
                loveState = "0";
            }

            @Override
            public void onError() {

            }
        });
    }


    private void getCollect() {
        ASCommonRequestUtils.getInstance().doCollect("https://api.gallery-guide.example/api/collect", resourceId, type, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                // On success the collected icon is shown and loveState is set to "1". The next
                // like tap then takes the uncollect path.
                ToastUtils.showToast(ExhibitDetailActivity.this, "收藏成功");
                commontitleLikeIv.setImageResource(R.mipmap.shoucang_dainji);
                loveState = "1";
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only when audio is playing is the player stopped and the screen finished here.
            // super.onKeyDown then runs in every case.
            if (keyCode == KeyEvent.KEYCODE_BACK && player != null) {
                if (isPlay) {
                    player.pause();
                    player.stop();
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The positive button pauses playback and opens LoginActivity; the negative button does
     * nothing.
     */
    public void getLoginDialog(final Context context){
        new AlertDialog(context).builder()
                .setTitle("提示")
                .setMsg("请登录后再操作!")
                .setPositiveButton("立即登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        player.pause();
                        isPlay = false;
                        actExhibitPlayIv.setImageResource(R.mipmap.guide_btn_play);
                        Intent intent = new Intent(context,LoginActivity.class);
                        context.startActivity(intent);
                    }
                }).setNegativeButton("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * Holds the target position in milliseconds. It is recomputed on every change and applied
         * only when the touch ends.
         */
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is multiplied first in int: 50 of max 100 with a 200,000 ms duration gives
            // 10,000,000 / 100 = 100,000 ms. The product passes the int range once progress times
            // duration exceeds 2,147,483,647.
            this.progress = progress * player.mediaPlayer.getDuration() / seekBar.getMax();
            if (player.mediaPlayer.getCurrentPosition() > 0) {
                currentTimeTv.setText(sdf.format(Integer.valueOf(player.mediaPlayer.getCurrentPosition())));
            } else {
                currentTimeTv.setText("00:00");
            }
            // This text replaces the one set just above. It uses the ratio, so 50 of 100 on a
            // 200,000 ms track shows 01:40.
            String time = sdf.format((progress * 1.0f / seekBar.getMax()) * player.mediaPlayer.getDuration());
            currentTimeTv.setText(time);
            // At 99 or more the bar goes back to 0 and the audio is rewound and paused.
            // setProgress(0) calls this method again with 0, which shows 00:00.
            if (progress >= 99) {
                seekBar.setProgress(0);
                player.mediaPlayer.seekTo(0);
                player.pause();
                isPlay = false;
                actExhibitPlayIv.setImageResource(R.mipmap.guide_btn_play);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The computed milliseconds are applied only when the finger lifts, not while
            // dragging.
            player.mediaPlayer.seekTo(this.progress);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped whenever the activity is destroyed, not only when the back button
        // finishes it.
        player.stop();//activity被销毁（finish）时销毁
    }
}
