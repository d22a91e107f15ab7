/*
 * Shows a community tab page whose only content is a label chosen by a type code. The constructor
 * keeps the code, initView inflates and binds the layout, and initData writes one of three fixed
 * labels for the codes "0", "1" and "2".
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BasePage;

public class CommunityChildPage extends BasePage {



    @Bind(R.id.page_community_child_tv)
    TextView pageCommunityChildTv;
    private String mType;


    public CommunityChildPage(Context context, boolean isLoad, String type) {
        super(context, isLoad);
        // Only "0", "1" and "2" set mType. Any other code leaves it null, and the string switch in
        // initData then throws a NullPointerException, so callers must pass one of these three.
        switch (type) {
            case "0":
                mType = "0";
                break;
            case "1":

                mType = "1";
                break;
            case "2":

                mType = "2";
                break;
        }
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.page_community_child, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {

        // Each code maps to a fixed label. The text view must already be bound by initView before
        // this runs.
        switch (mType) {
            case "0":

                pageCommunityChildTv.setText("精选");
                break;
            case "1":

                pageCommunityChildTv.setText("最新");
                break;
            case "2":


                pageCommunityChildTv.setText("关注");
                break;

        }
    }



}
