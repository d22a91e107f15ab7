/*
 * Hosts three subscription fragments in one container and swaps between them as the user taps one
 * of three radio buttons. The close icon and the back key both finish the activity and then call
 * ClearMessage.cleanInternalCache. onCreate inflates the layout before initView wires the
 * listeners, and initView adds the first fragment only while the container is still empty. Each
 * fragment is created the first time it is needed and then kept in a field, so later taps reuse
 * the same instance, and every swap is a replace recorded on the back stack.
 */
package com.calvebex.artexhibition.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.userFragment.FragmentSubscriptionOne;
import com.calvebex.artexhibition.userFragment.FragmentSubscriptionThree;
import com.calvebex.artexhibition.userFragment.FragmentSubscriptionTwo;
import com.calvebex.artexhibition.util.ClearMessage;

public class ActivityUserSubscription extends FragmentActivity implements
		View.OnClickListener{

	private ImageView close;
	private RadioButton exhibitions, auction, source;
	/**
	 * Holds only the most recent transaction; a committed transaction cannot be reused, so a new
	 * one is begun for each swap.
	 */
	private FragmentTransaction ft;
	/**
	 * These stay null until first needed and then persist for the activity's lifetime.
	 */
	private FragmentSubscriptionOne fragmentSubscriptionOne;
	private FragmentSubscriptionTwo fragmentSubscriptionTwo;
	private FragmentSubscriptionThree fragmentSubscriptionThree;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_subscription);
		initView();
	}

	private void initView() {
		close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(this);
		exhibitions = (RadioButton) findViewById(R.id.exhibitions_organization);
		exhibitions.setOnClickListener(this);
		auction = (RadioButton) findViewById(R.id.auction_organization);
		auction.setOnClickListener(this);
		source = (RadioButton) findViewById(R.id.source_organization);
		source.setOnClickListener(this);
		
		// After a re-creation, such as a rotation, the fragment manager restores the fragment
		// already in the container, so returning here keeps a second copy from being stacked on
		// top; the listeners above are still set.
		if (getSupportFragmentManager().findFragmentById(R.id.mian_framelayout) != null) {
			return;
		}
		ft = getSupportFragmentManager().beginTransaction();
		if (fragmentSubscriptionOne == null) {
			fragmentSubscriptionOne = new FragmentSubscriptionOne();	
		}
		ft.add(R.id.mian_framelayout, fragmentSubscriptionOne);
		ft.addToBackStack(null);
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			// finish only schedules the activity's end, so the cleanup still runs within this same
			// click.
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.exhibitions_organization:
			if (fragmentSubscriptionOne == null) {
				fragmentSubscriptionOne = new FragmentSubscriptionOne();	
			}
			
			ft = getSupportFragmentManager().beginTransaction();
			// replace detaches whatever fragment the container holds and shows this one;
			// addToBackStack lets the back stack pop to the previous choice.
			ft.replace(R.id.mian_framelayout, fragmentSubscriptionOne);
			ft.addToBackStack(null);
			ft.commit();
			break;
		case R.id.auction_organization:
			if (fragmentSubscriptionTwo == null) {
				fragmentSubscriptionTwo = new FragmentSubscriptionTwo();	
			}
			
			ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.mian_framelayout, fragmentSubscriptionTwo);
			ft.addToBackStack(null);
			ft.commit();
			break;
		case R.id.source_organization:
			if (fragmentSubscriptionThree == null) {
				fragmentSubscriptionThree = new FragmentSubscriptionThree();	
			}
			
			ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.mian_framelayout, fragmentSubscriptionThree);
			ft.addToBackStack(null);
			ft.commit();
			break;	
		default:
			break;
		}
	}
	
	/**
	 * 返回键：关闭页面并清理缓存
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
