/*
 * Shows the user's guide section as two swipeable tabs, guide orders and downloaded guides, backed
 * by two fragments in a ViewPager linked to a TabLayout. onCreate reads an optional "comeFrom"
 * extra before it calls initView, because initView depends on it: when the extra is present, the
 * notification with id MyService.NOTIFY_ID is cancelled and the downloaded tab is opened.
 * Selecting the downloaded tab logs an analytics event through AsStatUtil.
 */
package com.calvebex.artexhibition.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.fragment.adapter.CommonFragmentAdapter;
import com.calvebex.artexhibition.fragment.guide.GuideDownloadedFragment;
import com.calvebex.artexhibition.fragment.guide.GuideOrderFragment;
import com.calvebex.artexhibition.net.MyService;
import com.calvebex.artexhibition.utils.AsStatUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceGuideMainActivity extends BaseActivity {
    private GuideOrderFragment guideOrderFragment;
    private GuideDownloadedFragment guideDownloadedFragment;
    @Bind(R.id.new_titlebar_back_iv)
    ImageView imageView;
    @Bind(R.id.new_titlebar_title_tv)
    TextView textView;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView ivRight;
    @Bind(R.id.vp_guide)
    ViewPager vp_guide;
    @Bind(R.id.tb_guide_indicator)
    TabLayout tb_guide_indicator;
    private NotificationManager mNotificationManager;
    private Intent intent;
    /**
     * Null unless the launching intent carries a "comeFrom" string. Any non-null value, even an
     * empty one, triggers the notification cancel and the tab switch.
     */
    private String comeFrom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_main);
        ButterKnife.bind(this);
         mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        intent = getIntent();
        if(intent!=null){
            comeFrom = intent.getStringExtra("comeFrom");
        }
        initView();
    }
    private void initView() {
        textView.setText("我的导览");
        ivRight.setVisibility(View.GONE);
        List<String> mList = new ArrayList<>();
        mList.add("导览订单");
        mList.add("已下载");
        // Fragments are added in the same order as the titles, so index 0 is the orders tab and
        // index 1 is the downloaded tab. The jump below and the analytics check both rely on this
        // order.
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        guideDownloadedFragment = GuideDownloadedFragment.newInstance();
        guideOrderFragment = GuideOrderFragment.newInstance();
        mFragmentList.add(guideOrderFragment);
        mFragmentList.add(guideDownloadedFragment);
        CommonFragmentAdapter commonFragmentAdapter =  new CommonFragmentAdapter(getSupportFragmentManager(),mList,mFragmentList);
        // With only two pages, a limit of one keeps both fragments alive while the user swipes
        // between them.
        vp_guide.setOffscreenPageLimit(1);
        vp_guide.setAdapter(commonFragmentAdapter);
        tb_guide_indicator.setupWithViewPager(vp_guide);
        // setCurrentItem runs before the page listener is added, so this jump to tab 1 does not
        // log the download-tab event.
        if(comeFrom!=null){
            mNotificationManager.cancel(MyService.NOTIFY_ID);
            vp_guide.setCurrentItem(1);
        }
        vp_guide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only a switch to index 1 is logged; going back to tab 0 sends nothing.
                switch (position){
                    case 1:
                        AsStatUtil.onEvent(VoiceGuideMainActivity.this,"myaudio_tab_download");
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.new_titlebar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;

        }
    }

}
