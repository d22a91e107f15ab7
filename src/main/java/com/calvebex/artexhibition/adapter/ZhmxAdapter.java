/*
 * Fills a list with wallet account entries, each row showing the entry's description, its balance
 * after a yuan sign, and its creation time. A row's view is inflated once, and its three text
 * views are kept in a ViewHolder stored in the view's tag, then reused when the row is recycled. A
 * null list counts as no rows.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ZhmxBean;

import java.util.List;

/**
 * Wallet account details (账户明细): description, amount and time per row (layout item_zhmx).
 */
public class ZhmxAdapter extends BaseAdapter {
    private Context mContext;
    private List<ZhmxBean.ResultBean.ListBean> mList;

    public ZhmxAdapter(Context context, List<ZhmxBean.ResultBean.ListBean> list) {
        this.mContext = context;
        // The caller's list is kept rather than copied, so changes to it show up after
        // notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_zhmx, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZhmxBean.ResultBean.ListBean bean = mList.get(position);
        holder.descriptionTv.setText(bean.getDescription());
        // The balance is appended with no formatting, so a value of 12.5 shows as ￥12.5.
        holder.moneyTv.setText("￥" + bean.getBalance());
        // The creation time is shown exactly as the bean holds it.
        holder.timeTv.setText(bean.getCreateTime());
        return convertView;
    }

    static class ViewHolder {
        TextView descriptionTv;
        TextView moneyTv;
        TextView timeTv;

        ViewHolder(View view) {
            descriptionTv = (TextView) view.findViewById(R.id.item_zhmx_description_tv);
            moneyTv = (TextView) view.findViewById(R.id.item_zhmx_money_tv);
            timeTv = (TextView) view.findViewById(R.id.item_zhmx_time_tv);
        }
    }
}
