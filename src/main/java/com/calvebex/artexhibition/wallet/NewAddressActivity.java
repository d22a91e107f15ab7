/*
 * Collects a name, phone and address and submits them as a new delivery address. onCreate binds
 * the views and turns the right title text into a finish button. Tapping it URL-encodes the
 * trimmed inputs, checks that none is empty and hands them to OkLoader, with this activity as the
 * callback. The answer arrives in onGetResponseSuccesso, which closes the screen when the code is
 * "0" and otherwise shows the server's message. A network failure shows a generic toast.
 */
package com.calvebex.artexhibition.wallet;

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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 新增收货地址
 */
public class NewAddressActivity extends CommonActivity implements OkCallback {
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_right_tv)
    TextView userCommontitleRightTv;
    @Bind(R.id.new_address_name_et)
    EditText newAddressNameEt;
    @Bind(R.id.new_address_phone_et)
    EditText newAddressPhoneEt;
    @Bind(R.id.new_address_address_et)
    EditText newAddressAddressEt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        // Binding has to follow setContentView, because the looked-up views exist only once the
        // layout is inflated, and the setText calls below depend on the bound fields.
        ButterKnife.bind(this);
        userCommontitleTv.setText("新建收货地址");
        // The shared title bar's right text is shown and used as this screen's submit button.
        userCommontitleRightTv.setVisibility(View.VISIBLE);
        userCommontitleRightTv.setText("完成");
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.user_commontitle_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.user_commontitle_right_tv:
                try {
                    // Trimming runs before encoding, so input of only spaces becomes "" and is
                    // caught by the emptiness check below. Inner spaces and non-ASCII text are
                    // encoded: for example, "No 5" becomes "No+5".
                    String name = URLEncoder.encode(newAddressNameEt.getText().toString().trim(),"UTF-8");
                    String phone = URLEncoder.encode(newAddressPhoneEt.getText().toString().trim(),"UTF-8");
                    String address = URLEncoder.encode(newAddressAddressEt.getText().toString().trim(),"UTF-8");

                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address)) {
                        Map<String, Object> map = RequestMapUtils.getNewAddressData(name, phone, address);
                        // NEW_ADDRESS is the request code; onGetResponseSuccesso acts only on responses
                        // carrying it.
                        OkLoader.getData(NewAddressActivity.this, "https://service.example/api/addUserAddress", map, Constans.NEW_ADDRESS, NewAddressActivity.this, ArtResponse.class);
                    } else {
                        // Nothing is sent if any field is blank, and the form keeps what was
                        // typed.
                        ToastUtils.show(NewAddressActivity.this, "请填写完整信息!", 1000);
                    }
                } catch (UnsupportedEncodingException e) {
                    // Java guarantees UTF-8 support, so this branch is not expected. If it did
                    // run, no request would be sent and the user would see no message.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse responseObject) {
        if (requestCode == Constans.NEW_ADDRESS && responseObject instanceof ArtResponse) {
            ArtResponse bean = responseObject;
            // A code of "0" means the address was saved, and the screen then closes to return to
            // the previous page.
            if (bean.getCode().equals("0")) {
                ToastUtils.show(NewAddressActivity.this, "成功", 1000);
                finish();
            } else {
                // For any other code the server's own msg text is shown and the form stays filled,
                // so the user can correct it and resubmit.
                ToastUtils.show(NewAddressActivity.this, bean.getMsg(), 1000);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception ex) {
        // The same toast is shown whatever requestCode or exception arrives, and the activity
        // stays open with its input intact.
        ToastUtils.show(NewAddressActivity.this, "网络异常", 1000);
    }
}
