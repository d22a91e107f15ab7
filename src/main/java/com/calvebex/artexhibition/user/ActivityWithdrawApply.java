/*
 * Collects a withdrawal amount and a wallet account and submits a withdraw request, closing the
 * page when the server accepts it. The chosen account comes only from the shared
 * AppInfo.walletAccountId and AppInfo.accountName statics, not from an activity result. The
 * withdrawal_type view opens AccountList, and onResume re-reads those statics whenever the page
 * returns to the front. Pressing withdraw checks both inputs before calling getWithdrawItme.
 */
package com.calvebex.artexhibition.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现申请页
 */
public class ActivityWithdrawApply extends BaseActivity implements View.OnClickListener{

	private ImageView close;
	private TextView withdrawal_type, withdraw;
	private EditText withdrawal_amount;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_apply);
		initView();
	}
	
	private void initView(){
		close = (ImageView) findViewById(R.id.close);
		close.setOnClickListener(this);
		withdrawal_amount = (EditText) findViewById(R.id.withdrawal_amount);
		withdrawal_type = (TextView) findViewById(R.id.withdrawal_type);
		withdraw = (TextView) findViewById(R.id.withdraw);
		withdrawal_type.setOnClickListener(this);
		withdraw.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// While walletAccountId is null the label keeps its layout text; once it is set, the label
		// shows accountName each time the page comes back into view.
		if (AppInfo.walletAccountId != null) {
			withdrawal_type.setText(AppInfo.accountName);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
		case R.id.withdrawal_type:
			Intent intent = new Intent(ActivityWithdrawApply.this, AccountList.class);
			startActivity(intent);
			break;
		case R.id.withdraw:
			String amount = withdrawal_amount.getText().toString();
			// Only an empty field is rejected here; any other text is passed on unchanged as the
			// balance string.
			if (amount.isEmpty()) {
				showToast("请输入提取的金额");
				return;
			}
			// The account check comes after the amount check, so with both missing only the amount
			// prompt appears.
			if (AppInfo.walletAccountId == null) {
				showToast("请选择提现账户");
				return;
			}
			getWithdrawItme(AppInfo.walletAccountId, amount);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 提交提现申请的接口
	 */
	public void getWithdrawItme(String walletAccountId,String balance){
		// As with the other requests, the JSON goes into the URL after cmd=, sent here as a GET
		// with no body.
		String url=AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		
		try {		
			JSONObject smallObj=new JSONObject();
			object.put("route", "withdraw");
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("walletAccountId", walletAccountId);
			smallObj.put("balance", balance);
			object.put("data", smallObj);				
			JSONObject smallObj1=new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			smallObj1.put("os",  AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			object.put("common", smallObj1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		final String newURL=url+object.toString();
		Log.i("111", "确认提现接口                           "+newURL);
		JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(final JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// On code "0" the page closes without a toast; any other code shows the server
					// message and leaves the form open for another try.
					if ("0".equals(code)) {
						Log.i("123", "");
						finish();
					}else{
						showToast(msg);
					}
				 } catch (JSONException e) {
						e.printStackTrace();
					}
				}

		}, errorListener);
		// Network failures go to errorListener, and the request joins requestQueue; neither is
		// declared in this class, so both come through BaseActivity.
		requestQueue.add(request);
	}
	
	/**
	 * 返回键：关闭页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
