/*
 * User home screen: a ParallaxListView with a header (avatar, login or name text, phone binding
 * text, back and settings icons) above six entry rows taken from sUserType and sUserTypeIcon.
 * onResume rereads the login flag from preferences and refreshes the header from the static
 * AppInfo fields, so changes made in screens opened from here show on return. Row taps go through
 * chooseActivity, which maps list positions to screens; when logged out only the local download
 * row opens, and other rows show a login dialog. Header clicks branch on mIsLogined and
 * AppInfo.phone.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.UserTypeAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.useractivity.BindingPhoneActivity;
import com.calvebex.artexhibition.useractivity.LocalDownLoadActivity;
import com.calvebex.artexhibition.useractivity.MyCollectionActivity;
import com.calvebex.artexhibition.useractivity.MyOrderV2Activity;
import com.calvebex.artexhibition.useractivity.MySubscriptionActivity;
import com.calvebex.artexhibition.useractivity.UserScheduleActivity;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.ParallaxListView;

/**
 * Description:用户主界面
 */

public class UserActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.activity_user_plv)
    ParallaxListView activityUserPlv;

    /**
     * Reread from preferences in every onResume, defaulting to false; every click path branches on
     * it.
     */
    private boolean mIsLogined;
    /**
     * sUserType and sUserTypeIcon are parallel arrays: index i of each describes the same row, so
     * they must keep the same length and order.
     */
    public static final String[] sUserType = {"我的收藏", "我的订单",
            "我的行程", "我的订阅", "我的账户", "本地下载"};
    public static final int[] sUserTypeIcon = {R.drawable.user1,
            R.drawable.user2, R.drawable.user3, R.drawable.user4, R.drawable.user5, R.drawable.user6};

    private CircleImageView headerUserCiv;
    private TextView headerUserLogin;
    private TextView mBindingPhoneTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);
        // The header is inflated without a parent and added before setAdapter, which older
        // platform versions require for header views.
        View headerView = View.inflate(this, R.layout.layout_user_header, null);
        ImageView headerUserBack = (ImageView) headerView.findViewById(R.id.header_user_back);
        ImageView headerUserSetting = (ImageView) headerView.findViewById(R.id.header_user_setting);
        headerUserCiv = (CircleImageView) headerView.findViewById(R.id.header_user_civ);
        headerUserLogin = (TextView) headerView.findViewById(R.id.header_user_login_tv);
        mBindingPhoneTv = (TextView) headerView.findViewById(R.id.header_user_binding_phone_tv);
        mBindingPhoneTv.setOnClickListener(this);
        headerUserBack.setOnClickListener(this);
        headerUserSetting.setOnClickListener(this);
        headerUserCiv.setOnClickListener(this);
        headerUserLogin.setOnClickListener(this);
        activityUserPlv.addHeaderView(headerView);

        activityUserPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header as 0, so the rows are 1 to 6; for example, "本地下载",
                // index 5 in sUserType, arrives as position 6. When logged in, a header tap passes
                // 0, which matches no case in chooseActivity.
                if (mIsLogined) {
                    chooseActivity(position);
                } else {
                    // When logged out, only position 6 (local download) goes through; every other
                    // position, the header included, opens the login dialog.
                    if (!mIsLogined && position == 6) {
                        chooseActivity(position);
                    } else {
                        LoginDialogUtils.getLoginDialog(UserActivity.this);
                    }
                }

            }
        });
        //设置头布局的视差图片
        final ImageView iv_image = (ImageView) headerView.findViewById(R.id.header_iv);
        // The parallax image is set after the first layout so its size is known; the listener
        // removes itself so this runs once.
        activityUserPlv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        activityUserPlv.setParallaxImage(iv_image);
                        activityUserPlv.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });

        UserTypeAdapter userTypeAdapter = new UserTypeAdapter(this, sUserType, sUserTypeIcon);
        activityUserPlv.setAdapter(userTypeAdapter);
    }

    /**
     * 选择入口
     *
     * @param position 条目位置
     */
    private void chooseActivity(int position) {
        Intent intent;
        // Cases 1 to 5 follow sUserType indices 0 to 4 (collection, orders, schedule,
        // subscriptions, account), case 6 is local download, and any other position does nothing.
        // The account row only shows a "not yet open" toast.
        switch (position) {
            case 1:
                intent = new Intent(this, MyCollectionActivity.class);
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(this, MyOrderV2Activity.class));
                break;
            case 3:
                intent = new Intent(this, UserScheduleActivity.class);
                startActivity(intent);
                break;
            case 4:
                startActivity(new Intent(this, MySubscriptionActivity.class));
                break;
            case 5:
                ToastUtils.show(this, "暂未开放", 1000);
                break;
            case 6:
                startActivity(new Intent(this, LocalDownLoadActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The avatar opens settings when logged in and the login screen otherwise.
            case R.id.header_user_civ:
                if (mIsLogined) {
                    startActivity(new Intent(UserActivity.this, SettingActivity.class));
                } else {
                    startActivity(new Intent(UserActivity.this, LoginActivity.class));
                }
                break;
            case R.id.header_user_login_tv:
                // initUserNickName makes this text unclickable whenever AppInfo.userid is set, so
                // taps reach this case only while no user id is present.
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.header_user_binding_phone_tv:
                // When logged in, a stored phone leads to settings and a missing one to phone
                // binding; when logged out, nothing happens.
                if (!TextUtils.isEmpty(AppInfo.phone) && mIsLogined) {
                    startActivity(new Intent(UserActivity.this, SettingActivity.class));
                } else if (TextUtils.isEmpty(AppInfo.phone) && mIsLogined){
                    startActivity(new Intent(UserActivity.this, BindingPhoneActivity.class));
                }
                break;
            case R.id.header_user_back:
                finish();
                break;
            case R.id.header_user_setting:
                // Settings require login; otherwise the login dialog is shown.
                if (mIsLogined) {
                    startActivity(new Intent(this, SettingActivity.class));
                } else {
                    LoginDialogUtils.getLoginDialog(this);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading this in onResume rather than onCreate lets a login finished in another screen
        // take effect on return.
        mIsLogined = SharedPreferenceUtil.getBoolean(this, "isLogined", false);
        initUserPic();
        initUserNickName();
    }

    private void initUserNickName() {
        // The header follows AppInfo.userid rather than mIsLogined. With a user id it shows the
        // phone or a bind prompt, plus the nickname or "游客". Without one it shows "登录" and hides
        // the phone text.
        if (!TextUtils.isEmpty(AppInfo.userid)) {
            if (!TextUtils.isEmpty(AppInfo.phone)){
                mBindingPhoneTv.setText(AppInfo.phone);
                mBindingPhoneTv.setVisibility(View.VISIBLE);
            } else {
                mBindingPhoneTv.setText("绑定手机号");
                mBindingPhoneTv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(AppInfo.nickName)) {
                headerUserLogin.setText(AppInfo.nickName);
            } else {
                headerUserLogin.setText("游客");
            }
            // Set after the listener was attached, so it overrides the clickability that
            // setOnClickListener turned on.
            headerUserLogin.setClickable(false);
        } else {
            headerUserLogin.setText("登录");
            headerUserLogin.setClickable(true);
            mBindingPhoneTv.setVisibility(View.GONE);
        }
    }

    private void initUserPic() {
        if (!TextUtils.isEmpty(AppInfo.picUrl)) {
            // Glide falls back to ban_bg if loading fails; an empty URL sets the same drawable
            // directly without a request.
            Glide.with(this).load(AppInfo.picUrl).error(R.mipmap.ban_bg).into(headerUserCiv);
        } else {
            headerUserCiv.setImageResource(R.mipmap.ban_bg);
        }
    }

}
