/*
 * Hosts four tab fragments in one container and runs startup work. initView reads push-related
 * extras, starts a version check and copies the push fields into static AppInfo fields. It then
 * picks the first fragment: a type plus url from the Intent chooses one by type code; otherwise
 * the exhibitions fragment is added if the container is empty. Each tab click replaces the
 * container with a fragment created on first use, adds the transaction to the back stack and
 * clears the internal cache. onResume relaunches the app when AppInfo.isLanguage is "1".
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.calvebex.artexhibition.base.Application;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calvebex.artexhibition.fragment.FragmentAuction;
import com.calvebex.artexhibition.fragment.FragmentDiscover;
import com.calvebex.artexhibition.fragment.FragmentExhibitions;
import com.calvebex.artexhibition.fragment.FragmentUser;
import com.calvebex.artexhibition.update.NotificationUpdateActivity;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMain extends FragmentActivity implements View.OnClickListener {

	private RadioButton home_exhibition;
	private RadioButton home_auction;
	private RadioButton home_discover;
	private RadioButton home_user;
	/**
	 * A transaction can be committed only once, so every switch starts a new one and stores it
	 * here.
	 */
	private FragmentTransaction ft;
	private FragmentExhibitions fragmentExhibitions;
	private FragmentAuction fragmentAuction;
	private FragmentDiscover fragmentDiscover;
	private FragmentUser fragmentUser;
	private Application app;
	private String upDataName;
	private String appAddress;
	/**
	 * Carries the relaunch request from the language check to the restart step inside a single
	 * onResume call.
	 */
	private String colseApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		initView();
	}

	private void initView() {
		Intent intent = getIntent();
		String id = intent.getStringExtra("id");
		String type = intent.getStringExtra("type");
		String infoResourceId = intent.getStringExtra("infoResourceId");
		String url = intent.getStringExtra("url");
		String title = intent.getStringExtra("title");
		String currentVersion = intent.getStringExtra("currentVersion");// 当前版本
		// The check is asynchronous, so the fragment setup below does not wait for it.
		checkVersion(currentVersion);
		AppInfo.jpush_id = id;
		AppInfo.jpush_infoResourceId = infoResourceId;
		AppInfo.jpush_type = type;
		AppInfo.jpush_title = title;
		AppInfo.jpush_url = url;
		app = (Application) getApplication();

		home_exhibition = (RadioButton) findViewById(R.id.home_exhibition);
		home_auction = (RadioButton) findViewById(R.id.home_auction);
		home_discover = (RadioButton) findViewById(R.id.home_discover);
		home_user = (RadioButton) findViewById(R.id.home_user);
		// This first transaction is committed only in the empty-container branch; the type
		// branches each begin their own.
		ft = getSupportFragmentManager().beginTransaction();

		// Both type and url must be present. Type "10" shows exhibitions, "11" shows auction, and
		// both "5" and "6" show discover; any other type commits nothing and leaves the container
		// empty.
		if (type != null && url != null) {
			if ("10".equals(type)) {
				if (fragmentExhibitions == null) {
					fragmentExhibitions = new FragmentExhibitions();
				}
				ft = getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.mian_framelayout, fragmentExhibitions);
				ft.addToBackStack(null);
				ft.commit();
			} else if ("11".equals(type)) {
				if (fragmentAuction == null) {
					fragmentAuction = new FragmentAuction();
				}
				ft = getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.mian_framelayout, fragmentAuction);
				ft.addToBackStack(null);
				ft.commit();
			} else if ("5".equals(type)) {
				if (fragmentDiscover == null) {
					fragmentDiscover = new FragmentDiscover();
				}
				ft = getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.mian_framelayout, fragmentDiscover);
				ft.addToBackStack(null);
				ft.commit();
			} else if ("6".equals(type)) {
				if (fragmentDiscover == null) {
					fragmentDiscover = new FragmentDiscover();
				}
				ft = getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.mian_framelayout, fragmentDiscover);
				ft.addToBackStack(null);
				ft.commit();
			}
		} else if (getSupportFragmentManager().findFragmentById(R.id.mian_framelayout) == null) {
			if (fragmentExhibitions == null) {
				fragmentExhibitions = new FragmentExhibitions();
			}
			ft.add(R.id.mian_framelayout, fragmentExhibitions);
			ft.addToBackStack(null);
			ft.commit();
		}
		home_exhibition.setOnClickListener(this);
		home_auction.setOnClickListener(this);
		home_discover.setOnClickListener(this);
		home_user.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared here, so the relaunch below happens once for each time it is set.
		if ("1".equals(AppInfo.isLanguage)) {
			finish();
			colseApp = "1";
			AppInfo.isLanguage = null;
		}
		if ("1".equals(colseApp)) {
			Intent i = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			colseApp = null;
		}
		MobclickAgent.onResume(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_exhibition:
			// Each tab keeps one fragment instance, created on its first click and reused later.
			if (fragmentExhibitions == null) {
				fragmentExhibitions = new FragmentExhibitions();
			}
			ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.mian_framelayout, fragmentExhibitions);
			ft.addToBackStack(null);
			ft.commit();
			// Every tab switch clears the app's internal cache after committing.
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.home_auction:
			if (fragmentAuction == null) {
				fragmentAuction = new FragmentAuction();
			}
			ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.mian_framelayout, fragmentAuction);
			ft.addToBackStack(null);
			ft.commit();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.home_discover:
			if (fragmentDiscover == null) {
				fragmentDiscover = new FragmentDiscover();
			}
			ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.mian_framelayout, fragmentDiscover);
			ft.addToBackStack(null);
			ft.commit();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.home_user:
			if (fragmentUser == null) {
				fragmentUser = new FragmentUser();
			}
			ft = getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.mian_framelayout, fragmentUser);
			ft.addToBackStack(null);
			ft.commit();
			ClearMessage.cleanInternalCache(this);
			break;
		default:
			break;
		}
	}

	public void checkVersion(String currentVersion) {
		// A fresh queue serves this single request and is stopped in both the success and the
		// error callback.
		final RequestQueue requestQueue = Volley.newRequestQueue(ActivityMain.this);
		// 封装JsonObjectRequest
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "checkVersion");
			JSONObject smallObj = new JSONObject();
			smallObj.put("currentVersion", currentVersion);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The command JSON is appended unencoded after "cmd=", the same scheme the other server
		// calls use.
		String newURL = url + object.toString();
		Log.i("111", "++++++" + newURL + "+++++");
		JsonObjectRequest request = new JsonObjectRequest(Method.GET, newURL,
				null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						requestQueue.stop();
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// Both branches log the same text; the code matters only for the
							// "1002" check below.
							if ("0".equals(code)) {
								Log.i("123", "获取更新参数配置" + msg);
							} else {
								Log.i("123", "获取更新参数配置" + msg);
							}
							// If "result" is missing or is not an object, this throws and the
							// catch skips the rest, so no update screen opens.
							JSONObject data = response.getJSONObject("result");
							if (data.opt("version") != null) {
								String version = (String) data.opt("version");
								// The download address is saved only when the server version
								// differs from AppInfo.appVersion and an appAddress is present.
								if (!version.equals(AppInfo.appVersion)) {
									if (data.opt("appAddress") != null) {
										appAddress = (String) data
												.opt("appAddress");
										AppInfo.appAddress = appAddress;
									}
								}
							}
							if (data.opt("content") != null) {
								upDataName = (String) data.opt("content");
							}
							// Code "1002" opens the update screen with the content text, which is
							// null if the result had none, and then calls app.setDownload(true).
							if ("1002".equals(code)) {
								Intent it = new Intent(ActivityMain.this,
										NotificationUpdateActivity.class);
								it.putExtra("upDataName", upDataName);
								startActivity(it);
								app.setDownload(true);
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// A failed check stops the queue and shows a short retry toast; nothing
						// else changes.
						requestQueue.stop();
						Toast.makeText(ActivityMain.this, "网络连接失败,请重试", Toast.LENGTH_SHORT)
								.show();
					}
				});

		requestQueue.add(request);
	}

	/**
	 * Static, so all instances share it; it starts true and nothing in this class changes it.
	 */
	public static boolean isForeground = true;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and clears the internal cache before the default key handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
