/*
 * Lets a user write a comment on a resource, attach up to nine photos, and post it, using the
 * "type" and "resourceId" extras from the starting intent. Without photos the request built in
 * sendComment is sent at once. With photos, each one is compressed into the cache, an upload
 * token, key and domain are fetched, and the files are uploaded. The returned URLs are added to
 * that same request as "picList" before it is sent. selectedPhotos is shared by the grid adapter
 * and the upload path and keeps a "zanwei" entry at its end, which is dropped before compressing
 * and put back afterwards.
 */
package com.calvebex.artexhibition.activity;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.QiniuTokenKey;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.PhotoAdapter;
import com.calvebex.artexhibition.utils.RecyclerItemClickListener;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.utils.upload.ASQiniuUploader;
import com.calvebex.artexhibition.view.Loading;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;
import okhttp3.Response;

public class AddCommentActivity extends BaseActivity {

    @Bind(R.id.comment_cancel)
    TextView commentCancel;
    @Bind(R.id.comment_send)
    TextView commentSend;
    @Bind(R.id.add_comment_content)
    EditText addCommentContent;
    /**
     * Filled from the token response in sendCompressedImages and passed to the uploader together
     * with domain.
     */
    private String qiniuToken;
    private String qiniuKey;
    @Bind(R.id.preview_photo_rv)
    RecyclerView previewPhotoRv;
    private PhotoAdapter photoAdapter;
    /**
     * Backs the grid adapter: real photo paths followed by one trailing "zanwei" entry, so with no
     * photos it holds only that entry.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Tapped grid position, kept because the picker or preview opens later, in doSomething, once
     * the permission request returns.
     */
    private int mXPosition;
    private String type;
    private String resourceId;
    private String comentContent;
    /**
     * Built in sendComment; when photos are attached, the upload callback adds "picList" to it
     * before it is sent.
     */
    private PostRequest params;
    private String domain;
    private File file;
    /**
     * Paths of the compressed copies, in the same order as the photos; emptied by
     * deleteCompressedImages.
     */
    private ArrayList<String> yasuoPhotosPath = new ArrayList<>();
    private Loading loading;
    private String commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        resourceId = getIntent().getStringExtra("resourceId");

        // Starting with only the "zanwei" entry makes the single grid item, at position 0, open
        // the picker.
        selectedPhotos.add(0, "zanwei");
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        previewPhotoRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        previewPhotoRv.setAdapter(photoAdapter);//数据源
        initLinstener();
        loading = new Loading(AddCommentActivity.this);
    }

    private void initLinstener() {
        // Any tap first requests camera and storage permissions; request code 60 ties this request
        // to doSomething and doFailSomething.
        previewPhotoRv.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mXPosition = position;
                //打开相册和相机
                PermissionGen.with(AddCommentActivity.this).addRequestCode(60).permissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen calls back the method annotated with the matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 60)
    public void doSomething() {
        // Tapping the last position, the "zanwei" entry, opens the picker; any other position
        // opens the preview at the tapped photo.
        if (mXPosition == (selectedPhotos.size() - 1)) {
            // Caps the total at nine photos: nine photos give size 10 and last index 9, so no
            // picker opens. Otherwise the picker gets the remaining room, e.g. three photos give
            // size 4 and 9 - 4 + 1 = 6.
            if (mXPosition != 9) {
                PhotoPicker.builder().setPhotoCount(9 - selectedPhotos.size() + 1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(AddCommentActivity.this, PhotoPicker.REQUEST_CODE);
            }
        } else {
            // Drops the trailing "zanwei" entry so the preview receives only real paths and
            // mXPosition still points at the tapped photo.
            selectedPhotos.remove(selectedPhotos.size() - 1);
            PhotoPreview.builder().setPhotos(selectedPhotos).setCurrentItem(mXPosition).start(AddCommentActivity.this, PhotoPreview.REQUEST_CODE);
        }
    }

    //权限获取失败
    @PermissionFail(requestCode = 60)
    public void doFailSomething() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null) {
                // New paths are appended after the old trailing "zanwei"; remove(Object) drops
                // that first occurrence and it is re-added at the end, e.g. [a, zanwei] plus [b,
                // c] gives [a, b, c, zanwei].
                selectedPhotos.addAll(photos);
                if (selectedPhotos.contains("zanwei")) {
                    selectedPhotos.remove("zanwei");
                }
                if (!selectedPhotos.contains("zanwei")) {//添加+
                    selectedPhotos.add(selectedPhotos.size(), "zanwei");
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
        if (requestCode == PhotoPreview.REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> photos = null;
            photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            // The preview returns the whole remaining set, so it replaces the list rather than
            // being appended to it.
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
                if (!selectedPhotos.contains("zanwei")) {//添加+
                    selectedPhotos.add(selectedPhotos.size(), "zanwei");
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.comment_cancel, R.id.comment_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_cancel:
                finish();
                closeKeyBoard();
                break;
            case R.id.comment_send:
                // The dialog cannot be cancelled and stays up until a success or failure path
                // closes it.
                loading.showDialog("正在发表");
                loading.setCancelable(false);
                try {
                    //内容
                    comentContent = URLEncoder.encode(addCommentContent.getText().toString().trim(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(comentContent)) {//评论内容不能为空

                    ToastUtils.show(this, "评论内容不能为空", 1000);
                    loading.closeDialog();
                    return;
                }
                sendComment();
                break;
        }

    }

    private void sendComment() {

        params = OkGo.post("https://api.gallery-app.example/api/addCommentV2")
                .params("resourceId", resourceId)
                .params("type", type)
                .params("userId", AppInfo.userid)
                .params("ticket", AppInfo.ticket)
                .params("content", comentContent);
        // More than one entry means at least one real photo besides the trailing "zanwei".
        if (selectedPhotos.size() > 1) {//说明有图片
            //将选择的图片压缩后上传
            getAddCommentPic();
            // Compression finishes here, before the upload starts, so yasuoPhotosPath is complete
            // when the uploader reads it.
            sendCompressedImages();
        } else {
            params.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    ArtResponse artResponse = new Gson().fromJson(s, ArtResponse.class);

                    // Code "0" marks success; any other code shows the server's message and leaves
                    // the activity open.
                    if ("0".equals(artResponse.getCode())) {
                        ToastUtils.showToast(AddCommentActivity.this, "评论成功");
                        loading.closeDialog();
                        finish();
                        closeKeyBoard();
                    } else {
                        ToastUtils.showToast(AddCommentActivity.this, artResponse.getMsg());
                        loading.closeDialog();
                        closeKeyBoard();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    onCommentFailed("评论失败");
                }
            });
        }
    }

    /**
     * Removes "zanwei" first so only real paths are compressed. Each photo is written as a JPEG of
     * at most 720x1280 at quality 75 into its own directory in the app cache.
     */
    private void getAddCommentPic() {

        //将图片压缩后放到文件提中
        selectedPhotos.remove(selectedPhotos.size() - 1);
        // Index i names the cache subdirectory, so each compressed copy gets its own directory.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            File file = new File(selectedPhotos.get(i));
            File compressedImage = new Compressor.Builder(this)
                    .setMaxWidth(720)
                    .setMaxHeight(1280)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(new File(getCacheDir(), String.valueOf(i)).getAbsolutePath())
                    .build()
                    .compressToFile(file);
            yasuoPhotosPath.add(compressedImage.getAbsolutePath());
        }
    }

    private void closeKeyBoard() {
        // Hides the keyboard through the window token of whichever view currently has focus.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //关闭软键盘
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void sendCompressedImages() {
        //获取七牛token和key
        ASCommonRequestUtils.getInstance().getQiniuTokenAndKey("comment", new ASCommonRequestUtils.QiniuDataCallback() {
            @Override
            public void onSuccess(NewArtResponse<QiniuTokenKey> qiniuTokenKeyNewArtResponse) {

                QiniuTokenKey result = qiniuTokenKeyNewArtResponse.result;
                qiniuToken = result.getToken();
                qiniuKey = result.getKey();
                domain = result.getDomain();
                //上传图片
                ASQiniuUploader.uploadFiles(yasuoPhotosPath, qiniuKey, qiniuToken, domain, new ASQiniuUploader.UploadListener() {
                    @Override
                    public void onSuccess(String picUrl) {

                    }

                    @Override
                    public void onFail() {
                        ToastUtils.show(AddCommentActivity.this, "上传图片失败", 1000);
                        // Puts back the "zanwei" entry that getAddCommentPic removed.
                        if (!selectedPhotos.contains("zanwei")) {//添加+
                            selectedPhotos.add(selectedPhotos.size(), "zanwei");
                        }
                        ToastUtils.showToast(AddCommentActivity.this, "评论失败");
                        loading.closeDialog();
                        finish();
                        deleteCompressedImages();
                        closeKeyBoard();
                    }

                    @Override
                    public void onFilesSuccess(List<String> picLists) {
                        Gson gson = new Gson();
                        //将List集合转换成json串
                        params.params("picList", gson.toJson(picLists));
                        params.execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                ArtResponse artResponse = new Gson().fromJson(s, ArtResponse.class);
                                // A non-"0" code takes the shared failure path, which keeps the
                                // activity open.
                                if (!"0".equals(artResponse.getCode())) {
                                    onCommentFailed(artResponse.getMsg());
                                    return;
                                }
                                ToastUtils.show(AddCommentActivity.this, "全部图片上传成功", 1000);
                                ToastUtils.showToast(AddCommentActivity.this, "评论成功");
                                if (!selectedPhotos.contains("zanwei")) {//添加+
                                    selectedPhotos.add(selectedPhotos.size(), "zanwei");
                                }
                                loading.closeDialog();
                                finish();
                                // The compressed copies are deleted once the comment is sent or
                                // sending it has failed.
                                deleteCompressedImages();
                                closeKeyBoard();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                onCommentFailed("评论失败");
                            }
                        });
                    }
                });
            }

            @Override
            public void onError() {
                onCommentFailed("评论失败");
            }
        });
    }

    /**
     * Deletes each compressed copy that still exists and clears the path list, so a later send
     * starts empty.
     */
    private void deleteCompressedImages() {
        //删除图片
        for (int i = 0; i < yasuoPhotosPath.size(); i++) {
            File file = new File(yasuoPhotosPath.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
        yasuoPhotosPath.clear();
    }

    /**
     * Shared failure path: restores the trailing "zanwei" entry, refreshes the grid, closes the
     * dialog and deletes the compressed copies. It does not finish the activity, so the user can
     * edit the comment and send again.
     */
    private void onCommentFailed(String msg) {
        if (!selectedPhotos.contains("zanwei")) {//添加+
            selectedPhotos.add(selectedPhotos.size(), "zanwei");
        }
        photoAdapter.notifyDataSetChanged();
        ToastUtils.showToast(AddCommentActivity.this, msg);
        loading.closeDialog();
        deleteCompressedImages();
    }


}
