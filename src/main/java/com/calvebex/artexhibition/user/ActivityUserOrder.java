/*
 * Account center that shows ticket, derivative-order and auction-order lists in one frame
 * container and switches between them with three radio buttons. initView wires the close icon and
 * buttons to this activity's onClick and, if the container is empty, adds the ticket fragment.
 * Each later click creates the matching fragment on first use, keeps it in a field, and replaces
 * the container's content with it in a transaction added to the back stack. The close icon and the
 * back key both just finish the activity.
 */
package com.calvebex.artexhibition.user;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.userFragment.FragmentAccountAuction;
import com.calvebex.artexhibition.userFragment.FragmentAccountDerivatives;
import com.calvebex.artexhibition.userFragment.FragmentAccountTicket;

/**
 * 账户中心
 */
public class ActivityUserOrder extends BaseActivity implements View.OnClickListener {


	private RadioButton derivatives, auction, ticket;
	private ImageView close;

	/**
	 * Holds only the latest transaction; each switch begins a new one.
	 */
	private FragmentTransaction ft;
	/**
	 * Fragment fields stay null until first shown, then the same instance is reused on later
	 * clicks.
	 */
	private FragmentAccountDerivatives fragmentAccountDerivatives;
	private FragmentAccountAuction fragmentAccountAuction;
	private FragmentAccountTicket fragmentAccountTicket;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_account_order);
		initView();
	}

	/**
	 * 页面初始化
	 */
	private void initView() {


		close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(this);

		ticket = (RadioButton) findViewById(R.id.ticket_name);
		ticket.setOnClickListener(this);

		derivatives = (RadioButton) findViewById(R.id.derivatives);
		derivatives.setOnClickListener(this);

		auction = (RadioButton) findViewById(R.id.auction);
		auction.setOnClickListener(this);

		// On recreation the fragment manager restores the earlier fragment, so this check stops a
		// duplicate being added; the fields are null again, so the next click creates fresh
		// instances.
		if (getSupportFragmentManager().findFragmentById(R.id.mian_framelayout) == null) {
			ft = getSupportFragmentManager().beginTransaction();
			if (fragmentAccountTicket == null) {
				fragmentAccountTicket = new FragmentAccountTicket();
			}
			ft.add(R.id.mian_framelayout, fragmentAccountTicket);
			ft.addToBackStack(null);
			ft.commit();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.close:
			finish();
			break;

		case R.id.ticket_name:// 门票、预约记录
			ft = getSupportFragmentManager().beginTransaction();
			if (fragmentAccountTicket == null) {
				fragmentAccountTicket = new FragmentAccountTicket();
			}
			// replace removes whatever fragment is in the container, so only one list is ever
			// attached at a time.
			ft.replace(R.id.mian_framelayout, fragmentAccountTicket);
			ft.addToBackStack(null);
			ft.commit();
			break;

		case R.id.derivatives:// 衍生品订单
			ft = getSupportFragmentManager().beginTransaction();
			if (fragmentAccountDerivatives == null) {
				fragmentAccountDerivatives = new FragmentAccountDerivatives();
			}
			ft.replace(R.id.mian_framelayout, fragmentAccountDerivatives);
			ft.addToBackStack(null);
			ft.commit();
			break;

		case R.id.auction:// 拍卖订单
			ft = getSupportFragmentManager().beginTransaction();
			if (fragmentAccountAuction == null) {
				fragmentAccountAuction = new FragmentAccountAuction();
			}
			ft.replace(R.id.mian_framelayout, fragmentAccountAuction);
			ft.addToBackStack(null);
			ft.commit();
			break;

		}

	}

	// 实现返回键退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the whole activity instead of popping the stacked tab transactions.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
