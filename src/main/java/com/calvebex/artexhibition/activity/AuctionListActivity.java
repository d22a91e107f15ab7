/*
 * Shows a paged, pull-to-refresh list of rows fetched for the id it was launched with, and opens
 * the goods screen for a tapped row. onCreate reads the launch extras and sends the first request;
 * onRefresh resets page to 1 and onLoad advances it, and both resend the same request. Every reply
 * arrives in onGetResponseSuccesso or onGetResponseErroro, which share page, auctionAllList and
 * mAdapter with the request side. A successful first page replaces the rows held so far, later
 * pages append to them, and a rejected or failed later page steps page back so the next load asks
 * for it again.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.AuctionListAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.AuctionListBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Auction List Activity
 */
public class AuctionListActivity extends BaseActivity implements OkCallback, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * ButterKnife.bind fills these through the view binder, which assigns the fields directly, so
     * they cannot be private.
     */
    @Bind(R.id.commontitle_tv)
    TextView commontitleTv;
    @Bind(R.id.commontitle_search_iv)
    ImageView commontitleSearchIv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView commontitleScanIv;
    @Bind(R.id.auctionlist_lv)
    ListView auctionlistLv;
    @Bind(R.id.auctionlist_swipe)
    RefreshLayout auctionlistSwipe;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    //页数
    private int page = 1, rows = 10;
    //当前页数据和全部数据
    private List<AuctionListBean.ResultBean.ListBean> auctionList, auctionAllList = new ArrayList<>();
    /**
     * Stays null until the first successful reply, and that null is how onGetResponseSuccesso
     * chooses between creating the adapter and notifying it.
     */
    private AuctionListAdapter mAdapter;
    //拍卖会名字，用作标题
    private String mAuctionName;
    //传过来的值
    private String id, companyId, mType;
    //是否是直播专场列表，true：直播；false:往期回顾
    private boolean mIsLive;

    /**
     * The progress overlay is shown before the first request, and either response callback hides
     * it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auctionlist_activity);
        // Must run after setContentView and before any bound field is used; it fills the @Bind
        // fields and wires the back click.
        ButterKnife.bind(this);
        flProgressbar.setVisibility(View.VISIBLE);
        //更换图片
        commontitleSearchIv.setImageResource(R.mipmap.fanhui_new_titlebar);
        //隐藏右侧按钮
        commontitleScanIv.setVisibility(View.GONE);
        //设置刷新颜色
        auctionlistSwipe.setColorSchemeResources(R.color.mainColor);
        //设置监听
        auctionlistSwipe.setOnLoadListener(this);
        auctionlistSwipe.setOnRefreshListener(this);
        //点击ListView监听
        auctionlistLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // This list has no header view, so position maps straight to a row held by the
            // adapter.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AuctionListBean.ResultBean.ListBean bean = (AuctionListBean.ResultBean.ListBean) auctionlistLv.getItemAtPosition(position);
                String auctionId = bean.getAuctionId();
                String zhuanchangId = bean.getZhuanchangId();
                String type = bean.getType();
                Intent intent = new Intent(AuctionListActivity.this, AuctionGoodActivity.class);
                intent.putExtra("auctionId", auctionId);
                intent.putExtra("zhuanchangId", zhuanchangId);
                intent.putExtra("companyId", companyId);
                //判断是直播专场列表还是往期回顾
                if (mIsLive) {
                    // type is put again after the if, so the live branch differs from the other
                    // only by the live flag.
                    intent.putExtra("type", type);
                    intent.putExtra("live", true);
                }
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        //获取上个页面传过来的值
        id = getIntent().getStringExtra("id");
        companyId = getIntent().getStringExtra("companyId");
        // AuctionMechanismDetailActivity starts this screen with neither type nor live, so that
        // path takes the request built without mType.
        mType = getIntent().getStringExtra("type");
        //判断是否是直播专场列表
        mIsLive = getIntent().getBooleanExtra("live", false);
        //请求数据
        getAuctionListData();
    }

    //请求数据
    private void getAuctionListData() {
        //判断是直播专场列表还是往期回顾
        if (mIsLive) {
            //获取请求参数
            Map auctionListDataMap = RequestMapUtils.getAuctionListDataMap(id, page, rows, mType);
            // Request code AUCTION_LIST must match the check in onGetResponseSuccesso. Only the live
            // branch sends mType; both branches use the same endpoint.
            OkLoader.getData(this, "https://api.auction-house.example/api/getZhuanchangList", auctionListDataMap, Constans.AUCTION_LIST, this, AuctionListBean.class);
        } else {
            //获取请求参数
            Map auctionListDataMap = RequestMapUtils.getAuctionListDataMap(id, page, rows);
            // page is read when the map is built, so callers must set it before calling.
            OkLoader.getData(this, "https://api.auction-house.example/api/getZhuanchangList", auctionListDataMap, Constans.AUCTION_LIST, this, AuctionListBean.class);
        }
    }

    //设置adapter
    private void setAdapter() {
        // Called only while mAdapter is null; later replies add to auctionAllList and call
        // notifyDataSetChanged on this same adapter.
        mAdapter = new AuctionListAdapter(AuctionListActivity.this, auctionAllList);
        auctionlistLv.setAdapter(mAdapter);
    }

    //返回
    @OnClick(R.id.commontitle_search_iv)
    public void onClick() {
        finish();
    }

    //上拉加载
    @Override
    public void onLoad() {
        // Incremented before the request because getAuctionListData reads page; a rejected or
        // failed reply steps it back. The load indicator is cleared as soon as the request is
        // sent, not when its reply arrives.
        page++;
        getAuctionListData();
        //完成加载
        auctionlistSwipe.setLoading(false);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Only the page is reset, so the old rows stay on screen until a successful first-page
        // reply clears auctionAllList, and a failed refresh keeps them.
        page = 1;
        getAuctionListData();
    }

    //请求成功
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        //判断
        if (requestCode == Constans.AUCTION_LIST && response instanceof AuctionListBean) {
            AuctionListBean bean = (AuctionListBean) response;
            // Code "0" means rows came back; any other code is treated as no more data.
            if (bean.getCode().equals("0")) {
                //设置头部标题
                mAuctionName = bean.getResult().getList().get(0).getAuctionName();
                // The title is the auction name of the first row of the latest successful reply,
                // so it is rewritten on every page.
                commontitleTv.setText(mAuctionName);
                //页数为1时清空
                if (page == 1) {
                    // Clearing here, only after a good reply, lets a refresh swap the whole list
                    // in one step.
                    auctionAllList.clear();
                }
                auctionList = bean.getResult().getList();
                auctionAllList.addAll(auctionList);
                //如果Adapter为空的话，就设置Adapter
                if (mAdapter == null) {
                    // On the first successful reply the adapter is created after the rows were
                    // added, so its first draw already shows them.
                    setAdapter();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // A cached reply and the network reply of one request both land here: only a page
                // that has brought no rows yet is given back.
                if (page > 1 && auctionAllList.size() <= (page - 1) * rows) {
                    // Example with rows 10: on page 3 holding 20 rows, 20 <= 20, so page drops to
                    // 2 and the next load asks for page 3 again. Holding 25 rows, page 3 already
                    // brought rows and stays.
                    page--;
                }
                flProgressbar.setVisibility(View.GONE);
                ToastUtils.show(this, "暂无更多数据", 1000);
            }
        }
        // These two lines run for every reply, whatever its code or type, so the spinner and
        // overlay end after any reply.
        auctionlistSwipe.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
    }

    //请求失败并提示错误信息
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Unlike the success path, a failure after the first page steps back without checking how
        // many rows are held; page 1 stays 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.show(this, "网络错误", 1000);
        auctionlistSwipe.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
    }
}
