/*
 * Runs the splash screen's startup. onCreate caches the screen width and app version, then
 * requests config. Either a response or an error calls into(), which reads the first-launch flag
 * and starts an animation that only serves as a timer. When it ends, onAnimationEnd picks the next
 * screen from isFirst and from whether config supplied an ad URL, and may run a three-step skip
 * countdown on mHandler. The same handler applies JPush tags, which mTagsCallback queues again on
 * a timeout; config values are shared through AppInfo's static fields.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ConfigResponse;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Splash screen. It fetches config (request CONFIG_WELCOEM), then runs a TIME-long animation whose
 * end picks the guide, the main screen or the ad countdown.
 */
public class WelcomeActivity extends BaseActivity implements OkCallback, Animation.AnimationListener
{

    //欢迎页面图片
    @Bind(R.id.iv_welcome)
    ImageView ivWelcome;
    //时间
    private static final long TIME = 1000;
    //广告时间
    private static final long TIME_GUAN_GAO = 3000;
    @Bind(R.id.welcom_skip_tv)
    TextView welcomSkipTv;
    //倒计时
    private int count = 3;
    //是否是第一次进来
    private boolean isFirst;
    //广告页面的url
    private String startAdUrl;
    private String startPicUrl;
    private String startAdTitle;
    private static final String TAG = "WelcomeActivity";
    private static final int MSG_SET_TAGS = 1001;
    private Set<String> set;

    /**
     * Handles two message kinds on the main thread: what 0 is one countdown tick, and MSG_SET_TAGS
     * applies push tags. Its queue is cleared on every exit to MainActivity and in onDestroy.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)//进入页面倒计时
            {
                // Each tick lowers count and posts the next tick after TIME. With count starting
                // at 3 and TIME at 1000 ms, the label shows 2, then 1, and the third tick, about 3
                // s after the countdown starts, opens MainActivity.
                count--;
                if (count == 0)
                {
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    // Drops any queued tick or tag retry before leaving for the main screen.
                    mHandler.removeCallbacksAndMessages(null);
                    startActivity(intent);
                    finish();
                }
                welcomSkipTv.setText("跳过 " + count);
                mHandler.sendEmptyMessageDelayed(0, TIME);
            }

            if (msg.what == MSG_SET_TAGS)
            {
                // A retried timeout carries the tag set itself; otherwise the set is rebuilt and
                // holds only the tag from this message.
                if (msg.obj instanceof Set)
                {
                    set = (Set<String>) msg.obj;
                } else
                {
                    set = new HashSet<>();
                    set.add((String) msg.obj);
                }
                // The result comes back in mTagsCallback; the set field keeps the last tags
                // requested.
                JPushInterface.setTags(Application.getInstance(), set, mTagsCallback);
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Makes the status bar translucent over ivWelcome so the splash image reaches the top
        // edge.
        StatusBarUtil.setTranslucentForImageView(this, this.ivWelcome);
        //获取屏幕宽度
        int screenWidth = SharedPreferenceUtil.getInt(this, "screenWidth", 0);
        // 0 is the default for a missing key, so the width is measured and stored only on the
        // first run and reused after that; Display.getWidth() returns pixels.
        if (screenWidth == 0)
        {
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            SharedPreferenceUtil.saveInt(this, "screenWidth", width);
        }
        // The version is put in AppInfo before initData() sends the config request.
        version();
        initData();
    }

    /**
     * 打Tag标签
     *
     * @param postCode
     */
    private void setTags(String postCode)
    {
        // Posts the postcode instead of calling JPush directly, so the first attempt and later
        // retries go through the same MSG_SET_TAGS handling, which wraps the string in a
        // one-element set.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, postCode));
    }

    private void version()
    {
        PackageManager pm = getPackageManager();
        try
        {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            AppInfo.appVersion = versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    private void getSaveRegistrationId(String regId)
    {
    }

    /**
     * 初始化页面
     */
    private void into()
    {
        // A missing "First" key reads as true, so a fresh install counts as a first launch.
        isFirst = SharedPreferenceUtil.getBoolean(this, "First", true);
        // Alpha runs from 1 to 1, so the image never changes. The animation only measures TIME,
        // after which onAnimationEnd runs.
        Animation alphaAnimation = new AlphaAnimation(1, 1);
        alphaAnimation.setDuration(TIME);
        ivWelcome.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(this);
    }



    /**
     * 初始化数据
     */
    private void initData()
    {
        getConfig();
    }

    private void getConfig()
    {
        // The reply returns through onGetResponseSuccesso or onGetResponseErroro.
        Map maps = RequestMapUtils.getConfig();
        // CONFIG_WELCOEM must match the request code checked in onGetResponseSuccesso.
        OkLoader.getData(WelcomeActivity.this, "https://api.gallery.example/api/config", maps, Constans.CONFIG_WELCOEM, this, ConfigResponse.class);
    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // startAdUrl is set only by a config reply with code "0". A failed or non-"0" config
        // therefore always takes the no-ad branch, and TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(startAdUrl))
        {
            new Handler().post(new Runnable()
            {
                @Override
                public void run()
                {
                    // A first launch goes straight to the guide even when an ad exists; the ad and
                    // the countdown appear only on later launches.
                    if (isFirst)
                    {
                        Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                        WelcomeActivity.this.startActivity(intent);
                        WelcomeActivity.this.finish();
                    } else
                    {
                        welcomSkipTv.setVisibility(View.VISIBLE);
                        welcomSkipTv.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                                // Clearing the handler stops the countdown, so it can't open
                                // MainActivity a second time.
                                mHandler.removeCallbacksAndMessages(null);
                                startActivity(intent);
                                finish();
                            }
                        });
                        ivWelcome.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                                mHandler.removeCallbacksAndMessages(null);
                                startActivity(intent);
                                // MainActivity starts first and GuanGaoActivity opens above it
                                // with the ad URL, picture and title, so leaving the ad returns to
                                // the main screen.
                                Intent intent1 = new Intent(WelcomeActivity.this, GuanGaoActivity.class);
                                intent1.putExtra("url", startAdUrl);
                                intent1.putExtra("startPicUrl", startPicUrl);
                                intent1.putExtra("startAdTitle", startAdTitle);
                                startActivity(intent1);
                                finish();
                            }
                        });
                        // Starts the countdown; the first tick arrives after TIME.
                        mHandler.sendEmptyMessageDelayed(0, TIME);
                    }
                }
            });
        } else
        {
            // Without an ad the next screen opens one more TIME after the animation ends, so the
            // splash lasts about 2 s: 1000 ms of animation plus a 1000 ms delay.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent;
                    if (isFirst)
                    {
                        intent = new Intent(WelcomeActivity.this, GuideActivity.class);

                    } else
                    {
                        intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    }
                    WelcomeActivity.this.startActivity(intent);
                    WelcomeActivity.this.finish();

                }
            }, TIME);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // JPush's onResume and onPause are called in pairs with the activity's own lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Removes pending ticks and tag retries so that none run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the outcome of JPushInterface.setTags. Code 0 stores isSetTags in preferences. Code
     * 6002 requeues the same tags object, and the handler reuses it as is because msg.obj is then
     * a Set.
     */
    final private TagAliasCallback mTagsCallback = new TagAliasCallback()
    {
        @Override
        public void gotResult(int code, String alias, Set<String> tags)
        {
            String logs;
            switch (code)
            {
                case 0:
                    SharedPreferenceUtil.putBoolean(WelcomeActivity.this, "isSetTags", true);
                    break;

                case 6002:
                    // 超时，60秒后重试
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }

        }

    };

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response)
    {
        // Only the config request is handled here; any other code or response type is ignored and
        // does not call into().
        if (Constans.CONFIG_WELCOEM == requestCode && response instanceof ConfigResponse)
        {
            ConfigResponse responseBean = (ConfigResponse) response;
            // Only code "0" fills AppInfo before into(). Other codes go straight to into().
            if (responseBean.getCode().equals("0"))
            {
                AppInfo.activityFlag = responseBean.getResult().getActivityFlag();
                AppInfo.serviceTime = responseBean.getResult().getServiceTime();
                AppInfo.servicePhone = responseBean.getResult().getServicePhone();
                AppInfo.shopUrl = responseBean.getResult().getShopUrl();
                // The picture and ad fields are stored before into(), so onAnimationEnd can read
                // them when the timer animation ends.
                startPicUrl = responseBean.getResult().getStartPicUrl();
                AppInfo.AESKey = responseBean.getResult().getKey();
                // Glide loads the picture into ivWelcome with center crop and shows welcome_bg if
                // loading fails. The request is tied to the application context rather than to
                // this activity.
                Glide.with(Application.getInstance()).load(startPicUrl).centerCrop().error(R.mipmap.welcome_bg).into(ivWelcome);
                startAdUrl = responseBean.getResult().getStartAdUrl();
                startAdTitle = responseBean.getResult().getStartAdTitle();
                into();
            } else
            {
                into();
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error)
    {
        // A network error still calls into(), so the splash always moves on, here without an ad
        // URL.
        ToastUtils.show(this, "网络错误", 1000);
        into();
    }
}
