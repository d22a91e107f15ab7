/*
 * Loads the current user's profile from the server through OkLoader and shows it. The activity is
 * itself the OkCallback, and request code 757 ties the response to the request. onCreate only
 * finds views and routes the four clickable views through one listener. onResume starts the fetch,
 * and onGetResponseSuccesso fills the fields and stores the nickname and signature that the
 * listener later passes to the editors. Any request error just shows a network-error toast.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.NewUserInfoBean;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.settingactivity.ModificatNameActivity;
import com.calvebex.artexhibition.useractivity.QianMingActivity;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;

/**
 * 个人资料: the logged-in user's avatar, nickname and signature, opened from the avatar in the
 * personal centre. The data is loaded on every resume, so a change made in the nickname or
 * signature editor shows on return. Logging out goes through LoginDialogUtils.LogoutDialog, which
 * clears the session and finishes this screen.
 */
public class UserInfoActivity extends BaseActivity implements OkCallback {

    private ImageView mBackIv;
    private TextView mTitleTv;
    private ImageView mIconIv;
    private TextView mNameTv;
    private TextView mSignatureTv;
    private Button mLogoutBtn;

    /**
     * Null until the first successful user-info response; the editors are then prefilled with
     * them.
     */
    private String mNickname;
    /**
     * Set together with mNickname from the same response and passed as is to the signature editor,
     * so it can be null there. An empty value is shown as 暂无签名 but kept as it came.
     */
    private String mSignature;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        mBackIv = (ImageView) findViewById(R.id.new_titlebar_back_iv);
        mTitleTv = (TextView) findViewById(R.id.new_titlebar_title_tv);
        mIconIv = (ImageView) findViewById(R.id.user_info_icon_iv);
        mNameTv = (TextView) findViewById(R.id.user_info_name_tv);
        mSignatureTv = (TextView) findViewById(R.id.user_info_signature_tv);
        mLogoutBtn = (Button) findViewById(R.id.user_info_logout_btn);
        mTitleTv.setText("个人资料");

        // One shared listener dispatches on the view id; ids not listed fall through and do
        // nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.new_titlebar_back_iv:
                        finish();
                        break;
                    case R.id.user_info_name_tv:
                        Intent nameIntent = new Intent(UserInfoActivity.this, ModificatNameActivity.class);
                        // ModificatNameActivity compares the edited text with this extra, so it
                        // must not be null.
                        nameIntent.putExtra("name", mNickname == null ? "" : mNickname);
                        startActivity(nameIntent);
                        break;
                    case R.id.user_info_signature_tv:
                        Intent signatureIntent = new Intent(UserInfoActivity.this, QianMingActivity.class);
                        signatureIntent.putExtra("signature", mSignature);
                        startActivity(signatureIntent);
                        break;
                    case R.id.user_info_logout_btn:
                        LoginDialogUtils.LogoutDialog(UserInfoActivity.this);
                        break;
                }
            }
        };
        mBackIv.setOnClickListener(listener);
        mNameTv.setOnClickListener(listener);
        mSignatureTv.setOnClickListener(listener);
        mLogoutBtn.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first show, since onResume follows onCreate, so this is the only place the
        // profile is requested.
        getUserInfoData();
    }

    private void getUserInfoData() {
        // The request parameters come from RequestMapUtils; 757 is the request code checked again
        // in onGetResponseSuccesso.
        Map<String, Object> map = RequestMapUtils.getUserInfoDataMap();
        // NO_CACHE, so a name or signature just changed is read back from the server.
        OkLoader.getData(this, "https://api.gallery.example/api/userInfoV2", map, 757, this, NewUserInfoBean.class, CacheMode.NO_CACHE);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Both the code and the bean type are checked, so a response for another request or of
        // another type is ignored.
        if (757 == requestCode && response instanceof NewUserInfoBean) {
            NewUserInfoBean bean = (NewUserInfoBean) response;
            // A code of "0" means success; any other code shows the server's msg text and leaves
            // the fields as they were.
            if ("0".equals(bean.getCode())) {
                mNickname = bean.getResult().getNickname();
                mSignature = bean.getResult().getSignature();
                mNameTv.setText(mNickname);
                mSignatureTv.setText(TextUtils.isEmpty(mSignature) ? "暂无签名" : mSignature);
                String iconUrl = bean.getResult().getUserIconUrl();
                // With no icon URL the icon view keeps whatever it showed before, and a failed
                // load shows ban_bg.
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(this).load(iconUrl).centerCrop().error(R.mipmap.ban_bg).into(mIconIv);
                }
            } else {
                ToastUtils.showToast(this, bean.getMsg());
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Shown for any request code, since this screen issues only the one request.
        ToastUtils.showToast(this, "网络错误");
    }
}
