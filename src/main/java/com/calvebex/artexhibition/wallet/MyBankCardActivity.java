/*
 * Shows the user's bank cards. onCreate fills two parallel lists with three card icons and three
 * masked numbers, binds the views, titles the screen and reveals the edit icon. It then gives both
 * lists and the edit flag to a MyBankCardAdapter on the ListView. onClick sends the back icon to
 * finish, the edit icon to toggling the adapter's edit mode, and the add icon to
 * AddBankCardActivity.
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
import com.calvebex.artexhibition.adapter.MyBankCardAdapter;
import com.calvebex.artexhibition.base.CommonActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 我的银行卡
 */
public class MyBankCardActivity extends CommonActivity{
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_phone_iv)
    ImageView userCommontitlePhoneIv;
    @Bind(R.id.bank_card_lv)
    ListView bankCardLv;
    @Bind(R.id.add_bank_card_iv)
    ImageView addBankCardIv;

    private MyBankCardAdapter mMyBankCardAdapter;
    /**
     * Mirrors the mode last handed to the adapter; it starts false, so the list first shows in
     * normal mode.
     */
    private boolean isBianJi = false;//是否编辑状态
    /**
     * Entry i of iconsList pairs with entry i of numbersList, so both lists must grow together.
     */
    private List<Integer> iconsList = new ArrayList<>();
    private List<String> numbersList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        iconsList.add(R.mipmap.zhaoshangyinhang);
        iconsList.add(R.mipmap.zhongguominsheng);
        iconsList.add(R.mipmap.pufayinhang);

        numbersList.add("****  ****  ****  8888");
        numbersList.add("****  ****  ****  3344");
        numbersList.add("****  ****  ****  1314");

        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout. It must also come before the field calls below.
        ButterKnife.bind(this);
        userCommontitleTv.setText("我的银行卡");
        userCommontitlePhoneIv.setImageResource(R.mipmap.wallet_bianji);
        userCommontitlePhoneIv.setVisibility(View.VISIBLE);
        mMyBankCardAdapter = new MyBankCardAdapter(this,iconsList,numbersList,isBianJi);
        bankCardLv.setAdapter(mMyBankCardAdapter);
    }
    @OnClick({R.id.user_commontitle_back_iv, R.id.user_commontitle_phone_iv, R.id.add_bank_card_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.user_commontitle_phone_iv://编辑
                // The adapter gets the negated flag before the field itself flips, so the two end
                // up equal. From false, the adapter receives true and the field becomes true; the
                // next tap sends false.
                mMyBankCardAdapter.changeBoolean(!isBianJi);
                // Without this the ListView keeps the rows it already built and would not redraw
                // them in the new mode.
                mMyBankCardAdapter.notifyDataSetChanged();
                isBianJi = isBianJi?false:true;
                break;
            case R.id.add_bank_card_iv://添加
                startActivity(new Intent(MyBankCardActivity.this,AddBankCardActivity.class));
                break;
        }
    }
}
