/*
 * Lets the user edit a personal signature. The current value arrives as the intent extra
 * "signature" and is shown in the edit field. The submit text sends the trimmed new value,
 * URL-encoded, to the update-user-info endpoint. The reply comes back through OkCallback: on code
 * "0" the new value is stored in AppInfo and shared preferences and the screen closes; otherwise,
 * or on a network error, only a toast is shown.
 */
package com.calvebex.artexhibition.useractivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

public class QianMingActivity extends CommonActivity implements OkCallback {

    @Bind(R.id.setting_commontitle_back_iv)
    ImageView settingCommontitleBackIv;
    @Bind(R.id.setting_commontitle_submit_tv)
    TextView  settingCommontitleSubmitTv;
    @Bind(R.id.setting_commontitle_tv)
    TextView  settingCommontitleTv;
    @Bind(R.id.qianming_et)
    EditText  qianmingEt;

    /**
     * mSignature holds the original value, which may be null. mContent is the trimmed field text
     * at submit, and mNetContent is its URL-encoded form sent to the server.
     */
    private String mSignature;
    private String mContent;
    private String mNetContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianming);
        // Returns null when the caller passed no "signature" extra; the isEmpty check below
        // handles both null and "".
        mSignature = getIntent().getStringExtra("signature");
        ButterKnife.bind(this);
        settingCommontitleTv.setText("个性签名");

        if (!TextUtils.isEmpty(mSignature)) {
            qianmingEt.setText(mSignature);
        }
        // Puts the cursor at the end of the text, e.g. "abc" gives position 3, or 0 when the field
        // is empty.
        qianmingEt.setSelection(qianmingEt.getText().length());
    }

    @OnClick({R.id.setting_commontitle_back_iv, R.id.setting_commontitle_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_commontitle_back_iv:
                finish();
                break;
            case R.id.setting_commontitle_submit_tv:
                mContent = qianmingEt.getText().toString().trim();
                // The comparison is made after trimming, so a field of "abc " against an original
                // of "abc" counts as unchanged. A null original never matches.
                if (mContent.equals(mSignature)) {
                    // 修改前与修改后相同
                    ToastUtils.show(this, "个性签名未改变", 1000);
                    break;
                }
                // Checked after the unchanged test, so with an original of "" and an empty field
                // the user sees the "unchanged" toast, not this one.
                if (mContent.equals("")) {
                    ToastUtils.show(this, "个性签名不能为空", 1000);
                    break;
                }
                try {
                    // UTF-8 is always supported by Java, so the catch is not reached in practice;
                    // the field is read again but yields the same text as mContent.
                    mNetContent = URLEncoder.encode(qianmingEt.getText().toString().trim(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                getUpdateUserSigInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 修改签名
     */
    private void getUpdateUserSigInfo() {
        // Request parameters are built from the encoded text, so the encoding step must run before
        // this call.
        Map maps = RequestMapUtils.getUpdateUserQianMingInfo(mNetContent);
        // onGetResponseSuccesso matches the reply against request code Constans.UPDATE_USERINFO.
        OkLoader.getData(this, "https://api.example/api/updateUserInfo", maps, Constans.UPDATE_USERINFO, this, ArtResponse.class);
    }


    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only replies tagged with the request code used in getUpdateUserSigInfo are handled; any
        // other code is ignored.
        if (requestCode == Constans.UPDATE_USERINFO && response instanceof ArtResponse) {
            // A code of "0" means success; any other code leaves the screen open so the user can
            // submit again.
            if (response.getCode().equals("0")) {
                ToastUtils.showToast(this, "修改成功");
                // Both the in-memory and persisted copies receive the plain trimmed text mContent,
                // not the encoded mNetContent.
                AppInfo.signature = mContent;
                SharedPreferenceUtil.saveString(this, "signature", mContent);
                finish();
            } else {
                ToastUtils.showToast(this, "修改失败");
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Every request error shows the same toast whatever the request code, and the screen stays
        // open.
        ToastUtils.showToast(this, "网络错误");
    }
}
