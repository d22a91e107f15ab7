/*
 * Feeds an expandable list of search suggestions. Each group shows a classification name from
 * suggestSearchlist, and its children are the entries at the same index in childList. Group and
 * child rows use different layouts but share the one-field ViewHolderTile, stored as each row's
 * tag for reuse.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.SuggestSearchBean;

import java.util.List;

public class SearchResultAdapter extends BaseExpandableListAdapter {

    private List<SuggestSearchBean.ResultBean.ListBean> suggestSearchlist;
    /**
     * Holds one inner list per group, matched by index with suggestSearchlist, so both lists must
     * have the same length. It is a raw List, so element types are checked only when getChildView
     * casts.
     */
    private List<List> childList;
    private Context context;


    public SearchResultAdapter(Context context, List<SuggestSearchBean.ResultBean.ListBean> suggestSearchlist, List<List> childList) {

        this.context = context;
        this.suggestSearchlist = suggestSearchlist;
        this.childList = childList;



    }

    @Override
    public int getGroupCount() {
        return suggestSearchlist.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return suggestSearchlist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so a child's id is unique only within its group.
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

    //得到父布局显示对象
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolderTile viewHolderTile;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_search_result, null);
            viewHolderTile = new ViewHolderTile(convertView);
            convertView.setTag(viewHolderTile);
        } else {
            viewHolderTile = (ViewHolderTile) convertView.getTag();
        }

        // Guards the name lookup below against an empty group list.
        if (suggestSearchlist.size() != 0) {
            viewHolderTile.searchNameTv.setText(suggestSearchlist.get(groupPosition).getClassifyName());
        }


        return convertView;
    }

    //得到子布局的显示对象
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Each child must be a ClassifyListBean, or this cast throws ClassCastException.
        SuggestSearchBean.ResultBean.ListBean.ClassifyListBean listBean = (SuggestSearchBean.ResultBean.ListBean.ClassifyListBean) childList.get(groupPosition).get(childPosition);
        ViewHolderTile viewHolderTile;
        if (convertView == null) {
            // Child rows inflate item_search_result1, which must also contain search_name_tv for
            // ViewHolderTile to bind.
            convertView = View.inflate(context, R.layout.item_search_result1, null);
            viewHolderTile = new ViewHolderTile(convertView);
            convertView.setTag(viewHolderTile);
        } else {
            viewHolderTile = (ViewHolderTile) convertView.getTag();
        }
            viewHolderTile.searchNameTv.setText(listBean.getContent());


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be clicked.
        return true;
    }

    /**
     * Holds the one name view used by both group and child rows.
     */
    static class ViewHolderTile {
        @Bind(R.id.search_name_tv)
        TextView searchNameTv;

        ViewHolderTile(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
