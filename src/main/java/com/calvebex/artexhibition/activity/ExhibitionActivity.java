/*
 * Shows exhibitions for one city in four swipeable tabs, lets the user pick the city from a popup
 * list, and starts a camera scan whose result opens an exhibit or a web page. onCreate reads the
 * saved city name and code, binds the views, builds the tab pages in initView and requests the
 * city list. The reply arrives in onGetResponseSuccesso and fills citylist, which the popup reads
 * the next time it is built. Picking a city replaces mCityName and mCityCode and reruns initView,
 * so every page is recreated. Scanning first passes the camera permission through PermissionGen,
 * and the scanner's reply is routed in onActivityResult.
 */
package com.calvebex.artexhibition.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.CityListAdaper;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CityList;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.mainpage.ExhibitionChildPage;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.scan.ScanActivity;
import com.calvebex.artexhibition.transforms.ZoomOutPageTransformer;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ExhibitionActivity extends BaseActivity implements OkCallback {

	@Bind(R.id.act_exhibition_back)
	ImageView actExhibitionBack;
	@Bind(R.id.act_exhibition_citylist_iv)
	ImageView actExhibitionCitylistIv;
	@Bind(R.id.act_exhibition_scan_iv)
	ImageView actExhibitionScanIv;
	@Bind(R.id.act_exhibition_search)
	ImageView actExhibitionSearch;
	@Bind(R.id.act_exhibition_citylist_ll)
	LinearLayout actExhibitionCitylistLl;
	@Bind(R.id.act_exhibition_city_tv)
	TextView actExhibitionCityTv;
	@Bind(R.id.act_exhibition_vp)
	ViewPager actExhibitionVp;
	@Bind(R.id.act_exhibition_tl)
	TabLayout actExhibitionTl;
	@Bind(R.id.fl_progressbar)
	FrameLayout flProgressbar;
	private boolean mIsLoad = false;
	/**
	 * Each entry becomes one page and one tab, so the array's length sets the adapter's count.
	 */
	private String[] title = {"进行中", "语音导览", "即将开始", "已结束"};
	/**
	 * Holds only the last page created by initView; onResume tests it for null.
	 */
	private ExhibitionChildPage ExhibitionChildPage;
	private ArrayList<BaseExAndSpPage> mShowPages = new ArrayList<>();
	private String mCityName;
	private String mCityCode;
	private PopupWindow popupwindow;
	private List<CityList.ResultBean.ListBean> citylist;
	private boolean isCityLoad;
	/**
	 * Index of the selected tab, written by onPageSelected and read in onResume to pick the page
	 * to refresh.
	 */
	private int mNowPosition;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibition);
		// With nothing stored, the code is empty and the name falls back to the default that the
		// header shows.
		mCityName = SharedPreferenceUtil.getString(this, "cityName", "全部");
		mCityCode = SharedPreferenceUtil.getString(this, "cityCode", "");
		// Bound fields are null until this call, so every use of them must come after it.
		ButterKnife.bind(this);

		actExhibitionVp.setPageTransformer(true, new ZoomOutPageTransformer());

		String mCityName = SharedPreferenceUtil.getString(this, "cityName", "全部");
		actExhibitionCityTv.setText(mCityName);

		// initView needs the pager and tab layout bound and the city fields set, which is why it
		// runs here.
		initView();

		//获取城市列表
		getCityList();

	}

	/**
	 * 获取城市列表
	 */
	private void getCityList() {
		String type = "10";
		Map<String, Object> map = RequestMapUtils.getCityList(type);
		// CITY_LIST must match the check in onGetResponseSuccesso; the reply is parsed as CityList.
		OkLoader.getData(this, "https://gallery-api.example/api/getCityList", map, Constans.CITY_LIST, this, CityList.class);


	}

	/**
	 * Rebuilds every tab page for the current city. It clears mShowPages, creates one
	 * ExhibitionChildPage per title, installs a fresh adapter and links the TabLayout. It then
	 * loads page 0 directly, because the page-change listener is added afterwards and fires only
	 * on later selections.
	 */
	private void initView() {

		mShowPages.clear();

		for (int i = 0; i < title.length; i++) {
			// The page id is the tab index as a string, so the third tab gets "2". mIsLoad is
			// false only on the first build.
			ExhibitionChildPage = new ExhibitionChildPage(this, mIsLoad, i + "", mCityName, mCityCode);
			mShowPages.add(ExhibitionChildPage);
		}

		actExhibitionVp.setAdapter(new PagerAdapter() {
			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Pages stay in mShowPages, so this only detaches the view; instantiateItem later
				// reattaches the same root view.
				container.removeView(mShowPages.get(position).getRootView());
			}

			// The root view is returned as the page key, which lets isViewFromObject compare by
			// identity.
			public Object instantiateItem(ViewGroup container, int position) {
				View rootView = mShowPages.get(position).getRootView();
				container.addView(rootView);
				return mShowPages.get(position).getRootView();
			}

			@Override
			public int getCount() {
				return mShowPages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// Titles are read by index, so title and mShowPages must have the same length.
				return title[position];
			}
		});
		// Must follow setAdapter, since TabLayout builds its tabs from the adapter's count and
		// titles.
		actExhibitionTl.setupWithViewPager(actExhibitionVp);

		mIsLoad = true;
		mShowPages.get(0).initData();

		actExhibitionVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				mNowPosition = position;
				// initData runs on every selection, including a return to a page already shown.
				mShowPages.get(position).initData();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@OnClick({R.id.act_exhibition_back, R.id.act_exhibition_citylist_ll, R.id.act_exhibition_scan_iv,
			R.id.act_exhibition_search, R.id.act_exhibition_citylist_iv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.act_exhibition_back:
				finish();
				break;
			case R.id.act_exhibition_citylist_ll:
				// Tapping the header toggles the popup: a showing popup is dismissed, otherwise
				// the arrow turns up and the popup opens below the header.
				if (popupwindow != null && popupwindow.isShowing()) {
					popupwindow.dismiss();
				} else {
					actExhibitionCitylistIv.setImageResource(R.mipmap.up);
					// The popup is rebuilt on each open until the city list has arrived, then
					// built no more. Whatever city list exists at that moment is what it shows.
					if (isCityLoad) {
						popupwindow.showAsDropDown(actExhibitionCitylistLl, 0, 0);
					} else {
						initmPopupWindowView();
						popupwindow.showAsDropDown(actExhibitionCitylistLl, 0, 0);
					}

				}
				break;
			case R.id.act_exhibition_scan_iv:
				// This only requests the permission. The scanner is started from doSomething1 once
				// PermissionGen reports a grant for TAKE_PHOTO_REQUEST_CODE.
				PermissionGen.with(this).addRequestCode(TAKE_PHOTO_REQUEST_CODE).permissions(Manifest.permission.CAMERA).request();

				break;
			case R.id.act_exhibition_search: {
				// 跳转到搜索页面
				Intent intent = new Intent(this, SearchActivity.class);
				intent.putExtra("searchType", "1");
				startActivity(intent);
			}
			break;
		}
	}

	/**
	 * Builds a full-screen popup around the city list layout and, when citylist has arrived, gives
	 * it an adapter and a click handler. isCityLoad records whether the list was present, and
	 * onClick uses it to decide whether the next open reuses this popup or builds a new one.
	 */
	private void initmPopupWindowView() {
		// 获取自定义布局文件的视图
		View customView = getLayoutInflater().inflate(R.layout.popupwindow_city_list, null, false);

		// 创建全屏的PopupWindow实例
		popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
				.LayoutParams.MATCH_PARENT);

		// Restores the down arrow whenever the popup closes, whether by an outside tap, a city
		// pick or the header toggle.
		popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				actExhibitionCitylistIv.setImageResource(R.mipmap.under);
			}
		});
		//点击空白区域关闭窗口
		popupwindow.setFocusable(true);
		// A focusable PopupWindow needs a background drawable to close on an outside touch; a
		// color of 0 keeps that background transparent.
		popupwindow.setBackgroundDrawable(new ColorDrawable(0));


		// 自定义view添加触摸事件
		final ListView cityLv = (ListView) customView.findViewById(R.id.city_lv);


		// Without the list, the popup opens with an empty ListView and isCityLoad stays false, so
		// the next tap builds it again.
		if (citylist != null) {

			final CityListAdaper mAdapter = new CityListAdaper(ExhibitionActivity.this, citylist);

			cityLv.setAdapter(mAdapter);

			cityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

					// The item is read back through the ListView, so it matches whatever the
					// adapter holds at that position.
					CityList.ResultBean.ListBean item = (CityList.ResultBean.ListBean) cityLv.getItemAtPosition(position);

					actExhibitionCityTv.setText(item.getCityName());
					mCityName = item.getCityName();
					mCityCode = item.getCityCode();

					// The rebuild recreates every page with the new name and code.
					ExhibitionActivity.this.initView();

					popupwindow.dismiss();

				}
			});

		}
		isCityLoad = citylist != null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The cast relies on initView filling mShowPages only with ExhibitionChildPage instances.
		ExhibitionChildPage baseExAndSpPage = (ExhibitionChildPage) mShowPages.get(mNowPosition);
		if (ExhibitionChildPage != null) {
			baseExAndSpPage.updataRecommendExhibitionData();
		}

	}

	@Override
	public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
		// Only the city-list request is handled; replies under other request codes are ignored.
		if (Constans.CITY_LIST == requestCode) {
			if (response instanceof CityList) {
				CityList cityList = (CityList) response;

				// Code "0" means success. Any other code shows the server's message, and citylist
				// keeps its earlier value, which is null before the first success.
				if ("0".equals(cityList.getCode())) {
					citylist = cityList.getResult().getList();
				} else {
					ToastUtils.show(this, cityList.getMsg(), Toast.LENGTH_SHORT);
				}

			}
		}
	}

	@Override
	public void onGetResponseErroro(int requestCode, Exception e) {
		// Every failed request gets the same toast, whatever its request code.
		ToastUtils.show(this, "网络错误", Toast.LENGTH_SHORT);

	}

	@Override
	protected void onDestroy() {
		if (popupwindow != null && popupwindow.isShowing()) {
			popupwindow.dismiss();
			popupwindow = null;
		}
		super.onDestroy();
	}

	private static final int TAKE_PHOTO_REQUEST_CODE = 1;
	private static final int REQUEST_CODE = 100;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// PermissionGen calls the annotated method whose requestCode matches.
		PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}


	@PermissionSuccess(requestCode = TAKE_PHOTO_REQUEST_CODE)
	public void doSomething1() {
		// 请求相机的授权成功

		Intent intent = new Intent(this, ScanActivity.class);
		// Starting for a result brings the scan back to onActivityResult under REQUEST_CODE.
		startActivityForResult(intent, REQUEST_CODE);
	}

	@PermissionFail(requestCode = TAKE_PHOTO_REQUEST_CODE)
	public void doFailSomething() {
		// 请求相机的授权失败
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 扫描二维码/条码回传
		if (requestCode == REQUEST_CODE) {
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					// Type 1 carries the decoded text in result_string, type 2 shows a
					// decode-failure toast, and any other value is ignored.
					if (bundle.getInt("result_type") == 1) {
						String result = bundle.getString("result_string");

						// A result containing "exhibit" is taken as an exhibit link whose last
						// segment is the id. For example, ".../exhibit/42" yields "42", which
						// passes isNumeric and opens ExhibitDetailActivity; a non-numeric last
						// segment does nothing. This test runs first, so an http link containing
						// "exhibit" never reaches the web branch.
						if (result.contains("exhibit")) {
							String[] exhibitArray = result.split("/");
							Intent intent = new Intent();
							String exhibitId = exhibitArray[exhibitArray.length - 1];
							if (isNumeric(exhibitId)) {
								// 通过扫码进入到展览界面
								intent.putExtra("exhibitId", exhibitId);
								intent.setClass(this, ExhibitDetailActivity.class);
								startActivity(intent);
							}
						} else if (result.startsWith("http:") || result.startsWith("https:")) {
							Intent intent = new Intent();
							intent.putExtra("url", result);
							intent.setClass(this, ScanResultActivity.class);
							startActivity(intent);
						}

					} else if (bundle.getInt("result_type") == 2) {
						Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}

	/**
	 * The whole string must be ASCII digits: "123" gives true and "12a" gives false. An empty
	 * string also gives true, because the star allows zero digits.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}
}
