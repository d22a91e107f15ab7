/*
 * Voice guide screen for one exhibition. On creation it requests the beacon list for the
 * exhibitionId intent extra. When the server answers with code "0", it titles the page with the
 * first entry's name and loads that entry's page in the web view with a Chinese language
 * parameter. If a second entry exists, a banner offers it, and tapping the banner swaps the title
 * and page to it. Alongside this, onStart checks Bluetooth, connects to the beacon service and
 * ranges over every beacon; onStop stops ranging and disconnects, so each start/stop cycle pairs
 * one connect with one disconnect.
 */
package com.calvebex.artexhibition.activity;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.estimote.sdk.utils.L;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.IbeaconList;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class SmartVoiceActivity extends BaseActivity implements OkCallback {
    private static final int NOTIFICATION_ID = 123;
    private static final int REQUEST_ENABLE_BT = 1234;
    /**
     * Null UUID, major and minor act as wildcards, so ranging covers every beacon. The same
     * instance must go to both startRanging and stopRanging.
     */
    private static final Region ALL_ESTIMOTE_BEACONS_REGION = new Region("rid", null, null, null);
    private NotificationManager notificationManager;
    private int Major;
    private int Minor;

    private String majorMinor = "";

    private BeaconManager beaconManager;

    private String num = null;
    private String mExhibitionId;
    private List<IbeaconList.ResultBean.ListBean> mAllList;
    /**
     * Set only when the response lists at least two entries, which is why the title2 click checks
     * it for null.
     */
    private IbeaconList.ResultBean.ListBean mAnotherBean;
    private String nameEn;
    private String url;
    private String htmlUrl;
    private String name;
    private String languagetype = "1";

    @Bind(R.id.titlebar_back_iv)
    ImageView titlebarBackIv;
    @Bind(R.id.titlebar_title_tv)
    TextView titlebarTitleTv;
    @Bind(R.id.act_smart_voice_wv)
    WebView actSmartVoiceWv;
    @Bind(R.id.title2)
    TextView title2;

    //分享相关
    private String sharePicUrl;
    private String shareShareUrl;
    private String shareIntro;
    private String shareIntroEn;
    private List<IbeaconList> temp;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_voice);
        // Read before the request is built and passed into the request map as is.
        mExhibitionId = getIntent().getStringExtra("exhibitionId");
        ButterKnife.bind(this);
        L.enableDebugLogging(true);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Created here but connected only from onStart, through connectToService.
        beaconManager = new BeaconManager(this);
        Map<String, Object> map = RequestMapUtils.getSmartVoiceData(mExhibitionId);
        String smartVoiceUrl = "https://api.service.example/api/ibeaconList";
        // Request code SMART_VOICE must match the check in onGetResponseSuccesso, or the response
        // is ignored.
        OkLoader.getData(SmartVoiceActivity.this, smartVoiceUrl, map, Constans.SMART_VOICE, this, IbeaconList.class);
    }

    @OnClick({R.id.titlebar_back_iv, R.id.title2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back_iv:
                finish();
                break;
            case R.id.title2:
                // The banner hides on tap whether or not there is a second entry to switch to.
                title2.setVisibility(View.GONE);
                if (mAnotherBean != null) {
                    titlebarTitleTv.setText(mAnotherBean.getName());
                    String htmlUrl = mAnotherBean.getHtmlUrl();
                    String s = "&language=zh";
                    // Appending "&language=zh" assumes the page URL already has a query, for
                    // example ...?id=5 becomes ...?id=5&language=zh.
                    actSmartVoiceWv.loadUrl(htmlUrl + s);
                    // Loading the URL in the same view and returning true keeps followed links
                    // inside this WebView instead of handing them to a browser.
                    actSmartVoiceWv.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return true;
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without Bluetooth support the screen only shows a toast, and no beacon connection is
        // attempted.
        if (!beaconManager.hasBluetooth()) {
            ToastUtils.show(this, "只支持Android4.3以上系统", 1000);
        } else if (!beaconManager.isBluetoothEnabled()) {
            // Asks the user to turn Bluetooth on; the answer comes back to onActivityResult, which
            // matches REQUEST_ENABLE_BT.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            connectToService();
        }
    }

    //启动
    private void connectToService() {
        // connect is asynchronous, so ranging can start only inside onServiceReady, once the
        // service is bound.
        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
            @Override
            public void onServiceReady() {
                try {

                    beaconManager.startRanging(ALL_ESTIMOTE_BEACONS_REGION);
                } catch (RemoteException e) {
                    Log.e("111", "Cannot start ranging", e);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user declines, nothing connects until the next onStart asks again.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            connectToService();
        }
    }

    @Override
    protected void onStop() {
        // Stops ranging before disconnecting, the reverse of connectToService, where connection
        // comes first.
        try {
            beaconManager.stopRanging(ALL_ESTIMOTE_BEACONS_REGION);
        } catch (RemoteException e) {
            Log.e("111", "Cannot stop ranging", e);
        }
        beaconManager.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        beaconManager.disconnect();
        super.onDestroy();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The request code and the response type are both checked before the cast, so responses to
        // other requests are ignored.
        if (requestCode == Constans.SMART_VOICE) {
            if (response instanceof IbeaconList) {
                IbeaconList bean = (IbeaconList) response;
                if (bean.getCode().equals("0")) {
                    // mAllList keeps the whole list, and list below is the same list read again.
                    mAllList = bean.getResult().getList();
                    List<IbeaconList.ResultBean.ListBean> list = bean.getResult().getList();
                    // An empty list shows a long toast through the application context and leaves
                    // the web view untouched.
                    if (list.size() == 0) {

                        ToastUtils.show(Application.getInstance(), "附近没有蓝牙设备", 10000);
                    } else {
                        // The first entry becomes the page shown on arrival.
                        String htmlUrl = list.get(0).getHtmlUrl();
                        titlebarTitleTv.setText(bean.getResult().getList().get(0).getName());

                        // 仅在有第二个设备时提示
                        if (list.size() > 1) {
                            // Only index 1 is offered; any entries after it get no banner.
                            mAnotherBean = bean.getResult().getList().get(1);
                            title2.setText("发现 "+mAnotherBean.getName());
                            title2.setVisibility(View.VISIBLE);
                        }
                        String s = "&language=zh";

                        // These settings apply to the WebView itself, so they also hold for the
                        // later load from the title2 click.
                        WebSettings settings = actSmartVoiceWv.getSettings();
                        settings.setAllowFileAccess(true);
                        settings.setBuiltInZoomControls(true);
                        settings.setJavaScriptEnabled(true);
                        actSmartVoiceWv.loadUrl(htmlUrl + s);
                        actSmartVoiceWv.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * A failed request leaves the title, banner and web view as they were.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {

    }
}
