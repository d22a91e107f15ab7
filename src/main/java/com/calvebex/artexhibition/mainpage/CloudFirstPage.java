/*
 * Shows one cloud image with a share button as a page. The constructor stores the image URL and
 * the resource id and type, initView inflates and binds the layout, and initData loads the image
 * with Glide. A tap on the share area casts mContent to CloudActivity and passes the stored id and
 * type to ASCommonRequestUtils.doShare. Because of that cast, the page must be created with a
 * CloudActivity as its context.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CloudActivity;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;

public class CloudFirstPage extends BasePage {

    @Bind(R.id.cloud_first_pic_iv)
    ImageView cloudFirstPicIv;
    @Bind(R.id.cloud_first_shared_ll)
    LinearLayout cloudFirstSharedLl;

    private String mPicUrl;
    private String firstResourceId;
    private String firstType;
    private CloudActivity mActivity;

    public CloudFirstPage(Context context, boolean isLoad, String firstPicUrl, String firstResourceId, String firstType) {
        super(context, isLoad);
        this.mPicUrl = firstPicUrl;
        this.firstResourceId = firstResourceId;
        this.firstType = firstType;
    }

    @Override
    protected View initView() {
        mView = View.inflate(mContent , R.layout.page_cloud_first , null);
        ButterKnife.bind(this , mView);
        return mView;
    }

    @Override
    public String initTitle() {
        // This page supplies no title.
        return null;
    }

    @Override
    public void initData() {
        // Glide is given the application instance rather than the page's context, so the load is
        // not tied to the activity's lifecycle.
        Glide.with(Application.getInstance()).load(mPicUrl).into(cloudFirstPicIv);
    }

    @OnClick(R.id.cloud_first_shared_ll)
    public void onClick() {
        mActivity = (CloudActivity) mContent;
        getShareData();
    }

    private void getShareData(){
        // 分享
        ASCommonRequestUtils.getInstance().doShare(mActivity , firstResourceId , firstType);
    }
}
