/*
 * Changes the order's contact phone number after SMS verification. Get-code checks the number's
 * format, restarts a 60-second countdown with 1-second ticks on the button and requests a code for
 * that number. A reply with code "0" sets isGetYzmSucceed. Confirm requires a code, the same
 * number the code was sent to and that flag. It then stores the number in AppInfo.orderPhone,
 * returns it as the activity result and finishes.
 */
package com.calvebex.artexhibition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.CommonUtil;
import com.calvebex.artexhibition.utils.MyCountTimer;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.Map;

/**
 * 更换手机号
 */
public class OrderPhoneActivity extends CommonActivity implements OkCallback {
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;

    @Bind(R.id.act_order_phone_number_et)
    EditText actOrderPhoneNumberEt;
    @Bind(R.id.act_order_phone_yzm_et)
    EditText actOrderPhoneYzmEt;
    @Bind(R.id.act_order_phone_getyzm_tv)
    TextView actOrderPhoneGetyzmTv;
    @Bind(R.id.act_order_phone_ok_tv)
    TextView actOrderPhoneOkTv;

    /**
     * The number the latest code was requested for. Confirm compares the current input against it,
     * so editing the number after requesting a code invalidates that code.
     */
    private String mPhoneNumber;
    /**
     * True only after the server has accepted the latest code request. It is reset to false
     * whenever a new request starts.
     */
    private boolean isGetYzmSucceed;
    private MyCountTimer myCountTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_phone);
        ButterKnife.bind(this);
        userCommontitleTv.setText("更换手机号");
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.act_order_phone_getyzm_tv, R.id.act_order_phone_ok_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.act_order_phone_getyzm_tv:// 获取验证码
                mPhoneNumber = actOrderPhoneNumberEt.getText().toString().trim();
                if (CommonUtil.isMobileNO(mPhoneNumber)) {
                    // Cancels any running countdown first so two timers never drive the same
                    // button at once.
                    if (myCountTimer != null) {
                        myCountTimer.cancel();
                    }
                    myCountTimer = new MyCountTimer(60000, 1000, actOrderPhoneGetyzmTv, R.string.txt_getMsgCode_validate);
                    myCountTimer.start();
                    // Cleared before sending, so a success reply for an earlier request cannot
                    // validate this one.
                    isGetYzmSucceed = false;
                    Map<String, Object> map = RequestMapUtils.getYZMData(mPhoneNumber);
                    OkLoader.getData(this, "https://api.gallery.example/api/sendSms", map, Constans.GET_YZM, this, ArtResponse.class);
                } else {
                    ToastUtils.show(this, "手机号码格式错误", 1000);
                }
                break;
            case R.id.act_order_phone_ok_tv:
                String yzm = actOrderPhoneYzmEt.getText().toString().trim();
                String phoneNum = actOrderPhoneNumberEt.getText().toString().trim();
                // 验证码须已成功发到这个号码
                if (!TextUtils.isEmpty(yzm) && !TextUtils.isEmpty(phoneNum) && isGetYzmSucceed && phoneNum.equals(mPhoneNumber)) {
                    // The entered code itself is only checked for being non-empty here. This
                    // format check repeats the one already passed at get-code, since phoneNum must
                    // equal mPhoneNumber.
                    if (CommonUtil.isMobileNO(phoneNum)) {
                        // This intent only carries the number back through setResult. It is never
                        // started, so the class named in it has no effect.
                        Intent intent = new Intent(this, SubmitOrderActivity.class);
                        intent.putExtra("phoneNum", phoneNum);
                        AppInfo.orderPhone = phoneNum;
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.show(this, "手机号码格式错误", 1000);
                    }
                } else {
                    ToastUtils.show(this, "请检查输入是否正确", 1000);
                }
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (Constans.GET_YZM == requestCode) {
            if (response instanceof ArtResponse) {
                ArtResponse bean = response;
                // Only code "0" counts as sent. Any other code shows a failure toast and leaves
                // the flag false, so confirm stays blocked.
                if ("0".equals(bean.getCode())) {
                    isGetYzmSucceed = true;
                } else {
                    ToastUtils.show(this, "获取验证码失败", 1000);
                }
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Every request failure shows the same toast, and isGetYzmSucceed stays false.
        ToastUtils.show(this, "网络错误", 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity goes away, so it no longer ticks against this
        // screen's button after destruction.
        if (myCountTimer != null) {
            myCountTimer.cancel();
        }
        super.onDestroy();
    }
}
