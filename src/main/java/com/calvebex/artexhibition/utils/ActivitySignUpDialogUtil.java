/*
 * Builds and shows a sign-up dialog for one activity, using the CampaignDetail.ResultBean passed
 * in. The dialog shows the base cost, lets the user add a ticket to the total, and sends SMS-code
 * (request 720) and sign-up (request 778) requests through OkLoader, with itself as the callback.
 * After a successful sign-up it either tells the SignupSuccess listener or, when the server
 * returns an order number, opens PayActivity with the total. initDialog builds the views on first
 * use, and after each sign-up reply it rebuilds them on the next call.
 */
package com.calvebex.artexhibition.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.PayActivity;
import com.calvebex.artexhibition.bean.ActivityApplyRegistBeaan;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CampaignDetail;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.lzy.okgo.cache.CacheMode;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Handles its own network replies through OkCallback, telling them apart by request code: 720 for
 * the SMS code and 778 for the sign-up.
 */
public class ActivitySignUpDialogUtil implements OkCallback {

    private View dialogView;
    private Dialog mCameraDialog;
    ImageView ivActivityDialogCancle;
    private RelativeLayout isneedTicket;
    private Button btCancle, btSure;
    private TextView tvGetPassword,tv_phone_num;
    EditText etActivityDialogName;
    EditText etActivityDialogPassword;
    EditText etActivityDialogPhone;
    private String mNumber;
    TextView activitySignupPrice;
    CheckBox cbSignupTicket;
    TextView activityTotalSignupPrice;
    TextView activitySignupTicketPrice;
    /**
     * Running total shown in the dialog. The same value is sent to PayActivity as the price.
     */
    private double totalPrice = 0.0;
    /**
     * While true, initDialog inflates fresh views and resets the total. It becomes false once the
     * window is set up and true again after any sign-up reply.
     */
    private boolean isNewable = true;
    LinearLayout siguupDialog;
    public SignupSuccess signupSuccess;
    private Context context;
    private CampaignDetail.ResultBean result;
    /**
     * Two fixed decimals, for example 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    private DecimalFormat df;

    public ActivitySignUpDialogUtil(Context context, CampaignDetail.ResultBean result) {
        this.context = context;
        this.result = result;
        df = new DecimalFormat("##0.00");
    }

    public void setSignupSuccess(SignupSuccess signupSuccess) {
        this.signupSuccess = signupSuccess;
    }

    /**
     * Inflates the layout, finds the views, fills in prices from result and attaches one shared
     * click listener. Calling it again replaces every view field and resets totalPrice.
     */
    private void initView() {
        // 获取Dialog布局
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_activity_signup, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            private String peopleName;

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //获取密码
                    case R.id.tv_activity_get_password:

                        // The phone typed here is only used to request the SMS code. The sign-up
                        // request itself sends AppInfo.phone.
                        String phoneNumber = etActivityDialogPhone.getText().toString().trim();
                        boolean mobileNO = CheckPhone.isPhone(phoneNumber);
                        if (mobileNO) {
                            //符合规则
                            Map<String, Object> map = RequestMapUtils.getYZMData(phoneNumber);
                            // Request code 720 routes the reply to the SMS branch of
                            // onGetResponseSuccesso.
                            OkLoader.getData(this, "https://api.server.example/api/sendSms", map, 720,
                                    ActivitySignUpDialogUtil.this, ArtResponse.class);
                            // The timer starts as soon as the request is sent (60000 ms total,
                            // 1000 ms step, bound to tvGetPassword), whatever the reply turns out
                            // to be.
                            MyCountTimer myCountTimer = new MyCountTimer(60000, 1000, tvGetPassword, R.string.txt_getMsgCode_validate);
                            myCountTimer.start();
                        } else {
                            ToastUtils.show(context, "手机号码格式错误", 1000);
                        }
                        break;
                    case R.id.cb_signup_ticket:
                        // The click listener runs after the box has toggled, so isChecked is the
                        // new state. Unchecking resets the total to the base cost, and checking
                        // adds the ticket price. For example, with cost 50 and ticket "20",
                        // checking gives 70.00 and unchecking gives 50.00.
                        if (!cbSignupTicket.isChecked()) {
                            totalPrice = result.getActivityCostState() == 0 ? 0 : result.getActivityCost();
                        } else {
                            // The ticket price comes as a string. Double.parseDouble throws
                            // NumberFormatException if the text is not numeric.
                            totalPrice += Double.parseDouble(result.getCommodityPrice());
                        }
                        activityTotalSignupPrice.setText(String.format("￥%s", df.format(totalPrice)));
                        // A total of zero or less signs up directly. Any positive total labels the
                        // button for payment.
                        if (totalPrice <= 0) {
                            btSure.setText("报名");
                        } else {
                            btSure.setText("去支付");
                        }

                        break;
                    case R.id.iv_activity_dialog_cancle:
                        if (mCameraDialog != null) {
                            mCameraDialog.dismiss();
                        }
                        break;
                    case R.id.bt_activity_dialog_cancle:

                        if (mCameraDialog != null) {
                            mCameraDialog.dismiss();
                        }
                        break;

                    case R.id.bt_activity_dialog_sure:
                        peopleName = etActivityDialogName.getText().toString().trim();
                        if (TextUtils.isEmpty(peopleName)) {
                            ToastUtils.show(context, "请输入报名人姓名", 1000);
                        } else {

                            // -10 is sent when no ticket is selected. Otherwise the commodity id
                            // is sent.
                            int codeId = -10;//是否有画票
                            if (cbSignupTicket.isChecked()) {
                                //有
                                codeId = result.getCommodityId();
                            }
                            // Disabled so repeated taps cannot send duplicate sign-ups. Both the
                            // success and error callbacks for 778 re-enable it.
                            btSure.setClickable(false);
                            Map<String, Object> map = RequestMapUtils.getActivityRegistData(result.getActivityId(), peopleName, AppInfo.phone, null, codeId);
                            OkLoader.getData(this, "https://api.server.example/api/applyActivity",
                                    map, 778, ActivitySignUpDialogUtil.this, ActivityApplyRegistBeaan.class, CacheMode.NO_CACHE);
                        }
                        break;

                    default:
                        break;
                }
            }

        };

        ivActivityDialogCancle = (ImageView) dialogView.findViewById(R.id.iv_activity_dialog_cancle);
        etActivityDialogName = (EditText) dialogView.findViewById(R.id.et_activity_dialog_name);
        etActivityDialogPhone = (EditText) dialogView.findViewById(R.id.et_activity_dialog_phone);
        etActivityDialogPassword = (EditText) dialogView.findViewById(R.id.et_activity_dialog_password);
        isneedTicket = (RelativeLayout) dialogView.findViewById(R.id.rl_isneed_ticket);
        btCancle = (Button) dialogView.findViewById(R.id.bt_activity_dialog_cancle);
        btSure = (Button) dialogView.findViewById(R.id.bt_activity_dialog_sure);
        tvGetPassword = (TextView) dialogView.findViewById(R.id.tv_activity_get_password);
        activitySignupPrice = (TextView) dialogView.findViewById(R.id.activity_signup_price);
        activityTotalSignupPrice = (TextView) dialogView.findViewById(R.id.activity_total_signup_price);
        cbSignupTicket = (CheckBox) dialogView.findViewById(R.id.cb_signup_ticket);
        activitySignupTicketPrice = (TextView) dialogView.findViewById(R.id.activity_signup_ticket_price);
        tv_phone_num= (TextView) dialogView.findViewById(R.id.tv_phone_num);
        if(!TextUtils.isEmpty(AppInfo.phone)) {
            tv_phone_num.setText(AppInfo.phone);
        }

        // Only a cost state of 1 counts as a paid activity. Every other state shows the activity
        // as free with a total of zero.
        if (result.getActivityCostState() == 1) {
            activitySignupPrice.setText("￥" + result.getActivityCost());
            activityTotalSignupPrice.setText("￥" + result.getActivityCost());
            totalPrice = result.getActivityCost();
        } else {
            activitySignupPrice.setText("免费");
            totalPrice = 0;
        }

        // A ticketIsN of 0 hides the ticket row, so the checkbox cannot be reached.
        if (result.getTicketIsN() == 0) {
            isneedTicket.setVisibility(View.GONE);
        } else {
            isneedTicket.setVisibility(View.VISIBLE);
            activitySignupTicketPrice.setText("￥" + result.getCommodityPrice());
        }
        activityTotalSignupPrice.setText("￥" + df.format(totalPrice));
        // Only a zero total sets the button text here. A paid total keeps the text from the
        // layout.
        if (totalPrice <= 0) {
            btSure.setText("报名");
        }
        // 添加监听事件
        tvGetPassword.setOnClickListener(onClickListener);
        btCancle.setOnClickListener(onClickListener);
        btSure.setOnClickListener(onClickListener);
        ivActivityDialogCancle.setOnClickListener(onClickListener);
        cbSignupTicket.setOnClickListener(onClickListener);
    }

    /**
     * Builds the dialog only when isNewable is true. Later calls just show the existing dialog
     * again, with the same field values and total.
     */
    public void initDialog() {

        if (isNewable) {
            initView();
            mCameraDialog = new Dialog(context, R.style.my_dialog);
            mCameraDialog.setContentView(dialogView);

            // 从XML布局定义中获取真实的窗口
            Window dialogWindow = mCameraDialog.getWindow();
            mCameraDialog.setCancelable(true);
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
                // 修改窗口属性
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();

                lp.x = 0; // 新位置X坐标
                lp.y = -20; // 新位置Y坐标
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT; // 宽度
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度

                // Measuring with 0, 0 (unspecified specs) gives the layout's natural height, which
                // then becomes the fixed window height.
                dialogView.measure(0, 0);
                lp.height = dialogView.getMeasuredHeight();

                dialogWindow.setBackgroundDrawableResource(R.drawable.shape_activity_dialog_gray_color);
                dialogWindow.setAttributes(lp);
                // Only cleared when a window exists. If getWindow returned null, the next call
                // would rebuild the views.
                isNewable = false;
            }
        }
        // Assumes a dialog was created on some earlier or current call.
        mCameraDialog.show();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == 720) {
            String responseCode = response.getCode();
            // Only a "0" reply shows the sent toast. Other codes show nothing.
            if ("0".equals(responseCode)) {
                ToastUtils.show(context, "验证码已发送", Toast.LENGTH_SHORT);
            }
        }
        if (requestCode == 778 && response instanceof ActivityApplyRegistBeaan) {
            //报名
            ActivityApplyRegistBeaan activityApplyRegistBeaan = (ActivityApplyRegistBeaan) response;
            // Set back to true for any sign-up reply, successful or not, so the next initDialog
            // starts from fresh views and the base price.
            isNewable = true;
            btSure.setClickable(true);
            if ("0".equals(activityApplyRegistBeaan.getCode())) {
                //报名成功
                mCameraDialog.dismiss();
                // An empty order number means nothing is left to pay. A non-empty one sends the
                // user to PayActivity instead of calling the listener.
                if ("".equals(activityApplyRegistBeaan.getResult().getOrderNumber())) {
                    ToastUtils.show(context, "报名成功", Toast.LENGTH_SHORT);
                    if (signupSuccess != null) {
                        signupSuccess.signSuccess();
                    }
                } else {
                    //跳入支付
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("orderNumber", activityApplyRegistBeaan.getResult().getOrderNumber());
                    intent.putExtra("payMode", "1");
                    intent.putExtra("number", 1);
                    intent.putExtra("entrance", "campaign");
                    intent.putExtra("commodityName", result.getStartInfoResourceName());
                    // Includes the ticket price if the box was checked when the request was sent.
                    intent.putExtra("price", totalPrice);
                    context.startActivity(intent);
                }
            } else {
                ToastUtils.show(context, activityApplyRegistBeaan.getMsg(), 1000);
            }

        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // 报名请求失败后恢复按钮
        if (requestCode == 778 && btSure != null) {
            // Only the sign-up request re-enables the button. The network-error toast below is
            // shown for every request code.
            btSure.setClickable(true);
        }
        ToastUtils.show(context, "网络错误", 1000);
    }

    /**
     * Called only when a sign-up succeeds without needing payment.
     */
    public interface SignupSuccess {
        void signSuccess();
    }
}
