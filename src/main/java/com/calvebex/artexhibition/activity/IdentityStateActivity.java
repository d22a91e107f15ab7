/*
 * Shows the user's identity-verification status as an icon, a title and a detail line, chosen from
 * a state code passed in the launching Intent, and offers a button that leads to identity
 * authentication. onCreate binds the views before it calls initstate, because initstate writes
 * straight into the bound views.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.utils.net.ActivityUtils;
import com.calvebex.artexhibition.wallet.IdentityAuthenticationActivity;

public class IdentityStateActivity extends CommonActivity {


    @Bind(R.id.iv_identitystate)
    ImageView ivIdentitystate;
    @Bind(R.id.tv_identitystate)
    TextView tvIdentitystate;
    @Bind(R.id.tv_identitydetails)
    TextView tvIdentitydetails;
    @Bind(R.id.bt_identitystate)
    Button btIdentitystate;
    //==状态
    private int dengdaishenhe;
    private String identityStateText;
    private String identityStateDetails;

    private Intent intent;
    private String identityState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_state);
        ButterKnife.bind(this);
        intent = getIntent();
        if (intent != null) {
            // The extra 'identityState' is a string code, not a number, and initstate matches it
            // as text.
            identityState = intent.getStringExtra("identityState");
            initstate(identityState);
        }
    }

    private void initstate(String st) {
        // Code '1' (waiting for review), code '3' (failed) and code '4' (expired) each set one
        // icon and two texts, and '3' and '4' share the same icon. Only '1' hides the button.
        switch (st) {
            case "1":
                btIdentitystate.setVisibility(View.GONE);

                dengdaishenhe = R.mipmap.dengdaishenhe;
                identityStateText = "等待审核";
                identityStateDetails = "审核成功后，即可享受学生购票优惠";
                break;
            case "3":
                dengdaishenhe = R.mipmap.renzhengshixiao;
                identityStateText = "认证失败";
                identityStateDetails = "请确认认证信息真实无误";
                break;
            case "4":
                dengdaishenhe = R.mipmap.renzhengshixiao;
                identityStateText = "认证失效";
                identityStateDetails = "您的认证已失效，请重新提交";
                break;
        }
        // The three views are filled after the switch, from whatever values the matched case
        // stored in the fields.
        ivIdentitystate.setImageResource(dengdaishenhe);
        tvIdentitystate.setText(identityStateText);
        tvIdentitydetails.setText(identityStateDetails);
    }

    @OnClick(R.id.bt_identitystate)
    public void onClick() {
        ActivityUtils.startActivityAndFinish(this, IdentityAuthenticationActivity.class);
    }
}
