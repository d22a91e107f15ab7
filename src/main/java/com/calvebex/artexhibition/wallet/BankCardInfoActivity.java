/*
 * Shows the form for filling in bank card details. The title bar's back icon closes it and the
 * next button moves on to FillCreditInfoActivity. An icon beside the phone field opens a dialog
 * explaining which phone number the bank has on file. The service-agreement link only shows a
 * toast. None of the entered values is read or passed on from this class.
 */
package com.calvebex.artexhibition.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ToastUtils;

/**
 * 填写银行卡信息界面
 */
public class BankCardInfoActivity extends CommonActivity {

    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.bank_card_info_name_tv)
    TextView bankCardInfoNameTv;
    /**
     * An editable field despite its Tv-style name; the binder casts the view to EditText to match
     * this type.
     */
    @Bind(R.id.bank_card_info_phone_tv)
    EditText bankCardInfoPhoneTv;
    @Bind(R.id.bank_card_info_ellipse_iv)
    ImageView bankCardInfoEllipseIv;
    @Bind(R.id.bank_card_info_agreement_tv)
    TextView bankCardInfoAgreementTv;
    @Bind(R.id.next_tv)
    TextView nextTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_info);
        ButterKnife.bind(this);
        userCommontitleTv.setText("填写银行卡信息");
    }

    /**
     * Dispatches on view id. The next button starts FillCreditInfoActivity with a plain Intent and
     * no extras.
     */
    @OnClick({R.id.user_commontitle_back_iv, R.id.bank_card_info_ellipse_iv, R.id.bank_card_info_agreement_tv, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.bank_card_info_ellipse_iv:
                showExplainDialog();
                break;
            case R.id.bank_card_info_agreement_tv: // 介绍服务协议
                ToastUtils.show(this, "服务协议", 1000);
                break;
            case R.id.next_tv:
                Intent intent = new Intent(this, FillCreditInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the explanation dialog from view_explain_alert. The order matters: the content view
     * is set on the dialog's window after show(), because AlertDialog installs its own layout when
     * it is first shown and would replace content set earlier.
     */
    private void showExplainDialog() {
        View layout = LayoutInflater.from(this).inflate(R.layout.view_explain_alert, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final Dialog dialog = builder.create();
        // Taps outside the dialog do not close it. The back key still can, because the dialog
        // stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is fixed at 300 dp, converted to pixels for the current density, and the
        // height wraps the text. setAttributes applies the new size to the window, which is
        // already showing.
        params.width = DisplayUtils.dip2px(this, 300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // These views are looked up in the inflated layout, not in the activity, because they
        // belong to the dialog.
        TextView expllainTitleTv = (TextView) layout.findViewById(R.id.expllain_title_tv);
        TextView explainContentTv = (TextView) layout.findViewById(R.id.explain_content_tv);
        TextView explainConfrimTv = (TextView) layout.findViewById(R.id.explain_confirm_tv);
        expllainTitleTv.setText(R.string.phone_explain_title);
        explainContentTv.setText("银行预留的手机号是办理该银行卡时所填写的手机号码。没有预留、手机号忘记或者已停用，请联系银行客服更新处理。大陆手机号为11位数字，非大陆手机号为“国家代码 - 手机号码”形式。");
        explainConfrimTv.setText("确定");
        // The confirm label closes the dialog; it holds no other action.
        explainConfrimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
