/*
 * Lets the user add a schedule entry for an exhibition, or edit or delete an existing one. Intent
 * extras fill the title, address, date and remark. When AppInfo.modify equals "1", the screen is
 * in edit mode: it shows the delete button, and submit sends updateSchedule for
 * AppInfo.scheduleId; any other value makes submit send addSchedule. A date chosen in
 * DatePickerPopWindow arrives through the static setTime, which updates the static Time and the
 * shared schedule_time view. Each server call puts its JSON in the URL after cmd=, posts it on
 * requestQueue, and finishes the screen when the reply's code is "0".
 */
package com.calvebex.artexhibition;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.SlideSwitch;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加行程
 *
 */
public class ScheduleActivity extends BaseActivity implements SlideSwitch.SlideListener,View.OnClickListener {

	/**
	 * Static so setTime can reach it from outside; it points at the view of the most
	 * recently created instance while that instance is alive.
	 */
	private static TextView schedule_time;
	private TextView schedule_title, schedule_address;
	private LinearLayout layout_time;
	private ImageView schedule_close;
	/**
	 * Date picked through setTime, null while none is picked. It is static, so it outlives the
	 * activity; each new instance clears it when it starts.
	 */
	private static String Time;
	private SlideSwitch switch_btn;
	private Button exit;
	/**
	 * exhibitionId is sent as resourceId when adding. ScheduleTime, when present, is the existing
	 * entry's time, and its first ten characters serve as the date in edit mode.
	 */
	private String exhibitionId,ScheduleTime,ScheduleId;
	private EditText note_context;
	/**
	 * Follows the slide switch: "1" on open, "0" on close. Both adds and updates send it.
	 */
	private String pushState = "1";
	private TextView submit;
	private String type;
	private String infoResourceId;
	private String resourceId, id;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule);
		initView();
	}

	private void initView() {

		// One brush-script font from the assets is applied to the title, address, date and remark
		// views.
		Typeface tf=Typeface.createFromAsset(getAssets(), "fonts/BRUSHSCI.TTF");
		schedule_title = (TextView) findViewById(R.id.schedule_title);
		schedule_address = (TextView) findViewById(R.id.schedule_address);
		exit=(Button)findViewById(R.id.exit);
		
		//取当前日期
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd"); 
        // The date view starts at today's date in yyyy-MM-dd form until the ScheduleTime extra or
        // the picker replaces it.
        String date = sDateFormat.format(new java.util.Date());  
		schedule_time = (TextView) findViewById(R.id.schedule_time);
		schedule_time.setText(date);
		Time = null;
		
		schedule_title.setTypeface(tf);
		schedule_address.setTypeface(tf);
		schedule_time.setTypeface(tf);
		schedule_close = (ImageView) findViewById(R.id.schedule_close);
		note_context = (EditText) findViewById(R.id.note_context);
		note_context.setTypeface(tf);
		submit = (TextView) findViewById(R.id.submit);

		
		layout_time = (LinearLayout) findViewById(R.id.layout_time);
		switch_btn = (SlideSwitch) findViewById(R.id.switch_btn);
		switch_btn.setSlideListener(this);
		
		Intent intent=getIntent();
		exhibitionId=intent.getStringExtra("exhibitionId");
		// exhibitionId, type and infoResourceId are passed unchanged into addSchedule.
		type=intent.getStringExtra("type");
		infoResourceId=intent.getStringExtra("infoResourceId");
		String title=intent.getStringExtra("title");
		String address=intent.getStringExtra("address");
		resourceId = intent.getStringExtra("resourceId");
		id = intent.getStringExtra("id");
		
		//修改＋查看详情
		ScheduleTime=intent.getStringExtra("ScheduleTime");
		ScheduleId=intent.getStringExtra("ScheduleId");
		String Remark=intent.getStringExtra("Remark");
		
		schedule_title.setText(title);
		schedule_address.setText(address);
		
		// Each of ScheduleTime and Remark is shown when it came in.
		if (ScheduleTime!=null) {
			schedule_time.setText(ScheduleTime);
		}
		if (Remark!=null) {
			note_context.setText(Remark);
		}
		
		//修改
		if ("1".equals(AppInfo.modify)) {
			exit.setVisibility(View.VISIBLE);
		}else {
			exit.setVisibility(View.GONE);
		}
		
		
		schedule_close.setOnClickListener(this);
		
		layout_time.setOnClickListener(this);
		submit.setOnClickListener(this);
		exit.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//友盟统计
		MobclickAgent.onPageStart("MainScreen");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the instance that owns the static view clears it. If a newer ScheduleActivity has
		// already replaced schedule_time, destroying the older one leaves the newer view in place.
		if (schedule_time != null && schedule_time.getContext() == this) {
			schedule_time = null;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit://修改或添加
			if ("1".equals(AppInfo.modify)) {
				// The time sent is the date followed by an encoded midnight: " 00:00:00" becomes
				// "+00%3A00%3A00" and is appended to a yyyy-MM-dd date. The remark is URL-encoded
				// as UTF-8 too. With no picked date, the entry's own date is kept, else today is used.
				if (getTime()==null) {
					//取当前日期
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd"); 
			        // A stored time such as yyyy-MM-dd HH:mm:ss is cut to its first ten
			        // characters, leaving the date; an empty or null ScheduleTime falls back to
			        // today.
			        String date = TextUtils.isEmpty(ScheduleTime) ? sDateFormat.format(new java.util.Date()) : ScheduleTime.substring(0, 10);
			        try {
						// The entry updated is the one named by AppInfo.scheduleId.
						getModifySchedule(AppInfo.scheduleId, date+URLEncoder.encode(" 00:00:00", "UTF-8"),URLEncoder.encode(note_context.getText().toString(), "UTF-8"), pushState);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}else {
					try {
						getModifySchedule(AppInfo.scheduleId, getTime()+URLEncoder.encode(" 00:00:00", "UTF-8"),URLEncoder.encode(note_context.getText().toString(), "UTF-8"), pushState);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				
			}else {
				// Add mode does not consult any incoming ScheduleTime; without a picked date,
				// today is used.
				if (getTime()==null) {
					//取当前日期
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd"); 
			        String date = sDateFormat.format(new java.util.Date());  
			        try {
						// pushState follows the switch here too.
						getAddSchedule(date+URLEncoder.encode(" 00:00:00", "UTF-8"), URLEncoder.encode(note_context.getText().toString(), "UTF-8"),type, pushState, infoResourceId,exhibitionId);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}else {
					try {
						getAddSchedule(getTime()+URLEncoder.encode(" 00:00:00", "UTF-8"), URLEncoder.encode(note_context.getText().toString(), "UTF-8"),type, pushState, infoResourceId,exhibitionId);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case R.id.schedule_close:
			finish();
			ClearMessage.cleanInternalCache(ScheduleActivity.this);
			break;
		case R.id.layout_time:
			getPop();
			break;
		case R.id.exit:
			// AppInfo.scheduleId is deleted only after the user confirms in a dialog.
			delete(AppInfo.scheduleId);
			break;
		default:
			break;
		}
	}

	@Override
	public void open() {
		pushState = "1";
	}

	@Override
	public void close() {
		pushState = "0";
	}

	/**
	 * Seeds the picker with today's date as yyyyMMdd. The window is dimmed to alpha 0.5 while the
	 * popup is shown and brought back to 1 by the dismiss listener, however the popup closes.
	 */
	private void getPop() {
		Date date = new Date();
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		DatePickerPopWindow popWindow = new DatePickerPopWindow(this, df.format(date));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;// 设置透明度
		getWindow().setAttributes(lp);
		popWindow.showAtLocation((View) findViewById(R.id.sch_root),
				Gravity.CENTER, 0, 0);
		
		// 添加监听，当pop消失时，设置原来的透明度
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});
	}

	/**
	 * Stores the picked date and shows it at once; submit then uses this value as the date part in
	 * place of today or the entry's own date. It writes through the static view, so it reaches the
	 * instance that last assigned schedule_time.
	 */
	public static void setTime(String time) {
		Time = time;
		schedule_time.setText(time);
	}

	
	/**
	 * Returns null until setTime is called after the current instance started, because initView
	 * resets Time.
	 */
	public static String getTime() {
		return Time;
	}

	
	/**
	 * 添加行程
	 */
	private void getAddSchedule(String time, String remark,String type,String pushState,String infoResourceId,String exhibitionId) {
		// Builds the addSchedule request. onClick always passes a concatenated string here, so
		// time is never null from there and the toast branch is not reached by it.
		String url=AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		 
		 JSONObject object = new JSONObject();
			try {
				if (time!=null) {
					object.put("route", "addSchedule");
					
					JSONObject smallObj = new JSONObject();
					smallObj.put("pushState", pushState);
					// The exhibitionId argument goes out under the key resourceId; type and
					// infoResourceId are sent as received.
					smallObj.put("resourceId",exhibitionId);
					
					smallObj.put("type", type);
					smallObj.put("userId", AppInfo.userid);
					smallObj.put("remark", remark);
					smallObj.put("infoResourceId",infoResourceId);
					smallObj.put("scheduleTime",time);
					
					object.put("data", smallObj);
					
					JSONObject smallObj1 = new JSONObject();
					smallObj1.put("interVersion", "2");
					smallObj1.put("os", AppInfo.os);
					smallObj1.put("plat", "android");
					smallObj1.put("language", "en");
					smallObj1.put("channel", AppInfo.channel);
					smallObj1.put("version", AppInfo.appVersion);
					smallObj1.put("deviceToken", AppInfo.phone);
					// JSONObject.put replaces an existing key, so AppInfo.language, not "en", is
					// the language sent.
					smallObj1.put("language", AppInfo.language);
					object.put("common", smallObj1);
				}else {
					showToast("请选择时间");
				}
				
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			String newURL = url + object.toString();
			// Posted with a null body, since the payload is already in the URL; network failures
			// go to the shared errorListener.
			JsonObjectRequest request = new JsonObjectRequest(Method.POST,newURL, null,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {

							Log.i("js", "返回的消息 : " + response.toString());
								
								try {
									String code= response.getString("code");
									String msg=response.getString("msg");
									// On code "0" the screen confirms and closes; otherwise it
									// shows the server's msg and stays open for another try.
									if ("0".equals(code)) {
										showToast("添加成功");
										finish();
									}else {
										showToast(msg);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							
							            }
						}, errorListener);
			requestQueue.add(request);
			Log.i("111", "添加行程                               " + request);
	}
	
	
	/**
	 * 修改行程
	 */
	private void getModifySchedule(String exhibitionId, String time, String remark, String pushState) {
		String url=AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		 JSONObject object = new JSONObject();
			try {
				if (time!=null) {
					// updateSchedule carries the schedule id, passed in the parameter named
					// exhibitionId, plus the time, the encoded remark and pushState. Unlike
					// addSchedule, its common block has no language or interVersion.
					object.put("route", "updateSchedule");
					
					JSONObject smallObj = new JSONObject();
					smallObj.put("scheduleId", exhibitionId);
					smallObj.put("scheduleTime", time);
					smallObj.put("remark", remark);
					smallObj.put("pushState", pushState);
					
					object.put("data", smallObj);
					
					JSONObject smallObj1 = new JSONObject();
					smallObj1.put("version", AppInfo.appVersion);
					smallObj1.put("os", AppInfo.os);
					smallObj1.put("channel", AppInfo.channel);
					smallObj1.put("deviceToken", AppInfo.phone);
					smallObj1.put("plat", "android");
					object.put("common", smallObj1);
				}else {
					showToast("请重新选择时间");
				}
				
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			String newURL = url + object.toString();
			JsonObjectRequest request = new JsonObjectRequest(Method.POST,newURL, null,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {

							Log.i("js", "返回的消息 : " + response.toString());
								
								try {
									String code= response.getString("code");
									response.getString("msg");
									if ("0".equals(code)) {
										showToast("修改成功");
										// Clearing the global id and modify flag makes the next
										// opening of this screen start in add mode.
										AppInfo.scheduleId=null;
										AppInfo.modify=null;
										finish();
									}else {
										// Failure shows a fixed message instead of the server's
										// msg.
										showToast("修改失败");
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							
							            }
						}, errorListener);
			requestQueue.add(request);
			Log.i("111", "修改行程                               " + request);
	}
	
	/**
	 * 删除行程
	 */
	private void delete(final String scheduleId) {
		// The positive button runs the delete request; the neutral button only dismisses the
		// dialog, so nothing is sent.
		AlertDialog.Builder builder=new AlertDialog.Builder(ScheduleActivity.this);
		builder.setTitle("提示");
		builder.setMessage("是否删除该条目");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				getListDeleteSchedule(scheduleId);
			}

		});
		builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		AlertDialog dialog=builder.create();
		dialog.show();
	}
	
	
	private void getListDeleteSchedule(String scheduleId) {
		String url=AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		 JSONObject object = new JSONObject();
			try {
				// deleteSchedule sends only the schedule id, plus the same common block as
				// updates.
				object.put("route", "deleteSchedule");
				
				JSONObject smallObj = new JSONObject();
				smallObj.put("scheduleId", scheduleId);
				
				object.put("data", smallObj);
				
				JSONObject smallObj1 = new JSONObject();
				smallObj1.put("version", AppInfo.appVersion);
				smallObj1.put("os", AppInfo.os);
				smallObj1.put("channel", AppInfo.channel);
				smallObj1.put("deviceToken", AppInfo.phone);
				smallObj1.put("plat", "android");
				object.put("common", smallObj1);
				
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			String newURL = url + object.toString();
			JsonObjectRequest request = new JsonObjectRequest(Method.POST,newURL, null,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {

							Log.i("js", "返回的消息 : " + response.toString());
								
								try {
									String code= response.getString("code");
									String msg=response.getString("msg");
									// Both outcomes toast the server's msg behind the same prefix;
									// only code "0" closes the screen.
									if ("0".equals(code)) {
										showToast("删除"+msg);
										finish();
									}else {
										showToast("删除"+msg);
									}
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
        // Back finishes the screen and clears the internal cache, then the event still reaches the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK
        	finish();
        	ClearMessage.cleanInternalCache(ScheduleActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }
	
	
	
	
}
