/*
 * Supplies the picture strip of one exhibition row, each cell an image loaded through ImageUtils
 * from a picture bean's URL. The inflater is created once in the constructor, and each cell's
 * image view is stored directly as the view's tag, so a recycled cell skips the findViewById
 * lookup.
 */
package com.calvebex.artexhibition.adapter.exhibitionlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.NewExhibitionListResponse;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

/**
 * Pictures of one exhibition for the horizontal strip row of the exhibition list, one image per
 * picture.
 */
public class ExhibitionListHlvAdapter extends BaseAdapter {

    private Context context;
    private List<NewExhibitionListResponse.ResultBean.ListBean.PicListBean> picList;
    private final LayoutInflater layoutInflater;

    public ExhibitionListHlvAdapter(Context context, List<NewExhibitionListResponse.ResultBean.ListBean.PicListBean> picList) {
        this.context = context;
        this.picList = picList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null picture list counts as no pictures.
        return picList == null ? 0 : picList.size();
    }

    @Override
    public Object getItem(int position) {
        return picList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView picIv;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the cell keeps the width and
            // height from its layout XML.
            convertView = layoutInflater.inflate(R.layout.item_exhibition_hlv_pic, parent, false);
            picIv = (ImageView) convertView.findViewById(R.id.item_exhibition_hlv_iv);
            convertView.setTag(picIv);
        } else {
            // The tag holds the ImageView itself rather than a holder object, so storing anything
            // else as this view's tag would break the cast.
            picIv = (ImageView) convertView.getTag();
        }
        // The load starts on every bind, new or recycled, so a reused cell always gets the URL for
        // its current position.
        ImageUtils.load(context, picList.get(position).getPicUrl(), picIv);
        return convertView;
    }
}
