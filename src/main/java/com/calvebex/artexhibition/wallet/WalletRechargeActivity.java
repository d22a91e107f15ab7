/*
 * Shows an account recharge screen with a bank card area, an amount field and a next button. It
 * extends plain Activity rather than CommonActivity, and it binds views with ButterKnife once the
 * layout is set. onClick closes the screen on back and only shows a toast for the card-selection
 * row.
 */
package com.calvebex.artexhibition.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.utils.ToastUtils;

public class WalletRechargeActivity extends Activity {
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_phone_iv)
    ImageView userCommontitlePhoneIv;
    @Bind(R.id.user_commontitle_right_tv)
    TextView userCommontitleRightTv;
    @Bind(R.id.bank_card_iv)
    ImageView bankCardIv;
    @Bind(R.id.bank_card_type_tv)
    TextView bankCardTypeTv;
    @Bind(R.id.bank_card_info_tv)
    TextView bankCardInfoTv;
    @Bind(R.id.select_bank_card_ll)
    RelativeLayout selectBankCardLl;
    @Bind(R.id.recharge_et)
    EditText rechargeEt;
    @Bind(R.id.next_tv)
    TextView nextTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_recharge);
        // Must follow setContentView, since the title text set below goes through a bound field.
        ButterKnife.bind(this);
        userCommontitleTv.setText("账户充值");
    }

    @OnClick({R.id.user_commontitle_back_iv,R.id.select_bank_card_ll,R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.select_bank_card_ll:
                // Tapping the card row gives a toast and makes no selection, so the bank card
                // views keep what the layout shows.
                ToastUtils.show(WalletRechargeActivity.this,"选择银行卡",1000);
                break;
            case R.id.next_tv:

                break;
        }
    }
}
