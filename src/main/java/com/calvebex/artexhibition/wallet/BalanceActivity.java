/*
 * Shows the wallet balance screen. Its rows lead to recharge and withdrawal, and a toggle expands
 * a detail panel. The layout is bound in onCreate, and onClick dispatches on view id. The only
 * state kept here is the flag that tracks whether the detail panel is open. The class extends
 * plain Activity, not CommonActivity as the other wallet screens do.
 */
package com.calvebex.artexhibition.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.utils.ToastUtils;

/**
 * 余额
 */
public class BalanceActivity extends Activity {

    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_phone_iv)
    ImageView userCommontitlePhoneIv;
    @Bind(R.id.user_commontitle_right_tv)
    TextView userCommontitleRightTv;
    @Bind(R.id.look_detail_iv)
    ImageView lookDetailIv;
    @Bind(R.id.look_detail_ll)
    LinearLayout lookDetailLl;
    @Bind(R.id.recharge_iv)
    ImageView rechargeIv;
    @Bind(R.id.recharge_rl)
    RelativeLayout rechargeRl;
    @Bind(R.id.tixian_iv)
    ImageView tixianIv;
    @Bind(R.id.tixian_rl)
    RelativeLayout tixianRl;
    @Bind(R.id.balance_detail_rl)
    RelativeLayout balanceDetailRl;
    /**
     * Starts false, meaning the panel is treated as closed. Each tap on look_detail_ll flips it,
     * and the arrow image and panel visibility follow.
     */
    private boolean isShowBalanceDetail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);

        userCommontitleTv.setText("余额");
        // The label's text is set even though it is hidden, so the toast case below runs only if
        // the label is made visible.
        userCommontitleRightTv.setVisibility(View.GONE);
        userCommontitleRightTv.setText("明细");
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.user_commontitle_right_tv, R.id.look_detail_ll, R.id.recharge_rl, R.id.tixian_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.user_commontitle_right_tv:// 右边数据
                ToastUtils.show(this, "明细", 500);
                break;
            case R.id.look_detail_ll: // 查看明细
                // Trace from the initial state: false becomes true, the arrow switches to
                // xiangshang1 and balanceDetailRl becomes VISIBLE. A second tap restores xiangxia1
                // and GONE.
                isShowBalanceDetail = !isShowBalanceDetail;
                lookDetailIv.setImageResource(isShowBalanceDetail ? R.mipmap.xiangshang1 : R.mipmap.xiangxia1);
                balanceDetailRl.setVisibility(isShowBalanceDetail ? View.VISIBLE : View.GONE);
                break;
            case R.id.recharge_rl: // 充值
                // Recharge and withdrawal each start their own screen. This screen stays on the
                // back stack underneath.
                Intent intent = new Intent(this, WalletRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.tixian_rl: // 提现
                Intent intent1 = new Intent(this, WithdrawalsActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
