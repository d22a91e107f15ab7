/*
 * Account top-up screen: the user types an amount, picks WeChat or Alipay from an action sheet,
 * and taps the withdraw view to start a two-step server exchange. The first GET request places an
 * order. Its response supplies an order number, which is fed into a second "prepay" request whose
 * payType string is "1" for WeChat or "2" for Alipay. Each request serializes a JSON object
 * holding route, data and common parts and appends it to the URL after "cmd=". For Alipay, the
 * prepay result goes to AliPayUtil, which reports back through the handler; the payType and data
 * fields are shared across these callbacks.
 */
package com.calvebex.artexhibition.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.calvebex.artexhibition.pay.alipay.AliPayUtil;
import com.calvebex.artexhibition.pay.alipay.PayResult;
import com.calvebex.artexhibition.popup.ActionSheetDialog;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户充值界面
 * 
 * @className ActivityAccountTopUp
 */
public class ActivityAccountTopUp extends BaseActivity implements View.OnClickListener {

	private ImageView close;
	private EditText amount;
	private TextView pay_type;
	private TextView withdraw;
	/**
	 * Read only when the place-order response arrives, so the choice in effect at that moment
	 * decides the payment route; it stays 0 if the sheet was never opened, and 0 is routed to
	 * WeChat.
	 */
	private int payType = 0;// 充值类型0：默认，1:微信，2:支付宝
	/**
	 * Overwritten with the "result" object of whichever response arrived last, whether place-order
	 * or prepay.
	 */
	private JSONObject data;
	private AliPayUtil aliPayUtil;
	private String orderInfo;
	/**
	 * AliPayUtil is given this handler, and messages with what == 1 carry the raw payment result
	 * string that PayResult parses.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				PayResult payResult = new PayResult((String) msg.obj);
				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					showToast("支付成功");
				} else if (TextUtils.equals(resultStatus, "8000")) {
					showToast("支付结果确认中");
				} else {
					showToast("支付失败");
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_top_up);
		initView();
	}

	private void initView() {
		// The handler field is already initialized at declaration, so it is non-null when passed
		// here.
		aliPayUtil = new AliPayUtil(mContext, handler);

		close = (ImageView) findViewById(R.id.close);
		amount = (EditText) findViewById(R.id.amount);
		pay_type = (TextView) findViewById(R.id.pay_type);
		withdraw = (TextView) findViewById(R.id.withdraw);
		close.setOnClickListener(this);
		pay_type.setOnClickListener(this);
		withdraw.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			break;
		case R.id.withdraw:
			String money = amount.getText().toString();
			// Only an empty string is rejected; whitespace or non-numeric text is sent as typed.
			if (money.isEmpty()) {
				showToast("请输入充值金额");
			} else {
				// Amount "50" for username "user" gives "0|1|50|50|user", with the same amount
				// placed in both amount slots.
				orderInfo = "0|1|" + money + "|" + money + "|" + AppInfo.username;
				getPlaceOrder("4", orderInfo);
			}
			break;
		case R.id.pay_type:
			// Both the cancel button and outside-touch dismissal are disabled, so the sheet closes
			// only through one of the two items, each setting payType and the label together.
			new ActionSheetDialog(this).builder().setTitle("充值类型").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("微信支付", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					payType = 1;
					pay_type.setText("微信支付");
				}
			}).addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					payType = 2;
					pay_type.setText("支付宝");
				}
			}).show();
			break;
		default:
			break;
		}

	}

	// 执行下单接口
	public void getPlaceOrder(String orderType, String orderInfo) {
		// The same base path is used for every route; only the "route" value and the data object
		// tell the server which operation is requested.
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";// 公有的接口路径
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "placeOrder");
			smallObj.put("orderType", orderType);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("orderInfo", orderInfo);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The JSON text is concatenated directly, e.g. url +
		// {"route":"placeOrder","data":{"orderType":"4",...},"common":{...}}.
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET

		, newURL, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				String code;
				String msg;
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					code = response.getString("code");
					msg = response.getString("msg");
					if ("0".equals(code)) { // 下单成功
						showToast("下单" + msg);
					} else {
						showToast("下单" + msg);
					}
					// The order number is taken from result.orderNumber and handed on to the
					// prepay call; the JSONException catch covers a missing result or orderNumber.
					data = response.getJSONObject("result");
					String orderNumber = data.get("orderNumber").toString();
					// Cases 0 and 1 both send "1", so WeChat acts as the default route.
					if (payType == 0) {// 默认为微信支付
						getWXPay("1", orderNumber);
					} else if (payType == 1) { // 微信支付
						getWXPay("1", orderNumber);
					} else if (payType == 2) { // 支付宝
						getAlipay("2", orderNumber);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}, errorListener);
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	// 执行微信支付接口
	public void getWXPay(String payType, String orderNumber) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";// 公有的接口路径
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "prepay");
			smallObj.put("payType", payType);
			smallObj.put("useWallet", 0);
			smallObj.put("orderNumber", orderNumber);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("interVersion", "2");
			smallObj1.put("version", AppInfo.appVersion);// 客户端APP版本号
			smallObj1.put("os", AppInfo.os);// 低层系统版本号
			smallObj1.put("channel", AppInfo.channel);// 渠道号
			smallObj1.put("deviceToken", AppInfo.phone);// 设备号
			smallObj1.put("plat", "android");// 平台
			smallObj1.put("language", AppInfo.language);// 语言版本
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				String code;
				String msg;
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					code = response.getString("code");
					msg = response.getString("msg");
					// result is read before code is checked, so a response without "result" throws
					// here even when code is non-zero.
					data = response.getJSONObject("result");
					if ("0".equals(code)) { // 下单成功
						// On code "0", the whole prepay result object is passed to pay.
						pay(data);
					} else {
						showToast("下单" + msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}, errorListener);
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	// 执行支付宝支付接口
	public void getAlipay(String payType, String orderNumber) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";// 公有的接口路径
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "prepay");
			smallObj.put("payType", payType);
			smallObj.put("orderNumber", orderNumber);
			smallObj.put("useWallet", 0);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);// 客户端APP版本号
			smallObj1.put("os", AppInfo.os);// 低层系统版本号
			smallObj1.put("channel", AppInfo.channel);// 渠道号
			smallObj1.put("deviceToken", AppInfo.phone);// 设备号
			smallObj1.put("plat", "android");// 平台
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);// 语言版本
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url + object.toString();
		Log.i("111", "++++++" + newURL + "+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					data = response.getJSONObject("result");
					// Every listed key must be present, or get throws JSONException and payment is
					// not started.
					String body = data.get("body").toString();
					String subject = data.get("subject").toString();
					String notify_url = data.get("notify_url").toString();
					String out_trade_no = data.get("out_trade_no").toString();
					String total = data.get("total_fee").toString();
					String sign = data.get("sign").toString();
					String seller_id = data.get("seller_id").toString();
					// total_fee arrives as text, e.g. "50.00", and is parsed to 50.0 for
					// AliPayUtil.
					double total_fee = Double.parseDouble(total);
					// The order fields must be set before confirmPayment, which receives the sign;
					// the outcome later arrives at the handler as what == 1.
					aliPayUtil.setOrderPay(body, subject, notify_url, out_trade_no, total_fee, seller_id);
					aliPayUtil.confirmPayment(sign);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The activity is finished on back, and the event is still passed to the superclass.
			finish();
			break;

		}
		return super.onKeyDown(keyCode, event);
	}

}
