/*
 * Shows two tabbed list fragments of a user's events, one for events signed up to and one for
 * followed events, both created with the userId from the starting intent. A title-bar icon opens a
 * popup of three status filters. Picking one highlights it in the popup and passes the same
 * position to both fragments. Page switches are reported as analytics events, and returning from
 * the background asks the sign-up fragment to reload. The popup is built on the first click and
 * reused after that.
 */
package com.calvebex.artexhibition.activity;

import android.content.Context;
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

import com.example.zhouwei.library.CustomPopWindow;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.exhibitionlist.ExhibitionFilterAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.fragment.adapter.DiscoverFragmentAdapter;
import com.calvebex.artexhibition.transforms.ZoomOutPageTransformer;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyEventActivity extends BaseActivity implements PopWindowUtil.PopInterface {
    @Bind(R.id.new_titlebar_back_iv)
    ImageView imageView;
    @Bind(R.id.new_titlebar_title_tv)
    TextView textView;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView newTitlebarMsgIv;
    @Bind(R.id.new_titlebar_msg_tv)
    TextView newTitlebarMsgTv;
    @Bind(R.id.tb_myevent_indicator)
    TabLayout tbMyeventIndicator;
    @Bind(R.id.vp_myevent_list)
    ViewPager vpMyeventList;
    private CustomPopWindow mListPopWindow;
    private PopWindowUtil.Builder popbuilder;
    private ExhibitionFilterAdapter exhibitionFilterAdapter;
    private ActivityApplyListfragment activityApplyfragment;
    private ActivityFollowListfragment activityFollowfragment;

    private List<String> list;
    /**
     * Only the initial highlight given to the popup adapter. Later picks go through
     * setExhibitionFilter, and this field is not updated.
     */
    private int selectExhibitionFilter = 0;
    private Context context;
    private Intent intent;
    private int userId;
    private boolean isfirstinit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myevent_list);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the intent has no "userId" extra.
            userId = intent.getIntExtra("userId", 0);
        }
        initView();
    }

    private void initView() {
        textView.setText("我的活动");
        newTitlebarMsgIv.setImageResource(R.mipmap.biaoqian_exhibition);
        List<String> mList = new ArrayList<>();
        mList.add("报名的活动");
        mList.add("关注的活动");
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        activityApplyfragment = ActivityApplyListfragment.newInstance(userId);
        mFragmentList.add(activityApplyfragment);
        activityFollowfragment = ActivityFollowListfragment.newInstance(userId);
        mFragmentList.add(activityFollowfragment);
        // Titles and fragments pair by index, so mList order must match mFragmentList order.
        DiscoverFragmentAdapter discoverFragmentAdapter = new DiscoverFragmentAdapter(getSupportFragmentManager(), mList, mFragmentList, true);
        vpMyeventList.setPageTransformer(true, new ZoomOutPageTransformer());
        // A limit of 2 covers both pages, so neither fragment's view is torn down when the user
        // switches tabs.
        vpMyeventList.setOffscreenPageLimit(2);
        vpMyeventList.setAdapter(discoverFragmentAdapter);
        vpMyeventList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow mList order: 0 is the sign-up tab and 1 is the followed tab.
                switch (position) {
                    case 0:
                        AsStatUtil.onEvent(MyEventActivity.this, "my_event_attend");
                        break;
                    case 1:
                        AsStatUtil.onEvent(MyEventActivity.this, "my_event_collect");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tabs are created from the pager adapter's page titles, so this runs after setAdapter.
        tbMyeventIndicator.setupWithViewPager(vpMyeventList);
    }

    /**
     * 界面从后台回来刷新一下报名活动的数据
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the sign-up list is reloaded, and only once both fragments exist.
        if (activityApplyfragment != null && activityFollowfragment != null) {
            activityApplyfragment.noTifyData();
        }
    }

    /**
     * 活动筛选初始化PopWindwon
     */
    public void initPopwindown() {
        // Filter positions 0 to 2 refer to these labels in order.
        list = Arrays.asList("全部", "未开始", "已结束");
        exhibitionFilterAdapter = new ExhibitionFilterAdapter(context, list, selectExhibitionFilter);
        // The activity passed to build is a PopWindowUtil.PopInterface, the type that declares
        // setClickPopListItem.
        popbuilder = new PopWindowUtil().newBuilder(context).setPopWindown(newTitlebarMsgIv).setPopListData(exhibitionFilterAdapter).build(MyEventActivity.this);
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.new_titlebar_back_iv, R.id.new_titlebar_msg_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
            case R.id.new_titlebar_msg_iv:
                // Built once on the first tap, then reused, so the adapter keeps its highlighted
                // row.
                if (popbuilder == null) {
                    initPopwindown();
                }
                popbuilder.showPop(newTitlebarMsgIv);
                break;
        }
    }

    @Override
    public void setClickPopListItem(int position) {
        // Highlights the chosen row, then sends the same position to both fragments so both tabs
        // use one filter.
        exhibitionFilterAdapter.setExhibitionFilter(position);
        exhibitionFilterAdapter.notifyDataSetChanged();
        if (activityApplyfragment != null && activityFollowfragment != null) {
            activityApplyfragment.setFilterData(position);
            activityFollowfragment.setFilterData(position);
        }
    }
}
