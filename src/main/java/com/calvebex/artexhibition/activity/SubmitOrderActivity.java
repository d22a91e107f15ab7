/*
 * Shows an order confirmation screen for one commodity and places the order. onCreate reads the
 * commodity, quantity, goods total, freight, pay mode and incoming order type from the Intent. It
 * maps that type to the order type sent to the server, requests the coupon list, binds the views
 * and shows the prices. onResume refreshes the phone row and requests the address list. Network
 * replies all reach onGetResponseSuccesso and are told apart by the request codes 755 (coupons),
 * 748 (addresses) and 752 (order). onActivityResult applies a coupon chosen in RedBagActivity by
 * recomputing endAllPrice, or shows a phone number from OrderPhoneActivity. A successful submit
 * opens PayActivity with the amount to pay. Two SharedPreferences flags make the screen close
 * itself on resume.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.AddressListBean;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CouponListBean;
import com.calvebex.artexhibition.bean.OrderBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.Loading;
import com.lzy.okgo.cache.CacheMode;

import java.text.DecimalFormat;
import java.util.Map;

public class SubmitOrderActivity extends CommonActivity implements OkCallback {
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.act_submit_order_name_tv)
    TextView actSubmitOrderNameTv;
    @Bind(R.id.act_submit_order_phone_tv)
    TextView actSubmitOrderPhoneTv;
    @Bind(R.id.act_submit_order_address_tv)
    TextView actSubmitOrderAddressTv;
    @Bind(R.id.act_submit_order_goods_name_tv)
    TextView actSubmitOrderGoodsNameTv;
    @Bind(R.id.act_submit_order_goods_number_tv)
    TextView actSubmitOrderGoodsNumberTv;
    @Bind(R.id.act_submit_order_goods_price_tv)
    TextView actSubmitOrderGoodsPriceTv;
    @Bind(R.id.act_submit_order_voucher_price_tv)
    TextView actSubmitOrderVoucherPriceTv;
    @Bind(R.id.act_submit_order_pre_pay_price_tv)
    TextView actSubmitOrderPrePayPriceTv;
    @Bind(R.id.act_submit_order_submit_tv)
    TextView actSubmitOrderSubmitTv;
    @Bind(R.id.act_submit_order_freight_tv)
    TextView actSubmitOrderFreightTv;
    @Bind(R.id.act_submit_order_pay_way_tv)
    TextView actSubmitOrderPayWayTv;
    @Bind(R.id.act_submit_order_pay_rl)
    RelativeLayout actSubmitOrderPayRl;
    @Bind(R.id.act_submit_order_noaddress_rl)
    RelativeLayout actSubmitOrderNoaddressRl;
    @Bind(R.id.act_submit_order_telphone_tv)
    TextView actSubmitOrderTelphoneTv;
    @Bind(R.id.act_submit_order_change_telphone_tv)
    TextView actSubmitOrderChangeTelphoneTv;
    @Bind(R.id.act_submit_order_red_bag_rl)
    RelativeLayout actSubmitOrderRedBagRl;
    @Bind(R.id.red_bag_ll)
    LinearLayout redBagLl;
    @Bind(R.id.red_bag_count_tv)
    TextView redBagCountTv;
    /**
     * Holds "1" or "2" from the intent. It picks the pay-way text and is sent unchanged with the
     * order and to PayActivity.
     */
    private String mPayMode;
    private int mNumber;
    private String orderNumber;
    private String mCommodityAttrCode;
    private String mCommodityId;
    private String mTransportFee;
    private String mCommodityName;
    private String mShuXing;
    /**
     * Raw order type from the intent. It selects orderType and is also sent with the coupon
     * request and to RedBagActivity.
     */
    private String mType;
    /**
     * The order type sent with the order request, derived from mType in onCreate. It stays null
     * for any mType other than "200", "16" or "7".
     */
    private String orderType;
    private double mAllPrice;
    /**
     * Request code for RedBagActivity, matched in onActivityResult.
     */
    private int RED_BAG = 1;
    /**
     * Coupon amount string returned by RedBagActivity. It is null until the first coupon result
     * arrives, and on submit its presence alone triggers the coupon stat event.
     */
    private String money;
    //优惠券ID
    private String couponId;
    //红包张数
    private int mRedBagNumber;
    //下单要用的电话号码
    private String mOrderPhone;
    //更改电话号码请求码
    private int CHANGE_PHONE = 2;
    private String mUserAddressId;
    private String entrance;
    private int guideResourceId;
    private int guideType;
    /**
     * Wait dialog opened on submit and closed by the order reply, the error callback or the
     * missing-phone check.
     */
    private Loading mLoading;
    //使用红包后的应付金额，最低0.01元
    private double endAllPrice = 0.01;
    //使用红包后的费用是否小于等于0元
    private boolean mIsTooLess;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        mLoading = new Loading(this);
        // Both guide values default to 0 when absent and are passed unchanged into the order
        // request.
        guideResourceId = getIntent().getIntExtra("guideResourceId", 0);
        guideType = getIntent().getIntExtra("guideType", 0);
        //商品ID
        mCommodityId = getIntent().getStringExtra("commodityId");
        //入口
        entrance = getIntent().getStringExtra("entrance");
        //商品属性
        String type1 = getIntent().getStringExtra("type1");
        String type2 = getIntent().getStringExtra("type2");
        StringBuilder builder = new StringBuilder();
        // An empty type2 leaves type1 alone. Otherwise the two are joined with no separator, so
        // "A" and "B" become "AB".
        if (TextUtils.isEmpty(type2)) {
            mShuXing = builder.append(type1).toString();
        } else {
            mShuXing = builder.append(type1).append(type2).toString();
        }
        //运费
        mTransportFee = getIntent().getStringExtra("transportFee");
        // A missing or empty fee becomes "0.00", so every later Double.parseDouble on it gets a
        // number.
        if (TextUtils.isEmpty(mTransportFee)) {
            mTransportFee = "0.00";
        }
        //支付方式
        mPayMode = getIntent().getStringExtra("payMode");
        mType = getIntent().getStringExtra("orderType");
        // The coupon request goes out here, and its reply later fills the coupon row's count text.
        getRedBagData();
        // For example, "200" becomes "1" and "16" becomes "6". "7" stays "7" and also records a
        // stat event.
        switch (mType) {
            case "200":
                orderType = 1 + "";
                break;
            case "16":
                orderType = 6 + "";
                break;
            case "7":
                orderType = 7 + "";
                AsStatUtil.onEvent(this, "order_audio_submit");
                break;
        }
        mCommodityName = getIntent().getStringExtra("commodityName");
        //商品属性编码
        mCommodityAttrCode = getIntent().getStringExtra("commodityAttrCode");
        // When the extras are absent, number defaults to -1 and allPrice to -1.0, which show as "X
        // -1" and "￥ -1.00".
        mNumber = getIntent().getIntExtra("number", -1);
        mAllPrice = getIntent().getDoubleExtra("allPrice", -1);
        // The bound view fields are only usable after this call, so every setText on them has to
        // come below it.
        ButterKnife.bind(this);
        // The fee is shown as given, not reformatted, so "8" shows as "￥ 8".
        actSubmitOrderFreightTv.setText("￥ " + mTransportFee);
        //1线上 2线下
        switch (mPayMode) {
            case "1":
                actSubmitOrderPayWayTv.setText("线上支付");
                break;
            case "2":
                actSubmitOrderPayWayTv.setText("线下支付");
                break;
        }
        userCommontitleTv.setText("提交订单");
        actSubmitOrderGoodsNameTv.setText(mCommodityName + "(" + mShuXing + ")");
        actSubmitOrderGoodsNumberTv.setText("X " + mNumber);
        // Formats to two fixed decimals, e.g. 12.5 shows as "12.50" and 0 as "0.00". The pre-pay
        // text starts at the goods total plus freight and is replaced once a coupon is applied.
        DecimalFormat df = new DecimalFormat("#0.00");
        String s = df.format(mAllPrice);
        actSubmitOrderGoodsPriceTv.setText("￥ " + s);
        // With mAllPrice 100.0 and a fee of "8.00", this shows "￥ 108.00".
        actSubmitOrderPrePayPriceTv.setText(String.format("￥ %s", df.format(mAllPrice + Double.parseDouble(mTransportFee))));
    }

    /**
     * 获取红包数据
     */
    private void getRedBagData() {
        Map<String, Object> map = RequestMapUtils.getRedBagData(mCommodityId, mType);
        // Request code 755 routes the reply to the coupon branch of onGetResponseSuccesso.
        OkLoader.getData(this, "https://api.artgallery.example/api/userCouponList", map, 755, this, CouponListBean.class);
    }

    /**
     * 获取收货地址数据
     */
    private void getAddressNetData() {
        Map<String, Object> addressData = RequestMapUtils.getAddressData();
        // Request code 748 routes the reply to the address branch of onGetResponseSuccesso.
        OkLoader.getData(this, "https://api.artgallery.example/api/userAddressList", addressData, 748, this, AddressListBean.class);
    }


    @OnClick({R.id.user_commontitle_back_iv, R.id.act_submit_order_pay_rl, R.id.act_submit_order_noaddress_rl, R.id.act_submit_order_submit_tv, R.id.act_submit_order_change_telphone_tv, R.id.act_submit_order_red_bag_rl})
    public void onClick(View view) {
        // Back closes the screen. The phone and coupon rows open screens for a result, which
        // onActivityResult matches by CHANGE_PHONE and RED_BAG. Submit places the order.
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.act_submit_order_change_telphone_tv:
                Intent intent1 = new Intent(this, OrderPhoneActivity.class);
                startActivityForResult(intent1, CHANGE_PHONE);
                break;
            case R.id.act_submit_order_red_bag_rl:
                Intent intent = new Intent(this, RedBagActivity.class);
                intent.putExtra("id", mCommodityId);
                intent.putExtra("type", mType);
                startActivityForResult(intent, RED_BAG);
                break;
            case R.id.act_submit_order_submit_tv:
                // The dialog stays up until a reply callback closes it, except on the
                // missing-phone path just below.
                mLoading.showDialog("请稍等");
                //未设置手机号时提示设置
                if (TextUtils.isEmpty(AppInfo.phone) && TextUtils.isEmpty(AppInfo.orderPhone)) {
                    mLoading.closeDialog();
                    ToastUtils.show(this, "请设置手机号", 1000);
                    break;
                }
                // A separately set order phone takes precedence over the account phone.
                if (TextUtils.isEmpty(AppInfo.orderPhone)) {
                    mOrderPhone = AppInfo.phone;
                } else {
                    mOrderPhone = AppInfo.orderPhone;
                }
                String beizhu = "";
                // The remark is always empty, and couponId is still null if no coupon result has
                // come back.
                Map<String, Object> map = RequestMapUtils.getXiaDanData(orderType, mCommodityId, mCommodityAttrCode, mNumber + "", beizhu, mPayMode, mOrderPhone, couponId, guideResourceId, guideType);
                // NO_CACHE makes OkGo neither read nor write its cache for this call, so each
                // submit reaches the server. The reply arrives with code 752.
                OkLoader.getData(this, "https://api.artgallery.example/api/placeOrderV2", map, 752, this, OrderBean.class, CacheMode.NO_CACHE);
                if (money != null) {
                    AsStatUtil.onEvent(this, "order_submit_use_coupons");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpLoader.cancelRequest(this);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Each branch checks both the request code and the bean type, so a reply whose type does
        // not match its code is ignored.
        if (752 == requestCode && response instanceof OrderBean) {
            OrderBean orderBean = (OrderBean) response;
            if (orderBean.getCode().equals("0")) {
                // This screen stays open after PayActivity starts. It closes itself on a later
                // onResume once one of the SharedPreferences flags is set.
                mLoading.closeDialog();
                String orderNumber = orderBean.getResult().getOrderNumber();
                Intent intent1 = new Intent(SubmitOrderActivity.this, PayActivity.class);
                // entrance is forwarded only when it is "exhibit" or "ticket". Any other value
                // sends none.
                if (entrance != null) {
                    switch (entrance) {
                        case "exhibit":
                            intent1.putExtra("entrance", "exhibit");
                            break;
                        case "ticket":
                            intent1.putExtra("entrance", "ticket");
                            break;
                    }
                }
                intent1.putExtra("orderNumber", orderNumber);
                intent1.putExtra("payMode", mPayMode);
                intent1.putExtra("number", mNumber);
                intent1.putExtra("commodityName", mCommodityName);
                // If endAllPrice is still at its initial 0.01, no coupon total was computed and
                // the goods total plus freight is sent. The exception is when mIsTooLess shows a coupon pushed
                // the total to or below zero and it was clamped. Any other value is the coupon
                // total, which includes freight.
                if (endAllPrice == 0.01) {
                    if (mIsTooLess) {
                        intent1.putExtra("price", 0.01);
                    } else {
                        // For example, mAllPrice 100.0 with a fee of "8.00" sends 108.0.
                        intent1.putExtra("price", mAllPrice + Double.parseDouble(mTransportFee));
                    }
                } else {
                    intent1.putExtra("price", endAllPrice);
                }
                startActivity(intent1);
            } else {
                // The server's message is shown and the dialog closed, so the user can submit
                // again.
                ToastUtils.show(this, orderBean.getMsg(), 1000);
                mLoading.closeDialog();
            }
        }
        if (755 == requestCode && response instanceof CouponListBean) {
            CouponListBean mCouponListBean = (CouponListBean) response;
            if ("0".equals(mCouponListBean.getCode())) {
                // A null entrance leaves the coupon row's text and clickability as laid out.
                if (entrance != null) {
                    //只有演出票支持红包
                    if (entrance.equals("ticket")) {
                        // Three coupons show "3张可用". The count is kept for onActivityResult, which
                        // restores this text when no coupon is picked.
                        int size = mCouponListBean.getResult().getList().size();
                        mRedBagNumber = size;
                        if (size == 0) {
                            redBagCountTv.setText("暂无可用优惠券");
                        } else {
                            redBagCountTv.setText(size + "张可用");
                        }
                        actSubmitOrderRedBagRl.setClickable(true);
                    } else {
                        redBagCountTv.setText("暂无可用优惠券");
                        actSubmitOrderRedBagRl.setClickable(false);
                    }
                }
            } else {
                redBagCountTv.setText("暂无可用优惠券");
                actSubmitOrderRedBagRl.setClickable(false);
            }
        }
        // A code of "0" with at least one address fills the address row with the default address
        // (isDefault "1"), or the first one when none is default.
        if (748 == requestCode && response instanceof AddressListBean) {
            AddressListBean mAddressListBean = (AddressListBean) response;
            if ("0".equals(mAddressListBean.getCode()) && !mAddressListBean.getResult().getList().isEmpty()) {
                // The first address is the fallback. The loop replaces it with the first entry
                // whose isDefault is "1".
                AddressListBean.ResultBean.ListBean address = mAddressListBean.getResult().getList().get(0);
                for (AddressListBean.ResultBean.ListBean bean : mAddressListBean.getResult().getList()) {
                    if ("1".equals(bean.getIsDefault())) {
                        address = bean;
                        break;
                    }
                }
                actSubmitOrderNameTv.setText(address.getReceiverName());
                actSubmitOrderPhoneTv.setText(address.getReceiverPhone());
                actSubmitOrderAddressTv.setText(address.getReceiverAddress());
                mUserAddressId = address.getUserAddressId();
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // All three requests share this handler, so a failed coupon or address request also shows
        // the toast and closes the dialog.
        ToastUtils.show(this, "网络错误", 1000);
        mLoading.closeDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each flag is reset to false before finishing, so it cannot close a later instance of
        // this screen. The rest of the method still runs after finish().
        boolean isPayed = SharedPreferenceUtil.getBoolean(this, "isPayed", false);
        if (isPayed) {
            SharedPreferenceUtil.putBoolean(this, "isPayed", false);
            finish();
        }
        boolean isFinishSubmitOrderActivity = SharedPreferenceUtil.getBoolean(this, "isFinishSubmitOrderActivity", false);
        if (isFinishSubmitOrderActivity) {
            SharedPreferenceUtil.putBoolean(this, "isFinishSubmitOrderActivity", false);
            finish();
        }
        // An order phone, when set, is shown over the account phone. With neither set, a prompt
        // appears and the change button reads "设置".
        if (!TextUtils.isEmpty(AppInfo.phone)) {
            if (TextUtils.isEmpty(AppInfo.orderPhone)) {
                actSubmitOrderTelphoneTv.setText(AppInfo.phone);
            } else {
                actSubmitOrderTelphoneTv.setText(AppInfo.orderPhone);
            }
        } else {
            if (TextUtils.isEmpty(AppInfo.orderPhone)) {
                actSubmitOrderTelphoneTv.setText("请设置您的手机号");
                actSubmitOrderChangeTelphoneTv.setText("设置");
            } else {
                actSubmitOrderTelphoneTv.setText(AppInfo.orderPhone);
            }
        }
        // The address list is fetched on every resume, so the address row refreshes each time the
        // screen comes back to the front.
        getAddressNetData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //优惠券界面返回
        if (requestCode == RED_BAG && resultCode == RESULT_OK && data != null) {
            // The chosen-coupon line is made visible for any OK result, even when no coupon was
            // picked.
            redBagLl.setVisibility(View.VISIBLE);
            money = data.getStringExtra("money");
            couponId = data.getStringExtra("couponId");
            //未选择优惠券
            if (TextUtils.isEmpty(couponId)) {
                if (mRedBagNumber == 0) {
                    redBagCountTv.setText("暂无可用优惠券");
                } else {
                    redBagCountTv.setText(mRedBagNumber + "张可用");
                }
            } else {
                redBagCountTv.setText("￥ " + money);
            }
            // The voucher text shows money whether or not a couponId came back.
            actSubmitOrderVoucherPriceTv.setText("-￥ " + money);
            // A goods total of 100.0 with a fee of "8.00" and money "20" gives 88.0.
            endAllPrice = mAllPrice + Double.parseDouble(mTransportFee) - Double.parseDouble(money);
            // A goods total of 5.0 with a fee of "0.00" and money "10" gives -5.0. This is clamped
            // to 0.01 and mIsTooLess is set, which onGetResponseSuccesso uses to pick the price it
            // sends.
            if (endAllPrice <= 0) {
                mIsTooLess = true;
                endAllPrice = 0.01;
            }
            DecimalFormat df = new DecimalFormat("#0.00");
            String s = df.format(endAllPrice);
            actSubmitOrderPrePayPriceTv.setText(String.format("￥ %s", s));
        }
        if (requestCode == CHANGE_PHONE && resultCode == RESULT_OK && data != null) {
            String phoneNum = data.getStringExtra("phoneNum");
            // Only the displayed text changes here, and the phone sent on submit comes from
            // AppInfo.
            actSubmitOrderTelphoneTv.setText(phoneNum);
        }
    }
}
