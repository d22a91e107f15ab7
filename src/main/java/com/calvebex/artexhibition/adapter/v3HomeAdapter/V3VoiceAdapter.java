/*
 * Lists guides in a RecyclerView, one item_home_guide row per entry of the caller's list.
 * onBindViewHolder loads the cover and title and shows a paid tag only when the charge state is 1.
 * It also sets a cover click that logs a row-numbered statistics event and opens
 * NewExhibitListActivity for the guide's exhibition with showBottomBar set to true.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.bean.HomePageDataV3;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

public class V3VoiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomePageDataV3.ResultBean.VoiceBean.VoiceListBean> list;

    public V3VoiceAdapter(Context mContext, List<HomePageDataV3.ResultBean.VoiceBean.VoiceListBean> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolderVoice(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderVoice viewHolder = (ViewHolderVoice) holder;
        final HomePageDataV3.ResultBean.VoiceBean.VoiceListBean bean = list.get(position);
        ImageUtils.load(context, bean.getPicUrl(), viewHolder.ivGuideCover);
        viewHolder.tvGuideTitle.setText(bean.getTitle());
        if (bean.getVoiceChargeState() == 1) {//1：付费
            viewHolder.tvState.setText("付费");
            viewHolder.tvState.setVisibility(View.VISIBLE);
        } else {
            // The tag is cleared and hidden here so that a holder recycled from a paid guide does
            // not keep showing it.
            viewHolder.tvState.setText("");
            viewHolder.tvState.setVisibility(View.GONE);
        }
        viewHolder.ivGuideCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event suffix is the 1-based row number, e.g. position 0 logs
                // "v2_home_browse_audio1".
                AsStatUtil.onEvent(context, "v2_home_browse_audio" + (position + 1));
                Intent intent = new Intent(context, NewExhibitListActivity.class);
                // exhibitionId travels as a string extra, while showBottomBar is a boolean extra.
                intent.putExtra("exhibitionId", String.valueOf(bean.getExhibitionId()));
                intent.putExtra("showBottomBar", true);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }


    /**
     * Holds the three views of a guide row. ButterKnife assigns them in the constructor through
     * the matching ViewBinder.
     */
    static class ViewHolderVoice extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_guide_cover)
        ImageView ivGuideCover;//语音封面
        @Bind(R.id.tv_guide_title)
        TextView tvGuideTitle;//语音标题
        @Bind(R.id.tv_state)
        TextView tvState;//语音状态

        ViewHolderVoice(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
