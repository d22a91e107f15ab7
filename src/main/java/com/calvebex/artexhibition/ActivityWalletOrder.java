/*
 * Runs the checkout screen for an auction deposit: a half-session deposit when the "type" extra is
 * "1", or a whole-session deposit when it is "2". The user can pay with WeChat or Alipay,
 * optionally drawing from the wallet first. Every resume refreshes the wallet balance into price,
 * while prices holds the amount due from the extras. Confirming starts a chain: getPlaceOrder
 * sends placeOrder, its response feeds the server order number to getWallet (prepay), and the
 * prepay result either reports a wallet payment through getPayResult, hands the data to pay, or
 * starts Alipay, whose outcome returns through handler. Each request serializes its JSON into the
 * URL after "cmd=" and posts it with no body.
 */
package com.calvebex.artexhibition;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.calvebex.artexhibition.pay.alipay.AliPayUtil;
import com.calvebex.artexhibition.pay.alipay.PayResult;
import com.calvebex.artexhibition.popup.ActionSheetDialog;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：全场保证金下单付款页面
 * 
 */
@SuppressLint("NewApi")
public class ActivityWalletOrder extends BaseActivity implements View.OnClickListener {
	private ImageView close;
	private AliPayUtil aliPayUtil;
	private TextView wallet_balance, type, name, pay_details, other_details, ticket_details_time, ticket_details_title, ticket_payType,
			ticket_details_money, ticket_details_totalprice, ticket_details_invoicing;
	private JSONObject data;
	private CheckBox wallet_start;
	/**
	 * 1 selects WeChat and 2 selects Alipay, matching the two sheet items; it is sent as the
	 * prepay payType.
	 */
	private int payType = 1;
	/**
	 * useWallet is "1" while the wallet checkbox is checked and "0" otherwise; orderNumber is set
	 * only after placeOrder succeeds in parsing.
	 */
	private String deposit, auctionDeposit, orderInfoOne, orderInfoTwo, orderNumber, useWallet = "0", auction_type;
	/**
	 * price is the wallet balance from the server, prices is the deposit due, and wallet_pay is
	 * prices minus price, recomputed only when the checkbox is clicked.
	 */
	private double wallet_pay, price, prices;
	private IWXAPI api;
	double sumPrice = 0.01;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_order);
		initView();
	}

	@SuppressLint("SimpleDateFormat")
	private void initView() {
		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
		api.registerApp("WX_APP_ID_PLACEHOLDER");

		// The handler is given to AliPayUtil so that Alipay outcomes come back as messages handled
		// below with what == 1.
		aliPayUtil = new AliPayUtil(mContext, handler);
		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
		// 获取上个界面传递过来的值
		Intent intent = getIntent();
		deposit = intent.getStringExtra("deposit");// 半场保证金
		auctionDeposit = intent.getStringExtra("auctionDeposit");// 全场保证金
		String auctionId = intent.getStringExtra("auctionId");// 全场拍卖ID
		String auctionGoodId = intent.getStringExtra("auctionGoodId");// 半场拍卖ID
		auction_type = intent.getStringExtra("type");
		String title = intent.getStringExtra("title");

		// The order info uses the pipe-separated form id|1|amount|amount|username|type; for
		// example, goods id "12", deposit "500", user "u1" and type "1" give "12|1|500|500|u1|1".
		orderInfoOne = auctionGoodId + "|" + 1 + "|" + deposit + "|" + deposit + "|" + AppInfo.username + "|" + auction_type;
		// Without an auctionId, orderInfoTwo stays null and only a toast is shown.
		if (auctionId == null) {
			showToast("不能支付全场保证金");
		} else {
			orderInfoTwo = auctionId + "|" + 1 + "|" + auctionDeposit + "|" + auctionDeposit + "|" + AppInfo.username + "|" + auction_type;
		}
		close = (ImageView) this.findViewById(R.id.close);
		ticket_details_title = (TextView) this.findViewById(R.id.ticket_details_title);
		ticket_details_title.setText(title);
		ticket_payType = (TextView) this.findViewById(R.id.ticket_payType);
		if (payType == 0) {
			ticket_payType.setText("选择支付方式");
		}
		name = (TextView) this.findViewById(R.id.name);
		name.setText("缴纳保证金");
		type = (TextView) this.findViewById(R.id.type);
		ticket_details_time = (TextView) this.findViewById(R.id.ticket_details_time);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日" + "    " + "HH:mm:ss" + "     ");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String str = formatter.format(curDate);
		ticket_details_time.setText(str);
		wallet_balance = (TextView) this.findViewById(R.id.wallet_balance);
		wallet_start = (CheckBox) this.findViewById(R.id.wallet_start);
		wallet_start.setOnClickListener(this);
		ticket_details_money = (TextView) this.findViewById(R.id.ticket_details_money);
		ticket_details_totalprice = (TextView) this.findViewById(R.id.ticket_details_totalprice);
		pay_details = (TextView) this.findViewById(R.id.pay_details);
		other_details = (TextView) this.findViewById(R.id.other_details);
		ticket_details_invoicing = (TextView) this.findViewById(R.id.ticket_details_invoicing);

		/**
		 * 项目类型：1 半场保证金，2 全场保证金
		 */
		if ("1".equals(auction_type)) {
			type.setText("半场保证金");
			prices = Double.valueOf(deposit);
			ticket_details_totalprice.setText(deposit);// 保证金
			ticket_details_money.setText(deposit);// 实际支付
			pay_details.setText("微信支付 " + deposit);
		} else if ("2".equals(auction_type)) {
			type.setText("全场保证金");
			prices = Double.valueOf(auctionDeposit);
			ticket_details_totalprice.setText(auctionDeposit);
			ticket_details_money.setText(auctionDeposit);
			pay_details.setText("微信支付 " + auctionDeposit);
		}
		ticket_details_invoicing.setOnClickListener(this);
		ticket_payType.setOnClickListener(this);
		close.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here, rather than in onCreate, refreshes price whenever the screen returns to
		// the foreground, for instance after an external payment app.
		getWalletBalance();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:// 删除（取消按钮）
			this.finish();
			// The activity finishes first and the internal cache is cleared afterwards.
			ClearMessage.cleanInternalCache(ActivityWalletOrder.this);
			break;
		case R.id.ticket_payType:// 支付方式
			// Each sheet item records payType and relabels the amounts; with the wallet checked,
			// the remainder shown is wallet_pay from the last checkbox click, not a fresh
			// subtraction.
			new ActionSheetDialog(ActivityWalletOrder.this).builder().setTitle("充值类型").setCancelable(false).setCanceledOnTouchOutside(false)
					.addSheetItem("微信支付", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							payType = 1;
							if (!wallet_start.isChecked()) {
								pay_details.setText("微信支付 " + prices);
								ticket_payType.setText("微信支付");
							} else {
								ticket_payType.setText("微信支付");
								other_details.setText("微信支付 " + wallet_pay);
							}
						}
					}).addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							payType = 2;
							if (!wallet_start.isChecked()) {
								pay_details.setText("支付宝支付 " + prices);
								ticket_payType.setText("支付宝");
							} else {
								ticket_payType.setText("支付宝");
								other_details.setText("支付宝支付 " + wallet_pay);
							}
						}
					}).show();
			break;
		case R.id.wallet_start:// 钱包余额

			// The checkbox state is read after the click has already toggled it, so useWallet
			// reflects the new state.
			useWallet = wallet_start.isChecked() ? "1" : "0";
			// Building the BigDecimals from Double.toString strings avoids binary rounding: for
			// prices 0.3 and price 0.1, the result is 0.2, whereas plain double subtraction gives
			// 0.19999999999999998.
			BigDecimal bd1 = new BigDecimal(Double.toString(prices));
			BigDecimal bd2 = new BigDecimal(Double.toString(price));
			wallet_pay = bd1.subtract(bd2).doubleValue();
			// Unchecked means the whole amount goes to the third-party method, so other_details
			// shows prices and pay_details is hidden.
			if (!wallet_start.isChecked()) {
				other_details.setVisibility(View.VISIBLE);
				if (this.payType == 1) {
					other_details.setText("微信支付 " + prices);
					pay_details.setVisibility(View.GONE);
				} else if (this.payType == 2) {
					other_details.setText("支付宝支付 " + prices);
					pay_details.setVisibility(View.GONE);
				}
			} else {
				pay_details.setVisibility(View.VISIBLE);
				// If the balance covers the deposit, the wallet pays all of it: with prices 500
				// and price 800, the text is "钱包支付 500". With a balance of 200, it instead shows
				// wallet 200 plus 300 by the chosen method.
				if (price >= prices) {
					pay_details.setText("钱包支付 " + prices);
					other_details.setVisibility(View.GONE);
				} else {
					other_details.setVisibility(View.VISIBLE);
					if (payType == 1) {
						if (price < prices) {
							pay_details.setText("钱包支付 " + price);
							other_details.setText("微信支付 " + wallet_pay);
						}
					} else if (payType == 2) {
						if (price < prices) {
							pay_details.setText("钱包支付 " + price);
							other_details.setText("支付宝支付 " + wallet_pay);
						}
					}
				}
			}
			break;
		// Both deposit types place an order of type "3"; for any other auction_type, confirming
		// does nothing.
		case R.id.ticket_details_invoicing:// 确认按钮
			if ("1".equals(auction_type)) {
				getPlaceOrder("3", orderInfoOne, useWallet);
			} else if ("2".equals(auction_type)) {
				getPlaceOrder("3", orderInfoTwo, useWallet);
			}
			break;
		}
	}

	/**
	 * 方法名称：getPlaceOrder 方法描述：下订单
	 * 
	 * @param str
	 *            orderType 类型 interVersion 接口版本 version app软件版本 os 手机型号 channel
	 *            设备品牌 deviceToken 设备唯一标识 plat 平台 language 设备语言
	 * 
	 **/
	public void getPlaceOrder(String orderType, String orderInfo, String useWallet) {
		// 1、创建一个请求队里对象
		// 2、url地址
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// 拼接JSONObject对象
		JSONObject object = new JSONObject();
		try {
			// The payload has the shape
			// {"route":"placeOrder","data":{orderType,userId,orderInfo,useWallet},"common":{device
			// and version fields}}.
			object.put("route", "placeOrder");
			JSONObject smallObj = new JSONObject();
			smallObj.put("orderType", orderType);
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("orderInfo", orderInfo);
			smallObj.put("useWallet", useWallet);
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
		// The JSON text is appended to the query as is, and the POST itself carries no body.
		url += object.toString();
		Log.i("111", "++++++" + url + "+++++");

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					// getString throws JSONException when code or msg is missing, which skips the
					// order number and prepay steps entirely.
					String code = response.getString("code");
					String msg = response.getString("msg");
					if ("0".equals(code)) {
						showToast("下单" + msg);
					} else {
						showToast("下单" + msg);
					}
					// The result is read whatever the code is, so a failure response still
					// proceeds if it carries an orderNumber.
					data = response.getJSONObject("result");
					orderNumber = data.get("orderNumber").toString();
					AppInfo.orderNumber = orderNumber;
					// Prepay uses the current payType field and the activity's useWallet field,
					// both taken at response time, not at click time.
					getWallet(payType, orderNumber, ActivityWalletOrder.this.useWallet);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		// 将request对象，添加到请求队列里
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	// 方法名称： 预支付 getWallet
	// 参数 ：str payType 支付类型 interVersion 接口版本 version app软件版本 os 手机型号 channel
	// 设备品牌 deviceToken 设备唯一标识
	// plat 平台 language 设备语言
	public void getWallet(final int payType, String orderNumber, String useWallet) {
		// 1、创建一个请求队里对象
		// 2、url地址
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// 拼接JSONObject对象
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "prepay");
			// Here payType is sent as an int, unlike the string payType sent in getPayResult.
			smallObj.put("payType", payType);
			smallObj.put("orderNumber", orderNumber);
			smallObj.put("useWallet", useWallet);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("interVersion", "2");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		url += object.toString();
		Log.i("111", "++++++" + url + "+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					data = response.getJSONObject("result");
					if ("0".equals(code)) {
						Log.i("123", "");
					} else {
						showToast("下单" + msg);
					}
					data = response.getJSONObject("result");
					// The server's returned payType, not the local one, selects the branch: "0" is
					// wallet, "1" is WeChat and "2" is Alipay.
					String payType = data.get("payType").toString();
					/**
					 * 钱包支付不需要进入页面接着走其他的逻辑不
					 */
					if ("0".equals(payType)) {
						// This check uses the balance from the last getWalletBalance response, so
						// a purely wallet-paid order is reported only when that balance reaches
						// the deposit.
						if (price >= prices) {
							// The field orderNumber is used here because the method parameter is
							// not visible inside this anonymous listener.
							getPayResult("0", ActivityWalletOrder.this.orderNumber);
						} else {
							showToast("钱包金额不足");
						}
					} else if ("1".equals(payType)) {
						// The whole prepay result object is passed to pay unchanged.
						pay(data);
					} else if ("2".equals(payType)) {
						String body = data.get("body").toString();
						String subject = data.get("subject").toString();
						String notify_url = data.get("notify_url").toString();
						String out_trade_no = data.get("out_trade_no").toString();
						String total = data.get("total_fee").toString();
						String sign = data.get("sign").toString();
						String seller_id = data.get("seller_id").toString();
						// Double.parseDouble throws NumberFormatException on a non-numeric
						// total_fee; that exception is not caught by the JSONException handler.
						double total_fee = Double.parseDouble(total);
						aliPayUtil.setOrderPay(body, subject, notify_url, out_trade_no, total_fee, seller_id);
						// setOrderPay must run before confirmPayment so that the signed request
						// carries these order fields; the outcome arrives later in handler.
						aliPayUtil.confirmPayment(sign);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		// 将request对象，添加到请求队列里
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	// 支付结果
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				PayResult payResult = new PayResult((String) msg.obj);
				@SuppressWarnings("unused")
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// Only status "9000" reports the payment to the server, with payType "2", and
				// closes the screen; "8000" shows only a pending toast, and any other status
				// counts as failure.
				if (TextUtils.equals(resultStatus, "9000")) {
					showToast("支付成功");
					getPayResult("2", orderNumber);
					ActivityWalletOrder.this.finish();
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

	/**
	 * 方法名称：getPayResult 方法描述：提交支付结果
	 * 
	 * @param str
	 *            payType 支付类型 orderNumber 订单号 interVersion 接口版本 version app软件版本
	 *            os 手机型号 channel 设备品牌 deviceToken 设备唯一标识 plat 平台 language 设备语言
	 * 
	 **/
	public void getPayResult(String payTypeValue, String orderNumber) {
		// 1、创建一个请求队里对象
		// 2、url地址
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// 拼接JSONObject对象
		JSONObject object = new JSONObject();
		try {

			// This reports a finished payment for orderNumber with the given payType: "0" for
			// wallet and "2" for Alipay, as passed by the callers.
			object.put("route", "payResult");
			JSONObject smallObj = new JSONObject();
			smallObj.put("payType", payTypeValue);
			smallObj.put("orderNumber", orderNumber);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("interVersion", "2");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		url += object.toString();
		Log.i("111", "++++++" + url + "+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// Only code "0" closes the screen; any other code shows the server message and
					// keeps the screen open.
					if ("0".equals(code)) {
						showToast("钱包支付" + msg);
						finish();
					} else {
						showToast("钱包支付" + msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		// 将request对象，添加到请求队列里
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	/**
	 * 获取钱包余额
	 */
	@SuppressWarnings("static-access")
	public void getWalletBalance() {
		// 1、创建一个请求队里对象
		// 2、url地址
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// 拼接JSONObject对象
		JSONObject object = new JSONObject();
		try {
			object.put("route", "walletBalance");
			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			object.put("common", smallObj1);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		url += object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// The result is parsed before the code check, so a response without one throws
					// JSONException and leaves price at its previous value.
					data = response.getJSONObject("result");
					if ("0".equals(code)) {
						Log.i("123", "");
					} else {
						showToast("获取余额" + msg);
					}
					String balance = data.get("balance").toString();
					// The raw balance drives the arithmetic and the wallet checks, while the
					// balanceFormat string is used only for display.
					price = Double.valueOf(balance);
					String balanceFormat = data.get("balanceFormat").toString();
					wallet_balance.setText("￥ " + balanceFormat);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);
		requestQueue.add(request);
		Log.i("111", "钱包余额                        " + request + "+++++");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and clears the cache, then still passes the key event on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			ClearMessage.cleanInternalCache(ActivityWalletOrder.this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
