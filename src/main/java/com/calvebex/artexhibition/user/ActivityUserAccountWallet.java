/*
 * Wallet screen with one fragment container, switched between transactions, withdrawal and account
 * management by radio buttons, plus a close button and a top-up link. On first creation the
 * transactions fragment is added. When the container already holds a fragment, such as after the
 * activity is recreated, that add is skipped. Each tab tap replaces the container content with a
 * fragment cached in a field and pushes the change onto the back stack. The back key and the close
 * button both finish the activity.
 */
package com.calvebex.artexhibition.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.userFragment.FragmentWalletAccount;
import com.calvebex.artexhibition.userFragment.FragmentWalletTransactions;
import com.calvebex.artexhibition.userFragment.FragmentWalletWithdraw;

/**
 * 我的账户 -> 钱包
 */
public class ActivityUserAccountWallet extends FragmentActivity implements View.OnClickListener {

	private RadioButton account;// 账户管理
	private RadioButton transactions;// 交易记录
	private RadioButton withdraw;//提现

	private ImageView close;
	private TextView top_up;

	/**
	 * Reassigned for each change, because a FragmentTransaction can be committed only once.
	 */
	private FragmentTransaction ft;// 点击事件跳转碎片
	/**
	 * Created lazily and kept, so repeated taps on a tab reuse one instance. The fields start out
	 * null again after the activity is recreated.
	 */
	private FragmentWalletTransactions fragmentWalletTransactions;
	private FragmentWalletWithdraw fragmentWalletWithdraw;
	private FragmentWalletAccount fragmentWalletAccount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_account_wallet);
		initView();
	}

	private void initView() {

		close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(this);

		top_up = (TextView) findViewById(R.id.top_up);
		top_up.setOnClickListener(this);

		transactions = (RadioButton) findViewById(R.id.transactions);
		transactions.setOnClickListener(this);
		withdraw = (RadioButton) findViewById(R.id.withdraw);
		withdraw.setOnClickListener(this);
		account = (RadioButton) findViewById(R.id.account);
		account.setOnClickListener(this);

		// After recreation the FragmentManager restores the previous fragment into the container,
		// so adding again would stack a second fragment on top.
		if (getSupportFragmentManager().findFragmentById(R.id.mian_framelayout) != null) return;
		ft = getSupportFragmentManager().beginTransaction();
		if(fragmentWalletTransactions == null){
			fragmentWalletTransactions = new FragmentWalletTransactions();
		}
		// The field was just declared and is null on this path, so the check always creates a new
		// instance here.
		ft.add(R.id.mian_framelayout, fragmentWalletTransactions);
		// The initial fragment also goes onto the back stack, like every later switch.
		ft.addToBackStack(null);
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.close:
				finish();
				break;
			case R.id.top_up:
				// Opens top-up as a separate activity; the wallet stays below it.
				Intent intent_topup = new Intent(this, ActivityAccountTopUp.class);
				startActivity(intent_topup);
				break;
			case R.id.transactions:
				// 获取到FragmentTransaction的实例
				ft = getSupportFragmentManager().beginTransaction();
				if (fragmentWalletTransactions == null) {
					fragmentWalletTransactions = new FragmentWalletTransactions();
				}
				// replace removes whatever the container holds and shows the cached fragment. The
				// back stack entry lets a pop restore the previous fragment.
				ft.replace(R.id.mian_framelayout, fragmentWalletTransactions);
				// 压入回退栈
				ft.addToBackStack(null);
				// 调用commit()方法，提交事务
				ft.commit();
				break;
			case R.id.withdraw:
				ft = getSupportFragmentManager().beginTransaction();
				if (fragmentWalletWithdraw == null) {
					fragmentWalletWithdraw = new FragmentWalletWithdraw();
				}
				// Same pattern as the transactions tab, for the withdrawal fragment.
				ft.replace(R.id.mian_framelayout, fragmentWalletWithdraw);
				ft.addToBackStack(null);
				ft.commit();
				break;
			case R.id.account:
				ft = getSupportFragmentManager().beginTransaction();
				if (fragmentWalletAccount == null) {
					fragmentWalletAccount = new FragmentWalletAccount();
				}
				// Same pattern again, for the account management fragment.
				ft.replace(R.id.mian_framelayout, fragmentWalletAccount);
				ft.addToBackStack(null);
				ft.commit();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The activity closes straight away; the key event is still passed to the superclass
			// afterwards.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
