/*
 * Builds the discover page: a banner carousel above a tab strip and a view pager of
 * DiscoverFragment pages, placed in a sticky nav layout inside a pull-to-refresh control. initView
 * inflates and binds the views. While the page is not yet loaded, initData sends two independent
 * requests, one for the banner items and one for the type list. Both replies come back through
 * onGetResponseSuccesso and are told apart by request code and response class. A type list reply
 * builds one fragment per type in getData. The progress overlay is hidden once both mLoadVP and
 * mLoadData are true, or on any error.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.alrovo.library.StickyNavLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.DiscoverType;
import com.calvebex.artexhibition.bean.ExhibitionViewPagerResponse;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.fragment.adapter.DiscoverFragmentAdapter;
import com.calvebex.artexhibition.fragment.discover.DiscoverFragment;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.transforms.ZoomOutPageTransformer;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.DiscoverBanner;
import com.calvebex.artexhibition.view.VerticalSwipeRefreshLayout;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscoverPage extends BasePage implements  OkCallback{

    private static final String TAG = "DiscoverPage";
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.sib_simple)
    DiscoverBanner sibSimple;
    @Bind(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;
    @Bind(R.id.id_stickynavlayout_indicator)
    TabLayout idStickynavlayoutIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.id_stick)
    StickyNavLayout idStick;
    @Bind(R.id.swipe_refresh)
    VerticalSwipeRefreshLayout swipeRefresh;
    /**
     * mLoadVP is set by a successful banner reply and mLoadData by getData. Nothing in this class
     * resets either flag to false, so each is set at most once in practice.
     */
    private boolean mLoadVP;
    private boolean mLoadData;
    /**
     * Null until the first successful type list reply. getData reads its size, so it must run only
     * after this list is assigned.
     */
    private List<DiscoverType.ResultBean.ListBean> mList;
    /**
     * Replaced by each successful banner reply. The banner click handler reads it at click time,
     * so a position always indexes the latest list.
     */
    List<ExhibitionViewPagerResponse.ResultBean.ListBean> discoverVpList = new ArrayList<>();
    private int mNowPosition;

    public DiscoverPage(Context context, boolean isLoad) {
        super(context,isLoad);
    }

    @Override
    protected View initView() {
        // The layout is inflated with no parent. ButterKnife.bind then fills the @Bind fields from
        // it, and every use of those fields below depends on this call having run first.
        mView= View.inflate(mContent, R.layout.page_discover,null);
        ButterKnife.bind(this,mView);

        // The overlay starts visible here. Later code only ever hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        //给下拉刷新控件设置颜色
        swipeRefresh.setColorSchemeResources(R.color.mainColor);
        // Pulling down does not request any data. It only ends the spinner 1000 ms later by
        // posting to the refresh control's own message queue.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //设置为 false 代表刷新结束
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        //给viewpager设置动画
        idStickynavlayoutViewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        return mView;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        // Requests are sent only while mIsLoad is false. A successful type list reply sets it to
        // true, and a banner reply does so only once the type list has loaded, so later calls do
        // nothing. An error reply leaves it false, so the next call retries.
        if(!mIsLoad){
            // Set once, on the first initData call that finds the page not yet loaded.
            idStick.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
                @Override
                public void isStick(boolean isStick) {
                }

                // Pull-to-refresh is allowed only when percent is exactly 0. Any other value, such
                // as 0.5, disables it, so a downward drag goes to the sticky layout instead.
                @Override
                public void scrollPercent(float percent) {
                    swipeRefresh.setEnabled(percent==0);
                }
            });
            // Both requests are sent without waiting for each other, and the replies can arrive in
            // either order. That is why two separate flags gate hiding the overlay.
            getDiscoverViewPagerData();
            getDiscoverTypeData();
        }

    }

    //获取发现页的viewpager数据
    private void getDiscoverViewPagerData() {
        Map<String, Object> map = RequestMapUtils.getDiscoverViewPagerData();
        // Request code DISCOVER_VP_DATA routes this reply to the banner branch of
        // onGetResponseSuccesso. It must match the code checked there.
        OkLoader.getData(this, "https://api.example/api/carouselList", map
                , Constans.DISCOVER_VP_DATA, this,ExhibitionViewPagerResponse.class, CacheMode.NO_CACHE);
    }

   private void getDiscoverTypeData(){
       // Asks for page "1" with 10 types. Tabs beyond the first 10 are never requested. The reply
       // is routed by code DISCOVER_TYPE.
       Map<String, Object> map = RequestMapUtils.getDiscoverTypeData("1","10");
       OkLoader.getData(this, "https://api.example/api/getDiscoverTypeList", map
               , Constans.DISCOVER_TYPE, this, DiscoverType.class,CacheMode.NO_CACHE);
   }
    /**
     * Creates one DiscoverFragment per type with a 1-based index string. For three types that is
     * "1", "2" and "3". mContent must be a MainActivity, or the cast throws ClassCastException.
     * setupWithViewPager creates the tabs from the adapter's pages.
     */
    private void getData(){
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i <mList.size() ; i++) {
                DiscoverFragment discoverFragment = DiscoverFragment.newInstance(""+(i+1));
                Log.e("fr", "getData: "+discoverFragment.toString());
                mFragmentList.add(discoverFragment);
        }
        MainActivity mContent1 = (MainActivity) mContent;
        DiscoverFragmentAdapter discoverFragmentAdapter = new DiscoverFragmentAdapter(((MainActivity) mContent).getSupportFragmentManager(),mList,mFragmentList);
        //给中间内容的viewpager 设置adapter
        idStickynavlayoutViewpager.setAdapter(discoverFragmentAdapter);
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt on each swipe.
        idStickynavlayoutViewpager.setOffscreenPageLimit(2);
        //上方tablelayout和中间viewpager关联起来
        idStickynavlayoutIndicator.setupWithViewPager(idStickynavlayoutViewpager);
        mIsLoad = true;
        mLoadData = true;
        // The overlay stays visible if the banner reply has not yet succeeded. The banner branch
        // repeats this check for the other order of arrival.
        if (mLoadData && mLoadVP) {
            flProgressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        //获取发现的ViewPager数据
        if (Constans.DISCOVER_VP_DATA == requestCode && response instanceof ExhibitionViewPagerResponse) {
            ExhibitionViewPagerResponse discoverVP = (ExhibitionViewPagerResponse) response;
            // Only code "0" is handled. Any other banner code leaves the list, the flags and the
            // overlay unchanged, with no message.
            if ("0".equals(discoverVP.getCode())) {
                discoverVpList = discoverVP.getResult().getList();
                sibSimple.setSource(discoverVpList).startScroll();
                sibSimple.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int position) {
                        // Banner items with an empty resource id do not react to a click. The
                        // event name carries the position, for example "discovery_banner_2" for
                        // the third item.
                        if (!TextUtils.isEmpty(discoverVpList.get(position).getResourceId())) {
                            AsStatUtil.onEvent(mContent,"discovery_banner_"+position);
                            Intent intent = new Intent(mContent, DiscoverDetailActivity.class);
                            intent.putExtra("id", discoverVpList.get(position).getResourceId());
                            intent.putExtra("type", discoverVpList.get(position).getType());
                            mContent.startActivity(intent);
                        }
                    }
                });
                mLoadVP = true;
                if (mLoadData && mLoadVP) {
                    flProgressbar.setVisibility(View.GONE);
                }
                // mIsLoad becomes true here only if the type list has already loaded. Otherwise
                // the type branch sets it later.
                mIsLoad = mLoadData;
            }
        }

        if (requestCode == Constans.DISCOVER_TYPE && response instanceof DiscoverType ){
            DiscoverType bean = (DiscoverType) response;
            // A non-"0" code shows a toast and leaves mIsLoad as it was, so a later initData call
            // sends both requests again.
            if (bean.getCode().equals("0")) {
                mList = bean.getResult().getList();
                getData();
                mIsLoad = true;
            }else {
                ToastUtils.show(mContent,"暂无更多数据",1000);
            }

        }

    }

    /**
     * Errors hide the overlay. The flags stay as they were.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        flProgressbar.setVisibility(View.GONE);
    }
}
