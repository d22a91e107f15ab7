/*
 * Runs the recharge screen: the user types an amount, picks a payment method from a sheet, and
 * submit starts a chain of server requests whose replies all return through onGetResponseSuccesso,
 * told apart by request code. The order reply (627) gives an order number for a prepay request,
 * 628 with a PrePay result for the 支付宝 choice or 629 with a WeiXinPay result otherwise. On the 628
 * path the Alipay PayTask runs on a worker thread and hands its result to mHandle, which on status
 * "9000" asks the server for the trade state (630). RechargeType and orderNumber carry the choice
 * and the order between these callbacks.
 */
package com.calvebex.artexhibition.useractivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.PlaceOrder;
import com.calvebex.artexhibition.bean.PrePay;
import com.calvebex.artexhibition.bean.WeiXinPay;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.iosdialog.IosDialog;
import com.calvebex.artexhibition.iosdialog.OnSheetMyItemClickListner;
import com.calvebex.artexhibition.iosdialog.SheetItem;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.pay.alipay.AliPayUtil;
import com.calvebex.artexhibition.pay.alipay.PayResult;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.BottomPopupOption;

import java.util.ArrayList;
import java.util.Map;

public class RechargeActivity extends BaseActivity implements TextWatcher, OnSheetMyItemClickListner, OkCallback {
    @Bind(R.id.setting_commontitle_tv)
    TextView settingCommontitleTv;
    @Bind(R.id.setting_commontitle_back_iv)
    ImageView settingCommontitleBackIv;
    @Bind(R.id.setting_commontitle_submit_tv)
    TextView settingCommontitleSubmitTv;
    @Bind(R.id.recharge_count_et)    EditText rechargeCountEt;
    @Bind(R.id.recharge_count_ll)    LinearLayout rechargeCountLl;
    @Bind(R.id.recharge_type_tv)    TextView rechargeTypeTv;
    @Bind(R.id.recharge_type_ll)    LinearLayout rechargeTypeLl;
    /**
     * These are the values stored in RechargeType; onClickItem maps sheet item 1 to
     * RECHARGE_ZHIFUBAO and item 2 to RECHARGE_WEIXIN.
     */
    private final int RECHARGE_WEIXIN =1;
    private final int RECHARGE_ZHIFUBAO=2;
    private BottomPopupOption bottomPopupOption;
    /**
     * Starts as RECHARGE_WEIXIN, so submitting without opening the sheet takes the WeiXinPay
     * prepay path.
     */
    private int RechargeType=RECHARGE_WEIXIN;
    private String url;
    /**
     * True when the amount's first character is "0"; it is updated only while the text is one
     * character long and read by onTextChanged once the text grows.
     */
    private boolean is0Start=false;
    /**
     * Set from a successful order reply and reused by getPayResult to query that order.
     */
    private String orderNumber;

    /**
     * Asks the server for the state of the current order; the reply comes back under request code
     * 630 as the bean PayResult, not the Alipay PayResult imported above.
     */
    private void getPayResult() {
        Map<String, Object> payResult = RequestMapUtils.getPayResult(orderNumber,"2");
        OkLoader.getData(this, "https://api.gallery.example/api/payResult", payResult, 630, this, com.calvebex.artexhibition.bean.PayResult.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        settingCommontitleSubmitTv.setText("确认支付");
        settingCommontitleTv.setText("充值");
        rechargeCountEt.addTextChangedListener(this);
    }


    @OnClick({R.id.recharge_type_ll, R.id.setting_commontitle_back_iv, R.id.setting_commontitle_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_type_ll:
                // Hides the keyboard before the sheet appears; the chosen item's id comes back to
                // onClickItem because this activity is passed as the sheet's listener.
                closeKeyBoard();
                IosDialog iosDialog = new IosDialog(this);
                ArrayList<SheetItem> listSheetItems = new ArrayList<>();
                listSheetItems.add(new SheetItem("支付宝", 1));
                listSheetItems.add(new SheetItem("微信", 2));
                iosDialog.setSheetItems(listSheetItems, this);
                iosDialog.show();
                break;
            case R.id.setting_commontitle_back_iv:
                finish();
                break;
            case R.id.setting_commontitle_submit_tv:
                closeKeyBoard();
                String price = rechargeCountEt.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.show(RechargeActivity.this, "充值金额不能为空", 1000);
                } else {
                    switch (RechargeType) {
                        case RECHARGE_WEIXIN:
                            // Both payment branches build the same pipe-separated string, with the
                            // amount in two slots and AppInfo.phone last, e.g. "0|1|50|50|"
                            // followed by the phone; the method only matters later, in getPrePay.
                            String orderInfo = "0|1|"+price+"|"+price+"|"+ AppInfo.phone;
                            getPlaceOrder(orderInfo);

                            break;
                        case RECHARGE_ZHIFUBAO:
                            String orderInfo1 = "0|1|"+price+"|"+price+"|"+ AppInfo.phone;

                            getPlaceOrder(orderInfo1);


                            break;
                    }
                }
                break;
        }
    }

    /**
     * Sends the order request; its reply arrives as request code 627, and a network failure goes
     * to onGetResponseErroro.
     */
    private void getPlaceOrder(String orderInfo) {

        Map<String, Object> placeOrder = RequestMapUtils.getPlaceOrder("4", orderInfo);
        OkLoader.getData(RechargeActivity.this, "https://api.gallery.example/api/placeOrder", placeOrder, 627, this, PlaceOrder.class);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With a single character, a lone "." is cleared and is0Start records whether the amount
        // begins with 0.
        if(s.length()==1) {
            if (s.toString().startsWith("0")) {
                is0Start = true;
            } else {
                if (".".equals(s.toString())){
                    rechargeCountEt.setText("");
                    is0Start = false;
                }else {
                    is0Start = false;
                }

            }
        }
        if (s.length()>1){

            // a leading 0 may only be followed by a decimal point
            if (is0Start){
                // A leading 0 followed by anything but "." resets the field to "0", e.g. "07"
                // becomes "0"; that setText runs this method again with the one-character "0",
                // which keeps is0Start true.
                if (!s.toString().substring(1,2).equals(".")){
                    rechargeCountEt.setText("0");
                    rechargeCountEt.setSelection(rechargeCountEt.getText()
                            .length());

                }else {
                    // Once a "0." amount grows past three characters, e.g. "0.55", a 4-character
                    // length filter is installed for later edits.
                    if (s.toString().length()>3){
                        rechargeCountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

                    }
                }

            }else {
                // Amounts not starting with 0 get a 10-character cap once they reach two
                // characters, and this replaces any 4-character filter left from an earlier "0."
                // entry.
                rechargeCountEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void closeKeyBoard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(RechargeActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Each branch checks both the request code and the response type, so a reply is handled
        // only by the step that asked for it; a code other than "0" ends the chain with a toast,
        // except in the 630 branch, which then does nothing.
        if (627==requestCode&& response instanceof  PlaceOrder ){
            PlaceOrder response1 = (PlaceOrder) response;
            if ("0".equals(response1.getCode())){
                orderNumber = response1.getResult().getOrderNumber();
                // Kept both in the field and in the static AppInfo.orderNumber before the prepay
                // request goes out.
                AppInfo.orderNumber = orderNumber;
               getPrePay(orderNumber);
            }else{
                ToastUtils.show(this,"失败",1000);
            }

        }
        if (628==requestCode&& response instanceof PrePay){
            PrePay prePay = (PrePay) response;
            if ("0".equals(prePay.getCode())){
                String service = prePay.getResult().getService();
                String partner = prePay.getResult().getPartner();
                String inputCharset = prePay.getResult().get_input_charset();
                String signType = prePay.getResult().getSign_type();
                String sign = prePay.getResult().getSign();
                String notifyUrl = prePay.getResult().getNotify_url();
                String outTradeNo = prePay.getResult().getOut_trade_no();
                String subject = prePay.getResult().getSubject();
                String paymentType = prePay.getResult().getPayment_type();
                String sellderId = prePay.getResult().getSeller_id();
                // total_fee is parsed as a double for AliPayUtil.getOrderInfo; a value that is not
                // a number makes Double.valueOf throw NumberFormatException here.
                double totalFee = Double.valueOf(prePay.getResult().getTotal_fee());
                String body = prePay.getResult().getBody();
                String itBPay = prePay.getResult().getIt_b_pay();

                String info = AliPayUtil.getOrderInfo(partner,body,subject,notifyUrl,outTradeNo,totalFee,sellderId,service,paymentType,itBPay);
                // The server-supplied sign and the fixed "sign_type=RSA" from getSignType are
                // appended to the order string before it is handed to PayTask.
                final String payInfo = info + "&sign=" + sign + "&" + getSignType();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        // 调用支付接口，获取支付结果
                        String result = alipay.pay(payInfo, true);

                        // The result string is posted to mHandle, tagged SDK_PAY_FLAG, so it is
                        // read and acted on back on the main thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandle.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else {
                ToastUtils.show(this,"支付失败",1000);
            }

        }
        if (629==requestCode&& response instanceof WeiXinPay){
            WeiXinPay pay = (WeiXinPay) response;
            if ("0".equals(pay.getCode())){
                wxPay(pay,this);
            }else{
                ToastUtils.show(this,"支付失败",1000);
            }
        }
        if (630==requestCode&& response instanceof com.calvebex.artexhibition.bean.PayResult){
            com.calvebex.artexhibition.bean.PayResult payResult = (com.calvebex.artexhibition.bean.PayResult) response;
            if ("0".equals(payResult.getCode())){
                // A tradeState of 0 closes the screen after the success toast; any other state
                // shows the server's message and keeps the screen open.
                if (0 == payResult.getResult().getTradeState()){
                    ToastUtils.show(this,"充值成功",1000);
                    finish();
                }else {
                    ToastUtils.show(this,payResult.getMsg(),1000);
                }
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        ToastUtils.show(this,"网络错误，请重试",1000);
    }

    private void getPrePay(String orderNumber) {
        String paytype;
        // paytype is "2" for Alipay and "1" otherwise.
        if (RechargeType==RECHARGE_ZHIFUBAO){
            paytype = "2";
        }else {
            paytype="1";
        }
        // Both cases send the same prepay map to the same URL; they differ only in request code
        // and response class, 629 with WeiXinPay or 628 with PrePay, which picks the branch in
        // onGetResponseSuccesso.
        switch (RechargeType){
            case RECHARGE_WEIXIN:

                Map<String,Object> weixinPay = RequestMapUtils.getPrePay(orderNumber,paytype,"0");
                OkLoader.getData(this, "https://api.gallery.example/api/prepay",weixinPay, 629,this, WeiXinPay.class);
                break;
            case RECHARGE_ZHIFUBAO:
                Map<String,Object> zhifubaoPay = RequestMapUtils.getPrePay(orderNumber,paytype,"0");
                OkLoader.getData(this, "https://api.gallery.example/api/prepay",zhifubaoPay, 628,this, PrePay.class);
            default:
                break;
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:
                    // This Alipay PayResult wraps the raw string from PayTask; only its
                    // resultStatus decides what happens next.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String payreresult = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" leads to the server-side trade check; every other status,
                    // "8000" included, shows the same failure toast and closes the screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getPayResult();

                    }else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.show(RechargeActivity.this, "支付失败", 1000);
                            finish();
                        } else {
                            ToastUtils.show(RechargeActivity.this, "支付失败", 1000);
                            finish();
                        }
                    }
                    break;
            }
        }
    };

    public String getSignType() {
        return "sign_type=RSA";
    }

    @Override
    public void onClickItem(int which) {
        // Item ids come from the SheetItem list built in onClick, where 1 is 支付宝 and 2 is 微信; any
        // other id changes nothing.
        switch (which){
            case 1:
                rechargeTypeTv.setText("支付宝");
                RechargeType = RECHARGE_ZHIFUBAO;
                break;
            case 2:
                rechargeTypeTv.setText("微信");
                RechargeType = RECHARGE_WEIXIN;
            break;
        }
    }
}
