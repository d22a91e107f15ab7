/*
 * Shows the user's saved addresses in a list fetched from the server, and opens NewAddressActivity
 * from the title bar's add icon. getNetData sends the request with this activity as the
 * OkCallback, and the reply arrives in onGetResponseSuccesso. That method copies the returned
 * entries into mAllList and sets a new adapter on the ListView. The list is requested in onCreate
 * and again in every onResume, so addresses added on the next screen show up when the user comes
 * back.
 */
package com.calvebex.artexhibition.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.AddressListAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.AddressListBean;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地址管理
 */
public class AddressManageActivity extends CommonActivity implements OkCallback {

    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_phone_iv)
    ImageView userCommontitlePhoneIv;
    @Bind(R.id.address_manage_lv)
    ListView addressManageLv;

    /**
     * The only list handed to the adapter; it is emptied and refilled on each successful reply, so
     * the screen never shows duplicates. mList keeps a reference to the server's own latest list.
     */
    private List<AddressListBean.ResultBean.ListBean> mAllList = new ArrayList<>();
    private List<AddressListBean.ResultBean.ListBean> mList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);

        userCommontitleTv.setText("地址管理");
        // The title bar's phone-icon slot is reused as an add button: it is made visible and given
        // the wallet_tianjia image.
        userCommontitlePhoneIv.setVisibility(View.VISIBLE);
        userCommontitlePhoneIv.setImageResource(R.mipmap.wallet_tianjia);

        getNetData();
    }

    /**
     * Request parameters come from RequestMapUtils.getAddressData, and the reply is parsed into
     * AddressListBean before it is delivered.
     */
    private void getNetData() {
        Map<String,Object> map = RequestMapUtils.getAddressData();
        String url = "https://api.gallery.example/api/userAddressList";
        // ADDRESS_LIST is the request code. onGetResponseSuccesso acts only on replies with the same value,
        // so both must change together.
        OkLoader.getData(this, url, map, Constans.ADDRESS_LIST, this, AddressListBean.class);
    }

    @OnClick({R.id.user_commontitle_back_iv, R.id.user_commontitle_phone_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen. Add opens NewAddressActivity, and onResume reloads the list
            // when the user returns.
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.user_commontitle_phone_iv:
                Intent intent = new Intent(this,NewAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // A reply is used only if it carries this screen's request code, is an AddressListBean and
        // has code "0". Any other reply is ignored and the list keeps its earlier content.
        if(requestCode == Constans.ADDRESS_LIST){
            if(response instanceof  AddressListBean){
                AddressListBean bean = (AddressListBean) response;
                if(bean.getCode().equals("0")){
                    mAllList.clear();
                    mList = bean.getResult().getList();
                    mAllList.addAll(mList);
                    // A fresh adapter is attached on every successful reply instead of notifying
                    // the existing one.
                    addressManageLv.setAdapter(new AddressListAdapter(this,mAllList));
                }
            }
        }

    }

    /**
     * Failures are ignored; the list keeps whatever it showed before.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate on first launch.
        getNetData();
    }
}
