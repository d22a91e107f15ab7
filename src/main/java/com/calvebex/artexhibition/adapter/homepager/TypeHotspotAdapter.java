/*
 * Shows the content list of one HomePagerCenterBean.ResultBean as a RecyclerView of cards. Each
 * card shows the first resource's picture, the title, a view count, the organization and an
 * optional tag. getItemCount reads the same list that binding and click handling use, so the list
 * must not change without notifying the adapter. Clicking a card reads that item's intent_uri at
 * click time. UriController turns the uri into an Intent, which is started from the stored
 * context.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomePagerCenterBean;
import com.calvebex.artexhibition.common.UriController;
import com.calvebex.artexhibition.utils.ImageUtils;

public class TypeHotspotAdapter extends RecyclerView.Adapter<TypeHotspotAdapter.TypeHotSpotHolder> {
    /**
     * The section whose getContent() list backs the item count, the binding and the click lookup.
     */
    private HomePagerCenterBean.ResultBean mHomehopspot;
    private LayoutInflater inflater;
    private Context mContext;

    public TypeHotspotAdapter(Context context, HomePagerCenterBean.ResultBean homeCategory) {
        this.mContext = context;
        this.mHomehopspot = homeCategory;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public TypeHotSpotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_homepageradapter_hotspot, parent, false);
        return new TypeHotSpotHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeHotSpotHolder holder, int position) {
        // getContent() is not null-checked here; when it is null, getItemCount returns 0, so this
        // method is not reached.
        HomePagerCenterBean.ResultBean.ContentBean contentBean = mHomehopspot.getContent().get(position);
        // Only the first resource's picture is loaded; a null or empty resource list skips the
        // load.
        if (contentBean.getResource() != null && contentBean.getResource().size() != 0) {
            ImageUtils.load(mContext, contentBean.getResource().get(0).getPicUrl(), holder.imageView);
        }
        holder.tvHomepagerSaylike.setText(contentBean.getTitle());
        // The view count is followed by a fixed suffix, e.g. 120 views gives "120人关注".
        holder.tvHomepagerConcern.setText(contentBean.getViews() + "人关注");
        holder.tvHomepagerName.setText(contentBean.getOrganization());
        // A tag such as "oil" shows as "#oil". A null or empty tag hides the view with GONE, so it
        // takes no space. Both branches set visibility because holders are recycled.
        if (!TextUtils.isEmpty(contentBean.getTag())) {
            holder.tvHomepagerType.setVisibility(View.VISIBLE);
            holder.tvHomepagerType.setText("#" + contentBean.getTag());
        } else {
            holder.tvHomepagerType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mHomehopspot.getContent() == null ? 0 : mHomehopspot.getContent().size();
    }

    public class TypeHotSpotHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_homepager_works)
        ImageView imageView;
        @Bind(R.id.tv_homepager_saylike)
        TextView tvHomepagerSaylike;
        @Bind(R.id.tv_homepager_name)
        TextView tvHomepagerName;
        @Bind(R.id.cv_list)
        CardView cv_list;
        @Bind(R.id.tv_homepager_type)
        TextView tvHomepagerType;
        @Bind(R.id.tv_homepager_concern)
        TextView tvHomepagerConcern;


        public TypeHotSpotHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder. The position is read at click time with
            // getLayoutPosition, so a recycled holder opens the item it currently shows.
            cv_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = getLayoutPosition();
                    String intent_uri = mHomehopspot.getContent().get(i).getIntent_uri();
                    // An empty or null uri makes the click do nothing.
                    if (!TextUtils.isEmpty(intent_uri)) {
                        Intent intent = UriController.getIntentByURI(mContext, Uri.parse(intent_uri));
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
