/*
 * Pages a ViewPager through picture entries, each page showing an image with its title and intro
 * in the script font. getCount reports 0 until setPictureByData supplies a list, so the pager
 * builds no pages before then. instantiateItem inflates each page fresh, adds it to the pager and
 * returns the page as its own key, and destroyItem removes that same view. A tap on a page is
 * reported to the handler given at construction.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.PictureBy;

import com.calvebex.artexhibition.R;

import java.util.List;

public class ImagePage extends PagerAdapter {

    private Context context;
    private Handler handler;
    private List<PictureBy> pictureByData;
    /**
     * Reloaded from assets each time instantiateItem runs, then applied to that page's two text
     * views.
     */
    private Typeface tf;


    public ImagePage(Context context, Handler handler) {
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
        // Each page's key object is its view, so a view matches its page only by identity.
        return arg0 == arg1;
    }
    @Override
    public Object instantiateItem(View view, final int position) {


        View v = LayoutInflater.from(context).inflate(R.layout.picture_by,null);
        ImageView viewpage_image = (ImageView) v.findViewById(R.id.viewpage_image);
        TextView title = (TextView) v.findViewById(R.id.title);
        TextView intro = (TextView) v.findViewById(R.id.intro);
        PictureBy pb = pictureByData.get(position);
        tf = Typeface.createFromAsset(context.getAssets(), "fonts/BRUSHSCI.TTF");

        Application.getInstance().getImageLoader().displayImage(pb.getPicUrl(),viewpage_image);
        title.setText(pb.getTitle());
        intro.setText(pb.getIntro());
        title.setTypeface(tf);
        intro.setTypeface(tf);
        // A tap sends two messages in order: an empty one with what 100, then one with what 400
        // that carries the tapped page's position in arg1, for example arg1 2 for the third page.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // arg2 is the view that instantiateItem returned, so this detaches exactly the page being
        // destroyed.
        pa.removeView((View) arg2);
    }
}
