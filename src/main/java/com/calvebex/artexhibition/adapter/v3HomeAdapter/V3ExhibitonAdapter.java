/*
 * Feeds a RecyclerView with exhibition cards, one item_home_popular_exhibition row per entry in a
 * list that the caller supplies or later replaces through setExhibitionData. onCreateViewHolder
 * inflates the row, and ButterKnife fills the holder's view fields. onBindViewHolder then copies
 * one bean's picture, title, organization, time or distance, and label into those views. It also
 * wires a click that records a statistics event and opens the exhibition detail screen. The
 * label's background color comes from a "#RRGGBB" string converted by StringtoColor.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.bean.HomeExhibitionListV2;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

public class V3ExhibitonAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter holds the caller's list reference rather than a copy. A null list shows zero
     * rows, and edits to the list appear only after a notify call.
     */
    private List<HomeExhibitionListV2.ResultBean.ListBean> list;

    public V3ExhibitonAdapter(Context mContext, List<HomeExhibitionListV2.ResultBean.ListBean> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolderActivity(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_popular_exhibition, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderActivity viewHolder = (ViewHolderActivity) holder;
        final HomeExhibitionListV2.ResultBean.ListBean bean = list.get(position);
        ImageUtils.load(context, bean.getPicUrl(), viewHolder.ivPopExhibitionCover);
        viewHolder.tvPopExhibitionTitle.setText(bean.getTitle());
        viewHolder.tvOrganization.setText(bean.getInfoResourceName());
        // Distance takes priority over time info. If getDistance is null or empty, the time view
        // shows getTimeInfo; otherwise it shows the distance.
        if (TextUtils.isEmpty(bean.getDistance())) {
            viewHolder.tvTime.setText(bean.getTimeInfo());
        } else {
            viewHolder.tvTime.setText(bean.getDistance());
        }
        viewHolder.tvPricePianyi.setText(bean.getLabel());
        // The listener is replaced on every bind, so a recycled holder opens the bean of the row
        // it currently shows.
        viewHolder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name carries the 1-based row number, e.g. position 0 logs
                // "v2_home_browse_exhibition1".
                AsStatUtil.onEvent(context, "v2_home_browse_exhibition" + (position + 1));
                Intent intent = new Intent(context, ExhibitionDetailV2Activity.class);
                intent.putExtra("id", String.valueOf(bean.getExhibitionId()));
                intent.putExtra("type", String.valueOf(bean.getType()));
                context.startActivity(intent);
            }
        });
        // A non-empty label makes the tag visible. Its background is set only when a color string
        // is also non-empty; otherwise the recycled view keeps the background from its previous
        // bind.
        if (bean.getLabel().length() >= 1) {
            viewHolder.tvPricePianyi.setVisibility(View.VISIBLE);
            if (bean.getLabelColor().length() >= 1) {
                viewHolder.tvPricePianyi.setBackgroundColor(StringtoColor(bean.getLabelColor()));
            }
        } else {
            viewHolder.tvPricePianyi.setVisibility(View.GONE);
        }

    }

    /**
     * 将6位字符串转成int
     *
     * @param Str 以#开头的颜色字符串
     */
    private int StringtoColor(String Str) {

        //去掉开头的#
        String MColor = Str.substring(1);
        //使用16进位
        int color = Integer.parseInt(MColor, 16);

        //加上默认FF
        // Expects "#" plus six hex digits, and the OR forces full opacity, e.g. "#1A2B3C" parses
        // to 0x1A2B3C and returns 0xFF1A2B3C. Text that is not hex after the first character makes
        // parseInt throw.
        return 0xff000000 | color;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Holds the six views of one card. ButterKnife assigns them in the constructor through the
     * matching ViewBinder.
     */
    static class ViewHolderActivity extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_pop_exhibition_cover)
        ImageView ivPopExhibitionCover;//展览图片
        @Bind(R.id.tv_pop_exhibition_title)
        TextView tvPopExhibitionTitle;//展览名称
        @Bind(R.id.tv_organization)
        TextView tvOrganization;//展馆
        @Bind(R.id.tv_time_info)
        TextView tvTime;//时间
        @Bind(R.id.rv_v3_rl)
        RelativeLayout rlAll;//布局
        @Bind(R.id.tv_price_pianyi)
        TextView tvPricePianyi;//标签

        ViewHolderActivity(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Swaps in the new list reference and redraws every row. Passing null leaves the list with
     * zero items.
     */
    public void setExhibitionData(List<HomeExhibitionListV2.ResultBean.ListBean> homeExhibitionList) {
        this.list = homeExhibitionList;
        notifyDataSetChanged();
    }

}
