/*
 * Supplies recommended articles to a list view, one row per element of the given list. getView
 * either reuses the row passed in, reading its holder from the view tag, or inflates a new row and
 * binds a holder to it. It then fills the title, cover image and institution name from the element
 * at that position. getItem and getItemId map a position back to its element, with the position
 * itself used as the id.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ExhibitionDetailBean;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

public class RecommendArticleAdapter extends BaseAdapter {
    private List<? extends ExhibitionDetailBean.ResultBean.DiscoverListBean> recommendArticleList;

    public RecommendArticleAdapter(List<? extends ExhibitionDetailBean.ResultBean.DiscoverListBean> recommendArticleList) {
        this.recommendArticleList = recommendArticleList;
    }

    @Override
    public int getCount() {
        return recommendArticleList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        ExhibitionDetailBean.ResultBean.DiscoverListBean ynews = recommendArticleList.get(position);
        // A new row is tagged with its holder, so later calls for a reused row skip both inflation
        // and view lookup.
        if (convertView == null) {
            convertView = View.inflate(com.calvebex.artexhibition.base.Application.getInstance(), R.layout.item_recommend_article, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        viewHolder.articleDsc.setText(ynews.getTitle());
        viewHolder.recommendDiscoverIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.load(com.calvebex.artexhibition.base.Application.getInstance(), ynews.getPicUrl(), viewHolder.recommendDiscoverIv);
        viewHolder.peopleConuntTv.setText(ynews.getInfoResourceName()); //机构名称
        return convertView;
    }

    @Override
    public ExhibitionDetailBean.ResultBean.DiscoverListBean getItem(int position) {
        return recommendArticleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes and are not tied to a particular
        // article.
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.recommend_discover_iv)
        ImageView recommendDiscoverIv;
        @Bind(R.id.article_dsc)
        TextView articleDsc;
        @Bind(R.id.people_conunt_tv)
        TextView peopleConuntTv;
        @Bind(R.id.look_count_tv)
        TextView lookCountTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
