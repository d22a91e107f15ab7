/*
 * A credit card details form that sets its title and handles taps on back, two help icons and the
 * agreement text. The two help dialogs are built the same way: a shared layout is inflated, an
 * AlertDialog is shown, and the dialog window's content is replaced with that layout. Its width is
 * then fixed and the title and body are filled in. The two differ only in their title resource and
 * body text. This class extends Activity directly, not CommonActivity like the other wallet
 * screens.
 */
package com.calvebex.artexhibition.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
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
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ToastUtils;

public class FillCreditInfoActivity extends Activity {

    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_phone_iv)
    ImageView userCommontitlePhoneIv;
    @Bind(R.id.user_commontitle_right_tv)
    TextView userCommontitleRightTv;
    @Bind(R.id.creadit_info_name_tv)
    TextView creaditInfoNameTv;
    /**
     * Declared as EditText to match the _et layout id, even though the name ends in Tv.
     */
    @Bind(R.id.creadit_time_info_et)
    EditText creaditTimeInfoTv;
    @Bind(R.id.time_info_ellipse_iv)
    ImageView timeInfoEllipseIv;
    @Bind(R.id.creadit_phone_info_et)
    EditText creaditPhoneInfoTv;
    @Bind(R.id.phone_info_ellipse_iv)
    ImageView phoneInfoEllipseIv;
    @Bind(R.id.bank_card_info_agreement_tv)
    TextView bankCardInfoAgreementTv;
    @Bind(R.id.next_tv)
    TextView nextTv;
    @Bind(R.id.creadit_security_code_et)
    EditText creaditSecurityCodeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creadit_info);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind; the title field is null before that.
        userCommontitleTv.setText("填写信用卡信息");
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.time_info_ellipse_iv, R.id.phone_info_ellipse_iv, R.id.bank_card_info_agreement_tv, R.id.next_tv})
    public void onClick(View view) {
        // The switch has no case for next_tv, so its forwarded taps match nothing and are ignored.
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                this.finish();
                break;
            case R.id.time_info_ellipse_iv:
                showTimeInfoDialog();
                break;
            case R.id.phone_info_ellipse_iv:
                showExplainDialog();
                break;
            case R.id.bank_card_info_agreement_tv:
                // Shows a toast in place of opening the agreement; the 500 is passed to
                // ToastUtils.show unchanged.
                ToastUtils.show(FillCreditInfoActivity.this, "服务协议", 500);
                break;
        }
    }

    /**
     * The dialog is a local final variable so the anonymous confirm listener can capture it and
     * dismiss it.
     */
    private void showExplainDialog() {
        // Inflating with a null parent ignores the layout_ size attributes on the root, so the
        // window size is set explicitly below.
        View layout = LayoutInflater.from(FillCreditInfoActivity.this).inflate(R.layout.view_explain_alert, null);
        final Dialog dialog = new AlertDialog.Builder(FillCreditInfoActivity.this).create();
        // A touch outside the dialog does not close it; it closes through the confirm text or the
        // back key, since the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        // show comes before setContentView because AlertDialog builds its own content when shown;
        // setting the window content afterwards replaces that content with the custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is what DisplayUtils.dip2px returns for 300, and the height wraps the content,
        // so long body text makes the dialog taller, not wider.
        params.width = DisplayUtils.dip2px(FillCreditInfoActivity.this, 300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes are written back with setAttributes because changes to the LayoutParams
        // object alone do not reach the window.
        window.setAttributes(params);
        // The views are looked up on the inflated layout, not on the activity, because they live
        // only in the dialog's window.
        TextView expllainTitleTv = (TextView) layout.findViewById(R.id.expllain_title_tv);
        TextView explainContentTv = (TextView) layout.findViewById(R.id.explain_content_tv);
        TextView explainConfrimTv = (TextView) layout.findViewById(R.id.explain_confirm_tv);
        expllainTitleTv.setText(R.string.phone_explain_title);
        explainContentTv.setText("银行预留的手机号是办理该银行卡时所填写的手机号码。没有预留、手机号忘记或者已停用，请联系银行客服更新处理。大陆手机号为11位数字，非大陆手机号为“国家代码 - 手机号码”形式。");
        explainConfrimTv.setText("确定");
        explainConfrimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same steps as showExplainDialog; only the title resource and the body text differ, so a
     * change to the dialog's size or behaviour has to be made in both methods.
     */
    private void showTimeInfoDialog() {
        View layout = LayoutInflater.from(FillCreditInfoActivity.this).inflate(R.layout.view_explain_alert, null);
        final Dialog dialog = new AlertDialog.Builder(FillCreditInfoActivity.this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dip2px(FillCreditInfoActivity.this, 300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView expllainTitleTv = (TextView) layout.findViewById(R.id.expllain_title_tv);
        TextView explainContentTv = (TextView) layout.findViewById(R.id.explain_content_tv);
        TextView explainConfrimTv = (TextView) layout.findViewById(R.id.explain_confirm_tv);
        expllainTitleTv.setText(R.string.time_explain_title);
        explainContentTv.setText("有效期是打印在信用卡正面卡号下方，标准格式为月份在前，年份在后的一组数字。");
        explainConfrimTv.setText("确定");
        // Dismissing through the captured dialog closes only this instance; each tap on the help
        // icon builds a new dialog.
        explainConfrimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
