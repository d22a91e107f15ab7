/*
 * Binds a phone number to the current account in two network steps. Tapping get-code checks the
 * typed number and opens a security dialog, and when the dialog calls back through
 * GetSecurityInterface, getSecurityNumber requests a code via OkLoader. Replies arrive in
 * onGetResponseSuccesso keyed by request code. A code-sent reply starts a 60-second countdown on
 * the get-code view, and a bind reply stores the number in AppInfo and shared preferences and then
 * closes the screen. mPhoneNumber and mMobileNO are set only by the get-code tap, and both later
 * requests reuse them.
 */
package com.calvebex.artexhibition.useractivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.CommonUtil;
import com.calvebex.artexhibition.utils.MyCountTimer;
import com.calvebex.artexhibition.utils.SecurityDialogUtil;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.Map;

public class BindingPhoneActivity extends BaseActivity implements OkCallback{
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.act_binding_phone_number_et)
    EditText actBindingPhoneNumberEt;
    @Bind(R.id.act_binding_phone_yzm_et)
    EditText actBindingPhoneYzmEt;
    @Bind(R.id.act_binding_phone_getyzm_tv)
    TextView actBindingPhoneGetyzmTv;
    @Bind(R.id.act_binding_phone_ok_tv)
    TextView actBindingPhoneOkTv;

    /**
     * Holds the number captured at the last get-code tap. The bind request sends this value, not
     * the current field text, so edits made after that tap are not sent.
     */
    private String mPhoneNumber;
    /**
     * True when the last captured number passed CommonUtil.isMobileNO. It gates the bind request
     * and stays false until get-code has been tapped at least once.
     */
    private boolean mMobileNO;
    private SecurityDialogUtil securityDialogUtil;
    private boolean isGetYzmSucceed;
    /**
     * Kept so that a later code reply or onDestroy can cancel the running countdown.
     */
    private MyCountTimer myCountTimer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        ButterKnife.bind(this);
        userCommontitleTv.setText("绑定手机号");
        securityDialogUtil = new SecurityDialogUtil(this);
        // The callback ignores message and event; any callback from the dialog triggers the code
        // request for mPhoneNumber.
        securityDialogUtil.setGetSecurityInterface(new SecurityDialogUtil.GetSecurityInterface() {
            @Override
            public void getSecurity(String message, String event) {
                getSecurityNumber();
            }
        });
    }
    @OnClick({R.id.act_binding_phone_getyzm_tv, R.id.act_binding_phone_ok_tv, R.id.user_commontitle_back_iv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.act_binding_phone_getyzm_tv:
                // The text is trimmed, so surrounding spaces do not fail validation.
                mPhoneNumber = actBindingPhoneNumberEt.getText().toString().trim();
                 mMobileNO = CommonUtil.isMobileNO(mPhoneNumber);
                if (mMobileNO) {
                    // A valid number does not request a code directly; the request goes out only
                    // after the security dialog calls back.
                    securityDialogUtil.initDialog();
                } else {
                    ToastUtils.show(this, "手机号码格式错误", 1000);
                }

                break;
            case R.id.act_binding_phone_ok_tv:
                String yzm= actBindingPhoneYzmEt.getText().toString().trim();


                // With an invalid or never-checked number, the confirm tap does nothing and shows
                // no message. The typed code is sent even when it is empty.
                if (mMobileNO){
                    Map<String, Object> map = RequestMapUtils.getBindingPhoneData(mPhoneNumber, yzm);
                    // Request code Constans.BINGDING_PHONE routes the reply to the bind branch of
                    // onGetResponseSuccesso.
                    OkLoader.getData(this, "https://app-server.example/api/bindPhone", map, Constans.BINGDING_PHONE, this, ArtResponse.class);
                }

                break;
            case R.id.user_commontitle_back_iv:
                finish();
                break;
        }
    }

    private void getSecurityNumber() {

        Map<String, Object> data = RequestMapUtils.getYZMData(mPhoneNumber);
        // Request code Constans.GET_YZM routes the reply to the code-sent branch of
        // onGetResponseSuccesso.
        OkLoader.getData(this, "https://app-server.example/api/sendSms", data, Constans.GET_YZM, this, ArtResponse.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if(requestCode == Constans.GET_YZM && response instanceof  ArtResponse){
            ArtResponse bean = response;
            // A code of "0" counts as success for both request types.
            if (bean.getCode().equals("0")){
                ToastUtils.show(this, "验证码已发送", 0);
                isGetYzmSucceed =true;
                // Cancelling first stops two countdowns from writing to the same view when a new
                // code arrives before the old countdown ends.
                if (myCountTimer != null) {
                    myCountTimer.cancel();
                }
                // 60000 ms in total with 1000 ms ticks gives one update per second for 60 seconds.
                // The timer receives the get-code view and R.string.txt_getMsgCode_validate.
                myCountTimer = new MyCountTimer(60000L, 1000L,  actBindingPhoneGetyzmTv, R.string.txt_getMsgCode_validate);
                myCountTimer.start();
            } else {
                ToastUtils.show(this, "获取验证码失败", 1000);
            }
        }
        if(requestCode == Constans.BINGDING_PHONE && response instanceof  ArtResponse){
            ArtResponse bean = response;
            if (bean.getCode().equals("0")){
                ToastUtils.show(this, "绑定成功", 1000);
                // The number is kept in memory for the running app and under the key "phone" in
                // shared preferences for later launches.
                AppInfo.phone=mPhoneNumber;
                SharedPreferenceUtil.saveString(this,"phone",mPhoneNumber);
                finish();
            } else {
                // On failure the server's own message is shown rather than fixed text.
                ToastUtils.show(this, bean.getMsg(), 1000);
            }
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Shows the same message for both request codes and resets no state, so the user can
        // simply retry.
        ToastUtils.show(this,"网络错误",1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the timer from updating the view after the activity is destroyed.
        if (myCountTimer != null) {
            myCountTimer.cancel();
        }
        super.onDestroy();
    }
}
