/*
 * Shows a paged list of recommended exhibitions with pull-to-refresh and load-more, and opens an
 * exhibition's detail screen on tap. List pages are requested with the shared page counter and 10
 * rows each. The replies arrive in onGetResponseSuccesso, which adds them to one accumulated list
 * that the adapter shows. A tap records the item's position, id and type and sets isSelect. The
 * next onResume then requests that exhibition's counts, and the reply writes browse and love
 * values into the entry at the recorded position.
 */
package com.calvebex.artexhibition.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.ExhibitionRecommendAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitionRecommendResponse;
import com.calvebex.artexhibition.bean.ExhibitionViewPagerResponse;
import com.calvebex.artexhibition.bean.ResourceCountData;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 最新展览
 */
public class NewExhibitionActivity extends CommonActivity implements RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener, OkCallback {

    /**
     * Rows of the latest successful list reply only.
     */
    private List<ExhibitionRecommendResponse.ResultBean.ListBean> exhibitionRecommendList;
    private List<ExhibitionViewPagerResponse.ResultBean.ListBean> exhibitionViewpagerList;
    /**
     * Found in onCreate with findViewById, not through a binding annotation.
     */
    private ListView exhibitionLv;
    private String url;
    private String exhibitionId;
    private String type;
    private int page = 1;
    /**
     * Page size. The rollback check in onGetResponseSuccesso also uses it as the number of rows
     * each earlier page should have brought.
     */
    private int rows = 10;
    private RefreshLayout swipeLayout;
    private ExhibitionRecommendAdapter mAdapter;
    /**
     * Every page loaded so far. The adapter shows this same instance, and the RESOURE_COUNT_DATA
     * reply updates entries in it by currentPosition.
     */
    private List<ExhibitionRecommendResponse.ResultBean.ListBean> exhibitionRecommendAllList = new ArrayList<>();
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    private View headerView;
    private View view;
    /**
     * Set on each tap and read when the count reply arrives, so it must still point at the same
     * entry when that reply comes back.
     */
    private int currentPosition;
    /**
     * Set when a detail screen is opened and cleared in onResume, so the count request is sent
     * once per return.
     */
    private boolean isSelect;
    private boolean mIsLoad = false;
    private boolean mIsViewPagerLoaded;
    private boolean mIsListViewLoaded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exhibition);
        swipeLayout = (RefreshLayout) findViewById(R.id.swipe_exhibition);
        swipeLayout.setColorSchemeResources(R.color.mainColor);
        swipeLayout.setOnLoadListener(this);
        swipeLayout.setOnRefreshListener(this);
        exhibitionLv = (ListView) findViewById(R.id.exhibition_lv);
        exhibitionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The tapped entry comes from the ListView itself rather than by indexing
                // exhibitionRecommendAllList.
                ExhibitionRecommendResponse.ResultBean.ListBean bean = (ExhibitionRecommendResponse.ResultBean.ListBean) exhibitionLv.getItemAtPosition(position);
                Intent intent = new Intent(NewExhibitionActivity.this, ExhibitionDetailV2Activity.class);
                // Saved so the RESOURE_COUNT_DATA reply can update the same entry in
                // exhibitionRecommendAllList.
                currentPosition = position;
                isSelect = true;
                exhibitionId = bean.getExhibitionId();
                type = bean.getType();
                intent.putExtra("id", exhibitionId);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        // No page 1 request is made from onResume: the first onResume follows this call with
        // isSelect still false.
        getExhibitionRecommentData();
    }


    /**
     * 最新展览recommend数据
     */
    private void getExhibitionRecommentData() {
        Map<String, Object> map = RequestMapUtils.getExhibitionsItem(page, rows);
        // Request code EXHIBITION_RECOMMEND ties this reply to the first branch of
        // onGetResponseSuccesso. Each call asks for up to 10 rows of the current page.
        OkLoader.getData(this, "https://api.example/api/getRecommendExhibitionList", map, Constans.EXHIBITION_RECOMMEND, this, ExhibitionRecommendResponse.class);
    }

    @Override
    public void onLoad() {
        // The page is raised before the request, and the load indicator is cleared without waiting
        // for the reply.
        page++;
        getExhibitionRecommentData();
        swipeLayout.setLoading(false);
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; the page-1 reply clears and refills it.
        page = 1;
        getExhibitionRecommentData();

    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse data) {
        if (Constans.EXHIBITION_RECOMMEND == requestCode) {
            if (data instanceof ExhibitionRecommendResponse) {
                ExhibitionRecommendResponse bean = (ExhibitionRecommendResponse) data;
                // Only code "0" adds rows; other codes show the server message and may step the
                // page back.
                if (bean.getCode().equals("0")) {
                    exhibitionRecommendList = bean.getResult().getList();
                    // Page 1 replaces the accumulated rows, and later pages append to them.
                    if (page == 1) {
                        exhibitionRecommendAllList.clear();
                    }
                    exhibitionRecommendAllList.addAll(exhibitionRecommendList);
                    if (mAdapter == null) {
                        setAdapter();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A cached reply and the network reply of one request both land here: only a page
                    // that has brought no rows yet is given back.
                    if (page > 1 && exhibitionRecommendAllList.size() <= (page - 1) * rows) {
                        page--;
                    }
                    ToastUtils.show(this, bean.getMsg(), 1000);
                }
                // The refresh spinner is cleared for any matching list reply of the expected type,
                // whatever its code.
                swipeLayout.setRefreshing(false);
            }
        }
        // This branch handles the reply to getResourceCountData, sent from onResume after the user
        // returns from a detail screen.
        if (Constans.RESOURE_COUNT_DATA == requestCode) {
            if (data instanceof ResourceCountData) {
                ResourceCountData resoureceData = (ResourceCountData) data;
                // The reply's code is not checked; its four count and state values are copied
                // straight onto the entry at currentPosition.
                exhibitionRecommendAllList.get(currentPosition).setBrowseCount(resoureceData.getResult().getBrowseCount());
                exhibitionRecommendAllList.get(currentPosition).setBrowseState(resoureceData.getResult().getBrowseState());
                exhibitionRecommendAllList.get(currentPosition).setLoveCount(resoureceData.getResult().getLoveCount());
                exhibitionRecommendAllList.get(currentPosition).setLoveState(resoureceData.getResult().getLoveState());
                if (mAdapter == null) {
                    setAdapter();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setAdapter() {
        // The adapter keeps this list instance, so clearing it or adding to it needs only
        // notifyDataSetChanged afterwards.
        mAdapter = new ExhibitionRecommendAdapter(this, exhibitionRecommendAllList);
        exhibitionLv.setAdapter(mAdapter);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Only list requests step the page back, and never below 1. A failed count request just
        // shows the toast.
        if (Constans.EXHIBITION_RECOMMEND == requestCode && page > 1) {
            page--;
        }
        ToastUtils.show(this, "网络错误", 1000);
        swipeLayout.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume; only a resume that follows a tap sends the count
        // request, because isSelect is then reset.
        if (isSelect) {
            getResourceCountData();
            isSelect = false;
        }
    }

    /**
     * 得到浏览量数据
     */
    private void getResourceCountData() {
        // Sends the id and type saved at the last tap, so the reply describes the exhibition whose
        // detail screen was opened.
        Map<String, Object> map = RequestMapUtils.getResourceCountData(exhibitionId, type);
        OkLoader.getData(this, "https://api.example/api/resourceCountData", map, Constans.RESOURE_COUNT_DATA, this, ResourceCountData.class);
    }
}
