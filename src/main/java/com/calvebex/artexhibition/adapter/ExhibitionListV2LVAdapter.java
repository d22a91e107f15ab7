/*
 * Feeds a ListView with exhibition rows taken from a list the caller supplies. getView reads the
 * item at the position and either reuses the ViewHolder1 stored in a recycled row's tag or
 * inflates item_exhibition_list_v2 and stores a new holder. It then fills the cover image, title,
 * organisation and time text. The distance and love-count strings decide which of two count views
 * is shown, and the first one or two labels fill coloured tag views. The constructor keeps the
 * list itself, so later changes to it are read by the next getCount and getView calls.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.NewExhibitionListResponse;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

public class ExhibitionListV2LVAdapter extends BaseAdapter {
    private static final String TAG = "ExhibitionListV2LVAdapter";
    private Context mContext;
    private List<NewExhibitionListResponse.ResultBean.ListBean> exhibitionAllList;
    /**
     * Holds the item of the latest getView call; every call overwrites it, so it only means
     * something inside one getView.
     */
    private NewExhibitionListResponse.ResultBean.ListBean listBean;

    /**
     * The list must not be null, because getCount calls size on it.
     */
    public ExhibitionListV2LVAdapter(Context mContext, List<NewExhibitionListResponse.ResultBean.ListBean> exhibitionAllList) {
        this.exhibitionAllList = exhibitionAllList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return exhibitionAllList.size();
    }

    @Override
    public Object getItem(int position) {
        return exhibitionAllList.get(position);
    }

    /**
     * The id is just the position, so ids shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder1;
        // A position outside the list throws IndexOutOfBoundsException here, before any view is
        // touched.
        listBean = exhibitionAllList.get(position);

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_exhibition_list_v2, null);
            viewHolder1 = new ViewHolder1(convertView);
            convertView.setTag(viewHolder1);
        } else {
            // The tag was set when this row view was inflated, so the ViewHolder1 lookups run once
            // per row view, not once per bind.
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }

        ImageUtils.load(mContext, listBean.getPicUrl(), viewHolder1.iv_cover);
        viewHolder1.tv_title.setText(listBean.getTitle());
        viewHolder1.tv_org.setText(listBean.getInfoResourceName());
        viewHolder1.tv_time_info.setText(listBean.getTimeInfo());

        String distance = listBean.getDistance();
        String loveCount = listBean.getLoveCount();

        // These branches cover each case where at least one value is empty, and each sets both
        // views, because a recycled row keeps the visibility its last item left. Example: distance
        // "" and loveCount "12" hides tv_distance and shows "12" in tv_collect. When both are
        // non-empty no branch matches, and the block below decides.
        if (TextUtils.isEmpty(distance) && TextUtils.isEmpty(loveCount)) {
            viewHolder1.tv_collect.setVisibility(View.GONE);
            viewHolder1.tv_distance.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(distance)) {
            viewHolder1.tv_distance.setVisibility(View.GONE);
            viewHolder1.tv_collect.setVisibility(View.VISIBLE);
            viewHolder1.tv_collect.setText(loveCount);
        } else if (TextUtils.isEmpty(loveCount)) {
            viewHolder1.tv_collect.setVisibility(View.GONE);
            viewHolder1.tv_distance.setVisibility(View.VISIBLE);
            viewHolder1.tv_distance.setText(distance);
        }

        // When both are present, only the distance is shown
        if (!TextUtils.isEmpty(distance) && !TextUtils.isEmpty(loveCount)) {
            viewHolder1.tv_collect.setVisibility(View.GONE);
            viewHolder1.tv_distance.setVisibility(View.VISIBLE);
            viewHolder1.tv_distance.setText(distance);
        }

        List<NewExhibitionListResponse.ResultBean.ListBean.LabelListBean> labelList = listBean.getLabelList();

        // A null or empty label list hides the whole tag row.
        if (labelList == null || labelList.size() == 0) {
            viewHolder1.ll_exhibition_tags.setVisibility(View.GONE);
        } else {
            viewHolder1.ll_exhibition_tags.setVisibility(View.VISIBLE);
            // Only one or two labels fill the tag views. Larger lists show their first two labels.
            try {
                // The list is non-empty here, so the switch value is 1 or 2; a list of five labels
                // takes case 2.
                switch (Math.min(labelList.size(), 2)) {
                    case 1:
                        viewHolder1.tv_tag_1.setVisibility(View.VISIBLE);
                        // Hiding tv_tag_2 stops a recycled row that last showed two labels from
                        // keeping its second one.
                        viewHolder1.tv_tag_2.setVisibility(View.GONE);
                        viewHolder1.tv_tag_1.setText(labelList.get(0).getText());
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". A missing
                        // or unparsable colour stops binding this row's tags, leaving the rest shown.
                        viewHolder1.tv_tag_1.setBackgroundColor(Color.parseColor(labelList.get(0).getColor()));
                        break;

                    case 2:
                        viewHolder1.tv_tag_1.setVisibility(View.VISIBLE);
                        viewHolder1.tv_tag_2.setVisibility(View.VISIBLE);
                        viewHolder1.tv_tag_1.setText(labelList.get(0).getText());
                        viewHolder1.tv_tag_1.setBackgroundColor(Color.parseColor(labelList.get(0).getColor()));
                        viewHolder1.tv_tag_2.setText(labelList.get(1).getText());
                        viewHolder1.tv_tag_2.setBackgroundColor(Color.parseColor(labelList.get(1).getColor()));
                        break;

                    default:
                        break;
                }
            } catch (IllegalArgumentException | NullPointerException | StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * Keeps a row's views so they are found once per inflated row;
     * ExhibitionListV2LVAdapter$ViewHolder1$$ViewBinder assigns the package-private fields.
     */
    static class ViewHolder1 {
        @Bind(R.id.iv_cover)
        ImageView iv_cover;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_org)
        TextView tv_org;
        @Bind(R.id.tv_time_info)
        TextView tv_time_info;
        @Bind(R.id.tv_collect)
        TextView tv_collect;
        @Bind(R.id.tv_distance)
        TextView tv_distance;
        @Bind(R.id.ll_exhibition_tags)
        LinearLayout ll_exhibition_tags;
        @Bind(R.id.tv_tag_1)
        TextView tv_tag_1;
        @Bind(R.id.tv_tag_2)
        TextView tv_tag_2;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
