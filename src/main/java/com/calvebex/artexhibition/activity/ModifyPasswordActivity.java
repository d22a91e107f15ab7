/*
 * Lets the user change their password. onClick checks that all three inputs are non-empty and that
 * the new and confirm values match. It then Base64-encodes the old and new passwords and posts
 * them under MODIFY_PASSWORD. A response with code "0" shows a success toast and closes the
 * screen. Any other code shows the server's message, and a network error shows a generic toast
 * while the screen stays open.
 */
package com.calvebex.artexhibition.activity;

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
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.Base64;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity implements OkCallback {

    @Bind(R.id.old_password)
    EditText oldPassword;
    @Bind(R.id.new_password)
    EditText newPassword;
    @Bind(R.id.confirm_password)
    EditText confirmPassword;
    @Bind(R.id.confirm_modify_passrod)
    TextView confirmModifyPassrod;
    @Bind(R.id.act_login_back_iv)
    ImageView actLoginBackIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_passwrod);
        ButterKnife.bind(this);
    }

    /**
     * 修改密码请求数据
     * @param oldPasswrod
     * @param newPasswrod
     */
    private void getModifyPassword(String oldPasswrod, String newPasswrod) {
        Map<String,Object> map= RequestMapUtils.getModifyPassword(oldPasswrod,newPasswrod);
        // Request code MODIFY_PASSWORD must match the check in onGetResponseSuccesso.
        OkLoader.getData(ModifyPasswordActivity.this, "https://api.gallery.example/api/updatePassword",map, Constans.MODIFY_PASSWORD,this, ArtResponse.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Ignores responses for any other request code.
        if(Constans.MODIFY_PASSWORD==requestCode){
            if("0".equals(response.getCode())){
                ToastUtils.show(ModifyPasswordActivity.this,"修改密码成功",1000);
                finish();
            }else {
                // Keeps the screen open with the server's message so the user can correct the
                // input.
                ToastUtils.show(ModifyPasswordActivity.this,response.getMsg(),1000);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Shown for every request code. The activity stays open so the user can retry.
        ToastUtils.show(ModifyPasswordActivity.this, "网络错误", 1000);
    }

    @OnClick({R.id.act_login_back_iv, R.id.confirm_modify_passrod})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_login_back_iv:
                finish();
                break;
            case R.id.confirm_modify_passrod:
                // The trimmed values are checked and sent, so leading or trailing spaces never
                // reach the server.
                String oldPasswrod = oldPassword.getText().toString().trim();
                String newPasswrod = newPassword.getText().toString().trim();
                String confrimPassword = confirmPassword.getText().toString().trim();
                // Emptiness is checked before the match, so three blank fields show the
                // empty-input message rather than the mismatch one.
                if(!TextUtils.isEmpty(oldPasswrod)&&!TextUtils.isEmpty(newPasswrod)&&!TextUtils.isEmpty(confrimPassword)){
                    if(newPasswrod.equals(confrimPassword)){
                        // getBytes uses the platform default charset, so non-ASCII characters are
                        // encoded as that charset's bytes.
                        String oldPasswrodBase64 = Base64.encode(oldPasswrod.getBytes());
                        String newPasswrodBase64 = Base64.encode(newPasswrod.getBytes());
                        getModifyPassword(oldPasswrodBase64,newPasswrodBase64);
                    }else{
                        ToastUtils.show(ModifyPasswordActivity.this,"两次输入密码不一致，请重新输入",1000);
                    }
                }else{
                    ToastUtils.show(ModifyPasswordActivity.this,"输入密码不能为空!",1000);
                }
                break;
        }
    }
}
