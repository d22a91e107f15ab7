/*
 * Binds the home page's quick entries into a RecyclerView, each cell showing the entry's name and
 * a picture loaded through ImageUtils. The click listener is attached once, when a holder is
 * created, not on every bind. On a tap it reads the entry at the holder's current layout position,
 * turns that entry's intent_uri into an Intent through UriController, and starts it from the
 * adapter's context. The holder is an inner class so it can reach the list and the context, and a
 * null list counts as no cells.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomePagerHeaderBean;
import com.calvebex.artexhibition.common.UriController;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

/**
 * Quick entry row of the home page: one cell per entry with its icon and name. A tap opens the
 * entry's intent_uri through UriController.
 */
public class TypeCategoryAdapter extends RecyclerView.Adapter<TypeCategoryAdapter.TypeCategoryHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<HomePagerHeaderBean.ResultBean.QuickEntryBean> mQuickEntry;

    public TypeCategoryAdapter(Context context, List<HomePagerHeaderBean.ResultBean.QuickEntryBean> quickEntry) {
        mContext = context;
        mQuickEntry = quickEntry;
        // Built once from the given context and reused for every cell.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TypeCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the cell keeps its XML layout
        // parameters.
        View inflate = inflater.inflate(R.layout.item_homepager_category, parent, false);
        return new TypeCategoryHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TypeCategoryHolder holder, int position) {
        HomePagerHeaderBean.ResultBean.QuickEntryBean bean = mQuickEntry.get(position);
        holder.tvCategoryName.setText(bean.getName());
        ImageUtils.load(mContext, bean.getPicUrl(), holder.ivCategoryPic);
    }

    @Override
    public int getItemCount() {
        // Zero for a null list, so no holder is ever bound or clicked against it.
        return mQuickEntry == null ? 0 : mQuickEntry.size();
    }

    public class TypeCategoryHolder extends RecyclerView.ViewHolder {
        ImageView ivCategoryPic;
        TextView tvCategoryName;

        public TypeCategoryHolder(View view) {
            super(view);
            ivCategoryPic = (ImageView) view.findViewById(R.id.iv_homepager_category_pic);
            tvCategoryName = (TextView) view.findViewById(R.id.tv_homepager_category_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, because the holder is rebound for other entries.
                    String intent_uri = mQuickEntry.get(getLayoutPosition()).getIntent_uri();
                    // A null or empty uri, or one UriController does not route, does nothing.
                    if (!TextUtils.isEmpty(intent_uri)) {
                        // The whole parsed uri goes to UriController, which picks the screen; the
                        // adapter's own context starts it, not the clicked view's.
                        Intent intentByURI = UriController.getIntentByURI(mContext, Uri.parse(intent_uri));
                        if (intentByURI != null) {
                            mContext.startActivity(intentByURI);
                        }
                    }
                }
            });
        }
    }
}
