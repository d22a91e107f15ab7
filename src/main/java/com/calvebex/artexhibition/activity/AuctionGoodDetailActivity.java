/*
 * Shows one auction lot. onCreate reads auctionId, zhuanchangId and auctionGoodId from the Intent,
 * shows a loading overlay and requests the lot detail. When that response arrives, initView fills
 * the image, texts and HTML body, and stores resourceId, type, loveState and the previous and next
 * ids in fields. onClick reads those fields to start the collect, uncollect, share and
 * previous-or-next requests. All responses return through onGetResponseSuccesso, which branches on
 * the request code. A one-time layout listener measures the top image and only then registers the
 * scroll listener that fades the title bar.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.AuctionGoodDetailBean;
import com.calvebex.artexhibition.bean.ShareData;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.DropZoomScrollView;
import com.calvebex.artexhibition.view.MyTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Detail screen for one auction good. Every request sends its result back here with a request
 * code: AUCTION_GOOD_DETAIL for the detail, COLLECT to collect, UN_COLLECT to uncollect and
 * SHARE_DATA for share data. The title bar fades in as the page scrolls past the top image.
 */
public class AuctionGoodDetailActivity extends BaseActivity implements DropZoomScrollView.ScrollViewListener,OkCallback {

    @Bind(R.id.detail_pic_vp)
    ImageView detailPicIv;
    @Bind(R.id.detail_auction_lot_tv)
    TextView detailAuctionLotTv;
    @Bind(R.id.detail_auction_name_tv)
    TextView detailAuctionNameTv;
    @Bind(R.id.detail_wv)
    WebView detailWv;
    @Bind(R.id.detail_dzsv)
    DropZoomScrollView detailDzsv;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.common_progress_bar)
    LinearLayout commonProgressBar;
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
    @Bind(R.id.detail_pre_auction)
    LinearLayout detailPreAuction;
    @Bind(R.id.detail_current_auction)
    TextView detailCurrentAuction;
    @Bind(R.id.detail_all_auction)
    TextView detailAllAuction;
    @Bind(R.id.detail_next_auction)
    LinearLayout detailNextAuction;
    @Bind(R.id.detail_bottom_ll)
    LinearLayout detailBottomLl;
    private String mUrl;
    /**
     * A quarter of the top image's measured height, and the scroll distance over which the title
     * bar goes from transparent to opaque.
     */
    private int mImageHeight;
    private AuctionGoodDetailBean bean;
    private String resourceId;
    private String type;
    /**
     * "0" means not collected and any other value means collected. It is seeded by initView and
     * flipped by the collect and uncollect responses.
     */
    private String loveState;
    private String auctionId;
    private String zhuanchangId;
    private String auctionGoodId;
    /**
     * Set from the last loaded detail. An empty or null value means there is no neighbouring lot
     * in that direction.
     */
    private String previousId;
    private String nextId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_good_detail);
        ButterKnife.bind(this);
        auctionId = getIntent().getStringExtra("auctionId");
        zhuanchangId = getIntent().getStringExtra("zhuanchangId");
        auctionGoodId = getIntent().getStringExtra("auctionGoodId");
        flProgressbar.setVisibility(View.VISIBLE);
        initListeners();
        // The first fetch uses the id from the Intent. Later fetches from the previous and next
        // buttons pass a neighbour's id instead.
        getAuctionGoodData(auctionGoodId);
    }

    /**
     * The parameter shadows the field of the same name. Previous and next requests therefore send
     * the neighbour's id, while auctionId and zhuanchangId stay as read from the Intent.
     */
    private void getAuctionGoodData(String auctionGoodId) {
        Map<String,Object> maps = new HashMap<>();
        maps.put("auctionId",auctionId);
        maps.put("zhuanchangId",zhuanchangId);
        maps.put("auctionGoodId",auctionGoodId);
        maps.put("userId",AppInfo.userid);
        maps.put("ticket",AppInfo.ticket);
        // AUCTION_GOOD_DETAIL must match the check in onGetResponseSuccesso, and the body is parsed
        // as AuctionGoodDetailBean.
        OkLoader.getData(this, "https://api.gallery.example/api/getAuctionGoodDetail",maps,Constans.AUCTION_GOOD_DETAIL,this,AuctionGoodDetailBean.class);
    }

    private void initListeners() {
        ViewTreeObserver vto = detailPicIv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so it runs only once. Later layout
                        // passes do not recompute the height or register the scroll listener
                        // again.
                        detailPicIv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // For example, an image laid out 800 px tall gives a fade distance of 200
                        // px.
                        mImageHeight = detailPicIv.getHeight() / 4;
                        // Registering here ensures onScrollChanged never runs before mImageHeight
                        // has been set.
                        detailDzsv.setScrollViewListener(AuctionGoodDetailActivity.this);
                    }
                });
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The instanceof check guards the cast. A detail response whose code is not "0" leaves the
        // overlay showing and the fields unchanged.
        if(requestCode==Constans.AUCTION_GOOD_DETAIL&&response instanceof AuctionGoodDetailBean){
            bean = (AuctionGoodDetailBean) response;
            if ("0".equals(bean.getCode())){
                initView();
            }
        }
        // These are separate ifs, not else-ifs, but each request code matches only one of them.
        if (Constans.COLLECT==requestCode){
            // A non-"0" code shows no message and keeps both the icon and loveState as they were.
            if ("0".equals(response.getCode())){
                ToastUtils.showToast(AuctionGoodDetailActivity.this,"收藏成功");
                detailLikeIv.setImageResource(R.mipmap.like_on);
                loveState="1";
            }
        }
        if (Constans.UN_COLLECT==requestCode){
            if ("0".equals(response.getCode())){
                ToastUtils.showToast(AuctionGoodDetailActivity.this,"取消收藏");
                detailLikeIv.setImageResource(R.mipmap.like_off);
                loveState="0";
            }
        }
        if (Constans.SHARE_DATA == requestCode) {
            // A SHARE_DATA response of any other type is ignored without a message.
            if (response instanceof ShareData) {
                ShareData shareData = (ShareData) response;
                if ("0".equals(shareData.getCode())) {
                    String shareUrl = shareData.getResult().getShareUrl();
                    String picUrl = shareData.getResult().getPicUrl();
                    String title = shareData.getResult().getTitle();
                    String intro = shareData.getResult().getIntro();
                    // resourceId and type are the values stored by the most recent initView.
                    showShare(title, intro, shareUrl, picUrl, resourceId, type);
                } else {
                    ToastUtils.show(AuctionGoodDetailActivity.this, "分享失败", 1000);
                }
            }
        }
    }

    private void initView() {
        // Hides the overlay that onCreate made visible.
        flProgressbar.setVisibility(View.GONE);
        // get(0) requires at least one picture. The small version is shown here, and the full-size
        // URL is used when the image is tapped.
        Glide.with(this).load(bean.getResult().getPicList().get(0).getPicUrlMin()).error(R.mipmap.bannar_bg).into(detailPicIv);
        /*收藏状态初始化*/
        loveState = bean.getResult().getLoveState();
        // Only "0" shows the off icon; null or any other value shows the on icon.
        detailLikeIv.setImageResource("0".equals(loveState)? R.mipmap.like_off: R.mipmap.like_on);
        //拍卖号
        detailAuctionLotTv.setText(bean.getResult().getLot());
        //拍品名
        detailAuctionNameTv.setText(bean.getResult().getAuctionGoodName());
        resourceId = bean.getResult().getResourceId();
        type = bean.getResult().getType();
        //详情
        detailWv.loadDataWithBaseURL(null,bean.getResult().getContent(),"text/html", "utf-8", null);
        // The parentheses are split across two views, so an index of 3 and a total of 12 give "(3"
        // and "12)".
        detailCurrentAuction.setText("("+bean.getResult().getAuctionGoodIndex());
        detailAllAuction.setText(bean.getResult().getAuctionGoodTotal()+")");
        detailTitlebarTv.setText(bean.getResult().getAuctionGoodName());
        // Kept for the previous and next buttons, which check for emptiness before fetching.
        previousId = bean.getResult().getPreviousId();
        nextId = bean.getResult().getNextId();
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // The same toast is shown for every request code, and the loading overlay is left as it
        // is.
        ToastUtils.show(this,"网络错误",1000);
    }

    @Override
    public void onScrollChanged(DropZoomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, alpha 0 makes both text and background fully transparent, whatever
        // their RGB values.
        if (y <= 0) {
            detailTitlebarTv.setTextColor(Color.argb(0, 227, 29, 26));
            detailTitlebarTv.setBackgroundColor(Color.argb(0, 227, 29, 26));
        } else if (y > 0 && y <= mImageHeight) {
            // For example, with mImageHeight 200 and y 50, scale is 0.25 and alpha is 63.75, which
            // the int cast truncates to 63.
            float scale = (float) y / mImageHeight;
            float alpha = (255 * scale);
            detailTitlebarTv.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            detailTitlebarTv.setBackgroundColor(Color.argb((int) alpha, 94, 216, 205));
        } else {
            // Past the fade distance, both text and background are fully opaque.
            detailTitlebarTv.setTextColor(Color.argb(0XFF, 255, 255, 255));
            detailTitlebarTv.setBackgroundColor(Color.argb(0XFF, 94, 216, 205));
        }
    }

    @OnClick({R.id.detail_pic_vp, R.id.detail_back_iv, R.id.detail_share_iv, R.id.detail_like_iv,R.id.detail_pre_auction,R.id.detail_next_auction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_pic_vp:
                // bean stays null until the first detail response arrives, so a tap before then
                // does nothing.
                if (bean == null) {
                    break;
                }
                ArrayList<String> list = new ArrayList<>();
                // The single full-size URL is handed over through the static AppInfo.urlList, with
                // position 0 passed in the Intent.
                list.add(bean.getResult().getPicList().get(0).getPicUrl());
                AppInfo.urlList = list;
                Intent intent = new Intent(this, ActivityPhotoView.class);
                intent.putExtra("position",0);
                startActivity(intent);
                break;
            case R.id.detail_back_iv:
                finish();
                break;
            case R.id.detail_share_iv:
                getShareData();
                break;
            case R.id.detail_like_iv:
                // With no userid, only the login dialog is shown and no request is sent.
                if (TextUtils.isEmpty(AppInfo.userid)){
                    LoginDialogUtils.getLoginDialog(this);
                }else {
                    // loveState is updated only when the response returns, so the icon and state
                    // change after the server answers, not on the tap.
                    if ("0".equals(loveState)){
                        getCollect();
                    }else {
                        getUnCollect();
                    }
                }
                break;
            case R.id.detail_pre_auction:
                // At an edge, a toast replaces the request, and the current lot stays displayed.
                if (TextUtils.isEmpty(previousId)){
                    ToastUtils.show(this,"目前已经是第一条数据了",1000);
                }else {
                    getAuctionGoodData(previousId);
                }
                break;
            case R.id.detail_next_auction:
                if (TextUtils.isEmpty(nextId)){
                    ToastUtils.show(this,"没有更多数据了...",1000);
                }else {
                    getAuctionGoodData(nextId);
                }
                break;
            default:
                break;
        }
    }

    private void getShareData() {
        // Builds the parameters from the resourceId and type of the last loaded detail, and the
        // response is handled under SHARE_DATA.
        Map<String, Object> map = RequestMapUtils.getShareData(resourceId, type);
        OkLoader.getData(this, "https://api.gallery.example/api/getShareData", map, Constans.SHARE_DATA, this, ShareData.class);
    }
    /**
     * Sends the same parameters as getCollect, but to a different endpoint with code UN_COLLECT.
     */
    private void getUnCollect() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("resourceId", resourceId);
        maps.put("type", type);
        maps.put("userId", AppInfo.userid);
        maps.put("ticket", AppInfo.ticket);
        OkLoader.getData(this, "https://api.gallery.example/api/unCollect", maps, Constans.UN_COLLECT, this, ArtResponse.class);
    }

    /**
     * Its code, COLLECT, is what makes onGetResponseSuccesso set loveState to "1".
     */
    private void getCollect() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("resourceId", resourceId);
        maps.put("type", type);
        maps.put("userId", AppInfo.userid);
        maps.put("ticket", AppInfo.ticket);
        OkLoader.getData(this, "https://api.gallery.example/api/collect", maps, Constans.COLLECT, this, ArtResponse.class);
    }
}
