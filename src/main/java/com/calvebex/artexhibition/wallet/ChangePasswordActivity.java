/*
 * Password settings menu with two choices. Back closes the screen. The pay-password row opens
 * SettingPasswordActivity with a boolean extra, and the login-password row opens
 * ModifyPasswordActivity. Views are bound in onCreate before the title text is set, and all taps
 * go through one onClick keyed on view id.
 */
package com.calvebex.artexhibition.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ModifyPasswordActivity;
import com.calvebex.artexhibition.base.CommonActivity;

public class ChangePasswordActivity extends CommonActivity {

    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.reset_pay_password_rl)
    RelativeLayout resetPayPasswordRl;
    @Bind(R.id.reset_login_password_rl)
    RelativeLayout resetLoginPasswordRl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, since userCommontitleTv is null until binding assigns
        // it.
        userCommontitleTv.setText("密码修改");
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.reset_pay_password_rl, R.id.reset_login_password_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                // finish closes only this activity; the screen that started it is shown again.
                this.finish();
                break;
            case R.id.reset_pay_password_rl:
                // Each case uses its own Intent variable name because all case labels share one
                // switch scope, and declaring "intent" twice would not compile.
                Intent intent = new Intent(this, SettingPasswordActivity.class);
                // The extra is stored under the key "isChangePasswordActivity" with the value
                // true; SettingPasswordActivity has to read that exact key to see it.
                intent.putExtra("isChangePasswordActivity", true);
                startActivity(intent);

                break;
            case R.id.reset_login_password_rl:
                Intent modifyPasswordIntent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(modifyPasswordIntent);
                break;
        }
    }

}
