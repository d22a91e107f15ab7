/*
 * Shows a screen with a title, a region selector row and a phone number input, and reacts to taps
 * on back, region and next. onCreate inflates the layout and binds the fields before it sets the
 * title, because userCommontitleTv stays null until binding. All three taps go through one onClick
 * that switches on the view id.
 */
package com.calvebex.artexhibition.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.utils.ToastUtils;

public class ChangeBindingPhoneActivity extends CommonActivity {

    /**
     * Fields are package-private because the binder class in this package assigns them directly; a
     * private field could not be bound that way.
     */
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.select_country_rl)
    RelativeLayout selectCountryRl;
    @Bind(R.id.change_banding_phone_et)
    EditText changeBandingPhoneEt;
    @Bind(R.id.next_tv)
    TextView nextTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_banding_phone);
        // Binding has to follow setContentView so that every bound id exists in the inflated
        // layout.
        ButterKnife.bind(this);
        userCommontitleTv.setText("更换绑定手机");
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.select_country_rl, R.id.next_tv})
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach this switch; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                this.finish();
                break;
            case R.id.select_country_rl:
                ToastUtils.show(ChangeBindingPhoneActivity.this,"选地区",1000);
                break;
            case R.id.next_tv:
                // trim strips leading and trailing whitespace, so an input of "  123 " yields
                // "123".
                String bindingPhone = changeBandingPhoneEt.getText().toString().trim();
                break;
        }
    }
}
