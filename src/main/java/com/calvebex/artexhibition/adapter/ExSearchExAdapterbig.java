/*
 * Feeds exhibition search results to a list widget, one row per ListBean, with a picture, title,
 * content and an intro whose 年/月/日 dates are rewritten. The list is stored by reference, so the
 * count and rows follow the caller's list. getView recycles rows: a new row is inflated once and
 * its ViewHolder is stored in the row's tag, and a reused row gets its holder back from that tag.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ExhibitionSearchExhibitionBean;

import java.util.List;

public class ExSearchExAdapterbig extends BaseAdapter {
    private Context mContext;

    private List<ExhibitionSearchExhibitionBean.ResultBean.ListBean> mList;

    /**
     * The list must be non-null, since getCount, getItem and getView all dereference it.
     */
    public ExSearchExAdapterbig(Context context, List<ExhibitionSearchExhibitionBean.ResultBean.ListBean> exhibitionAllList) {
        this.mContext = context;
        this.mList = exhibitionAllList;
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
        // The position serves as the id, so an id belongs to a slot rather than to an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_exsearchexbig, null);
            vh = new ViewHolder(convertView);
            // Keeping the holder in the tag lets the else branch reuse it without another lookup
            // of the views.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();

        }
        ExhibitionSearchExhibitionBean.ResultBean.ListBean listBean = mList.get(position);
        // bannar_bg is shown while loading and on failure, and the image is cropped to fill the
        // view.
        Glide.with(mContext)
                .load(listBean.getPicUrl())
                .placeholder(R.mipmap.bannar_bg)
                .error(R.mipmap.bannar_bg)
                .centerCrop()
                .into(vh.itemExsearchexPicIv);
        vh.itemExsearchexNameTv.setText(listBean.getTitle());
        vh.itemExsearchexAddressTv.setText(listBean.getContent());
        // intro must be non-null, because contains is called on it unconditionally.
        String intro = listBean.getIntro();
        // Turn dates written with 年/月/日 into dotted form
        if (intro.contains("年") && intro.contains("月")) {
            Log.e("riri222", "getView: " + intro.endsWith("日") + ",contanins:" + intro.contains("年") + ",ri" + intro.contains("日"));
            // For example, the 年 and 月 passes turn "2016年5月3日" into "2016.5.3日", and the 日 step
            // below leaves "2016.5.3".
            intro = intro.replace("年", ".");
            intro = intro.replace("月", ".");
            intro = intro.replaceAll("年", ".");
            intro = intro.replace("月", "hhh");
            // Text with 年 and 月 but no 日 keeps its trailing dot, so "2016年5月" becomes "2016.5.".
            if (intro.contains("日")) {
                intro = intro.replace("日", "");
            }

        }
        // Text missing either 年 or 月 is shown as it is, including any 日.
        vh.itemExsearchexStateTv.setText(intro);
        return convertView;
    }


    /**
     * Being static, the holder keeps no reference to the adapter, and each row's tag holds one
     * instance.
     */
    static class ViewHolder {
        @Bind(R.id.item_exsearchex_pic_iv)
        ImageView itemExsearchexPicIv;
        @Bind(R.id.item_exsearchex_name_tv)
        TextView itemExsearchexNameTv;
        @Bind(R.id.item_exsearchex_address_tv)
        TextView itemExsearchexAddressTv;
        @Bind(R.id.item_exsearchex_state_tv)
        TextView itemExsearchexStateTv;


        /**
         * Looks up the ids of all four fields within view and assigns them, failing if any of them
         * is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
