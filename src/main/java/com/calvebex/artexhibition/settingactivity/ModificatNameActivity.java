/*
 * Lets the user edit the nickname passed in the "name" intent extra and sends it to the
 * update-user-info endpoint. onCreate reads the extra, binds views and pre-fills the field. Submit
 * checks the trimmed text, URL-encodes it into mNetText and calls getUpdateUserNameInfo. On a "0"
 * reply the new name is written to AppInfo.nickName and to shared preferences before the screen
 * closes.
 */
package com.calvebex.artexhibition.settingactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 修改昵称的页面
 */

public class ModificatNameActivity extends CommonActivity implements OkCallback {

    @Bind(R.id.setting_commontitle_tv)
    TextView settingCommontitleTv;
    @Bind(R.id.setting_commontitle_back_iv)
    ImageView settingCommontitleBackIv;
    @Bind(R.id.setting_commontitle_submit_tv)
    TextView settingCommontitleSubmitTv;
    @Bind(R.id.setting_name_et)
    EditText settingNameEt;
    /**
     * The nickname as received, used to detect that nothing changed.
     */
    private String mName;
    /**
     * The trimmed edit, kept in a field because the success callback stores it after the request
     * returns.
     */
    private String mText;
    /**
     * The URL-encoded form of mText that is actually sent.
     */
    private String mNetText;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modificat_name);
        mName = getIntent().getStringExtra("name");
        ButterKnife.bind(this);
        settingCommontitleTv.setText("修改用户名");
        settingNameEt.setText(mName);
        // Putting the selection at the text length places the cursor after the pre-filled name.
        settingNameEt.setSelection(settingNameEt.getText().length());

    }

    @OnClick({R.id.setting_commontitle_back_iv, R.id.setting_commontitle_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_commontitle_back_iv:
                finish();
                break;
            case R.id.setting_commontitle_submit_tv:
                mText = settingNameEt.getText().toString().trim();
                // length() counts UTF-16 units, so a 17-character name is rejected and a
                // 16-character Chinese name passes.
                if (mText.length() > 16) {
                    ToastUtils.show(this, "请控制昵称长度在16个字符内", 1000);
                    return;
                }
                // The comparison uses the trimmed text, so adding only leading or trailing spaces
                // counts as unchanged.
                if (mName.equals(mText)) {
                    ToastUtils.show(this, "用户名未改变", 1000);
                    return;
                }
                if (mText.equals("")) {
                    ToastUtils.show(this, "用户名不能为空", 1000);
                    return;
                }
                try {
                    // Encodes the same trimmed text as mText with UTF-8 percent-encoding, where a
                    // space becomes "+": "a b" is sent as "a+b".
                    mNetText = URLEncoder.encode(settingNameEt.getText().toString().trim(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                getUpdateUserNameInfo();
                break;
        }
    }

    /**
     * 修改用户名
     */
    private void getUpdateUserNameInfo() {
        // The map carries the encoded name, not the raw mText.
        Map map = RequestMapUtils.getUpdateUserNameInfo(mNetText);
        // Constans.UPDATE_USERINFO is the request code the callbacks check to match this response.
        OkLoader.getData(this, "https://api.gallery.example/api/updateUserInfo", map, Constans.UPDATE_USERINFO, this, ArtResponse.class);
    }

    @Override
    public void onGetResponseSuccesso(int code, ArtResponse bean) {
        // Replies with another request code, or a null bean, are ignored.
        if (code == Constans.UPDATE_USERINFO && bean instanceof ArtResponse) {
            if (bean.getCode().equals("0")) {
                ToastUtils.show(this, "修改成功", 1000);
                // The raw mText is stored, not the encoded form, so other screens read the
                // readable name.
                AppInfo.nickName = mText;
                SharedPreferenceUtil.saveString(this, "nickName", mText);
                finish();
            } else
                ToastUtils.show(this, "修改失败", 1000);
        }
    }

    @Override
    public void onGetResponseErroro(int code, Exception e) {
        // Shows one generic toast for any failed request and leaves the screen open.
        ToastUtils.show(this, "网络错误", 1000);
    }
}
