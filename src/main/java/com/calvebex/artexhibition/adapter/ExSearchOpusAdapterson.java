/*
 * Shows the nested ListBean entries of an ExhibitionSearchBean result as list rows, reusing the
 * item_exsearchopus layout with a picture, title and an intro whose 年/月/日 dates are rewritten. The
 * list is stored by reference, so rows follow the caller's list. A new row is inflated once and
 * its ViewHolder is kept in its tag, and a reused row takes its holder back from that tag.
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
import com.calvebex.artexhibition.bean.ExhibitionSearchBean;

import java.util.List;

public class ExSearchOpusAdapterson extends BaseAdapter {
    private Context mContext;

    private List<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean> mList;

    /**
     * The list must be non-null, since each adapter method dereferences it.
     */
    public ExSearchOpusAdapterson(Context context, List<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean> opusAllList) {
        mContext = context;
        mList = opusAllList;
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
        // Using the position as the id ties it to the slot, not to the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_exsearchopus, null);
            vh = new ViewHolder(convertView);
            // Storing the holder in the tag lets the else branch reuse its looked-up views.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();

        }
        ExhibitionSearchBean.ResultBean.ListBeanX.ListBean listBean = mList.get(position);
        // bannar_bg appears only when loading fails, because no placeholder is set here.
        Glide.with(mContext)
                .load(listBean.getPicUrl())
                .error(R.mipmap.bannar_bg)
                .into(vh.itemExsearchopusIv);
        vh.itemExsearchopusTitleTv.setText(listBean.getTitle());
        String intro = listBean.getIntro();
        // This call already dereferences intro, so a null intro fails here before the date check.
        Log.e("riri", "getView: " + intro.endsWith("日") + ",contanins:" + intro.contains("年"));
        // Turn dates written with 年/月/日 into dotted form
        if (intro.contains("年") && intro.contains("月")) {
            Log.e("riri222", "getView: " + intro.endsWith("日") + ",contanins:" + intro.contains("年") + ",ri" + intro.contains("日"));
            // For example, "2016年5月3日" becomes "2016.5.3日" after the 年 and 月 replacements, and
            // "2016.5.3" after 日 is dropped below.
            intro = intro.replace("年", ".");
            intro = intro.replace("月", ".");
            intro = intro.replaceAll("年", ".");
            intro = intro.replace("月", "hhh");
            // Without 日 the trailing dot stays, so "2016年5月" is shown as "2016.5.".
            if (intro.contains("日")) {
                intro = intro.replace("日", "");
            }

        }
        // Text that lacks 年 or 月 is shown exactly as received.
        vh.itemExsearchopusContentTv.setText(intro);
        return convertView;
    }


    /**
     * Static, so each instance, held in a row's tag, has no link to the adapter.
     */
    static class ViewHolder {
        @Bind(R.id.item_exsearchopus_iv)
        ImageView itemExsearchopusIv;
        @Bind(R.id.item_exsearchopus_title_tv)
        TextView itemExsearchopusTitleTv;
        @Bind(R.id.item_exsearchopus_content_tv)
        TextView itemExsearchopusContentTv;

        /**
         * Assigns the three fields from view by id, failing if any id is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
