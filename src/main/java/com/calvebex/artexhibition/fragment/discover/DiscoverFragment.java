/*
 * Shows a paged list of discover items of the type given in the arguments and opens a detail
 * screen for a tapped item. initEventAndData sets up the listeners and loads the first page.
 * getDiscoverDepth sends each page request, and onGetResponseSuccesso appends the rows to
 * discoverDepthAllList and builds the adapter on the first reply. A tap records the item's
 * position, id and type, and the next onResume uses them in getResourceCountData to refresh that
 * one item's browse and like counts. page and isLoadingMore keep the scroll listener and the reply
 * callbacks to one pending load-more request.
 */
package com.calvebex.artexhibition.fragment.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.DiscoverListAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.DiscoverList;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.ResourceCountData;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.fragment.base.CommonFragment;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscoverFragment extends CommonFragment implements OkCallback {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    ListView discoverLv;


    /**
     * Set on each tap and reused by getResourceCountData after the detail screen returns.
     */
    private String discoverId;
    private String itemtype;//发现的id和type
    private DiscoverList mDiscoverDepth;
    private DiscoverListAdapter mAdapter;
    private int page = 1;
    private int rows = 10;
    /**
     * Every row loaded so far; currentPostion indexes into this list.
     */
    private List<DiscoverList.ResultBean.ListBean> discoverDepthAllList = new ArrayList<>();
    boolean isLoadingMore = false;
    private boolean isSelect;
    private int currentPostion;
    private String type;
    private List<DiscoverList.ResultBean.ListBean> discoverDepthList;


    /**
     * The type string goes into the arguments unchanged and is sent as the type of each list
     * request.
     */
    public static DiscoverFragment newInstance(String type) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = getArguments();
        // Without arguments, type stays null and null is passed on to the request map.
        if (arguments != null) {
            type = arguments.getString("type");
        }
        discoverLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // With 10 rows loaded the count is 10, so reaching position 9 while idle
                    // requests the next page.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        if (!isLoadingMore) {
                            page++;
                            isLoadingMore = true;
                            getDiscoverDepth();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // An adapter kept from an earlier view of this fragment is put back on the new list view.
        if (mAdapter != null) {
            discoverLv.setAdapter(mAdapter);
        }
        // Loads whatever page is current, which is 1 for a new fragment.
        getDiscoverDepth();
        discoverLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentPostion = position;
                isSelect = true;//记录一下因为onResume的时候进行刷新特定item
                // The row is taken from the list view's adapter by position, not read from
                // discoverDepthAllList.
                DiscoverList.ResultBean.ListBean discoverDepth = (DiscoverList.ResultBean.ListBean) discoverLv.getItemAtPosition(position);
                Intent intent = new Intent(mContext, DiscoverDetailActivity.class);
                discoverId = discoverDepth.getResourceId();
                itemtype = discoverDepth.getType();
                intent.putExtra("id", discoverId);
                intent.putExtra("type", itemtype);
                intent.putExtra("discoverType", type);
                mContext.startActivity(intent);
            }
        });
    }

    private void getDiscoverDepth() {
        Map<String, Object> maps = RequestMapUtils.getDiscoverListsMap(page, rows, type);
        // NO_CACHE makes every page come from the network. DISCOVER_CHILD matches the check in
        // onGetResponseSuccesso.
        OkLoader.getData(this, "https://gallery-api.example/api/getDiscoverList", maps, Constans.DISCOVER_CHILD, this, DiscoverList.class, CacheMode.NO_CACHE);
    }

    private void setDiscoverDepthAdapter() {
        mAdapter = new DiscoverListAdapter(mContext, discoverDepthAllList);
        if (mAdapter != null && discoverLv != null) {
            discoverLv.setAdapter(mAdapter);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isSelect is cleared after one refresh, so later resumes with no new tap send no request.
        if (isSelect) {
            getResourceCountData();
            isSelect = false;
        }
    }

    /**
     * 获取点赞和浏览量数据
     */
    private void getResourceCountData() {
        // The reply updates the row at currentPostion, the position recorded when the item was
        // tapped.
        ASCommonRequestUtils.getInstance().getResourceCountData(discoverId, itemtype, new ASCommonRequestUtils.ResourceDataCallback() {
            @Override
            public void onResourceDataSuccess(NewArtResponse<ResourceCountData> resourceCountDataNewArtResponse) {
                ResourceCountData resoureceData = resourceCountDataNewArtResponse.result;
                discoverDepthAllList.get(currentPostion).setBrowseCount(resoureceData.getBrowseCount());
                discoverDepthAllList.get(currentPostion).setBrowseState(resoureceData.getBrowseState());
                discoverDepthAllList.get(currentPostion).setLoveCount(resoureceData.getLoveCount());
                discoverDepthAllList.get(currentPostion).setLoveState(resoureceData.getLoveState());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResourceDataError() {

            }
        });
    }


    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.DISCOVER_CHILD) {
            if (response instanceof DiscoverList) {
                mDiscoverDepth = (DiscoverList) response;
                // A code other than "0" changes nothing in the list and shows a toast.
                if (mDiscoverDepth.getCode().equals("0")) {
                    // A page-1 reply replaces the list and later pages append, so two pages of 10
                    // give 20 rows.
                    if (page == 1) {
                        discoverDepthAllList.clear();
                    }
                    discoverDepthList = mDiscoverDepth.getResult().getList();
                    discoverDepthAllList.addAll(discoverDepthList);
                    // The first successful reply builds the adapter. Later replies refresh it and
                    // clear isLoadingMore.
                    if (mAdapter == null) {
                        setDiscoverDepthAdapter();
                    } else {
                        isLoadingMore = false;
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(mActivity, "暂无更多数据", 1000);
                }
            }
        }
    }


    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // The toast appears for any failed request, whatever its request code. Only a failed
        // load-more of this list also moves page back and unblocks loading.
        ToastUtils.show(mActivity, "网络错误", 1000);
        if (requestCode == Constans.DISCOVER_CHILD && isLoadingMore) {
            page--;
            isLoadingMore = false;
        }

    }
}
