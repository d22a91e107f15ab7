/*
 * Feeds a ListView with discover entries that all use the item1_discover layout. getView takes the
 * holder from a recycled row's tag, or inflates a new row and stores a holder there. It then sets
 * the picture, the title, the like and browse counts and the two state icons from the item at that
 * position.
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
import com.calvebex.artexhibition.bean.DiscoverList;

import java.util.List;

public class DiscoverMechanismListAdapter extends BaseAdapter{
    /**
     * Kept as passed in; it must be non-null because getCount and getView read it directly.
     */
    private List<DiscoverList.ResultBean.ListBean> mList;
    private Context mContext;

    public DiscoverMechanismListAdapter(Context context, List<DiscoverList.ResultBean.ListBean> allList) {
        this.mContext = context;
        this.mList = allList;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Only one view type exists, so any recycled row already holds a ViewHolder in its tag.
        if(convertView == null){
            view =  View.inflate(mContext, R.layout.item1_discover, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }
        DiscoverList.ResultBean.ListBean bean = mList.get(position);
        // bannar_bg is shown while the picture loads, and it stays if the load fails.
        Glide.with(mContext).load(bean.getPicUrl()).error(R.mipmap.bannar_bg).placeholder(R.mipmap.bannar_bg).centerCrop().into(holder.item1DiscoverPicIv);
        holder.discoverItem1Title.setText(bean.getTitle());
        holder.item1DiscoverLikeTv.setText(bean.getLoveCount());
        holder.item1DiscoverLookTv.setText(bean.getBrowseCount());
        // A state of "0" selects the first icon and any other value selects the _1 variant. Both
        // icons are set on every call, so recycled rows do not keep stale states.
        holder.discoverLookIv.setImageResource("0".equals(bean.getBrowseState())? R.mipmap.icon_auction02: R.mipmap.icon_auction02_1);
        holder.discoverLoveIv.setImageResource("0".equals(bean.getLoveState())? R.mipmap.icon_auction01: R.mipmap.icon_auction01_1);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.item1_discover_pic_iv)
        ImageView item1DiscoverPicIv;
        @Bind(R.id.discover_item1_title)
        TextView discoverItem1Title;
        @Bind(R.id.discover_look_iv)
        ImageView discoverLookIv;
        @Bind(R.id.discover_love_iv)
        ImageView discoverLoveIv;
        @Bind(R.id.item1_discover_look_tv)
        TextView item1DiscoverLookTv;
        @Bind(R.id.item1_discover_like_tv)
        TextView item1DiscoverLikeTv;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
