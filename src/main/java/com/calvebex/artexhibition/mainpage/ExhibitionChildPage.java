/*
 * Shows one tab of a paged exhibition list for a city. The constructor fixes the request type and
 * the encoded city, initView binds the views and the click handler, and initData fetches page 1.
 * Pull-to-refresh goes back to page 1 and load-more moves to the next page, and both go through
 * getExhibitionStartList. Its result arrives in onGetResponseSuccesso or onGetResponseErroro, and
 * loaded rows build up in mAllList, which the adapter shows. A clicked row opens the detail screen
 * and is remembered, so that updataRecommendExhibitionData can later fetch fresh browse and love
 * counts and patch that row in place.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.ExhibitionListAdapter;
import com.calvebex.artexhibition.adapter.ExhibitionRecommendAdapter;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitionRecommendResponse;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.ResourceCountData;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 展览子页面
 */
public class ExhibitionChildPage extends BaseExAndSpPage implements OkCallback,RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.page_exhibition_lv)
    ListView pageExhibitionLv;
    @Bind(R.id.swipe_exhibition_start_1)
    RefreshLayout swipeExhibitionStart1;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    private ExhibitionRecommendAdapter mExhibitionRecommendAdapter;

    private String url;
    /**
     * Page of the most recent request, starting at 1. onLoad raises it before requesting, and
     * onGetResponseErroro lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Rows asked for per page.
     */
    private int rows = 10;
    /**
     * Set when the server answers with a code other than "0". It stops onLoad from requesting more
     * pages, and only onRefresh clears it.
     */
    private boolean isNoMoreData = false;
    /**
     * Every row loaded so far across pages, in request order. Page 1 replaces its contents and
     * later pages append to it.
     */
    private List<ExhibitionRecommendResponse.ResultBean.ListBean> mAllList=new ArrayList<>();
    private List<ExhibitionRecommendResponse.ResultBean.ListBean> mList;
    public String mCityName;
    public String mCityCode;
    private ExhibitionListAdapter mAdapter1;

    /**
     * Request type sent to the server, mapped from the tab type in the constructor.
     */
    private String type;

    private int currentPosition;//当前展览点击的位置
    private String exhibitionId;//展览id
    private String itemtype;//展览类型
    private boolean isSelect;//是否点击了item


    /**
     * 构造展览子页面，将页签类型映射为请求类型，城市名做 URL 编码
     */
    public ExhibitionChildPage(Context context, boolean isLoad, String type, String cityName, String cityCode) {
        super(context, isLoad);
        mCityName = cityName;
        mCityCode = cityCode;
        try {
            mCityName = URLEncoder.encode(mCityName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // For example, tab "1" sends request type "2". A value other than "0" to "3" leaves
        // this.type null.
        switch (type) {
            case "0":
                this.type = "4";
                break;
            case "1":
                this.type = "2";
                break;
            case "2":
                this.type = "3";
                break;
            case "3":
                this.type = "5";
                break;
        }
    }

    /**
     * 需要实现的页面显示
     */
    @Override
    public View initView() {
        mView = View.inflate(mContent, R.layout.page_exhibition1, null);
        ButterKnife.bind(this, mView);

        // The progress overlay stays visible until the first success or error callback hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        swipeExhibitionStart1.setColorSchemeResources(R.color.mainColor);
        // This page handles both gestures: onLoad for load-more and onRefresh for pull-to-refresh.
        swipeExhibitionStart1.setOnLoadListener(this);
        swipeExhibitionStart1.setOnRefreshListener(this);

        //设置条目点击监听
        pageExhibitionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once no more data remains, a click at the index one past the last loaded row is
                // ignored.
                if(isNoMoreData && position==mAllList.size()){
                    return;
                }
                ExhibitionRecommendResponse.ResultBean.ListBean bean =
                        (ExhibitionRecommendResponse.ResultBean.ListBean) pageExhibitionLv.getItemAtPosition(position);
                Intent intent = new Intent(mContent,ExhibitionDetailV2Activity.class);
                // The position, id and type are saved so that updataRecommendExhibitionData can
                // refresh this row later. isSelect records that a detail screen was opened.
                currentPosition=position;
                isSelect=true;
                exhibitionId = bean.getExhibitionId();
                itemtype = bean.getType();
                intent.putExtra("id",exhibitionId);
                intent.putExtra("type",itemtype);
                mContent.startActivity(intent);
            }
        });

        return mView;
    }

    /**
     * 初始化标题
     */
    @Override
    public String initTitle() {
        return null;
    }

    /**
     * 初始化数据，成功后要把mIsLoad设置为true
     */
    @Override
    public void initData() {
        getExhibitionStartList();
    }


    private void getExhibitionStartList() {
        // Sends the tab type, the encoded city, the city code, the current page and the row count.
        // The remaining parameters are passed as empty strings.
        Map maps = RequestMapUtils.getExhibitionListMap(type, mCityName, mCityCode,
                page, "", "", rows, "");
        // Request code Constans.EXHIBITION_RECOMMEND must match the check in onGetResponseSuccesso, or the result is
        // ignored.
        OkLoader.getData(this, "https://api.gallery-host.example/api/getExhibitionList", maps, Constans.EXHIBITION_RECOMMEND, this,
                ExhibitionRecommendResponse.class);
    }

    private void setAdapter(){
        // Builds the adapter over mAllList and attaches it to the list. It runs only while
        // mExhibitionRecommendAdapter is still null.
        mExhibitionRecommendAdapter = new ExhibitionRecommendAdapter(mContent,mAllList);
        pageExhibitionLv.setAdapter(mExhibitionRecommendAdapter);
    }


    @Override
    public void onLoad() {
        // With isNoMoreData set, no request goes out and the loading indicator is simply stopped.
        if (!isNoMoreData) {
            // For example, after page 1 is shown this asks for page 2 with 10 rows. If that fails,
            // onGetResponseErroro sets page back to 1.
            page=page+1;
            getExhibitionStartList();
        } else {
            swipeExhibitionStart1.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the next success clear mAllList before adding, so the list is
        // replaced rather than appended.
        isNoMoreData=false;
        page=1;
        getExhibitionStartList();
    }




    /**
     * 通用item数据回显接口事件
     */
    public void updataRecommendExhibitionData() {
        // Does nothing unless a row was clicked since the last call. The flag is cleared once the
        // request is sent, so each click triggers at most one count refresh.
        if(!isSelect){
            return;
        }
        getResourceCountData();
        isSelect = false;
    }

    /**
     * 通用item数据回显请求
     */
    private void getResourceCountData() {
        ASCommonRequestUtils.getInstance().getResourceCountData(exhibitionId, itemtype, new ASCommonRequestUtils.ResourceDataCallback() {
            @Override
            public void onResourceDataSuccess(NewArtResponse<ResourceCountData> resourceCountDataNewArtResponse) {
                ResourceCountData resoureceData = resourceCountDataNewArtResponse.result;
                // Writes the browse and love counts and states into the row at currentPosition,
                // the position saved on click, and then redraws the list.
                mAllList.get(currentPosition).setBrowseCount(resoureceData.getBrowseCount());
                mAllList.get(currentPosition).setBrowseState(resoureceData.getBrowseState());
                mAllList.get(currentPosition).setLoveCount(resoureceData.getLoveCount());
                mAllList.get(currentPosition).setLoveState(resoureceData.getLoveState());
                if (mExhibitionRecommendAdapter == null) {
                    setAdapter();
                } else {
                    mExhibitionRecommendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResourceDataError() {

            }
        });

    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only the exhibition list request with a response of the expected class is handled. The
        // progress overlay and refresh indicator below are reset for any request code.
        if (Constans.EXHIBITION_RECOMMEND==requestCode && response instanceof ExhibitionRecommendResponse) {
            ExhibitionRecommendResponse bean = (ExhibitionRecommendResponse) response;
            // A code other than "0" is treated as the end of the data, and the rows already loaded
            // stay.
            if (bean.getCode().equals("0")) {
                // Page 1 comes from initData or onRefresh, so the old rows are dropped before the
                // new page is added.
                if(page==1){
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                if (mExhibitionRecommendAdapter == null) {
                    setAdapter();
                } else {
                    mExhibitionRecommendAdapter.notifyDataSetChanged();
                }
            } else {
                isNoMoreData=true;
            }
            // Load-more requests have a page above 1, so only they stop the loading indicator
            // here.
            if(page>1) {
                swipeExhibitionStart1.setLoading(false);
            }
        }
        // The page counts as loaded even when the server code is not "0".
        mIsLoad = true;
        flProgressbar.setVisibility(View.GONE);
        swipeExhibitionStart1.setRefreshing(false);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        ToastUtils.show(mContent, "网络错误", 1000);
        // Undoes the increment made by onLoad so the next load-more asks for the same page again.
        // A failed first page leaves page at 1.
        if (Constans.EXHIBITION_RECOMMEND == requestCode && page > 1) {
            page = page - 1;
            swipeExhibitionStart1.setLoading(false);
        }
        swipeExhibitionStart1.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
    }
}
