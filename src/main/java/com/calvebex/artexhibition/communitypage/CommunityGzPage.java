/*
 * Shows a paged list of community updates fetched with list type "3", and it needs a logged-in
 * user. initData shows a login dialog when AppInfo.userid is empty and otherwise fetches page 1
 * once. Pull-to-refresh, load-more and onResume then move the page counter and call getNetData
 * again. Replies come back through OkCallback and build up in mAllList, which backs the adapter.
 * Tapping a row opens CommunityDetailActivity with that row's updatesId.
 */
package com.calvebex.artexhibition.communitypage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * 类的作用:  社区关注界面
 */
public class CommunityGzPage extends BasePage implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener, OkCallback {

    private int page = 1;
    private int rows = 10;
    private boolean isNoMoreData = false;
    private MyCommunityJxAdapter mMyCommunityJxAdapter;
    private List<UpdatasList.ResultBean.ListBean> mList;
    private List<UpdatasList.ResultBean.ListBean> mAllList = new ArrayList<>();

    @Bind(R.id.my_community_jx_page_lv)
    ListView myCommunityJxPageLv;
    @Bind(R.id.swipe_rl)
    RefreshLayout swipeRl;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;

    /**
     * Screen width passed to the adapter. It is read through a cast to MainActivity, so the page
     * must be created with a MainActivity context or initView throws ClassCastException.
     */
    private int mWidth;

    public CommunityGzPage(Context context, boolean isLoad) {
        super(context, isLoad);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.my_community_jx_page, null);
        ButterKnife.bind(this, view);

        MainActivity mContent1 = (MainActivity) this.mContent;
        Display defaultDisplay = mContent1.getWindowManager().getDefaultDisplay();
        mWidth = defaultDisplay.getWidth();

        myCommunityJxPageLv.setHeaderDividersEnabled(false);//去掉 header view 下方的分割线

        swipeRl.setColorSchemeResources(R.color.mainColor);
        swipeRl.setOnLoadListener(this);
        swipeRl.setOnRefreshListener(this);

        myCommunityJxPageLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mAllList directly, the same list the adapter displays.
                String updatesId = mAllList.get(position).getUpdatesId();

                //启动动态详情 传递参数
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
        // With no user id no request is made; the login dialog is shown instead.
        if (TextUtils.isEmpty(AppInfo.userid)) {
            LoginDialogUtils.getLoginDialog(mContent);
        } else {
            if (!mIsLoad) {
                mIsLoad = true;
                getNetData();
            } else {
                // The data is already loaded, so only the progress overlay is hidden.
                flProgressbar.setVisibility(View.GONE);
            }
        }
    }

    private void getNetData() {
        Map<String, Object> maps = RequestMapUtils.getUpdatesListDataMap(page, rows, "3");
        OkLoader.getData(this, "https://api.app.example/api/updatesList", maps, Constans.JX_UPDATA_LIST, this, UpdatasList.class);
    }

    @Override
    public void onLoad() {
        // Once a reply has set isNoMoreData, load-more only stops the footer spinner until a
        // refresh resets the flag.
        if (!isNoMoreData) {
            page++;
            getNetData();
        } else {
            swipeRl.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        isNoMoreData = false;
        page = 1;
        getNetData();
    }

    /**
     * Not a framework callback; the host must call it. Like onRefresh, it resets to page 1 and
     * fetches again, but it skips the login check done in initData.
     */
    public void onResume() {
        isNoMoreData = false;
        page = 1;
        getNetData();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse respons) {
        if (Constans.JX_UPDATA_LIST == requestCode && respons instanceof UpdatasList) {
            UpdatasList bean = (UpdatasList) respons;
            String code1 = bean.getCode();
            if (code1.equals("0")) {
                // Page 1 replaces the list instead of adding to it, so a refresh after loading 30
                // rows shows only the first 10 again.
                if (page == 1) {//下拉刷新不进行累加
                    mAllList.clear();
                }
                //数据处理和分页
                mList = bean.getResult().getList();
                mAllList.addAll(mList);

                // The adapter is built once with mAllList and mWidth and is only notified after
                // that, because it keeps the list reference.
                if (mMyCommunityJxAdapter == null) {
                    mMyCommunityJxAdapter = new MyCommunityJxAdapter(mContent, mAllList, mWidth);
                    myCommunityJxPageLv.setAdapter(mMyCommunityJxAdapter);
                } else {
                    mMyCommunityJxAdapter.notifyDataSetChanged();
                }
            } else {
                // Any code other than "0" ends paging without stepping page back.
                isNoMoreData = true;
            }
            // The overlay and the refresh spinner are cleared on every reply to this request,
            // whether it succeeded or not.
            flProgressbar.setVisibility(View.GONE);
            swipeRl.setRefreshing(false);
            if (page > 1) {
                swipeRl.setLoading(false);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        flProgressbar.setVisibility(View.GONE);
        swipeRl.setRefreshing(false);
        // A failed load-more steps page back by one, so the next onLoad requests the same page
        // again; a failed refresh stays on page 1.
        if (page > 1) {
            swipeRl.setLoading(false);
            page--;
        }
        ToastUtils.showToast(mContent, "网络错误");
    }

}
