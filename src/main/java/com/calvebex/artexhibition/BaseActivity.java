/*
 * Base activity for the app's screens: onCreate sets up the WeChat API handle, locks the screen to
 * portrait, lazily creates one Volley request queue shared through a static field, and installs a
 * static error listener that shows a slow-network toast. onPause and onResume report page timing
 * to Umeng analytics. The helper methods show a login prompt or a call-customer-service dialog,
 * send a WeChat payment request built from server JSON, and report a resource click to the server.
 * Subclasses must call super.onCreate before using requestQueue or errorListener, since both are
 * set there.
 */
package com.calvebex.artexhibition;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.SwipeBackLayout;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public  class BaseActivity extends FragmentActivity {
	public Context mContext;
	 protected SwipeBackLayout layout;
	protected  static RequestQueue requestQueue;
	  private IWXAPI api ;
	 protected static Response.ErrorListener errorListener ;

	 @Override
	  public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  // registerApp is called on this first instance; the field is then overwritten by the
	  // instance created on the next line, and that later instance is the one pay sends through.
	  api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
	  api.registerApp("YOUR_WECHAT_APP_ID");
	  api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
	  
		 setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 固定为竖屏
		 // The queue is static and built from the application context, so it is created once and
		 // keeps working after the activity that created it is gone; later activities reuse it.
		 if (requestQueue == null) {
			 requestQueue = Volley.newRequestQueue(getApplicationContext());//请求队列
		 }
		 // The listener is static and replaced on every onCreate, so its toast is always shown
		 // through the BaseActivity created most recently.
		 errorListener = new Response.ErrorListener() { 
			//连接服务出错后 后台给的提示
		      @Override
		      public void onErrorResponse(VolleyError error) {
		    	  Toast.makeText(BaseActivity.this, "网速慢未找到数据", Toast.LENGTH_SHORT).show();
		    	
		      }
		      
		 };
		 mContext = this;
	 
	 }
	
	 
	 @Override
		protected void onPause() {
			super.onPause();
			// Every subclass reports the same page name here; LoginActivity also records its own
			// page name after calling super.onResume.
			MobclickAgent.onPageEnd("SplashScreen"); // 统计页面结束
			MobclickAgent.onPause(this);
		}
	 @Override
		protected void onResume() {
			super.onResume();
			MobclickAgent.onPageStart("SplashScreen"); // 统计页面
			MobclickAgent.onResume(this);       // 统计时长
		}
	 
	 public void showToast(String text){
		 Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	 }
	 
	 /**
	  * 提示登录的对话框
	  */
	 public void builder() {
			AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
			builder.setTitle("提示");
			builder.setMessage("登陆后才可以执行该功能，是否登录");
			// Confirming opens LoginActivity without an "id" extra, so after a successful login
			// with tags that screen just finishes.
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
					startActivity(intent);
				}
			});
			builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
		     builder.create().show();
	}
	 
	 public void builderService(final String servicePhone) {
			AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
			builder.setTitle("提示");
			builder.setMessage("是否拨打电话联系客服");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent_service = new Intent();
					intent_service.setAction("android.intent.action.CALL");
					// ACTION_CALL dials the number directly, for example "tel:" plus "4000" gives
					// "tel:4000".
					intent_service.setData(Uri.parse("tel:"+servicePhone));
					startActivity(intent_service);
					
				}
			});
			builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
		     builder.create().show();
	}
	 
	 /**
	  * 微信支付   
	  * @param jo  后台返回的数据 
	  */
	  public void pay(JSONObject jo){
		  try{
		 // Each getString throws JSONException when its key is missing; the catch below only logs
		 // it, so no payment request is sent.
		 PayReq req = new PayReq();
		 req.appId = "YOUR_WECHAT_APP_ID"; 
		 req.partnerId  = jo.getString("partnerid");
		 req.prepayId	= jo.getString("prepayid");
		 req.nonceStr  = jo.getString("noncestr");
		 req.timeStamp = jo.getString("timestamp");
		 // The package value is fixed, not taken from the server data.
		 req.packageValue = "Sign=WXPay";
		 req.sign  = jo.getString("sign");
		 
		 api.sendReq(req);

		  }catch(Exception e){
		 Log.e("PAY_GET", "异常："+e.getMessage());
		  }
		 
		 }
	 /**
		 * 点击量统计
		 */
		public void getClickResource(String id,String type) {
				
			String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";//服务地址	
			
			JSONObject object=new JSONObject();// 集合包含公共参数和数据
			try {
				JSONObject smallObj=new JSONObject();
				
				// Builds {"route":"clickResource","data":{resourceId,type,userId},"common":{device
				// and app info}}, the same envelope the other requests use.
				object.put("route","clickResource"); //参数
				smallObj.put("resourceId",id); //资源id
				smallObj.put("type", type); //资源类型
				smallObj.put("userId",AppInfo.userid);// 用户ID
				object.put("data",smallObj);
				
				JSONObject smallObj1=new JSONObject();// 集合包含公共参数
				smallObj1.put("channel",AppInfo.channel);// 设备的渠道号
				smallObj1.put("deviceToken",AppInfo.phone);// 设备号
				smallObj1.put("interVersion","2");// 必要参数
				smallObj1.put("os",AppInfo.os);// 系统版本号
				smallObj1.put("plat","android");// 设备系统 
				smallObj1.put("version",AppInfo.appVersion);// 应用版本号
				smallObj1.put("language",AppInfo.language);// 系统语言  
				object.put("common",smallObj1);
				
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			// The JSON text is appended unencoded after "cmd=", so the whole request travels in
			// the query string of a GET.
			String newURL=url+object.toString();
			JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,newURL, null,new Response.Listener<JSONObject>() {
						public void onResponse(JSONObject response) {
							Log.i("js","返回的消息 : "+ response.toString());
							try {
								String code = response.getString("code");// 编号
								String msg = response.getString("msg");// 消息
								// Both outcomes are only logged; a failed count has no visible
								// effect for the user.
								if("0".equals(code)){
									Log.i("123","统计"+msg);
								}else{
									Log.i("123","统计"+msg);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}, errorListener);
			requestQueue.add(request);	
			Log.i("111", "++++++"+request+"+++++");
		}
	 
}
