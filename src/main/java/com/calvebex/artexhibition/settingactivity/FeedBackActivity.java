/*
 * Collects a suggestion and an email and posts them to the feedback endpoint. onCreate inflates
 * the layout and binds views, and only then sets the title text. A submit click trims both inputs,
 * rejects an empty suggestion, and has getFeedBackData build the request map and pass this
 * activity to OkLoader as the callback. The reply arrives in onGetResponseSuccesso, which closes
 * the screen only when the server code is "0", or in onGetResponseErroro, which shows a
 * network-error toast.
 */
package com.calvebex.artexhibition.settingactivity;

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
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.Map;

/**
 * 意见反馈
 */

public class FeedBackActivity extends CommonActivity implements OkCallback {
    @Bind(R.id.setting_commontitle_tv)
    TextView settingCommontitleTv;
    @Bind(R.id.setting_commontitle_back_iv)
    ImageView settingCommontitleBackIv;
    @Bind(R.id.setting_commontitle_submit_tv)
    TextView settingCommontitleSubmitTv;
    @Bind(R.id.suggest_et)
    EditText suggestEt;
    @Bind(R.id.email_et)
    EditText emailEt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // The bound fields stay null until this call, so it must come before the title is set on
        // the next line.
        ButterKnife.bind(this);
        settingCommontitleTv.setText("意见反馈");
    }


    @OnClick({R.id.setting_commontitle_back_iv, R.id.setting_commontitle_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_commontitle_back_iv:
                finish();
                break;
            case R.id.setting_commontitle_submit_tv:
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and is
                // rejected below.
                String suggest = suggestEt.getText().toString().trim();

                String email = emailEt.getText().toString().trim();
                // Only the suggestion is required; the email is sent as typed, even if empty.
                if (TextUtils.isEmpty(suggest)) {
                    ToastUtils.show(this, "请填写建议", 1000);
                    return;
                }
                getFeedBackData(suggest, email);

                break;
        }
    }

    private void getFeedBackData(String suggest, String email) {
        // RequestMapUtils turns the two strings into the request parameters.
        Map map = RequestMapUtils.getFeedBackData(suggest, email);
        // Constans.FEEDBACK is the request code handed back to both callbacks, which use it to
        // match this response.
        OkLoader.getData(this, "https://api.gallery.example/api/suggest", map, Constans.FEEDBACK, this, ArtResponse.class);
    }

    @Override
    public void onGetResponseSuccesso(int code, ArtResponse bean) {
        // The request-code check ignores replies meant for other requests, and instanceof is also
        // false for a null bean.
        if (code == Constans.FEEDBACK && bean instanceof ArtResponse) {
            // Any code other than "0" shows a failure toast and keeps the screen open, with the
            // text intact for another try.
            if (bean.getCode().equals("0")) {
                ToastUtils.show(this, "提交成功", 1000);
                finish();
            } else
                ToastUtils.show(this, "提交失败", 1000);
        }
    }

    @Override
    public void onGetResponseErroro(int code, Exception e) {
        // The same toast appears whatever the request code or exception.
        ToastUtils.show(this, "网络错误", 1000);
    }
}
