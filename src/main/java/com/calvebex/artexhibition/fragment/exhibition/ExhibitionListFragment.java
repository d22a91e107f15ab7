/*
 * Shows a paged list of exhibitions in a ListView, fetched from a remote endpoint, and opens a
 * detail screen when an item is tapped. initEventAndData reads the values newInstance stored,
 * wires the scroll and click listeners and requests page 1, and reaching the bottom of the list
 * requests the next page. Each reply arrives in onGetResponseSuccesso or onGetResponseErroro under
 * request code 100. These append to or clear mAllList, the list shared by the adapter and the
 * click handler. page and isLoadingMore together keep one load-more request in flight and are
 * rolled back when that load fails.
 */
package com.calvebex.artexhibition.fragment.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.ExhibitionListV2LVAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.NewExhibitionListResponse;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.fragment.base.CommonFragment;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.VerticalSwipeRefreshLayout;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExhibitionListFragment extends CommonFragment implements OkCallback {


    /**
     * Bundle key for the exhibition type; the other arguments use their field names as keys.
     */
    private static final String ARG_EXHIBITION_TYPE = "ARG_EXHIBITION_TYPE";
    @Bind(R.id.recycler)
    ListView recyclerView;
    @Bind(R.id.swipe_refresh)
    VerticalSwipeRefreshLayout swipeRefresh;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.rl_null)
    RelativeLayout rl_null;
    private String cityCode;
    private String cityName;
    private String lat;
    private String lng;
    private int mType;
    private String voiceType;

    /**
     * page is 1-based, and rows (10) is the page size sent with every request.
     */
    private int page = 1;
    private int rows = 10;
    private ExhibitionListV2LVAdapter exhibitionListV3Adapter;
    /**
     * Holds every item received so far across pages, in arrival order. The adapter and the item
     * click handler both index into it, so positions line up. mList holds only the latest page.
     */
    private List<NewExhibitionListResponse.ResultBean.ListBean> mAllList = new ArrayList<>();
    private List<NewExhibitionListResponse.ResultBean.ListBean> mList;


    /**
     * These setters change the fields directly, but initEventAndData reloads cityCode, cityName,
     * lat, lng, type and voiceType from the arguments Bundle, so values set before that call are
     * overwritten.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setVoiceType(String voiceType) {
        this.voiceType = voiceType;
    }

    /**
     * Takes effect on the next loadData call; initEventAndData resets page to 1 before its first
     * load.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Stores every parameter in the arguments Bundle so the values survive the system recreating
     * the fragment and can be read back in initEventAndData.
     */
    public static ExhibitionListFragment newInstance(int type, String cityCode, String cityName, String lat, String lng, String voiceType) {
        Bundle args = new Bundle();
        args.putInt(ARG_EXHIBITION_TYPE, type);
        args.putString("cityCode", cityCode);
        args.putString("cityName", cityName);
        args.putString("lat", lat);
        args.putString("lng", lng);
        args.putString("voiceType", voiceType);
        ExhibitionListFragment fragment = new ExhibitionListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exhibition_list;
    }

    @Override
    protected void initEventAndData() {
        // Requires arguments set through newInstance; if getArguments() returns null, this line
        // throws.
        mType = getArguments().getInt(ARG_EXHIBITION_TYPE);
        cityCode = getArguments().getString("cityCode");
        cityName = getArguments().getString("cityName");
        lat = getArguments().getString("lat");
        lng = getArguments().getString("lng");
        voiceType = getArguments().getString("voiceType");
        // Runs before the listeners and the first load, so the spinner shows and any existing
        // adapter is reattached first.
        initView();
        recyclerView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断是否滚到在最底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Bottom check: with 10 items loaded, the last visible position 9 equals count
                    // 10 minus 1, so page moves from 1 to 2. isLoadingMore stops a second idle
                    // event from asking for page 3 before page 2 has answered.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        //最后一条可见的ListView列表项位置 == ListView列表项的总数-1
                        // 加载更多
                        if (!isLoadingMore) {
                            page++;
                            isLoadingMore = true;
                            loadData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes straight from the ListView and is used as an index into mAllList,
                // the same list the adapter was given.
                Intent intent = new Intent(mContext, ExhibitionDetailV2Activity.class);
                String exhibitionId = mAllList.get(position).getExhibitionId();
                String type = mAllList.get(position).getType();
                intent.putExtra("id", exhibitionId);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        // Starts from the first page each time the view is set up, whatever setPage stored
        // earlier.
        page = 1;
        loadData();

    }

    /**
     * Sends a request for the current page; the result arrives later in one of the two callbacks
     * below.
     */
    public void loadData() {
        initData();
    }


    private void initView() {

        if (flProgressbar != null) {
            flProgressbar.setVisibility(View.VISIBLE);
        }
        // The adapter is non-null only when the view is rebuilt after an earlier load. The new
        // ListView then gets an adapter over the items already in mAllList.
        if (exhibitionListV3Adapter != null) {
            setExhibitionListAdapter();
        }

        //为下拉刷新小圆球设置颜色
        swipeRefresh.setColorSchemeResources(R.color.mainColor);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture only clears the spinner after 1000 ms. The null check covers
                // the view being unbound during that second.
                swipeRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields once super has inflated the layout from getLayoutId.
        // onDestroyView undoes this, leaving those fields null until the next bind.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * True while a load-more request is outstanding. The scroll listener sets it, and it is
     * cleared by an error or by a successful reply that reuses the adapter.
     */
    boolean isLoadingMore = false;
    private void initData() {
        // mType is sent as a decimal string. Both callbacks test for request code 100, and
        // NO_CACHE makes every call go to the network.
        Map maps = RequestMapUtils.getExhibitionListMap(mType + "", cityName, cityCode, page, lat, lng, rows, voiceType);
        OkLoader.getData(this, "https://api.gallery.example/api/getExhibitionList", maps, 100, this, NewExhibitionListResponse.class, CacheMode.NO_CACHE);
    }

    /**
     * Suppresses the no-more-data toast for the first reply this fragment instance receives.
     */
    private boolean isFirstEnter = true;

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (100 == requestCode) {
            // Only NewExhibitionListResponse replies are handled; any other response type leaves
            // the spinner and the list unchanged.
            if (response instanceof NewExhibitionListResponse) {
                NewExhibitionListResponse bean = (NewExhibitionListResponse) response;
                //先隐藏暂无数据提示
                if (rl_null != null) {
                    rl_null.setVisibility(View.GONE);
                }


                // Code 0 carries a page of items. Page 1 replaces everything and later pages are
                // appended, so 10 items plus a second page of 10 gives 20.
                if ("0".equals(bean.getCode())) {
                    if (page == 1) {
                        mAllList.clear();
                    }
                    mList = bean.getResult().getList();
                    mAllList.addAll(mList);
                    if (exhibitionListV3Adapter == null) {
                        setExhibitionListAdapter();
                    } else {
                        isLoadingMore = false;
                        exhibitionListV3Adapter.notifyDataSetChanged();
                    }
                } else if ("1001".equals(bean.getCode())) {
                    if (page == 1) {
                        mAllList.clear();
                        //如果是第一页就清空
                        if (exhibitionListV3Adapter == null) {
                            setExhibitionListAdapter();
                        } else {
                            isLoadingMore = false;
                            exhibitionListV3Adapter.notifyDataSetChanged();
                        }
                    }
                    // Shown on every 1001 reply after the first, including one for page 1.
                    if (!isFirstEnter) {
                        ToastUtils.showToast(getContext(), "\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                    }

                    //类型为1时显示暂无相关展览
                    if (mType == 1 && mAllList.isEmpty() && rl_null != null) {
                        rl_null.setVisibility(View.VISIBLE);
                    }

                }
                if (page > 1) {
                }
                // The spinner hides after any reply of this type, whatever its code.
                if (flProgressbar != null) {
                    flProgressbar.setVisibility(View.GONE);
                }
                isFirstEnter = false;
            }
        }
    }

    /**
     * The adapter is given mAllList itself; later pages are added to that same list and signalled
     * with notifyDataSetChanged. recyclerView can be null if the reply arrives after unbinding;
     * initView then attaches the adapter on the next view setup.
     */
    private void setExhibitionListAdapter() {
        exhibitionListV3Adapter = new ExhibitionListV2LVAdapter(mContext, mAllList);
        if (recyclerView != null) {
            recyclerView.setAdapter(exhibitionListV3Adapter);
        }
    }


    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        ToastUtils.showToast(mContext, "\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        // Rolls back the page the scroll listener advanced. A failed load of page 3 leaves page at
        // 2, so the next scroll to the bottom asks for 3 again. A failure of the first load leaves
        // page unchanged.
        if (100 == requestCode && isLoadingMore) {
            page--;
            isLoadingMore = false;
        }
        if (flProgressbar != null) {
            flProgressbar.setVisibility(View.GONE);
        }
    }


}
