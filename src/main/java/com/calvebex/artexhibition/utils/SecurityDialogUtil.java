/*
 * Shows a picture-captcha dialog, checks the typed code with the server and, on success, hands the
 * code and its guid to a registered listener. Each instance makes one random guid in the
 * constructor and appends it to the image URL, so every image load and every check from that
 * instance uses the same guid. initDialog builds the view and shows the dialog, and completing the
 * input sends the check. The reply either passes the code on and closes the dialog, or reloads the
 * image and clears the input. The context must be an Activity, since initDialog casts it.
 */
package com.calvebex.artexhibition.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.widget.SecurityCodeView;
import com.lzy.okgo.cache.CacheMode;

import java.util.Map;
import java.util.UUID;

/**
 * 用dialog接收图片验证码并校验，
 * 校验通过后通过GetSecurityInterface回传输入的图片验证码
 */
public class SecurityDialogUtil implements OkCallback {

    private Context context;
    private String uniqueId;//每个实例生成一个UUID，作为图片验证码的guid
    private String picUrl;
    private ImageView mIvShuaXIn;
    private SecurityCodeView mScvNewLogin;
    private ImageView mIvCancle;
    private ImageView mIvNewTuImage;
    private View dialogView;
    private Dialog mCaptchaDialog;
    private String picUrl1 = "http://www.museum-site.example/images/captcha.jpg?guid=";
    public SecurityDialogUtil(Context context) {

        this.context = context;
        //生成uniqueId
        UUID uuid = UUID.randomUUID();
        uniqueId = uuid.toString();
        picUrl = picUrl1+uniqueId;
    }

    /**
     * Called by the input-complete listener with the typed text; the reply comes back through this
     * object's OkCallback methods.
     */
    public void getDispatchSecutiy(String pictureCaptcha, String uniqueId) {
        Map<String, Object> map = RequestMapUtils.getSecurity(pictureCaptcha,uniqueId);
        // The request code SECURITY_DIALOG_IMAGE must match the one tested in onGetResponseSuccesso.
        OkLoader.getData(this, "https://api.museum-site.example/api/checkPictureCaptcha", map, Constans.SECURITY_DIALOG_IMAGE, this, ArtResponse.class, CacheMode.NO_CACHE);
    }

    /**
     * Inflates a new view and rewires every listener on each call, and initDialog calls it every
     * time, so each opening starts with an empty input.
     */
    private void initView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.new_login_tuyanzhengma, null);
        mScvNewLogin = (SecurityCodeView) dialogView.findViewById(R.id.scv_new_login);
        mIvCancle = (ImageView) dialogView.findViewById(R.id.iv_new_login_cancle);
        mIvNewTuImage = (ImageView) dialogView.findViewById(R.id.iv_new_login_image);
        mIvShuaXIn = (ImageView) dialogView.findViewById(R.id.iv_security_shuaxin);
        mIvShuaXIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh reloads the image with the same guid and clears the typed code.
                ImageUtils.loadAll(context, picUrl, mIvNewTuImage);
                mScvNewLogin.clearEditText();
            }
        });


        mScvNewLogin.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                getDispatchSecutiy(mScvNewLogin.getEditContent(), uniqueId);
            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });

        mIvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDialogDismiss();
            }
        });
    }
    /**
     * Returns null until initDialog has run.
     */
    public View getDialogView(){
        if (dialogView != null){
            return dialogView;
        }
        return null;
    }

    public void setDialogDismiss(){
        if (mCaptchaDialog != null){
            mCaptchaDialog.dismiss();
        }
    }


    public void initDialog(){
        initView();

        ImageUtils.loadAll(context, picUrl, mIvNewTuImage);
        // The Dialog and its window settings are made only on the first initDialog call; later
        // calls reuse them and only swap in the newly inflated view.
        if (mCaptchaDialog == null) {
            mCaptchaDialog = new Dialog(context, R.style.my_dialog);
            Window dialogWindow = mCaptchaDialog.getWindow();
            mCaptchaDialog.setCancelable(true);
            mCaptchaDialog.setCanceledOnTouchOutside(true);
            dialogWindow.setGravity(Gravity.TOP);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With gravity TOP, y moves the dialog 110 dp down from the top edge.
            lp .y = DisplayUtils.dip2px(context,110);
            //设置dialog 在 布局中的宽度
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            Activity a = (Activity) context;
            WindowManager m = a.getWindowManager();
            m.getDefaultDisplay();

            dialogView.measure(0, 0);


            lp.alpha = 0.9f; //透明度
            // ADJUST_RESIZE lets the window resize when the soft keyboard opens for the code
            // input.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            dialogWindow.setAttributes(lp);
        }
        mCaptchaDialog.setContentView(dialogView);
        mCaptchaDialog.show();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (requestCode == Constans.SECURITY_DIALOG_IMAGE) {
            // Code "0" is the accepted case; the listener gets the text still in the input view,
            // which is the code just checked.
            if (response.getCode().equals("0")) {
                if (getSecurityInterface != null){
                    getSecurityInterface.getSecurity(mScvNewLogin.getEditContent(),uniqueId);
                }

                //关闭dialog
                setDialogDismiss();
            } else {
                // On rejection a new image is loaded and the input cleared for another try, and
                // the server message is shown.
                ImageUtils.loadAll(context,picUrl,mIvNewTuImage);
                mScvNewLogin.clearEditText();
                ToastUtils.show(context,response.getMsg().toString(),Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // A network failure only shows a toast; the dialog stays open and the input is kept.
        ToastUtils.show(context,"网络错误",Toast.LENGTH_SHORT);
    }

    private GetSecurityInterface getSecurityInterface;
    public void setGetSecurityInterface(GetSecurityInterface getSecurityInterface){
        this.getSecurityInterface = getSecurityInterface;
    }
    public interface GetSecurityInterface {
        void getSecurity(String yanZhengma, String uniqueId);
    }
}
