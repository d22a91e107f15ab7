/*
 * Shows the user's saved items in one frame container and swaps in a fragment for whichever of
 * five radio tabs is clicked. onCreate inflates the layout, and initView wires the close icon and
 * tabs to this activity's onClick, then adds the exhibition fragment only if the container is
 * still empty. Each tab creates its fragment on first use, keeps it in a field, and reuses it
 * later through a replace transaction pushed on the back stack. Closing by icon or back key
 * finishes the activity and clears the internal cache.
 */
package com.calvebex.artexhibition.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.userFragment.FragmentCollectionCatalogue;
import com.calvebex.artexhibition.userFragment.FragmentCollectionDiscover;
import com.calvebex.artexhibition.userFragment.FragmentCollectionExhibition;
import com.calvebex.artexhibition.userFragment.FragmentCollectionExhibits;
import com.calvebex.artexhibition.userFragment.FragmentCollectionLots;
import com.calvebex.artexhibition.util.ClearMessage;

/**
 * @description 用户收藏
 */
public class ActivityUserCollection extends FragmentActivity implements View.OnClickListener {
	private ImageView close;
	private RadioButton exhibitions, exhibits, lots, catalogue, discover;

	/**
	 * Set once in initView before any listener can fire, so onClick can use it without a null
	 * check.
	 */
	private FragmentManager fm;
	/**
	 * Holds only the latest transaction; every switch begins a fresh one, so no state carries over
	 * between clicks.
	 */
	private FragmentTransaction ft;

	/**
	 * Each fragment field stays null until its tab is first shown, then the same instance is
	 * reused on every later click.
	 */
	private FragmentCollectionExhibition collectionExhibition;
	private FragmentCollectionExhibits collectionExhibits;
	private FragmentCollectionLots collextionLots;
	private FragmentCollectionCatalogue collectionCatalogue;
	private FragmentCollectionDiscover collectionDiscover;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_collection);
		initView();
	}

	/** 初始化控件 */
	private void initView() {
		close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(this);

		exhibitions = (RadioButton) findViewById(R.id.exhibitions);
		exhibitions.setOnClickListener(this);
		exhibits = (RadioButton) findViewById(R.id.exhibits);
		exhibits.setOnClickListener(this);
		lots = (RadioButton) findViewById(R.id.lots);
		lots.setOnClickListener(this);
		catalogue = (RadioButton) findViewById(R.id.catalogue);
		catalogue.setOnClickListener(this);
		discover = (RadioButton) findViewById(R.id.discover);
		discover.setOnClickListener(this);

		fm = getSupportFragmentManager();
		// After a recreation, the fragment manager restores the earlier fragment, so this check
		// stops a second one being stacked on top; the fields are null again, so the next tab
		// click builds a new instance.
		if (fm.findFragmentById(R.id.mian_framelayout) == null) {
			ft = fm.beginTransaction();
			if (collectionExhibition == null) {
				collectionExhibition = new FragmentCollectionExhibition();
			}
			// When the container is empty, the first tab is added here; later switches use replace.
			ft.add(R.id.mian_framelayout, collectionExhibition);
			// Every tab switch is also pushed on the back stack, but onKeyDown finishes the
			// activity on back, so these entries are not popped one by one.
			ft.addToBackStack(null);
			ft.commit();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			// finish only schedules the close, so the activity is still a valid context for the
			// cache cleanup that follows.
			ClearMessage.cleanInternalCache(this);
			break;

		case R.id.exhibitions:
			// Reuse example: tapping exhibitions, then lots, then exhibitions again puts the same
			// exhibition instance back into the container.
			if (collectionExhibition == null) {
				collectionExhibition = new FragmentCollectionExhibition();
			}
			ft = fm.beginTransaction();
			ft.replace(R.id.mian_framelayout, collectionExhibition);
			ft.addToBackStack(null);
			ft.commit();
			break;

		case R.id.exhibits:
			if (collectionExhibits == null) {
				collectionExhibits = new FragmentCollectionExhibits();
			}
			ft = fm.beginTransaction();
			ft.replace(R.id.mian_framelayout, collectionExhibits);
			ft.addToBackStack(null);
			ft.commit();
			break;

		case R.id.lots:
			if (collextionLots == null) {
				collextionLots = new FragmentCollectionLots();
			}
			ft = fm.beginTransaction();
			ft.replace(R.id.mian_framelayout, collextionLots);
			ft.addToBackStack(null);
			ft.commit();
			break;

		case R.id.catalogue:
			if (collectionCatalogue == null) {
				collectionCatalogue = new FragmentCollectionCatalogue();
			}
			ft = fm.beginTransaction();
			ft.replace(R.id.mian_framelayout, collectionCatalogue);
			ft.addToBackStack(null);
			ft.commit();
			break;

		case R.id.discover:
			if (collectionDiscover == null) {
				collectionDiscover = new FragmentCollectionDiscover();
			}
			ft = fm.beginTransaction();
			ft.replace(R.id.mian_framelayout, collectionDiscover);
			ft.addToBackStack(null);
			ft.commit();
			break;
		}
	}

	// 实现返回键退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key closes and clears the cache; every other key goes straight to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
