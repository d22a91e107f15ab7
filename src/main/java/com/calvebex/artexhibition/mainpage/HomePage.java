/*
 * Builds and drives the home screen: a banner carousel, exhibition, discover and artist sections,
 * and a paged works list inside a pull-to-refresh layout. initView inflates and binds the layout
 * and registers this page as refresh, load-more and pager listener. initData fires an OkGo request
 * for the carousel and HttpLoader requests for the four lists, whose results arrive in
 * onGetResponseSuccess or onGetResponseError keyed by request code. Each section response refills
 * a backing list its adapter holds, and the progress overlay hides once the exhibition, discover,
 * artist and carousel flags are all set. A clicked row's position, id and type let onResume fetch
 * fresh counts for that row.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ArtistActivity;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.activity.discover.NewAuctionActivity;
import com.calvebex.artexhibition.activity.exhibition.ExhibitionListActivity;
import com.calvebex.artexhibition.adapter.WorksListAdapter;
import com.calvebex.artexhibition.adapter.homeadapter.HomeAuthorAdapter;
import com.calvebex.artexhibition.adapter.homeadapter.HomeDiscoverAdapter;
import com.calvebex.artexhibition.adapter.homeadapter.HomeExhibitionAdapter;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.HomeAuthor;
import com.calvebex.artexhibition.bean.HomeDiscover;
import com.calvebex.artexhibition.bean.HomeExhibit;
import com.calvebex.artexhibition.bean.HomeExhibitionList;
import com.calvebex.artexhibition.bean.ResourceCountData;
import com.calvebex.artexhibition.bean.newbean.ExhibitionViewPagerResponse;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestUtils;
import com.calvebex.artexhibition.homeActivity.ArtistListActivity;
import com.calvebex.artexhibition.homeActivity.WorksListActivity;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.callback.JsonCallback;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.calvebex.artexhibition.view.RefreshScrollviewLayout.RefreshScrollviewLayout;
import com.lzy.okgo.OkGo;
import com.zhy.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主页的页面
 */
public class HomePage extends BasePage implements HttpLoader.ResponseListener, ViewPager.OnPageChangeListener,
        SwipeRefreshLayout.OnRefreshListener, RefreshScrollviewLayout.OnLoadListener {
    @Bind(R.id.exhibition_ll)
    LinearLayout exhibitionLl;
    @Bind(R.id.read_ll)
    LinearLayout readLl;
    @Bind(R.id.artist_ll)
    LinearLayout artistLl;
    @Bind(R.id.works_ll)
    LinearLayout worksLl;
    @Bind(R.id.exhibition_more_iv)
    ImageView exhibitionMoreIv;
    @Bind(R.id.mian_page_exhibtion_lv)
    ListviewForScrollView mianPageExhibtionLv;
    @Bind(R.id.read_more_iv)
    ImageView readMoreIv;
    @Bind(R.id.mian_page_read_lv)
    ListviewForScrollView mianPageReadLv;
    @Bind(R.id.artist_more_iv)
    ImageView artistMoreIv;
    @Bind(R.id.mian_page_artist_hlv)
    HorizontalListView mianPageArtistHlv;
    @Bind(R.id.works_more_iv)
    ImageView worksMoreIv;
    @Bind(R.id.exhibition_list_tv)
    TextView exhibitionListTv;
    @Bind(R.id.discover_list_tv)
    TextView discoverListTv;
    @Bind(R.id.author_list_tv)
    TextView authorListTv;
    @Bind(R.id.exhibit_list_tv)
    TextView exhibitListTv;
    @Bind(R.id.page_home_works_lv)
    ListviewForScrollView pageHomeWorksLv;
    @Bind(R.id.home_swipe_refresh)
    RefreshScrollviewLayout homeSwipeRefresh;
    @Bind(R.id.home_vp)
    ViewPager homeVp;
    //展览的集合
    private List<HomeExhibitionList.ResultBean.ListBean> homeExhibitionAllList = new ArrayList<>();
    //发现的集合
    private List<HomeDiscover.ResultBean.ListBean> homediscoverAllList = new ArrayList<>();
    //作者的集合
    private List<HomeAuthor.ResultBean.ListBean> homeAuthorAllList = new ArrayList<>();
    //作品的集合
    private List<HomeExhibit.ResultBean.ListBean> homeExhibitAllList = new ArrayList<>();
    /**
     * Each section adapter is created once, over its AllList, on the first successful response.
     * Later responses clear and refill that same list and call notifyDataSetChanged, so the list
     * object must never be replaced.
     */
    private HomeExhibitionAdapter homeExhibitionAdapter;
    private HomeDiscoverAdapter homeDiscoverAdapter;
    private HomeAuthorAdapter homeAuthorAdapter;
    private CommonAdapter<HomeExhibit.ResultBean.ListBean> adapter111;
    /**
     * 模拟无限轮播的最大数量
     */
    private static final int MAX_COUNT = 10000000;
    /**
     * Holds one dot per carousel banner, added by getPoint; child index equals banner index.
     */
    @Bind(R.id.ll_point_group)
    LinearLayout llPointGroup;
    /**
     * Covers the page until the exhibition, discover, artist and carousel flags are all true; the
     * works list is not part of that check.
     */
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    //上次选中的索引
    private int previousPoint;
    /**
     * Scratch reference reused for each dot created in getPoint.
     */
    private View view;
    /**
     * Shared by every request builder. Each one overwrites it just before posting, so it holds
     * only the most recent request's URL.
     */
    private String url;
    /**
     * Last page received from each section's response. Adapters and click handlers read the
     * AllList fields, not these.
     */
    private List<HomeExhibitionList.ResultBean.ListBean> homeExhibitionList;
    private List<HomeDiscover.ResultBean.ListBean> homediscoverList;
    private List<HomeAuthor.ResultBean.ListBean> homeAuthorList;
    private List<HomeExhibit.ResultBean.ListBean> homeExhibitList;
    //初始化viewpager的下标值
    private int vpPostion = 5000000;
    /**
     * Created on the first successful works response over homeExhibitAllList. Later pages append
     * to that list and notify.
     */
    private WorksListAdapter mWorksListAdapter;
    /**
     * Set when a works response returns a code other than "0". onLoad then stops asking for pages
     * until onRefresh clears it.
     */
    private boolean isNoMoreData = false;
    private HomeExhibit mHomeExhibit;
    //展览是否获取完毕
    private boolean mExhibitionOk;
    //发现是否获取完毕
    private boolean mReadOk;
    //名家是否获取完毕
    private boolean mArtistOk;
    //作品是否获取完毕
    private boolean mWorksOk;
    //轮播图是否获取完毕
    private boolean mPicOk;
    /**
     * Id and type of the last clicked exhibition, discover or works row, sent by
     * getResourceCountData.
     */
    private String selectExhibitionId;
    private String selectType;
    /**
     * Index of that row in the list named by whichever isSelect flag is set.
     */
    private int currentPosition;
    /**
     * Set by a discover row click and cleared when the count response for it is handled.
     */
    private boolean isSelectDiscover;
    private boolean isSelectExhibit;

    /**
     * 构造方法
     *
     * @param context
     */
    public HomePage(Context context, boolean isLoad) {
        // isLoad reaches BasePage. initData reads mIsLoad and makes no requests when it is true.
        super(context, isLoad);
    }

    /**
     * ButterKnife.bind must come first because every later line here uses bound fields. The
     * listeners registered here route pull-to-refresh to onRefresh, load-more to onLoad, and page
     * changes to the dot and timer callbacks below.
     */
    @Override
    protected View initView() {
        //实例化页面布局
        View view = View.inflate(mContent, R.layout.page_home, null);
        //注解框架初始化
        ButterKnife.bind(this, view);
        homeSwipeRefresh.setColorSchemeResources(R.color.mainColor);
        homeSwipeRefresh.setOnRefreshListener(this);
        homeSwipeRefresh.setOnLoadListener(this);

        //设置家在时容器布局
        homeSwipeRefresh.setLoadingLayout(llContainer);
        //禁止listview获取焦点
        mianPageReadLv.setFocusable(false);
        mianPageReadLv.setFocusableInTouchMode(false);
        mianPageExhibtionLv.setFocusable(false);
        mianPageExhibtionLv.setFocusableInTouchMode(false);
        mianPageArtistHlv.setFocusable(false);
        mianPageArtistHlv.setFocusableInTouchMode(false);
        pageHomeWorksLv.setFocusable(false);
        pageHomeWorksLv.setFocusableInTouchMode(false);
        //添加VP的监听器
        homeVp.addOnPageChangeListener(this);
        return view;
    }

    /**
     * 获取作品列表数据
     */
    private void getHomeExhibitList() {
        // page and rows select which slice of the works list is requested. The response replaces
        // the list for page 1 and is appended for later pages.
        url = RequestUtils.getHomeExhibitList(page, rows);
        // Request codes Constans.HOME_EXHIBITION_LIST, HOME_DISCOVER_LIST, HOME_AUTHOR_LIST,
        // HOME_EXHBIT_LIST and RESOURE_COUNT_DATA tell onGetResponseSuccess which response arrived,
        // so they must stay distinct.
        HttpLoader.post(url, null, HomeExhibit.class, Constans.HOME_EXHBIT_LIST, this);
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        // mIsLoad is set at the end of every onGetResponseSuccess, so once any HttpLoader response
        // has arrived, a later initData call sends nothing.
        if (!mIsLoad) {
            getHomeExhibitList();
            initViewData();
        }
    }

    /**
     * 获取数据
     */
    private void initViewData() {
        // These requests complete in any order. That is why each callback checks all four loading
        // flags before hiding the overlay.
        getExhibitionViewPagerData();
        getHomeExhibitionList();
        getHomeDiscoverList();
        getHomeAuthorList();
        // Item listeners index the AllList fields, which stay empty until the matching response
        // arrives.
        initListener();
    }

    private void initListener() {
        mianPageExhibtionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContent, ExhibitionDetailV2Activity.class);
                // currentPosition, the flag and the id/type are read again in onResume and in the
                // RESOURE_COUNT_DATA response to update this row.
                currentPosition = position;
                isSelectExhibition = true;
                selectExhibitionId = homeExhibitionAllList.get(position).getExhibitionId();
                selectType = homeExhibitionAllList.get(position).getType();
                intent.putExtra("id", selectExhibitionId);
                intent.putExtra("type", selectType);
                mContent.startActivity(intent);
            }
        });
        mianPageReadLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContent, DiscoverDetailActivity.class);
                currentPosition = position;
                isSelectDiscover = true;
                // Discover rows pass their resourceId under the same "id" key that exhibition rows
                // use.
                selectExhibitionId = homediscoverAllList.get(position).getResourceId();
                selectType = homediscoverAllList.get(position).getType();
                intent.putExtra("id", selectExhibitionId);
                intent.putExtra("type", selectType);
                mContent.startActivity(intent);
            }
        });
        pageHomeWorksLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPosition = position;
                isSelectExhibit = true;
                Intent intent = new Intent(mContent, ExhibitDetailActivity.class);
                // Works rows send only exhibitId, but the type is still stored because
                // getResourceCountData needs it.
                selectExhibitionId = homeExhibitAllList.get(position).getExhibitId();
                selectType = homeExhibitAllList.get(position).getType();
                intent.putExtra("exhibitId", selectExhibitionId);
                mContent.startActivity(intent);
            }
        });
        mianPageArtistHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Artist clicks set no selection flag, so returning from ArtistActivity triggers
                // no count refresh.
                String authorId = homeAuthorAllList.get(position).getAuthorId();
                Intent intent = new Intent(mContent, ArtistActivity.class);
                intent.putExtra("authorId",authorId);
                mContent.startActivity(intent);
            }
        });
    }

    private void getExhibitionViewPagerData() {
        // Posts user id, ticket and a type of 10 as form parameters. The tag ties the request to
        // this page so OkGo can cancel it by tag.
        OkGo.post("https://api.gallery.example/api/carouselList")
                .tag(this)
                .params("userId", AppInfo.userid, new boolean[0])
                .params("ticket", AppInfo.ticket, new boolean[0])
                .params("type", 10, new boolean[0])
                .execute(new JsonCallback<NewArtResponse<ExhibitionViewPagerResponse>>() {
                    @Override
                    public void onSuccess(NewArtResponse<ExhibitionViewPagerResponse> exhibitionViewPagerResponseNewArtResponse, Call call, Response response) {
                        // The list must be assigned before setViewPagerAdapter, since getCount,
                        // instantiateItem and getPoint all read it.
                        exhibitionViewpagerList = exhibitionViewPagerResponseNewArtResponse.result.getList();
                        setViewPagerAdapter();
                        mPicOk = true;
                        if (mExhibitionOk&&mReadOk&&mArtistOk&&mPicOk){
                            flProgressbar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure mPicOk is still set, so a failed carousel does not keep the
                        // overlay up.
                        super.onError(call, response, e);
                        mPicOk = true;
                        if (mExhibitionOk&&mReadOk&&mArtistOk&&mPicOk){
                            flProgressbar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 获取名家列表数据
     */
    private void getHomeAuthorList() {
        url = RequestUtils.getHomeAuthorList();
        HttpLoader.post(url, null, HomeAuthor.class, Constans.HOME_AUTHOR_LIST, this);
    }

    /**
     * 获取发现列表数据
     */
    private void getHomeDiscoverList() {
        url = RequestUtils.getHomeDiscoverList();
        HttpLoader.post(url, null, HomeDiscover.class, Constans.HOME_DISCOVER_LIST, this);
    }

    /**
     * 获取展览列表数据
     */
    private void getHomeExhibitionList() {
        url = RequestUtils.getHomeExhibitionList();
        HttpLoader.post(url, null, HomeExhibitionList.class, Constans.HOME_EXHIBITION_LIST, this);
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ArtResponse response) {
        // Each branch requires both the matching request code and the matching response class, so
        // a response of another type under that code is ignored. A code of "0" means success; any
        // other code shows the server message instead.
        if (Constans.HOME_EXHIBITION_LIST == requestCode && response instanceof HomeExhibitionList) {
            //获取展览数据
            HomeExhibitionList homeExhibition = (HomeExhibitionList) response;
            if ("0".equals(homeExhibition.getCode())) {
                homeExhibitionList = homeExhibition.getResult().getList();
                // Clearing and refilling in place keeps the adapter's list reference valid, and a
                // second response replaces the rows rather than appending.
                homeExhibitionAllList.clear();
                homeExhibitionAllList.addAll(homeExhibitionList);
                if (homeExhibitionAdapter == null) {
                    setHomeExhibitionAdapter();
                } else {
                    homeExhibitionAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(mContent, homeExhibition.getMsg(), 1000);
            }
            // Set whether or not the code was "0", so a server-side error still lets the overlay
            // go away.
            mExhibitionOk = true;
            if (mExhibitionOk&&mReadOk&&mArtistOk&&mPicOk){
                flProgressbar.setVisibility(View.GONE);
            }
        }
        if (Constans.HOME_DISCOVER_LIST == requestCode && response instanceof HomeDiscover) {
            //获取发现数据
            HomeDiscover homeDiscover = (HomeDiscover) response;
            if ("0".equals(homeDiscover.getCode())) {
                homediscoverList = homeDiscover.getResult().getList();
                homediscoverAllList.clear();
                homediscoverAllList.addAll(homediscoverList);
                if (homeDiscoverAdapter == null) {
                    setHomeDiscoverAdapter();
                    } else {
                    homeDiscoverAdapter.notifyDataSetChanged();
                    }
            } else {
                ToastUtils.show(mContent, homeDiscover.getMsg(), 1000);
            }
            mReadOk = true;
            if (mExhibitionOk&&mReadOk&&mArtistOk&&mPicOk){
                flProgressbar.setVisibility(View.GONE);
            }
        }

        if (Constans.HOME_AUTHOR_LIST == requestCode && response instanceof HomeAuthor) {
            //获取名家数据
            HomeAuthor homeAuthor = (HomeAuthor) response;
            if ("0".equals(homeAuthor.getCode())) {
                homeAuthorList = homeAuthor.getResult().getList();
                homeAuthorAllList.clear();
                homeAuthorAllList.addAll(homeAuthorList);
                if (homeAuthorAdapter == null) {
                    setHomeAuthorAdapter();
                }else {
                    homeAuthorAdapter.notifyDataSetChanged();
                    }
            } else {
                ToastUtils.show(mContent, homeAuthor.getMsg(), 1000);
            }
            mArtistOk = true;
            if (mExhibitionOk&&mReadOk&&mArtistOk&&mPicOk){
                flProgressbar.setVisibility(View.GONE);
            }
        }
        if (Constans.HOME_EXHBIT_LIST == requestCode && response instanceof HomeExhibit) {
            //获取作品数据
            mHomeExhibit = (HomeExhibit) response;
            if ("0".equals(mHomeExhibit.getCode())) {
                homeExhibitList = mHomeExhibit.getResult().getList();
                // Page 1 means a first load or a refresh, so the old rows are dropped. Later pages
                // append: after onRefresh resets page to 1, the list is cleared, and onLoad's page
                // 2 adds whatever that page returns.
                if (page == 1) {
                    homeExhibitAllList.clear();
                }
                homeExhibitAllList.addAll(homeExhibitList);
                if (mWorksListAdapter == null) {
                    mWorksListAdapter = new WorksListAdapter(mContent, homeExhibitAllList);
                    pageHomeWorksLv.setAdapter(mWorksListAdapter);
                } else {
                    mWorksListAdapter.notifyDataSetChanged();
                }
            } else {
                // No rows are added on a non-"0" code, and onLoad refuses further pages until a
                // refresh.
                isNoMoreData = true;
            }
            // The pull spinner always stops here, on success or server error alike. The load-more
            // indicator stops only for pages after the first.
            homeSwipeRefresh.setRefreshing(false);
            if (page > 1) {
                homeSwipeRefresh.setLoading(false);
            }
        }
        // Only the first set flag, in the order exhibition, discover, works, is applied, and it is
        // cleared afterwards so the next onResume does not refetch. The row index comes from
        // currentPosition, recorded at click time.
        if (Constans.RESOURE_COUNT_DATA == requestCode && response instanceof ResourceCountData) {
            //点击某条展览后获取展览、发现、作品的详情播放量和点赞量
            ResourceCountData resoureceData = (ResourceCountData) response;
            if (resoureceData.getCode().equals("0")) {
                if (isSelectExhibition) {
                    homeExhibitionAllList.get(currentPosition).setBrowseCount(resoureceData.getResult().getBrowseCount());
                    homeExhibitionAllList.get(currentPosition).setLoveCount(resoureceData.getResult().getLoveCount());
                    if (homeExhibitionAdapter == null) {
                        setHomeExhibitionAdapter();
                    } else {
                        homeExhibitionAdapter.notifyDataSetChanged();
                    }
                    isSelectExhibition = false;
                } else if (isSelectDiscover) {
                    homediscoverAllList.get(currentPosition).setBrowseCount(resoureceData.getResult().getBrowseCount());
                    homediscoverAllList.get(currentPosition).setLoveCount(resoureceData.getResult().getLoveCount());
                    if (homeDiscoverAdapter == null) {
                        setHomeDiscoverAdapter();
                    } else {
                        homeDiscoverAdapter.notifyDataSetChanged();
                    }
                    isSelectDiscover = false;
                } else if (isSelectExhibit) {
                    homeExhibitAllList.get(currentPosition).setBrowseCount(resoureceData.getResult().getBrowseCount());
                    homeExhibitAllList.get(currentPosition).setLoveCount(resoureceData.getResult().getLoveCount());
                    mWorksListAdapter.notifyDataSetChanged();
                    isSelectExhibit = false;
                }

            } else {
                // On a failed count, all three flags are cleared, so the row keeps its old counts.
                ToastUtils.showToast(mContent, resoureceData.getMsg());
                isSelectExhibition = false;
                isSelectExhibit = false;
                isSelectDiscover = false;
            }
        }
        // Set after any HttpLoader success, including count and works responses; initData checks
        // it.
        mIsLoad = true;
    }

    private void setHomeExhibitAdapter() {
    }

    /**
     * 名家数据的适配器
     */
    private void setHomeAuthorAdapter() {
        // The adapter keeps homeAuthorAllList, which later responses refill in place.
        homeAuthorAdapter = new HomeAuthorAdapter(mContent, R.layout.item_home_artist, homeAuthorAllList);
        mianPageArtistHlv.setAdapter(homeAuthorAdapter);
    }

    /**
     * 设置发现数据的适配器
     */
    private void setHomeDiscoverAdapter() {
        homeDiscoverAdapter = new HomeDiscoverAdapter(mContent, R.layout.item_home_read, homediscoverAllList);
        mianPageReadLv.setAdapter(homeDiscoverAdapter);
    }

    /**
     * 设置展览数据的适配器
     */
    private void setHomeExhibitionAdapter() {
        homeExhibitionAdapter = new HomeExhibitionAdapter(mContent, R.layout.item_home_exhibtion, homeExhibitionAllList);
        mianPageExhibtionLv.setAdapter(homeExhibitionAdapter);
    }

    /**
     * Failed HttpLoader requests still set their section flag, and a failed works request stops
     * the spinners.
     */
    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        // A failed RESOURE_COUNT_DATA request matches no branch, so its selection flag stays set
        // and the next onResume asks again.
        if (Constans.HOME_EXHIBITION_LIST == requestCode) {
            mExhibitionOk = true;
        } else if (Constans.HOME_DISCOVER_LIST == requestCode) {
            mReadOk = true;
        } else if (Constans.HOME_AUTHOR_LIST == requestCode) {
            mArtistOk = true;
        } else if (Constans.HOME_EXHBIT_LIST == requestCode) {
            // Both indicators are stopped because a failed works request may have come from either
            // a pull refresh or a load-more.
            homeSwipeRefresh.setRefreshing(false);
            homeSwipeRefresh.setLoading(false);
        }
        if (mExhibitionOk&&mReadOk&&mArtistOk&&mPicOk){
            flProgressbar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.exhibition_ll, R.id.read_ll, R.id.artist_ll, R.id.works_ll, R.id.exhibition_list_tv, R.id.discover_list_tv, R.id.author_list_tv, R.id.exhibit_list_tv})
    public void onClick(View view) {
        // The exhibition header opens ExhibitionListActivity, while the exhibition list text opens
        // ExhibitionActivity. The artist header and artist list text open the same screen, as do
        // the works header and works list text.
        switch (view.getId()) {
            case R.id.exhibition_ll:
                // 点击了展览的线性布局
                mContent.startActivity(new Intent(mContent, ExhibitionListActivity.class));
                break;
            case R.id.read_ll:
                // 点击了发现的线性布局
                mContent.startActivity(new Intent(mContent, NewAuctionActivity.class));
                break;
            case R.id.artist_ll:
                // 点击了名家的线性布局
                mContent.startActivity(new Intent(mContent, ArtistListActivity.class));
                break;
            case R.id.works_ll:
                // 点击了作品的线性布局
                mContent.startActivity(new Intent(mContent, WorksListActivity.class));
                break;
            case R.id.exhibition_list_tv:
                // 点击了展览的列表
                mContent.startActivity(new Intent(mContent, ExhibitionActivity.class));
                break;
            case R.id.author_list_tv:
                // 点击了名家的列表
                mContent.startActivity(new Intent(mContent, ArtistListActivity.class));
                break;
            case R.id.exhibit_list_tv:
                // 点击了作品的列表
                mContent.startActivity(new Intent(mContent, WorksListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 设置ViewPager的数据适配器
     */
    private void setViewPagerAdapter() {
        homeVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Returns Integer.MAX_VALUE for a non-empty list, so the carousel can be swiped
                // practically without end. Positions are folded back to banners with modulo.
                return exhibitionViewpagerList.isEmpty() ? 0 : Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                //设置图片的属性
                ImageView imageView = new ImageView(mContent);
                // position % size maps the endless position to a banner: with 3 banners, position
                // 7 shows banner 1. A pending or failed load shows bannar_bg.
                Glide.with(mContent)
                        .load(exhibitionViewpagerList.get(position % exhibitionViewpagerList.size()).getPicUrl())
                        .centerCrop()
                        .error(R.mipmap.bannar_bg)
                        .placeholder(R.mipmap.bannar_bg)
                        .into(imageView);
                try {
                    //添加viewpager的子条目
                    container.addView(imageView);
                } catch (Exception e) {
                }
                //设置viewpager子条目上的监听器
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same modulo picks the banner at click time. A non-empty url opens
                        // ScanResultActivity with it; otherwise the banner's resourceId and type
                        // open the exhibition detail screen.
                        ExhibitionViewPagerResponse.ListBean listBean = exhibitionViewpagerList.get(position % exhibitionViewpagerList.size());
                        if (!TextUtils.isEmpty(listBean.getUrl())) {
                            Intent intent = new Intent(mContent, ScanResultActivity.class);
                            intent.putExtra("url", listBean.getUrl());
                            mContent.startActivity(intent);
                        } else {
                            String selectExhibitionId = listBean.getResourceId();
                            String selectType = listBean.getType();
                            Intent intent = new Intent(mContent, ExhibitionDetailV2Activity.class);
                            intent.putExtra("id", selectExhibitionId);
                            intent.putExtra("type", selectType);
                            mContent.startActivity(intent);
                        }
                    }
                });
                return imageView;
            }

            // Pages are removed from the container when the pager drops them.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        //调用获得点数的方法
        getPoint();
        // Starting at item size lands on banner 0, since size % size is 0. For example, with 4
        // banners the pager opens at item 4, showing the first banner.
        homeVp.setCurrentItem(exhibitionViewpagerList.size());
        //发送延时信息
        mMyHandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * 设置viewpager所需要的点数
     */
    private void getPoint() {
        // Creates one dot per banner, each 6 dp square and 7 dp from its left neighbour, except
        // the first. All start disabled, and onPageSelected enables the current one.
        for (int i = 0; i < exhibitionViewpagerList.size(); i++) {
            view = new View(mContent);
            view.setBackgroundResource(R.drawable.point_selector);
            //设置点的宽高属性
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dip2px(Application.getInstance(), 6), DisplayUtils.dip2px(Application.getInstance(), 6));
            view.setLayoutParams(params);
            //设置这个控件的有效性
            view.setEnabled(false);
            //设置点的间距
            if (i != 0) {
                params.leftMargin = DisplayUtils.dip2px(Application.getInstance(), 7);
            }
            //添加点
            llPointGroup.addView(view);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //更改点属性
        position = position % exhibitionViewpagerList.size();
        // previousPoint starts at 0, so the first selection disables dot 0 before enabling the new
        // one. For example, with 3 banners, pager item 5 lights dot 2.
        llPointGroup.getChildAt(previousPoint).setEnabled(false);
        llPointGroup.getChildAt(position).setEnabled(true);
        previousPoint = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING and 2 is SCROLL_STATE_SETTLING. A user drag
        // stops auto-advance, and once the page settles the 3-second countdown restarts from zero.
        if (state == 1) {
            //移除handler里面所有的延时信息
            mMyHandler.removeMessages(0);
        } else if (state == 2) {
            mMyHandler.removeMessages(0);
            mMyHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Advances the carousel by one item every 3000 ms. Removing pending what-0 messages before
     * posting keeps at most one queued, so repeated starts from setViewPagerAdapter and
     * onPageScrollStateChanged do not speed up the rotation.
     */
    private Handler mMyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mMyHandler.removeMessages(0);
            mMyHandler.sendEmptyMessageDelayed(0, 3000);
            homeVp.setCurrentItem(homeVp.getCurrentItem() + 1);
        }
    };
    /**
     * page counts works pages from 1; rows is the page size sent with each request.
     */
    private int page = 1;
    private int rows = 10;

    /**
     * 回到主页的时候需要刷新
     */
    public void onResume() {
        // Each set isSelect flag sends a count request for the stored id and type. The flag stays
        // set until the response is handled, so the row's browse and love counts refresh when the
        // user comes back from the detail screen.
        if (isSelectExhibition) {
            getResourceCountData();
        }
        if (isSelectDiscover) {
            getResourceCountData();
        }
        if (isSelectExhibit) {
            getResourceCountData();
        }
    }

    private void getResourceCountData() {
        // Uses the id and type recorded by the last row click; the reply is matched by
        // RESOURE_COUNT_DATA in onGetResponseSuccess.
        url = RequestUtils.getResourceCountData(selectExhibitionId, selectType);
        HttpLoader.post(url, null, ResourceCountData.class, Constans.RESOURE_COUNT_DATA, this);
    }

    @Override
    public void onRefresh() {
        // Refresh resets paging and reloads exhibition, discover and works. The carousel and
        // artist list are not requested again, and the overlay flags are left as they are.
        isNoMoreData = false;
        page = 1;
        getHomeExhibitionList();
        getHomeDiscoverList();
        getHomeExhibitList();
    }

    @Override
    public void onLoad() {
        if (!isNoMoreData) {
            // At most four pages load: starting from page 1, three load-more calls raise page to
            // 2, 3 and 4. A fourth call only stops the indicator.
            if (page < 4) {
                page++;
                getHomeExhibitList();
            } else {
                homeSwipeRefresh.setLoading(false);
            }
        } else {
            homeSwipeRefresh.setLoading(false);
        }
    }

    /**
     * Set by the exhibition row click and cleared by the RESOURE_COUNT_DATA response.
     */
    private boolean isSelectExhibition = false;
    /**
     * Null until the carousel responds. It is assigned in onSuccess before the adapter, the dots
     * and onPageSelected read it.
     */
    List<ExhibitionViewPagerResponse.ListBean> exhibitionViewpagerList;

}
