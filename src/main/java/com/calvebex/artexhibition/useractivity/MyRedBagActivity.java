/*
 * Lists the user's coupons and lets the user add one by entering its password. onCreate binds
 * views, sets up pull-to-refresh and the "添加" title action, and requests the list. OkLoader
 * answers through onGetResponseSuccesso or onGetResponseErroro and carries back the request code
 * given at call time. A list reply replaces the contents of resultAllList. The adapter is built on
 * that list once and only notified after that. An add reply either reloads the list or shows the
 * server message. Pull-to-refresh also routes to getRedBagData.
 */
package com.calvebex.artexhibition.useractivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.RedBagAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.RedBagBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 代金券 管理界面
 */
public class MyRedBagActivity extends CommonActivity implements OkCallback, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_right_tv)
    TextView userCommontitleRightTv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.act_my_redbag_lv)
    ListView actMyRedbagLv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the latest list from the server. Its items are copied into resultAllList for display.
     */
    private List<RedBagBean.ResultBean> resultList;
    private RedBagAdapter redBagAdapter;
    /**
     * This same instance backs the adapter, so replies change its contents and never replace the
     * object itself.
     */
    private List<RedBagBean.ResultBean> resultAllList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myredbag);
        ButterKnife.bind(this);
        swipeRefresh.setColorSchemeResources(R.color.mainColor);
        swipeRefresh.setOnRefreshListener(this);
        userCommontitleRightTv.setVisibility(View.VISIBLE);
        userCommontitleRightTv.setText("添加");
        userCommontitleTv.setText("代金券");
        getRedBagData();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse artResponse) {
        // Constans.RED_BAG_BEAN is the coupon-list request sent by getRedBagData.
        if (Constans.RED_BAG_BEAN == requestCode && artResponse instanceof RedBagBean) {
            RedBagBean redBagBean = (RedBagBean) artResponse;
            // A code of "0" means success. Any other code shows the server's msg and leaves the
            // list unchanged.
            if (redBagBean.getCode().equals("0")) {
                resultList = redBagBean.getResult();
                // Clearing and then refilling keeps the list object the adapter holds, so
                // notifyDataSetChanged sees the new rows. Only the first successful reply creates
                // the adapter.
                resultAllList.clear();
                resultAllList.addAll(resultList);
                if (redBagAdapter == null) {
                    setAdapter();
                } else {
                    redBagAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(this, redBagBean.getMsg(), 1000);
            }
            // Hides the overlay after every list reply, whether it succeeded or not.
            flProgressbar.setVisibility(View.GONE);
        }
        // Constans.ADD_COUPON is the add-coupon reply. On success the progress bar stays visible
        // until the reloaded list arrives and hides it.
        if (Constans.ADD_COUPON == requestCode) {
            if ("0".equals(artResponse.getCode())) {
                getRedBagData();  //添加代金券成功后重新请求代金券列表
            } else {
                flProgressbar.setVisibility(View.GONE);
                ToastUtils.show(this, artResponse.getMsg(), 1000);
            }
        }

        // This runs for every request code and stops the pull-to-refresh spinner.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Both requests fail here, so the spinner and overlay are cleared and a generic failure
        // toast is shown.
        swipeRefresh.setRefreshing(false);
        flProgressbar.setVisibility(View.GONE);
        ToastUtils.show(this, "网络请求失败", 1000);
    }

    private void getRedBagData() {
        Map<String, Object> data = RequestMapUtils.getRedBagData("", "");
        // Constans.RED_BAG_BEAN tags the reply for routing, and RedBagBean.class is the type it is
        // parsed into, matching the instanceof check in the success callback.
        OkLoader.getData(this, "https://host.example/api/userCouponList", data, Constans.RED_BAG_BEAN, this, RedBagBean.class);
    }

    private void setAdapter() {
        // The adapter is given resultAllList itself, not a copy of it.
        redBagAdapter = new RedBagAdapter(this, resultAllList);
        actMyRedbagLv.setAdapter(redBagAdapter);
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.user_commontitle_right_tv})
    public void onClick(View view) {
        // The back icon closes the screen. The right title text, which onCreate makes visible as
        // "添加", opens the add dialog.
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.user_commontitle_right_tv:
                //添加
                addRedBagDialog();
                break;
        }
    }

    /**
     * 添加代金券  dialog
     */
    private void addRedBagDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_add_red_bag, null);
        // The window's content and attributes are set only after show(), so the inflated layout
        // replaces the dialog's own content.
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = DisplayUtils.dip2px(this, 300);
        // The width is fixed from 300 through DisplayUtils.dip2px, and the height wraps the
        // content.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;//必须调用这个才能把软键盘和dialog一起显示
        // Plain assignment replaces every existing window flag with FLAG_DIM_BEHIND alone.
        // dimAmount 0.5 then darkens the screen behind the dialog by half.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;//必须调用
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        TextView confrimTv = (TextView) layout.findViewById(R.id.confirm_tv);
        TextView cancleTv = (TextView) layout.findViewById(R.id.cancle_tv);
        final EditText redBagPwdEt = (EditText) layout.findViewById(R.id.add_red_bag_passwrod);
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confrimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means input made only of spaces counts as empty and is rejected.
                String addRedPwd = redBagPwdEt.getText().toString().trim();//获取代金券密码
                if(TextUtils.isEmpty(addRedPwd)){
                    ToastUtils.show(MyRedBagActivity.this, "代金券密码不能为空", 1000);
                }else {
                    // The dialog stays open on empty input and closes only once a password is
                    // sent.
                    dialog.dismiss();
                    addCoupon(addRedPwd);
                }
            }
        });
    }

    /**
     * 添加优惠券
     */
    private void addCoupon(String addRedPwd) {
        Map<String, Object> map = RequestMapUtils.addCoupon(addRedPwd);
        // The reply is parsed as a plain ArtResponse, since only its code and msg are read.
        OkLoader.getData(this, "https://host.example/api/addCoupon", map, Constans.ADD_COUPON, this, ArtResponse.class);
    }

    @Override
    public void onRefresh() {
        // The spinner started by the pull is stopped in whichever callback answers the reload.
        getRedBagData();
    }


}
