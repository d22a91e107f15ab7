/*
 * Shows a paged, pull-to-refresh list of community updates filtered by a stored city name and
 * code, and opens a detail screen for a tapped item. onCreate reads the city from shared
 * preferences, wires the RefreshLayout callbacks and fires the first request. onRefresh resets the
 * page and onLoad advances it, and both request through getNetData. Results arrive in
 * onGetResponseSuccesso, which fills mAllList in place; the adapter and the item click handler
 * share that list. A failed later page rolls the page number back so the next load retries it.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.MyCommunityJxAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc 同城
 */

public class TongChengActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, OkCallback {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.tong_cheng_city_name_tv)
    TextView tongChengCityNameTv;
    @Bind(R.id.tong_cheng_iv)
    ImageView tongChengIv;
    @Bind(R.id.tong_cheng_location_ll)
    LinearLayout tongChengLocationLl;
    @Bind(R.id.tong_cheng_lv)
    ListView tongChengLv;
    @Bind(R.id.swipe_tongcheng_rl)
    RefreshLayout swipeTongchengRl;
    /**
     * City names shown in the popup list, filled by initmPopupWindowView.
     */
    private ArrayList<String> list;
    private PopupWindow popupwindow;
    private boolean isCityLoad;

    private String cityName;
    private String cityCode;
    /**
     * Page number sent with each request, starting at 1: onRefresh resets it to 1, onLoad
     * increments it before requesting, and an error on a page above 1 decrements it again.
     */
    private int page = 1;
    /**
     * Page size sent with each request.
     */
    private int rows = 5;
    /**
     * mList holds only the latest page, while mAllList accumulates every page. mAllList is the
     * same instance handed to the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<UpdatasList.ResultBean.ListBean> mList;
    private List<UpdatasList.ResultBean.ListBean> mAllList = new ArrayList<>();
    private MyCommunityJxAdapter mMyCommunityJxAdapter;
    /**
     * Set when the server answers with a code other than "0"; onLoad then stops requesting until
     * onRefresh clears it.
     */
    private boolean isNoMoreData = false;
    /**
     * Screen width in pixels, passed to the adapter.
     */
    private int mWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tong_cheng);
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        mWidth = display.getWidth();
        swipeTongchengRl.setColorSchemeResources(R.color.mainColor);
        swipeTongchengRl.setOnLoadListener(this);
        swipeTongchengRl.setOnRefreshListener(this);
        // Both fall back to an empty string when nothing is stored; an empty name shows "全部" in
        // the title, and the empty values are still sent in the request.
        cityName = SharedPreferenceUtil.getString(this, "cityName", "");
        cityCode = SharedPreferenceUtil.getString(this, "cityCode", "");
        if (TextUtils.isEmpty(cityName)) {
            tongChengCityNameTv.setText("全部");
        } else {
            tongChengCityNameTv.setText(cityName);
        }
        // The first request goes out before the list has an adapter; the adapter is created when
        // the first successful response arrives.
        getNetData();


        tongChengLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TongChengActivity.this, CommunityDetailActivity.class);
                // The position indexes mAllList directly, which holds because no header views are
                // added to this list.
                intent.putExtra("updatesId", mAllList.get(position).getUpdatesId());
                startActivity(intent);
            }
        });

    }

    private void getNetData() {
        // Request code JX_UPDATA_LIST must match the check in onGetResponseSuccesso, or the
        // response is ignored.
        Map<String, Object> map = RequestMapUtils.tongChengUpdatesListMap(page, rows, "5", cityName, cityCode);
        // OkLoader reports back through this activity's OkCallback methods, parsing the body as
        // UpdatasList.
        OkLoader.getData(this, "https://api.service.example/api/updatesList", map, Constans.JX_UPDATA_LIST, this, UpdatasList.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Both checks guard the cast below; any other request code or response type is ignored
        // entirely, including leaving the refresh indicators running.
        if (Constans.JX_UPDATA_LIST == requestCode && response instanceof UpdatasList) {
            UpdatasList bean = (UpdatasList) response;
            // Any code other than "0" adds nothing and sets isNoMoreData, so later onLoad calls
            // stop requesting.
            if (bean.getCode().equals("0")) {
                // Page 1 replaces the contents: a refresh after three pages of 5 rows clears 15
                // items, then adds the new first 5.
                if (page == 1) {
                    mAllList.clear();
                }
                mList = bean.getResult().getList();
                mAllList.addAll(mList);
                // The adapter is built once over mAllList; later pages only notify it, because it
                // already sees the appended items.
                if (mMyCommunityJxAdapter == null) {
                    mMyCommunityJxAdapter = new MyCommunityJxAdapter(this, mAllList, mWidth);
                    tongChengLv.setAdapter(mMyCommunityJxAdapter);
                } else {
                    mMyCommunityJxAdapter.notifyDataSetChanged();
                }
            } else {
                isNoMoreData = true;
            }
            // The refresh spinner is always stopped. The loading footer is cleared only above page
            // 1, since only onLoad moves the page past 1.
            swipeTongchengRl.setRefreshing(false);
            if (page > 1)
                swipeTongchengRl.setLoading(false);
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Shows a network error toast and stops the indicators.
        ToastUtils.showToast(this, "网络错误");
        swipeTongchengRl.setRefreshing(false);
        if (page > 1) {
            swipeTongchengRl.setLoading(false);
            // Undoes onLoad's increment: if onLoad moved the page from 2 to 3 and the request
            // fails, the page goes back to 2 and the next onLoad asks for 3 again.
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the end flag lets loading resume after a refresh, even if an earlier page
        // reached the end.
        isNoMoreData = false;
        page = 1;
        getNetData();
    }

    @Override
    public void onLoad() {
        // At the end of data the loading footer is turned off at once and no request is sent.
        if (!isNoMoreData) {
            page++;
            getNetData();
        } else {
            swipeTongchengRl.setLoading(false);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.new_titlebar_back_iv, R.id.tong_cheng_location_ll})
    public void onClick(View view) {
        // The back icon closes the activity.
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
        }
    }

    /**
     * 添加城市
     */
    private void initmPopupWindowView() {
        // Builds the city popup: the names go into a new list, a list view inside a full-screen
        // PopupWindow shows them, and tapping one sets the title text and dismisses the popup.
        list = new ArrayList<>();
        list.add("上海");
        list.add("北京");
        list.add("深圳");
        list.add("广州");
        list.add("香港");
        list.add("澳门");
        list.add("杭州");
        list.add("南京");
        list.add("苏州");
        list.add("济南");
        list.add("南昌");
        list.add("重庆");
        list.add("拉萨");
        list.add("天津");
        list.add("哈尔滨");
        list.add("长春");
        list.add("沈阳");
        list.add("石家庄");
        list.add("兰州");
        list.add("西宁");
        list.add("西安");
        list.add("银川");
        list.add("郑州");
        list.add("太原");
        list.add("合肥");
        list.add("长沙");
        list.add("武汉");
        list.add("成都");
        list.add("贵阳");
        list.add("昆明");
        list.add("南宁");
        list.add("南昌");
        list.add("广州");
        list.add("福州");
        list.add("台北");
        list.add("海口");
        list.add("呼和浩特");
        list.add("乌鲁木齐");
        View customView = getLayoutInflater().inflate(R.layout.popupwindow_city_list, null,
                false);
        // 创建一个PopupWindow实例
        popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Whatever closes the popup, the location icon is reset.
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tongChengIv.setImageResource(R.mipmap.dingwei);
            }
        });
        // Being focusable, together with the non-null background set next, lets a back press or an
        // outside touch dismiss the popup.
        popupwindow.setFocusable(true);
        // 设置透明背景
        popupwindow.setBackgroundDrawable(new ColorDrawable(0));
        ListView city_lv = (ListView) customView.findViewById(R.id.city_lv);
        city_lv.setAdapter(new CommonAdapter<String>(this, R.layout.item_community_city, list) {

            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                // Reads from list by position, which gives the same value as item.
                viewHolder.setText(R.id.city_name_tv, list.get(position));
            }
        });
        //响应点击事件
        city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取点击位置文字信息，显示为城市名
                tongChengCityNameTv.setText(list.get(position));
                // Picking a city only changes the title text; cityName, cityCode and the loaded
                // list stay as they were.
                popupwindow.dismiss();
            }
        });
        isCityLoad = true;
    }


    @Override
    protected void onDestroy() {
        // A popup still showing is dismissed before destruction so it does not outlive the
        // activity's window.
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
            popupwindow = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //释放JC播放器
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when a video player consumed the key, for example to leave full
        // screen; only otherwise does the normal back handling run.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
