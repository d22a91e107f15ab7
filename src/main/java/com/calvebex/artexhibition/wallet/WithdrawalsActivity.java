/*
 * Shows the withdrawal screen. onCreate sets the layout, binds the view fields through ButterKnife
 * and sets the title. onClick dispatches taps from the four views that the binder wires, choosing
 * by view id: three of them show a toast and the back icon closes the screen.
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

public class WithdrawalsActivity extends Activity {

    /**
     * The fields are package-visible so the binder in this package can assign them; they are null
     * until ButterKnife.bind runs in onCreate and again after unbind.
     */
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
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
    @Bind(R.id.withdraw_number_et)
    EditText withdrawNumberEt;
    @Bind(R.id.available_number_tv)
    TextView availableNumberTv;
    @Bind(R.id.withdraw_all_tv)
    TextView withdrawAllTv;
    @Bind(R.id.confrim_turn_tv)
    TextView confrimTurnTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_withdrawals);
        // Must follow setContentView, because binding looks up views in the layout just set; the
        // title call below depends on the field this fills.
        ButterKnife.bind(this);
        userCommontitleTv.setText("余额转出");
    }

    /**
     * The id list matches the four views the binder gives listeners, so other bound views such as
     * the phone icon never reach this method; an id outside the cases falls through the switch
     * with no effect.
     */
    @OnClick({R.id.select_bank_card_ll, R.id.withdraw_all_tv, R.id.confrim_turn_tv, R.id.user_commontitle_back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_bank_card_ll:
                ToastUtils.show(this, "选择银行卡", 500);
                break;
            case R.id.withdraw_all_tv:
                ToastUtils.show(this, "全部提现", 500);
                break;
            case R.id.confrim_turn_tv:
                ToastUtils.show(this, "确认转出", 500);
                break;
            case R.id.user_commontitle_back_iv:
                // finish() closes this activity, so the screen beneath it in the back stack is
                // shown again.
                finish();

                break;
        }
    }
}
