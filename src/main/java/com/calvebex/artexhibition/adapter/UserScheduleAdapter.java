/*
 * Feeds a list of user schedule entries to a list widget, one row per entry. getView reuses the
 * holder cached as a recycled row's tag, or inflates the row layout and caches a new holder. It
 * then fills that holder from the entry at the given position. Each entry's time string is parsed
 * by getDate and reformatted for display, its picture is loaded asynchronously by Glide, and its
 * type code picks a label.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.UsreSchedule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserScheduleAdapter extends BaseAdapter {

    /**
     * Backing entries, held by reference rather than copied; positions index straight into this
     * list, so the caller's later changes show when the widget next asks for rows.
     */
    private List<UsreSchedule.ResultBean.ListBean> list;
    /**
     * Entry for the row currently being filled; each getView call overwrites it before reading it.
     */
    private UsreSchedule.ResultBean.ListBean listBean;

    private Context mContext;
    SimpleDateFormat sdf;

    public UserScheduleAdapter(Context context, List<UsreSchedule.ResultBean.ListBean> list) {
        this.list = list;
        this.mContext = context;
        // Display pattern: the short weekday name, then the two-digit month, the day and the
        // four-digit year, each followed by the literal characters in the pattern. The weekday
        // name follows the device's default locale.
        sdf = new SimpleDateFormat("E MM月dd日 yyyy年");
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id, so an entry's id changes if earlier entries are added or
        // removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        listBean = list.get(i);
        if (null == view) {
            view = View.inflate(mContext, R.layout.item_user_schedule, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Date date = getDate(listBean.getScheduleTime());
        viewHolder.scheduleTime.setText(sdf.format(date));
        // The date header is shown only when dateFlag is exactly "2"; any other value collapses
        // it, so the row leaves no space for it.
        viewHolder.scheduleTime.setVisibility(listBean.getDateFlag().equals("2") ? View.VISIBLE : View.GONE);
        Glide.with(mContext)
                .load(listBean.getPicUrl())
                .centerCrop()
                .placeholder(R.mipmap.ban_bg)
                .error(R.mipmap.ban_bg)
                .into(viewHolder.userScheduleIv);
        viewHolder.scheduleAddress.setText(listBean.getAddress());
        viewHolder.userScheduleTitle.setText(listBean.getTitle());
        viewHolder.scheduleEndTime.setText(listBean.getRemainDays());
        viewHolder.userScheduleRemark.setText(listBean.getRemark());

        // Type codes "10", "11" and "12" map to three fixed labels. Any other code writes an empty
        // label, so a recycled row does not keep the previous entry's text.
        if (listBean.getType().equals("10")) {
            viewHolder.scheduleType.setText("展览");
        } else if (listBean.getType().equals("11")) {
            viewHolder.scheduleType.setText("拍卖");
        } else if (listBean.getType().equals("12")) {
            viewHolder.scheduleType.setText("讲座");
        } else {
            viewHolder.scheduleType.setText("");
        }
        return view;
    }


    static class ViewHolder {
        @Bind(R.id.schedule_time)
        TextView scheduleTime;
        @Bind(R.id.user_schedule_iv)
        ImageView userScheduleIv;
        @Bind(R.id.user_schedule_title)
        TextView userScheduleTitle;
        @Bind(R.id.schedule_type)
        TextView scheduleType;
        @Bind(R.id.schedule_end_time)
        TextView scheduleEndTime;
        @Bind(R.id.user_schedule_remark)
        TextView userScheduleRemark;
        @Bind(R.id.schedule_address)
        TextView scheduleAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Parses text of the form year-month-day hour:minute:second in the default time zone. Text
     * that does not match is logged, and null is returned.
     */
    public static Date getDate(String data) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
