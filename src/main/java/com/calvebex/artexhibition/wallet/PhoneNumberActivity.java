/*
 * Shows the phone-number screen with a back button and a way to change the bound number. Taps on
 * both clickable views come through one onClick, which either closes this screen or opens
 * ChangeBindingPhoneActivity.
 */
package com.calvebex.artexhibition.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;

/**
 * 手机号
 */
public class PhoneNumberActivity extends CommonActivity {

    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @Bind(R.id.change_phone_number_tv)
    TextView changePhoneNumberTv;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);
        ButterKnife.bind(this);
        userCommontitleTv.setText("手机号");
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.change_phone_number_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.change_phone_number_tv:
                // This activity is not finished here, so it stays on the back stack and returning
                // from the change screen lands here again.
                startActivity(new Intent(PhoneNumberActivity.this,ChangeBindingPhoneActivity.class));
                break;
        }
    }
}
