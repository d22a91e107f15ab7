/*
 * First screen for adding a bank card. It holds a name label, a card-number input, an info icon
 * and a next button. One onClick handler serves the back button, the info icon and the next
 * button, and dispatches on the view id. The info icon opens a custom explanatory dialog, and next
 * opens BankCardInfoActivity with an intent that carries no extras.
 */
package com.calvebex.artexhibition.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class AddBankCardActivity extends CommonActivity {

    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.person_name_tv)
    TextView personNameTv;
    @Bind(R.id.ellipse_iv)
    ImageView ellipseIv;
    @Bind(R.id.bank_card_number_tv)
    EditText bankCardNumberTv;
    @Bind(R.id.next_tv)
    TextView nextTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        userCommontitleTv.setText("添加银行卡");
    }

    @OnClick({R.id.user_commontitle_back_iv,R.id.ellipse_iv,R.id.next_tv})
    public void onClick(View view) {
        // Only the three ids given clicks by the binder reach this switch. Any other id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.ellipse_iv:
                showExplainDialog();
                break;
            case R.id.next_tv:
                startActivity(new Intent(this,BankCardInfoActivity.class));
                break;
        }
    }

    /**
     * 显示说明弹窗
     */
    private void showExplainDialog() {
        // The view is inflated with a null parent because the dialog window becomes its parent
        // later. The root's XML layout params are therefore not applied, so the size is set in
        // code below.
        View layout = LayoutInflater.from(this).inflate(R.layout.view_explain_alert, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        // Outside taps do not close the dialog, but the dialog stays cancelable, so the back key
        // still dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        // show() comes before the window is changed because an AlertDialog builds its own content
        // when first shown. Replacing the content afterwards keeps the custom layout instead of
        // having it overwritten.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Width is a fixed 300 dp converted to pixels for the current screen, and height wraps the
        // inflated content.
        lp.width = DisplayUtils.dip2px(this, 300);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // These lookups search the inflated layout, not the activity, because the views live only
        // inside the dialog.
        TextView expllainTitleTv = (TextView) layout.findViewById(R.id.expllain_title_tv);
        TextView explainContentTv = (TextView) layout.findViewById(R.id.explain_content_tv);
        TextView explainConfrimTv = (TextView) layout.findViewById(R.id.explain_confirm_tv);
        expllainTitleTv.setText(R.string.add_card_explain_title);
        explainContentTv.setText("为保证账户资金安全，只能绑定认证用户本人的银行卡。");
        explainConfrimTv.setText("确定");
        explainConfrimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the final dialog reference so it can close the dialog it
                // belongs to.
                dialog.dismiss();
            }
        });
    }
}
