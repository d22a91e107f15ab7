/*
 * Backs a looping exhibition banner: getCount reports a very large page count, and each page maps
 * onto one of the list's image views by position modulo the list size. The constructor builds one
 * ImageView per list entry and starts a Glide load of its picture with a banner placeholder.
 * instantiateItem detaches that view from any earlier parent before adding it, and records in
 * attachedPositions which page now owns it. destroyItem consults that record, and tapping a page
 * opens ExhibitionDetailV2Activity with the entry's resource id and type.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.ExhibitionViewPagerResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExhibitionViewPagerAdapter extends PagerAdapter {
    private List<ImageView> imageViews;
    private Map<ImageView, Integer> attachedPositions = new HashMap<ImageView, Integer>();
    private List<ExhibitionViewPagerResponse.ResultBean.ListBean> exhibitionViewpagerList;
    private Context mContext;

    public ExhibitionViewPagerAdapter(List<ExhibitionViewPagerResponse.ResultBean.ListBean> exhibitionViewpagerList, Context content) {
        mContext = content;
        this.exhibitionViewpagerList = exhibitionViewpagerList;
        imageViews = new ArrayList<ImageView>();

        for (int i = 0; i < exhibitionViewpagerList.size(); i++) {
            ImageView imageView = new ImageView(Application.getInstance());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // This writes the shared bean field, which holds the last entry once the loop ends;
            // the click handler reads its own local bean instead.
            bean = exhibitionViewpagerList.get(i);
            Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg).into(imageView);
            imageViews.add(imageView);
        }
    }


    @Override
    public int getCount() {
        // 足够大的页数，用于循环轮播
        return 10000000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is the ImageView itself, as returned by instantiateItem, so a plain
        // identity comparison matches view to page.
        return view == object;
    }

    private ExhibitionViewPagerResponse.ResultBean.ListBean bean;

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With 3 entries, pages 4 and 7 both map to imageViews[1], so one view can be asked to
        // serve two pages in turn.
        ImageView imageView = imageViews.get(position % exhibitionViewpagerList.size());
        ViewParent viewParent = imageView.getParent();
        // The listener is replaced on each instantiation so the captured position is the page
        // currently being shown.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到对应得展览
                ExhibitionViewPagerResponse.ResultBean.ListBean bean = exhibitionViewpagerList.get(position % exhibitionViewpagerList.size());
                String exhibitionId = bean.getResourceId();
                String type = bean.getType();
                Intent intent = new Intent(mContext, ExhibitionDetailV2Activity.class);
                intent.putExtra("id", exhibitionId);
                intent.putExtra("type", type);
                mContext.startActivity(intent);
            }
        });
        // A View can have only one parent, so a view still attached for another page is removed
        // from that parent first.
        if (viewParent != null) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(imageView);
        }
        container.addView(imageView);
        // This overwrites any earlier page recorded for the view, making the newest page its
        // owner.
        attachedPositions.put(imageView, position);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by the same modulo mapping that instantiateItem used, unless the view now serves another page.
        ImageView imageView = imageViews.get(position % exhibitionViewpagerList.size());
        // Example: the view was added for page 4 and then re-added for page 7; destroying page 4
        // finds 7 here and leaves the view in place.
        Integer attached = attachedPositions.get(imageView);
        if (attached != null && attached == position) {
            container.removeView(imageView);
            attachedPositions.remove(imageView);
        }
    }
}
