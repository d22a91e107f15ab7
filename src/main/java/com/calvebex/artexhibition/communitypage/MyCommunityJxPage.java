/*
 * Shows the featured-posts page: a top carousel plus a paged list of posts requested with the type
 * argument "1", ten rows per page. initData sends both the carousel request and the first list
 * request once, and onGetResponseSuccesso tells the replies apart by request code, so they may
 * return in either order. The list carries two header views, the carousel and a bar whose two
 * entries open TongChengActivity and MasterActivity, which shifts every post's list position by 2.
 * Paging works as on the latest-posts page, except that a failed page 1 shows one placeholder row.
 */
package com.calvebex.artexhibition.communitypage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CommunityDetailActivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.MasterActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.TongChengActivity;
import com.calvebex.artexhibition.adapter.MyCommunityJxAdapter;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitionViewPagerResponse;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.calvebex.artexhibition.view.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCommunityJxPage extends BasePage implements OkCallback, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.common_progress_bar)
    LinearLayout commonProgressBar;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.my_community_jx_page_lv)
    ListView myCommunityJxPageLv;
    @Bind(R.id.swipe_rl)
    RefreshLayout swipeRl;
    private int page = 1;
    private int rows = 10;
    private MyCommunityJxAdapter mMyCommunityJxAdapter;
    private List<UpdatasList.ResultBean.ListBean> mList;
    private List<UpdatasList.ResultBean.ListBean> mAllList = new ArrayList<>();
    public int firstVisible = 0, visibleCount = 0, totalCount = 0;
    private boolean mIsLoaded1;
    private boolean mIsloaded2;
    private SimpleImageBanner simpleBanner;
    private boolean isNoMoreData = false;
    /**
     * Carousel entries; replaced by the reply's list each time the carousel request succeeds, then
     * handed to simpleBanner.
     */
    List<ExhibitionViewPagerResponse.ResultBean.ListBean> communityVpList = new ArrayList<>();
    private int mWidth;

    /**
     * The screen width is read here, before initView, and later passed to the adapter; the cast
     * means this page needs a MainActivity context.
     */
    public MyCommunityJxPage(Context mContent, boolean isLoad) {
        super(mContent, isLoad);
        //获取屏幕的宽度
        MainActivity mainactivity = ((MainActivity) mContent);
        Display defaultDisplay = mainactivity.getWindowManager().getDefaultDisplay();
        mWidth = defaultDisplay.getWidth();
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.my_community_jx_page, null);
        ButterKnife.bind(this, view);
        //添加头布局
        View headView = View.inflate(mContent, R.layout.my_community_head_view, null);
        // Second header: each of its two entries logs a statistics event before opening its
        // screen.
        View xuanFuHeadView = View.inflate(mContent, R.layout.community_jx_xuanfu, null);
        xuanFuHeadView.findViewById(R.id.my_community_head_same_city_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(mContent, "community_city");
                mContent.startActivity(new Intent(mContent, TongChengActivity.class));
            }
        });
        xuanFuHeadView.findViewById(R.id.my_community_head_daren_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(mContent, "community_talent");
                mContent.startActivity(new Intent(mContent, MasterActivity.class));
            }
        });
        // The banner lives in the first header and is kept in a field so the carousel reply can
        // fill it later.
        simpleBanner = (SimpleImageBanner) headView.findViewById(R.id.sib_simple);
        // Headers are added in this order, so the banner header sits at list position 0 and the
        // entry bar at 1; the click handler below depends on that.
        myCommunityJxPageLv.addHeaderView(headView);
        myCommunityJxPageLv.addHeaderView(xuanFuHeadView);
        myCommunityJxPageLv.setHeaderDividersEnabled(false);
        swipeRl.setColorSchemeResources(R.color.mainColor);
        swipeRl.setOnLoadListener(this);
        swipeRl.setOnRefreshListener(this);
        myCommunityJxPageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 and 1 are the two headers and carry no post.
                if (position < 2) {
                    return;
                }
                // Subtract the header count: position 2 maps to mAllList.get(0), position 5 to
                // mAllList.get(3).
                String updatesId = mAllList.get(position - 2).getUpdatesId();
                Intent intent = new Intent(mContent, CommunityDetailActivity.class);
                intent.putExtra("updatesId", updatesId);
                Log.d("sssdddffdsf", "onItemClick: " + updatesId);
                mContent.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void initData() {
        if (!mIsLoad) {
            mIsLoad = true;
            // Only the first initData call fetches the carousel; onRefresh and onResume reload
            // just the list.
            getExhibitionViewPagerData(50);//查询顶部轮播图数据
            getNetData();
        }

    }

    /**
     * 获取头部viewpager的数据
     */
    private void getExhibitionViewPagerData(int type) {
        Map<String, Object> map = RequestMapUtils.getNewExhibitionViewPagerData(type);
        OkLoader.getData(this, "https://api.gallery.example/api/carouselList", map, Constans.EXHIBITION_VIEWPAGER, this, ExhibitionViewPagerResponse.class);
    }

    /**
     * 精选数据
     */
    private void getNetData() {
        Map<String, Object> maps = RequestMapUtils.getUpdatesListDataMap( page, rows, "1");
        OkLoader.getData(this, "https://api.gallery.example/api/updatesList", maps, Constans.JX_UPDATA_LIST, this, UpdatasList.class);
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void onLoad() {
        // Once a reply code other than "0" has set isNoMoreData, no request is made and only the
        // loading animation is stopped.
        if (!isNoMoreData) {
            page++;
            getNetData();
        }else{
            swipeRl.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads only the list from page 1; the carousel keeps its current entries.
        isNoMoreData=false;
        page = 1;
        getNetData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Pull-to-refresh is enabled only while the pager is neither dragged nor settling.
        swipeRl.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }

    public void onResume() {
        // Restarts from page 1 and clears isNoMoreData, as onRefresh does.
        isNoMoreData = false;
        page = 1;
        getNetData();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if(Constans.JX_UPDATA_LIST==requestCode&&response instanceof UpdatasList){
            UpdatasList bean = (UpdatasList)response;
            if(bean.getCode().equals("0")){

                // A fresh first page replaces everything collected; later pages are appended.
                if (page == 1) {
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                // The adapter is built once over mAllList; later pages only notify it of the
                // change.
                if(mMyCommunityJxAdapter==null){
                    mMyCommunityJxAdapter = new MyCommunityJxAdapter(mContent,mAllList,mWidth);
                    myCommunityJxPageLv.setAdapter(mMyCommunityJxAdapter);
                }else{
                    mMyCommunityJxAdapter.notifyDataSetChanged();
                }

            }else{
                isNoMoreData=true;
                // A first page with a code other than "0" leaves mAllList with exactly one
                // placeholder entry whose loveState is "999999"; a failure on a later page keeps
                // the rows already shown.
                if (page == 1) {
                    //没有数据，加载空的
                    mAllList.clear();
                    UpdatasList.ResultBean.ListBean emptyBean = new UpdatasList.ResultBean.ListBean();
                    emptyBean.setLoveState("999999");
                    mAllList.add(emptyBean);
                    if (mMyCommunityJxAdapter==null){
                        mMyCommunityJxAdapter = new MyCommunityJxAdapter(mContent,mAllList,mWidth);
                        myCommunityJxPageLv.setAdapter(mMyCommunityJxAdapter);
                    }else{
                        mMyCommunityJxAdapter.notifyDataSetChanged();
                    }
                }
            }
            mIsLoaded1 = true;
            mIsLoaded1 = true;
            mIsloaded2 = true;
            // The overlay is hidden once the list reply is handled, whichever branch ran.
            flProgressbar.setVisibility(View.GONE);
            flProgressbar.setVisibility(View.GONE);
            swipeRl.setRefreshing(false);
            // A page above 1 means the reply answers onLoad, so only then is the loading animation
            // stopped.
            if (page > 1) {
                swipeRl.setLoading(false);
            }
        }

        // Carousel reply: on code "0" the banner gets the new entries and starts scrolling; any
        // other code leaves the banner as it was.
        if(Constans.EXHIBITION_VIEWPAGER==requestCode&&response instanceof ExhibitionViewPagerResponse) {
            ExhibitionViewPagerResponse exhibitionViewpagerData = (ExhibitionViewPagerResponse) response;
            if (exhibitionViewpagerData.getCode().equals("0")) {
                communityVpList = exhibitionViewpagerData.getResult().getList();
                simpleBanner.setSource(communityVpList).startScroll();
                simpleBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int position) {
                        // Each tap logs an event named after its index, e.g. "community_banner_2"
                        // for the third entry.
                        AsStatUtil.onEvent(mContent, "community_banner_" + position);
                    }
                });
                mIsloaded2 = true;
                mIsLoaded1 = true;
                mIsloaded2 = true;
                // The overlay is also hidden when the carousel arrives, so it can disappear before
                // the list reply does.
                flProgressbar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        flProgressbar.setVisibility(View.GONE);
        swipeRl.setRefreshing(false);
        // Animations stop for any failed request, but page is stepped back only for a failed list
        // load-more: if page 3 fails it returns to 2, so the next onLoad asks for 3 again, while a
        // carousel failure leaves page alone.
        if (requestCode == Constans.JX_UPDATA_LIST && page > 1) {
            page--;
            swipeRl.setLoading(false);
        }
        ToastUtils.showToast(mContent,"网络错误");
    }
}
