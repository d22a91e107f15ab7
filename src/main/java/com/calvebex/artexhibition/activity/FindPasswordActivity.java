/*
 * Resets a password by phone in two server round trips. The get-code tap checks the phone format
 * and posts it to the send-SMS endpoint. The submit tap checks that both passwords are non-empty
 * and equal, Base64-encodes the password and posts it with the phone and code. Both replies arrive
 * in onGetResponseSuccesso, told apart by request code. A successful code request starts a
 * 60-second countdown on the get-code text. A successful reset stores the phone and closes the
 * screen.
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
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.Base64;
import com.calvebex.artexhibition.utils.CommonUtil;
import com.calvebex.artexhibition.utils.MyCountTimer;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.Map;

/**
 * Password reset by phone: first request an SMS code, then send the new password with that code.
 * Request codes GET_YZM (send code) and SET_PASSWORD (set password) tie each OkLoader call to its
 * branch in onGetResponseSuccesso.
 */
public class FindPasswordActivity extends BaseActivity implements OkCallback {

    @Bind(R.id.commontitle_tv)
    TextView commontitleTv;
    @Bind(R.id.commontitle_search_iv)
    ImageView commontitleSearchIv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView commontitleScanIv;
    @Bind(R.id.findpw_phone_number_et)
    EditText findpwPhoneNumberEt;
    @Bind(R.id.findpw_yzm_et)
    EditText findpwYzmEt;
    @Bind(R.id.findpw_getyzm_tv)
    TextView findpwGetyzmTv;
    @Bind(R.id.findpw_password_et)
    EditText findpwPasswordEt;
    @Bind(R.id.findpw_affirm_password_et)
    EditText findpwAffirmPasswordEt;
    @Bind(R.id.findpw_tv)
    TextView findpwTv;
    /**
     * Matches exactly six digits not touching other digits. The lookbehind and lookahead reject
     * longer runs: "code 123456." matches 123456, while "1234567" gives no match.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
    private String codeMsg;
    /**
     * Set at submit time and read in the success branch, so the number saved is the one typed when
     * the user pressed submit.
     */
    private String mNumber;
    /**
     * Stays null until a code request succeeds, which is why onDestroy checks it before
     * cancelling.
     */
    private MyCountTimer myCountTimer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        commontitleTv.setText("忘记密码");
        commontitleSearchIv.setImageResource(R.mipmap.btn_return);
        commontitleScanIv.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from ticking on the text view after the screen is gone.
        if (myCountTimer != null) {
            myCountTimer.cancel();
        }
        super.onDestroy();
    }

    private Handler handler = new Handler() {
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    msg.getData().getString("messagecode");

                    break;
            }
        }

    };


    @OnClick({R.id.commontitle_search_iv, R.id.findpw_getyzm_tv, R.id.findpw_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commontitle_search_iv:
                finish();
                break;
            case R.id.findpw_getyzm_tv:
                // Trimmed before validation, so leading or trailing spaces do not fail the format
                // check.
                String phoneNumber = findpwPhoneNumberEt.getText().toString().trim();
                boolean mobileNO = CommonUtil.isMobileNO(phoneNumber);
                if (mobileNO) {
                    Map<String, Object> map = RequestMapUtils.getYZMData(phoneNumber);
                    // GET_YZM must stay equal to the requestCode checked in onGetResponseSuccesso,
                    // or the countdown never starts.
                    OkLoader.getData(this, "https://server.example/api/sendSms", map, Constans.GET_YZM, this, ArtResponse.class);
                } else {
                    // An invalid number sends no request and shows only this toast.
                    ToastUtils.show(this, "手机号码格式错误", 1000);
                }
                break;
            case R.id.findpw_tv:

                // Read again here rather than reused from the get-code step, because the user may
                // have edited the number since.
                mNumber = findpwPhoneNumberEt.getText().toString().trim();
                String yzm = findpwYzmEt.getText().toString().trim();
                String password = findpwPasswordEt.getText().toString().trim();
                String affirmPassword = findpwAffirmPasswordEt.getText().toString().trim();
                // Both fields are checked after trimming, so passwords made only of spaces count
                // as empty.
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(affirmPassword)) {
                    if (TextUtils.equals(password, affirmPassword)) {
                        // getBytes uses the platform default charset, and the server receives the
                        // Base64 text instead of the typed password.
                        password = Base64.encode(password.getBytes());
                        Map<String, Object> map = RequestMapUtils.getSetPassword(mNumber, yzm, password);
                        // SET_PASSWORD must match the requestCode branch that saves the phone and
                        // closes the screen.
                        OkLoader.getData(this, "https://server.example/api/setPassword", map, Constans.SET_PASSWORD, this, ArtResponse.class);
                    } else {
                        ToastUtils.show(this, "两次密码不一致", 1000);

                    }
                } else {

                    ToastUtils.show(this, "输入密码不能为空!", 1000);
                }
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The instanceof test also rules out a null response, so a null reply to the code request
        // is ignored.
        if (requestCode == Constans.GET_YZM && response instanceof ArtResponse) {
            // Only code "0" counts as success. Any other code keeps the button free and shows a
            // failure toast.
            if (response.getCode().equals("0")) {
                // Runs for 60000 ms in 1000 ms steps, so it ticks 60 times on findpwGetyzmTv with
                // the given string resource.
                myCountTimer = new MyCountTimer(60000L, 1000L, findpwGetyzmTv, R.string.txt_getMsgCode_validate);
                myCountTimer.start();
            } else {
                ToastUtils.show(this, "获取验证码失败", 1000);
            }
        }

        if (requestCode == Constans.SET_PASSWORD) {
            if (response.getCode().equals("0")) {
                ToastUtils.show(this, "修改密码成功", 1000);
                // The phone is stored under the key "phone" before finish.
                SharedPreferenceUtil.saveString(this, "phone", mNumber);
                finish();
            } else {
                // On failure the server's own message is shown, and the screen stays open so the
                // user can retry.
                ToastUtils.show(this, response.getMsg(), 1000);
            }

        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Both requests share this single failure path, so a network error on either one shows the
        // same toast. No countdown starts, so the code can be requested again.
        ToastUtils.show(this, "网络错误", 1000);
    }
}
