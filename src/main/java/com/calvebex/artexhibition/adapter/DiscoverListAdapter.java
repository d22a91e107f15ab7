/*
 * Feeds a ListView of discover entries using two row layouts, chosen for each item by its cell
 * template. getItemViewType and getViewTypeCount tell the ListView which recycled view fits which
 * row. getView either inflates a new row and stores a matching holder in the view's tag, or reuses
 * the holder from a recycled row, and then fills it from the item. Left-right rows show a picture,
 * a title, and browse and like counts with state icons. Top-bottom rows show a picture, a title
 * and an intro.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.DiscoverList;

import java.util.List;

public class DiscoverListAdapter extends BaseAdapter{

    /**
     * The two type constants also serve as ListView view-type indices, so they must stay between 0
     * and getViewTypeCount() - 1.
     */
    public static final int ITEM_LEFT_RIGHT = 0;//发现页的左右结构类型
    public static final int ITEM_TOP_BUTTOM = 1;//发现页的上下结构类型
    /**
     * The list is held as given and must be non-null, because getCount reads its size directly.
     */
    private List<DiscoverList.ResultBean.ListBean> discoverDepthAllList;

    /**
     * Holds the item currently being rendered; getView overwrites it at the start of each call.
     */
    private DiscoverList.ResultBean.ListBean bean;
    private Context mContext;
    private static final String TAG="DiscoverListAdapter";

    public DiscoverListAdapter(Context mContext, List<DiscoverList.ResultBean.ListBean> discoverDepthAllList) {
        this.discoverDepthAllList = discoverDepthAllList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return discoverDepthAllList.size();
    }

    @Override
    public Object getItem(int position) {
        return discoverDepthAllList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Cell template "1" gives type 0 (image left, text right) and "2" gives type 1 (text
        // above, image below). Any other or missing template falls back to type 0, so the result
        // stays in 0..1.
        String templateType = discoverDepthAllList.get(position).getCellTemplate();
        // 1的时候 左图右文
        // 2 的时候上文下图

        return "2".equals(templateType) ? ITEM_TOP_BUTTOM : ITEM_LEFT_RIGHT;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, here 0 and 1.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // Example: an item whose template is "2" gives type 1 here, so it inflates item2_discover.
        // Template "1" or null gives type 0 and item1_discover.
        int type = getItemViewType(position);
        bean=discoverDepthAllList.get(position);
        // With no recycled view, a new row is inflated and its holder is kept in the tag, so later
        // calls can skip the view lookups.
        if (convertView == null) {
            switch (type) {
                case ITEM_LEFT_RIGHT:
                    view =  View.inflate(mContext, R.layout.item1_discover, null);
                    ViewHolder1 viewHolder1=new ViewHolder1(view);
                    viewHolder1.discoverItem1Title.setText(bean.getTitle());
                    // Glide center-crops the picture to fill the view and shows bannar_bg if the
                    // load fails.
                    Glide.with(mContext).load(bean.getPicUrl()).centerCrop().error(R.mipmap.bannar_bg).into(viewHolder1.item1DiscoverPicIv);
                    // A state of "0" picks the first icon; any other value, including null, picks
                    // the _1 variant.
                    viewHolder1.discoverLookIv.setImageResource("0".equals(bean.getBrowseState())? R.mipmap.icon_auction02: R.mipmap.icon_auction02_1);
                    viewHolder1.discoverLoveIv.setImageResource("0".equals(bean.getLoveState())? R.mipmap.icon_auction01: R.mipmap.icon_auction01_1);
                    viewHolder1.item1DiscoverLookTv.setText(bean.getBrowseCount());
                    viewHolder1.item1DiscoverLikeTv.setText(bean.getLoveCount());
                    view.setTag(viewHolder1);
                    break;
                case ITEM_TOP_BUTTOM:
                    view =  View.inflate(mContext, R.layout.item2_discover, null);
                    ViewHolder2 viewHolder2=new ViewHolder2(view);
                    Glide.with(mContext).load(bean.getPicUrl()).centerCrop().error(R.mipmap.bannar_bg).into(viewHolder2.disconverItem2Iv);
                    viewHolder2.discoverItem2Title.setText(bean.getTitle());
                    viewHolder2.disconverItem2Dsc.setText(bean.getIntro());
                    view.setTag(viewHolder2);
                    break;
            }
        }else{
            // Because two view types are declared, the ListView only hands back a recycled view of
            // the same type, so the tag cast in each branch matches.
            view = convertView;
            switch (type) {
                case ITEM_LEFT_RIGHT:
                    ViewHolder1 viewHolder1=(ViewHolder1)view.getTag();
                    viewHolder1.discoverItem1Title.setText(bean.getTitle());
                    // Every field is set again here because the recycled row still shows the
                    // previous item's data.
                    Glide.with(mContext).load(bean.getPicUrl()).centerCrop().error(R.mipmap.bannar_bg).into(viewHolder1.item1DiscoverPicIv);
                    viewHolder1.discoverLookIv.setImageResource("0".equals(bean.getBrowseState())? R.mipmap.icon_auction02: R.mipmap.icon_auction02_1);
                    viewHolder1.discoverLoveIv.setImageResource("0".equals(bean.getLoveState())? R.mipmap.icon_auction01: R.mipmap.icon_auction01_1);
                    viewHolder1.item1DiscoverLookTv.setText(bean.getBrowseCount());
                    viewHolder1.item1DiscoverLikeTv.setText(bean.getLoveCount());
                    break;
                case ITEM_TOP_BUTTOM:
                    ViewHolder2 viewHolder2=(ViewHolder2)view.getTag();
                    Glide.with(mContext).load(bean.getPicUrl()).centerCrop().error(R.mipmap.bannar_bg).into(viewHolder2.disconverItem2Iv);
                    viewHolder2.discoverItem2Title.setText(bean.getTitle());
                    viewHolder2.disconverItem2Dsc.setText(bean.getIntro());
                    break;
            }
        }
        return view;
    }

    //左图右文
    static class ViewHolder1 {
        /**
         * These fields belong to the left-right layout and are filled by ButterKnife from
         * item1_discover.
         */
        @Bind(R.id.item1_discover_pic_iv)
        ImageView item1DiscoverPicIv;
        @Bind(R.id.discover_item1_title)
        TextView discoverItem1Title;
        @Bind(R.id.discover_look_iv)
        ImageView discoverLookIv;
        @Bind(R.id.discover_love_iv)
        ImageView discoverLoveIv;
        @Bind(R.id.item1_discover_look_tv)
        TextView item1DiscoverLookTv;
        @Bind(R.id.item1_discover_like_tv)
        TextView item1DiscoverLikeTv;

        ViewHolder1(View view){
            // Throws if the layout lacks any of the six ids.
            ButterKnife.bind(this, view);
        }
    }

    //上文下图
    static class ViewHolder2 {
        @Bind(R.id.disconver_item2_iv)
        ImageView disconverItem2Iv;
        @Bind(R.id.discover_item2_title)
        TextView discoverItem2Title;
        @Bind(R.id.disconver_item2_dsc)
        TextView disconverItem2Dsc;

        ViewHolder2(View view){
            ButterKnife.bind(this, view);
        }
    }
}
