/*
 * Lets the user write a post, pick up to nine photos shown in a four-column grid, toggle two sync
 * flags, and publish the result. selectedPhotos holds the chosen paths plus a trailing "zanwei"
 * marker; tapping the marker opens the picker, and tapping any other cell opens a preview.
 * Publishing builds one POST request. With photos, it first compresses them into the cache,
 * fetches an upload token, uploads the files, and adds the returned URLs as picList before
 * sending. Outcomes and flags are written to shared preferences.
 */
package com.calvebex.artexhibition.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.HeaderBean;
import com.calvebex.artexhibition.bean.UpdatasSucess;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.QiniuTokenKey;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.JSONUtils;
import com.calvebex.artexhibition.utils.PhotoAdapter;
import com.calvebex.artexhibition.utils.RecyclerItemClickListener;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.utils.upload.ASQiniuUploader;
import com.calvebex.artexhibition.view.Loading;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 评论
 */
public class AddDynamicActivity extends BaseActivity {
    private static final String TAG = "AddDynamicActivity";
    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView newTitlebarMsgIv;
    @Bind(R.id.new_titlebar_msg_tv)
    TextView newTitlebarMsgTv;
    @Bind(R.id.add_comment_content)
    EditText addCommentContent;
    @Bind(R.id.preview_photo_rv)
    RecyclerView previewPhotoRv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.synchronized_weixin_iv)
    ImageView synchronizedWeixinIv;
    @Bind(R.id.synchronized_weibo_iv)
    ImageView synchronizedWeiboIv;
    /**
     * Shared between sendComment and the upload callback. The base fields are set once, and
     * picList is appended only after the images finish uploading.
     */
    private PostRequest params;
    private String commentId;
    private String comentContent;
    private String cityCode;
    private String cityName;
    /**
     * Holds the chosen photo paths followed by one "zanwei" marker at the last index. A size of 1
     * therefore means no photo has been chosen yet.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    private PhotoAdapter photoAdapter;
    private Loading loading;
    /**
     * Records the grid position tapped before the permission request, so that doSomething can act
     * on it once the permissions are granted.
     */
    private int mXPosition;

    /**
     * Holds the absolute paths of the compressed copies, in the same order as the photos in
     * selectedPhotos.
     */
    private ArrayList<String> yasuoPhotosPath = new ArrayList<>();
    private String qiniuToken;
    private String qiniuKey;
    private String domain;

    private boolean isSelectWeibo=false;
    private boolean isSelectWeixin=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dynamic);
        ButterKnife.bind(this);
        // Both flags and isAddDynamicSuccess are reset in preferences on every launch, so values
        // left over from an earlier post do not carry into this one.
        isSelectWeibo=false;
        isSelectWeixin=false;
        SharedPreferenceUtil.putBoolean(this,"isSelectWeibo",isSelectWeibo);
        SharedPreferenceUtil.putBoolean(this,"isSelectWeixin",isSelectWeixin);
        SharedPreferenceUtil.putBoolean(this, "isAddDynamicSuccess", false);

        newTitlebarMsgIv.setVisibility(View.GONE);
        newTitlebarMsgTv.setVisibility(View.VISIBLE);
        newTitlebarMsgTv.setText("发布");

        // The list starts as just [zanwei], which gives the grid a single cell that opens the
        // picker.
        selectedPhotos.add(0, "zanwei");
        photoAdapter = new PhotoAdapter(AddDynamicActivity.this, selectedPhotos);
        previewPhotoRv.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL ));
        previewPhotoRv.setAdapter(photoAdapter);
        initLinstener();
        loading = new Loading(this);

    }

    private void initLinstener() {
        // Every tap on a cell first requests camera and storage permissions with code 60.
        // PermissionGen then calls doSomething once they are granted.
        previewPhotoRv.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                mXPosition = position;
                PermissionGen.with(AddDynamicActivity.this).addRequestCode(60)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request();


            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which dispatches to the method annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 60)
    public void doSomething() {
        // Only a tap on the last cell, the marker, opens the picker. For example, with 3 photos
        // plus the marker, size is 4, so the picker allows 9 - 4 + 1 = 6 more photos. With 9
        // photos, the marker sits at index 9 and the picker is not opened.
        if (mXPosition == selectedPhotos.size() - 1) {
            if (mXPosition != 9) {
                PhotoPicker.builder()
                        .setPhotoCount(9 - selectedPhotos.size() + 1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(AddDynamicActivity.this, PhotoPicker.REQUEST_CODE);
            }
        } else {
            // The marker is removed before the preview so that only real photo paths are shown.
            // onActivityResult appends it again when the preview returns RESULT_OK.
            selectedPhotos.remove(selectedPhotos.size() - 1);
            PhotoPreview.builder()
                    .setPhotos(selectedPhotos)
                    .setCurrentItem(mXPosition)
                    .start(AddDynamicActivity.this, PhotoPreview.REQUEST_CODE);


        }
    }

    @PermissionFail(requestCode = 60)
    public void doFailSomething() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> photos = null;
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null) {

                // The new paths are added after the marker, and the marker is then moved back to
                // the end. For example, [a, zanwei] plus [b, c] becomes [a, zanwei, b, c], then
                // [a, b, c], then [a, b, c, zanwei].
                selectedPhotos.addAll(photos);
                if (selectedPhotos.contains("zanwei")) {
                    selectedPhotos.remove("zanwei");
                }
                if (!selectedPhotos.contains("zanwei")) {
                    selectedPhotos.add(selectedPhotos.size(), "zanwei");
                }

            }
            photoAdapter.notifyDataSetChanged();
        }
        // The preview's returned list replaces the current selection, so photos removed in the
        // preview are dropped from the grid.
        if (requestCode == PhotoPreview.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                selectedPhotos.clear();
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                    if (!selectedPhotos.contains("zanwei")) {
                        selectedPhotos.add(selectedPhotos.size(), "zanwei");
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.synchronized_weixin_iv,R.id.synchronized_weibo_iv,R.id.new_titlebar_back_iv, R.id.new_titlebar_msg_tv})
    public void onClick(View v) {

        // Each sync icon toggles its flag, swaps its image, and saves the flag under its own
        // preference key.
        switch (v.getId()){
            case R.id.synchronized_weixin_iv: {
                isSelectWeixin= !isSelectWeixin;
                synchronizedWeixinIv.setImageResource(isSelectWeixin?R.mipmap.logo_weixin_select:R.mipmap.logo_weixin);
                SharedPreferenceUtil.putBoolean(this,"isSelectWeixin",isSelectWeixin);
            }break;
            case R.id.synchronized_weibo_iv: {
                isSelectWeibo= !isSelectWeibo;
                synchronizedWeiboIv.setImageResource(isSelectWeibo?R.mipmap.logo_weibo_select:R.mipmap.logo_weibo);
                SharedPreferenceUtil.putBoolean(this,"isSelectWeibo",isSelectWeibo);
            }break;
            case R.id.new_titlebar_back_iv:
                finish();
                closeKeyBoard();
                break;

            case R.id.new_titlebar_msg_tv: {
                // The dialog is shown and made non-cancelable before validation, so the
                // empty-input branch has to close it again.
                loading.showDialog("正在发表");
                loading.setCancelable(false);
                comentContent = addCommentContent.getText().toString().trim();
                cityName = SharedPreferenceUtil.getString(this, "cityName", "");
                cityCode = SharedPreferenceUtil.getString(this, "cityCode", "");
                // A post is rejected only when both the trimmed text is empty and the list holds
                // nothing but the marker. Either text or a photo on its own is enough to publish.
                if (TextUtils.isEmpty(comentContent) && selectedPhotos.size() == 1) {
                    ToastUtils.show(this, "内容不能为空", 1000);
                    loading.closeDialog();
                    break;
                }
                sendComment();
            }
            break;
        }
    }


    private void sendComment() {
        // City name and code are read from preferences and default to empty strings.
        params = OkGo.post("https://app-server.example/api/addUpdatesV2")
                .params("userId", AppInfo.userid, new boolean[0])
                .params("ticket",AppInfo.ticket,new boolean[0])
                .params("content",comentContent,new boolean[0])
                .params("cityName",cityName,new boolean[0])
                .params("cityCode",cityCode,new boolean[0]);


        // Any size above 1 means at least one real photo. Compression runs synchronously on the
        // calling thread before the token request starts.
        if (selectedPhotos.size() > 1) {
            getAddCommentPic();
            sendCompressedImages();
        } else {

            // The text-only path stores the returned content, share URL and picture URL. It does
            // not set isAddDynamicSuccess; only the photo path sets it to true.
            params.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    UpdatasSucess updatasSuc = new Gson().fromJson(s, UpdatasSucess.class);
                        if ("0".equals(updatasSuc.getCode())) {

                            SharedPreferenceUtil.saveString(AddDynamicActivity.this,"updatasContent",updatasSuc.getResult().getContent());
                            SharedPreferenceUtil.saveString(AddDynamicActivity.this,"updatasShareUrl",updatasSuc.getResult().getShareUrl());
                            SharedPreferenceUtil.saveString(AddDynamicActivity.this,"updatasPicUrl",updatasSuc.getResult().getPicUrl());

                            ToastUtils.showToast(AddDynamicActivity.this, "评论成功");
                            loading.closeDialog();
                            AddDynamicActivity.this.finish();
                            closeKeyBoard();
                        } else {
                                ToastUtils.showToast(AddDynamicActivity.this,updatasSuc.getMsg());
                                loading.closeDialog();
                                    closeKeyBoard();
                        }



                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    ToastUtils.showToast(AddDynamicActivity.this, "评论失败");
                    loading.closeDialog();
                }
            });
        }



    }

    private void getAddCommentPic() {
        // Drops the marker so the loop compresses only real photos. The upload callbacks append
        // the marker again.
        selectedPhotos.remove(selectedPhotos.size() - 1);
        // The old compressed files are deleted before the path list is cleared, because afterwards
        // their paths would no longer be known.
        deleteCompressedImages();
        yasuoPhotosPath.clear();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            File file = new File(selectedPhotos.get(i));
            File compressedFile = null;
            // Each image is scaled to fit 720x1280, encoded as JPEG at quality 75, and written to
            // its own directory in the app cache. deleteCompressedImages removes these files
            // afterwards.
            compressedFile = new Compressor.Builder(this)
                    .setMaxWidth(720)  //最大宽度720
                    .setMaxHeight(1280)//最大高度
                    .setQuality(75)//图片质量
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)//编码装换
                    .setDestinationDirectoryPath(new File(getCacheDir(), String.valueOf(i)).getAbsolutePath())
                    .build()
                    .compressToFile(file);

            // Index i of yasuoPhotosPath corresponds to index i of selectedPhotos.
            yasuoPhotosPath.add(compressedFile.getAbsolutePath());
        }


    }

    private void sendCompressedImages() {

        // The token, key and domain returned for "status" are stored in fields and passed directly
        // to the uploader.
        ASCommonRequestUtils.getInstance().getQiniuTokenAndKey("status", new ASCommonRequestUtils.QiniuDataCallback() {
            @Override
            public void onSuccess(NewArtResponse<QiniuTokenKey> response) {

                QiniuTokenKey token = response.result;
                qiniuToken = token.getToken();
                qiniuKey = token.getKey();
                domain = token.getDomain();
                ASQiniuUploader.uploadFiles(yasuoPhotosPath, qiniuKey, qiniuToken, domain, new ASQiniuUploader.UploadListener() {

                    @Override
                    public void onSuccess(String picUrl) {

                    }

                    @Override
                    public void onFilesSuccess(List<String> picLists) {
                        Gson gson = new Gson();
                        // The uploaded URLs are sent as one JSON array string; for example, two
                        // uploads give ["u1","u2"].
                        params.params("picList", gson.toJson(picLists), new boolean[0]);
                        params.execute(new StringCallback() {

                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                // A body that is not valid JSON is treated as a failure before any
                                // parsing with Gson.
                                if (JSONUtils.isGoodJson(s)) {
                                    UpdatasSucess updatasSuc = new Gson().fromJson(s, UpdatasSucess.class);
                                    if ("0".equals(updatasSuc.getCode())) {
                                        ToastUtils.showToast(AddDynamicActivity.this, "发布成功");

                                        loading.closeDialog();
                                        SharedPreferenceUtil.putBoolean(AddDynamicActivity.this, "isAddDynamicSuccess", true);
                                        SharedPreferenceUtil.saveString(AddDynamicActivity.this,"updatasContent",updatasSuc.getResult().getContent());
                                        SharedPreferenceUtil.saveString(AddDynamicActivity.this,"updatasShareUrl",updatasSuc.getResult().getShareUrl());
                                        SharedPreferenceUtil.saveString(AddDynamicActivity.this,"updatasPicUrl",updatasSuc.getResult().getPicUrl());
                                        // Each outcome of the photo path appends the marker again
                                        // if it is missing, so the grid regains its add cell.
                                        if (!selectedPhotos.contains("zanwei")) {
                                            selectedPhotos.add(selectedPhotos.size(), "zanwei");
                                        }
                                        AddDynamicActivity.this.finish();
                                        deleteCompressedImages();
                                        closeKeyBoard();
                                    } else {
                                        SharedPreferenceUtil.putBoolean(AddDynamicActivity.this, "isAddDynamicSuccess", false);
                                        ToastUtils.showToast(AddDynamicActivity.this,updatasSuc.getMsg());
                                        if (!selectedPhotos.contains("zanwei")) {
                                            selectedPhotos.add(selectedPhotos.size(), "zanwei");
                                        }
                                        loading.closeDialog();
                                    }


                            } else {
                                    ToastUtils.showToast(AddDynamicActivity.this, "评论失败");
                                    if (!selectedPhotos.contains("zanwei")) {
                                        selectedPhotos.add(selectedPhotos.size(), "zanwei");
                                    }
                                    loading.closeDialog();
                            }
                        }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                ToastUtils.showToast(AddDynamicActivity.this, "评论失败");
                                if (!selectedPhotos.contains("zanwei")) {
                                    selectedPhotos.add(selectedPhotos.size(), "zanwei");
                                }
                                loading.closeDialog();
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.show(AddDynamicActivity.this, "上传图片失败", 1000);
                        ToastUtils.showToast(AddDynamicActivity.this, "发表动态失败，请重新发表!");
                        if (!selectedPhotos.contains("zanwei")) {
                            selectedPhotos.add(selectedPhotos.size(), "zanwei");
                        }
                        ToastUtils.showToast(AddDynamicActivity.this, "评论失败");
                        SharedPreferenceUtil.putBoolean(AddDynamicActivity.this, "isAddDynamicSuccess", false);

                        loading.closeDialog();
                        // An upload failure closes the screen and deletes the compressed copies,
                        // whereas a failed post leaves the screen open.
                        AddDynamicActivity.this.finish();
                        deleteCompressedImages();
                        closeKeyBoard();
                    }
                });
            }

            @Override
            public void onError() {
                ToastUtils.showToast(AddDynamicActivity.this, "发表动态失败，请重新发表!");
                if (!selectedPhotos.contains("zanwei")) {
                    selectedPhotos.add(selectedPhotos.size(), "zanwei");
                }
                loading.closeDialog();
            }
        });
    }


    private void deleteCompressedImages() {
        // Only the files are removed; the path list is kept, and a missing file is skipped.
        for (int i = 0; i < yasuoPhotosPath.size(); i++) {
            File file = new File(yasuoPhotosPath.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Reads the response body through to the end and returns no HeaderBean.
     */
    public abstract class UpdatasCallback extends com.zhy.http.okhttp.callback.Callback<HeaderBean> {

        @Override
        public HeaderBean parseNetworkResponse(okhttp3.Response response, int id) throws Exception {

            response.body().string();
            return null;
        }
    }
    private void closeKeyBoard() {

        // finish() does not end the activity at once, so the focused view still has a window token
        // when the keyboard is hidden after it.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
