/*
 * Shows the coupon screen as exactly two rows of an outer RecyclerView: row 0 holds the unused
 * coupons and row 1 the expired ones. Both rows inflate item_coup_list and host a nested
 * RecyclerView whose own adapter draws the individual coupons. getItemViewType maps position to
 * type, onCreateViewHolder picks the holder class by type, and onBindViewHolder casts by position,
 * so these three must stay in step. A row whose list is empty is hidden rather than removed.
 */
package com.calvebex.artexhibition.adapter.coupon;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.CouponListBean;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each type value equals the position it is used for.
     */
    private static final int TYPE_LIST = 0;
    private static final int TYPE_OVERLIST = 1;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Both lists are stored as passed and handed straight to the nested adapters.
     */
    private List<CouponListBean.ResultBean.ListBean> list;
    private List<CouponListBean.ResultBean.OverListBean> overList;

    public CouponListAdapter(Context context, List<CouponListBean.ResultBean.ListBean> list,
                             List<CouponListBean.ResultBean.OverListBean> overList) {
        this.context = context;
        this.list = list;
        this.overList = overList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type other than 0 or 1, which the fixed count of 2 never produces.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_LIST) {
            View coupListView = inflater.inflate(R.layout.item_coup_list, parent, false);
            holder = new TypeListHolder(coupListView);
        } else if (viewType == TYPE_OVERLIST) {
            View coupOverListView = inflater.inflate(R.layout.item_coup_list, parent, false);
            holder = new TypeOverListHolder(coupOverListView);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because position 0 always gets TYPE_LIST and so a TypeListHolder.
        if (position == 0) {
            initListData((TypeListHolder) holder);
        } else {
            initOverListData((TypeOverListHolder) holder);
        }
    }

    private void initOverListData(TypeOverListHolder holder) {
        // An empty expired list hides both the container and the info frame.
        if (overList.size() == 0) {
            holder.fl_info.setVisibility(View.GONE);
            holder.ll_coup.setVisibility(View.GONE);
        } else {
            holder.ll_coup.setVisibility(View.VISIBLE);
            // A new layout manager and nested adapter are attached on every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.recycler.setLayoutManager(layoutManager);
            holder.recycler.setAdapter(new CouponOverListItemAdapter(context, overList));
            // The info frame shows only in a non-empty expired row. The unused row hides it when
            // filled and leaves it as inflated when empty.
            holder.fl_info.setVisibility(View.VISIBLE);
        }
    }

    private void initListData(TypeListHolder holder) {
        if (list.size() == 0) {
            holder.ll_coup.setVisibility(View.GONE);
        } else {
            holder.ll_coup.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.recycler.setLayoutManager(layoutManager);
            holder.recycler.setAdapter(new CouponListItemAdapter(context, list));
            holder.fl_info.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, whatever the list sizes; an empty list is handled by hiding its row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 would be returned for any position other than 0 or 1.
        int type = -1;
        switch (position) {
            case 0:
                type = TYPE_LIST;
                break;
            case 1:
                type = TYPE_OVERLIST;
                break;
        }
        return type;
    }

    //已过期
    static class TypeOverListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_coup)
        LinearLayout ll_coup;
        @Bind(R.id.recycler)
        RecyclerView recycler;
        @Bind(R.id.fl_info)
        FrameLayout fl_info;

        TypeOverListHolder(View coupOverListView) {
            super(coupOverListView);
            ButterKnife.bind(this, coupOverListView);
        }
    }

    //未使用
    static class TypeListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_coup)
        LinearLayout ll_coup;
        @Bind(R.id.recycler)
        RecyclerView recycler;
        @Bind(R.id.fl_info)
        FrameLayout fl_info;

        TypeListHolder(View coupListView) {
            super(coupListView);
            ButterKnife.bind(this, coupListView);
        }
    }
}
