/*
 * Turns nested exhibition search beans into rows using the item_exsearchexbig layout. getView
 * inflates a row only when none is recycled, keeps its four views in a ViewHolder set as the tag,
 * and then writes the picture, title, address and time from the bean at the given position.
 * getItem returns that same bean and getItemId returns the position.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ExhibitionSearchBean;

import java.util.List;

/**
 * Adapter for exhibition entries nested in the general search result. It uses the same row layout
 * and ids as ExSearchExAdapterbig: picture, title, address and time.
 */
public class ExSearchExAdapterson extends BaseAdapter {
    private Context mContext;

    /**
     * The caller's list is kept as given; item clicks index into the same list by position.
     */
    private List<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean> mList;

    public ExSearchExAdapterson(Context context, List<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean> exhibitionList) {
        this.mContext = context;
        this.mList = exhibitionList;
    }

    @Override
    public int getCount() {
        // There is no null check, so a null list throws here; an empty list gives zero rows.
        return mList.size();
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
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_exsearchexbig, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Every field is written on each bind, so a recycled row never shows another bean's text.
        ExhibitionSearchBean.ResultBean.ListBeanX.ListBean listBean = mList.get(position);
        // The placeholder clears a reused row's old picture while loading, and the same bannar_bg
        // stays if the load fails; centerCrop fills the view and trims the overflow.
        Glide.with(mContext)
                .load(listBean.getPicUrl())
                .placeholder(R.mipmap.bannar_bg)
                .error(R.mipmap.bannar_bg)
                .centerCrop()
                .into(vh.itemExsearchexPicIv);
        vh.itemExsearchexNameTv.setText(listBean.getTitle());
        vh.itemExsearchexAddressTv.setText(listBean.getAddress());
        // The state view is given the bean's time text.
        vh.itemExsearchexStateTv.setText(listBean.getTimeInfo());
        return convertView;
    }


    /**
     * Static, so it holds no reference to the adapter; it lives as long as its row view.
     */
    static class ViewHolder {
        ImageView itemExsearchexPicIv;
        TextView itemExsearchexNameTv;
        TextView itemExsearchexAddressTv;
        TextView itemExsearchexStateTv;

        ViewHolder(View view) {
            itemExsearchexPicIv = (ImageView) view.findViewById(R.id.item_exsearchex_pic_iv);
            itemExsearchexNameTv = (TextView) view.findViewById(R.id.item_exsearchex_name_tv);
            itemExsearchexAddressTv = (TextView) view.findViewById(R.id.item_exsearchex_address_tv);
            itemExsearchexStateTv = (TextView) view.findViewById(R.id.item_exsearchex_state_tv);
        }
    }
}
