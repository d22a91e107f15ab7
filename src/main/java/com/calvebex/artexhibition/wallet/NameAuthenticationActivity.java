/*
 * Collects a real-name form. onCreate binds the views, underlines the rankAuchenTv link and titles
 * the screen. On the next button, onClick trims the name, stores it in shared preferences, and
 * URL-encodes the trimmed idcard and time text as UTF-8. It then shows a toast if any of the three
 * is empty, or else opens SettingPasswordActivity with the encoded values as extras. The link
 * opens IdentityAuthenticationActivity and the back icon finishes.
 */
package com.calvebex.artexhibition.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 实名认证
 */
public class NameAuthenticationActivity extends Activity {
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_phone_iv)
    ImageView userCommontitlePhoneIv;
    @Bind(R.id.user_commontitle_right_tv)
    TextView userCommontitleRightTv;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.papers_type_tv)
    TextView papersTypeTv;
    @Bind(R.id.idcard_number_et)
    EditText idcardNumberEt;
    @Bind(R.id.rank_auchen_tv)
    TextView rankAuchenTv;
    @Bind(R.id.next_tv)
    TextView nextTv;
    @Bind(R.id.time_et)
    EditText timeEt;
    /**
     * Hold the values read on the latest next-button tap and keep them between taps.
     */
    private String name,idcardNumber,time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_auchentication);
        ButterKnife.bind(this);
        // setFlags replaces the paint's whole flag set with the underline flag, so the link text
        // draws underlined.
        rankAuchenTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        userCommontitleTv.setText("实名认证");
    }
    @OnClick({R.id.user_commontitle_back_iv, R.id.next_tv, R.id.rank_auchen_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.rank_auchen_tv://商家入驻认证
                Intent intent = new Intent(NameAuthenticationActivity.this,IdentityAuthenticationActivity.class);
                startActivity(intent);
                break;
            case R.id.next_tv://下一步
                name = nameEt.getText().toString().trim();

                // Stored under key "Name" before the completeness check, so it is written even
                // when the form is then rejected, an empty name included.
                SharedPreferenceUtil.saveString(this,"Name", name);
                try {
                    // UTF-8 is a charset every Java platform must support, so the catch is not
                    // expected to run. If it did, the field would keep its value from the previous
                    // tap.
                    idcardNumber = URLEncoder.encode(idcardNumberEt.getText().toString().trim(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                try {
                    // Trimming happens before encoding. For example, " 2030 12 31 " becomes "2030
                    // 12 31" and then encodes to "2030+12+31".
                    time = URLEncoder.encode(timeEt.getText().toString().trim(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Empty input encodes to an empty string, so this check still rejects blank fields
                // after encoding.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcardNumber) || TextUtils.isEmpty(time)) {
                    ToastUtils.show(this,"请填写完整的身份信息",1000);
                } else {
                    Intent intent1 = new Intent(NameAuthenticationActivity.this, SettingPasswordActivity.class);
                    // The extras carry the URL-encoded strings, not the raw text typed by the
                    // user.
                    intent1.putExtra("idcardNumber",idcardNumber);//身份证号码
                    intent1.putExtra("time", time);//身份证有效期截止时间
                    intent1.putExtra("IsNameAuthnticationActivity", true);
                    startActivity(intent1);
                }
                break;
        }
    }
}
