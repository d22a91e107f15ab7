/*
 * Binds exhibition entries to rows of the headlines layout: a main picture, a round source icon, a
 * title, the intro joined with time info, three counters and two status icons. The list must be
 * set with setExhibitions before the list view queries the adapter, because the count and the
 * binding read it without a null check. Child views are looked up once per new row, given the
 * script font from assets and cached in a ViewHolder on the row tag. Each getView call then
 * rebinds every field from the entry at position i. The ticket and voice state strings decide
 * which icons are shown.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.FrgmentExhibitionsList;
import com.calvebex.artexhibition.bean.PicList;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.cicle.CircularImageView;

import java.util.List;

public class FragmentExhibitionsAdapter extends BaseAdapter {

    /**
     * Entries behind the rows; null until setExhibitions is called.
     */
    private List<FrgmentExhibitionsList> exhibitions;

    public FragmentExhibitionsAdapter(Context context) {
        this.context = context;
    }


    private Context context;
    /**
     * Holds the row's nine child views, looked up once after inflation and reused through the row
     * tag.
     */
    class ViewHolder {
        ImageView exhibitions_logo;
        TextView exhibitions_title;
        TextView exhibitions_like_number;
        TextView exhibitions_focus_number;
        TextView headlinrs_commentCount_number;
        TextView exhibitions_content;
        CircularImageView infoResoureUrl_logo;
        ImageView tickets_logo;
        ImageView map3_logo;
    }
    public void setExhibitions(List<FrgmentExhibitionsList> exhibitions) {
        this.exhibitions = exhibitions;
    }

    @Override
    public int getCount() {
        return exhibitions.size();
    }

    @Override
    public Object getItem(int position) {
        return exhibitions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_headlines_item,null);
            // The font is read from assets only when a new row is built; a recycled row keeps the
            // typeface set here, so title and content need no second call.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BRUSHSCI.TTF");
            holder.exhibitions_logo = (ImageView)convertView.findViewById(R.id.headlines_logo);
            holder.tickets_logo = (ImageView) convertView.findViewById(R.id.tickets_logo);
            holder.map3_logo = (ImageView) convertView.findViewById(R.id.map3_logo);
            holder.infoResoureUrl_logo = (CircularImageView) convertView.findViewById(R.id.infoResoureUrl_logo);
            holder.exhibitions_title = (TextView)convertView.findViewById(R.id.headlines_title);
            holder.exhibitions_content = (TextView)convertView.findViewById(R.id.headlines_content);
            holder.exhibitions_like_number = (TextView)convertView.findViewById(R.id.headlines_like_number);
            holder.exhibitions_focus_number = (TextView)convertView.findViewById(R.id.headlinrs_focus_number);
            holder.headlinrs_commentCount_number = (TextView)convertView.findViewById(R.id.headlinrs_commentCount_number);
            holder.exhibitions_content.setTypeface(tf);
            holder.exhibitions_title.setTypeface(tf);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FrgmentExhibitionsList Lines = exhibitions.get(i);
        List<PicList> list = Lines.getPicList();
        // An empty picture list clears the logo, so a recycled row does not keep the image it
        // last showed.
        if (list.isEmpty()) {
            Application.getInstance().getImageLoader().displayImage(null, holder.exhibitions_logo);
        }
        // For a non-empty list the main logo shows the mid-size URL of the first picture in the
        // list.
        for (int j = 0; j < list.size(); j++) {
            PicList image = list.get(0);
            Application.getInstance().getImageLoader().displayImage(image.getPicUrlMid(),holder.exhibitions_logo);
        }
            // The round icon shows the source picture URL. The content line joins intro and time
            // info with " | ", so intro "Oils" and time "Daily" give "Oils | Daily".
            String s = Lines.getInfoResourcePicUrl();
            Application.getInstance().getImageLoader().displayImage(s, holder.infoResoureUrl_logo);
            holder.exhibitions_title.setText(Lines.getTitle());
            holder.exhibitions_content.setText(Lines.getIntro() + " | " + Lines.getTimeInfo());
            holder.exhibitions_like_number.setText(Lines.getLoveCount());
            holder.exhibitions_focus_number.setText(Lines.getBrowseCount());
            holder.headlinrs_commentCount_number.setText(Lines.getCommentCount());
            //加载图标
            if ("1".equals(Lines.getTicketState())) {
                holder.tickets_logo.setVisibility(View.VISIBLE);
            } else if ("0".equals(Lines.getTicketState())) {
                holder.tickets_logo.setVisibility(View.GONE);
            }
            // The voice icon follows the same rule, driven by the voice state.
            if ("1".equals(Lines.getVoiceState())) {
                holder.map3_logo.setVisibility(View.VISIBLE);
            } else if ("0".equals(Lines.getVoiceState())) {
                holder.map3_logo.setVisibility(View.GONE);
            }
        return convertView;
    }
}
