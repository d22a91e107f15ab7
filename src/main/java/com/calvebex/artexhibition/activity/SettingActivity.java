/*
 * Settings screen: on creation it titles the page, turns the shared title bar's search icon into a
 * back button, and hides the scan icon. It shows the app version when one is known, along with the
 * size of the image cache. Clicks reach onClick through the generated binder, and the view id
 * picks the action. The actions are: close the screen, open the guide or feedback screens, open
 * the dialer with the displayed service number, or confirm and then empty Glide's photo cache
 * directory.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.settingactivity.FeedBackActivity;
import com.calvebex.artexhibition.utils.ImageCatchUtil;
import com.calvebex.artexhibition.view.AlertDialog;
import com.calvebex.artexhibition.view.MyTextView;

/**
 * 设置中心
 */
public class SettingActivity extends CommonActivity {


    /**
     * Field ids must match those in the generated binder, and the fields stay non-private so that
     * binder can assign them.
     */
    @Bind(R.id.commontitle_tv)
    MyTextView commontitleTv;
    @Bind(R.id.commontitle_search_iv)
    ImageView commontitleSearchIv;
    @Bind(R.id.act_setting_guidepage_rl)
    RelativeLayout actSettingGuidepageRl;
    @Bind(R.id.act_setting_feedback_rl)
    RelativeLayout actSettingFeedbackRl;
    @Bind(R.id.act_setting_service_phone)
    RelativeLayout rlServicePhoneNum;
    @Bind(R.id.act_setting_cache_tv)
    TextView actSettingCacheTv;
    @Bind(R.id.act_setting_cache_rl)
    RelativeLayout actSettingCacheRl;
    @Bind(R.id.commontitle_scan_iv)
    ImageView commontitleScanIv;
    @Bind(R.id.app_version)
    TextView tvVersion;
    @Bind(R.id.tv_phone_number)
    TextView phoneNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView, because binding looks views up in the inflated layout;
        // before this, every bound field is still null.
        ButterKnife.bind(this);
        commontitleTv.setText("设置");
        // The title bar's search icon is reused as a back arrow, and its click case below calls
        // finish.
        commontitleSearchIv.setImageResource(R.mipmap.fanhui_new_titlebar);
        commontitleScanIv.setVisibility(View.GONE);

        // 显示当前版本号
        String appVersion = AppInfo.appVersion;
        // A null or empty version makes the label INVISIBLE rather than GONE, so the row keeps its
        // layout space.
        if (!TextUtils.isEmpty(appVersion)) {
            tvVersion.setVisibility(View.VISIBLE);
            tvVersion.setText("当前版本 V" + appVersion);
        } else {
            tvVersion.setVisibility(View.INVISIBLE);
        }

        //获取缓存文件的大小
        actSettingCacheTv.setText(ImageCatchUtil.getInstance().getCacheSize());
    }

    /**
     * These five ids are the same ones the generated binder attaches debounced listeners to, so
     * one switch handles every clickable view.
     */
    @OnClick({R.id.commontitle_search_iv, R.id.act_setting_guidepage_rl,
            R.id.act_setting_feedback_rl, R.id.act_setting_cache_rl,
            R.id.act_setting_service_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commontitle_search_iv:
                finish();
                break;
            case R.id.act_setting_guidepage_rl:
                Intent intent = new Intent(SettingActivity.this, GuideActivity.class);
                intent.putExtra("setting", true);
                startActivity(intent);
                break;
            case R.id.act_setting_feedback_rl: {
                Intent intent2 = new Intent(SettingActivity.this, FeedBackActivity.class);
                startActivity(intent2);
            }
            break;

            case R.id.act_setting_service_phone: {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // The number is whatever phoneNum currently shows, for example text 12345 becomes
                // the URI tel:12345.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum.getText().toString()));
                startActivity(dialIntent);
            }
            break;

            case R.id.act_setting_cache_rl:
                // Nothing is deleted until the user confirms in this dialog.
                new AlertDialog(this).builder().setTitle("提示")
                        .setMsg("是否确认清空缓存？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //清空缓存目录下所有内容
                                ImageCatchUtil.getInstance().deleteFolderFile(Glide.getPhotoCacheDir(SettingActivity.this).getPath(), true);
                                // The label is set straight to "0 KB" instead of measuring the
                                // cache again after deletion.
                                actSettingCacheTv.setText("0 KB");
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    // Cancel does nothing beyond what the dialog itself does on a button press.
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
        }
    }
}
