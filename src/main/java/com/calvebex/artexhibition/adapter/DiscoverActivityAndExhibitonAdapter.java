/*
 * Shows a two-row discover section in a RecyclerView. Row 0 lists recommended activities and row 1
 * lists recommended exhibitions, each with a header, a separator text view and a nested
 * RecyclerView. The constructor trims each list to at most three entries. onBindViewHolder then
 * dispatches by position to one of two init methods, which either hide the whole row or fill it
 * and attach a new nested adapter. A null list and an empty list both lead to the same hidden row.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.DiscoverDetailBean;
import com.calvebex.artexhibition.widget.AsHomepageHeaderView;

import java.util.List;

public class DiscoverActivityAndExhibitonAdapter extends RecyclerView.Adapter {

    private List<DiscoverDetailBean.ResultBean.ActivityListBean> activityListBeen;
    private List<DiscoverDetailBean.ResultBean.ExhibitionListBean> exhibitionListBeen;
    private LayoutInflater inflater;
    private Context context;

    public DiscoverActivityAndExhibitonAdapter(Context context, List<DiscoverDetailBean.ResultBean.ActivityListBean> activityListBean,
                                               List<DiscoverDetailBean.ResultBean.ExhibitionListBean> exhibitionListBeen) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null list leaves the field null, which the init methods treat as a hidden row. Longer
        // lists are cut to their first three entries: a list of five keeps indices 0..2, and a
        // list of two stays as it is.
        if (activityListBean != null) {
            if (activityListBean.size() > 3)
                this.activityListBeen = activityListBean.subList(0, 3);
            else
                this.activityListBeen = activityListBean;
        }

        if (exhibitionListBeen != null) {
            if (exhibitionListBeen.size() > 3)
                this.exhibitionListBeen = exhibitionListBeen.subList(0, 3);
            else
                this.exhibitionListBeen = exhibitionListBeen;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both rows share one layout and one holder type, so getItemViewType is not overridden and
        // the casts in onBindViewHolder match.
        return new MyDiscoverHolder(inflater.inflate(R.layout.item_discover_activity_exhibiton, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount is fixed at 2, so only positions 0 and 1 arrive here.
        if (position == 0) {
            initActivityData((MyDiscoverHolder) holder);
        } else if (position == 1) {
            initExhibitonData((MyDiscoverHolder) holder);
        }
    }

    private void initActivityData(MyDiscoverHolder holder) {
        // Every branch sets the visibility of all three views, because a holder recycled from the
        // other row may still carry its shown or hidden state.
        if (activityListBeen == null) {
            holder.asDiscoverTitle.setVisibility(View.GONE);
            holder.rvDiscoverActivity.setVisibility(View.GONE);
            holder.tvJinage.setVisibility(View.GONE);
        } else {
            if (activityListBeen.size() == 0) {
                holder.asDiscoverTitle.setVisibility(View.GONE);
                holder.rvDiscoverActivity.setVisibility(View.GONE);
                holder.tvJinage.setVisibility(View.GONE);
            } else {
                holder.tvJinage.setVisibility(View.VISIBLE);
                holder.asDiscoverTitle.setLeftImage(R.mipmap.icon_xiangguanhuodong);
                holder.asDiscoverTitle.setTypeName("推荐活动");
                holder.asDiscoverTitle.setVisibility(View.VISIBLE);
                holder.rvDiscoverActivity.setVisibility(View.VISIBLE);
                // A new vertical layout manager and adapter are attached on each bind, so the
                // nested list always reflects the current activity field.
                holder.rvDiscoverActivity.setLayoutManager(new LinearLayoutManager(context));
                holder.rvDiscoverActivity.setAdapter(new MyDiscoverActivityAdapter(context, activityListBeen));
            }
        }


    }

    private void initExhibitonData(MyDiscoverHolder holder) {
        if (exhibitionListBeen == null) {
            holder.tvJinage.setVisibility(View.GONE);
            holder.asDiscoverTitle.setVisibility(View.GONE);
            holder.rvDiscoverActivity.setVisibility(View.GONE);
        } else {
            if (exhibitionListBeen.size() == 0) {
                holder.asDiscoverTitle.setVisibility(View.GONE);
                holder.rvDiscoverActivity.setVisibility(View.GONE);
                holder.tvJinage.setVisibility(View.GONE);
            } else {
                holder.tvJinage.setVisibility(View.VISIBLE);
                holder.asDiscoverTitle.setVisibility(View.VISIBLE);
                holder.rvDiscoverActivity.setVisibility(View.VISIBLE);
                holder.asDiscoverTitle.setLeftImage(R.mipmap.icon_tuijianzhanlan);
                holder.asDiscoverTitle.setTypeName("推荐展览");
                // Exhibitions scroll horizontally, unlike the vertical activity list in row 0.
                holder.rvDiscoverActivity.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.rvDiscoverActivity.setAdapter(new MyDiscoverExhibitonAdapter(context, exhibitionListBeen));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on the data. Rows with no data still exist, but all their
        // views are set to GONE.
        return 2;
    }

    /**
     * The fields are package-private so that the binder class in the same package can assign them.
     */
    static class MyDiscoverHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_jiange)
        TextView tvJinage;
        @Bind(R.id.as_discover_title)
        AsHomepageHeaderView asDiscoverTitle;
        @Bind(R.id.rv_discover_activity)
        RecyclerView rvDiscoverActivity;

        MyDiscoverHolder(View itemView) {
            super(itemView);
            // Resolves the three fields from itemView, and throws if the inflated layout lacks one
            // of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
