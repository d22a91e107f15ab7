/*
 * Shows one audio-guide exhibit and plays its audio. It fetches the exhibit's details from the
 * server, then fills in the title, author, HTML text, duration and an auto-rotating picture pager,
 * and plays the audio through Player with a seek bar. getItemContext is the single loading path.
 * onCreate calls it with the intent's ids, and the language toggles and previous/next buttons call
 * it again; each response replaces the pictures, text, neighbour ids and the play and share click
 * handlers. A Handler links the parts: message 300 advances the pager every four seconds and
 * reposts itself, 201 refreshes the elapsed-time label, and 400 opens
 * ActivityExhibitionAllBrowseItem with a picture's URL. The play and share buttons do nothing
 * until the first response sets their listeners.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.PictureBy;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.VoicePage;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.utils.Player;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityVoicePlay extends BaseActivity implements OnClickListener {
	private TextView name, name2;
	private ImageView close;
	private WebView voice_play_context;
	private TextView voice_play_title, voice_play_writer;
	private TextView voice_play_start_time, voice_play_end_time;
	private ViewPager voice_play_logo;
	private VoicePage imageAdapter;
	private Button ib_previous, ib_play, ib_next;
	private SeekBar sb_progress;
	private Player player;
	private ImageView share;
	private ImageView list_item;
	/**
	 * previousId and nextId stay null until the first response, so the previous and next buttons
	 * are ignored before then. An empty string from the server marks the first or last exhibit.
	 */
	private String previousId;
	private String nextId;
	/**
	 * exhibitionId and exhibitId hold the intent's values and are never reassigned, so
	 * previous/next requests always use the intent's exhibitionId.
	 */
	private String exhibitionId;
	private String exhibitId;
	private String type;
	/**
	 * exhibition and exhibit start as the intent's ids and are overwritten by each response, so
	 * they track the exhibit on screen and are what the language toggles reload.
	 */
	private String exhibition, exhibit;
	/**
	 * Sent as common.language in every detail request; the name and name2 toggles switch it
	 * between "en" and "zh".
	 */
	private String language = "zh";
	private static final int TIME = 4000;
	/**
	 * Index of the picture the pager shows; only the 300 message changes it.
	 */
	private int i = 0;
	private List<PictureBy> pictureByData = new ArrayList<PictureBy>();
	/**
	 * Created with no Looper argument, this Handler binds to the thread that builds the activity,
	 * so its messages run on the UI thread even when sent from the playback thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 300:
				// Wraps past the last page: with three pictures, i goes 1, 2, then 3 ≥ 3 resets it
				// to 0. With no pictures it stays 0.
				i = i + 1;
				if (i >= imageAdapter.getCount()) {
					i = 0;
				}
				voice_play_logo.setCurrentItem(i);
				// Reposting keeps the rotation going every TIME ms until onDestroy or a new
				// response removes the pending 300 messages.
				handler.sendEmptyMessageDelayed(300, TIME);
				break;
			case 201:
				// Formats milliseconds as minutes and seconds. For example, 125000 gives 125000 /
				// 60000 = 2 and 125 % 60 = 5, so "02:05".
				int pos = player.mediaPlayer.getCurrentPosition();
				String s = String.format(Locale.US, "%02d:%02d",
						pos / 60000, (pos / 1000) % 60);
				voice_play_start_time.setText(s);
				break;
			case 400:
				// arg1 is used as an index into the current pictureByData list, so it must refer
				// to the list the pager was built from.
				PictureBy pictureBy = pictureByData.get(msg.arg1);
				Intent intent = new Intent(ActivityVoicePlay.this,
						ActivityExhibitionAllBrowseItem.class);
				intent.putExtra("PicUrl", pictureBy.getPicUrl());
				startActivity(intent);
				break;

			}
		};
	};
	private boolean isPlaying;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_play);
		initView();
		Intent intent = getIntent();
		exhibitionId = intent.getStringExtra("exhibitionId");
		exhibitId = intent.getStringExtra("exhibitId");
		exhibition = exhibitionId;
		exhibit = exhibitId;
		getItemContext(exhibitId, exhibitionId);
	}

	private void initView() {
		name = (TextView) findViewById(R.id.name);
		name2 = (TextView) findViewById(R.id.name2);
		close = (ImageView) findViewById(R.id.close);
		share = (ImageView) findViewById(R.id.share);
		list_item = (ImageView) findViewById(R.id.list_item);
		voice_play_title = (TextView) findViewById(R.id.voice_play_title);
		voice_play_writer = (TextView) findViewById(R.id.voice_play_writer);
		voice_play_context = (WebView) findViewById(R.id.voice_play_context);

		voice_play_start_time = (TextView) findViewById(R.id.voice_play_start_time);
		voice_play_end_time = (TextView) findViewById(R.id.voice_play_end_time);
		voice_play_logo = (ViewPager) findViewById(R.id.voice_play_logo);

		imageAdapter = new VoicePage(ActivityVoicePlay.this, handler);

		// The pager starts empty, and the rotation is scheduled before any response arrives.
		pictureByData.clear();
		imageAdapter.setPictureByData(pictureByData);
		voice_play_logo.setAdapter(imageAdapter);
		handler.removeMessages(300);
		handler.sendEmptyMessageDelayed(300, TIME);

		sb_progress = (SeekBar) findViewById(R.id.sb_progress);
		// Player receives the seek bar; playback position and duration are read from its
		// mediaPlayer below.
		player = new Player(sb_progress);
		sb_progress.setOnSeekBarChangeListener(new SeekBarChangeEvent());
		ib_previous = (Button) findViewById(R.id.ib_previous);

		ib_play = (Button) findViewById(R.id.ib_play);

		ib_next = (Button) findViewById(R.id.ib_next);

		name.setOnClickListener(this);
		name2.setOnClickListener(this);
		close.setOnClickListener(this);
		list_item.setOnClickListener(this);
		ib_next.setOnClickListener(this);
		ib_previous.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close:
			finish();
			// Playback is stopped and the internal cache cleared after finish(), which only
			// schedules the activity's teardown.
			player.stop();
			ClearMessage.cleanInternalCache(this);
			break;
		case R.id.name:
			language = "en";
			// Reloads using the ids from the last response, so the exhibit currently shown is
			// refetched. Until a response arrives these ids are the intent's.
			getItemContext(exhibit, exhibition);
			// Blanks the text at once so the old language is not shown while the new request is
			// pending.
			voice_play_context.loadData("", "text/html; charset=UTF-8", null);
			name.setVisibility(View.GONE);
			name2.setVisibility(View.VISIBLE);
			break;
		case R.id.name2:
			language = "zh";
			getItemContext(exhibit, exhibition);
			voice_play_context.loadData("", "text/html; charset=UTF-8", null);
			name2.setVisibility(View.GONE);
			name.setVisibility(View.VISIBLE);
			break;
		case R.id.list_item:
			Intent intent = new Intent(this, ActivityVoicePlayList.class);
			intent.putExtra("exhibitionId", exhibitionId);
			intent.putExtra("type", type);
			startActivity(intent);
			break;
		case R.id.ib_previous:
			if (previousId == null) {
				break;
			}
			if (previousId.isEmpty()) {
				showToast("已经是第一张了");
			} else {
				getItemContext(previousId, exhibitionId);
			}
			break;
		case R.id.ib_next:
			if (nextId == null) {
				break;
			}
			if (nextId.isEmpty()) {
				showToast("已经是最后一张了");
			} else {
				getItemContext(nextId, exhibitionId);
			}
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		/**
		 * 页面埋点
		 **/
		MobclickAgent.onPageStart("MainScreen");
	}

	@Override
	protected void onDestroy() {
		handler.removeMessages(300);
		super.onDestroy();
	}

	/**
	 * Builds a JSON command with the route, exhibit ids and common client info, appends its text
	 * to the URL after "cmd=", and queues a POST with no body. A nonzero code shows the server's
	 * message, but parsing still continues. A missing key throws JSONException, which is printed;
	 * views assigned before that key are updated and the later ones keep their old values.
	 */
	public void getItemContext(String exhibitId, String exhibitionId) {
		String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
		JSONObject object = new JSONObject();
		try {
			object.put("route", "getVoiceDetailByL");
			JSONObject smallObj = new JSONObject();
			smallObj.put("exhibitionId", exhibitionId);
			smallObj.put("exhibitId", exhibitId);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			smallObj1.put("plat", "android");
			smallObj1.put("interVersion", "2");
			smallObj1.put("language", language);
			object.put("common", smallObj1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// 拼装访问的URL和参数
		String newURL = url + object.toString();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				newURL, null, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i("Auction++", "Auction返回的消息 : " + response.toString());
						try {
							String code = response.getString("code");
							String msg = response.getString("msg");
							if ("0".equals(code)) {
								Log.i("123", "");
							} else {
								showToast(msg);
							}
							JSONObject data = response.getJSONObject("result");
							exhibition = data.get("exhibitionId").toString();
							exhibit = data.get("exhibitId").toString();
							final String picUrl = data.get("picUrl")
									.toString();
							type = data.get("type").toString();

							// Each response replaces the picture list and builds a fresh
							// VoicePage. It also restarts the 300 rotation, so the next advance
							// fires TIME ms after this load.
							String picList = data.getJSONArray("picList").toString();

							Gson gson = new Gson();

							// This local named type shadows the field. The field was set just
							// above, and the share listener reaches it through
							// ActivityVoicePlay.this.type.
							Type type = new TypeToken<List<PictureBy>>() {
							}.getType();
							
							pictureByData = gson.fromJson(picList, type);

							imageAdapter = new VoicePage(
									ActivityVoicePlay.this, handler);

							imageAdapter.setPictureByData(pictureByData);
							voice_play_logo.setAdapter(imageAdapter);
							handler.removeMessages(300);
							handler.sendEmptyMessageDelayed(300, TIME);

							imageAdapter.setPictureByData(pictureByData);
							imageAdapter.notifyDataSetChanged();

							String voiceTimeFormat = data.get("voiceTimeFormat")
									.toString();
							voice_play_end_time.setText(voiceTimeFormat);
							final String name = data.get("name").toString();
							voice_play_title.setText(name);
							String author = data.get("author").toString();
							voice_play_writer.setText(author);
							String voliceContent = data.get("voliceContent")
									.toString();

							// The server text is wrapped in a black page with white text and
							// loaded as UTF-8 HTML.
							voice_play_context
									.loadData(
											"<html><body style='background-color:#000; color:#fff;' >"
													+ voliceContent
													+ "</body></html>",
											"text/html; charset=UTF-8", null);
							final String VoliceUrl = data.get("voliceUrl")
									.toString();

							nextId = data.get("nextId").toString();
							previousId = data.get("previousId").toString();
							// The listener is replaced on each response so it captures that
							// response's audio URL. isPlaying alone decides between pausing and
							// starting playback.
							ib_play.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									if (isPlaying) {
										ib_play.setBackgroundResource(R.drawable.lock_screen_play_button_default);
										isPlaying = false;
										player.pause();
									} else {
										ib_play.setBackgroundResource(R.drawable.lock_screen_pause_button_default);
										isPlaying = true;
										// playUrl runs on a new thread; afterwards, message 201
										// updates the elapsed-time label once through the UI
										// handler.
										new Thread(new Runnable() {
											@Override
											public void run() {
												player.playUrl(VoliceUrl, handler);
												handler.sendEmptyMessage(201);
											}
										}).start();
									}
								}
							});

							final String shareUrl = data.get("shareUrl").toString();
							final String intro = data.get("intro").toString();
							// Captures this response's name, intro, picture and share URL. After
							// showing the share sheet, it records the current exhibit id and type
							// in AppInfo.
							share.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View arg0) {
									ShareSDK.initSDK(ActivityVoicePlay.this);
									OnekeyShare oks = new OnekeyShare();
									//关闭sso授权
									oks.disableSSOWhenAuthorize(); 
									oks.setTitle(name);
									oks.setText(intro);
									oks.setImageUrl(picUrl);
									oks.setUrl(shareUrl);
									//启动分享GUI
									oks.show(ActivityVoicePlay.this);
									AppInfo.shareid = exhibit;
									AppInfo.shareType = ActivityVoicePlay.this.type;
								}
							});
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener);
		requestQueue.add(request);
		Log.i("111", "语音详情                         " + request + "+++++");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The same cleanup as the close button runs before the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			player.stop();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Converts the bar's position to milliseconds and seeks there when the user lifts their
	 * finger.
	 */
	class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
		int progress;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Runs on every change, not only on user drags. For example, position 250 of max 1000
			// on a 180000 ms track stores 250 * 180000 / 1000 = 45000.
			this.progress = progress * player.mediaPlayer.getDuration()
					/ seekBar.getMax();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Seeks to the last converted value; progress is still 0 if no change has happened
			// yet.
			player.mediaPlayer.seekTo(progress);
		}

	}

}
