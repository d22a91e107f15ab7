/*
 * Shows a paged list of auctions of one type and opens an auction's detail list when a row is
 * tapped. newInstance turns the tab index into a type code kept in the arguments, and
 * initEventAndData reads it back, asks for page 1 and sets up the scroll and click listeners. Each
 * request goes through OkLoader with this fragment as the callback. onGetResponseSuccesso appends
 * the rows to liveAllList and builds the adapter on the first reply. page and isLoadingMore are
 * shared by the scroll listener and both callbacks, so only one extra page is requested at a time.
 */
package com.calvebex.artexhibition.fragment.auction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.AuctionListActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.AuctionLiveItemAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.AuctionItem;
import com.calvebex.artexhibition.bean.DiscoverList;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.fragment.base.CommonFragment;
import com.calvebex.artexhibition.net.OkLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuctionFragment extends CommonFragment implements OkCallback {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    ListView discoverLv;

    /**
     * page counts from 1. It moves forward before a load-more request and back again if that
     * request fails.
     */
    private int page = 1;
    private int rows = 10;
    private List<AuctionItem.ResultBean.ListBean> liveList;
    private boolean isSelect;
    private int currentPostion;
    private String type;
    /**
     * Holds every row loaded so far across pages. Click positions index into this list.
     */
    private List<AuctionItem.ResultBean.ListBean> liveAllList = new ArrayList<>();
    /**
     * Stays true from a load-more request until its reply, so the scroll listener sends at most
     * one extra page request at a time.
     */
    boolean isLoadingMore = false;
    private String mType;
    private String discoverId;
    private String itemtype;//发现的id和type
    private List<DiscoverList.ListBean> discoverDepthList;
    private AuctionLiveItemAdapter mAdapter;

    /**
     * Maps the tab index to a request type code: "0" gives "2", "1" gives "6" and "2" gives "4".
     * Any other value leaves mType null, and a null argument throws in the switch. The code is
     * kept in the arguments bundle, so it is still there when the system recreates the fragment.
     */
    public static AuctionFragment newInstance(String type) {
        AuctionFragment fragment = new AuctionFragment();
        switch (type) {
            case "0":
                fragment.mType = "2";
                break;
            case "1":
                fragment.mType = "6";
                break;
            case "2":
                fragment.mType = "4";
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", fragment.mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initEventAndData() {
        // mType is read back from the arguments because a recreated fragment has only its bundle,
        // not the field newInstance set.
        mType = getArguments().getString("type");
        // An adapter kept from an earlier view of this fragment is put back on the new list view;
        // otherwise the first reply creates it.
        if (mAdapter != null) {
            discoverLv.setAdapter(mAdapter);
        }
        // Starting again at page 1 makes the reply clear liveAllList instead of appending the same
        // rows a second time.
        page = 1;
        getAuctionLive(page, rows);
        discoverLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Fires only at the very bottom. With 10 rows loaded the count is 10 and the
                    // last visible position is 9, so page 2 is requested.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        if (!isLoadingMore) {
                            page++;
                            isLoadingMore = true;
                            getAuctionLive(page, rows);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        discoverLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes liveAllList directly, in the same order the rows were
                // appended.
                String auctionId = liveAllList.get(position).getAuctionId();
                String auctionName = liveAllList.get(position).getAuctionName();
                String type = liveAllList.get(position).getType();
                // Rows with an empty auction id open nothing.
                if (!TextUtils.isEmpty(auctionId)) {
                    Intent intent = new Intent(mContext, AuctionListActivity.class);
                    intent.putExtra("id", auctionId);
                    intent.putExtra("auctionName", auctionName);
                    intent.putExtra("type", type);
                    // Type code "6", from tab "1", marks the opened list as live.
                    if ("6".equals(mType)) {
                        intent.putExtra("live", true);
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private void getAuctionLive(int page, int rows) {
        Map<String, Object> map = RequestMapUtils.getAuctionItem(page, rows, mType);
        // AUCTION_LIST is the request code that onGetResponseSuccesso checks to pick out this
        // reply.
        OkLoader.getData(this, "https://gallery-api.example/api/getAuctionList", map, Constans.AUCTION_LIST, this, AuctionItem.class);
    }

    /**
     * Runs on the first successful reply. If discoverLv is null at that point, initEventAndData
     * attaches the stored adapter when the view is next set up.
     */
    private void setAcutionAdapter() {
        mAdapter = new AuctionLiveItemAdapter(liveAllList);
        if (discoverLv != null) {
            discoverLv.setAdapter(mAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills discoverLv through the generated ViewBinder; onDestroyView unbinds it back to
        // null.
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
    }


    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.AUCTION_LIST) {
            if (response instanceof AuctionItem) {
                AuctionItem itemAction = (AuctionItem) response;
                // Only a code of "0" counts as success; any other code leaves the list as it was.
                if (itemAction.getCode().equals("0")) {
                    liveList = itemAction.getResult().getList();
                    // A page-1 reply replaces the list and later pages append, so after two pages
                    // of 10 rows there are 20 rows.
                    if (page==1){
                        liveAllList.clear();
                    }
                    liveAllList.addAll(liveList);
                // The first successful reply builds the adapter. Later replies ask it to refresh
                // and clear isLoadingMore.
                if (mAdapter == null) {
                    setAcutionAdapter();
                } else {
                    isLoadingMore = false;
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
   }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Only a failed load-more is rolled back. page returns to its earlier value, so the next
        // scroll to the bottom asks for the same page again, and loading is unblocked.
        if (requestCode == Constans.AUCTION_LIST && isLoadingMore) {
            page--;
            isLoadingMore = false;
        }
    }
}
