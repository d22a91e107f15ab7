/*
 * Feeds exhibition items into a RecyclerView, one row per list entry, each showing a cover image,
 * title, info resource name and time text. setExhibitionListData swaps in a list and redraws.
 * onCreateViewHolder inflates a row whose views ExhibitionV3Holder binds, and onBindViewHolder
 * copies one entry into those views.
 */
package com.calvebex.artexhibition.fragment.exhibition;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.NewExhibitionListResponse;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

//展览列表的adapter

public class ExhibitionListV2Adapter extends RecyclerView.Adapter {
    /**
     * Stays null until setExhibitionListData is called. Until then getItemCount reports 0 and
     * binding is skipped.
     */
    private List<NewExhibitionListResponse.ResultBean.ListBean> exhibitionList;
    private LayoutInflater inflater;
    private Context context;

    public ExhibitionListV2Adapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list need another
     * notifyDataSetChanged before they show.
     */
    public void setExhibitionListData(List<NewExhibitionListResponse.ResultBean.ListBean> list) {
        this.exhibitionList = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are built for it.
        View view = inflater.inflate(R.layout.item_exhibition_list_v2, parent, false);
        return new ExhibitionV3Holder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExhibitionV3Holder) {
            if (exhibitionList != null) {
                setExhibtionData((ExhibitionV3Holder) holder, position);
            }
        }
    }

    /**
     * position must be below exhibitionList.size(), which getItemCount ensures for the rows
     * RecyclerView asks to bind.
     */
    private void setExhibtionData(ExhibitionV3Holder holder, int position) {
        NewExhibitionListResponse.ResultBean.ListBean listBean = exhibitionList.get(position);
        ImageUtils.load(context, listBean.getPicUrl(), holder.iv_cover);
        holder.tv_title.setText(listBean.getTitle());
        holder.tv_org.setText(listBean.getInfoResourceName());
        holder.tv_time_info.setText(listBean.getTimeInfo());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested before data arrives.
        return exhibitionList == null ? 0 : exhibitionList.size();
    }

    static class ExhibitionV3Holder extends RecyclerView.ViewHolder {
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


        /**
         * Binds the five views once per holder, so recycled rows reuse these lookups instead of
         * searching the row again on every bind.
         */
        ExhibitionV3Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

}
