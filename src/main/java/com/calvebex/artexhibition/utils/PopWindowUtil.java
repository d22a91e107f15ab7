/*
 * Shows a drop-down list popup under an anchor view and reports which row was tapped. A caller
 * gets a Builder from newBuilder, calls setPopWindown to inflate the layout and show the popup,
 * then calls setPopListData to fill the list. build stores the row callback on the outer object,
 * so every Builder made by the same PopWindowUtil shares it. Tapping a row closes the popup before
 * the callback gets the row position.
 */
package com.calvebex.artexhibition.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.example.zhouwei.library.CustomPopWindow;
import com.calvebex.artexhibition.R;

/**
 * 弹窗工具类
 */

public class PopWindowUtil {

    /**
     * Holds the Builder made by the latest newBuilder call; each Builder method returns this field
     * rather than itself.
     */
    private Builder builder;

    public Builder newBuilder(Context context) {
        builder = new Builder(context);
        return builder;
    }


    private PopInterface mPopInterface;


    public interface PopInterface {
        void setClickPopListItem(int position);
    }

    public class Builder {
        private Context mContext;
        private CustomPopWindow mListPopWindow;
        private View contentView;

        public Builder(Context context) {
            mContext = context;
        }

        /*加载布局*/
        public Builder setPopWindown(View anchor) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_filter_exhibition, null);
            mListPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                    .setView(contentView)
                    .setOutsideTouchable(true)
                    .create().showAsDropDown(anchor);
            return builder;
        }

        /*监听点击事件*/
        public Builder build(PopInterface popInterface) {
            // Can run before or after setPopListData, because the row listener reads this field
            // only when a row is tapped.
            mPopInterface = popInterface;
            return builder;
        }

        /*设置列表数据*/
        public Builder setPopListData(BaseAdapter adapter) {
            // contentView is set only by setPopWindown, so that must run first or this lookup
            // fails on null.
            ListView listView = (ListView) contentView.findViewById(R.id.exhibition_filter_lv);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mListPopWindow.dissmiss();
                    if (mPopInterface != null) {
                        mPopInterface.setClickPopListItem(position);
                    }
                }
            });
            return builder;
        }

        public void dismiss() {
            if (mListPopWindow != null)
                mListPopWindow.dissmiss();
        }
        public void showPop( View maoView) {
            if (mListPopWindow != null)
                mListPopWindow.showAsDropDown(maoView);
        }
    }


}
