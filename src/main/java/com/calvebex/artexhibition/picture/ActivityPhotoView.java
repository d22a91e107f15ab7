/*
 * Shows pictures from a list of addresses in a ViewPager, loading each page with Glide into a
 * fresh ImageView and labelling the current page as position/count. The list comes from the intent
 * extra when present, else from AppInfo.urlList, else it is empty. A tap on any picture finishes
 * the activity.
 */
package com.calvebex.artexhibition.picture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.common.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览: swipes through pictures, opening at "position". The addresses come as the
 * "picUrlList" extra where the caller gives one, else from AppInfo.urlList, which every caller
 * sets before starting this screen. A tap on a picture closes it.
 */
public class ActivityPhotoView extends BaseActivity {

    private ViewPager mViewPager;
    private TextView mIndexTv;
    private List<String> mUrls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        mViewPager = (ViewPager) findViewById(R.id.photo_view_vp);
        mIndexTv = (TextView) findViewById(R.id.photo_view_index_tv);

        ArrayList<String> extra = getIntent().getStringArrayListExtra("picUrlList");
        // The extra takes priority; AppInfo.urlList is used only when no "picUrlList" extra was
        // given.
        mUrls = extra != null ? extra : AppInfo.urlList;
        if (mUrls == null) {
            // Falls back to an empty list, so the pager shows nothing and the label stays blank
            // instead of failing.
            mUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ActivityPhotoView.this);
                // Glide shows bannar_bg if the load fails and fits the picture inside the view
                // without cropping.
                Glide.with(ActivityPhotoView.this).load(mUrls.get(position)).error(R.mipmap.bannar_bg).fitCenter().into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the object that instantiateItem returned, because views are not cached
                // by position here.
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // ViewPager clamps an out-of-range position, so asking for 7 with five pictures opens the
        // last one.
        mViewPager.setCurrentItem(position);
        // Reads back the clamped page and sets the label directly, so it is right even if no
        // page-change callback fires for the opening page.
        showIndex(mViewPager.getCurrentItem());
    }

    /** Shows "3/5" for the third of five pictures. */
    private void showIndex(int position) {
        // Empty when there are no pictures, so "0/0" is never shown.
        mIndexTv.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }
}
