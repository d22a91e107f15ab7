/*
 * A base class for screens built on one shared layout with a title bar, a list, a progress overlay
 * and a swipe-to-refresh container. onCreate sets that layout, binds the views and then lets the
 * subclass set the title. onDestroy unbinds the views again.
 */
package com.calvebex.artexhibition.useractivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;

public abstract class BaseSimpleActivity extends CommonActivity {

    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.lv_content)
    ListView lv_content;
    @Bind(R.id.user_commontitle_right_tv)
    TextView userCommontitleRightTv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Subclasses set their title here. It is called from onCreate after binding, so the TextView
     * passed in is never null.
     */
    protected abstract void setTitleBar(TextView titleTv);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_simple);
        ButterKnife.bind(this);
        // This call has to follow ButterKnife.bind, because userCommontitleTv is still null before
        // binding.
        setTitleBar(userCommontitleTv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, every bound field is null, so subclasses must not touch these views
        // once onDestroy has run.
        ButterKnife.unbind(this);
    }
}
