/*
 * Abstract base for screens that show one refreshable list under a shared title bar. onCreate
 * inflates a fixed layout and binds its views, then calls the subclass's setup hook before it
 * wires the refresh layout and fills the title bar from the subclass's getters. RefreshUtils calls
 * refreshdata and loadrefreshdata, and these forward to the subclass's initRefreshData and
 * initMoreData. Load-more is switched off, and the left title icon closes the screen.
 */
package com.calvebex.artexhibition.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.view.MyTextView;

public abstract class BaseListActivity extends CommonActivity implements RefreshUtils.RefreshListenser {

    @Bind(R.id.commontitle_search_iv)
    ImageView leftIv;
    @Bind(R.id.commontitle_tv)
    MyTextView centerTv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView rightIv;
    @Bind(R.id.commontitle_right_tv)
    TextView commontitleRightTv;
    @Bind(R.id.commontitle_center_search_iv)
    ImageView commontitleCenterSearchIv;
    @Bind(R.id.rv_every_guide)
    RecyclerView rvList;
    @Bind(R.id.mrf_every_guide)
    MaterialRefreshLayout refresh;
    @Bind(R.id.list_total)
    View listTotal;
    public RefreshUtils refreshUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_every_guide);
        // Binding must come before the init calls below, because each of them reads the bound
        // fields.
        ButterKnife.bind(this);
        // Runs before initRefresh, so the subclass's adapter and data are ready before the
        // automatic refresh starts.
        initRvAdapterAndOtherData();
        initRefresh();
        initToaBar();
    }


    private void initRefresh() {
        refreshUtils = new RefreshUtils();
        // The builder takes this activity as the RefreshListenser, so refresh events come back to
        // refreshdata and loadrefreshdata.
        refreshUtils.newBuilder(this)
                .setRefreshLayout(refresh)
                .setLoadMore(false)
                .build(this);
        // Starts a refresh as soon as the screen opens, so the first data load needs no user
        // gesture.
        refresh.autoRefresh();
    }

    private void initToaBar() {
        // The three getters must return valid drawable ids and text, because they are applied
        // unconditionally.
        leftIv.setImageResource(getToabarLeftImage());
        centerTv.setText(getToabarCenterText());
        rightIv.setImageResource(getToabarRightImage());
    }

    protected abstract String getToabarCenterText();

    public abstract int getToabarLeftImage();

    protected abstract int getToabarRightImage();

    protected abstract void initRvAdapterAndOtherData();

    @OnClick(R.id.commontitle_search_iv)
    public void onViewClicked(View view) {
        // Only commontitle_search_iv is wired to this method, so any other id does nothing.
        switch (view.getId()) {
            case R.id.commontitle_search_iv:
                finish();
                break;
        }
    }

    @Override
    public void refreshdata() {
        // RefreshUtils calls this on pull-to-refresh, and it defers straight to the subclass.
        initRefreshData();
    }

    @Override
    public void loadrefreshdata() {
        initMoreData();
    }

    protected abstract void initRefreshData();

    protected abstract void initMoreData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass has finished destroying the activity.
        ButterKnife.unbind(this);
    }
}
