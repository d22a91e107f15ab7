/*
 * Shows one user's photos in a three-column staggered grid with pull-to-refresh and paged
 * load-more. onCreate reads the user id, binds the views and requests page 1, and after that
 * onRefresh resets the page to 1 and load-more adds one to it, both going through getPhotosList.
 * Replies arrive at onGetResponseSuccesso or onGetResponseErroro. A page-1 reply replaces the
 * shown photos and any later page is appended, and a failure steps the page back so the next
 * load-more asks for the same page again. Tapping a photo hands the URLs of every loaded photo to
 * the full-screen viewer.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.NewAlbumAdapter;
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

public class NewAlbumActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener,OkCallback {
    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.common_progress_bar)
    LinearLayout commonProgressBar;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.album_rv)
    RecyclerView albumRv;
    @Bind(R.id.swipe_album_rl)
    SwipeRefreshLayout swipeAlbumRl;
    /**
     * Taken from the "userId" intent extra and sent with every request, so it is null when the
     * extra is missing.
     */
    private String mUserId;
    private NewAlbumAdapter newAlbumAdapter;
    /**
     * Page numbers start at 1, and each request asks for rows items, 20 here.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Holds every photo loaded since the last page-1 reply, in page order, and is the source of
     * the URL list used when a photo is tapped.
     */
    private List<UserPhotos.ResultBean.ListBean> userPhotosAllList = new ArrayList<>();
    /**
     * Holds only the latest page; the adapter is first created from this list.
     */
    private List<UserPhotos.ResultBean.ListBean> userPhotosList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        mUserId = getIntent().getStringExtra("userId");
        setContentView(R.layout.activity_new_album);


        // Must come after setContentView, since the views are looked up in that layout; until it
        // runs, every bound field is null.
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("相册");


        swipeAlbumRl.setColorSchemeResources(R.color.mainColor);
        swipeAlbumRl.setOnRefreshListener(this);

        //设置recycleView的布局方式：网格,和图片的排列规则
        StaggeredGridLayoutManager mgr=new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        albumRv.setLayoutManager(mgr);
        albumRv.setHasFixedSize(true);

        // The adapter does not exist yet, so the reply to this first request is the one that
        // creates it.
        getPhotosList();


    }

    private void getPhotosList() {
        Map<String, Object> map = RequestMapUtils.getPhotosList(page,rows,mUserId);
        // Request code PHOTOS_LIST is how onGetResponseSuccesso recognises this reply. The cache is
        // bypassed, so a refresh always goes to the server.
        OkLoader.getData(this, "https://api.gallery-app.example/api/photosList", map, Constans.PHOTOS_LIST, this, UserPhotos.class, CacheMode.NO_CACHE);
    }

    @OnClick(R.id.new_titlebar_back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpLoader.cancelRequest(this);
    }



    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only PHOTOS_LIST replies of type UserPhotos are handled here; any other reply leaves the
        // screen unchanged.
        if (Constans.PHOTOS_LIST == requestCode && response instanceof UserPhotos) {
            UserPhotos userPhotos = (UserPhotos) response;
            if ("0".equals(userPhotos.getCode())) {
                userPhotosList = userPhotos.getResult().getList();
                // For example, a refresh reply for page 1 empties the accumulated list before
                // adding its 20 items, while a reply for page 3 is appended after pages 1 and 2.
                if(page == 1){
                    userPhotosAllList.clear();
                }
                userPhotosAllList.addAll(userPhotosList);
                // The first successful reply builds the adapter; after that, page 1 replaces the
                // adapter's data and any later page is appended to it.
                if(newAlbumAdapter == null) {
                    setAlbumAdapter();
                }else{
                    if (page == 1){
                        newAlbumAdapter.setNewData(userPhotosList);
                    }else {
                        newAlbumAdapter.addData(userPhotosList);
                    }
                    newAlbumAdapter.loadMoreComplete();
                }

            } else if ("1001".equals(userPhotos.getCode())) {//没数据了
                // Code "1001" ends load-more; if no adapter exists yet, nothing is shown and only
                // the indicators below are cleared.
                if(newAlbumAdapter != null) {
                    newAlbumAdapter.loadMoreEnd();
                }
            } else {
                // For any other code a load-more page is stepped back, so if page 3 fails the page
                // goes to 2 and the next load-more asks for 3 again; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                if(newAlbumAdapter != null) {
                    newAlbumAdapter.loadMoreComplete();
                }
            }

            // Both indicators are cleared for every PHOTOS_LIST reply, whatever its code.
            swipeAlbumRl.setRefreshing(false);

            // Hides the full-screen loading overlay.
            flProgressbar.setVisibility(View.GONE);

        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // No request-code check is made here, because getPhotosList is the only request this
        // screen sends.
        flProgressbar.setVisibility(View.GONE);
        swipeAlbumRl.setRefreshing(false);

        // Same rollback as for an error code, so a failed load-more can be retried from the
        // footer.
        if (page > 1) {
            page--;
        }
        if(newAlbumAdapter != null) {
            newAlbumAdapter.loadMoreFail();
        }

        ToastUtils.showToast(this, "网络错误");
    }

    private void setAlbumAdapter() {
        newAlbumAdapter = null;
        newAlbumAdapter = new NewAlbumAdapter(this, R.layout.item_new_xiangce, userPhotosList);
        newAlbumAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置加载动画
        albumRv.setAdapter(newAlbumAdapter);

        // setAlbumAdapter only runs while no adapter exists, so the load-more and touch listeners
        // are each attached once.
        initLoadLinstener();
    }


    /**
     * 上拉加载
     */

    private void initLoadLinstener() {
        newAlbumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is increased before the request is sent; both failure paths undo this
                // step.
                page++;

                getPhotosList();
            }
        });


        albumRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The shared URL list is rebuilt on every tap from all loaded photos, so the
                // tapped position matches its index in the grid.
                list.clear();
                for (int i = 0; i < userPhotosAllList.size(); i++) {
                    list.add(userPhotosAllList.get(i).getPicUrl());
                }


                // AppInfo.urlList points at this activity's own list field, which the next tap
                // empties and refills.
                AppInfo.urlList = list;
                Intent intent = new Intent(NewAlbumActivity.this, ActivityPhotoView.class);
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });


    }
    @OnClick({R.id.new_titlebar_back_iv})
    public void onClick() {
        finish();
    }

    ArrayList<String> list = new ArrayList<>();
    @Override
    public void onRefresh() {
        // Going back to page 1 makes the reply clear the accumulated list and replace the
        // adapter's data.
        page = 1;
        getPhotosList();
    }
}
