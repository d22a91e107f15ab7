/*
 * Shows exhibition pictures in a list view and ends with one extra cell that shows a fixed image.
 * The constructor appends an empty ListBean to the caller's list, so getCount is the picture count
 * plus one. getView loads that last position from a mipmap instead of a URL. Rows reuse the
 * ViewHolder stored in a recycled view's tag, and Glide loads every image with the application
 * context.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.ExhibitionPicList;

import java.util.List;

public class ExhibitionPicListAdapter extends BaseAdapter {
    private ExhibitionPicList.ResultBean.ListBean bean;
    private List<ExhibitionPicList.ResultBean.ListBean> exhibitionPicList;

    public ExhibitionPicListAdapter(List<ExhibitionPicList.ResultBean.ListBean> exhibitionPicList) {
        // The caller's list is changed in place. Building two adapters on one list appends two
        // empty entries, and an unmodifiable list throws here.
        this.exhibitionPicList = exhibitionPicList;
        // Placeholder entry at the end, rendered as the "view more" image
        this.exhibitionPicList.add(exhibitionPicList.size(), new ExhibitionPicList.ResultBean.ListBean());
    }

    @Override
    public int getCount() {
        return exhibitionPicList.size();
    }

    /**
     * Every position gives a null item and an id of 0, so the bean can't be read back through the
     * adapter.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v;
        bean = exhibitionPicList.get(position);

        if (convertView == null) {
            convertView = View.inflate(Application.getInstance(), R.layout.item_exhibition_detail_pic_list, null);
            v = new ViewHolder(convertView);
            convertView.setTag(v);
        } else {
            v = (ViewHolder) convertView.getTag();
        }

        // Example: three pictures give a count of 4, so position 3, the appended entry, shows the
        // fixed image, and its empty bean's URL is never read.
        if (position == exhibitionPicList.size() - 1) {
            Glide.with(Application.getInstance())
                    .load(R.mipmap.chankangengduo)
                    .crossFade()
                    .into(v.pic);
        } else {
            Glide.with(Application.getInstance())
                    .load(bean.getOriginPicUrl())
                    .crossFade()
                    .fitCenter()
                    .into(v.pic);
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.pic)
        ImageView pic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
