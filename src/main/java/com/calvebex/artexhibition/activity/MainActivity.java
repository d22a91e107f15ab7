/*
 * Main screen of the app. onCreate binds the views and opens a detail screen for an
 * exhibitionDetail deep link. It then registers the push id, requests config, builds four pages in
 * a NoScrollViewPager switched by a RadioGroup, creates the album folder, checks for an update and
 * asks for location permission. OkLoader requests pass this activity as callback, and each reply
 * comes back through onGetResponseSuccesso, keyed by request code. PermissionGen routes each
 * granted permission to an annotated method, which starts location, the QR scanner, or an APK
 * download whose signature is checked before install. State is shared through static AppInfo
 * fields, shared preferences, mNowType and the static double-back flag.
 */
package com.calvebex.artexhibition.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.MainAdapter;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CheckVersion;
import com.calvebex.artexhibition.bean.ConfigResponse;
import com.calvebex.artexhibition.bean.LocationResponse;
import com.calvebex.artexhibition.bean.MultiComponent;
import com.calvebex.artexhibition.bean.RegistrationBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.mainpage.CommunityPage;
import com.calvebex.artexhibition.mainpage.DiscoverPage;
import com.calvebex.artexhibition.mainpage.HomePageV3;
import com.calvebex.artexhibition.mainpage.MallPage;
import com.calvebex.artexhibition.mainpage.MinePage;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.scan.ScanActivity;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.JSONUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.SDCardUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.NoScrollViewPager;
import com.calvebex.artexhibition.view.UpdateVersionAlertDialog;
import com.calvebex.artexhibition.widget.guideview.Guide;
import com.calvebex.artexhibition.widget.guideview.GuideBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

/**
 * app主界面
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AMapLocationListener, OkCallback {
    private static final String TAG = "MainActivity";
    private static final String COMMUNITY = "社区";
    private static final String AUCTION = "拍卖";
    private static final String MINE = "我的";
    private static final String MALL = "商城";
    private static final String HOME = "首页";
    /**
     * Request code for ScanActivity; onActivityResult reads scan results only when this code comes
     * back.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Folder under external storage that onCreate creates and that doSomething2 uses as the
     * download target for the update APK.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/ArtExhibition";
    private static final int LOCATION_REQUEST_CODE = 50;
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    /**
     * Handler message id for pushing tags to JPush, used by setTags and by the timeout retry in
     * mTagsCallback.
     */
    private static final int MSG_SET_TAGS = 1001;

    private static final int DOWNLOAD_APK = 200;

    /**
     * 再点一次退出程序的标记
     */
    private static Boolean isExit = false;

    @Bind(R.id.commontitle_tv)
    TextView commontitleTv;
    @Bind(R.id.commontitle_search_iv)
    ImageView commontitleSearchIv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView commontitleScanIv;
    @Bind(R.id.main_nsvp)
    NoScrollViewPager mainNsvp;

    @Bind(R.id.main_rb_home)
    RadioButton mainRbHome;
    @Bind(R.id.main_rb_community)
    RadioButton mainRbCommunity;
    @Bind(R.id.main_rb_mall)
    RadioButton mainRbMall;
    @Bind(R.id.main_rb_auction)
    RadioButton mainRbDiscover;
    @Bind(R.id.main_rg)
    RadioGroup mainRg;
    @Bind(R.id.commontitlebar_rl)
    RelativeLayout commontitlebarRl;
    @Bind(R.id.main_user_iv)
    ImageView mainUserIv;
    @Bind(R.id.main_cloud_iv)
    ImageView mainCloudIv;
    @Bind(R.id.commontitle_center_search_iv)
    ImageView commontitleCenterSearchIv;
    @Bind(R.id.home_page_scan)
    ImageView homePageScan;

    private List<BasePage> mMainPages;
    private CommunityPage mCommunityPage;
    private DiscoverPage discoverPage;
    private MinePage mMinePage;

    private MallPage mallPage;
    private HomePageV3 mHomePage;
    @Bind(R.id.commontitle_right_tv)
    TextView commontitleRightTv;
    /**
     * Page index last stored by onPageSelected for pages other than 0, and set to 0 in init;
     * onClick compares it when the title-bar scan icon is tapped.
     */
    private int mNowType;
    private WebView webview;
    /**
     * Passed by value to each page constructor in init, so changing this field later does not
     * reach pages already built.
     */
    public boolean mIsLoad = false;
    private ProgressDialog pd;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Coordinate system code passed unchanged to RequestMapUtils.getCityName for the city lookup.
     */
    private String coordsys = "3";
    @Bind(R.id.textView)
    TextView textView;
    private Date d;
    @Bind(R.id.home_page_search)
    RelativeLayout relativeLayout;
    /**
     * Version string from a CHECK_VERSION response; it is used in the update dialog title and in
     * the downloaded APK file name.
     */
    private String mVersion;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;
    @Bind(R.id.rl_mengceng)
    RelativeLayout rlMengceng;

    /*
* 获取SHA1
*/
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255, so byte -1 becomes "FF"
                // instead of a sign-extended "FFFFFFFF"; single-digit values such as 0xA get a
                // leading zero below.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            return hexString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and init, because both read the bound view
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Only starts a detail screen on top of this one; the rest of onCreate still runs, so the
        // main screen is ready underneath when the user goes back.
        jumpToDestAct();


        // The registration ID is stored in AppInfo even when it is empty, but it is sent to the
        // server only when it is non-empty.
        String registrationID = JPushInterface.getRegistrationID(this);
        AppInfo.registrationID = registrationID;

        if (!TextUtils.isEmpty(registrationID)) {
            getSaveRegistrationId(registrationID);
        }
        getAppConfig();
        initView();
        init();


        // mkdir creates only the final folder, so this relies on the external storage root already
        // existing; the result is not checked.
        File dirFile = new File(ALBUM_PATH);
        if (!dirFile.exists() && !dirFile.isDirectory()) {
            dirFile.mkdir();
        }

        checkVersion();
        // Location does not start here; it starts in doSomething once ACCESS_COARSE_LOCATION is
        // granted under LOCATION_REQUEST_CODE.
        PermissionGen.with(this).addRequestCode(LOCATION_REQUEST_CODE).permissions(Manifest.permission.ACCESS_COARSE_LOCATION).request();
    }

    private void getAppConfig() {
        Map configMap = RequestMapUtils.getConfig();
        // The reply arrives in onGetResponseSuccesso under CONFIG_WELCOEM, where code "0" updates
        // AppInfo.infoResourceUrl.
        OkLoader.getData(this, "https://api.gallery.example/api/config", configMap, Constans.CONFIG_WELCOEM, this, ConfigResponse.class);
    }

    /**
     * Handles only ACTION_VIEW intents whose URI path contains exhibitionDetail. The query
     * parameters exhibitionId and type are forwarded as the extras id and type; for example,
     * exhibitionId=12&type=1 gives id "12" and type "1". Other intents are ignored.
     */
    private void jumpToDestAct() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null && uri.getPath().contains("exhibitionDetail")) {
                String exhibitionId = uri.getQueryParameter("exhibitionId");
                String type = uri.getQueryParameter("type");
                Intent intent1 = new Intent(this, ExhibitionDetailV2Activity.class);
                intent1.putExtra("id", exhibitionId);
                intent1.putExtra("type", type);
                startActivity(intent1);
            }
        }
    }

    private void getSaveRegistrationId(String registrationID) {
        // The push registration ID goes in a request header, while the current AppInfo userid and
        // ticket go as form parameters.
        OkGo.post("https://api.gallery.example/api/saveRegistrationId")
                .headers("registrationId", registrationID)
                .params("userId", AppInfo.userid)
                .params("ticket", AppInfo.ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is handed to Gson only when JSONUtils.isGoodJson accepts it, so
                        // a malformed reply is skipped instead of reaching the parser.
                        if (JSONUtils.isGoodJson(s)) {
                            Gson gson = new Gson();
                            RegistrationBean response1 = gson.fromJson(s, RegistrationBean.class);
                            if ("0".equals(response1.getCode())) {
                            }
                        }
                    }
                });
    }


    private void setTags(String versionCode) {
        // Tags are not set directly but posted to mHandler, which wraps the single version string
        // in a one-element set before calling JPush.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, versionCode));
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        Map map1 = RequestMapUtils.checkVersion(AppInfo.appVersion);

        // CacheMode.NO_CACHE makes each launch ask the server again instead of reusing an earlier
        // answer; a "1002" reply opens the update dialog.
        OkLoader.getData(this, "https://api.gallery.example/api/checkVersion", map1, Constans.CHECK_VERSION, this, CheckVersion.class, CacheMode.NO_CACHE);
    }

    /**
     * Called from onCreate and from every onResume, so the avatar follows changes to
     * AppInfo.picUrl after login. Without a URL, or when Glide fails to load it, the default
     * user_logo_bg is shown.
     */
    private void initView() {
        if (!TextUtils.isEmpty(AppInfo.picUrl)) {
            Glide.with(this).load(AppInfo.picUrl).error(R.mipmap.user_logo_bg).into(mainUserIv);
        } else {
            mainUserIv.setImageResource(R.mipmap.user_logo_bg);
        }
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;

    /**
     * Creates a new client on each call and requests a fix every 2000 ms in high-accuracy mode.
     * onLocationChanged stops and destroys the client after the first successful fix, so repeated
     * fixes continue only while they keep failing.
     */
    private void getLocationInfo() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
        Log.i("tag", sHA1(this));

    }


    private void init() {
        // List order defines the pager positions: 0 home, 1 discover, 2 community, 3 mine. The
        // RadioGroup cases and onPageSelected rely on these indices.
        mMainPages = new ArrayList<>();
        mHomePage = new HomePageV3(this, mIsLoad, textView);
        // Tapping the reading entry on the home page checks the discover radio button, whose
        // change listener then moves the pager to page 1.
        mHomePage.setClickReadingInterface(new HomePageV3.ReadingClickinterface() {
            @Override
            public void clickReading() {
                mainRbDiscover.setChecked(true);
            }
        });
        mMainPages.add(mHomePage);
        discoverPage = new DiscoverPage(MainActivity.this, mIsLoad);
        mMainPages.add(discoverPage);
        mCommunityPage = new CommunityPage(MainActivity.this, mIsLoad);
        mMainPages.add(mCommunityPage);
        mMinePage = new MinePage(MainActivity.this, mIsLoad);
        mMainPages.add(mMinePage);
        // Only the home page loads its data here; the other pages load in onPageSelected when they
        // are first shown.
        mMainPages.get(0).initData();
        mNowType = 0;
        // Shows the home-only header views (hint text, scan icon and rlMain), matching the initial
        // page 0.
        setvisible();

        MainAdapter mainAdapter = new MainAdapter(mMainPages);
        mainNsvp.setAdapter(mainAdapter);
        commontitlebarRl.setVisibility(View.GONE);

        mainRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every branch reports its statistics events, then sets the pager page without
                // animation and adjusts which title-bar views are visible for that tab.
                switch (i) {
                    case R.id.main_rb_home:
                        AsStatUtil.onEvent(MainActivity.this, "tab_homepage");
                        AsStatUtil.onEvent(MainActivity.this, "v2_tab_home");
                        setvisible();
                        commontitlebarRl.setVisibility(View.GONE);
                        mainNsvp.setCurrentItem(0, false);
                        commontitleTv.setText(HOME);
                        commontitleTv.setVisibility(View.GONE);

                        commontitleSearchIv.setVisibility(View.GONE);
                        commontitleCenterSearchIv.setVisibility(View.VISIBLE);
                        commontitleScanIv.setVisibility(View.VISIBLE);
                        mainUserIv.setVisibility(View.GONE);

                        break;
                    // The auction radio button selects page 1, the DiscoverPage, and is the only
                    // tab that shows the common title bar.
                    case R.id.main_rb_auction:
                        AsStatUtil.onEvent(MainActivity.this, "tab_explore");
                        AsStatUtil.onEvent(MainActivity.this, "v2_tab_article");
                        setGone();
                        mainNsvp.setCurrentItem(1, false);
                        commontitleScanIv.setImageResource(R.mipmap.home_scan);
                        commontitleTv.setText(AUCTION);

                        commontitleTv.setVisibility(View.GONE);

                        commontitleSearchIv.setVisibility(View.GONE);
                        commontitleCenterSearchIv.setVisibility(View.VISIBLE);
                        commontitlebarRl.setVisibility(View.VISIBLE);
                        commontitleScanIv.setVisibility(View.VISIBLE);
                        mainUserIv.setVisibility(View.GONE);
                        break;
                    case R.id.main_rb_community:
                        AsStatUtil.onEvent(MainActivity.this, "tab_community");
                        AsStatUtil.onEvent(MainActivity.this, "v2_tab_community");
                        //隐藏搜索界面
                        setGone();
                        mainNsvp.setCurrentItem(2, false);
                        commontitleTv.setText(COMMUNITY);
                        commontitleTv.setVisibility(View.GONE);
                        commontitleSearchIv.setVisibility(View.GONE);
                        commontitleCenterSearchIv.setVisibility(View.VISIBLE);
                        commontitlebarRl.setVisibility(View.GONE);
                        commontitleScanIv.setVisibility(View.VISIBLE);
                        mainUserIv.setVisibility(View.GONE);
                        break;
                    // The mall radio button selects page 3, the MinePage; it hides the title bar
                    // and sets the title text to MINE.
                    case R.id.main_rb_mall:
                        AsStatUtil.onEvent(MainActivity.this, "tab_user");
                        AsStatUtil.onEvent(MainActivity.this, "v2_tab_me");
                        //隐藏搜索界面
                        setGone();
                        mainNsvp.setCurrentItem(3, false);
                        commontitleTv.setText(MINE);
                        commontitleSearchIv.setVisibility(View.GONE);
                        commontitleScanIv.setVisibility(View.GONE);
                        commontitlebarRl.setVisibility(View.GONE);
                        mainUserIv.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // The listener is attached before this check, so the check can run the home branch and set
        // up the header for the starting tab.
        mainRg.check(R.id.main_rb_home);
        // A limit of 3 around the current page keeps all four pages alive; for example, from page
        // 0, pages 1, 2 and 3 stay created.
        mainNsvp.setOffscreenPageLimit(3);
        // This listener is added after the initial setCurrentItem(0), so onPageSelected does not
        // run for the starting page, which init already loaded.
        mainNsvp.addOnPageChangeListener(this);
    }

    @OnClick({R.id.commontitle_search_iv, R.id.commontitle_scan_iv,
            R.id.main_rb_home, R.id.main_rb_community, R.id.main_rb_mall, R.id.main_rb_auction,
            R.id.main_user_iv, R.id.main_cloud_iv, R.id.commontitle_center_search_iv,
            R.id.home_page_scan, R.id.home_page_search})
    public void onClick(View v) {
        // All title-bar search icons open SearchActivity with searchType "3", while the home
        // search bar uses searchType "1" and passes its hint text along.
        switch (v.getId()) {
            case R.id.commontitle_search_iv:
                //跳转搜索界面  搜索类型3
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("searchType", "3");
                startActivity(intent);
                break;

            case R.id.commontitle_scan_iv:
                // When mNowType is 5 the scan icon opens search; otherwise it requests CAMERA, and
                // the scanner starts from doSomething1 once the permission is granted.
                if (mNowType == 5) {
                    //跳转搜索界面  搜索类型3
                    Intent i = new Intent(MainActivity.this, SearchActivity.class);
                    i.putExtra("searchType", "3");
                    startActivity(i);
                } else {
                    PermissionGen.with(MainActivity.this).addRequestCode(TAKE_PHOTO_REQUEST_CODE).permissions(Manifest.permission.CAMERA).request();

                }
                break;
            case R.id.main_user_iv:
                // The login dialog appears only when no user id is stored; a tap while logged in
                // does nothing.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    LoginDialogUtils.getLoginDialog(MainActivity.this);
                }
                break;
            case R.id.main_cloud_iv:
                startActivity(new Intent(MainActivity.this, CloudActivity.class));
                break;

            case R.id.home_page_search:
                AsStatUtil.onEvent(MainActivity.this, "v2_home_searchbar");
                Intent i = new Intent(MainActivity.this, SearchActivity.class);
                i.putExtra("searchType", "1");
                // The hint is read from textView, the same TextView given to HomePageV3 in init,
                // and is forwarded only when it is non-empty.
                String searchHint = textView.getText().toString();
                if (!TextUtils.isEmpty(searchHint)) {
                    i.putExtra("searchHint", searchHint);
                }
                startActivity(i);
                break;
            case R.id.home_page_scan:
                AsStatUtil.onEvent(this, "home_scan");
                AsStatUtil.onEvent(this, "v2_home_scan");
                PermissionGen.with(MainActivity.this).addRequestCode(TAKE_PHOTO_REQUEST_CODE).permissions(Manifest.permission.CAMERA).request();
                break;
            case R.id.commontitle_center_search_iv:
                //跳转搜索界面  搜索类型3
                Intent intent1 = new Intent(MainActivity.this, SearchActivity.class);
                intent1.putExtra("searchType", "3");
                startActivity(intent1);
                break;
        }

    }


    @Override
    public void onPageSelected(int position) {
        // Pages 1 to 3 call initData again on every selection; page 0 is skipped because init
        // already loaded it.
        if (position != 0) {
            mNowType = position;
            mMainPages.get(position).initData();
        }
        // The coupon guide appears only on the mine page, and only when the coupon count is
        // non-empty and not "0", the user is logged in, and the guide has not been shown before.
        if (position == 3) {
            boolean is_coup_guide = SharedPreferenceUtil.getBoolean(this, "is_coup_guide", false);
            MinePage mainPage = (MinePage) mMainPages.get(position);
            View rootView = mainPage.getRootView();
            String couponCount = mainPage.getCouponCount();
            if (!TextUtils.isEmpty(couponCount) && !is_coup_guide && !"0".equals(couponCount) && !TextUtils.isEmpty(AppInfo.userid)) {
                final TextView page_mine_hongbao_tv = (TextView) rootView.findViewById(R.id.page_mine_hongbao_tv);


                // The guide waits for the next global layout so that the target TextView has its
                // final size and position. The listener removes itself first so that it runs only
                // once; API levels below 16 need the older method name.
                getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        showGuideView();
                    }

                    private void showGuideView() {
                        GuideBuilder builder = new GuideBuilder();
                        builder.setTargetView(page_mine_hongbao_tv)
                                .setAlpha(150)
                                .setHighTargetCorner(20)
                                .setHighTargetPadding(8)
                                .setOverlayTarget(false)
                                .setOutsideTouchable(false);
                        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                            @Override
                            public void onShown() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });

                        // The guide needs the target view set above before createGuide;
                        // setShouldCheckLocInWindow is applied to the created guide before show.
                        builder.addComponent(new MultiComponent());
                        Guide guide = builder.createGuide();
                        guide.setShouldCheckLocInWindow(true);
                        guide.show(MainActivity.this);

                    }
                });

                // The flag is saved as soon as the guide is scheduled, not when it is dismissed,
                // so it appears at most once per install.
                SharedPreferenceUtil.putBoolean(this, "is_coup_guide", true);

            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a successful fix; any other code leaves
            // AppInfo.isgetLocation false and only logs the error code and message.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息

                Log.i("tag", aMapLocation.getLatitude() + ":::" + aMapLocation.getLongitude());

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(aMapLocation.getTime());
                df.format(date);

                //保存经纬度
                SharedPreferenceUtil.saveString(this, "lng", "" + aMapLocation.getLongitude());
                SharedPreferenceUtil.saveString(this, "lat", "" + aMapLocation.getLatitude());
                //将有没有定位上置为true
                AppInfo.isgetLocation = true;
                // The client is stopped and destroyed after the first good fix, ending the 2000 ms
                // polling started in getLocationInfo.
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
                String lat = SharedPreferenceUtil.getString(this, "lat", "");

                String lng = SharedPreferenceUtil.getString(this, "lng", "");
                getUserCityName(lng, lat, coordsys);
            } else {
                //将有没有定位上置为false
                AppInfo.isgetLocation = false;
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }

    }

    /**
     * If either coordinate is empty, the stored cityName falls back to "全部" instead of calling the
     * server.
     */
    private void getUserCityName(String lng, String lat, String coordsys) {
        if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
            getLocation(lng, lat, coordsys);
        } else {
            SharedPreferenceUtil.saveString(this, "cityName", "全部");
        }

    }

    private void getLocation(String lng, String lat, String coordsys) {
        // RequestMapUtils.getCityName takes lat before lng, the reverse of this method's parameter
        // order.
        Map mapUrl = RequestMapUtils.getCityName(lat, lng, coordsys);
        OkLoader.getData(this, "https://api.gallery.example/api/getLocation", mapUrl, Constans.EXHIBITION_LOCATION, this, LocationResponse.class, CacheMode.NO_CACHE);
    }

    /**
     * onResume方法
     */
    @Override
    protected void onResume() {
        // Forwards resume to the pages that exist, then refreshes the avatar, so a login made in
        // another screen shows up when the user returns.
        super.onResume();
        boolean isNewsCloud = SharedPreferenceUtil.getBoolean(this, "isNewsCloud", true);
        if (mHomePage != null) {
            mHomePage.onResume();
        }
        if (mCommunityPage != null) {
            mCommunityPage.onResume();
        }
        if (mMinePage != null) {
            mMinePage.onResume();
        }
        if (mMinePage != null) {
            mMinePage.onResume();
        }

        initView();
    }

    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        // Code 0 is success. Code 6002 reposts the same tag set after 1000 * 60 = 60000 ms, and
        // mHandler recognises it as a Set on the retry. Other codes are not retried.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // 超时，60秒后重试
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
            }

        }

    };

    private Set<String> set;
    /**
     * The handler is created with the activity on the main thread, so each JPush.setTags call,
     * including the delayed retry, runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_TAGS:
                    // MSG_SET_TAGS carries either one string in obj, which is sent to JPush as a
                    // one-element tag set, or the tag set itself when a timeout is retried.
                    if (msg.obj instanceof Set) {
                        set = (Set<String>) msg.obj;
                    } else {
                        set = new HashSet<>();
                        set.add((String) msg.obj);
                    }
                    // The application instance is passed instead of the activity, so the pending
                    // JPush call and its retry do not hold on to this screen.
                    JPushInterface.setTags(Application.getInstance(), set, mTagsCallback);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The exit logic runs only when JCVideoPlayer.backPress reports that it did not handle the
        // press itself.
        if (!JCVideoPlayer.backPress()) {
            exitBy2Click();      //调用双击退出函数
        }
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // The first press sets the static isExit flag and schedules a Timer that clears it 2000 ms
        // later on the timer thread; a second press within that window finishes and calls
        // System.exit(0). For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5
        // s only show the toast twice.
        Timer tExit = null;
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtils.show(this, "再按一次退出程序", 1000);
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后重置退出标记

        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos on pause stops playback whenever this screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // The client exists only after location permission was granted, hence the null check.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen maps the result to the method annotated with the same request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = LOCATION_REQUEST_CODE)
    public void doSomething() {
        getLocationInfo();
    }

    /**
     * A denied camera permission does nothing, so the scan tap has no visible result.
     */
    @PermissionFail(requestCode = TAKE_PHOTO_REQUEST_CODE)
    public void doFailSomething() {
    }

    @PermissionSuccess(requestCode = TAKE_PHOTO_REQUEST_CODE)
    public void doSomething1() {
        Intent it1 = new Intent(MainActivity.this, ScanActivity.class);
        // The scan result comes back in onActivityResult under REQUEST_CODE.
        startActivityForResult(it1, REQUEST_CODE);
    }

    @PermissionSuccess(requestCode = DOWNLOAD_APK)
    public void doSomething2() {
        if (SDCardUtils.isSDCardEnable()) {
            pd = new ProgressDialog(this);
            // The dialog cannot be cancelled, so it stays on screen until onError or onResponse
            // dismisses it.
            pd.setCancelable(false);
            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pd.show();

            OkHttpUtils.get().url(mAppAddress).tag(this).build()
                    .execute(new FileCallBack(ALBUM_PATH, "画廊v" + mVersion + ".apk") {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.show(MainActivity.this, "下载失败", 1000);
                            pd.dismiss();
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            pd.dismiss();
                            // An APK that fails the package and signature check is deleted and
                            // reported as a failed download, and the installer is never started.
                            if (!isSignedLikeThisApp(response)) {
                                response.delete();
                                ToastUtils.show(MainActivity.this, "下载失败", 1000);
                                return;
                            }
                            //安装下载的apk
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setDataAndType(Uri.parse("file://" + response.toString()), "application/vnd.android.package-archive");
                            startActivity(i);
                            // The process is killed right after starting the installer, so nothing
                            // after this call in the activity runs.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            // progress is a fraction scaled to the dialog's 0..100 range; for
                            // example, 0.42 shows 42.
                            pd.setMax(100);
                            pd.setProgress((int) (100 * progress));
                        }
                    });
        } else {

            ToastUtils.show(this, "SD卡不可用", 1000);
        }


    }

    /**
     * Returns true only when the archive can be parsed, carries signatures, has this app's package
     * name, and has the same set of signatures as the installed package. Order is ignored because
     * both sides are compared as HashSets. A missing installed package also gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Request codes tie each response to its request: CONFIG_WELCOEM config,
        // EXHIBITION_LOCATION city lookup, CHECK_VERSION version check, SAVE_REGISTRATIONID
        // registration. The instanceof checks keep a response of another type from being cast.
        if (Constans.CONFIG_WELCOEM == requestCode && response instanceof ConfigResponse) {
            ConfigResponse configResponse = (ConfigResponse) response;
            // Only code "0" replaces AppInfo.infoResourceUrl; any other code keeps the earlier
            // value.
            if ("0".equals(configResponse.getCode())) {
                AppInfo.infoResourceUrl = configResponse.getResult().getInfoResourceUrl();
            }
        }
        if (Constans.EXHIBITION_LOCATION == requestCode && response instanceof LocationResponse) {
            LocationResponse locationResponse = (LocationResponse) response;
            if (locationResponse.getCode().equals("0")) {
                String cityName = locationResponse.getResult().getCityName();
                String cityCode = locationResponse.getResult().getCityCode();
                // Saved cityName and cityCode overwrite any earlier values, including the "全部"
                // fallback from getUserCityName.
                SharedPreferenceUtil.saveString(this, "cityName", cityName);
                SharedPreferenceUtil.saveString(this, "cityCode", cityCode);
            }

        }
        if (Constans.CHECK_VERSION == requestCode && response instanceof CheckVersion) {
            CheckVersion checkVersion = (CheckVersion) response;
            // Only code "1002" opens the update dialog, and it is also where mAppAddress and
            // mVersion are set for doSomething2.
            if ("1002".equals(checkVersion.getCode())) {
                String content = checkVersion.getResult().getContent();
                mAppAddress = checkVersion.getResult().getAppAddress();
                mVersion = checkVersion.getResult().getVersion();
                final UpdateVersionAlertDialog updateVersionAlertDialog = new UpdateVersionAlertDialog(MainActivity.this).builder();
                updateVersionAlertDialog.setTitle("检测到新版本V" + mVersion).setMsg(content).setPositiveButton("升级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download starts only in doSomething2, after both storage permissions
                        // are granted under DOWNLOAD_APK.
                        PermissionGen.with(MainActivity.this).addRequestCode(DOWNLOAD_APK).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();

            }
        }
        if (Constans.SAVE_REGISTRATIONID == requestCode && response instanceof RegistrationBean) {
            RegistrationBean result = (RegistrationBean) response;
            if ("0".equals(result.getCode())) {

            }
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Every failed request shows the same toast, whatever its request code.
        ToastUtils.show(this, "网络错误！", 1000);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text in result_string, and 2 marks a decode
                // failure; other values are ignored.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (result != null) {
                        // Text containing "exhibit" is checked first, so a web address that
                        // contains it takes this branch. The last "/" segment becomes the exhibit
                        // id only if it is all digits; for example, ".../exhibit/305" opens
                        // exhibit 305.
                        if (result.contains("exhibit")) {
                            String[] s = result.split("/");
                            Intent intentZhan = new Intent();
                            String zhanId = s[s.length - 1];
                            if (isNumeric(zhanId)) {
                                intentZhan.putExtra("exhibitId", zhanId);
                                intentZhan.setClass(this, ExhibitDetailActivity.class);
                                startActivity(intentZhan);
                            }
                        } else if (result.startsWith("http:") || result.startsWith("https:")) {
                            Intent intent_wap = new Intent();
                            intent_wap.putExtra("url", result);
                            intent_wap.setClass(this, ScanResultActivity.class);
                            startActivity(intent_wap);
                        }
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public boolean isNumeric(String str) {
        // matches() requires the whole string to consist of digits, so "305" passes and "30a"
        // fails.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }


    /**
     * Download address from the last "1002" version reply; doSomething2 reads it.
     */
    private String mAppAddress;

    /**
     * These three header views belong to the home tab; setvisible shows them for the home tab and
     * setGone hides them for the other tabs.
     */
    void setvisible() {
        textView.setVisibility(View.VISIBLE);
        homePageScan.setVisibility(View.VISIBLE);
        rlMain.setVisibility(View.VISIBLE);
    }

    void setGone() {
        textView.setVisibility(View.GONE);
        homePageScan.setVisibility(View.GONE);
        rlMain.setVisibility(View.GONE);
    }
}
