package com.calvebex.artexhibition.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

/**
 * loading
 */
public class Loading {
    /**
     * Used to build a Dialog, so it must be a context that can show windows, such as an Activity.
     */
    private Context context;
    /**
     * Holds only the latest dialog. Each showDialog call builds a new one and overwrites this (except
     * on a finishing Activity), so closeDialog reaches only the last.
     */
    private Dialog loadingDialog;

    public Loading(Context context) {
        this.context = context;
    }

    /**
     * 得到自定义的progressDialog
     */
    public Dialog showDialog(String msg) {
        // A delayed pull refresh may run after back has finished the activity; a window there crashes or leaks.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return loadingDialog;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView loadingImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation loadingAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);
        // 使用ImageView显示动画
        loadingImage.startAnimation(loadingAnimation);
        tipTextView.setText(msg);// 设置加载信息

        loadingDialog = new Dialog(context, R.style.Loading_Dialog);// 创建自定义样式dialog

        loadingDialog.setCancelable(true);// 可以按back退出
        loadingDialog.setCanceledOnTouchOutside(false);// 点击外部不可取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        loadingDialog.show();

        return loadingDialog;
    }

    /**
     * 关闭dialog
     */
    public void closeDialog() {
        if (loadingDialog != null) {
            // cancel rather than dismiss, so any cancel listener on the dialog runs too.
            loadingDialog.cancel();
        }
    }

    /**
     * 设置dialog参数
     */
    public void setCancelable(boolean state) {
        // Call only after showDialog; before that loadingDialog is null.
        loadingDialog.setCancelable(state);
        loadingDialog.setCanceledOnTouchOutside(state);// 点击外部是否可取消
    }
}
