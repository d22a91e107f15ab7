/*
 * Shows the details of one organization. onCreate takes the id, picture URL, name and subscribe
 * count from the launching Intent, shows a progress overlay and requests details over the network,
 * with this activity as the callback. A matching success response of type OrganizationInfoBean
 * triggers initView, which hides the overlay and fills the views. Only a code of "0" stores the
 * description, time and coordinates, so other codes display just the Intent values. An error
 * callback shows a toast and hides the overlay. The map click needs the coordinates stored by a
 * successful response.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.OrganizationInfoBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.Map;

/**机构信息**/
public class OrganizationInfoActivity extends BaseActivity implements OkCallback{

    /**
     * Read from the "infoResourceId" extra; this is the only value sent to the server to identify
     * the organization.
     */
    private String mInfoResourceId;

    @Bind(R.id.act_orginfo_title_tv)
    TextView actOrginfoTitleTv;
    @Bind(R.id.act_orginfo_back_tv)
    ImageView actOrginfoBackTv;
    @Bind(R.id.act_orginfo_map_tv)
    TextView actOrginfoMapTv;
    @Bind(R.id.act_orginfo_icon_civ)
    CircleImageView actOrginfoIconCiv;
    @Bind(R.id.act_orginfo_name_tv)
    TextView actOrginfoNameTv;
    @Bind(R.id.act_orginfo_star_tv)
    TextView actOrginfoStarTv;
    @Bind(R.id.act_orginfo_time_tv)
    TextView actOrginfoTimeTv;
    @Bind(R.id.act_orginfo_descip_wv)
    WebView actOrginfoDescipWv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;

    /**
     * Picture URL, name and count come from the Intent, while description, time and coordinates
     * are filled only by a response with code "0".
     */
    private String mPicUrl;
    private String mResourceName;
    private String mSubscribeCount;
    private String mDescip;
    private String mTimeInfo;
    /**
     * Coordinates are kept as strings and stay null until a successful response, which onClick
     * checks before parsing them.
     */
    private String mLng;
    private String mLat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_info);

        // It must run after setContentView, because the lookups search the layout that call just
        // set; without it every view field stays null and the next line fails.
        ButterKnife.bind(this);  //这句不能丢

        // The overlay stays visible until one of the two callbacks hides it.
        flProgressbar.setVisibility(View.VISIBLE);

        //获取数据
        mInfoResourceId = getIntent().getStringExtra("infoResourceId");
        mPicUrl = getIntent().getStringExtra("picUrl");
        mResourceName = getIntent().getStringExtra("resourceName");
        mSubscribeCount = getIntent().getStringExtra("subscribeCount");

        getInfoData();

    }

    /**请求网络数据*/
    private void getInfoData() {
        // The request parameters are built from the resource id alone.
        Map<String,Object> mapData = RequestMapUtils.getOrganizationInfoData(mInfoResourceId);
        // Request code ORGANIZATION_INFO must match the check in onGetResponseSuccesso, which
        // ignores responses carrying any other code.
        OkLoader.getData(this, "https://api.example/api/getInfoResourceInfo",mapData,Constans.ORGANIZATION_INFO,this, OrganizationInfoBean.class);
    }

    /**初始化视图*/
    private void initView() {
        // The views are filled only after the response, so description and time are available when
        // they are set.
        flProgressbar.setVisibility(View.GONE);

        actOrginfoTitleTv.setText("机构信息");
        // If the picture cannot be loaded, bannar_bg is shown, center-cropped into the circular
        // view.
        Glide.with(this).load(mPicUrl)
                .error(R.mipmap.bannar_bg)
                .centerCrop()
                .into(actOrginfoIconCiv);
        actOrginfoNameTv.setText(mResourceName);
        actOrginfoStarTv.setText(mSubscribeCount);
        actOrginfoTimeTv.setText(mTimeInfo);
        // With a null base URL the description string is rendered as HTML inside the WebView.
        actOrginfoDescipWv.loadDataWithBaseURL(null,mDescip,"text/html","utf-8",null);
        actOrginfoDescipWv.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    public void onGetResponseSuccesso(int mRequestCode, ArtResponse mResponse) {
        if(mRequestCode == Constans.ORGANIZATION_INFO){
            if(mResponse instanceof OrganizationInfoBean){
                OrganizationInfoBean organizationInfoBean = (OrganizationInfoBean) mResponse;
                String code = organizationInfoBean.getCode();
                // Any code other than "0" leaves description, time and coordinates unchanged, yet
                // initView below still runs.
                if(code.equals("0")){
                    //数据解析成功
                    mDescip = organizationInfoBean.getResult().getDescip();
                    mTimeInfo = organizationInfoBean.getResult().getTimeInfo();
                    mLat = organizationInfoBean.getResult().getLat();
                    mLng = organizationInfoBean.getResult().getLng();
                }
                // Runs for every response of the expected type, so the overlay is hidden even when
                // the code is not "0".
                initView();
            }
        }
    }

    @Override
    public void onGetResponseErroro(int mRequestCode, Exception e) {
        ToastUtils.show(this,"网络错误",1000);
        flProgressbar.setVisibility(View.GONE);
    }


    @OnClick({R.id.act_orginfo_back_tv,R.id.act_orginfo_map_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_orginfo_back_tv:
                finish();
                break;
            case R.id.act_orginfo_map_tv:
                // For example, mLat "31.2" and mLng "121.5" become the doubles 31.2 and 121.5,
                // passed as the "lat" and "lng" extras along with the name.
                if(!TextUtils.isEmpty(mLat)&& !TextUtils.isEmpty(mLng)){
                    double lat = Double.valueOf(mLat);
                    double log = Double.valueOf(mLng);
                    Intent intent = new Intent(OrganizationInfoActivity.this,MapActivity.class);
                    intent.putExtra("lat",lat);
                    intent.putExtra("lng",log);
                    intent.putExtra("name",mResourceName);
                    startActivity(intent);
                }else{
                    // An empty or missing coordinate, as before any successful response, leads
                    // here and opens no map.
                    ToastUtils.show(this,"暂无地图信息",1000);
                }

                break;
        }
    }
}
