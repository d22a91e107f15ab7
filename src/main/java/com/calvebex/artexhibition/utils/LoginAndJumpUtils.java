/*
 * Opens another user's profile page, and does nothing when the target is the caller's own user id.
 */
package com.calvebex.artexhibition.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calvebex.artexhibition.activity.PeoplePageActivity;

public class LoginAndJumpUtils {
    public static void  loginAndJump(Context ctx,String selfUserId,String userId){
        Boolean isLogin = false;
        if (isLogin) {
            if (TextUtils.isEmpty(selfUserId)){
                LoginDialogUtils.getLoginDialog(ctx);
            }else{
                jumpToClass(ctx,selfUserId,userId);
            }
        }else {
            jumpToClass(ctx,selfUserId,userId);
        }
    }

    private static void jumpToClass(Context ctx, String selfUserId, String userId) {
        // selfUserId must be non-null, or equals throws. When the two ids are equal, no page is
        // opened.
        if(!selfUserId.equals(userId)){
            Intent intent = new Intent(ctx, PeoplePageActivity.class);
            intent.putExtra("userId",userId);
            ctx.startActivity(intent);
        }
    }
}
