/*
 * Shows one tab of the resource list as a paged, pull-to-refresh list and opens a clicked entry in
 * ScanResultActivity. getSpaceAllList posts the current page, row count, resource type, follow
 * flag and city to the server with request code 210. onGetResponseSuccesso then appends the result
 * to spaceAllAllList, which backs the adapter; onRefresh resets to page 1 and onLoad advances the
 * page. A click records the entry's position and id, so a later call to
 * updataRecommendExhibitionData can fetch that entry's subscribe state and patch it into the list.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.adapter.SpaceListAdapter;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.newbean.SpaceList;
import com.calvebex.artexhibition.bean.newbean.SubscribeState;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpaceChildPage extends BaseExAndSpPage implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {
    @Bind(R.id.page_space_lv)
    ListView pageSpaceLv;
    @Bind(R.id.page_space_rl)
    RefreshLayout pageSpaceRl;
    private static final String TAG = "SpaceChildPage";
    private FrameLayout mFrameLayout;
    /**
     * 1-based page number sent with each list request. onRefresh resets it to 1 and onLoad adds
     * one. A failed request for a later page takes the step back, so a retry asks for the same
     * page.
     */
    private int page = 1;
    private int rows = 10;//默认 10
    private int type = 10;//默认 10
    private String isFollow = "0";//是否关注
    private String infoResouceType;//资讯类型
    private String resourceId;//资讯 id
    private List<SpaceList.ResultBean> spaceAllList;//本次返回的列表
    /**
     * Every entry loaded so far across pages. The adapter holds this same list, so it is changed
     * in place and then notified rather than replaced.
     */
    private List<SpaceList.ResultBean> spaceAllAllList = new ArrayList<>();//已加载的总列表
    private SpaceListAdapter mAdapter;
    private String url;
    /**
     * Set by an item click and consumed by updataRecommendExhibitionData, so the subscribe-state
     * request runs at most once per click.
     */
    private boolean isSelect = false;
    private int currentPosition;

    public SpaceChildPage(Context context, boolean isLoad, FrameLayout mFrameLayout, String type) {
        super(context, isLoad);
        this.mFrameLayout = mFrameLayout;
        // The type tab picks the resource filter. "0" sends an empty type, "1" to "3" send
        // themselves, and "4" also turns the follow flag on. Any other value leaves
        // infoResouceType null and isFollow at "0".
        switch (type) {
            case "0":
                infoResouceType = "";//默认  为空
                isFollow = "0";
                break;
            case "1":
                infoResouceType = "1";
                isFollow = "0";
                break;
            case "2":
                infoResouceType = "2";
                isFollow = "0";
                break;
            case "3":
                infoResouceType = "3";
                isFollow = "0";
                break;
            case "4":
                infoResouceType = "4";
                isFollow = "1";
                break;
        }
    }

    @Override
    public View initView() {
        mView = View.inflate(mContent, R.layout.page_space1, null);
        // Binding must run before the listeners below are set, because pageSpaceLv and pageSpaceRl
        // stay null until then.
        ButterKnife.bind(this, mView);
        pageSpaceRl.setColorSchemeResources(R.color.mainColor);
        pageSpaceRl.setOnLoadListener(this);
        pageSpaceRl.setOnRefreshListener(this);
        //点击事件
        pageSpaceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes the accumulated list directly, matching the adapter's
                // backing data.
                SpaceList.ResultBean spaceList = spaceAllAllList.get(position);
                Intent intent = new Intent(mContent, ScanResultActivity.class);
                currentPosition = position;
                isSelect = true;
                resourceId = spaceList.getInfoResourceId();
                if (null != AppInfo.infoResourceUrl) {
                    // Every bracketed segment of the template is replaced by the resource id, so
                    // "a[x]b" with id "7" becomes "a7b". The platform and, when logged in, the
                    // user id are then appended. With no template the activity starts without a
                    // url extra.
                    String s1 = AppInfo.infoResourceUrl.replaceAll("\\[[^]]*\\]", resourceId);
                    String url = s1 + "&plat=android";
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        intent.putExtra("url", url);
                    } else {
                        intent.putExtra("url", url + "&userId=" + AppInfo.userid);
                    }
                }
                mContent.startActivity(intent);
            }
        });
        return mView;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        // While mIsLoad is false the overlay is shown and a fetch starts; otherwise initData only
        // redraws the current list.
        if (!mIsLoad) {
            mFrameLayout.setVisibility(View.VISIBLE);
            getSpaceAllList();
        }
    }

    /**
     * 获取展会的总列表
     */
    private void getSpaceAllList() {
        String cityName = SharedPreferenceUtil.getString(mContent, "cityName", "全部");
        try {
            // The city name is URL-encoded as UTF-8 before it goes into the request map; if
            // encoding throws, the raw name is sent.
            cityName = URLEncoder.encode(cityName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, Object> map = RequestMapUtils.getSpaceListMap(page, rows, type, infoResouceType, isFollow, cityName, SharedPreferenceUtil.getString(mContent, "cityCode", "000"));
        // Request code 210 ties this call to the matching branches in onGetResponseSuccesso and
        // onGetResponseErroro.
        OkLoader.getData(this, "https://api.gallery-host.example/api/getInfoResourceList", map, 210, this, SpaceList.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (210 == requestCode) {
            if (response instanceof SpaceList) {
                SpaceList spaceList = (SpaceList) response;
                // Code "1001" ends loading without touching the lists or the page number: the
                // overlay and refresh spinner are hidden and a toast is shown.
                if (spaceList.getCode().equals("1001")) {
                    mFrameLayout.setVisibility(View.GONE);
                    pageSpaceRl.setRefreshing(false);
                    ToastUtils.show(mContent, "暂无更多数据", 1000);
                    return;
                }
                // Page 1 replaces the list (first load or refresh); later pages append to it.
                if (1 == page) {
                    spaceAllAllList.clear();
                }
                spaceAllList = spaceList.getResult();
                spaceAllAllList.addAll(spaceAllList);
                // The first successful response creates the adapter. Later ones stop the refresh
                // spinner, mark the page as loaded and notify the existing adapter.
                if (mAdapter == null) {
                    mFrameLayout.setVisibility(View.GONE);
                    //设置适配器
                    setSpaceAdapter();
                } else {
                    mIsLoad = true;
                    pageSpaceRl.setRefreshing(false);
                    mFrameLayout.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        if (Constans.SUBSCRIBE_STATE == requestCode) {
            if (response instanceof SubscribeState) {
                SubscribeState subscribeState = (SubscribeState) response;
                if ("0".equals(subscribeState.getCode())) {
                    // currentPosition is the last clicked row, so the returned state is written to
                    // that entry. A null adapter is created here so the change is shown.
                    spaceAllAllList.get(currentPosition).setSubscribeState(subscribeState.getResult().getSubscribeState());
                    if (null == mAdapter) {
                        setSpaceAdapter();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private void setSpaceAdapter() {
        mAdapter = new SpaceListAdapter(spaceAllAllList);
        pageSpaceLv.setAdapter(mAdapter);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        if (210 == requestCode) {
            mFrameLayout.setVisibility(View.GONE);
            pageSpaceRl.setRefreshing(false);
            // The page number is never lowered below 1.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void onLoad() {
        page++;
        getSpaceAllList();
        // The load indicator is cleared right after the request is started, not when it completes.
        pageSpaceRl.setLoading(false);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response clear spaceAllAllList before the new rows are
        // added.
        page = 1;
        getSpaceAllList();
    }


    public void updataRecommendExhibitionData() {
        if (isSelect) {
            //去请求当前订阅状态
            getSubscribeState();
            // The flag is cleared even when no user id is set and no request is sent.
            isSelect = false;
        }

    }

    /**
     * 获取订阅状态
     */
    private void getSubscribeState() {
        // Without a logged-in user id no request is made, so the list keeps its current subscribe
        // state.
        if (!TextUtils.isEmpty(AppInfo.userid)) {
            Map<String, Object> map = RequestMapUtils.getSubscribeStateMap(AppInfo.userid, resourceId);
            OkLoader.getData(this, "https://api.gallery-host.example/api/getSubscribeState", map, Constans.SUBSCRIBE_STATE, this, SubscribeState.class);

        }
    }


    public void onDestroy() {
        // OkLoader requests from this page use the page as their tag, which is what is passed here
        // for cancellation.
        HttpLoader.cancelRequest(this);
    }

}
