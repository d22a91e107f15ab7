/*
 * Collects a user's personal details and photos of both sides of an identity card and a student
 * card, checks them, and submits them. All taps go through onClick: picker rows open lazily built
 * pickers that write into the form rows, while card images record their slot in selectPhotoType,
 * ask for camera and storage permission, and open a single-photo picker whose result
 * onActivityResult stores in selectedPhotosMap and displays. Submit runs findWrongInput and
 * requires all four slots. uploadPhotos then fetches an upload token, compresses the four photos
 * into the cache, uploads them and posts the form with the returned URLs. The loading dialog
 * opened at submit is closed by whichever branch ends the attempt.
 */
package com.calvebex.artexhibition.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.dialog.widget.popup.BubblePopup;
import com.google.gson.Gson;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.popadapter.MyAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.CardBean;
import com.calvebex.artexhibition.bean.UpdatasSucess;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.QiniuTokenKey;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.JSONUtils;
import com.calvebex.artexhibition.utils.REUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.utils.upload.ASQiniuUploader;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.widget.AsThreeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.iwf.photopicker.PhotoPicker;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements RightImageClick so the two card header rows can report taps on their right-hand icon
 * to setRightImageClick.
 */
public class IdentityAuthenticationActivity extends BaseActivity implements AsThreeView.RightImageClick{

    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.cb_submit)
    CheckBox cb_submit;
    @Bind(R.id.id_card_head)
    ImageView ivIdCardHead;
    @Bind(R.id.id_card_tail)
    ImageView ivIdCardTail;
    @Bind(R.id.student_card_head)
    ImageView ivStudentCardHead;
    @Bind(R.id.student_card_tail)
    ImageView ivStudentCardTail;
    @Bind(R.id.atv_name)
    AsThreeView atv_name;
    @Bind(R.id.atv_id)
    AsThreeView atv_id;
    @Bind(R.id.atv_school_name)
    AsThreeView atv_school_name;
    @Bind(R.id.atv_stu_num)
    AsThreeView atv_stu_num;
    @Bind(R.id.astv_born_date)
    AsThreeView astvBornDate;
    @Bind(R.id.astv_education)
    AsThreeView astvEducation;
    @Bind(R.id.astv_study_date)
    AsThreeView astvStudyDate;
    @Bind(R.id.iv_card_pos)
    ImageView iv_card_pos;
    @Bind(R.id.iv_card_neg)
    ImageView iv_card_neg;
    @Bind(R.id.iv_stu_pos)
    ImageView iv_stu_pos;
    @Bind(R.id.iv_stu_neg)
    ImageView iv_stu_neg;
    @Bind(R.id.atv_identity_card)
    AsThreeView atvIdentityCard;
    @Bind(R.id.atv_student_card)
    AsThreeView atvStudentCard;
    /**
     * Slot codes held in selectPhotoType; its initial value 0 matches none of them, so a picker
     * result arriving before any card tap changes nothing.
     */
    private final int ID_CARD_HEAD = 1;
    private final int ID_CARD_TAIL = 2;
    private final int STUDENT_CARD_HEAD = 3;
    private final int STUDENT_CARD_TAIL = 4;
    private int selectPhotoType;
    /**
     * Keys are the four fixed strings put in onActivityResult. Picking a slot again overwrites its
     * entry, so size reaches 4 only when every slot holds a photo, which is what submit checks.
     */
    private Map<String, String> selectedPhotosMap = new HashMap<>();
    public static final double DOUBLE = 13.0;
    private Context mContext;
    /**
     * Built on the first tap of the matching row and kept, so later taps only call show on the
     * same picker.
     */
    private TimePickerView studytime;
    private TimePickerView borntime;
    private OptionsPickerView pvEducationalBg;
    /**
     * Filled once in onCreate; the education picker lists these in order and maps the chosen
     * position straight back into this list.
     */
    private ArrayList<CardBean> educationItems = new ArrayList<>();
    private CustomPopWindow mListPopWindow;
    private Loading loading;
    /**
     * Static, so the values outlive the activity and are shared by every instance; each
     * uploadPhotos call overwrites all three before they are used.
     */
    private static String qiniuToken;
    private static String qiniuKey;
    private static String domain;

    /**
     * type 0 gives a year-month-day string and any other value gives year-month; a new formatter
     * per call uses the default locale and time zone and shares no SimpleDateFormat state between
     * calls.
     */
    public static String getTime(Date date,int type) {
        SimpleDateFormat format;
        if(type==0){
            format = new SimpleDateFormat("yyyy-MM-dd");
        }else {
            format = new SimpleDateFormat("yyyy-MM");

        }
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_auchentication);
        // Must follow setContentView so the lookups find the layout's views; the remaining setup
        // reads the bound fields, so it comes after.
        ButterKnife.bind(this);
        mContext = this;
        userCommontitleTv.setText("身份认证");
        loading = new Loading(this);
        initEducationItems();
        initAsThreeViewRightImageClick();
    }


    /**
     * Positions 0 to 5 equal the ids given here, and the picker callback reads the chosen entry by
     * its position.
     */
    private void initEducationItems() {
        educationItems.add(new CardBean(0, "专科/本科"));
        educationItems.add(new CardBean(1, "硕士研究生"));
        educationItems.add(new CardBean(2, "博士研究生"));
        educationItems.add(new CardBean(3, "中职/高中"));
        educationItems.add(new CardBean(4, "初中"));
        educationItems.add(new CardBean(5, "小学"));
    }

    /**
     * Registers this activity as the RightImageClick listener of both card rows, so a tap on
     * either row's right image arrives in setRightImageClick with that row's id.
     */
    private void initAsThreeViewRightImageClick() {
        atvIdentityCard.setRightImageViewClickBle(true);
        atvStudentCard.setRightImageViewClickBle(true);
        atvIdentityCard.setRightImageClick(this);
        atvStudentCard.setRightImageClick(this);
    }


    /**
     * One handler for all nine click ids, dispatching on the id of the tapped view.
     */
    @OnClick({R.id.user_commontitle_back_iv, R.id.id_card_head, R.id.id_card_tail, R.id.student_card_head, R.id.student_card_tail, R.id.submit_tv,R.id.astv_born_date,R.id.astv_education,R.id.astv_study_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.astv_born_date:
                // Hides the soft keyboard first so no text row keeps input open behind the picker.
                checkSoftKeyboardStateAndHide();
                // The first tap builds the picker, and initTimePicker shows it itself; later taps
                // only show the cached one.
                if(borntime==null){
                    borntime =initTimePicker(R.id.astv_born_date);
                }else {
                    borntime.show();
                }
                break;
            case R.id.astv_education:
                checkSoftKeyboardStateAndHide();
                if(pvEducationalBg==null){
                    initEducationPicker();
                }else {
                    pvEducationalBg.show();
                }
                break;
            case R.id.astv_study_date:
                checkSoftKeyboardStateAndHide();
                if(studytime==null){
                    studytime =initTimePicker(R.id.astv_study_date);
                }else {
                    studytime.show();
                }
                break;
            case R.id.id_card_head:
                // The slot is recorded before the permission request because the chosen photo only
                // arrives later in onActivityResult, which reads this value to decide where it
                // goes.
                selectPhotoType = ID_CARD_HEAD;
                requestPhotoPicker();
                break;
            case R.id.id_card_tail:
                selectPhotoType = ID_CARD_TAIL;
                requestPhotoPicker();
                break;
            case R.id.student_card_head:
                selectPhotoType = STUDENT_CARD_HEAD;
                requestPhotoPicker();
                break;
            case R.id.student_card_tail:
                selectPhotoType = STUDENT_CARD_TAIL;
                requestPhotoPicker();
                break;
            case R.id.submit_tv:
                // Shown before validation and made non-cancelable; each failing check inside
                // findWrongInput closes it itself, so this branch only closes it on the
                // photo-count check.
                loading.showDialog("正在提交...");
                loading.setCancelable(false);
                //验证输入信息
                if (!findWrongInput()) {
                    if (selectedPhotosMap != null) {
                        // With four fixed keys, size 4 means every slot is filled; for example,
                        // three picked photos give size 3, so a toast is shown and nothing is
                        // uploaded.
                        if (selectedPhotosMap.size() != 4) {  //not full
                            ToastUtils.showToast(IdentityAuthenticationActivity.this, "请检查图片数量是否正确");
                            loading.closeDialog();
                            break;
                        }
                        uploadPhotos();
                    }
                }
                break;
        }
    }

    /**
     * Chains three asynchronous steps, each started only when the previous one succeeds: token
     * fetch, compression and upload of the four photos, then the form post.
     */
    private void uploadPhotos() {
        ASCommonRequestUtils.getInstance().getQiniuTokenAndKey("user", new ASCommonRequestUtils.QiniuDataCallback() {
            @Override
            public void onSuccess(NewArtResponse<QiniuTokenKey> qiniuTokenKeyNewArtResponse) {
                QiniuTokenKey result = qiniuTokenKeyNewArtResponse.result;
                qiniuToken = result.getToken();
                qiniuKey = result.getKey();
                domain = result.getDomain();

                // The returned paths follow the fixed order ID front, ID back, student front,
                // student back, and are the cache copies that later branches delete.
                final List<String> compressedPhotos = compressPhotos(selectedPhotosMap);
                ASQiniuUploader.uploadFiles(compressedPhotos, qiniuKey, qiniuToken, domain, new ASQiniuUploader.UploadListener() {
                    private String identityCardPicFront;
                    private String identityCardPicBack;
                    private String studentCardPicFront;
                    private String studentCardPicBack;

                    // Per-file results are not used; the URLs are read from onFilesSuccess once
                    // the upload finishes.
                    @Override
                    public void onSuccess(String picUrl) {

                    }

                    @Override
                    public void onFail() {
                        ToastUtils.show(IdentityAuthenticationActivity.this, "上传图片失败", 1000);
                        loading.closeDialog();
                        //上传失败后，删除本地缓存压缩过的照片
                        if (compressedPhotos.size() > 0) {
                            deleteCompressedImages(compressedPhotos);
                        }
                    }

                    @Override
                    public void onFilesSuccess(List<String> picLists) {
                        for (String picUrl : picLists) {
                            if (picUrl.endsWith("_1")) {
                                identityCardPicFront = picUrl;
                            }else if (picUrl.endsWith("_2")){
                                identityCardPicBack = picUrl;
                            }else if (picUrl.endsWith("_3")){
                                studentCardPicFront = picUrl;
                            }else if (picUrl.endsWith("_4")){
                                studentCardPicBack = picUrl;
                            }
                        }
                        // Form values are read from the rows at this moment, after the upload, not
                        // when submit was tapped.
                        OkGo.post("https://api.example/api/addIdentity")
                                .params("userId", AppInfo.userid)
                                .params("ticket", AppInfo.ticket)
                                .params("name", atv_name.getCenterText())
                                .params("birthday", astvBornDate.getCenterText())
                                .params("school", atv_school_name.getCenterText())
                                .params("education", astvEducation.getCenterText())
                                .params("enrollmentDate", astvStudyDate.getCenterText())
                                .params("identityCardNumber", atv_id.getCenterText())
                                .params("studentNumber", atv_stu_num.getCenterText())
                                .params("identityCardPicFront", identityCardPicFront)
                                .params("identityCardPicBack", identityCardPicBack)
                                .params("studentCardPicFront", studentCardPicFront)
                                .params("studentCardPicBack", studentCardPicBack)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // Only a JSON body is parsed; a code of "0" means the
                                        // submission was accepted, and any other code shows the
                                        // server's message.
                                        if(JSONUtils.isGoodJson(s)){
                                            UpdatasSucess updatasSucess= new Gson().fromJson(s,UpdatasSucess.class);
                                            if("0".equals(updatasSucess.getCode())){
                                                ToastUtils.showToast(IdentityAuthenticationActivity.this,"提交成功");
                                                //修改Sp
                                                SharedPreferenceUtil.saveString(IdentityAuthenticationActivity.this,"identityState","1");
                                                loading.closeDialog();
                                                //删除本地缓存照片
                                                if (compressedPhotos.size() > 0) {
                                                    deleteCompressedImages(compressedPhotos);
                                                }
                                                finish();

                                            }else{
                                                ToastUtils.showToast(IdentityAuthenticationActivity.this,updatasSucess.getMsg());
                                                loading.closeDialog();
                                                if (compressedPhotos.size() > 0) {
                                                    deleteCompressedImages(compressedPhotos);
                                                }
                                            }
                                        }else{
                                            ToastUtils.showToast(IdentityAuthenticationActivity.this,"提交失败");
                                            loading.closeDialog();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        ToastUtils.showToast(IdentityAuthenticationActivity.this,"提交失败");
                                        loading.closeDialog();
                                    }
                                });
                    }
                });

            }

            @Override
            public void onError() {
                ToastUtils.showToast(IdentityAuthenticationActivity.this,"提交失败");
                loading.closeDialog();
            }
        });
    }

    /**
     * Deletes each listed file that still exists; paths whose files are already gone are skipped,
     * and the result of delete is not checked.
     */
    private void deleteCompressedImages(List<String> compressedPhotos) {
        for (int i = 0; i < compressedPhotos.size(); i++) {
            File file = new File(compressedPhotos.get(i));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Returns true if any check fails and false only when every check passes. Checks run in form
     * order: name, birth date, ID number (empty, then valid), school, education, study date,
     * student number, then the confirmation checkbox. The first failure shows its toast and closes
     * the dialog. For example, an empty school name stops there with true, and the later fields
     * are not checked.
     */
    private boolean findWrongInput() {
        boolean wrong = true;
        if (!isInputTextEmpty(atv_name)) {
            if (!isInputTextEmpty(astvBornDate)) {
                if (!isInputTextEmpty(atv_id)) {
                    // Validity is checked as soon as the ID row is non-empty, so an invalid ID is
                    // reported ahead of any empty field that comes after it.
                    if(!REUtils.isValidIdCard(atv_id.getCenterText())){
                        ToastUtils.showToast(IdentityAuthenticationActivity.this, "请输入18位有效身份证号码");
                        loading.closeDialog();
                        return wrong;
                    }
                    if (!isInputTextEmpty(atv_school_name)) {
                        if (!isInputTextEmpty(astvEducation)) {
                            if (!isInputTextEmpty(astvStudyDate)) {
                                if (!isInputTextEmpty(atv_stu_num)) {
                                    if (cb_submit.isChecked()) {
                                        wrong = false;
                                    } else {
                                        ToastUtils.showToast(IdentityAuthenticationActivity.this, "请确认提交证件合法有效");
                                        loading.closeDialog();
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
        return wrong;
    }

    /**
     * isActive with no argument reports whether the input method is active for any view, so hiding
     * is skipped when no text input is active.
     */
    private void checkSoftKeyboardStateAndHide() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 输入法激活的时候隐藏键盘
        if (imm.isActive()) {
            hideSoftKeyboard();
        }
    }


    /**
     * Shows the row's left label followed by a "must not be empty" notice and closes the dialog;
     * the toast and close are side effects that findWrongInput relies on.
     */
    private boolean isInputTextEmpty(AsThreeView asThreeView) {
        boolean empty = false;
        String centerText = asThreeView.getCenterText();
        if (TextUtils.isEmpty(centerText)) {
            ToastUtils.showToast(IdentityAuthenticationActivity.this, asThreeView.getLeftTextStr() + "不能为空");
            loading.closeDialog();
            empty = true;
        }
        return empty;
    }


    /**
     * Builds the list in a fixed order: ID front, ID back, student front, student back. Every get
     * must find its key. The four-entry check in onClick ensures this, because only these four
     * keys are ever put. Each file is scaled to fit within 720x1280, re-encoded as JPEG at quality
     * 75 and written to a folder of its own in the app's cache. The returned paths are the new
     * copies, not the picked originals.
     */
    private List<String> compressPhotos(Map<String, String> selectedPhotosMap) {

        List<String> selectedPhotos = new ArrayList<>();

        String idCardHeadStr = selectedPhotosMap.get("idCardHeadStr");
        selectedPhotos.add(idCardHeadStr);

        String idCardTailStr = selectedPhotosMap.get("idCardTailStr");
        selectedPhotos.add(idCardTailStr);

        String studentCardHeadStr = selectedPhotosMap.get("studentCardHeadStr");
        selectedPhotos.add(studentCardHeadStr);

        String studentCardTailStr = selectedPhotosMap.get("studentCardTailStr");
        selectedPhotos.add(studentCardTailStr);

        List<String> compressedPhotos = new ArrayList<>();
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
            compressedPhotos.add(compressedImage.getAbsolutePath());
        }

        return compressedPhotos;
    }


    /**
     * Request code 60 ties this request to doSomething and doFailSomething, which carry the same
     * code; PermissionGen calls one of them once the system answers.
     */
    private void requestPhotoPicker() {
        PermissionGen.with(this)
                .addRequestCode(60)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
    }

    /**
     * Forwarding the system result is what lets PermissionGen dispatch to the annotated methods.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 60)
    public void doSomething() {
        // Limits the picker to one photo, with a camera entry and no preview; the result comes
        // back to onActivityResult under PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setPreviewEnabled(false)
                .start(IdentityAuthenticationActivity.this, PhotoPicker.REQUEST_CODE);
    }

    /**
     * On denial no picker opens, and selectPhotoType and the stored photos keep their values.
     */
    @PermissionFail(requestCode = 60)
    public void doFailSomething() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a result for another request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                // The picker was limited to one photo, so the first entry is the user's choice for
                // the slot recorded in selectPhotoType.
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

                if (selectPhotoType == ID_CARD_HEAD) {
                    String idCardHeadStr = photos.get(0);
                    selectedPhotosMap.put("idCardHeadStr", idCardHeadStr);
                    showSelectedImage(idCardHeadStr, ivIdCardHead, iv_card_pos);
                } else if (selectPhotoType == ID_CARD_TAIL) {
                    String idCardTailStr = photos.get(0);
                    selectedPhotosMap.put("idCardTailStr", idCardTailStr);

                    showSelectedImage(idCardTailStr, ivIdCardTail, iv_card_neg);
                } else if (selectPhotoType == STUDENT_CARD_HEAD) {
                    String studentCardHeadStr = photos.get(0);
                    selectedPhotosMap.put("studentCardHeadStr", studentCardHeadStr);
                    showSelectedImage(studentCardHeadStr, ivStudentCardHead, iv_stu_pos);
                } else if (selectPhotoType == STUDENT_CARD_TAIL) {
                    String studentCardTailStr = photos.get(0);
                    selectedPhotosMap.put("studentCardTailStr", studentCardTailStr);
                    File file = new File(studentCardTailStr);
                    showSelectedImage(studentCardTailStr, ivStudentCardTail, iv_stu_neg);
                }
            }
        }
    }

    /**
     * getUriForFile needs the authority to match a FileProvider declared in the manifest, and the
     * file's folder to be covered by its paths, or it throws IllegalArgumentException. The
     * placeholder is set to INVISIBLE rather than GONE, so the layout keeps its space.
     */
    private void showSelectedImage(String fileUrl, ImageView showImageView, ImageView hideImageView) {
        File file = new File(fileUrl);
        Uri uri = FileProvider.getUriForFile(IdentityAuthenticationActivity.this, "com.calvebex.artexhibition.fileprovider", file);
        ImageUtils.loadUri(IdentityAuthenticationActivity.this, uri, showImageView);
        hideImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Sizes the popup to half the education row's width and drops it below the row's center view,
     * shifted 20 pixels left and down by half the row image's height.
     */
    private void showPopListView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
        handleListView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(astvEducation.getWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(astvEducation.getCenterView(), -20, astvEducation.getImageView().getHeight() / 2);
    }

    /**
     * The selection callback uses mListPopWindow, which is assigned only after this method
     * returns; that works because the callback runs on a later tap, once the popup exists.
     */
    private void handleListView(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.pop_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        MyAdapter adapter = new MyAdapter();
        adapter.setData(mockData());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setPopgetText(new MyAdapter.PopgetText() {
            @Override
            public void getPopText(String text) {
                astvEducation.setCenterText(text);
                mListPopWindow.dissmiss();
            }
        });
    }


    /**
     * Arrays.asList returns a fixed-size list backed by the resource array, so the adapter must
     * not add or remove items.
     */
    private List<String> mockData() {
        String[] stringArray = getResources().getStringArray(R.array.pop);
        return Arrays.asList(stringArray);
    }

    /**
     * options1 indexes educationItems directly. Only one level of options is set, so option2 and
     * options3 are not used.
     */
    private void initEducationPicker() {//条件选择器初始化
        pvEducationalBg = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = educationItems.get(options1).getPickerViewText();
                astvEducation.setCenterText(tx);
            }
        })

                .setCancelColor(getResources().getColor(R.color.mainColor))
                .setSubmitColor(getResources().getColor(R.color.mainColor))
                .build();

        // The data is set once here; onClick only calls show later, so the list does not change
        // after the first build.
        pvEducationalBg.setPicker(educationItems);//添加数据源
        pvEducationalBg.show();
    }

    /**
     * The birth-date id gets a full-date picker; any other id gets the year-month study-date
     * picker.
     */
    private TimePickerView initTimePicker(int id) {//时间选择器

        TimePickerView pvTime;
        if(id==R.id.astv_born_date){
            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Birth date keeps the day (type 0), while the study date below keeps only
                    // year and month (type 1).
                    astvBornDate.setCenterText(getTime(date,0));
                }
            })
                    .setRange(1900, 2017)
                    .setCancelColor(getResources().getColor(R.color.mainColor))//取消按钮文字颜色
                    .setSubmitColor(getResources().getColor(R.color.mainColor))//确定按钮文字颜色
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setDividerType(WheelView.DividerType.FILL)
                    .build();
        }else {
            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    astvStudyDate.setCenterText(getTime(date,1));
                }
            })
                    .setRange(1900, 2017)
                    .setCancelColor(getResources().getColor(R.color.mainColor))//取消按钮文字颜色
                    .setSubmitColor(getResources().getColor(R.color.mainColor))//确定按钮文字颜色
                    .setType(TimePickerView.Type.YEAR_MONTH)
                    .setDividerType(WheelView.DividerType.FILL)
                    .build();
        }
        // Shown at once because onClick only calls show on later taps, after caching the returned
        // picker.
        pvTime.show();

        return pvTime;
    }

    private void hideSoftKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Back first closes whichever time picker is showing; only when neither is showing does it
     * fall through to the superclass.
     */
    @Override
    public void onBackPressed() {
        if(borntime!=null && borntime.isShowing()){
            borntime.dismiss();
        }else if(studytime!=null && studytime.isShowing()){
            studytime.dismiss();
        }else {
            super.onBackPressed();
        }

    }

    @Override
    public void setRightImageClick(int clickId) {
        switch (clickId){
            case R.id.atv_identity_card:
                String s1="请上传清晰身份证照片，并确保";
                String s2="身份证信息完整";
                showRightIdentityDetailPop(atvIdentityCard,s1,s2);
                break;
            case R.id.atv_student_card:
                String s3="请上传清晰学生证照片，并确保";
                String s4="学生证信息完整";
                showRightIdentityDetailPop(atvStudentCard,s3,s4);
                break;
        }
    }

    /**
     * Inflates the hint layout, puts the two lines into its text views and shows it as a white
     * bubble anchored below the row's getPopAnchorView view.
     */
    private void showRightIdentityDetailPop(AsThreeView anchorView, String s1, String s2) {
        View inflate = View.inflate(mContext, R.layout.pop_layout1, null);
        TextView tvBubble1 = ButterKnife.findById(inflate, R.id.tv_bubble);
        TextView tvPop1 = ButterKnife.findById(inflate, R.id.tv_pop1);
        TextView tvPop2 = ButterKnife.findById(inflate, R.id.tv_pop2);

        BubblePopup bubblePopup=new BubblePopup(mContext,inflate);
       tvPop1.setText(s1);
       tvPop2.setText(s2);

        bubblePopup.anchorView(anchorView.getPopAnchorView())
                .gravity(Gravity.BOTTOM)
                .bubbleColor(Color.WHITE)
                .showAnim(null)
                .dismissAnim(null)
                .show();
    }
}
