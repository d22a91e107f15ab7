/*
 * Shows a paged list of the latest posts, ten rows per page requested with the type argument "2",
 * and opens the detail screen for a tapped post. The page is itself the listener for its
 * RefreshLayout: pull-to-refresh and onResume reload from page 1, while load-more raises page
 * until a reply code other than "0" sets isNoMoreData. Each successful page is appended to
 * mAllList, which the one adapter reads directly. Both callbacks hide the progress overlay and
 * stop the refresh and loading animations. The screen width read in initView is handed to the
 * adapter when the first successful reply creates it.
 */
package com.calvebex.artexhibition.communitypage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CommunityDetailActivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.MyCommunityJxAdapter;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 圈子最新
 *
 */
public class CommunityZxPage extends BasePage implements RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener, OkCallback
{

    @Bind(R.id.my_community_jx_page_lv)
    ListView myCommunityJxPageLv;
    @Bind(R.id.swipe_rl)
    RefreshLayout swipeRl;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    /**
     * 1-based page number: onLoad raises it, onRefresh and onResume reset it to 1, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private int rows = 10;
    private MyCommunityJxAdapter mMyCommunityJxAdapter;
    private List<UpdatasList.ResultBean.ListBean> mList;
    private boolean isNoMoreData = false;
    /**
     * All rows fetched so far; the adapter holds this same list, so it is cleared and appended in
     * place.
     */
    private List<UpdatasList.ResultBean.ListBean> mAllList = new ArrayList<>();
    private int mWidth;

    public CommunityZxPage(Context mContent, boolean isLoad) {
        super(mContent, isLoad);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.my_community_jx_page, null);
        ButterKnife.bind(this, view);
        // The context is cast to MainActivity to reach its window manager, so this page has to be
        // created with a MainActivity context.
        MainActivity mainactivity = ((MainActivity) mContent);
        Display defaultDisplay = mainactivity.getWindowManager().getDefaultDisplay();
        mWidth = defaultDisplay.getWidth();
        myCommunityJxPageLv.setHeaderDividersEnabled(false);
        swipeRl.setColorSchemeResources(R.color.mainColor);
        swipeRl.setOnLoadListener(this);
        swipeRl.setOnRefreshListener(this);

        myCommunityJxPageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This list has no header views, so the click position indexes mAllList directly.
                String updatesId = mAllList.get(position).getUpdatesId();
                Intent intent = new Intent(mContent, CommunityDetailActivity.class);
                intent.putExtra("updatesId", updatesId);
                mContent.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        if (!mIsLoad){
            mIsLoad=true;
            getNetData();
        }else{
            // Data was already loaded, so only the progress overlay is hidden instead of fetching
            // again.
            flProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * 获取动态列表数据
     */
    private void getNetData() {
        // The third argument is "2" here where the featured page passes "1"; both use the same
        // endpoint and request code.
        Map<String, Object> maps = RequestMapUtils.getUpdatesListDataMap(  page, rows,"2");
        OkLoader.getData(this, "https://api.gallery.example/api/updatesList", maps, Constans.JX_UPDATA_LIST, this, UpdatasList.class);
    }

    @Override
    public void onLoad() {
        if (!isNoMoreData){
            page++;
            getNetData();
        }else {
            swipeRl.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        isNoMoreData=false;
        page=1;
        getNetData();
    }

    /**
     * Restarts from page 1 and clears isNoMoreData, as onRefresh does.
     */
    public void onResume() {
        isNoMoreData = false;
        page = 1;
        getNetData();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if(Constans.JX_UPDATA_LIST==requestCode&&response instanceof UpdatasList){
            UpdatasList bean = (UpdatasList)response;
            if(bean.getCode().equals("0")){
                if (page==1){
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                if(mMyCommunityJxAdapter==null){
                    mMyCommunityJxAdapter = new MyCommunityJxAdapter(mContent,mAllList,mWidth);
                    myCommunityJxPageLv.setAdapter(mMyCommunityJxAdapter);
                }else{
                    mMyCommunityJxAdapter.notifyDataSetChanged();
                }

            }else{
             // Any code other than "0" ends paging; later onLoad calls then only stop the loading
             // animation.
             isNoMoreData=true;
            }

            flProgressbar.setVisibility(View.GONE);
            swipeRl.setRefreshing(false);
            // Only a page above 1 comes from onLoad, so the loading animation is stopped just
            // then.
            if (page>1){
                swipeRl.setLoading(false);
            }
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        flProgressbar.setVisibility(View.GONE);
        swipeRl.setRefreshing(false);
        // No request-code check here; a failed load-more steps page back, e.g. from 4 to 3, so the
        // next onLoad asks for page 4 again.
        if (page>1){
            page--;
            swipeRl.setLoading(false);
        }
        ToastUtils.showToast(mContent,"网络错误");
    }
}
