/*
 * Shows subscribed exhibition institutions in the same rows as MySubscriptionDiscoverAdapter,
 * because the constructor only hands its list on and that adapter does all the binding.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;

import com.calvebex.artexhibition.bean.MySubscriptionExhibitionBean;

import java.util.List;

/**
 * Subscribed exhibition institutions (type 10): the rows of {@link MySubscriptionDiscoverAdapter}.
 */
public class MySubscriptionExhibitionAdapter extends MySubscriptionDiscoverAdapter {

    public MySubscriptionExhibitionAdapter(Context context, List<MySubscriptionExhibitionBean.ResultBean.ListBean> list) {
        super(context, list);
    }
}
