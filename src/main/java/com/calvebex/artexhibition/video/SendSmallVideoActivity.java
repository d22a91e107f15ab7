/*
 * onCreate reads three intent extras and binds the title bar. A tap on the publish text starts a
 * chain of callbacks: getQiniuTokenAndKey, then ASQiniuUploader.uploadFiles with the clip and the
 * screenshot, then addUpdates, which posts the status with the user's id, ticket, text and stored
 * city. Any failing step goes through onSendFail, which closes the dialog and shows a toast. Only
 * a reply with code "0" closes the screen.
 */
package com.calvebex.artexhibition.video;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.UpdatasSucess;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.QiniuTokenKey;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.JSONUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.utils.upload.ASQiniuUploader;
import com.calvebex.artexhibition.view.Loading;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.util.FileUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布小视频: the recorder opens this screen with the clip, its screenshot and their folder. The
 * user adds an optional text; publishing uploads the clip and the screenshot with a qiniu token,
 * then posts them as a community status. The recorded folder is deleted when the screen closes.
 */
public class SendSmallVideoActivity extends BaseActivity {

    /**
     * Title bar views: back, title, and the right-hand text that acts as the publish button.
     */
    private ImageView mBackIv;
    private TextView mTitleTv;
    private TextView mSendTv;
    private EditText mContentEt;
    private ImageView mScreenshotIv;

    /**
     * Paths from the recorder's intent: the clip, its screenshot, and the folder both were written
     * to.
     */
    private String mVideoUri;
    private String mVideoScreenshot;
    private String mOutputDirectory;
    /**
     * Blocking dialog shown from the publish tap until the chain ends; each outcome handled here
     * closes it.
     */
    private Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_small_video);
        mVideoUri = getIntent().getStringExtra(MediaRecorderActivity.VIDEO_URI);
        mVideoScreenshot = getIntent().getStringExtra(MediaRecorderActivity.VIDEO_SCREENSHOT);
        mOutputDirectory = getIntent().getStringExtra(MediaRecorderActivity.OUTPUT_DIRECTORY);

        mBackIv = (ImageView) findViewById(R.id.new_titlebar_back_iv);
        mTitleTv = (TextView) findViewById(R.id.new_titlebar_title_tv);
        mSendTv = (TextView) findViewById(R.id.new_titlebar_msg_tv);
        mContentEt = (EditText) findViewById(R.id.send_video_content_et);
        mScreenshotIv = (ImageView) findViewById(R.id.send_video_screenshot_iv);
        mTitleTv.setText("发布小视频");
        // decodeFile returns null when the screenshot cannot be read, and the ImageView then stays
        // empty.
        mScreenshotIv.setImageBitmap(BitmapFactory.decodeFile(mVideoScreenshot));
        loading = new Loading(this);

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.showDialog("正在发表");
                // Not cancelable, so the user cannot dismiss the dialog with back while the token,
                // upload and post are running.
                loading.setCancelable(false);
                sendVideo();
            }
        });
    }

    private void sendVideo() {
        // Asks for an upload token, key and domain for the "status" kind; the upload can only
        // start inside this callback.
        ASCommonRequestUtils.getInstance().getQiniuTokenAndKey("status", new ASCommonRequestUtils.QiniuDataCallback() {
            @Override
            public void onSuccess(NewArtResponse<QiniuTokenKey> response) {
                // Any code other than "0", or a missing result, ends the chain before anything is
                // uploaded.
                if (!"0".equals(response.code) || response.result == null) {
                    onSendFail();
                    return;
                }
                QiniuTokenKey token = response.result;
                // The order decides the keys: the clip becomes key_1 and the screenshot key_2, and
                // they come back at index 0 and 1.
                List<String> files = new ArrayList<>();
                files.add(mVideoUri);
                files.add(mVideoScreenshot);
                ASQiniuUploader.uploadFiles(files, token.getKey(), token.getToken(), token.getDomain(), new ASQiniuUploader.UploadListener() {
                    // Per-file progress is not shown; only the full list in onFilesSuccess is
                    // used.
                    @Override
                    public void onSuccess(String picUrl) {
                    }

                    @Override
                    public void onFilesSuccess(List<String> picLists) {
                        // The addresses come back in file order: the clip, then its screenshot.
                        addUpdates(picLists.get(0), picLists.get(1));
                    }

                    @Override
                    public void onFail() {
                        onSendFail();
                    }
                });
            }

            @Override
            public void onError() {
                onSendFail();
            }
        });
    }

    private void addUpdates(String videoUrl, String videoPicUrl) {
        // The text is trimmed before it is sent. cityName and cityCode come from preferences and
        // are empty strings if they were never saved.
        OkGo.post("https://app-server.example/api/addUpdatesV2")
                .params("userId", AppInfo.userid, new boolean[0])
                .params("ticket", AppInfo.ticket, new boolean[0])
                .params("content", mContentEt.getText().toString().trim(), new boolean[0])
                .params("cityName", SharedPreferenceUtil.getString(this, "cityName", ""), new boolean[0])
                .params("cityCode", SharedPreferenceUtil.getString(this, "cityCode", ""), new boolean[0])
                .params("videoUrl", videoUrl, new boolean[0])
                .params("videoPicUrl", videoPicUrl, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The dialog closes before the reply is checked, so it goes away whether
                        // the post worked or not.
                        loading.closeDialog();
                        // A reply that is not JSON counts as a failure and gets the same message
                        // as onSendFail.
                        if (!JSONUtils.isGoodJson(s)) {
                            ToastUtils.showToast(SendSmallVideoActivity.this, "发表动态失败，请重新发表!");
                            return;
                        }
                        UpdatasSucess updatasSuc = new Gson().fromJson(s, UpdatasSucess.class);
                        // On code "0" the screen closes, and onDestroy then deletes the recorded
                        // folder. Other codes show the server's message and keep the screen open
                        // for another try.
                        if ("0".equals(updatasSuc.getCode())) {
                            ToastUtils.showToast(SendSmallVideoActivity.this, "发布成功");
                            finish();
                        } else {
                            ToastUtils.showToast(SendSmallVideoActivity.this, updatasSuc.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport errors get the same toast and dialog handling as the token and
                        // upload failures.
                        onSendFail();
                    }
                });
    }

    private void onSendFail() {
        loading.closeDialog();
        ToastUtils.showToast(this, "发表动态失败，请重新发表!");
    }

    @Override
    protected void onDestroy() {
        // The folder is deleted on every close of the screen, whether by back or after a
        // successful post.
        super.onDestroy();
        // The clip lives only in the recorder's folder; it is not needed once this screen closes.
        FileUtils.deleteFile(mOutputDirectory);
    }
}
