/*
 * Lists the day's news items and opens a detail screen for the one tapped. onCreate binds the
 * shared title bar, turns its search icon into a back button, hides the scan icon, sets the item
 * click handler and sends the CLOUD_LIST request. A successful reply fills the list through a
 * CloudListAdapter, and a failure shows a network error toast. A tap reads the item's type and
 * opens an exhibition detail or a discover detail, passing an id and the type.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.CloudListAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CloudListBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class CloudListActivity extends BaseActivity implements OkCallback {
    @Bind(R.id.commontitle_tv)
    TextView commontitleTv;
    @Bind(R.id.commontitle_search_iv)
    ImageView commontitleSearchIv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView commontitleScanIv;
    @Bind(R.id.act_cloud_list_lv)
    ListView actCloudListLv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_list);
        ButterKnife.bind(this);
        // The title bar layout is shared, so this screen sets its own title.
        commontitleTv.setText("今日内容");
        // The search icon slot shows the back image here, and onClick closes the screen.
        commontitleSearchIv.setImageResource(R.mipmap.fanhui_new_titlebar);
        commontitleScanIv.setVisibility(View.GONE);

        actCloudListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item at the tapped position is cast to the list bean the adapter
                // was built from.
                CloudListBean.ResultBean.ListBean bean = (CloudListBean.ResultBean.ListBean )actCloudListLv.getItemAtPosition(position);
                String itemType = bean.getType();
                // Type "10" sends the exhibition id and type "12" sends the resource id; type "11"
                // and any other type open nothing.
                if (itemType.equals("10")) {
                    Intent intent=new Intent(CloudListActivity.this,ExhibitionDetailV2Activity.class);
                    intent.putExtra("id",bean.getExhibitionId());
                    intent.putExtra("type",itemType);
                    startActivity(intent);
                } else if(itemType.equals("12")){
                    Intent intent=new Intent(CloudListActivity.this,DiscoverDetailActivity.class);
                    intent.putExtra("id",bean.getResourceId());
                    intent.putExtra("type",itemType);
                    startActivity(intent);
                }else if(itemType.equals("11")){
                }
            }
        });
        // The list stays empty until this request returns.
        getCloudListData();

    }

    private void getCloudListData() {
        Map map= RequestMapUtils.getCloudListDataMap();
        OkLoader.getData(this,"https://gallery-api.example/api/getDailyNewsList",map,Constans.CLOUD_LIST,this, CloudListBean.class);

    }
    /**
     * Finishing returns to the screen that opened this one.
     */
    @OnClick(R.id.commontitle_search_iv)
    public void onClick() {
        finish();
    }
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // CLOUD_LIST is the code sent in getCloudListData. Each successful response replaces the
        // adapter with a new one.
        if(requestCode==Constans.CLOUD_LIST&&response instanceof CloudListBean){
            CloudListBean bean= (CloudListBean) response;
            List<CloudListBean.ResultBean.ListBean> list=bean.getResult().getList();
            // A new adapter is built from the reply's list.
            actCloudListLv.setAdapter(new CloudListAdapter(CloudListActivity.this,list));
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Any failed request shows the same short network error toast.
        ToastUtils.show(this,"网络错误",1000);
    }
}
