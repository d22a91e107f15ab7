/*
 * Pages a ViewPager through pictures with no text, each page loading the entry's mid-size picture
 * URL. getCount returns 0 while no list is set. instantiateItem inflates a fresh page, adds it to
 * the pager and returns it as the key that isViewFromObject matches by identity, and destroyItem
 * removes that view. A tap goes to the handler as a message with what 100, followed by a message
 * with what 400 that carries the position.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.PictureBy;

import com.calvebex.artexhibition.R;

import java.util.List;

public class VoicePage extends PagerAdapter {

    private Context context;
    private Handler handler;
    private List<PictureBy> pictureByData;

    public VoicePage(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setPictureByData(List<PictureBy> pictureByData) {
        this.pictureByData = pictureByData;
    }

    @Override
    public int getCount() {
        return pictureByData != null ? pictureByData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
    @Override
    public Object instantiateItem(View view, final int position) {


        View v = LayoutInflater.from(context).inflate(R.layout.voice_by,null);
        ImageView viewpage_image = (ImageView) v.findViewById(R.id.viewpage_image);
        PictureBy pb = pictureByData.get(position);
        // Uses the mid-size picture URL of the entry.
        Application.getInstance().getImageLoader().displayImage(pb.getPicUrlMid(),viewpage_image);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message with what 100 is queued first, then the message with what 400 that
                // carries the page position in arg1.
                handler.sendEmptyMessage(100);
                Message msg=new Message();
                msg.what=400;
                msg.arg1=position;
                handler.sendMessage(msg);
            }
        });

        ViewPager pa= (ViewPager) view;
        pa.addView(v,0);
        return v;
    }

    @Override
    public void destroyItem(View view, int position, Object arg2) {

        ViewPager pa= (ViewPager) view;
        // Detaches the view that instantiateItem created for this position.
        pa.removeView((View) arg2);
    }
}
