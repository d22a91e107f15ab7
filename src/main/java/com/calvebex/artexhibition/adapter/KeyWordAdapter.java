/*
 * Lists keywords, each row showing the keyword in the script font and a checkbox. The checkbox
 * reflects the entry's state, where "1" means checked and any other value unchecked. Tapping the
 * checkbox changes no data in the adapter; it sends the handler a message with what 204 and the
 * row position, and the handler's owner does any update and refresh. setKeyWord must run before
 * the list queries the adapter.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.KeyWrod;

import com.calvebex.artexhibition.R;

import java.util.List;

public class KeyWordAdapter extends BaseAdapter {

    /**
     * One holder per inflated row, stored as its tag so a recycled row skips the view lookups.
     */
    class ViewHolder{
        private TextView keyword_name;
        private CheckBox keyword_icon;
    }


    private List<KeyWrod> keyWord;

    public void setKeyWord(List<KeyWrod> keyWord) {
        this.keyWord = keyWord;
    }

    private Context context;
    private Handler handler;
    public KeyWordAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
    @Override
    public int getCount() {
        return keyWord.size();
    }

    @Override
    public Object getItem(int position) {
        return keyWord.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.user_keyword_item, null);
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BRUSHSCI.TTF");
            holder.keyword_name = (TextView) convertView.findViewById(R.id.keyword_name);
            holder.keyword_name.setTypeface(tf);
            holder.keyword_icon = (CheckBox) convertView.findViewById(R.id.keyword_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            KeyWrod key = keyWord.get(position);
            // Both branches set the checkbox, so a recycled row never keeps the previous entry's
            // check mark.
            if ("1".equals(key.getState())) {
                     holder.keyword_icon.setChecked(true);
            }else {
                holder.keyword_icon.setChecked(false);
            }
        holder.keyword_name.setText(key.getKeywords());
        // The listener is replaced on every bind, so it reports the row's current position; a row
        // reused for entry 5 sends arg1 5.
        holder.keyword_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 204;
                msg.arg1 = position;
                handler.sendMessage(msg);

            }
        });
        return convertView;
    }

}
