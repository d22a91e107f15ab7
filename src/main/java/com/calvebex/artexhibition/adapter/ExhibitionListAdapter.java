/*
 * Fills exhibition list rows from a list of exhibitions, giving each row one of five colour themes
 * according to its position. getView reuses or inflates a row, loads the picture, and applies the
 * theme. It then sets the look and love icons by state, the texts, and either the time text or the
 * earphone icon, depending on the type passed in at construction. The adapter only reads the list
 * and never writes back to it.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ExhibitionList;

import java.util.List;

/**
 * 展览列表的adapter
 */
public class ExhibitionListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExhibitionList.ResultBean.ListBean> exhibitionStartAllList;
    /**
     * Reassigned on every getView call to the row being bound; it carries no meaning between
     * calls.
     */
    private ExhibitionList.ResultBean.ListBean bean;
    private int x;
    private String type;

    /**
     * The list is kept by reference, so the caller's later edits show once the list view is
     * refreshed; type must not be null, since getView calls type.equals on it.
     */
    public ExhibitionListAdapter(Context content, List<ExhibitionList.ResultBean.ListBean> exhibitionStartAllList, String type) {
        mContext = content;
        this.exhibitionStartAllList = exhibitionStartAllList;
        this.type = type;
    }

    @Override
    public int getCount() {

        return exhibitionStartAllList.size();
    }

    @Override
    public Object getItem(int position) {
        return exhibitionStartAllList.get(position);
    }

    /**
     * Ids are just positions, so an item's id changes when the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        // Rows are recycled, so every theme sets the same group of views and each type branch sets
        // both visibilities; otherwise a reused row would keep colours or visibility from its
        // earlier position.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_exhibition, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bean = exhibitionStartAllList.get(position);
        // A missing or failed picture falls back to bannar_bg.
        Glide.with(mContext).load(bean.getPicUrl())
                .error(R.mipmap.bannar_bg).centerCrop().into(holder.itemExhibitionPic);

        // Positions cycle through five themes: position 7 gives 7 % 5 = 2, the third theme with
        // ex_item_bg3 and #f9c8cc text. Positions are never negative, so the default branch is not
        // reached.
        int x = position % 5;
        switch (x) {
            case 0:
                Glide.with(mContext).load(R.mipmap.ex_item_bg1).into(holder.itemExhibitionLook);
                holder.itemExhibitionIv1.setImageResource(R.mipmap.dot);
                // The look and love icons set in each theme are replaced further down by the state
                // icons, so only the state decides what shows.
                holder.exhibitionListLook.setImageResource(R.mipmap.green_look);
                holder.exhibitionListLove.setImageResource(R.mipmap.green_like);
                holder.itemExhibitionTime.setTextColor(Color.parseColor("#91d3c5"));
                holder.itemExhibitionName.setTextColor(Color.parseColor("#91d3c5"));
                holder.itemExhibitionLookcount.setTextColor(Color.parseColor("#91d3c5"));
                holder.itemExhibitionLikecount.setTextColor(Color.parseColor("#91d3c5"));
                holder.itemExhibitionCompany.setTextColor(Color.parseColor("#91d3c5"));
                holder.itemExhibitionEarphoneIv.setImageResource(R.mipmap.handset_1);
                break;
            case 1:
                Glide.with(mContext).load(R.mipmap.ex_item_bg2).into(holder.itemExhibitionLook);
                holder.itemExhibitionIv1.setImageResource(R.mipmap.dot2);
                holder.exhibitionListLook.setImageResource(R.mipmap.green_look2);
                holder.exhibitionListLove.setImageResource(R.mipmap.green_like2);
                holder.itemExhibitionTime.setTextColor(Color.parseColor("#e5ae97"));
                holder.itemExhibitionName.setTextColor(Color.parseColor("#e5ae97"));
                holder.itemExhibitionLookcount.setTextColor(Color.parseColor("#e5ae97"));
                holder.itemExhibitionLikecount.setTextColor(Color.parseColor("#e5ae97"));
                holder.itemExhibitionCompany.setTextColor(Color.parseColor("#e5ae97"));
                holder.itemExhibitionEarphoneIv.setImageResource(R.mipmap.handset_2);

                break;
            case 2:
                // Only this theme loads its background with asBitmap, which makes Glide decode it
                // as a still image.
                Glide.with(mContext).load(R.mipmap.ex_item_bg3).asBitmap().into(holder.itemExhibitionLook);
                holder.itemExhibitionIv1.setImageResource(R.mipmap.dot3);
                holder.exhibitionListLook.setImageResource(R.mipmap.green_look3);
                holder.exhibitionListLove.setImageResource(R.mipmap.green_like3);
                holder.itemExhibitionTime.setTextColor(Color.parseColor("#f9c8cc"));
                holder.itemExhibitionName.setTextColor(Color.parseColor("#f9c8cc"));
                holder.itemExhibitionLookcount.setTextColor(Color.parseColor("#f9c8cc"));
                holder.itemExhibitionLikecount.setTextColor(Color.parseColor("#f9c8cc"));
                holder.itemExhibitionCompany.setTextColor(Color.parseColor("#f9c8cc"));
                holder.itemExhibitionEarphoneIv.setImageResource(R.mipmap.handset_3);


                break;
            case 3:
                Glide.with(mContext).load(R.mipmap.ex_item_bg4).into(holder.itemExhibitionLook);
                holder.itemExhibitionIv1.setImageResource(R.mipmap.dot4);
                holder.exhibitionListLook.setImageResource(R.mipmap.green_look4);
                holder.exhibitionListLove.setImageResource(R.mipmap.green_like4);
                holder.itemExhibitionTime.setTextColor(Color.parseColor("#82c265"));
                holder.itemExhibitionName.setTextColor(Color.parseColor("#82c265"));
                holder.itemExhibitionLookcount.setTextColor(Color.parseColor("#82c265"));
                holder.itemExhibitionLikecount.setTextColor(Color.parseColor("#82c265"));
                holder.itemExhibitionCompany.setTextColor(Color.parseColor("#82c265"));
                holder.itemExhibitionEarphoneIv.setImageResource(R.mipmap.handset_4);

                break;
            case 4:
                Glide.with(mContext).load(R.mipmap.ex_item_bg5).into(holder.itemExhibitionLook);
                holder.itemExhibitionIv1.setImageResource(R.mipmap.dot5);
                holder.exhibitionListLook.setImageResource(R.mipmap.green_look5);
                holder.exhibitionListLove.setImageResource(R.mipmap.green_like5);
                holder.itemExhibitionTime.setTextColor(Color.parseColor("#91a4c5"));
                holder.itemExhibitionName.setTextColor(Color.parseColor("#91a4c5"));
                holder.itemExhibitionLookcount.setTextColor(Color.parseColor("#91a4c5"));
                holder.itemExhibitionLikecount.setTextColor(Color.parseColor("#91a4c5"));
                holder.itemExhibitionCompany.setTextColor(Color.parseColor("#91a4c5"));
                holder.itemExhibitionEarphoneIv.setImageResource(R.mipmap.handset_5);

                break;

            default:
                break;
        }
        // State "0" picks the plain icon_auction icon, and any other value, null included, picks
        // the _1 variant; the love icon below follows the same rule.
        holder.exhibitionListLook.setImageResource("0".equals(bean.getBrowseState()) ? R.mipmap.icon_auction02 : R.mipmap.icon_auction02_1);
        holder.exhibitionListLove.setImageResource("0".equals(bean.getLoveState()) ? R.mipmap.icon_auction01 : R.mipmap.icon_auction01_1);
        holder.itemExhibitionName.setText(bean.getTitle());
        holder.itemExhibitionCompany.setText(bean.getInfoResourceName());
        // Browse and love counts are shown exactly as the bean gives them, with no formatting.
        holder.itemExhibitionLookcount.setText(bean.getBrowseCount());
        holder.itemExhibitionLikecount.setText(bean.getLoveCount());

        // Type "2" hides the time and shows the earphone icon; any other type shows the time text
        // and hides the icon.
        if (type.equals("2")) {
            holder.itemExhibitionTime.setVisibility(View.GONE);
            holder.itemExhibitionEarphoneIv.setVisibility(View.VISIBLE);
        } else {
            holder.itemExhibitionTime.setText(bean.getTimeInfo());
            holder.itemExhibitionTime.setVisibility(View.VISIBLE);
            holder.itemExhibitionEarphoneIv.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Holds the eleven views of one item_exhibition row, filled by id through ButterKnife.bind
     * when getView builds the holder.
     */
    static class ViewHolder {
        @Bind(R.id.item_exhibition_time)
        TextView itemExhibitionTime;
        @Bind(R.id.item_exhibition_earphone_iv)
        ImageView itemExhibitionEarphoneIv;
        @Bind(R.id.item_exhibition_name)
        TextView itemExhibitionName;
        @Bind(R.id.item_exhibition_iv1)
        ImageView itemExhibitionIv1;
        @Bind(R.id.item_exhibition_company)
        TextView itemExhibitionCompany;
        @Bind(R.id.exhibition_list_look)
        ImageView exhibitionListLook;
        @Bind(R.id.item_exhibition_lookcount)
        TextView itemExhibitionLookcount;
        @Bind(R.id.exhibition_list_love)
        ImageView exhibitionListLove;
        @Bind(R.id.item_exhibition_likecount)
        TextView itemExhibitionLikecount;
        @Bind(R.id.item_exhibition_look)
        ImageView itemExhibitionLook;
        @Bind(R.id.item_exhibition_pic)
        ImageView itemExhibitionPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
