/*
 * Has the user enter a payment password twice and checks that the two entries match. The
 * PayPwdEditText finish listener drives a two-step cycle tracked in times: the first complete
 * entry is stored and the box cleared, the second is compared with it, and a mismatch resets to
 * step one. On a match the next button is shown and the soft keyboard toggled. Next then opens
 * MyInfoActivity when the launching intent flagged the change-password path.
 */
package com.calvebex.artexhibition.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.PayPwdEditText;

public class SettingPasswordActivity extends CommonActivity {
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.ppe_pwd)
    PayPwdEditText ppePwd;
    @Bind(R.id.textview)
    TextView textview;
    @Bind(R.id.next_tv)
    TextView nextTv;
    private String name;//真实姓名
    private String idcardNumber;//身份证号
    private String time;//时间

    /**
     * Step of the entry cycle: 1 while waiting for the first entry, 2 while waiting for the
     * confirmation. Step 1 always advances to 2, and step 2 either stays at 2 on success or resets
     * to 1.
     */
    private int times = 1;
    /**
     * This is overwritten by the next first entry, so after a mismatch the stale value is never
     * compared again.
     */
    private String mPassword1;//第一次输入的密码
    private boolean isNameAuthnticationActivity;//是否是实名认证的Activity跳转过来的
    private boolean mIsChangePasswordActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        // Defaults to false when the launching intent lacks this extra.
        mIsChangePasswordActivity = getIntent().getBooleanExtra("isChangePasswordActivity",false);
        ButterKnife.bind(this);
        userCommontitleTv.setText("设置密码");
        isNameAuthnticationActivity = getIntent().getBooleanExtra("IsNameAuthnticationActivity", false);
        if (isNameAuthnticationActivity) {
            // These two extras are read only on the name-authentication path; otherwise they stay
            // null.
            idcardNumber = getIntent().getStringExtra("idcardNumber");
            time = getIntent().getStringExtra("time");
        }

        ppePwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.circle_border, R.color.black, 30);
        ppePwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                if (times == 1) {
                    textview.setText("请再次输入以确认");
                    mPassword1 = str;
                    // Clearing lets the same box take the confirmation entry. Without the return
                    // below, the step-2 check would run at once and compare the first entry with
                    // itself.
                    ppePwd.clearText();
                    times++;
                    return;
                }
                if (times == 2) {
                    // The second entry must equal the stored one exactly: "123456" then "123456"
                    // succeeds, while "123456" then "123465" goes to the reset branch.
                    if (TextUtils.equals(str, mPassword1)) {
                        nextTv.setVisibility(View.VISIBLE);
                        textview.setText("密码设置成功");
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard's current state rather than forcing
                        // it closed, so it hides the keyboard only when the keyboard is showing.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        textview.setText("请设置6位支付密码");
                        ToastUtils.show(SettingPasswordActivity.this, "两次密码不一致", 1000);
                        ppePwd.clearText();
                        // Returns to step 1 with the original prompt restored, so the next full
                        // entry counts as a new first password.
                        times = 1;
                    }
                    return;
                }
            }
        });
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.next_tv:
                // The break skips the name-authentication check below, so the change-password flag
                // wins when both extras are true.
                if (mIsChangePasswordActivity) {
                    startActivity(new Intent(SettingPasswordActivity.this,MyInfoActivity.class));
                    break;
                }
                if (isNameAuthnticationActivity) {
                }
                break;
        }
    }



}
