/*
 * Pages through the content entries of one HomePagerCenterBean.ResultBean, each page showing a
 * picture, title and organization. instantiateItem inflates a fresh view and fills it from the
 * entry at that position. It then adds the view to the container and returns the view itself as
 * the page key. isViewFromObject and destroyItem rely on that key being the view. Clicking a page
 * opens its intent_uri through UriController.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomePagerCenterBean;
import com.calvebex.artexhibition.common.UriController;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

public class Vpadapter extends PagerAdapter {

    /**
     * Used to inflate pages, load images and start the activity a click resolves to.
     */
    Context mContext;
    private HomePagerCenterBean.ResultBean homeExhibitionList;

    public Vpadapter(Context context, HomePagerCenterBean.ResultBean homeExhibitionList) {
        this.mContext = context;
        this.homeExhibitionList = homeExhibitionList;
    }

    @Override
    public int getCount() {
        // A null content list gives zero pages.
        return homeExhibitionList.getContent() == null ? 0 : homeExhibitionList.getContent().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the page view as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(mContext, R.layout.item_infinite_cycle_viewpager, null);
        //设置监听事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the page is built; the entry is looked up from the
                // list only when the page is clicked.
                HomePagerCenterBean.ResultBean.ContentBean contentBean = homeExhibitionList.getContent().get(position);
                String intent_uri = contentBean.getIntent_uri();
                if (!TextUtils.isEmpty(intent_uri)) {
                    Intent intent = UriController.getIntentByURI(mContext, Uri.parse(intent_uri));
                    mContext.startActivity(intent);
                }
            }
        });
        //获得实例
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        List<HomePagerCenterBean.ResultBean.ContentBean.ResourceBean> resourceBeanList = homeExhibitionList.getContent().get(position).getResource();
        // Only the first resource's picture is shown; a null or empty list leaves the image
        // unloaded.
        if (resourceBeanList != null && resourceBeanList.size() > 0) {
            ImageUtils.load(mContext, resourceBeanList.get(0).getPicUrl(), iv);
        }
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView exhibition_name = (TextView) view.findViewById(R.id.exhibition_name);
        String homeTitle = homeExhibitionList.getContent().get(position).getTitle();
        // A null or empty title or organization hides its TextView with GONE instead of showing
        // blank text.
        if (!TextUtils.isEmpty(homeTitle)) {
            title.setVisibility(View.VISIBLE);
            title.setText(homeTitle);
        } else {
            title.setVisibility(View.GONE);
        }
        String organization = homeExhibitionList.getContent().get(position).getOrganization();
        if (!TextUtils.isEmpty(organization)) {
            name.setVisibility(View.VISIBLE);
            name.setText(organization);
        } else {
            name.setVisibility(View.GONE);
        }

        //从原父布局中移除后再添加
        ViewParent vp = view.getParent();
        // ViewGroup.addView throws IllegalStateException if the view already has a parent, so any
        // existing parent gives it up first.
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(view);
        }

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // object is the view returned by instantiateItem, so this cast holds.
        container.removeView((View) object);
    }
}
