/*
 * Supplies an animated expandable list in which specials are the groups and their exhibits are the
 * children. specialList and childList run in parallel: group i reads its header from specialList
 * and its rows from childList at index i. So both lists must share one order, and childList needs
 * at least as many entries as there are groups. Headers cycle through three strip colours and
 * switch their arrow icon with the expanded state. Child rows come from getRealChildView and
 * getRealChildrenCount, the hooks that MyExpantableListView.AnimatedExpandableListAdapter
 * declares.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.SpecialExhibitListBean;
import com.calvebex.artexhibition.view.MyExpantableListView;

import java.util.List;

public class SpecialExhibitListAdapter extends MyExpantableListView.AnimatedExpandableListAdapter {
    private Context context;
    private List<SpecialExhibitListBean.ResultBean.SpecialListBean> specialList;
    /**
     * Holds one raw list per group. Each element is cast to ListBean when its row is drawn, so any
     * other element type throws ClassCastException in getRealChildView.
     */
    private List<List> childList;
    private boolean mIsDown = true;


    public SpecialExhibitListAdapter(Context context, List<SpecialExhibitListBean.ResultBean.SpecialListBean> specialList, List<List> childList) {
        this.context = context;
        this.specialList = specialList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        return specialList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return specialList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderTile holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_special_title, null);
            holder = new ViewHolderTile(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderTile) convertView.getTag();
        }
        // An empty name is replaced by the fixed label "全部" only when it is the sole group. With
        // two or more groups, an empty name is shown as empty text.
        if (specialList.get(groupPosition).getSpecialName().equals("") && getGroupCount() == 1) {
            holder.specialNameTv.setText("全部");
        }else {
            holder.specialNameTv.setText(specialList.get(groupPosition).getSpecialName());
        }
        // The strip colour repeats every three groups: positions 0, 3 and 6 take the first colour,
        // 1, 4 and 7 the second, and 2, 5 and 8 the third. Every non-negative position matches one
        // branch, so a recycled header is always repainted.
        if (groupPosition % 3 == 0) {
            holder.styleTv.setBackgroundColor(Color.parseColor("#A98547"));
        }
        else if (groupPosition % 3 == 1) {
            holder.styleTv.setBackgroundColor(Color.parseColor("#9DD5D4"));
        }
        else if (groupPosition % 3 == 2) {
            holder.styleTv.setBackgroundColor(Color.parseColor("#91A4C5"));
        }
        // The up icon is set first and replaced with the down icon when the group is collapsed.
        // The result is that expanded groups show up and collapsed groups show down.
        holder.specialIconIv.setImageResource(R.mipmap.icon_up_special);
        if (!isExpanded)
            holder.specialIconIv.setImageResource(R.mipmap.icon_down_special);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child is fetched and cast before the row view is prepared, using the same indexing
        // as getChild.
        SpecialExhibitListBean.ResultBean.SpecialListBean.ListBean bean = (SpecialExhibitListBean.ResultBean.SpecialListBean.ListBean) childList.get(groupPosition).get(childPosition);
        ViewHolderChild holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_exhibit_list, null);
            holder = new ViewHolderChild(convertView);
            convertView.setTag(holder);
        }else holder = (ViewHolderChild) convertView.getTag();
        holder.itemExhibitListTv.setText(bean.getTitle());
        holder.exhibitName.setText(bean.getExhibitName());
        // fitCenter keeps the whole picture visible. ban_bg appears both while loading and if the
        // load fails.
        Glide.with(context).load(bean.getPicUrl())
                .fitCenter()
                .error(R.mipmap.ban_bg)
                .placeholder(R.mipmap.ban_bg)
                .into(holder.itemExhibitListIv);
        // The voice icon is hidden only when the voice state is exactly "0"; null or any other
        // value shows it.
        holder.exhibitVoiceIv.setVisibility("0".equals(bean.getVoiceState()) ? View.GONE:View.VISIBLE);
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The count comes straight from the parallel childList, so a group with an empty list
        // expands to nothing.
        return childList.get(groupPosition).size();
    }


    static class ViewHolderChild {
        @Bind(R.id.item_exhibit_list_tv)
        TextView itemExhibitListTv;
        @Bind(R.id.item_exhibit_list_iv)
        ImageView itemExhibitListIv;
        @Bind(R.id.exhibit_voice_iv)
        ImageView exhibitVoiceIv;
        @Bind(R.id.exhibit_name)
        TextView exhibitName;
        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }


    static class ViewHolderTile {
        @Bind(R.id.special_name_tv)
        TextView specialNameTv;
        @Bind(R.id.style_tv)
        TextView styleTv;
        @Bind(R.id.special_icon_iv)
        ImageView specialIconIv;
        ViewHolderTile(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
