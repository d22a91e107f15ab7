/*
 * Shows one user's photos in a grid, loaded by a paged request for the userId extra, with
 * pull-to-refresh reloading page 1. Each reply with code "0" appends to userPhotosAllList,
 * rebuilds the list of picture addresses from it and refreshes the grid's adapter. Tapping a cell
 * publishes that address list through AppInfo.urlList and opens the photo viewer at the tapped
 * position.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.XiangCeAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.newbean.UserPhotos;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlbumActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.album_gv)
    GridView albumGv;
    @Bind(R.id.swipe_album_rl)
    SwipeRefreshLayout swipeAlbumRl;
    private String mUserId;
    private int page = 1;
    private int rows = 1000;
    /**
     * userPhotosList holds only the latest page, while userPhotosAllList gathers the pages and is
     * the list the adapter is built with.
     */
    private List<UserPhotos.ResultBean.ListBean> userPhotosList;
    private List<UserPhotos.ResultBean.ListBean> userPhotosAllList = new ArrayList<>();
    private XiangCeAdapter mXiangCeAdapter;
    /**
     * Rebuilt in place after every load, so the reference the click handler stores in
     * AppInfo.urlList follows later reloads too.
     */
    ArrayList<String> list = new ArrayList<>();
    private boolean isNoMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserId = getIntent().getStringExtra("userId");
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("相册");
        swipeAlbumRl.setColorSchemeResources(R.color.mainColor);
        swipeAlbumRl.setOnRefreshListener(this);
        /**
         * 进入大图监听
         */
        albumGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position goes into the intent. The addresses reach the viewer through
                // the static AppInfo.urlList, indexed by that same grid position.
                AppInfo.urlList = list;
                Intent intent = new Intent(AlbumActivity.this, ActivityPhotoView.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        getPhotosList();
    }

    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    private void getPhotosList() {
        Map<String, Object> map = RequestMapUtils.getPhotosList(page, rows, mUserId);
        OkLoader.getData(this, "https://api.gallery-app.example/api/photosList", map, Constans.PHOTOS_LIST, new OkCallback() {
            @Override
            public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                // Replies with another request code or type are ignored entirely, so the refresh
                // spinner and the overlay stay as they are.
                if (Constans.PHOTOS_LIST == requestCode && response instanceof UserPhotos) {
                    UserPhotos userPhotos = (UserPhotos) response;
                    if ("0".equals(userPhotos.getCode())) {
                        // Page 1 starts over: after a refresh, a reply of 12 photos leaves 12 in
                        // the grid rather than adding them to the earlier 12.
                        if (page == 1) {
                            userPhotosAllList.clear();
                        }
                        userPhotosList = userPhotos.getResult().getList();
                        userPhotosAllList.addAll(userPhotosList);
                        // The viewer's addresses follow the grid's order.
                        list.clear();
                        for (UserPhotos.ResultBean.ListBean bean : userPhotosAllList) {
                            list.add(bean.getPicUrl());
                        }
                        // The adapter is created on the first reply with code "0". Later replies
                        // change userPhotosAllList, the list it was given, and only notify it.
                        if (mXiangCeAdapter == null) {
                            mXiangCeAdapter = new XiangCeAdapter(AlbumActivity.this, userPhotosAllList);
                            albumGv.setAdapter(mXiangCeAdapter);
                        } else {
                            mXiangCeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A code other than "0" sets this flag and leaves the grid unchanged.
                        isNoMoreData = true;
                    }
                    swipeAlbumRl.setRefreshing(false);
                    flProgressbar.setVisibility(View.GONE);
                }
            }

            // Any failure hides both progress indicators and shows a toast, and the grid keeps
            // what it already had.
            @Override
            public void onGetResponseErroro(int requestCode, Exception e) {
                flProgressbar.setVisibility(View.GONE);
                swipeAlbumRl.setRefreshing(false);
                ToastUtils.showToast(AlbumActivity.this, "网络错误");
            }
        }, UserPhotos.class, CacheMode.NO_CACHE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks HttpLoader to cancel requests for this activity after the base teardown.
        HttpLoader.cancelRequest(this);
    }

    /**
     * Bound to the same back icon as onClick(View), so the binder calls both on each click.
     */
    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick() {
        finish();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the reply clear the grid's list before adding the fresh
        // photos.
        page = 1;
        getPhotosList();
    }
}
