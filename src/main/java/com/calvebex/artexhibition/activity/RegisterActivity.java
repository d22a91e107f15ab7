/*
 * Reads the phone number, SMS code, password, password confirmation and invite code from the form.
 * The get-code tap checks the number's format before sending it, and a successful reply starts a
 * countdown on the get-code text. The register tap compares the two passwords, Base64-encodes the
 * password and sends all fields. A successful register reply stores the number under the key phone
 * and closes the screen. Network failures of either request show one generic toast.
 */
package com.calvebex.artexhibition.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.RegisterBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.Base64;
import com.calvebex.artexhibition.utils.CheckPhone;
import com.calvebex.artexhibition.utils.MyCountTimer;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.Map;

/**
 * Registration screen. It sends an SMS code request (code GET_YZM) and a register request (code
 * REGISTER), and handles both replies in onGetResponseSuccesso.
 */
public class RegisterActivity extends BaseActivity implements OkCallback {

    @Bind(R.id.commontitle_tv)
    TextView commontitleTv;
    @Bind(R.id.commontitle_search_iv)
    ImageView commontitleSearchIv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView commontitleScanIv;
    @Bind(R.id.register_phone_number_et)
    EditText registerPhoneNumberEt;
    @Bind(R.id.register_yzm_et)
    EditText registerYzmEt;
    @Bind(R.id.register_getyzm_tv)
    TextView registerGetyzmTv;
    @Bind(R.id.register_password_et)
    EditText registerPasswordEt;
    @Bind(R.id.register_affirm_password_et)
    EditText registerAffirmPasswordEt;
    @Bind(R.id.register_invite_et)
    EditText registerInviteEt;
    @Bind(R.id.register_tv)
    TextView registerTv;
    private boolean isGetYzmSucceed;//是否获取验证码成功
    /**
     * Matches a run of exactly six digits that has no digit directly before or after it. For
     * example, 123456 in "code 123456." matches, while seven digits in a row give no match.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";//截取短信中的验证码
    private String mNumber;
    private String codeMsg;
    /**
     * Kept in a field so that a new countdown can cancel the old one and onDestroy can stop it.
     */
    private MyCountTimer myCountTimer;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    msg.getData().getString("messagecode");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the binder can find the views in the layout.
        ButterKnife.bind(this);
        commontitleTv.setText("用户注册");
        // The shared title's search icon is turned into a back arrow, and its click finishes the
        // activity.
        commontitleSearchIv.setImageResource(R.mipmap.btn_return);
        commontitleScanIv.setVisibility(View.GONE);
    }

    @OnClick({R.id.commontitle_search_iv, R.id.register_tv, R.id.register_getyzm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commontitle_search_iv:
                finish();
                break;
            //注册
            case R.id.register_tv:
                // Kept in a field so the REGISTER reply saves the submitted number under "phone".
                mNumber = registerPhoneNumberEt.getText().toString().trim();
                String yzm = registerYzmEt.getText().toString().trim();
                String password = registerPasswordEt.getText().toString().trim();
                String affirmPassword = registerAffirmPasswordEt.getText().toString().trim();
                String inviteNumber = registerInviteEt.getText().toString().trim();
                // Only the two password fields are compared here. The other fields are sent as
                // typed, after trimming, and the server's message is shown if it rejects them.
                if (TextUtils.equals(password, affirmPassword)) {
                    // Encodes the password's bytes in the platform default charset with the app's
                    // Base64 helper before sending.
                    password = Base64.encode(password.getBytes());
                    Map<String, Object> map = RequestMapUtils.getRegisterData(mNumber, yzm, password, inviteNumber);
                    OkLoader.getData(this, "https://api.exhibition.example/api/userRegister", map, Constans.REGISTER, RegisterActivity.this, RegisterBean.class);
                } else {
                    ToastUtils.show(RegisterActivity.this, "两次密码不一致", 1000);
                }
                break;
            //获取验证码
            case R.id.register_getyzm_tv:
                String phoneNumber = registerPhoneNumberEt.getText().toString().trim();
                // The format check runs before the request, so a number that fails it is never
                // sent and no countdown starts.
                boolean mobileNO = CheckPhone.isPhone(phoneNumber);
                if (mobileNO) {
                    Map<String, Object> map = RequestMapUtils.getYZMData(phoneNumber);
                    OkLoader.getData(this, "https://api.exhibition.example/api/sendSms", map, Constans.GET_YZM, RegisterActivity.this, ArtResponse.class);
                } else {
                    ToastUtils.show(RegisterActivity.this, "手机号码格式错误", 1000);
                }
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The instanceof test is false only for a null response, so a null reply skips this
        // branch.
        if (requestCode == Constans.GET_YZM && response instanceof ArtResponse) {
            if (response.getCode().equals("0")) {
                isGetYzmSucceed = true;
                // Cancelling the running countdown first keeps two timers from updating the same
                // text view when a new code is requested.
                if (myCountTimer != null) {
                    myCountTimer.cancel();
                }
                // Starts a new timer built from 60000 ms and 1000 ms that drives the get-code
                // text, replacing any earlier one.
                myCountTimer = new MyCountTimer(60000L, 1000L, registerGetyzmTv, R.string.txt_getMsgCode_validate);
                myCountTimer.start();//开始倒计时
            } else {
                ToastUtils.show(RegisterActivity.this, "获取验证码失败", 1000);
            }
        }
        if (requestCode == Constans.REGISTER && response instanceof RegisterBean) {
            RegisterBean bean = (RegisterBean) response;
            if (bean.getCode().equals("0")) {
                ToastUtils.show(RegisterActivity.this, "注册成功", 1000);
                // mNumber was read at the register tap rather than from the field now, so edits
                // made after sending do not change what is saved.
                SharedPreferenceUtil.saveString(RegisterActivity.this, "phone", mNumber);
                finish();
            } else {
                ToastUtils.show(RegisterActivity.this, bean.getMsg(),1000);
            }
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Used for both request codes and changes no state, so the user can simply tap again.
        ToastUtils.show(RegisterActivity.this, "网络错误", 1000);
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the text view of a destroyed screen.
        if (myCountTimer != null) {
            myCountTimer.cancel();
        }
        super.onDestroy();
    }
}
