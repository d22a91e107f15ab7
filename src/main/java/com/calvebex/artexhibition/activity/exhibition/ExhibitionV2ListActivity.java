/*
 * Shows exhibitions in six tabs, a ViewPager joined to a TabLayout, where each page is an
 * ExhibitionListFragment built from the city and coordinates saved in shared preferences. Every
 * onResume requests the city list through OkLoader, and a successful response is kept in citylist.
 * Tapping the city name builds a full-screen popup from that list the first time, then reuses it.
 * Picking a city updates mCityCode and mCityName and reloads the current page. Switching pages
 * reloads the newly selected fragment with the current city and logs a stat event for that tab.
 */
package com.calvebex.artexhibition.activity.exhibition;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.SearchActivity;
import com.calvebex.artexhibition.adapter.exhibitionlist.ExhibitionFilterAdapter;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CityList;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.fragment.exhibition.ExhibitionListFragment;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 展览列表
 */

public class ExhibitionV2ListActivity extends BaseActivity implements OkCallback {
    /**
     * Becomes true once the city popup has been built, after which onClick only shows the existing
     * popup instead of building it again.
     */
    private boolean isCityLoad;
    @Bind(R.id.finish_iv)
    ImageView finishIv;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.city_name_tv)
    TextView cityNameTv;
    @Bind(R.id.exhibition_vp)
    ViewPager exhibition_vp;
    @Bind(R.id.tabs)
    TabLayout tabs;
    private CustomPopWindow mListPopWindow;
    private PopupWindow popupwindow;
    /**
     * Stays null until a city list response with code "0" arrives, and while it is null a tap on
     * the city name does nothing.
     */
    private List<CityList.ResultBean.ListBean> citylist;
    private String mCityCode;
    private String mCityName;
    private String mLat;
    private String mLng;
    private String selectExhibitionId;
    private String selectType;
    private boolean isSelect;
    private ExListFragmentAdapter adapter;
    private int currentPosition;
    private ExhibitionFilterAdapter exhibitionFilterAdapter;
    /**
     * Taken from the "selectedTab" intent extra. The value "guide" preselects the guide tab once
     * in initView and is then cleared.
     */
    private String selectedTab = "";
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_list_v3);
        ButterKnife.bind(this);
        // Falls back to "全部" and empty code and coordinates when nothing has been saved yet.
        mCityName = SharedPreferenceUtil.getString(this, "cityName", "全部");
        mCityCode = SharedPreferenceUtil.getString(this, "cityCode", "");
        mLat = SharedPreferenceUtil.getString(this, "lat", "");
        mLng = SharedPreferenceUtil.getString(this, "lng", "");
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        // The list order matches the titles in getPageTitle: index 0 is type 6, and index 2 is
        // type 2, the only page created with "1" as its last argument, which matches
        // setVoiceType("1") for the guide tab in initView.
        mFragmentList.add(ExhibitionListFragment.newInstance(6, mCityCode, mCityName, mLat, mLng, "0"));
        mFragmentList.add(ExhibitionListFragment.newInstance(1, mCityCode, mCityName, mLat, mLng, "0"));
        mFragmentList.add(ExhibitionListFragment.newInstance(2, mCityCode, mCityName, mLat, mLng, "1"));
        mFragmentList.add(ExhibitionListFragment.newInstance(3, mCityCode, mCityName, mLat, mLng, "0"));
        mFragmentList.add(ExhibitionListFragment.newInstance(4, mCityCode, mCityName, mLat, mLng, "0"));
        mFragmentList.add(ExhibitionListFragment.newInstance(5, mCityCode, mCityName, mLat, mLng, "0"));
        cityNameTv.setText(mCityName);
        intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and the TextUtils.equals check
            // in initView accepts null.
            selectedTab = intent.getStringExtra("selectedTab");
        }
        initView(mFragmentList);
    }

    private void initData() {
        getCityList();
    }

    /**
     * 城市列表
     */
    private void getCityList() {
        // The value "10" is passed unchanged to RequestMapUtils.getCityList to build the request
        // parameters.
        String type = "10";
        final Map<String, Object> map = RequestMapUtils.getCityList(type);
        // Request code CITY_LIST must match the check in onGetResponseSuccesso.
        OkLoader.getData(this, "https://api.service.example/api/getCityList", map, Constans.CITY_LIST, this, CityList.class);
    }


    private void initView(ArrayList<Fragment> mFragmentList) {
        adapter = new ExListFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        exhibition_vp.setAdapter(adapter);
        //将TabLayout与ViewPager绑定在一起
        tabs.setupWithViewPager(exhibition_vp);
        /**
         * 指定导览页时直接加载并选中导览
         */
        if (TextUtils.equals(selectedTab, "guide")) {
            // Index 2 is the 导览 tab, whose fragment was created with type 2.
            int currentPage = 2;
            // getItem returns the instance already held in the list, so these setters configure
            // the fragment that the pager will show.
            ExhibitionListFragment fragment = (ExhibitionListFragment) adapter.getItem(currentPage);
            fragment.setCityCode(mCityCode);
            fragment.setCityName(mCityName);
            fragment.setLat(mLat);
            fragment.setLng(mLng);
            fragment.setType(2);
            fragment.setVoiceType("1");
            fragment.setPage(1);
            // The load is started here directly because the page change listener is added only
            // after this block, so the tab selection below never reaches reloadExListFragment.
            fragment.loadData();
            TabLayout.Tab tabAt = tabs.getTabAt(currentPage);
            if (tabAt != null) {
                tabAt.select();
            }
            // Cleared so that a later call to initView does not preselect the guide tab again.
            selectedTab = "";
        }
        exhibition_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page switch resets the selected fragment to page 1 and reloads it, so a
                // city chosen while another tab was showing also reaches this tab.
                reloadExListFragment(position);
                /*选中 切换时执行埋点*/
                switch (position) {
                    case 0:
                        AsStatUtil.onEvent(Application.getInstance(), "exhibition_list_tab_hot");
                        break;
                    case 1:
                        AsStatUtil.onEvent(Application.getInstance(), "exhibition_list_tab_near");
                        break;
                    case 2:
                        AsStatUtil.onEvent(Application.getInstance(), "exhibition_list_tab_audio");
                        break;
                    case 3:
                        AsStatUtil.onEvent(Application.getInstance(), "exhibition_list_tab_ahead");
                        break;
                    case 4:
                        AsStatUtil.onEvent(Application.getInstance(), "exhibition_list_tab_closing");
                        break;
                    case 5:
                        AsStatUtil.onEvent(Application.getInstance(), "exhibition_list_tab_finished");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.finish_iv, R.id.search_iv, R.id.city_name_tv})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.finish_iv:
                if (mListPopWindow != null) {
                    mListPopWindow.dissmiss();
                }
                finish();
                break;
            case R.id.search_iv:
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("searchType", "1");
                startActivity(intent);
                break;
            case R.id.city_name_tv:
                //点击城市名,显示出城市列表
                if (null != popupwindow && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                } else {
                    // Once the popup has been built it is reused. Before that it can be built only
                    // after citylist has arrived, and if neither is true the tap does nothing.
                    if (isCityLoad) {
                        if (null != popupwindow) {
                            popupwindow.showAsDropDown(cityNameTv, 0, 0);
                        }
                    } else if (null != citylist) {
                        initCityPopupWindowView();
                        popupwindow.showAsDropDown(cityNameTv, 0, 0);
                    }
                }
                break;
        }
    }

    private void initCityPopupWindowView() {
        // 获取自定义布局文件popupwindow_city_list.xml的视图
        View customView = getLayoutInflater().inflate(R.layout.popupwindow_city_list, null, false);
        // 创建PopupWindow实例,宽高均铺满
        popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // 点击其他地方消失
        popupwindow.setFocusable(true);
        // 这里是为了点击屏幕以外的区域关闭PopupWindow
        popupwindow.setBackgroundDrawable(new ColorDrawable(0));
        //ListView
        ListView city_lv = (ListView) customView.findViewById(R.id.city_lv);
        // Each row shows only the city's name, using citylist as it is at the moment the popup is
        // built.
        CommonAdapter<CityList.ResultBean.ListBean> cityAdapter = new CommonAdapter<CityList.ResultBean.ListBean>(this, R.layout.item_community_city, citylist) {
            @Override
            protected void convert(ViewHolder viewHolder, CityList.ResultBean.ListBean name, int position) {
                viewHolder.setText(R.id.city_name_tv, name.getCityName());
            }
        };
        city_lv.setAdapter(cityAdapter);
        city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes citylist directly to get the city's name and code.
                cityNameTv.setText(citylist.get(position).getCityName());
                //赋值市code
                mCityCode = citylist.get(position).getCityCode();
                mCityName = citylist.get(position).getCityName();
                // Only the page on screen reloads now, and the other pages pick up the new city
                // when they are next selected.
                reloadExListFragment(exhibition_vp.getCurrentItem());
                //刷下展览
                popupwindow.dismiss();
            }
        });
        // Set only after the popup and its list are fully set up.
        isCityLoad = true;
    }

    private void reloadExListFragment(int currentItem) {
        // instantiateItem returns the fragment the pager already holds for this position, or adds
        // it through getItem, so the reload targets the live page. Latitude and longitude remain
        // the values read in onCreate.
        ExhibitionListFragment fragment = (ExhibitionListFragment) adapter.instantiateItem(exhibition_vp, currentItem);
        fragment.setCityCode(mCityCode);
        fragment.setCityName(mCityName);
        fragment.setLat(mLat);
        fragment.setLng(mLng);
        fragment.setPage(1);
        fragment.loadData();
    }



    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only the city list request (CITY_LIST) is handled here. A code other than "0" shows the
        // server message and leaves citylist unchanged.
        if (Constans.CITY_LIST == requestCode) {
            if (response instanceof CityList) {
                CityList city = (CityList) response;
                if ("0".equals(city.getCode())) {
                    // Replaces the stored list, and onClick builds the popup from it if the popup
                    // does not exist yet.
                    citylist = city.getResult().getList();

                } else {
                    ToastUtils.show(this, city.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * A failed request changes nothing, so citylist keeps its previous value, or stays null if no
     * request has succeeded.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception exception) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any popup that is still open so it does not outlive the activity window.
        releasePop();
    }

    /**
     * 销毁popupwindow
     */
    private void releasePop() {
        // popupwindow is dismissed and cleared only while it is showing.
        if (null != popupwindow && popupwindow.isShowing()) {
            popupwindow.dismiss();
            popupwindow = null;
        }
        if (null != mListPopWindow) {
            mListPopWindow.dissmiss();
            mListPopWindow = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The city list is requested again on every resume, including the first one right after
        // onCreate.
        initData();

        if (isSelect) {
            isSelect = false;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Serves the fixed fragment list built in onCreate, with the tab titles chosen by position.
     */
    public class ExListFragmentAdapter extends FragmentStatePagerAdapter {

        private Context mContext;
        private List<Fragment> mFragmentList;

        public ExListFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed when
            // notifyDataSetChanged is called, so its fragments are rebuilt instead of kept.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored in the list rather than creating a new fragment for each
            // call.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 5 get an empty title. The six fragments built in onCreate
            // cover exactly these positions.
            String title = "";
            switch (position) {
                case 0:
                    title = "最热";
                    break;
                case 1:
                    title = "附近";
                    break;
                case 2:
                    title = "导览";
                    break;
                case 3:
                    title = "即将开始";
                    break;
                case 4:
                    title = "即将结束";
                    break;
                case 5:
                    title = "已结束";
                    break;
            }
            return title;
        }
    }
}
