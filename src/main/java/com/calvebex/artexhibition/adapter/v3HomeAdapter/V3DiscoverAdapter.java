/*
 * Feeds the home page's reading list into a RecyclerView using item_home_discover rows. Each row
 * shows the cover, title, browse and love counts, and discover type name from one ReadingListBean.
 * Tapping anywhere on the row root records a statistics event numbered by the row and opens
 * DiscoverDetailActivity.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.bean.HomePageDataV3;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

public class V3DiscoverAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<HomePageDataV3.ResultBean.ReadingBean.ReadingListBean> list;

    /**
     * Stores the list as given; a null list means no rows.
     */
    public V3DiscoverAdapter(Context mContext, List<HomePageDataV3.ResultBean.ReadingBean.ReadingListBean> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderVoice(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_discover, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolderVoice voiceHolder = (ViewHolderVoice) holder;
        final HomePageDataV3.ResultBean.ReadingBean.ReadingListBean bean = list.get(position);
        ImageUtils.load(context, bean.getPicUrl(), voiceHolder.ivDiscoverCover);
        voiceHolder.tvDiscoverTitle.setText(bean.getTitle());
        // Prefixing an empty string turns the value into a String, so setText never receives a
        // bare int, which it would treat as a resource id.
        voiceHolder.tvWatch.setText("" + bean.getBrowseCount());
        voiceHolder.tvCollect.setText("" + bean.getLoveCount());
        voiceHolder.tvDiscoverTag.setText("" + bean.getDiscoverTypeName());
        voiceHolder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position + 1 makes event names one-based: the row at position 0 logs
                // v2_home_browse_article1.
                AsStatUtil.onEvent(context,"v2_home_browse_article"+(position+1));
                Intent intent = new Intent(context, DiscoverDetailActivity.class);
                // resourceId and type are sent as strings, and discoverType is always "10" for
                // rows from this adapter.
                intent.putExtra("id", "" + bean.getResourceId());
                intent.putExtra("type", "" + bean.getType());
                intent.putExtra("discoverType", "10");
                context.startActivity(intent);
            }
        });
    }


    static class ViewHolderVoice extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_discover_cover)
        ImageView ivDiscoverCover;
        @Bind(R.id.tv_discover_title)
        TextView tvDiscoverTitle;
        @Bind(R.id.tv_discover_tag)
        TextView tvDiscoverTag;
        @Bind(R.id.tv_watch)
        TextView tvWatch;
        @Bind(R.id.tv_collect)
        TextView tvCollect;
        @Bind(R.id.rl_v3_discover)
        RelativeLayout rlAll;

        ViewHolderVoice(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
