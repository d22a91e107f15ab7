/*
 * Shows three confirmation dialogs built with the app's AlertDialog: one prompting login, one
 * prompting phone binding, and one confirming logout. The first two only start an activity from
 * the positive button. The logout confirm clears the user fields in AppInfo and the matching
 * preferences, resets the JPush alias, drops the "isLogined" flag that other screens check, and
 * closes the calling screen.
 */
package com.calvebex.artexhibition.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.activity.UserInfoActivity;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.useractivity.BindingPhoneActivity;
import com.calvebex.artexhibition.view.AlertDialog;

import java.util.Set;

public class LoginDialogUtils {
    public static void getLoginDialog(final Context context){
        new AlertDialog(context)
                .builder()
                .setTitle("提示")
                .setMsg("请登录后再操作!")
                .setPositiveButton("立即登录", new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only opens the login screen; any follow-up after login is left to that
                        // activity.
                        Intent intent = new Intent(context, NewLoginActivity.class);
                        context.startActivity(intent);
                    }
                }).setNegativeButton("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
    public static void getBindingDialog(final Context context){
        new AlertDialog(context)
                .builder()
                .setTitle("提示")
                .setMsg("您还未绑定手机号!")
                .setPositiveButton("立即绑定", new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the phone binding screen from the same context that showed the
                        // dialog.
                        Intent intent = new Intent(context, BindingPhoneActivity.class);
                        context.startActivity(intent);
                    }
                }).setNegativeButton("下次再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    public static void LogoutDialog(final Context context){
        new AlertDialog(context)
                .builder()
                .setTitle("提示")
                .setMsg("您确定退出登录吗?")
                .setPositiveButton("确定", new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The in-memory fields are cleared alongside the stored preferences below,
                        // so both agree that no user is logged in. The JPush alias is set to an
                        // empty string, and the callback ignores the result.
                        AppInfo.userid = "";
                        JPushInterface.setAlias(context, "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                            }
                        });
                        AppInfo.signature = "";
                        AppInfo.ticket = "";
                        AppInfo.picUrl = "";
                        AppInfo.keywordsState = "";
                        AppInfo.phone = "";
                        AppInfo.nickName = "";
                        // Each key is overwritten with an empty string rather than removed, so
                        // readers of these preferences get "" after logout.
                        SharedPreferenceUtil.saveString(context, "userId", "");
                        SharedPreferenceUtil.saveString(context, "signature", "");
                        SharedPreferenceUtil.saveString(context,"ticket","");
                        SharedPreferenceUtil.saveString(context,"picUrl","");
                        SharedPreferenceUtil.saveString(context,"keywordsState","");
                        SharedPreferenceUtil.saveString(context,"phone","");
                        SharedPreferenceUtil.saveString(context,"nickName","");
                        // This is the flag BuyTicketDialogUtil reads before allowing an order.
                        SharedPreferenceUtil.putBoolean(context, "isLogined", false);
                        // The context must be a UserInfoActivity, or the cast throws
                        // ClassCastException after the data has already been cleared.
                        UserInfoActivity activity = (UserInfoActivity) context;
                        activity.finish();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
}
