/*
 * Account home screen. It shows the user name from AppInfo, the balance passed in the "balance"
 * extra and the service hours, and sends taps to the wallet, the orders or the service phone. The
 * scroll view gets the header image and this activity as its turn listener; onTurn does nothing.
 * Leaving through the close button or the back key finishes the activity and then clears the
 * internal cache through ClearMessage.
 */
package com.calvebex.artexhibition.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.UserScrollView;

/**
 * 我的账户
 */
public class ActivityUserAccount extends BaseActivity implements UserScrollView.OnTurnListener, View.OnClickListener {

	private ImageView close;
	private ImageView background_img;
	private TextView account_money;
	private RelativeLayout my_wallet;
	private RelativeLayout my_order;
	/**
	 * Hidden in initView; onClick has no case for its id, so a tap would do nothing.
	 */
	private RelativeLayout Address_management;
	private RelativeLayout service;

	private TextView tel;
	private TextView account_name;//账户名称

	private UserScrollView scroll_view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_account);
		initView();
	}

	private void initView() {
		close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(this);

		scroll_view = (UserScrollView) findViewById(R.id.scroll_view);
		background_img = (ImageView) findViewById(R.id.background_img);
		// The header image is handed to the custom scroll view together with this activity as its
		// turn listener.
		scroll_view.setHeader(background_img);
		scroll_view.setOnTurnListener(this);

		account_name = (TextView) findViewById(R.id.account_name);
		String username = AppInfo.username;
		account_name.setText("账户:" + username);
		account_money = (TextView) findViewById(R.id.account_money);

		my_wallet = (RelativeLayout) findViewById(R.id.my_wallet);
		my_wallet.setOnClickListener(this);
		my_order = (RelativeLayout) findViewById(R.id.my_order);
		my_order.setOnClickListener(this);
		Address_management = (RelativeLayout) findViewById(R.id.Address_management);
		Address_management.setVisibility(View.GONE);
		Address_management.setOnClickListener(this);
		service = (RelativeLayout) findViewById(R.id.service);
		tel = (TextView) findViewById(R.id.tel);
		// Only null gets the placeholder text; an empty string shows the bare label.
		if (AppInfo.serviceTime == null) {
			tel.setText("服务时间：   暂无");
		} else {
			tel.setText("服务时间：" + AppInfo.serviceTime);
		}

		service.setOnClickListener(this);
		//获取上一个界面的余额
		Intent intent = getIntent();
		String balance = intent.getStringExtra("balance");
		// The extra is shown unformatted: "12.50" appears as 余额：￥12.50, and a missing extra shows
		// 0.00.
		if(balance != null){
			account_money.setText("余额：￥" + balance);
		}else {
			account_money.setText("余额：￥ 0.00");
		}
	}

	/**
	 * Required by OnTurnListener; a turn event has no effect on this screen.
	 */
	@Override
	public void onTurn() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.close:
				finish();
				// This still runs after finish(), because finish() does not end the method.
				ClearMessage.cleanInternalCache(this);
				break;
			case R.id.my_wallet:
				Intent intent_wallet = new Intent(this, ActivityUserAccountWallet.class);
				startActivity(intent_wallet);

				break;
			case R.id.my_order:
				Intent intent_order = new Intent(this, ActivityUserOrder.class);
				startActivity(intent_order);
				break;
			case R.id.service:
				String servicePhone = AppInfo.servicePhone;
				// With no phone number set, tapping the service row does nothing. builderService
				// is not declared here, so it comes from BaseActivity.
				if (!TextUtils.isEmpty(servicePhone)) {
					builderService(AppInfo.servicePhone);
				}
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same exit path as the close button, cache clearing included, before the event goes to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
