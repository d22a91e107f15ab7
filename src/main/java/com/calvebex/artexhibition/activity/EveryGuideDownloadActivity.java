/*
 * Lists the locally stored entries of one downloaded guide, named by the "everyGuideData" intent
 * extra. Through BaseListActivity's hooks, initRvAdapterAndOtherData sets the adapter and reads
 * the name, and initRefreshData then runs the query. The guide name also serves as the title.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.activeandroid.query.Select;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.MyGuideEveryBean;
import com.calvebex.artexhibition.fragment.adapter.EveryGuideAdapter;

import java.util.List;

/**
 * 单个导览下载页面
 */
public class EveryGuideDownloadActivity extends BaseListActivity {

    private List<MyGuideEveryBean> mMyGuilEverydBean;
    private String guideName;
    private EveryGuideAdapter everyGuideAdapter;
    private Select select;
    private List<MyGuideEveryBean> everyGuideDataList;
    private Intent intent;

    @Override
    protected void initRvAdapterAndOtherData() {
        everyGuideAdapter = new EveryGuideAdapter(EveryGuideDownloadActivity.this);
        rvList.setAdapter(everyGuideAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(EveryGuideDownloadActivity.this));
        intent = getIntent();
        if (intent != null) {
            guideName = intent.getStringExtra("everyGuideData");
        }
    }

    /**
     * The query runs on a new thread, and the result is posted back through rvList so that the
     * adapter and the refresh indicator are touched only on the UI thread.
     */
    private synchronized void inidGuideData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                select = new Select();
                // Selects every MyGuideEveryBean row whose guideName matches, with the name bound
                // to the "?" placeholder.
                mMyGuilEverydBean = select.from(MyGuideEveryBean.class)
                        .where("guideName=?", guideName)
                        .execute();
                rvList.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshUtils.finishrefresh();
                        everyGuideAdapter.setGuideData(mMyGuilEverydBean);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void initRefreshData() {
        //根据导览名称获取列表信息
        if (guideName != null) {
            inidGuideData();
        }
    }

    /**
     * Empty because one query loads all of the guide's entries, so there are no further pages.
     */
    @Override
    protected void initMoreData() {

    }

    @Override
    protected int getToabarRightImage() {
        return 0;
    }

    @Override
    protected String getToabarCenterText() {
        // Falls back to an empty title when the intent carried no name.
        return guideName == null ? "" : guideName;
    }

    @Override
    public int getToabarLeftImage() {
        return  R.mipmap.btn_left;
    }
}
