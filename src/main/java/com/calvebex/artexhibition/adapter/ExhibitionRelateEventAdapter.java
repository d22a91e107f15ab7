/*
 * Lists an exhibition's related activities as rows, each showing a picture, a title, time text and
 * a row of dotted label tags. getView reuses a recycled row's ViewHolder through the view tag and
 * fills it from the bean at that position. It then rebuilds the tag row through setDotTag and sets
 * a row click that logs two statistics events and opens CampaignDetailActivity with the activity
 * id. The list given to the constructor is kept by reference, and every count and lookup reads it
 * directly.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.ExhibitionDetailBean;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

import mabeijianxi.camera.util.DeviceUtils;

public class ExhibitionRelateEventAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ExhibitionDetailBean.ResultBean.ActivityListBean> mList;

    public ExhibitionRelateEventAdapter(Context context, List<ExhibitionDetailBean.ResultBean.ActivityListBean> activityList) {
        this.mContext = context;
        this.mList = activityList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than item identity.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is inflated and bound only for a new row; recycled rows carry the holder stored
        // in their tag here.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_relate_event, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExhibitionDetailBean.ResultBean.ActivityListBean bean = mList.get(position);
        ImageUtils.load(Application.getInstance(),bean.getPicUrl(), holder.iv_icon);
        holder.tv_date.setText(bean.getTimeInfo());
        holder.tv_rec_title.setText(bean.getTitle());
        setDotTag(holder, bean);

        // A new listener is set on every bind so it captures this call's position and bean,
        // replacing the one left from the row's previous use.
        holder.rl_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //最近活动  -相关活动 点击量
                AsStatUtil.onEvent(mContext,"exhibition_detail_relate_activity");
                // The second event appends the 1-based position, e.g. position 2 logs
                // exhibition_detail_relate_activity_3.
                AsStatUtil.onEvent(mContext,"exhibition_detail_relate_activity" + "_"+(position +1));

                Intent intent = new Intent(mContext, CampaignDetailActivity.class);
                intent.putExtra("activityId",bean.getActivityId());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }


    private void setDotTag(ViewHolder holder, ExhibitionDetailBean.ResultBean.ActivityListBean bean) {
        // Clears tags left from the recycled row's previous bean before this bean's labels are
        // added.
        holder.ll_event_tag.removeAllViews();
        // Labels arrive as one comma-separated string: "a,b" gives two tag views, and a string
        // with no comma gives one.
        String[] labels = bean.getLabels().split(",");
        Drawable dotDraw = ContextCompat.getDrawable(mContext, R.drawable.shape_dot_black);
        // setCompoundDrawables draws nothing without bounds, so they are set once from the
        // drawable's minimum size. The same Drawable instance is then shared by every tag in this
        // row.
        dotDraw.setBounds(0, 0, dotDraw.getMinimumWidth(), dotDraw.getMinimumHeight());

        for (String label : labels) {
            TextView textView = new TextView(mContext);
            textView.setText(label);
            textView.setTextSize(12);
            textView.setTextColor(mContext.getResources().getColor(R.color.title_grey));
            // 7dp of right padding spaces the tags apart, and the 4dp drawable padding separates
            // each dot from its text.
            textView.setPadding(0, 0, DeviceUtils.dipToPX(mContext, 7), 0);
            textView.setCompoundDrawables(dotDraw, null, null, null);
            textView.setCompoundDrawablePadding(DeviceUtils.dipToPX(mContext, 4));
            holder.ll_event_tag.addView(textView);
        }
    }


    /**
     * Holds the five row views, bound by ButterKnife in the constructor from the inflated
     * item_relate_event layout.
     */
    static class ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.tv_rec_title)
        TextView tv_rec_title;
        @Bind(R.id.ll_event_tag)
        LinearLayout ll_event_tag;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.rl_rec)
        RelativeLayout rl_rec;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
