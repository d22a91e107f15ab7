/*
 * Fills search result rows with a picture, a title and three optional texts: intro, like count and
 * browse count. getView reuses rows through ViewHolder and sets every view on each call. Each
 * optional text is hidden when its value is empty or null, so a reused row never keeps text from
 * an earlier result.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ExhibitionSearchBean;

import java.util.List;

public class DiSearchDiscoverAdapterson extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list is held by reference and read directly by getCount and getView. After
     * changing it, the caller must call notifyDataSetChanged.
     */
    private List<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean> mList;

    public DiSearchDiscoverAdapterson(Context context, List<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean> DiscoverAllList) {
        mContext = context;
        mList = DiscoverAllList;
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
        ViewHolder holder = null;
        // A null convertView means a new row is inflated and its holder stored as the tag.
        // Otherwise the tag's holder is reused, so no views are looked up again.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_disearchdi, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExhibitionSearchBean.ResultBean.ListBeanX.ListBean bean = mList.get(position);

        // The banner image is shown when the picture fails to load.
        Glide.with(mContext).load(bean.getPicUrl()).error(R.mipmap.bannar_bg).into(holder.itemDisearchdiIv);
        holder.itemDisearchdiTitleTv.setText(bean.getTitle());

        // INVISIBLE keeps the view's space, unlike GONE, so rows keep one layout with or without
        // an intro. Both branches set the visibility, so a reused row that hid the view shows it
        // again.
        if (!TextUtils.isEmpty(bean.getIntro())) {
            holder.tvDiscription.setVisibility(View.VISIBLE);
            holder.tvDiscription.setText(bean.getIntro());
        } else {
            holder.tvDiscription.setVisibility(View.INVISIBLE);
        }

        // Counts are shown as given. An empty or null count hides the view, so "" hides it while
        // "0" shows 0.
        if (!TextUtils.isEmpty(bean.getLoveCount())) {
            holder.tvLikeNum.setVisibility(View.VISIBLE);
            holder.tvLikeNum.setText(bean.getLoveCount());
        } else {
            holder.tvLikeNum.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(bean.getBrowseCount())) {
            holder.tvViewNum.setVisibility(View.VISIBLE);
            holder.tvViewNum.setText(bean.getBrowseCount());
        } else {
            holder.tvViewNum.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the five views of one row. The constructor fills them once per inflated row through
     * ButterKnife.
     */
    static class ViewHolder {
        @Bind(R.id.item_disearchdi_iv)
        ImageView itemDisearchdiIv;
        @Bind(R.id.item_disearchdi_title_tv)
        TextView itemDisearchdiTitleTv;
        @Bind(R.id.tv_search_seenum)
        TextView tvViewNum;
        @Bind(R.id.tv_search_like)
        TextView tvLikeNum;
        @Bind(R.id.tv_search_discription)
        TextView tvDiscription;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
