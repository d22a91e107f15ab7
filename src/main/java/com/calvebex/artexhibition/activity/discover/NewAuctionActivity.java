/*
 * Shows the auction discover screen: a scrolling banner, a horizontal list of auction institutions
 * and three tabbed AuctionFragment pages under a sticky navigation layout, all inside a
 * pull-to-refresh container. onCreate binds the views and sets up refresh and sticky behaviour. It
 * then queues two OkLoader requests and builds the pager at once, so the tabs appear before any
 * data arrives. Results come back through onGetResponseSuccesso, which separates them by request
 * tag and result type and fills mDiscoverVpList and mHLvList. The click listeners later index
 * those two lists. Taps on banners, institutions and title-bar icons either start another activity
 * or finish this one.
 */
package com.calvebex.artexhibition.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.alrovo.library.StickyNavLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.AuctionGoodActivity;
import com.calvebex.artexhibition.activity.AuctionGoodDetailActivity;
import com.calvebex.artexhibition.activity.AuctionListActivity;
import com.calvebex.artexhibition.activity.AuctionMechanismDetailActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.activity.SearchActivity;
import com.calvebex.artexhibition.adapter.AuctionMechanismAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.AuctionViewPagerResponse;
import com.calvebex.artexhibition.bean.AuctionmMechanism;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.fragment.adapter.AuctionFragmentAdapter;
import com.calvebex.artexhibition.fragment.auction.AuctionFragment;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.transforms.ZoomOutPageTransformer;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.AuctionImageBanner;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The two listener interfaces each bring their own success and error pair. Only
 * onGetResponseSuccesso reads response data; the others just toggle the progress overlay or show a
 * toast.
 */
public class NewAuctionActivity extends CommonActivity implements HttpLoader.ResponseListener, OkCallback {

    /**
     * Tab titles (preview, live, history). Their count of three sets how many AuctionFragment
     * pages initViewPgaer creates.
     */
    private String[] mTitle = new String[]{"预展", "直播", "历史"};
    /**
     * Filled once in initViewPgaer in the same order as mTitle. It is passed with mTitle to
     * AuctionFragmentAdapter, so page n pairs with title n.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    @Bind(R.id.titlebar_back_iv)
    ImageView titlebarBackIv;
    @Bind(R.id.titlebar_title_tv)
    TextView titlebarTitleTv;
    @Bind(R.id.titlebar_search_iv)
    ImageView titlebarSearchIv;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.sib_simple)
    AuctionImageBanner sibSimple;
    @Bind(R.id.auction_hlv)
    HorizontalListView auctionHlv;
    @Bind(R.id.id_stickynavlayout_topview)
    ScrollView idStickynavlayoutTopview;
    @Bind(R.id.id_stickynavlayout_indicator)
    TabLayout idStickynavlayoutIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.id_stick)
    StickyNavLayout idStick;
    @Bind(R.id.swipe_refresh)
    VerticalSwipeRefreshLayout swipeRefresh;

    private String mUrl;
    /**
     * Banner entries as last received; filled only by an ACUTION_VIEWPAGER response with code "0".
     */
    List<AuctionViewPagerResponse.ResultBean.ListBean> mDiscoverVpList;
    //ViewPager 是否已经初始化好
    public boolean mIsLoad;
    /**
     * Institution entries as last received; filled only by an ACUTION_MECHANISM response with code
     * "0".
     */
    private List<AuctionmMechanism.ResultBean.ListBean> mHLvList;
    private boolean isRefreash = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_auction);
        ButterKnife.bind(this);
        //初始化下拉刷新
        swipeRefresh.setColorSchemeResources(R.color.mainColor);
        // Passing true draws pages in reverse order while ZoomOutPageTransformer animates each
        // swipe.
        idStickynavlayoutViewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only shows the spinner for 1000 ms and then hides it. Nothing is
                // requested again here, so the banner and institution data stay as loaded in
                // onCreate.
                swipeRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        idStick.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean stick) {

            }

            @Override
            public void scrollPercent(float percent) {
                // Pull-to-refresh is enabled only while the sticky layout reports a scroll percent
                // of exactly 0. For example, 0.3 disables it, so a downward drag scrolls the
                // content instead of starting a refresh.
                swipeRefresh.setEnabled(percent == 0);
            }
        });

        // The two requests are tagged ACUTION_VIEWPAGER (banner) and ACUTION_MECHANISM
        // (institutions). onGetResponseSuccesso dispatches on exactly these tags, so changing a tag
        // means changing it in both places.
        getAuctionViewPagerData();
        getAuctionMechanism();
        // Runs right after the two requests are queued, without waiting for them, because the
        // pager does not use their results.
        initViewPgaer();
        initListener();

    }

    private void initListener() {

        auctionHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mHLvList and the adapter are set together from the same list in the
                // ACUTION_MECHANISM response, so a position reported by the list view indexes this
                // list. Before that response there is no adapter and nothing to click.
                AuctionmMechanism.ResultBean.ListBean listEntity = mHLvList.get(position);
                // The institution's company id is the only extra passed, under the key "id".
                String companyId = listEntity.getCompanyId();
                Intent intent = new Intent(NewAuctionActivity.this, AuctionMechanismDetailActivity.class);
                intent.putExtra("id", companyId);
                startActivity(intent);

            }
        });

    }

    /**
     * 获取 拍卖机构 数据
     */
    private void getAuctionMechanism() {

        // 获取Map
        Map<String, Object> map = RequestMapUtils.getAuctionMechanismItem(1);
        // 获取数据
        OkLoader.getData(this, "https://api.auction.example/api/getAuctionCompanyList", map, Constans.ACUTION_MECHANISM, this, com.calvebex.artexhibition.bean.AuctionmMechanism.class);

    }

    /**
     * 设置 拍卖机构适配器
     */
    private void setAuctionMechanismAdapter(List<AuctionmMechanism.ResultBean.ListBean> list) {
        // A new adapter is built on every successful institution response and replaces the old
        // one. The list it gets is the same object stored in mHLvList, which keeps click positions
        // in step.
        AuctionMechanismAdapter auctionItemAdapter = new AuctionMechanismAdapter(this, list);
        auctionHlv.setAdapter(auctionItemAdapter);

    }

    /**
     * 去服务器 获取 拍卖轮播图数据
     */
    private void getAuctionViewPagerData() {
        // 获取Map
        Map<String, Object> map = RequestMapUtils.getAuctionViewPagerData();
        // 获取数据
        OkLoader.getData(this, "https://api.auction.example/api/carouselList", map, Constans.ACUTION_VIEWPAGER, this, AuctionViewPagerResponse.class);


    }

    @Override
    public void onGetResponseSuccess(int reqConstant, ArtResponse result) {
        // Hides the loading overlay on any success reported through this listener, whatever the
        // request tag.
        flProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onGetResponseError(int reqConstant, VolleyError error) {
        // Shows a generic network-error toast for 1000 ms. Unlike onGetResponseErroro, this path
        // does not hide flProgressbar.
        ToastUtils.show(this, "网络错误", 1000);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPgaer() {
        // Creates one fragment per title. newInstance gets the index as a string, so the third tab
        // gets "2".
        for (int i = 0; i < mTitle.length; i++) {
            AuctionFragment discoverFragment = AuctionFragment.newInstance("" + i);
            mFragmentList.add(discoverFragment);
        }
        // The support fragment manager holds the pages, so the fragments are attached to this
        // activity.
        AuctionFragmentAdapter discoverFragmentAdapter = new AuctionFragmentAdapter(getSupportFragmentManager(), mTitle, mFragmentList);
        idStickynavlayoutViewpager.setAdapter(discoverFragmentAdapter);
        // This call must follow setAdapter, because setupWithViewPager builds its tabs and titles
        // from the adapter already on the pager.
        idStickynavlayoutIndicator.setupWithViewPager(idStickynavlayoutViewpager);
        // Set only after the pager and tabs are wired. Nothing here resets it, so it stays true
        // for the activity's lifetime.
        mIsLoad = true;
    }

    /**
     * The generated binder routes both title-bar icons here. Any other id falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.titlebar_back_iv, R.id.titlebar_search_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back_iv:
                finish();
                break;
            case R.id.titlebar_search_iv:
                Intent intent = new Intent(NewAuctionActivity.this, SearchActivity.class);
                intent.putExtra("searchType", "2");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner's auto-scroll each time the activity comes back to the foreground. It
        // pairs with pauseScroll in onPause, so scrolling stops while the screen is hidden.
        sibSimple.goOnScroll();
    }


    @Override
    protected void onPause() {
        super.onPause();
        sibSimple.pauseScroll();
    }

    /**
     * Each block checks both the tag and the runtime type, so a result that matches one but not
     * the other is ignored. Only a code of "0" changes state; any other code leaves the previous
     * lists, views and listeners as they were.
     */
    @Override
    public void onGetResponseSuccesso(int reqConstant, ArtResponse result) {
        //1.拍卖轮播图
        if (Constans.ACUTION_VIEWPAGER == reqConstant && result instanceof AuctionViewPagerResponse) {
            String code = ((AuctionViewPagerResponse) result).getCode();
            if (code.equals("0")) {
                AuctionViewPagerResponse discoverVpRes = (AuctionViewPagerResponse) result;
                mDiscoverVpList = discoverVpRes.getResult().getList();
                // setSource returns the banner, so startScroll can be chained. The list shown is
                // the one kept in mDiscoverVpList, so click positions index it directly.
                sibSimple.setSource(mDiscoverVpList).startScroll();
                // A new listener replaces the earlier one each time a banner response succeeds.
                sibSimple.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int position) {
                        AuctionViewPagerResponse.ResultBean.ListBean banner = mDiscoverVpList.get(position);
                        // A non-empty url takes priority over type. It opens ScanResultActivity
                        // with that url even when a type is also set.
                        if (!TextUtils.isEmpty(banner.getUrl())) {
                            Intent intent = new Intent(NewAuctionActivity.this, ScanResultActivity.class);
                            intent.putExtra("url", banner.getUrl());
                            startActivity(intent);
                        } else {
                            // Without a url, the type string picks the target. "" and "43" do
                            // nothing, and any type not listed also does nothing, because the
                            // switch has no default.
                            switch (banner.getType()) {
                                case "": // 无跳转
                                    break;

                                case "11": // 进入指定专场列表页
                                    Intent intent = new Intent(NewAuctionActivity.this, AuctionListActivity.class);
                                    intent.putExtra("id", banner.getAuctionId());
                                    startActivity(intent);
                                    break;

                                // Opens a single lot, passing all three ids: auction, zhuanchang
                                // and good.
                                case "21"://进入指定拍品详情页（普通）
                                    intent = new Intent(NewAuctionActivity.this, AuctionGoodDetailActivity.class);
                                    intent.putExtra("auctionId", banner.getAuctionId());
                                    intent.putExtra("zhuanchangId", banner.getZhuanchangId());
                                    intent.putExtra("auctionGoodId", banner.getAuctionGoodId());
                                    startActivity(intent);
                                    break;
                                case "27"://进入指定拍品列表页（普通）
                                    intent = new Intent(NewAuctionActivity.this, AuctionGoodActivity.class);
                                    intent.putExtra("auctionId", banner.getAuctionId());
                                    intent.putExtra("zhuanchangId", banner.getZhuanchangId());
                                    startActivity(intent);

                                    break;
                                // Same target as "11", but with the live flag set and the type
                                // string passed along.
                                case "41"://进入指定专场列表页（直播）
                                    intent = new Intent(NewAuctionActivity.this, AuctionListActivity.class);
                                    intent.putExtra("id", banner.getAuctionId());
                                    intent.putExtra("live", true);
                                    intent.putExtra("type", banner.getType());
                                    startActivity(intent);

                                    break;
                                // Same target as "27", with the live flag and the type string
                                // added.
                                case "42": //进入指定拍品列表页（直播）
                                    intent = new Intent(NewAuctionActivity.this, AuctionGoodActivity.class);
                                    intent.putExtra("auctionId", banner.getAuctionId());
                                    intent.putExtra("live", true);
                                    intent.putExtra("type", banner.getType());
                                    intent.putExtra("zhuanchangId", banner.getZhuanchangId());
                                    startActivity(intent);

                                    break;
                                case "43"://进入指定拍品详情页（直播）
                                    break;

                            }
                        }

                    }
                });

            }
        }
        //2.拍卖机构
        if (Constans.ACUTION_MECHANISM == reqConstant && result instanceof AuctionmMechanism) {
            String code = ((AuctionmMechanism) result).getCode();
            if (code.equals("0")) {
                AuctionmMechanism auctionmMechanism = (AuctionmMechanism) result;
                // The list is stored before the adapter is set, so item clicks read the same list
                // the adapter displays.
                mHLvList = auctionmMechanism.getResult().getList();
                setAuctionMechanismAdapter(mHLvList);
            }
        }

    }

    @Override
    public void onGetResponseErroro(int reqConstant, Exception result) {
        // For any request reported here, hides the overlay and shows the same toast as
        // onGetResponseError, whether the failed request was for the banner or the institutions.
        flProgressbar.setVisibility(View.GONE);
        ToastUtils.show(this, "网络错误", 1000);
    }
}
