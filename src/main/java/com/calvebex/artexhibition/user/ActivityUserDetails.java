/*
 * Shows the signed-in user's settings page: a name and avatar taken from the launching Intent,
 * rows that open other screens, a sign-out button and a portrait change flow. The portrait flow
 * runs in order: the row opens a ModifyPortrait popup, and its camera or gallery button starts an
 * activity for result. onActivityResult then loads and re-saves the image, stores its path and
 * type in fields, and posts message 100, whose handler calls fileImageLoad to POST the file with
 * the user id. imagePath is kept across recreation so a camera result still finds its file, and a
 * reply with code "0" closes the page.
 */
package com.calvebex.artexhibition.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.BaseActivity;
import com.calvebex.artexhibition.ModifyOpinion;
import com.calvebex.artexhibition.ModifyPortrait;
import com.calvebex.artexhibition.ModifyUserName;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.guide.ActivityGuide;
import com.calvebex.artexhibition.popup.ActionSheetDialog;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.util.ImgUtil;
import com.calvebex.artexhibition.view.cicle.CircularImageView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityUserDetails extends BaseActivity {
	/**
	 * Clickable rows, all routed through the shared listener below.
	 */
	private RelativeLayout modify_name, modify_password, modify_portrait, modify_language, modify_opinion, modify_signature, user_guide, user_Interest;
	private ImageView close;
	private TextView cname;
	private CircularImageView portrait;
	private Button exit;

	// 上传照片回调
	public final static int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Request codes that let onActivityResult tell a camera capture from a gallery pick.
	 */
	private static final int REQ_CAMERA = 2;
	private static final int REQ_CHOOSE = 3;

	/**
	 * Target file for the camera. It is set just before the camera starts and read back in
	 * onActivityResult, so it must survive the activity being rebuilt in between.
	 */
	private String imagePath;

	private ModifyPortrait modifyPortrait;

	/**
	 * Captured in onCreate so the language sheet can change the locale in this configuration and
	 * reapply it with the same display metrics.
	 */
	private Resources resources;
	private Configuration config;
	private DisplayMetrics dm;

	/**
	 * The "userInfo" preferences; sign-out removes the stored USER_NAME and PASSWORD keys from
	 * them.
	 */
	SharedPreferences mShared = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera path before anything else, because the activity can be recreated
		// while the camera app is in front.
		if (savedInstanceState != null) {
			imagePath = savedInstanceState.getString("imagePath");
		}
		setContentView(R.layout.user_details);

		resources = getResources();
		config = resources.getConfiguration();
		dm = resources.getDisplayMetrics();
		initView();

	}

	/**
	 * 页面初始化
	 */
	private void initView() {
		mShared = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		close = (ImageView) findViewById(R.id.close);
		modify_name = (RelativeLayout) findViewById(R.id.modify_name);
		cname = (TextView) findViewById(R.id.name);
		modify_password = (RelativeLayout) findViewById(R.id.modify_password);
		modify_portrait = (RelativeLayout) findViewById(R.id.modify_portrait);
		portrait = (CircularImageView) findViewById(R.id.portrait);
		user_guide = (RelativeLayout) findViewById(R.id.user_guide);
		modify_opinion = (RelativeLayout) findViewById(R.id.modify_opinion);
		modify_language = (RelativeLayout) findViewById(R.id.modify_language);
		// The language row is hidden, so its click case in the listener cannot be reached from the
		// screen.
		modify_language.setVisibility(View.GONE);
		modify_signature = (RelativeLayout) findViewById(R.id.modify_signature);
		user_Interest = (RelativeLayout) findViewById(R.id.user_Interest);
		user_Interest.setOnClickListener(listener);

		exit = (Button) findViewById(R.id.exit);
		exit.setOnClickListener(listener);

		close.setOnClickListener(listener);
		modify_name.setOnClickListener(listener);
		modify_portrait.setOnClickListener(listener);
		modify_password.setOnClickListener(listener);
		modify_opinion.setOnClickListener(listener);
		modify_language.setOnClickListener(listener);
		modify_signature.setOnClickListener(listener);
		user_guide.setOnClickListener(listener);

		Intent intent = getIntent();
		String name = intent.getStringExtra("nickname");
		String picUrl = intent.getStringExtra("url");
		// A null or empty nickname shows the "修改名称" prompt instead of a blank label.
		if (TextUtils.isEmpty(name)) {
			cname.setText("修改名称");
		} else {
			cname.setText(name);
		}
		// Only a non-null URL is handed to the image loader; otherwise the portrait keeps its
		// layout default.
		if (picUrl != null) {
			Application.getInstance().getImageLoader().displayImage(picUrl, portrait);
		}

	}

	/**
	 * 事件监听
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.close:
				finish();
				ClearMessage.cleanInternalCache(ActivityUserDetails.this);
				break;

			case R.id.modify_name:// 修改名称
				Intent intent_name = new Intent(ActivityUserDetails.this, ModifyUserName.class);
				startActivity(intent_name);
				break;

			case R.id.exit:
				// Sign-out clears the static session fields and sets landingId to "1". It then
				// removes the saved credentials with a synchronous commit and cleans the app
				// databases before closing.
				AppInfo.userid = null;
				AppInfo.landingId = "1";
				AppInfo.username = null;
				SharedPreferences.Editor editor = mShared.edit();
				editor.remove("USER_NAME");
				editor.remove("PASSWORD");
				editor.commit();
				ClearMessage.cleanDatabases(ActivityUserDetails.this);
				finish();

				break;

			case R.id.modify_signature:// 修改个性签名
				Intent intent_signature = new Intent(ActivityUserDetails.this, UserSignature.class);
				startActivity(intent_signature);
				break;

			case R.id.modify_portrait:// 修改头像信息
				// A new popup is built on each click and kept in the field so itemsOnClick can
				// dismiss it; its buttons report back through itemsOnClick.
				modifyPortrait = new ModifyPortrait(ActivityUserDetails.this, itemsOnClick);
				modifyPortrait.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;

			case R.id.modify_password:// 密码修改
				Intent intent_password = new Intent(ActivityUserDetails.this, UserChangePassword.class);
				startActivity(intent_password);
				break;

			case R.id.modify_language:

				// 语言切换
				new ActionSheetDialog(ActivityUserDetails.this).builder().setTitle("语言切换").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("中文", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {

						// Switches the shared Resources to Simplified Chinese, records "zh" in
						// AppInfo and closes the page. The English item below does the same with
						// Locale.US and "en".
						config.locale = Locale.SIMPLIFIED_CHINESE;
						resources.updateConfiguration(config, dm);
						AppInfo.isLanguage = "1";
						AppInfo.language = "zh";
						finish();
					}
				}).addSheetItem("英文", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {

						config.locale = Locale.US;
						resources.updateConfiguration(config, dm);
						AppInfo.isLanguage = "1";
						AppInfo.language = "en";
						finish();
					}
				}).show();

				break;

			case R.id.modify_opinion:// 提交意见

				Intent intent_opinion = new Intent();
				intent_opinion.setClass(ActivityUserDetails.this, ModifyOpinion.class);
				startActivity(intent_opinion);
				break;

			case R.id.user_guide:

				Intent intent_guide = new Intent();
				intent_guide.setClass(ActivityUserDetails.this, ActivityGuide.class);
				startActivity(intent_guide);

				break;
			case R.id.user_Interest:
				Intent intent_keyword = new Intent();
				intent_keyword.setClass(ActivityUserDetails.this, UserKeywordActvity.class);
				startActivity(intent_keyword);
				break;

			}
		}
	};

	/**
	 * 相机选择
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			// The popup is dismissed first, whichever button was pressed.
			modifyPortrait.dismiss();
			switch (v.getId()) {
			case R.id.btn_take_photo:

				Intent intent = new Intent();
				intent.setAction("android.media.action.IMAGE_CAPTURE");
				// The current time in milliseconds names each capture, so every shot gets a new
				// path under CalveBex/image/ on external storage.
				imagePath = Environment.getExternalStorageDirectory().getPath() + "/HappyO2O/image/" + System.currentTimeMillis() + ".jpg";
				File file = new File(imagePath);

				// mkdirs creates the image directory on first use so the camera app can write to
				// the path.
				if (!file.exists()) {

					File vDirPath = file.getParentFile();

					vDirPath.mkdirs();

				} else {

					if (file.exists()) {

						file.delete();
					}

				}

				Uri camerUri = Uri.fromFile(file);
				// With EXTRA_OUTPUT the camera writes the full image to this file, so the result
				// handler reads from imagePath rather than from the returned Intent.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, camerUri);
				startActivityForResult(intent, REQ_CAMERA);
				break;

			case R.id.btn_pick_photo:
				Intent intent_photo = new Intent();
				intent_photo.setAction(Intent.ACTION_PICK);
				intent_photo.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent_photo, REQ_CHOOSE);
				break;

			default:
				break;
			}
		}

	};
	private String file;
	private int fileType;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored: the fields are unchanged and nothing is
		// uploaded.
		if (resultCode == Activity.RESULT_OK) {
			Bitmap bm = null;
			Uri originalUri = null;
			switch (requestCode) {
			case REQ_CAMERA:
				// The photo is decoded from the stored path and its type is taken from the
				// extension (".jpg" gives 0). It is then re-saved at quality 100; an IOException
				// is only printed, and the upload still goes ahead.
				bm = ImgUtil.getBitmap(new File(imagePath).getAbsolutePath());
				fileType = getFileType(new File(imagePath));
				try {
					ImgUtil.saveImageToSD(this, imagePath, bm, 100);
				} catch (IOException e) {
					e.printStackTrace();
				}
				file = new String(imagePath);
				// The upload is started through the handler with message 100 instead of being
				// called directly.
				handler.sendEmptyMessage(100);

				break;
			case REQ_CHOOSE:

				// Relies on the picker returning a non-null Intent with a URI whenever the result
				// is RESULT_OK.
				originalUri = data.getData();
				String str = originalUri.toString();
				Log.i("123", str);
				if (str.contains("file:///")) {
					showToast("请选择本地图片");
				} else {

					// This local imagePath shadows the field, so the saved camera path is left
					// untouched by a gallery pick.
					String imagePath = ImgUtil.getAlbumImagePath(this, originalUri);
					bm = ImgUtil.getBitmap(imagePath);
					// If the image cannot be decoded, a toast is shown and nothing is uploaded.
					if (bm == null) {
						showToast("请选择可用图片");
					} else {
						try {
							ImgUtil.saveImageToSD(this, imagePath, bm, 100);
						} catch (IOException e) {
							e.printStackTrace();
						}
						fileType = getFileType(new File(imagePath));
						file = new String(imagePath);
						handler.sendEmptyMessage(100);
					}

				}

				break;

			default:
				break;
			}
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the pending camera path; onCreate reads it back under the same key.
		outState.putString("imagePath", imagePath);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the page under the name "MainScreen" each time it comes to the front.
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	/**
	 * Created on the main thread, so handleMessage runs there; only message 100 is acted on, using
	 * the file and fileType fields set just before it was sent.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				fileImageLoad(file, fileType);
			}
		}
	};

	/**
	 * One HttpUtils instance is shared by every upload from this page.
	 */
	HttpUtils http = new HttpUtils();
	
	/**
	 * 获取文件类型
	 */
	private int getFileType(File file) {
		// Takes the text after the last dot and uppercases it. "1234.jpg" gives "JPG" and 0, while
		// "a.jpeg" gives "JPEG" and -1. A name with no dot yields the whole name, which maps to
		// -1.
		int typeIndex = file.getName().lastIndexOf(".");
		String fileType = file.getName().substring(typeIndex + 1).toUpperCase();
		System.out.println("文件类型：" + fileType);
		int type;
		if ("JPG".equals(fileType)) {
			type = 0;
		} else if ("PNG".equals(fileType)) {
			type = 1;
		} else if ("PSD".equals(fileType)) {
			type = 2;
		} else if ("BMP".equals(fileType)) {
			type = 3;
		} else if ("GIF".equals(fileType)) {
			type = 4;
		} else {
			type = -1;
		}
		return type;
	}

	/**
	 * 文件上传
	 */
	public void fileImageLoad(String file, int fileType) {
		// The URL is the common server address from AccessTools followed by the upload path. The
		// request body carries the user id and the image file under "fileName".
		String url = AccessTools.getCommonIP() + "Artsky/wh/uploadImg";
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", AppInfo.userid);
		params.addBodyParameter("fileName", new File(file));
		uploadMethod(params, url);

	}

	// 上传文件方法
	public void uploadMethod(RequestParams params, String uploadHost) {
		http.send(HttpRequest.HttpMethod.POST, uploadHost, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(String arg0) {
				JSONObject response;

				try {
					// getString and getJSONObject throw if a key is missing, so a reply without
					// "result", "picId" or "picUrl" shows no toast and is only printed.
					response = new JSONObject(arg0);
					Log.i("222", "response  " + response);

					String code = response.getString("code");
					String msg = response.getString("msg");
					JSONObject data = response.getJSONObject("result");
					String picId = data.getString("picId");
					String picUrl = data.getString("picUrl");

					// Only code "0" counts as success and closes the page. For example,
					// {"code":"1",...} keeps the page open with a failure toast.
					if ("0".equals(code)) {
						showToast("图片修改成功");
						finish();
					} else {
						showToast("图片修改失败");
					}

					Log.i("222", "code " + code + " msg " + msg + " picId " + picId + " picUrl " + picUrl);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Network failures are only logged; the user sees no message.
				Log.i("222", "response + msg " + msg);
			}

		});
	}

	// 实现返回键退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the page and clears the internal cache; other keys go straight to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			ClearMessage.cleanInternalCache(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
