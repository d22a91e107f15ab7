/*
 * Shows the ticket options for one exhibition, lets the user pick a ticket and a quantity, and
 * passes the selection on to ActivityTicketOrder. onCreate wires the views through initView, then
 * getTicketDetails fetches the list; its response fills exhibitionTicketList and preselects the
 * first entry. The adapter shares that same list and the handler, and it reports taps as message
 * 101. The plus and minus buttons then price the quantity with moneys until an entry is tapped,
 * and with price afterwards. Confirming needs a non-null AppInfo.userid and a shown unit price.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.ExhibitionTicketList;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.ExhibitionTicketAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买门票活动
 */

public class ActivityExhibitionTicket extends BaseActivity implements View.OnClickListener {

	private ImageView close, ticket_minus, ticket_plus;

	private HorizontalListView ticket_horizontal_list;
	private TextView ticket_instructions, ticket_money, ticket_overall_money, ticket_quantity;

	private Button determine;
	/**
	 * Starts at 1 to match the "1" written to ticket_quantity after loading. Minus stops at 0, and
	 * plus stops at the selected entry's number.
	 */
	private int quantity = 1;

	/**
	 * Only ever 1 here; it is passed to the request as the page with 10 rows.
	 */
	private int page = 1;

	/**
	 * number is the selected entry's purchase cap as text; strQuantity and strPrice mirror the
	 * last quantity and total written to the views.
	 */
	private String addprice, number, endTime, strQuantity, strPrice;
	private String address;
	/**
	 * Shared by reference with the adapter, so entries appended by the response and selection
	 * flags set by the handler are what the list shows.
	 */
	private List<ExhibitionTicketList> exhibitionTicketList = new ArrayList<ExhibitionTicketList>();

	private ExhibitionTicketAdapter exhibitionTicketAdapter;
	private int type = 0;// type为0时按第一项的价格计算，点击了某一项后为1，按所选项的价格计算

	private String ticketName;// 票务名称
	private String ticketTypeName;// 票务类型
	private String ticketId;// 票务ID

	/**
	 * moneys is the first entry's unit price, set on load; price is the unit price of the last
	 * tapped entry, set by the handler.
	 */
	private double price, moneys;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibition_ticket);
		initView();

		Intent intent = getIntent();

		String type = intent.getStringExtra("type");

		String exhibitionId = intent.getStringExtra("exhibitionId");

		getTicketDetails(exhibitionId, type, page);
	}

	private void initView() {

		close = (ImageView) findViewById(R.id.close);
		ticket_horizontal_list = (HorizontalListView) findViewById(R.id.ticket_horizontal_list);
		ticket_instructions = (TextView) findViewById(R.id.ticket_instructions);
		ticket_money = (TextView) findViewById(R.id.ticket_money);

		ticket_minus = (ImageView) findViewById(R.id.ticket_minus);
		ticket_quantity = (TextView) findViewById(R.id.ticket_quantity);
		ticket_plus = (ImageView) findViewById(R.id.ticket_plus);
		ticket_overall_money = (TextView) findViewById(R.id.ticket_overall_money);
		determine = (Button) findViewById(R.id.determine);

		close.setOnClickListener(this);
		ticket_minus.setOnClickListener(this);
		ticket_plus.setOnClickListener(this);
		determine.setOnClickListener(this);

		// The handler field is initialised with the instance before onCreate runs, so it is
		// non-null when handed to the adapter here.
		exhibitionTicketAdapter = new ExhibitionTicketAdapter(this, handler);

		exhibitionTicketAdapter.setExhibitionTicketList(exhibitionTicketList);
		ticket_horizontal_list.setAdapter(exhibitionTicketAdapter);

	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			// Closing the screen also clears the app's internal cache, as the back key does.
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.ticket_minus:
			String money = ticket_overall_money.getText().toString();
			// Decrements only while quantity is not 0. With no total text the total is hidden
			// instead. Example: quantity 3 and moneys 20 give quantity 2 and the total "40.0".
			if (type == 0) {
				if (quantity != 0) {
					if (money.isEmpty()) {
						ticket_overall_money.setVisibility(View.GONE);
					} else {
						quantity--;
						strPrice = String.valueOf(quantity * moneys);

						strQuantity = String.valueOf(quantity);

						ticket_overall_money.setText(strPrice);
						ticket_quantity.setText(strQuantity);
					}
				}

			} else {
				if (quantity != 0) {
					if (money.isEmpty()) {
						ticket_overall_money.setVisibility(View.GONE);
					} else {
						quantity--;
						strPrice = String.valueOf(quantity * price);

						strQuantity = String.valueOf(quantity);

						ticket_overall_money.setText(strPrice);
						ticket_quantity.setText(strQuantity);
					}

				}
			}
			break;
		case R.id.ticket_plus:
			// Makes the total visible again, undoing a hide done by minus.
			ticket_overall_money.setVisibility(View.VISIBLE);
			// Relies on number having been set from the loaded list: the selected ticket's cap.
			if (number == null) {
				break;
			}
			// The cap is parsed from the entry's number text. At or above it, a toast is shown and
			// quantity is left unchanged.
			int i = Integer.valueOf(number);
			if (type == 0) {
				if (quantity >= i) {
					showToast("\u5df2\u8d85\u8fc7\u6700\u5927\u6570" + number);
				} else {
					quantity++;

					strQuantity = String.valueOf(quantity);
					ticket_quantity.setText(strQuantity);

					// Example: quantity 1 becomes 2 with moneys 15.5, so the total reads "31.0",
					// the default double-to-string form.
					strPrice = String.valueOf(quantity * moneys);
					ticket_overall_money.setText(strPrice);
				}
			} else {
				if (quantity >= i) {
					showToast("\u6700\u5927\u8d2d\u4e70\u6570" + number + "\u5f20");
				} else {
					quantity++;

					strQuantity = String.valueOf(quantity);
					ticket_quantity.setText(strQuantity);

					strPrice = String.valueOf(quantity * price);
					ticket_overall_money.setText(strPrice);
				}

			}
			break;
		case R.id.determine:
			// This local shadows the field and reads the unit-price view, which is filled only
			// once a list entry has been loaded or tapped. Empty text therefore means there is
			// nothing to buy.
			String strPrice = ticket_money.getText().toString();

			if (AppInfo.userid == null) {
				// A null user id sends the user to builder() instead of the order screen.
				builder();
			} else {
				if (!strPrice.isEmpty()) {
					Intent intent = new Intent(this, ActivityTicketOrder.class);

					// The total and the quantity are passed as the views' CharSequence text, while
					// the extra "strQuantity" is the String field.
					intent.putExtra("strPrice", ticket_overall_money.getText());
					intent.putExtra("price", price);
					intent.putExtra("ticketName", ticketName);// 票务名称
					intent.putExtra("ticketTypeName", ticketTypeName);// 票务类型
					intent.putExtra("address", address);
					intent.putExtra("ticketId", ticketId);
					intent.putExtra("strQuantity", strQuantity);

					intent.putExtra("quantity", ticket_quantity.getText());
					startActivity(intent);
				} else {
					showToast("\u8bf7\u9009\u62e9\u60a8\u8981\u8d2d\u4e70\u7684\u7968\u52a1");
				}
			}

			break;
		default:
			break;
		}
	}

	// 更新UI
	private Handler handler = new Handler() {
		// Message 101 carries the tapped position in arg1, which indexes exhibitionTicketList. All
		// flags are cleared first so that exactly one entry is marked selected.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ExhibitionTicketList eli;
			switch (msg.what) {
			case 101:
				eli = exhibitionTicketList.get(msg.arg1);

				for (ExhibitionTicketList e : exhibitionTicketList) {
					e.setSelected(false);
				}
				eli.setSelected(true);
				exhibitionTicketAdapter.setExhibitionTicketList(exhibitionTicketList);
				exhibitionTicketAdapter.notifyDataSetChanged();

				ticketName = eli.getTicketName();
				ticketTypeName = eli.getTicketTypeName();
				ticketId = eli.getTicketId();
				number = eli.getNumber();
				ticket_money.setVisibility(View.VISIBLE);
				ticket_money.setText(eli.getPriceFormat());

				// Selecting a ticket keeps the quantity and recalculates the shown total with the
				// new price.
				addprice = eli.getPrice();
				// Example: price "25" with quantity 2 shows "50.0". From here on, plus and minus
				// use price, because type becomes 1.
				price = Double.valueOf(addprice);
				strPrice = String.valueOf(quantity * price);
				ticket_overall_money.setText(strPrice);

				ticket_instructions.setText(eli.getIntro());
				type = 1;// 点击了某一项
				break;

			default:
				break;
			}
		}
	};

	// 门票详情
	public void getTicketDetails(String resourceId, String type, int page) {

		// Queues on the activity's requestQueue, and failures go to errorListener.
		RequestQueue mQueue = requestQueue;

		// The whole request is a JSON object sent as text after "cmd=". It holds route, data
		// (exhibitionId, type, rows, page) and common (client and device fields).
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject jsonObj = new JSONObject();
		try {
			JSONObject smallObj = new JSONObject();
			jsonObj.put("route", "getTicketList");
			smallObj.put("exhibitionId", resourceId);
			smallObj.put("type", type);
			smallObj.put("rows", "10");
			smallObj.put("page", page);

			jsonObj.put("data", smallObj);

			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", AppInfo.language);// 语言版本
			jsonObj.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The JSON text is appended to the URL as is. The request body is null, so the URL carries
		// every parameter.
		String newURL = url + jsonObj.toString();

		JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, newURL, null, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject jsonobject) {
				Log.i("js", "\u8fd4\u56de\u7684\u6d88\u606f : " + jsonobject.toString());
				try {
					String code = jsonobject.getString("code");// 返回码
					String msg = jsonobject.getString("msg");// 返回的信息
					// A non-"0" code only shows msg as a toast; parsing of result continues either
					// way.
					if ("0".equals(code)) {
						Log.i("123", "");
					} else {
						showToast(msg);
					}
					// A missing result, address, endTime or list throws JSONException, which is
					// caught below. Entries already in the list then stay unchanged.
					JSONObject result = jsonobject.getJSONObject("result");

					address = result.get("address").toString();
					endTime = result.get("endTime").toString();

					String list = result.getJSONArray("list").toString();

					Gson gson = new Gson();
					Type type = new TypeToken<List<ExhibitionTicketList>>() {
					}.getType();
					List<ExhibitionTicketList> objList = gson.fromJson(list, type);

					// Entries are appended rather than replacing the list, so a second call would
					// add to the earlier ones.
					for (ExhibitionTicketList e : objList) {
						exhibitionTicketList.add(e);
					}

					// Preselects the first entry and shows its formatted price as both unit price
					// and total, matching quantity 1.
					if (exhibitionTicketList.size() != 0) {
						exhibitionTicketList.get(0).setSelected(true);

						ticket_money.setVisibility(View.VISIBLE);
						ticket_money.setText(exhibitionTicketList.get(0).getPriceFormat());

						ticket_instructions.setText(exhibitionTicketList.get(0).getIntro());

						// 设置总价
						ticket_overall_money.setText(exhibitionTicketList.get(0).getPriceFormat());

						ticketTypeName = exhibitionTicketList.get(0).getTicketTypeName();
						ticketName = exhibitionTicketList.get(0).getTicketName();
						ticketId = exhibitionTicketList.get(0).getTicketId();

						number = exhibitionTicketList.get(0).getNumber();
						String money = exhibitionTicketList.get(0).getPrice();

						// Parsed once here; it is the unit price used while type is 0.
						moneys = Double.valueOf(money);

						// 数量
						strQuantity = "1";
						ticket_quantity.setText("1");
					}

					exhibitionTicketAdapter.setExhibitionTicketList(exhibitionTicketList);
					exhibitionTicketAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}, errorListener);
		mQueue.add(jor);
		Log.i("111", "\u7968\u52a1\u5217\u8868                          " + jor + "+++++");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// After finishing and clearing the cache, the back key is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}

}
