/*
 * Fetches the coupons for the id and type passed in the intent and shows them in a vertical
 * RecyclerView with two sections, the list and overList results. When both sections are empty, a
 * no-content view is shown instead. onCreate binds the views, sets up the title bar, reads the
 * extras and then sends a single request under code 755. onGetResponseSuccesso handles only that
 * code: it refills both lists, then creates the adapter on the first success or notifies it
 * afterwards.
 */
package com.calvebex.artexhibition.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.coupon.CouponListAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CouponListBean;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.MyTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponListActivity extends CommonActivity implements OkCallback {

    @Bind(R.id.commontitle_search_iv)
    ImageView commontitleSearchIv;
    @Bind(R.id.commontitle_tv)
    MyTextView commontitleTv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView commontitleScanIv;
    @Bind(R.id.commontitle_right_tv)
    TextView commontitleRightTv;
    @Bind(R.id.commontitle_center_search_iv)
    ImageView commontitleCenterSearchIv;
    @Bind(R.id.commontitlebar_rl)
    RelativeLayout commontitlebarRl;
    @Bind(R.id.rv_coupon_list)
    RecyclerView rv_coupon_list;
    @Bind(R.id.fl_no_content_view)
    FrameLayout fl_no_content_view;
    private CouponListAdapter couponListAdapter;
    /**
     * list and overList are handed to the adapter once, then cleared and refilled in place on
     * every success; they are never reassigned.
     */
    private List<CouponListBean.ResultBean.ListBean> list = new ArrayList<>();
    private List<CouponListBean.ResultBean.OverListBean> overList = new ArrayList<>();
    private String mId;
    private String mType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);
        initView();
        // The extras must be read before getCouponListData, because the request map is built from
        // mId and mType; swapping these calls would send null values.
        getActIntent();
        getCouponListData();
    }

    private void getActIntent() {
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
    }

    private void initView() {
        commontitleSearchIv.setVisibility(View.VISIBLE);
        commontitleSearchIv.setImageResource(R.mipmap.fanhui_new_titlebar);
        commontitleScanIv.setVisibility(View.GONE);
        commontitleTv.setText("优惠券");
    }

    private void getCouponListData() {
        Map<String, Object> map = RequestMapUtils.getCouponListData(mId, mType);
        // 755 is the request code matched in onGetResponseSuccesso; changing one without the other
        // means the response is dropped.
        OkLoader.getData(this, "https://api.gallery.example/api/userCouponList", map, 755, this, CouponListBean.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (755 == requestCode && response instanceof CouponListBean) {
            CouponListBean bean = (CouponListBean) response;
            if ("0".equals(bean.getCode())) {
                // The lists that the adapter holds are refilled from the response.
                list.clear();
                list.addAll(bean.getResult().getList());
                overList.clear();
                overList.addAll(bean.getResult().getOverList());
                fl_no_content_view.setVisibility(View.GONE);
                // The empty view is shown only when both sections are empty. If the response
                // carries a null list, addAll throws NullPointerException.
                if (list.size() == 0 && overList.size() == 0) {
                    fl_no_content_view.setVisibility(View.VISIBLE);
                } else {
                    fl_no_content_view.setVisibility(View.GONE);
                }
                // Only the first successful response builds the adapter; any later one reuses it
                // with the refilled lists.
                if (couponListAdapter == null) {
                    setAdapter();
                } else {
                    couponListAdapter.notifyDataSetChanged();
                }
            } else {
                // A non-zero code shows the server's message and the no-content view, and leaves
                // the lists and adapter as they were.
                ToastUtils.show(this, bean.getMsg(), 1000);
                fl_no_content_view.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setAdapter() {
        couponListAdapter = new CouponListAdapter(this, list, overList);
        rv_coupon_list.setAdapter(couponListAdapter);
        // A LinearLayoutManager built with only a context lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_coupon_list.setLayoutManager(layoutManager);

    }

    /**
     * A failed request leaves the views as they were: no message is shown, and the no-content view
     * keeps its current visibility.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
    }


    @OnClick(R.id.commontitle_search_iv)
    public void onClick(View view) {
        // Only the back icon is routed to this method, and tapping it closes the screen.
        switch (view.getId()) {
            case R.id.commontitle_search_iv:
                finish();
                break;
        }
    }
}
