/*
 * Edits one saved address. onCreate fills the name, phone and address fields from intent extras
 * and keeps the address id. Tapping the title-bar done text trims and URL-encodes the three fields
 * and sends them with the id through OkLoader, with this activity as the callback. A response code
 * of "0" closes the screen. Any other code shows the server's message, and a request error shows a
 * generic toast.
 */
package com.calvebex.artexhibition.wallet;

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
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class AddressEditActivity extends CommonActivity implements OkCallback{

    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_right_tv)
    TextView userCommontitleRightTv;
    @Bind(R.id.address_edit_name_et)
    EditText addressEditNameEt;
    @Bind(R.id.address_edit_phone_et)
    EditText addressEditPhoneEt;
    @Bind(R.id.address_edit_address_et)
    EditText addressEditAddressEt;

    /**
     * Id of the address being edited, taken from the "userAddressId" extra. It is null if the
     * caller left the extra out, and it is passed to the request map unchanged.
     */
    private String mUserAddressId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        // A missing extra yields null, and TextView.setText(null) shows an empty field, so partial
        // extras still open the screen.
        String name = this.getIntent().getStringExtra("name");
        String phone = this.getIntent().getStringExtra("phone");
        String address = this.getIntent().getStringExtra("address");

        mUserAddressId = this.getIntent().getStringExtra("userAddressId");

        userCommontitleTv.setText("地址编辑");
        // The shared title bar's right text is shown here and serves as the done button that sends
        // the update.
        userCommontitleRightTv.setVisibility(View.VISIBLE);
        userCommontitleRightTv.setText("完成");
        addressEditNameEt.setText(name);
        addressEditPhoneEt.setText(phone);
        addressEditAddressEt.setText(address);

    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.user_commontitle_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.user_commontitle_right_tv:
                //完成编辑更新地址
                try {
                    // Each value is trimmed and then percent-encoded as UTF-8, so the map carries
                    // already-encoded strings. For example, "Room 5" becomes "Room+5" and each
                    // Chinese character becomes several %XX bytes.
                    String name = URLEncoder.encode(addressEditNameEt.getText().toString().trim(), "UTF-8");
                    String phone = URLEncoder.encode(addressEditPhoneEt.getText().toString().trim(), "UTF-8");
                    String address = URLEncoder.encode(addressEditAddressEt.getText().toString().trim(), "UTF-8");

                    HashMap<String,Object> map = RequestMapUtils.getUpdateAddressData(name, phone, address, mUserAddressId);
                    // Request code UPDATE_ADDRESS tags this call, and onGetResponseSuccesso only acts on that
                    // code.
                    OkLoader.getData(this,"https://api.service.example/api/updateUserAddress", map, Constans.UPDATE_ADDRESS,
                            this, ArtResponse.class);
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a required charset on Java platforms, so this branch should not
                    // run. If it did, no request would be sent.
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Callbacks with any other request code are ignored.
        if (requestCode == Constans.UPDATE_ADDRESS){
            if (response instanceof ArtResponse){
                ArtResponse bean = response;
                // Success is a code equal to the string "0". Any other code leaves the screen open
                // with the fields intact, so the user can correct them and tap done again.
                if (bean.getCode().equals("0")){
                    //成功后返回上个页面，更新地址数据
                    finish();
                }else {
                    //失败
                    ToastUtils.show(this,bean.getMsg(),1000);
                }
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // The toast ignores requestCode and the exception, so every failed request shows the same
        // message for 1000 ms and the screen stays open.
        ToastUtils.show(this,"网络错误",1000);
    }
}
