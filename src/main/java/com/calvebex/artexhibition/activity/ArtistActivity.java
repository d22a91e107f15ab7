/*
 * Shows an artist's detail screen: it reads the author id from the launching Intent, requests the
 * author detail, and on a response with code "0" fills the header (name, avatar, follower count,
 * follow button) and builds three tabbed pages for works, exhibitions and introduction. The follow
 * button sends a collect or uncollect request using the resourceId and type taken from that
 * response, and loveState decides both which request is sent and how the button looks. Pages load
 * their data lazily: the first page right after setup, the others when their tab is selected. The
 * progress overlay is hidden when the detail request finishes, whether it succeeded or failed.
 */
package com.calvebex.artexhibition.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.artistpage.ArtistExhibitionPage;
import com.calvebex.artexhibition.artistpage.ArtistIntroducePage;
import com.calvebex.artexhibition.artistpage.ArtistWorksPage;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.AuthorDetail;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.Map;

public class ArtistActivity extends CommonActivity implements OkCallback {
    @Bind(R.id.new_user_header_add_friends_tv)
    TextView newUserHeaderAddFriendsTv;
    @Bind(R.id.artist_back_iv)
    ImageView artistBackIv;
    @Bind(R.id.artist_share_iv)
    ImageView artistShareIv;
    @Bind(R.id.act_artist_tl)
    TabLayout actArtistTl;
    @Bind(R.id.act_artist_vp)
    ViewPager actArtistVp;
    @Bind(R.id.artist_user_pic_iv)
    CircleImageView artistUserPicIv;
    @Bind(R.id.artist_name_tv)
    TextView artistNameTv;
    @Bind(R.id.artist_follow_count_tv)
    TextView artistFollowCountTv;
    @Bind(R.id.artist_bg_iv)
    ImageView artistBgIv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    private String[] mTitle = {"作品", "展览", "简介"};
    /**
     * Taken from the "authorId" Intent extra and passed both to the detail request and to every
     * page.
     */
    private String authorId;
    private String mUrl;
    /**
     * Kept apart from mShowPages so onResume can forward to it; it is null until a successful
     * detail response builds the pager.
     */
    private ArtistExhibitionPage exhibitionPage;
    //关注和收藏的都用的loveState
    private String loveState;
    private String mAuthorId;
    /**
     * Order must match mTitle: index 0 works, 1 exhibitions, 2 introduction; the adapter and the
     * page listener both index into it by position.
     */
    private ArrayList<BasePage> mShowPages = new ArrayList<>();
    private String descrip;
    /**
     * Still false when the first three pages are constructed, because initViewPager sets it to
     * true only after building them.
     */
    private boolean isLoaded;
    //收藏
    private String resourceId;
    private String type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the request is built so the request carries the id.
        authorId = getIntent().getStringExtra("authorId");
        setContentView(R.layout.activity_artist);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        getAuthorDetail();

    }

    /**
     * Parameters come from RequestMapUtils, and the reply is parsed into AuthorDetail; NO_CACHE
     * makes each opening of the screen fetch fresh data.
     */
    private void getAuthorDetail() {
        Map<String, Object> maps = RequestMapUtils.getAuthorDetail(authorId);
        // onGetResponseSuccesso recognises this response by request code AUTHOR_DETAIL, so change
        // both together.
        OkLoader.getData(this, "https://api.gallery.example/api/getAuthorDetail", maps, Constans.AUTHOR_DETAIL, this, AuthorDetail.class,
                CacheMode.NO_CACHE);
    }

    /**
     * Called only after a successful detail response, because the introduction page receives
     * descrip at construction; each call appends three more pages to mShowPages.
     */
    private void initViewPager() {
        //缓存作品的ViewPage
        mShowPages.add(new ArtistWorksPage(this, isLoaded, authorId));
        //缓存展览的ViewPage
        exhibitionPage = new ArtistExhibitionPage(this, isLoaded, authorId);
        mShowPages.add(exhibitionPage);
        //缓存简介的ViewPage
        mShowPages.add(new ArtistIntroducePage(this, isLoaded, authorId, descrip));
        // vp适配器
        actArtistVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mShowPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's root view itself, so comparing identities is
                // enough.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only the view is detached; the page object stays in mShowPages, and the same
                // root view is added back when the position is instantiated again.
                container.removeView(mShowPages.get(position).getRootView());
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View rootView = mShowPages.get(position).getRootView();
                container.addView(rootView);
                return mShowPages.get(position).getRootView();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // mTitle has exactly three entries, so a new page needs a new title or this index
                // overflows.
                return mTitle[position];
            }
        });
        // The tabs take their labels from getPageTitle above.
        actArtistTl.setupWithViewPager(actArtistVp);
        isLoaded = true;
        // 加载第一页数据
        mShowPages.get(0).initData();
        // 监听某个页面被选中
        actArtistVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs initData on every selection, including a page already visited; page 0 is
                // not reported when the listener is added, so it is loaded explicitly above.
                mShowPages.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.new_user_header_add_friends_tv, R.id.artist_back_iv, R.id.artist_share_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.artist_share_iv:
                ToastUtils.show(this, "分享", 1000);
                break;
            case R.id.artist_back_iv:
                finish();
                break;
            case R.id.new_user_header_add_friends_tv:
                //点击关注
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    if (resourceId == null || type == null) {
                        break;
                    }
                    AppInfo.resourceId = Integer.parseInt(resourceId);
                    AppInfo.type = Integer.parseInt(type);
                    LoginDialogUtils.getLoginDialog(this);
                } else {
                    // Only "0" sends collect; any other value, including null, sends uncollect.
                    if ("0".equals(loveState)) {
                        getCollect();
                    } else {
                        getUnCollect();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpLoader.cancelRequest(this);
    }

    /**
     * On success the button returns to the unfollowed look used for loveState "0" in the detail
     * response; onError leaves both the button and loveState unchanged.
     */
    private void getUnCollect() {
        ASCommonRequestUtils.getInstance().doCollect("https://api.gallery.example/api/unCollect", resourceId, type,
                new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(ArtistActivity.this, "取消收藏");
                newUserHeaderAddFriendsTv.setText("关注");
                newUserHeaderAddFriendsTv.setTextColor(Color.parseColor("#91d3c5"));
                newUserHeaderAddFriendsTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                loveState = "0";
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Mirror of getUnCollect: success shows the followed look and sets loveState to "1"; an error
     * changes nothing.
     */
    private void getCollect() {
        ASCommonRequestUtils.getInstance().doCollect("https://api.gallery.example/api/collect", resourceId, type,
                new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(ArtistActivity.this, "收藏成功");
                newUserHeaderAddFriendsTv.setText("已关注");
                newUserHeaderAddFriendsTv.setTextColor(Color.parseColor("#D1D1D1"));
                newUserHeaderAddFriendsTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                loveState = "1";
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // 请求大师详情接口
        if (Constans.AUTHOR_DETAIL == requestCode && response instanceof AuthorDetail) {
            AuthorDetail authorDetail = (AuthorDetail) response;
            // Code "0" marks success; any other code shows the server's message, and no pages are
            // built.
            if ("0".equals(authorDetail.getCode())) {
                // 作者昵称
                artistNameTv.setText(authorDetail.getResult().getAuthorName());
                // 作者头像
                Glide.with(getApplicationContext()).load(authorDetail.getResult().getPicUrl())
                        .error(R.mipmap.ban_bg)
                        .centerCrop()
                        .into(artistUserPicIv);
                //作者被关注数量
                artistFollowCountTv.setText(authorDetail.getResult().getLoveCount());
                //作者简介
                descrip = authorDetail.getResult().getDescrip();
                //作者是否被此用户关注
                loveState = authorDetail.getResult().getLoveState();

                if ("0".equals(loveState)) {
                    // 未关注
                    newUserHeaderAddFriendsTv.setText("关注");
                    newUserHeaderAddFriendsTv.setTextColor(Color.parseColor("#91d3c5"));
                    newUserHeaderAddFriendsTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                } else {
                    // 已关注
                    newUserHeaderAddFriendsTv.setText("已关注");
                    newUserHeaderAddFriendsTv.setTextColor(Color.parseColor("#D1D1D1"));
                    newUserHeaderAddFriendsTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                }
                // Stored before the pager is built so that a follow click can send them.
                resourceId = authorDetail.getResult().getResourceId();
                type = authorDetail.getResult().getType();
                // Runs after descrip is set, because the introduction page receives it at
                // construction.
                initViewPager();
            } else {
                ToastUtils.showToast(this, authorDetail.getMsg());
            }
                // Hidden in both branches once the detail response is handled.
                flProgressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // 网络请求失败
        flProgressbar.setVisibility(View.GONE);
        ToastUtils.showToast(this, "网络错误");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The exhibition page exists only after a successful detail response, hence the null check
        // on resumes that happen before it.
        if (exhibitionPage != null) {
            exhibitionPage.onResume();
        }
    }
}
