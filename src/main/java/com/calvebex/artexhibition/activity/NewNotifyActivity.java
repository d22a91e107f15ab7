/*
 * Shows a notification list filled with empty-string rows, with pull-to-refresh and load-more that
 * only simulate loading. onCreate seeds ten rows, sets a CommonAdapter whose convert leaves each
 * item_zambia row as inflated, and registers the activity with the RefreshLayout. onLoad appends
 * ten rows and onRefresh resets the list to ten. Each runs after a 1500 ms delay posted on the
 * refresh view, then stops its own spinner. No network request is made.
 */
package com.calvebex.artexhibition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

/**
 * 系统通知
 */
public class NewNotifyActivity extends Activity implements RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView newTitlebarMsgIv;
    @Bind(R.id.zambia_lv)
    ListView zambiaLv;
    @Bind(R.id.swipe_zambia)
    RefreshLayout swipeZambia;

    /**
     * Backing list shared with the adapter. It is changed in place so that notifyDataSetChanged
     * picks up the changes.
     */
    private ArrayList<String> list;
    private CommonAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notify);
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("系统通知");
        newTitlebarMsgIv.setVisibility(View.GONE);
        list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add("");
        }

        swipeZambia.setColorSchemeResources(R.color.mainColor);
        swipeZambia.setOnLoadListener(NewNotifyActivity.this);
        swipeZambia.setOnRefreshListener(NewNotifyActivity.this);
        // convert does nothing, so each row shows its layout unchanged whatever its item holds.
        adapter = new CommonAdapter<String>(NewNotifyActivity.this, R.layout.item_zambia, list) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
            }
        };
        zambiaLv.setAdapter(adapter);
    }

    @Override
    public void onLoad() {
        // Posting to the view runs the update on the main thread 1500 ms later. The list grows by
        // ten on each load, for example 10, 20, 30.
        swipeZambia.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 10; i++) {
                    list.add("");
                }
                adapter.notifyDataSetChanged();
                swipeZambia.setLoading(false);
            }
        }, 1500);
    }

    @Override
    public void onRefresh() {
        swipeZambia.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing first brings the list back to exactly ten rows, however many loads came
                // before.
                list.clear();
                for (int i = 0; i < 10; i++) {
                    list.add("");
                }
                adapter.notifyDataSetChanged();
                swipeZambia.setRefreshing(false);
            }
        }, 1500);
    }

    @OnClick({R.id.new_titlebar_back_iv, R.id.new_titlebar_msg_iv})
    public void onClick(View view) {
        // The message icon is hidden in onCreate, and its case does nothing.
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
            case R.id.new_titlebar_msg_iv:
                break;
        }
    }
}
