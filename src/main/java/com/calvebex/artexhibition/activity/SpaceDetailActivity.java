/*
 * Shows the detail screen for one space, identified by the id and type extras of the starting
 * intent. onCreate builds three tab pages (exhibitions, exhibits, comment wall) in a pager linked
 * to a TabLayout, asks OkLoader for the space detail, and measures the title bar and icon so
 * scrolling can fade the title bar in. The detail reply arrives in onGetResponseSuccesso, which
 * fills the header and stores the subscribe state and the ids that the share, comment and
 * subscribe clicks later send; until it arrives those ids are null. Share replies return through
 * the same callback, and any reply or error hides the progress overlay.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitionDetailComment;
import com.calvebex.artexhibition.bean.ShareData;
import com.calvebex.artexhibition.bean.SpaceDetailBean;
import com.calvebex.artexhibition.bean.SpaceDetailExhibitListBean;
import com.calvebex.artexhibition.bean.SpaceDetailExhibitionListBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.page.SpaceCommentsPage;
import com.calvebex.artexhibition.page.SpaceExhibitPage;
import com.calvebex.artexhibition.page.SpaceExhibitionPage;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.DropZoomScrollLessView;
import com.calvebex.artexhibition.view.MyViewPager;

import java.util.ArrayList;
import java.util.Map;

public class SpaceDetailActivity extends BaseActivity implements DropZoomScrollLessView.ScrollViewListener, OkCallback {


    @Bind(R.id.detail_titlebar_tv)
    TextView detailTitlebarTv;
    @Bind(R.id.detail_icon_civ)
    CircleImageView detailIconCiv;
    @Bind(R.id.detail_cn_name_tv)
    TextView detailCnNameTv;
    @Bind(R.id.detail_en_name_tv)
    TextView detailEnNameTv;
    @Bind(R.id.detail_star_tv)
    TextView detailStarTv;
    @Bind(R.id.detail_jgxx_ll)
    LinearLayout detailJgxxLl;
    @Bind(R.id.detail_hdzq_ll)
    LinearLayout detailHdzqLl;
    @Bind(R.id.detail_zxsd_ll)
    LinearLayout detailZxsdLl;
    @Bind(R.id.detail_mtbd_ll)
    LinearLayout detailMtbdLl;
    @Bind(R.id.detail_content_tv)
    TextView detailContentTv;
    @Bind(R.id.detail_subscription_iv)
    ImageView detailSubscriptionIv;
    @Bind(R.id.detail_tl)
    TabLayout detailTl;
    @Bind(R.id.detail_vp)
    MyViewPager detailVp;
    @Bind(R.id.detail_dzsv)
    DropZoomScrollLessView detailDzsv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.detail_back_iv)
    ImageView detailBackIv;
    @Bind(R.id.detail_share_iv)
    ImageView detailShareIv;
    @Bind(R.id.detail_comment_ll)
    LinearLayout detailCommentLl;
    /**
     * Page number and page size sent with the list requests built below.
     */
    private int page = 1;
    private int rows = 10;
    private String mId;
    /**
     * Pages in tab order: index i here must match title[i] and pager position i.
     */
    private ArrayList<BaseExAndSpPage> mShowPages = new ArrayList<>();
    private SpaceCommentsPage mSpaceCommentsPage;
    /**
     * Each page's constructor receives this while it is still false. A boolean is passed by value,
     * so the later assignment of true in onCreate does not reach those pages.
     */
    private boolean mIsLoad = false;

    private String[] title = new String[]{"展览", "展品", "留言墙"};
    private String mType;
    /**
     * Pixel heights read after the first layout: the title bar's full height and one eighth of the
     * icon's height. Their sum is the scroll distance over which the title bar fades in, and both
     * stay 0 until measured.
     */
    private int mTvHeight;
    private int mCivHeight;
    private SpaceDetailBean mSpaceBean;
    private String mPicUrl;
    private String mInfoResourceName;
    private int subscribeCount;//关注数量
    /**
     * Set from the detail reply. onClick treats "0" as not subscribed and any other value, null
     * included, as subscribed.
     */
    private String subscribeState;//关注状态
    /**
     * infoResourceId goes with subscribe and unsubscribe; resourceId and type go with share and
     * comment and are stored for after login. All three come from a successful detail reply and
     * are null before it.
     */
    private String infoResourceId;
    private String resourceId;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_detail);

        ButterKnife.bind(this);

        // The progress bar stays visible until onGetResponseSuccesso or onGetResponseErroro runs.
        flProgressbar.setVisibility(View.VISIBLE);
        //获取ID
        mId=getIntent().getStringExtra("id");
        // Either extra may be absent and leave null. mId is passed to each page and to the detail
        // request.
        mType=getIntent().getStringExtra("type");
        mShowPages.add(new SpaceExhibitionPage(this,mIsLoad, mId,mType));
        mShowPages.add(new SpaceExhibitPage(this,mIsLoad, mId,mType));
        mSpaceCommentsPage = new SpaceCommentsPage(this,mIsLoad,mId,mType);
        mShowPages.add(mSpaceCommentsPage);

        // The request is asynchronous, so the adapter below is set before any reply arrives and
        // the header fills in later.
        getSpaceDetailData();
        detailVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mShowPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The page's single root view is added and also returned as the key, which lets
                // isViewFromObject compare by identity. destroyItem only detaches that view, so
                // instantiateItem can add it again later.
                View rootView = mShowPages.get(position).getRootView();
                container.addView(rootView);
                return mShowPages.get(position).getRootView();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mShowPages.get(position).getRootView());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are indexed by position, so title needs one entry per page: three entries
                // for three pages.
                return title[position];
            }
        });
        // This runs after setAdapter so the tabs take their labels from getPageTitle.
        detailTl.setupWithViewPager(detailVp);
        mIsLoad = true;
        // onPageSelected does not fire for the page shown first, so the exhibitions page is asked
        // to load here. The other pages get initData when they are selected, and again on every
        // later selection.
        mShowPages.get(0).initData();
        detailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mShowPages.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The layout listeners set the scroll listener again once heights are known. The call
        // below sets it at once, so scrolling before the first layout uses heights of 0.
        initHeight();
        detailDzsv.setScrollViewListener(this);
    }

    private void initHeight() {
        /*-----动态获取高度-----*/
        final ViewTreeObserver vto = detailTitlebarTv.getViewTreeObserver();
        // The listener removes itself on its first call, so the height is read once, after a
        // layout pass has sized the view. getHeight read directly in onCreate would return 0.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detailTitlebarTv.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                mTvHeight = detailTitlebarTv.getHeight();
                detailDzsv.setScrollViewListener(SpaceDetailActivity.this);
            }
        });
        // The observer returned here is not kept. The next listener is added to vto, the title
        // bar's observer, and reads the icon height when that layout pass runs.
        detailIconCiv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detailIconCiv.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                // Only an eighth of the icon height counts toward the fade distance; for example,
                // a 240 px icon adds 30 px.
                mCivHeight = detailIconCiv.getHeight()/8;
                detailDzsv.setScrollViewListener(SpaceDetailActivity.this);
            }
        });
    }

    /**
     * 获取空间详情数据
     */
    private void getSpaceDetailData() {
        String url = "https://api.museum.example/api/getInfoResourceDetail";
        Map<String, Object> map = RequestMapUtils.getSpaceDetailData(mId);
        // SPACE_DETAIL is the request code that onGetResponseSuccesso checks to recognize this
        // reply.
        OkLoader.getData(this, url, map, Constans.SPACE_DETAIL, this, SpaceDetailBean.class);
    }

    /**
     * 获取空间展览数据
     */
    private void getSpaceExhibitionData() {
        String url = "https://api.museum.example/api/getInfoResourceExhibitionList";
        Map<String, Object> map = RequestMapUtils.getSpaceExhibitionData(page, rows, mId);
        OkLoader.getData(this, url, map, Constans.SPACE_DETAIL_EXHIBITION, this, SpaceDetailExhibitionListBean.class);
    }

    /**
     * 获取空间展品数据
     */
    private void getSpaceExhibitData() {
        String url = "https://api.museum.example/api/getInfoResourceExhibitList";
        Map<String, Object> map = RequestMapUtils.getSpaceExhibitData(page, rows, mId);
        OkLoader.getData(this, url, map, Constans.SPACE_DETAIL_EXHIBIT, this, SpaceDetailExhibitListBean.class);
    }

    /**
     * 获取空间留言墙数据
     */
    private void getSpaceComment() {
        String url = "https://api.museum.example/api/getCommentList";
        Map<String, Object> map = RequestMapUtils.getSpaceCommentsData(mType, mId, page, rows);
        OkLoader.getData(this, url, map, Constans.SPACE_DETAIL_COMMENT, this, ExhibitionDetailComment.class);
    }

    @OnClick({R.id.detail_zxsd_ll, R.id.detail_hdzq_ll, R.id.detail_mtbd_ll, R.id.detail_jgxx_ll, R.id.detail_subscription_iv, R.id.detail_back_iv,R.id.detail_share_iv,R.id.detail_comment_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.detail_back_iv:
                finish();
                break;
            case R.id.detail_share_iv://分享
                String userid = AppInfo.userid;
                // Sharing needs a logged-in user; without one only the login dialog opens. With
                // one, the doShare reply returns through onGetResponseSuccesso under SHARE_DATA.
                if (TextUtils.isEmpty(userid)) {
                    //去登入
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    getShareData();
                }
                break;
            case R.id.detail_comment_ll: //评论
                String userid1 = AppInfo.userid;
                if (TextUtils.isEmpty(userid1)) {
                    //去登入
                    if (resourceId != null && type != null) {
                        // The ids are stored in AppInfo before the login dialog, but only once the
                        // detail reply has set them. Integer.parseInt throws NumberFormatException
                        // if either is not a decimal integer.
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                    }
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    //写评论
                    Intent intent = new Intent(this, AddCommentActivity.class);
                    // These extras are the reply's type and resourceId strings, or null if the
                    // detail has not loaded.
                    intent.putExtra("type", type);
                    intent.putExtra("resourceId", resourceId);
                    startActivity(intent);
                }
                break;
            case R.id.detail_jgxx_ll:  //机构信息
                Intent intent = new Intent(this, OrganizationInfoActivity.class);
                intent.putExtra("infoResourceId", mId);
                intent.putExtra("picUrl", mPicUrl);
                intent.putExtra("resourceName", mInfoResourceName);
                // The count is sent as a string, and it is 0 before the detail loads.
                intent.putExtra("subscribeCount", subscribeCount + "");
                startActivity(intent);

                break;
            case R.id.detail_hdzq_ll:
                // The three entries here only show a 1000 ms toast.
                ToastUtils.show(this,"敬请期待",1000);
                break;
            case R.id.detail_zxsd_ll:
                ToastUtils.show(this,"敬请期待",1000);
                break;
            case R.id.detail_mtbd_ll:  //媒体报道
                ToastUtils.show(this,"敬请期待",1000);
                break;
            case R.id.detail_subscription_iv:
                //添加/取消  关注
                String userid2 = AppInfo.userid;
                // Here the ids are stored whether or not a user is logged in, using the same
                // parseInt conversion as above.
                if (resourceId != null && type != null) {
                    AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                }
                if (TextUtils.isEmpty(userid2)) {
                    //去登入
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // "0" means not subscribed, so the click subscribes. Any other state,
                    // including null before the detail loads, sends an unsubscribe.
                    if ("0".equals(subscribeState)) {
                        getSubscribe();
                    } else {
                        getUnSubscribe();
                    }
                }
                break;
        }
    }

    private void getShareData() {
        ASCommonRequestUtils.getInstance().doShare(this, resourceId, type);
    }

    /**
     * 取消关注
     */
    private void getUnSubscribe() {
        ASCommonRequestUtils.getInstance().doSubscribe("https://api.museum.example/api/unSubscribe", infoResourceId, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                // On success the count, icon and state change together: one fewer subscriber,
                // museum_on_green and state "0", the same pairing used when the detail loads.
                // onError leaves all three unchanged.
                subscribeCount = subscribeCount - 1;
                detailStarTv.setText(subscribeCount + "");
                detailSubscriptionIv.setImageResource(R.mipmap.museum_on_green);
                subscribeState="0";
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 添加关注
     */
    private void getSubscribe() {
        ASCommonRequestUtils.getInstance().doSubscribe("https://api.museum.example/api/subscribe", infoResourceId, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                // For example, a count of 12 becomes 13 and the state becomes "1", so the next
                // click on the button unsubscribes.
                subscribeCount = subscribeCount + 1;
                detailStarTv.setText(subscribeCount + "");
                detailSubscriptionIv.setImageResource(R.mipmap.museum_off_green);
                subscribeState="1";
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Both the request code and the runtime type are checked before the cast, so a reply that
        // matches only one of them skips this branch.
        if (requestCode == Constans.SPACE_DETAIL && response instanceof SpaceDetailBean) {
            mSpaceBean = (SpaceDetailBean) response;
            // "0" is the success code. Any other code leaves the header unfilled and the ids null,
            // so the clicks that use them behave as they do before loading.
            if (response.getCode().equals("0")) {
                subscribeState=mSpaceBean.getResult().getSubscribeState();
                     // State "0" shows museum_on_green and any other state museum_off_green,
                     // matching what getSubscribe and getUnSubscribe set after a change.
                     detailSubscriptionIv.setImageResource("0".equals(subscribeState)?R.mipmap.museum_on_green:R.mipmap.museum_off_green);
                       infoResourceId = mSpaceBean.getResult().getInfoResourceId();
                       type = mSpaceBean.getResult().getType();
                       resourceId = mSpaceBean.getResult().getResourceId();
                // initView runs after the ids are stored and reads the rest of the same result.
                initView();
            }
        }
        // SHARE_DATA is the code for the share reply requested through
        // ASCommonRequestUtils.doShare.
        if (Constans.SHARE_DATA == requestCode && response instanceof ShareData) {
            ShareData shareData = (ShareData) response;
            String code = shareData.getCode();

            if ("0".equals(code)) {
                String shareUrl = shareData.getResult().getShareUrl();
                String picUrl = shareData.getResult().getPicUrl();
                String title = shareData.getResult().getTitle();
                String intro = shareData.getResult().getIntro();
                // resourceId and type come from the detail reply, so they are null if it has not
                // succeeded.
                showShare(title, intro, shareUrl, picUrl, resourceId, type);
            } else {
                //分享失败
                ToastUtils.show(this, "分享失败", 1000);
            }
        }
        // Reached for every successful reply whatever its code, so the first reply hides the
        // overlay shown in onCreate, even a share reply.
        flProgressbar.setVisibility(View.GONE);
    }

    private void initView() {
        mPicUrl = mSpaceBean.getResult().getPicUrl();
        mInfoResourceName = mSpaceBean.getResult().getInfoResourceName();
        // Glide loads through the application instance rather than this activity, and shows
        // bannar_bg if the load fails.
        Glide.with(Application.getInstance()).load(mPicUrl).error(R.mipmap.bannar_bg).centerCrop().into(detailIconCiv);
        detailCnNameTv.setText(mInfoResourceName);
        detailEnNameTv.setText(mSpaceBean.getResult().getInfoResourceNameEn());
        // The count is kept as an int so subscribe and unsubscribe can add or subtract one.
        // parseInt throws NumberFormatException on a null or non-numeric count.
        subscribeCount = Integer.parseInt(mSpaceBean.getResult().getSubscribeCount());
        detailStarTv.setText(subscribeCount + "");
        detailContentTv.setText(mSpaceBean.getResult().getIntro());
        // The title bar gets the same name but stays transparent until the user scrolls.
        detailTitlebarTv.setText(mSpaceBean.getResult().getInfoResourceName());
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        flProgressbar.setVisibility(View.GONE);
        // SHARE_DATA errors read as share failed, and every other request code, including the
        // detail request, as load failed.
        ToastUtils.show(this, Constans.SHARE_DATA == requestCode ? "分享失败" : "加载失败", 1000);
    }

    /*------------监听-----------*/
    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, right after onCreate, and on every return to this screen,
        // such as back from AddCommentActivity. The comment wall is asked to load each time.
        mSpaceCommentsPage.initData();
    }

    @Override
    public void onScrollChanged(DropZoomScrollLessView scrollView, int x, int y, int oldx, int oldy) {
        // 滑动距离小于0时,我们设置透明的文字,和透明的背景
        if (y <= 0) {
            // At or above the top, text and background both get alpha 0, so their colour channels
            // have no visible effect.
            detailTitlebarTv.setTextColor(Color.argb(0, 227, 29, 26));
            detailTitlebarTv.setBackgroundColor(Color.argb(0, 227, 29, 26));
        }
        // 滑动距离大于0并且小于头图高度时,文字和背景慢慢变化
        else if (y > 0 && y <= mCivHeight+mTvHeight) {
            // Alpha grows linearly with the offset. With mTvHeight 120 and mCivHeight 30 the range
            // is 150, so y = 75 gives scale 0.5 and alpha 127 after the cast. This branch needs y
            // > 0 and y <= the sum, so the sum is positive and the division is never by zero.
            float scale = (float)y / (mCivHeight+mTvHeight);
            float alpha = (255 * scale);
            detailTitlebarTv.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            detailTitlebarTv.setBackgroundColor(Color.argb((int) alpha,94,216,205));
        }
        // 滑动距离大于头图高度时,颜色全部设置为正常
        else {
            // The title bar is fully opaque past the fade range, and also for any positive y while
            // both heights are still 0.
            detailTitlebarTv.setTextColor(Color.argb(255, 255, 255, 255));
            detailTitlebarTv.setBackgroundColor(Color.argb(255,94,216,205));
        }
    }
}
