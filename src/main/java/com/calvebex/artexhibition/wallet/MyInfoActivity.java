/*
 * Shows the user's info menu. onCreate inflates the layout, binds the views and sets the title,
 * and onClick routes each clicked view by id. The back icon finishes the screen and four rows each
 * open their own activity. The myinfoKefuRl row opens a dialog whose positive button starts the
 * phone dialer.
 */
package com.calvebex.artexhibition.wallet;

import android.content.Intent;
import android.net.Uri;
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
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.view.AlertDialog;

/**
 *
 * 我的信息
 */
public class MyInfoActivity extends CommonActivity {
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.myinfo_phone)
    ImageView myinfoPhone;
    @Bind(R.id.myinfo_phone_rl)
    RelativeLayout myinfoPhoneRl;
    @Bind(R.id.myinfo_password_rl)
    RelativeLayout myinfoPasswordRl;
    @Bind(R.id.myinfo_identity_rl)
    RelativeLayout myinfoIdentityRl;
    @Bind(R.id.myinfo_address_rl)
    RelativeLayout myinfoAddressRl;
    @Bind(R.id.myinfo_kefu_rl)
    RelativeLayout myinfoKefuRl;
    @Bind(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @Bind(R.id.identity_state_tv)
    TextView identityStateTv;
    @Bind(R.id.address_number_tv)
    TextView addressNumberTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Must follow setContentView so the bound views exist in the inflated layout; setting the
        // title below relies on it.
        ButterKnife.bind(this);

        userCommontitleTv.setText("我的信息");
    }
    /**
     * Only the ids listed here are wired by the binder, and each of them has a matching case
     * below.
     */
    @OnClick({R.id.user_commontitle_back_iv, R.id.myinfo_phone_rl, R.id.myinfo_password_rl, R.id.myinfo_identity_rl, R.id.myinfo_address_rl, R.id.myinfo_kefu_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.myinfo_phone_rl://手机号
                startActivity(new Intent(MyInfoActivity.this,PhoneNumberActivity.class));
                break;
            case R.id.myinfo_password_rl://登录密码
                startActivity(new Intent(MyInfoActivity.this,ChangePasswordActivity.class));
                break;
            case R.id.myinfo_identity_rl://个人身份认证
                startActivity(new Intent(MyInfoActivity.this,IdentityAuthenticationActivity.class));
                break;
            case R.id.myinfo_address_rl://我的收货地址
                startActivity(new Intent(MyInfoActivity.this,AddressManageActivity.class));
                break;
            case R.id.myinfo_kefu_rl://客服
                // The builder calls chain on one dialog: the message is a fixed literal, the
                // positive button runs the dial code, and the negative button's callback is empty.
                new AlertDialog(this).builder().setMsg("010-12345678").setPositiveButton("呼叫",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in from
                                // AppInfo.servicePhone, leaving the user to place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                        + AppInfo.servicePhone));
                                // setFlags replaces any flags already on this intent with
                                // FLAG_ACTIVITY_NEW_TASK alone.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    public void onClick(View v) {
                    }
                }).show();

                break;
        }
    }

}
