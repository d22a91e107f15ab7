/*
 * Shows one order's details and lets the user pay for it or call customer service. onCreate fills
 * the screen from intent extras (state, pay mode, name, quantity and price) and then requests the
 * order detail from the server; onResume requests it again on every return to the screen. The
 * response fills in the order number and time, stores the server's pay price and sets mIsLoaded,
 * which gates the pay button. Pay starts PayActivity with that price and the order number.
 * onResume also closes this screen once when a shared preference flag is set.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.OrderDetailBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.view.AlertDialog;

import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends CommonActivity implements OkCallback {
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;

    @Bind(R.id.act_order_detail_order_number_tv)
    TextView actOrderDetailOrderNumberTv;
    @Bind(R.id.act_order_detail_order_time_tv)
    TextView actOrderDetailOrderTimeTv;
    @Bind(R.id.act_order_detail_order_state_tv)
    TextView actOrderDetailOrderStateTv;

    @Bind(R.id.act_order_detail_goods_name_tv)
    TextView actOrderDetailGoodsNameTv;
    @Bind(R.id.act_order_detail_goods_number_tv)
    TextView actOrderDetailGoodsNumberTv;
    @Bind(R.id.act_order_detail_goods_price_tv)
    TextView actOrderDetailGoodsPriceTv;
    @Bind(R.id.act_order_detail_freight_tv)
    TextView actOrderDetailFreightTv;

    @Bind(R.id.act_order_detail_voucher_price_tv)
    TextView actOrderDetailVoucherPriceTv;
    @Bind(R.id.act_order_detail_pre_pay_price_tv)
    TextView actOrderDetailPrePayPriceTv;

    @Bind(R.id.act_order_detail_pay_tv)
    TextView actOrderDetailPayTv;
    @Bind(R.id.act_order_detail_pay_way_tv)
    TextView actOrderDetailPayWayTv;

    @Bind(R.id.act_order_detail_bottom_rl)
    RelativeLayout actOrderDetailBottomRl;

    @Bind(R.id.user_commontitle_phone_iv)
    ImageView userCommontitlePhoneIv;

    /**
     * Pay price string from the last successful detail response. It is null until such a response
     * arrives and is left unchanged by a response whose code is not "0".
     */
    private String mPayPrice;
    private String mOrderNumber;
    private String mPayMode;
    /**
     * Price from the intent, or -1 when the extra is missing. It is shown on screen and is used
     * for payment when mPayPrice is empty.
     */
    private double mPrice;
    /**
     * Becomes true after the first OrderDetailBean response, whatever its code; until then the pay
     * button does nothing. A network error never sets it.
     */
    private boolean mIsLoaded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        String orderState = getIntent().getStringExtra("orderState");//订单状态
        String number = getIntent().getStringExtra("number");//数量
        mPayMode = getIntent().getStringExtra("payMode");//支付模式
        String commodityName = getIntent().getStringExtra("commodityName");//商品名称
        mPrice = getIntent().getDoubleExtra("price", -1);//价格

        // Views must be bound before the switches below touch them. The extras read above need no
        // views.
        ButterKnife.bind(this);
        // Only state "0" (awaiting payment) shows the bottom pay bar. A value outside 0 to 6
        // leaves the bar and the state text as the layout defines them.
        switch (orderState) {
            case "0":
                actOrderDetailBottomRl.setVisibility(View.VISIBLE);
                actOrderDetailOrderStateTv.setText("待支付");
                break;
            case "1":
                actOrderDetailBottomRl.setVisibility(View.GONE);
                actOrderDetailOrderStateTv.setText("无效订单");
                break;
            case "2":
                actOrderDetailBottomRl.setVisibility(View.GONE);
                actOrderDetailOrderStateTv.setText("订单完成");
                break;
            case "3":
                actOrderDetailBottomRl.setVisibility(View.GONE);
                actOrderDetailOrderStateTv.setText("退款中");
                break;
            case "4":
                actOrderDetailBottomRl.setVisibility(View.GONE);
                actOrderDetailOrderStateTv.setText("已退款");
                break;
            case "5":
                actOrderDetailBottomRl.setVisibility(View.GONE);
                actOrderDetailOrderStateTv.setText("已过期");
                break;
            case "6":
                actOrderDetailBottomRl.setVisibility(View.GONE);
                actOrderDetailOrderStateTv.setText("已取消");
                break;
        }

        // Runs after the state switch, so pay mode "2" (offline) hides the pay bar even for an
        // unpaid order. Modes "0" and "1" both display as online payment and keep whatever the
        // state switch chose.
        switch (mPayMode) {
            case "0":
                actOrderDetailPayWayTv.setText("线上支付");
                break;
            case "1":
                actOrderDetailPayWayTv.setText("线上支付");
                break;
            case "2":
                actOrderDetailPayWayTv.setText("线下支付");
                actOrderDetailBottomRl.setVisibility(View.GONE);
                break;
        }

        // mPrice is a double, so the text uses Java's default formatting: 12 shows as "￥ 12.0",
        // 12.5 as "￥ 12.5", and a missing extra as "￥ -1.0".
        actOrderDetailPrePayPriceTv.setText("￥ " + mPrice);
        actOrderDetailGoodsPriceTv.setText("￥ " + mPrice);
        actOrderDetailGoodsNameTv.setText(commodityName);
        actOrderDetailGoodsNumberTv.setText("X " + number);
        userCommontitlePhoneIv.setVisibility(View.VISIBLE);
        userCommontitleTv.setText("订单详情");
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        // getNetData builds its request parameters from mOrderNumber, so the order number must be
        // set before this call.
        getNetData();
    }

    private void getNetData() {
        Map<String, Object> map = RequestMapUtils.getOrderDetailData(mOrderNumber);
        // Passing this as the callback and Constans.ORDER_DETAIL as the request code routes the
        // reply to onGetResponseSuccesso or onGetResponseErroro, where the code selects the
        // branch. OrderDetailBean is the response class that the success handler checks for.
        OkLoader.getData(this, "https://api.gallery.example/api/orderDetailV3", map, Constans.ORDER_DETAIL, this, OrderDetailBean.class);
    }

    @OnClick({R.id.act_order_detail_pay_tv, R.id.user_commontitle_back_iv, R.id.user_commontitle_phone_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.act_order_detail_pay_tv:// 支付
                // Without a loaded detail the tap is ignored silently. A failed request therefore
                // leaves the button inert until a later request from onResume succeeds.
                if (mIsLoaded) {
                    Intent intent = new Intent(OrderDetailActivity.this, PayActivity.class);
                    // The server's price wins when present: a payPrice of "88.00" sends 88.0,
                    // while a null or empty payPrice falls back to the intent's mPrice. A
                    // non-numeric payPrice makes parseDouble throw NumberFormatException.
                    intent.putExtra("price", TextUtils.isEmpty(mPayPrice) ? mPrice : Double.parseDouble(mPayPrice));
                    intent.putExtra("orderNumber", mOrderNumber);
                    startActivity(intent);
                }
                break;
            case R.id.user_commontitle_phone_iv:
                new AlertDialog(this).builder().setMsg(AppInfo.servicePhone).setPositiveButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppInfo.servicePhone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    // The cancel listener is empty, so this class attaches no action of its own to
                    // that button.
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.ORDER_DETAIL == requestCode) {
            if (response instanceof OrderDetailBean) {
                OrderDetailBean bean = (OrderDetailBean) response;
                // Code "0" marks success. Any other code leaves the order number and time views as
                // they were.
                if (bean.getCode().equals("0")) {
                    mPayPrice = bean.getResult().getPayPrice();
                    //订单编号
                    actOrderDetailOrderNumberTv.setText(mOrderNumber);
                    //订单时间
                    actOrderDetailOrderTimeTv.setText(bean.getResult().getOrderTime());
                }
                // This is set outside the code check, so a non-zero response still enables the pay
                // button. Payment then falls back to mPrice unless an earlier response already
                // stored mPayPrice.
                mIsLoaded = true;
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the detail on every resume, including the first resume right after the
        // request made in onCreate.
        getNetData();
        boolean isFinishSubmitOrderActivity = SharedPreferenceUtil.getBoolean(this, "isFinishSubmitOrderActivity", false);
        if (isFinishSubmitOrderActivity) {
            // The flag is reset before finishing so that it closes a screen only once. Without the
            // reset, every later order detail screen would also close on resume.
            SharedPreferenceUtil.putBoolean(this, "isFinishSubmitOrderActivity", false);
            finish();
        }
    }
}
