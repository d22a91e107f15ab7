/*
 * Ticket-order screen: it reads price, name, type, address, ticket id and quantities from the
 * launching Intent, shows them with the current time, and lets the user pick WeChat or Alipay and
 * toggle the wallet, recomputing how the total splits between wallet and method. The order button
 * starts a chain of server calls: placeOrder returns an order number, prepay returns the pay type
 * the server chose, and that branch either reports a wallet payment through payResult, hands the
 * result to pay, or starts Alipay through AliPayUtil, whose outcome reaches the handler and is
 * reported through payResult. The wallet balance in price is fetched on every onResume and after a
 * successful payResult, and both the split display and the wallet branch of prepay compare it with
 * prices. All four requests share one shape: a JSON with route, data and common sections appended
 * to the server URL as the cmd value.
 */
package com.calvebex.artexhibition;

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
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so the close icon, order button, wallet checkbox and pay-type
 * label all reach onClick and are told apart by view id.
 */
public class ActivityTicketOrder extends BaseActivity implements
		View.OnClickListener {
	private ImageView close;
	private TextView ticket_details_title; // 展览名称
	private TextView ticket_details_num; // 预约数
	private TextView ticket_details_time; // 预约时间
	private TextView ticket_details_tel;
	private TextView ticket_details_invoicing; // 下单

	private TextView ticket_details_museumsrt; // 展览地址
	private TextView ticket_details_type; // 预约类型
	private TextView ticket_details_money; // 订单价格
	private TextView ticket_details_totalprice; // 总计
	private TextView pay_details;
	private TextView other_details;
	private TextView wallet_balance; // 钱包余额
	private CheckBox wallet_start; // 是否使用钱包
	private TextView ticket_payType;
	/**
	 * Only the two dialog items change this, to 1 or 2; it is sent to prepay as the requested
	 * method and picks the label text in the wallet toggle.
	 */
	private int payType = 1; // 支付类型  0:未选择 1:微信支付2:支付宝支付
	
	/**
	 * Holds the result object of whichever response arrived last; the placeOrder, prepay and
	 * walletBalance handlers each overwrite it.
	 */
	private JSONObject data;
	/**
	 * Set from the placeOrder response and read later by the wallet branch of prepay and by the
	 * Alipay handler, so both rely on placeOrder having answered first.
	 */
	private String orderNumber;
	/**
	 * Stays "0" until the wallet checkbox is first clicked, since only that click updates it.
	 */
	private String useWallet = "0"; //是否使用钱包
	private double wallet_pay; //钱包余额抵消价格之后剩余未支付的价格
	/**
	 * Remains 0.0 until the first walletBalance response arrives.
	 */
	private double price; //钱包真实余额
	private double prices; //消费总价钱
	private String strPrice;
	double sumPrice = 0.01;
	private String orderInfo;

	private IWXAPI api;
	private AliPayUtil aliPayUtil;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_order);
		initView();
	}

	private void initView() {
		/**
		 * 微信支付  start
		 */
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");
		
		/**
		 * 微信支付  end
		 */
		/**
		 * 支付宝支付  start
		 */
		aliPayUtil = new AliPayUtil(mContext, handler);
		/**
		 * 支付宝支付  end
		 */
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		/*
		 * 从详情页点击购买门票进入下单页面
		 */
		Intent intent = getIntent();
		// 获取展览的价格
		strPrice = intent.getStringExtra("strPrice");
		// strPrice must be a parseable number: a missing extra or text such as "" makes
		// Double.valueOf throw and onCreate fails.
		prices = Double.valueOf(strPrice);
		// 展览名称
		String ticketName = intent.getStringExtra("ticketName");
		// 展览门票类型名称：成人票、儿童票
		String ticketTypeName = intent.getStringExtra("ticketTypeName");
		//展览详情的城市地址
		String address = intent.getStringExtra("address");
		//门票ID
		String ticketId = intent.getStringExtra("ticketId");
		//购买门票的数量
		String quantity = intent.getStringExtra("quantity");
		//页面中传过来的预约数量
		String strQuantity = intent.getStringExtra("strQuantity");
		
		// Builds the pipe-joined line ticketId|quantity|price|price|username sent to placeOrder,
		// with the price written twice; ticketId 7, quantity 2, price 50.0 and username u give
		// 7|2|50.0|50.0|u, and a missing extra is written as the text null.
		orderInfo = new StringBuilder(String.valueOf(ticketId))
		.append("|").append(quantity).append("|").append(strPrice)
		.append("|").append(strPrice)
		.append("|").append(AppInfo.username)
		.toString();

		close = (ImageView) findViewById(R.id.close); // 关闭页面
		ticket_details_title = (TextView) findViewById(R.id.ticket_details_title); // 展览名称
		ticket_details_num = (TextView) findViewById(R.id.ticket_details_num); // 预约数量
		ticket_details_museumsrt = (TextView) findViewById(R.id.ticket_details_museumsrt); // 展览地址
		ticket_details_time = (TextView) findViewById(R.id.ticket_details_time); // 当前系统日期
		ticket_details_type = (TextView) findViewById(R.id.ticket_details_type); // 预约类型
		ticket_details_tel = (TextView) findViewById(R.id.ticket_details_tel); // 手机号
		ticket_details_money = (TextView) findViewById(R.id.ticket_details_money); // 订单价格
		ticket_details_totalprice = (TextView) findViewById(R.id.ticket_details_totalprice); // 总计
		wallet_balance = (TextView) findViewById(R.id.wallet_balance); // 钱包余额
		wallet_start = (CheckBox) findViewById(R.id.wallet_start); //钱包开关
		wallet_start.setOnClickListener(this);
		ticket_payType = (TextView) findViewById(R.id.ticket_payType); // 支付类型
		// Since payType starts at 1, this prompt appears only if that initial value is 0;
		// otherwise the label keeps its layout text until a dialog item is picked.
		if(payType == 0){
			ticket_payType.setText("选择支付方式");
		}
		ticket_payType.setOnClickListener(this);

		ticket_details_title.setText(ticketName);
		ticket_details_museumsrt.setText(address);
		ticket_details_num.setText(strQuantity);
		/**
		 * 获取当前系统时间  start
		 */
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy年MM月dd日    HH:mm:ss     ");
		// The time is taken once when the screen is built and is not refreshed later.
		Date curDate = new Date(System.currentTimeMillis());
		//获取当前时间
		String timeText = formatter.format(curDate);
		ticket_details_time.setText(timeText);
		/**
		 * 获取当前系统时间  end
		 */
		ticket_details_type.setText(ticketTypeName);
		// Order price and total both show strPrice as passed; the quantity is not multiplied in
		// here.
		ticket_details_money.setText(strPrice);
		ticket_details_totalprice.setText(strPrice);

		pay_details = (TextView) findViewById(R.id.pay_details);
		other_details = (TextView) findViewById(R.id.other_details);

		// Starts with the WeChat line because payType defaults to 1 and the wallet is off.
		pay_details.setText("微信支付 " + strPrice);

		if (AppInfo.username != null) {
			String username = AppInfo.username;
			ticket_details_tel.setText(username);
		}

		ticket_details_invoicing = (TextView) findViewById(R.id.ticket_details_invoicing);
		ticket_details_invoicing.setOnClickListener(this);

		close.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here keeps price current each time the screen returns to the foreground,
		// before the user toggles the wallet or orders.
		getWalletBalance();
		MobclickAgent.onPageStart("ActivityTicketOrder"); //统计页面
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ActivityTicketOrder"); //统计页面
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			// Closes the screen and then clears the app's internal cache through ClearMessage; the
			// back key does the same.
			finish();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.ticket_payType: // 选择支付类型：微信支付、支付宝支付
			new ActionSheetDialog(ActivityTicketOrder.this).builder()
					.setTitle("充值类型").setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.addSheetItem("微信支付", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							// With the wallet off the full total goes on pay_details; with it on,
							// the remainder wallet_pay goes on other_details, and that value comes
							// from the last checkbox click.
							payType = 1;
							//如果状态为false（不使用钱包）
							if(!wallet_start.isChecked()){
								pay_details.setText("微信支付 " + prices);
								ticket_payType.setText("微信支付");
							}else{
								ticket_payType.setText("微信支付");
								other_details.setText("微信支付 " + wallet_pay);
							}
						}
					})
					.addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							// Mirrors the WeChat item with Alipay labels and payType 2.
							payType = 2;
							if(!wallet_start.isChecked()){
								pay_details.setText("支付宝支付 " + prices);
								ticket_payType.setText("支付宝");
							}else{
								ticket_payType.setText("支付宝");
								other_details.setText("支付宝支付 " + wallet_pay);
							}
						}
					}).show();

			break;
		case R.id.wallet_start: // 钱包开关
			// The CheckBox has already toggled when its click listener runs, so isChecked reports
			// the new state.
			useWallet = wallet_start.isChecked() ? "1" : "0"; // 使用钱包
			// Both doubles pass through Double.toString into BigDecimal so the subtraction is
			// exact on their decimal forms: 0.3 minus 0.1 gives 0.2 here, while plain double
			// subtraction gives 0.19999999999999998.
			BigDecimal pricesDecimal = new BigDecimal(Double.toString(prices));
			BigDecimal priceDecimal = new BigDecimal(Double.toString(price));
			// wallet_pay is the part the chosen method must cover: total 100.0 with balance 30.5
			// gives 69.5; a balance above the total gives a negative value, e.g. 50.0 - 80.0 =
			// -30.0.
			wallet_pay = pricesDecimal.subtract(priceDecimal).doubleValue();

			if (wallet_start.isChecked()) {
				pay_details.setVisibility(View.VISIBLE);
				// 钱包余额大于总价
				if (price >= prices) {
					// Balance covers the total: only the wallet line changes, showing prices,
					// while other_details keeps its earlier text and visibility.
					pay_details.setText("钱包支付 " + prices);
				} else {
					// Otherwise the wallet pays its full balance and the remainder, wallet_pay, is
					// shown under the method held in payType.
					other_details.setVisibility(View.VISIBLE);
					if(payType == 1){
						if (price < prices) {
							pay_details.setText("钱包支付 " + price); // 上面显示钱包支付的金额
							other_details.setText("微信支付 " + wallet_pay); // 下面显示选择的支付方式及价格
						}
					}else if(payType == 2){
						if (price < prices) {
							pay_details.setText("钱包支付 " + price); // 上面显示钱包支付的金额
							other_details.setText("支付宝支付 " + wallet_pay); // 下面显示选择的支付方式及价格
						}
					}
				}
			} else {
				// Wallet off: the whole total moves to other_details under the chosen method and
				// the wallet line is hidden.
				if(payType == 1){
					other_details.setText("微信支付 " + prices);
					pay_details.setVisibility(View.GONE);
				}else if(payType == 2){
					other_details.setText("支付宝支付 " + prices);
					pay_details.setVisibility(View.GONE);
				}
			}

			break;
		case R.id.ticket_details_invoicing: // 点击下单按钮 start
			// Order type is "1" from this button; orderInfo was fixed in initView and useWallet
			// reflects the last checkbox click.
			getPlaceOrder("1", orderInfo, useWallet);

			// 点击下单按钮 end
			break;

		default:
			break;
		}
	}

	/**
	 * 下单   start
	 */
	public void getPlaceOrder(String orderType, String orderInfo,String useWallet) {
		// 创建一个请求队列

		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// Builds and queues the placeOrder request; its response stores the order number in the
		// field and in AppInfo and then triggers prepay.
		JSONObject object = new JSONObject();
		try {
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
		// The whole JSON is appended as the cmd query value and the POST carries no body, since
		// the request object passed is null.
		url += object.toString();
		Log.i("111", "++++++" + url + "+++++");
		// 创建请求
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, 
				new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// 采用json解析-得到服务器返回的数据
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					if ("0".equals(code)) {
						showToast("下单" + msg);
					} else {
						showToast("下单" + msg);
					}
					// 获取下单后的订单号
					data = response.getJSONObject("result");

					// Runs whether or not code is "0", so the chain continues only if
					// result.orderNumber is present; otherwise JSONException is logged and prepay
					// is never sent.
					orderNumber = data.get("orderNumber").toString();
					AppInfo.orderNumber = orderNumber;
					// 获取订单信息
					getWallet(payType, orderNumber, ActivityTicketOrder.this.useWallet);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}, errorListener);
		// 加入队列
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	/**
	 * 下单   end
	 */

	/**
	 * 获取订单信息  start
	 */
	public void getWallet(int payType, String orderNumber, String useWallet) {
		// 创建一个请求队列
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// Builds the prepay request with the chosen payType, the order number and the wallet flag;
		// the payType in the response, not the requested one, decides which payment path runs.
		JSONObject object = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			object.put("route", "prepay");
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
		// 创建请求
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null,
				new Response.Listener<JSONObject>() {

					public void onResponse(JSONObject response) {
						// 采用json解析-得到服务器返回的数据
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							// result is read before code is checked, so an error response without
							// it throws JSONException and no payment starts.
							data = response.getJSONObject("result");
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast("下单" + msg);
							}
							
							data = response.getJSONObject("result");
							String payType = data.get("payType").toString();
							if("0".equals(payType)){ //钱包支付
								// For a wallet payment the local balance is checked against the
								// total again before payResult is sent with type "0"; otherwise
								// only a toast shows.
								if(price >= prices){
									getPayResult("0", ActivityTicketOrder.this.orderNumber);
								}else{
									showToast("钱包金额不足");
								}
							}else if("1".equals(payType)){ //微信支付
								pay(data);
							}else if ("2".equals(payType)) { //支付宝支付
								// All Alipay fields come from the server response; a missing key
								// throws JSONException, and a non-numeric total_fee throws
								// NumberFormatException, which this catch does not cover.
								String body = data.get("body").toString();
								String subject = data.get("subject").toString();
								String notify_url = data.get("notify_url").toString();
								String out_trade_no = data.get("out_trade_no").toString();
								String total = data.get("total_fee").toString();
								String sign = data.get("sign").toString();
								String seller_id = data.get("seller_id").toString();
								double total_fee = Double.parseDouble(total);
								
								// The order is set on AliPayUtil before confirmPayment is called
								// with the server's sign; the outcome reaches the handler this
								// activity passed to AliPayUtil.
								aliPayUtil.setOrderPay(body, subject, notify_url, out_trade_no, total_fee, seller_id);
								aliPayUtil.confirmPayment(sign);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);

		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	/**
	 * 获取订单信息  end
	 */
	
	/**
	 * 通知最终支付结果
	 */
	public void getPayResult(String payType, String orderNumber) {
		// 创建一个请求队列
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// Reports the final payment: payType is "0" from the wallet branch and "2" from the Alipay
		// handler. On code "0" the balance is fetched again so price and the display reflect the
		// payment; the toast uses the same wallet prefix for either type.
		JSONObject object = new JSONObject();
		try {
			object.put("route", "payResult");
			JSONObject smallObj = new JSONObject();
			smallObj.put("payType", payType);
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
		// 创建请求
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				url, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// 采用json解析-得到服务器返回的数据
						Log.i("js", "返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {
								showToast("钱包支付" + msg);
								getWalletBalance();
							} else {
								showToast("钱包支付" + msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, errorListener);
		// 加入队列
		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	/**
	 * 获取钱包余额
	 */
	public void getWalletBalance() {
		// 创建一个请求队列
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		// Fetches the balance for AppInfo.userid, stores it as the double price and shows the
		// server's balance text unchanged after the currency sign.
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
		// 创建请求
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, null, 
				new Response.Listener<JSONObject>() {

			public void onResponse(JSONObject response) {
				// 采用json解析-得到服务器返回的数据
				Log.i("js", "返回的消息 : " + response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// result and balance are read even when code is not "0"; if either is missing,
					// JSONException is logged and price keeps its old value, and a non-numeric
					// balance makes Double.valueOf throw.
					data = response.getJSONObject("result");
					if ("0".equals(code)) {
						Log.i("123", "");
					} else {
						showToast("获取余额" + msg);
					}
					String balance = data.get("balance").toString();
					price = Double.valueOf(balance);

					wallet_balance.setText("￥ " + balance);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);

		requestQueue.add(request);
		Log.i("111", "++++++" + request + "+++++");
	}

	/**
	 * 支付宝支付   start
	 */
	/**
	 * 处理支付宝返回的消息
	 */
	private Handler handler = new Handler() {
		// The no-argument Handler is created while the activity is constructed on the main thread,
		// so messages run there and may touch views; only what 1 is handled, with obj read as the
		// Alipay result string.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				PayResult payResult = new PayResult((String) msg.obj);
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// Only status 9000 reports payType "2" through payResult and closes the
					// screen; 8000 and any other status only show a toast and send no report.
					showToast("支付成功");
					getPayResult("2", orderNumber);
					
					finish();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					showToast("支付结果确认中");
				} else {
					showToast("支付失败");
				}
				break;
			}
		}
	};
	/**
	 * 支付宝支付   end
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the screen and clears the internal cache like the close button, then
		// still passes the event on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(this);

		}
		return super.onKeyDown(keyCode, event);
	}

}
