/*
 * Shows activity cost options (a time slot and its price) in a list, with a different border on
 * the row at selectPosition. getView inflates item_select_play only when no recycled row is
 * supplied and keeps its ViewHolder in the view tag. It then fills the time, the price or free
 * label, the full and applied markers and the text colour from the bean. setSelectPosition only
 * stores the index and does not call notifyDataSetChanged, so the highlight moves when rows are
 * next redrawn.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.CampaignDetail;

import java.util.List;

public class ActPlayFilterAdapter extends BaseAdapter {
    private Context mContext;
    private List<CampaignDetail.ResultBean.ActivityCostListBean> activityCostList;
    /**
     * Index of the highlighted row; a value outside 0..count-1, such as -1, highlights no row.
     */
    private int selectPosition;

    public ActPlayFilterAdapter(Context mContext, List<CampaignDetail.ResultBean.ActivityCostListBean> activityCostList, int selectPosition) {
        this.mContext = mContext;
        this.activityCostList = activityCostList;
        this.selectPosition = selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public int getCount() {
        // The list is stored as passed to the constructor and is never null-checked, so it must be
        // non-null before the list asks for its count.
        return activityCostList.size();
    }

    @Override
    public Object getItem(int position) {
        return activityCostList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent the root's layout_* attributes in the item layout are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_play, null);
            viewHolder = new ViewHolder(convertView);
            // The tag holds the holder so that a recycled row skips the view lookups in the else
            // branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CampaignDetail.ResultBean.ActivityCostListBean activityCostListBean = activityCostList.get(position);
        viewHolder.tv_time_info.setText(activityCostListBean.getTimeInfo());
        double activityCost = activityCostListBean.getActivityCost();
        // A positive cost is shown as "￥" plus the double's string form, e.g. 25.0 gives "￥25.0";
        // zero or a negative cost shows the free label.
        if (activityCost > 0) {
            viewHolder.tv_free_sign.setText(String.format("￥%s", activityCost));
        } else {
            viewHolder.tv_free_sign.setText("免费");
        }
        // Both branches set the background because rows are recycled; otherwise a reused row would
        // keep the highlight of its previous position.
        if (position == selectPosition) {
            viewHolder.rl_select_content.setBackgroundResource(R.drawable.shape_5dd8cc_border);
        } else {
            viewHolder.rl_select_content.setBackgroundResource(R.drawable.shape_999999_border);
        }

        int remainNumber = activityCostListBean.getRemainNumber();
        int applyState = activityCostListBean.getApplyState();
        // With applyState 0 the applied marker is hidden and the full marker shows only when
        // remainNumber is 0 or less; any other applyState shows the applied marker and hides the
        // full one, so the two never show together.
        if (applyState == 0) {
            viewHolder.tv_apply_sign.setVisibility(View.GONE);
            if (remainNumber > 0) {
                viewHolder.tv_full_sign.setVisibility(View.GONE);
            } else {
                viewHolder.tv_full_sign.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tv_apply_sign.setVisibility(View.VISIBLE);
            viewHolder.tv_full_sign.setVisibility(View.GONE);
        }
        // Text is dark only when applyState is 0, places remain, and activityState is neither 2
        // nor 3. For example, applyState 0, remainNumber 3 and activityState 1 give #333333, while
        // remainNumber 0 gives #999999.
        if (activityCostListBean.getApplyState() == 0 && activityCostListBean.getRemainNumber() > 0 && activityCostListBean.getActivityState() != 2 && activityCostListBean.getActivityState() != 3) {
            viewHolder.tv_free_sign.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_time_info.setTextColor(Color.parseColor("#333333"));
        } else {
            viewHolder.tv_free_sign.setTextColor(Color.parseColor("#999999"));
            viewHolder.tv_time_info.setTextColor(Color.parseColor("#999999"));
        }
        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are non-null once the
     * holder exists.
     */
    static class ViewHolder {
        @Bind(R.id.rl_select_content)
        RelativeLayout rl_select_content;
        @Bind(R.id.tv_time_info)
        TextView tv_time_info;
        @Bind(R.id.tv_full_sign)
        TextView tv_full_sign;
        @Bind(R.id.tv_apply_sign)
        TextView tv_apply_sign;
        @Bind(R.id.tv_free_sign)
        TextView tv_free_sign;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
