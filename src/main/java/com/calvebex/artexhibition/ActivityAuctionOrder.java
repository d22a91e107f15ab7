/*
 * Shows an order passed in by intent and pays for it with the wallet, WeChat or Alipay, or with
 * part wallet and part one of the other two. initView fills the labels from intent extras and
 * stores the payable amount in prices, and onResume loads the wallet balance into price. Tapping
 * the wallet box or choosing a payment type only changes the split shown on screen. The confirm
 * label sends prepay, and the reply picks the path: wallet-only confirms through payResult, type 1
 * goes to pay, and type 2 starts Alipay, whose outcome returns through handler.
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAuctionOrder extends BaseActivity implements View.OnClickListener {
	private ImageView close;
	private TextView ticket_details_title,ticket_details_museumsrt,ticket_details_time,ticket_details_num ,
	ticket_details_reception,ticket_details_address,pay_details,ticket_details_money,ticket_details_totalprice,wallet_balance,other_details;
	private CheckBox wallet_start;
	private TextView ticket_payType,ticket_details_invoicing,details_type;
	/**
	 * 1 means WeChat and 2 means Alipay, as set by the payment sheet. It starts at 1, which
	 * matches the WeChat text that pay_details gets in initView.
	 */
	private int payType = 1;
	/**
	 * Sent as useWallet to prepay. Each tap of the wallet box sets it to "1" when the box is left
	 * checked (wallet on) and to "0" when it is unchecked.
	 */
	private String useWallet = "0";
	private  AliPayUtil aliPayUtil;
	double sumPrice=0.01;
	/**
	 * Shared by the prepay and walletBalance listeners, each of which overwrites it with the
	 * result object of its own reply.
	 */
	private JSONObject data;
	/**
	 * Amount payable, parsed from the payPrice extra. It is compared with price to decide how much
	 * the wallet covers.
	 */
	private double prices;
	/**
	 * Holds the wallet balance from walletBalance.
	 */
	private double price;
	/**
	 * What is left after the wallet: prices minus price, recomputed on each wallet-box tap. It is
	 * zero or negative when the balance covers the whole amount.
	 */
	private double wallet_pay;
	private IWXAPI api;
	private String orderNumber;//订单编号
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_order);
		initView();
	}


	private void initView() {
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID",false);
		api.registerApp("WECHAT_APP_ID");
		// AliPayUtil receives handler, so Alipay outcomes come back as messages processed at the
		// end of this class.
		aliPayUtil=new AliPayUtil(mContext, handler);
		api = WXAPIFactory.createWXAPI(ActivityAuctionOrder.this, "WECHAT_APP_ID");
		Intent intent = getIntent();
		String price=intent.getStringExtra("price");
		String payPrice=intent.getStringExtra("payPrice");
		// payPrice must be present and numeric. Double.valueOf throws NumberFormatException for
		// other text and NullPointerException for null.
		prices=Double.valueOf(payPrice);
		orderNumber=intent.getStringExtra("orderNumber");
		String name=intent.getStringExtra("name");
		String orderDesc=intent.getStringExtra("orderDesc");
		intent.getStringExtra("orderTime");
		String number=intent.getStringExtra("number");
		String orderType=intent.getStringExtra("orderType");


		//关闭
		close = (ImageView) findViewById(R.id.close);
		//订单标题
		ticket_details_title = (TextView) findViewById(R.id.ticket_details_title);
		ticket_details_title.setText(name);
		//艺术馆名称
		ticket_details_museumsrt = (TextView) findViewById(R.id.ticket_details_museumsrt);
		ticket_details_museumsrt.setText(orderDesc);
		//活动时间
		ticket_details_time = (TextView) findViewById(R.id.ticket_details_time);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss     ");
		// The time shown is the device clock when the screen is built, not a value from the
		// intent.
		Date curDate = new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		ticket_details_time.setText(str);
		//类型
		details_type = (TextView)findViewById(R.id.details_type);
		// Only orderType "5" changes this label; any other value leaves the layout's text.
		if("5".equals(orderType)){
			details_type.setText("衍生品");
		}
		//数量
		ticket_details_num = (TextView) findViewById(R.id.ticket_details_num);
		ticket_details_num.setText(number);
		//收货人
		ticket_details_reception = (TextView) findViewById(R.id.ticket_details_reception);
		// The receiver label is set only for a non-empty username; otherwise the layout default
		// stays.
		if (!AppInfo.username.isEmpty()) {
			ticket_details_reception.setText(AppInfo.username);
		}
		//地址
		ticket_details_address = (TextView) findViewById(R.id.ticket_details_address);

		//支付金额
		ticket_details_money = (TextView) findViewById(R.id.ticket_details_money);
		//合计
		ticket_details_totalprice = (TextView)findViewById(R.id.ticket_details_totalprice);
		//钱包余额
		wallet_balance = (TextView) findViewById(R.id.wallet_balance);
		//钱包 不使用
		wallet_start = (CheckBox) findViewById(R.id.wallet_start);
		wallet_start.setOnClickListener(this);
		//支付类型
		ticket_payType = (TextView) findViewById(R.id.ticket_payType);
		if(payType == 0){
			ticket_payType.setText("选择支付方式");
		}
		ticket_payType.setOnClickListener(this);
		ticket_details_title.setText(name);
		ticket_details_money.setText(price);
		ticket_details_totalprice.setText(payPrice);
		pay_details = (TextView)findViewById(R.id.pay_details);
		other_details= (TextView)findViewById(R.id.other_details);
		// The default text assumes WeChat because payType starts at 1 and the wallet box starts
		// unchecked.
		pay_details.setText("微信支付 "+payPrice);
		ticket_details_invoicing = (TextView) findViewById(R.id.ticket_details_invoicing);
		ticket_details_invoicing.setOnClickListener(this);
		close.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, including after an external payment app, so price
		// and the balance label stay current before the next split is computed.
		getWalletBalance();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			ClearMessage.cleanInternalCache(ActivityAuctionOrder.this);
			break;

			//选择支付方式
		case R.id.ticket_payType:
			new ActionSheetDialog(ActivityAuctionOrder.this).builder()
			.setTitle("充值类型").setCancelable(false).setCanceledOnTouchOutside(false)
			.addSheetItem("微信支付", ActionSheetDialog.SheetItemColor.Blue,
					new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					payType=1;
					// With the wallet off, the whole amount goes on pay_details. With it on,
					// other_details shows wallet_pay, the value from the last wallet-box tap.
					if(!wallet_start.isChecked()){
						pay_details.setText("微信支付 "+prices);
						ticket_payType.setText("微信支付");
					}else{
						ticket_payType.setText("微信支付");
						other_details.setText("微信支付 "+wallet_pay);
					}
				}
			})
			.addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue,
					new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					payType=2;
					if(!wallet_start.isChecked()){
						pay_details.setText("支付宝支付 "+prices);
						ticket_payType.setText("支付宝");
					}else{
						ticket_payType.setText("支付宝");
						other_details.setText("支付宝支付 "+wallet_pay);
					}
				}
			}).show();

			break;
			//钱包开关
		case R.id.wallet_start:
			useWallet = wallet_start.isChecked() ? "1" : "0";
			// Building the BigDecimals from the decimal strings avoids binary rounding. For
			// example, 0.3 minus 0.1 as doubles gives 0.19999999999999998, but this path gives
			// 0.2, so the remainder label shows the expected amount.
			BigDecimal totalBig = new BigDecimal(Double.toString(prices));
			BigDecimal priceBig = new BigDecimal(Double.toString(price));
			wallet_pay = totalBig.subtract(priceBig).doubleValue();
			if (wallet_start.isChecked()) {//开启
				pay_details.setVisibility(View.VISIBLE);
				// The balance covers everything, so only the wallet line carries the amount.
				// Example: prices 50, price 80 gives "钱包支付 50" and wallet_pay −30, which is not
				// displayed here.
				if(price>= prices){
					pay_details.setText("钱包支付 "+prices);
				}else{
					other_details.setVisibility(View.VISIBLE);
					if(payType==1){
						// Partial wallet. Example: prices 0.3, price 0.1 shows wallet 0.1 and the
						// chosen method 0.2.
						if(price< prices){
							pay_details.setText("钱包支付 "+price);
							other_details.setText("微信支付 "+wallet_pay);
						}
					}else if(payType==2){
						if(price< prices){
							pay_details.setText("钱包支付 "+price);
							other_details.setText("支付宝支付 "+wallet_pay);
						}
					}
				}
			}else{
				// With the wallet off, the full amount moves to other_details and the wallet line
				// is hidden, for whichever method is selected.
				if(payType==1){
					other_details.setText("微信支付 "+prices);
					pay_details.setVisibility(View.GONE);
				}else if(payType==2){
					other_details.setText("支付宝支付 "+prices);
					pay_details.setVisibility(View.GONE);
				}
			}


			break;
			//发票 确认支付

		case R.id.ticket_details_invoicing:
			// Sends the current payType and useWallet state, so the server sees the last choices
			// made on screen.
			getWallet(payType,orderNumber,useWallet);
			break;
		}
	}

	public void getWallet(int payType,String orderNumber,String useWallet){
		// Every call shares one RequestQueue.
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object=new JSONObject();
		try {
			JSONObject params1=new JSONObject();
			object.put("route", "prepay");
			params1.put("payType", payType);
			params1.put("orderNumber", orderNumber);
			params1.put("useWallet", useWallet);
			object.put("data", params1);
			JSONObject params2=new JSONObject();
			params2.put("interVersion","2");
			params2.put("version",AppInfo.appVersion);
			params2.put("os",AppInfo.os);
			params2.put("channel",AppInfo.channel);
			params2.put("deviceToken",AppInfo.phone);
			params2.put("plat","android");
			params2.put("language",AppInfo.language);
			object.put("common", params2);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// prepay also carries every parameter in the URL; the POST body is null.
		String newURL = url+object.toString();
		Log.i("111", "++++++"+newURL+"+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,newURL,null,new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				Log.i("js", "返回的消息 : "+response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					data = response.getJSONObject("result");
					// A nonzero code shows the message and stops here, so no payment path starts.
					if ("0".equals(code)) {
						Log.i("123", "");
					}else{
						showToast("下单"+msg);
						return;
					}

					data = response.getJSONObject("result");
					String payType = data.get("payType").toString();
					// The server's payType decides the path. "0" is wallet-only, and the balance
					// is checked locally again before confirming.
					if ("0".equals(payType)) {
						if (price >=prices) {
							// The field is read through ActivityAuctionOrder.this because the
							// method parameter orderNumber shadows it inside this listener.
							getPayResult("0", ActivityAuctionOrder.this.orderNumber);
						}else{
							showToast("钱包金额不足");
						}
					}else if("1".equals(payType)){
						// Type 1 passes the whole result object to pay.
						pay(data);
					}else if("2".equals(payType)){
						String body=data.get("body").toString();
						String subject=data.get("subject").toString();
						String notify_url=data.get("notify_url").toString();
						String out_trade_no=data.get("out_trade_no").toString();
						String total=data.get("total_fee").toString();
						String sign=data.get("sign").toString();
						String seller_id=data.get("seller_id").toString();
						// total_fee comes as text and is parsed to a double for setOrderPay. A
						// non-numeric value throws NumberFormatException, which this catch does
						// not handle.
						double total_fee = Double.parseDouble(total);
						aliPayUtil.setOrderPay(body, subject, notify_url, out_trade_no, total_fee, seller_id);
						aliPayUtil.confirmPayment(sign);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);

		requestQueue.add(request);
		Log.i("111", "++++++"+request+"+++++");

	}


	public void getPayResult(String payType,String orderNumber){
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object=new JSONObject();
		try {
			object.put("route", "payResult");
			JSONObject params1=new JSONObject();
			params1.put("payType", payType);
			params1.put("orderNumber", orderNumber);
			object.put("data", params1);
			JSONObject params2=new JSONObject();
			params2.put("interVersion","2");
			params2.put("version",AppInfo.appVersion);
			params2.put("os",AppInfo.os);
			params2.put("channel",AppInfo.channel);
			params2.put("deviceToken",AppInfo.phone);
			params2.put("plat","android");
			params2.put("language",AppInfo.language);
			object.put("common", params2);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url+object.toString();
		Log.i("111", "++++++"+newURL+"+++++");
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,newURL,null,new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				Log.i("js", "返回的消息 : "+response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");

					// On success the balance is fetched again, so price and the balance label
					// reflect the deduction.
					if ("0".equals(code)) {
						showToast("钱包支付"+msg);
						getWalletBalance();
					}else{
						showToast("钱包支付"+msg);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);

		requestQueue.add(request);
		Log.i("111", "++++++"+request+"+++++");
	}


	public void getWalletBalance(){
		String url = AccessTools.getCommonIP()+"Artsky/wh?cmd=";
		JSONObject object=new JSONObject();
		try {
			object.put("route", "walletBalance");
			JSONObject params1=new JSONObject();
			params1.put("userId", AppInfo.userid);
			object.put("data", params1);
			JSONObject params2=new JSONObject();
			params2.put("channel",AppInfo.channel);
			params2.put("deviceToken",AppInfo.phone);
			params2.put("interVersion","2");
			params2.put("language",AppInfo.language);
			params2.put("os",AppInfo.os);
			params2.put("plat","android");
			params2.put("version", AppInfo.appVersion);
			object.put("common", params2);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String newURL = url+object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,newURL,null,new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i("js", "返回的消息 : "+response.toString());
				try {
					String code = response.getString("code");
					String msg = response.getString("msg");
					// The result and balance are read whatever the code is, so a nonzero code
					// still updates price if a balance is present. A missing result lands in the
					// JSONException catch.
					data = response.getJSONObject("result");
					if ("0".equals(code)) {
						Log.i("123", "");
					}else{
						showToast("获取余额"+msg);
					}
					String balance=data.get("balance").toString();
					// price is the only input the wallet split and the wallet-only check have for
					// the balance.
					price=Double.valueOf(balance);
					wallet_balance.setText("￥ "+balance);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, errorListener);

		requestQueue.add(request);
		Log.i("111", "++++++"+request+"+++++");
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(ActivityAuctionOrder.this);
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Created while the activity is constructed on the main thread, so messages from AliPayUtil
	 * are handled there and can update the UI directly.
	 */
	private Handler handler = new Handler() {//支付宝返回	
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 1:
				PayResult payResult = new PayResult((String) msg.obj);//处理返回数据
				//支付完成时，可以提示用户
				String resultStatus = payResult.getResultStatus();
				// "9000" is treated as success: the server is notified with payType "2" for this
				// order, and then the screen closes without waiting for that reply.
				if (TextUtils.equals(resultStatus, "9000")) {//success
					//定向商家 (服务器端)
					showToast("支付成功");	
					getPayResult("2", orderNumber);
					finish();
				} else if (TextUtils.equals(resultStatus, "8000")) {//wait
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




}
