/*
 * Binds author beans to cells holding a round image and a name. getView inflates layout_cit_view
 * only when no cell is recycled, looks up both views on every call, and hands the portrait URL to
 * ImageUtils.load. A null list counts as zero cells.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ExhibitionDetailBean;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

/**
 * Artists of an exhibition in the detail page's horizontal strip: round portrait and name, in the
 * same layout the campaign detail uses for its artists (layout_cit_view).
 */
public class ExhibitionDetailAuthorAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExhibitionDetailBean.ResultBean.AuthorListBean> mList;

    public ExhibitionDetailAuthorAdapter(Context context, List<ExhibitionDetailBean.ResultBean.AuthorListBean> authorList) {
        mContext = context;
        mList = authorList;
    }

    @Override
    public int getCount() {
        // The null check lets the adapter exist before there are any authors. getItem and getView
        // have no such check, but the adapter view does not call them while the count is zero.
        return mList == null ? 0 : mList.size();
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_cit_view, null);
        }
        // With no holder, both lookups run on every bind, whether the cell is new or reused.
        CircleImageView picIv = (CircleImageView) convertView.findViewById(R.id.civ_artist);
        TextView nameTv = (TextView) convertView.findViewById(R.id.tv_artist);
        ExhibitionDetailBean.ResultBean.AuthorListBean bean = mList.get(position);
        ImageUtils.load(mContext, bean.getAuthorPic(), picIv);
        nameTv.setText(bean.getAuthorName());
        return convertView;
    }
}
