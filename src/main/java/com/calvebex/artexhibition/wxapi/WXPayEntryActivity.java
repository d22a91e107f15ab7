/*
 * Receives WeChat SDK callbacks and turns a payment response into a server-side result check.
 * onCreate and onNewIntent pass each intent to the API, which calls back onResp. A response of
 * type 5 starts a pay-result request with request code 630, stores an isPayed flag and finishes.
 * The server reply reaches onGetResponseSuccesso, which checks the code and trade state. On
 * success it closes PayActivity, sets AppInfo.isGuidePaySuccess and opens a completion screen
 * chosen by order type, passing order details as extras.
 */
package com.calvebex.artexhibition.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.OrderCompletionActivity;
import com.calvebex.artexhibition.activity.OrderCompletionV2Activity;
import com.calvebex.artexhibition.activity.PayActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.PayResult;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.AppManager;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,
		OkCallback {

	private IWXAPI api;//微信支付api

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		// Handling the launching intent here lets a response that arrives with the start be
		// processed at once.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the newest delivery, then handles it the
		// same way onCreate does.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {//微信支付回调

		// The type is checked first, so any type-5 response queries the server whatever its
		// errCode. Other responses finish only on codes -1 or -2; any other code leaves the
		// activity open.
		if (resp.getType() == 5) {
			// 支付回调后，调用服务器接口查询支付结果
			getPayResult();
			// The flag is written as soon as the query is sent, before the server's answer is
			// known.
			SharedPreferenceUtil.putBoolean(this,"isPayed",true);
			finish();
		} else if ("-1".equals(String.valueOf(resp.errCode))) {
			finish();
		} else if ("-2".equals(String.valueOf(resp.errCode))) {
			finish();
		}


	}

	/**
	 * 获取支付结果
	 */
	private void getPayResult() {
		// The query reads the shared AppInfo.orderNumber, so that value must already hold the
		// current order.
		Map<String, Object> map = RequestMapUtils.getPayResult(AppInfo.orderNumber,"1");
		// Code 630 lets the callback match this reply, and NO_CACHE keeps a stale stored result
		// from being used.
		OkLoader.getData(this, "https://api.gallery-service.example/api/payResult", map, 630, this, PayResult.class, CacheMode.NO_CACHE);
	}


	/**
	 * Request errors are ignored: nothing is shown and the activity is not finished here.
	 */
	@Override
	public void onGetResponseErroro(int requestCode, Exception e) {

	}

	@Override
	public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
		// Replies with any other request code or type are ignored.
		if (630 == requestCode && response instanceof PayResult) {
			PayResult mPayResult = (PayResult) response;
			if ("0".equals(mPayResult.getCode())) {//成功
				PayResult.ResultBean result = mPayResult.getResult();
				// Order type 7 opens OrderCompletionV2Activity with fewer extras; on failure this
				// branch only shows a toast.
				if (result.getOrderType()==7){//v2版本
					if (result.getTradeState()==0){
						//支付成功
						AppManager.getAppManager().finishActivity(PayActivity.class);
						ToastUtils.show(this, "支付成功", 1000);
						Intent intent = new Intent(this, OrderCompletionV2Activity.class);
						AppInfo.isGuidePaySuccess = true;
						intent.putExtra("payType",result.getPayType());
						intent.putExtra("orderNotes",result.getOrderNotes());
						intent.putExtra("resourceId",result.getResourceId());
						intent.putExtra("resourceType",result.getResourceType());
						intent.putExtra("orderPrice",result.getOrderPrice());//订单总价
						startActivity(intent);
						finish();
					}else{
						//支付失败
						ToastUtils.show(this, "支付失败", 1000);
					}

				}else {
					if (result.getTradeState()==0){//==0支付成功
						AppManager.getAppManager().finishActivity(PayActivity.class);
						AppInfo.isGuidePaySuccess = true;
						ToastUtils.show(this, "支付成功", 1000);
						Intent intent = new Intent(this, OrderCompletionActivity.class);
						intent.putExtra("payType",result.getPayType());
						intent.putExtra("activityNotes",result.getActivityNotes());
						intent.putExtra("orderNotes",result.getOrderNotes());
						intent.putExtra("resourceId",result.getResourceId());
						intent.putExtra("resourceType",result.getResourceType());
						intent.putExtra("ticActIntro",result.getTicActIntro());
						intent.putExtra("ticActPicUrl",result.getTicActPicUrl());
						intent.putExtra("ticActShareUrl",result.getTicActShareUrl());
						intent.putExtra("ticActTitle",result.getTicActTitle());
						intent.putExtra("ticketActivityIsN",result.getTicketActivityIsN());
						intent.putExtra("orderPrice",result.getOrderPrice());
						intent.putExtra("ticketNotes",result.getTicketNotes());
						intent.putExtra("shareBtnName",result.getShareBtnName());
						intent.putExtra("orderType",result.getOrderType());
						startActivity(intent);
						finish();
					}else{
						ToastUtils.show(this, "支付失败", 1000);
						finish();
					}
				}

			} else {
				// A nonzero code shows the server's own message and finishes.
				ToastUtils.show(this, mPayResult.getMsg(), 1000);
				finish();
			}
		}
	}
}
