/*
 * Shows the exhibits of one space in a grid and opens ExhibitDetailActivity for a tapped exhibit.
 * initData requests page 1 with 10 rows for the constructor's id. The success callback keeps the
 * whole response bean in mSpaceExhibitListBean and hands its list to a GridView2Adapter. The click
 * listener set in initView resolves taps through that stored bean, not through the adapter.
 */
package com.calvebex.artexhibition.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.GridView2Adapter;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.SpaceDetailExhibitListBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.MyGridView;

import java.util.List;
import java.util.Map;

public class SpaceExhibitPage extends BaseExAndSpPage implements OkCallback {
    @Bind(R.id.space_detail_exhibit_gv)
    MyGridView spaceDetailExhibitGv;
    String mId;
    String mType;
    int page = 1;
    int rows = 10;
    /**
     * Set by the success callback and read by the click listener; it is null until the first
     * matching response arrives.
     */
    private SpaceDetailExhibitListBean mSpaceExhibitListBean;
    public SpaceExhibitPage(Context context, boolean load,String id, String type) {
        super(context, load);
        mId = id;
        mType = type;
    }

    @Override
    public View initView() {
        mView = View.inflate(mContent, R.layout.space_detail_exhibit, null);
        ButterKnife.bind(this, mView);

        spaceDetailExhibitGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used as an index into the stored bean's list.
                SpaceDetailExhibitListBean.ResultBean.ListBean bean = mSpaceExhibitListBean.getResult().getList().get(position);
                String exhibitId = bean.getExhibitId();

                Intent intent = new Intent(mContent, ExhibitDetailActivity.class);
                // The detail screen receives the exhibit id under the key "exhibitId".
                intent.putExtra("exhibitId", exhibitId);
                mContent.startActivity(intent);
            }
        });
        return mView;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        getSpaceExhibitData();
    }

    private void getSpaceExhibitData() {
        Map<String, Object> map = RequestMapUtils.getSpaceExhibitData(page, rows, mId);
        // Constans.SPACE_DETAIL_EXHIBIT is the request code that onGetResponseSuccesso matches.
        OkLoader.getData(this, "https://gallery-api.example/api/getInfoResourceExhibitList", map,
                Constans.SPACE_DETAIL_EXHIBIT, this, SpaceDetailExhibitListBean.class);
    }

    @Override
    public void onGetResponseSuccesso(int code, ArtResponse obj) {
        // The request code pairs this response with getSpaceExhibitData, and the instanceof test
        // guards the cast below.
        if (Constans.SPACE_DETAIL_EXHIBIT == code && obj instanceof SpaceDetailExhibitListBean) {
            mSpaceExhibitListBean = (SpaceDetailExhibitListBean) obj;
            // A "1001" code only shows a no-more-data toast; the grid is not given a new adapter.
            if (mSpaceExhibitListBean.getCode().equals("1001")) {
                ToastUtils.show(mContent, "暂无更多数据", 1000);
            } else {
                List<SpaceDetailExhibitListBean.ResultBean.ListBean> list = mSpaceExhibitListBean.getResult().getList();

                // A new adapter is built on each success, so the grid shows exactly the rows of
                // this response.
                spaceDetailExhibitGv.setAdapter(new GridView2Adapter(mContent, list));
            }


        }
    }

    @Override
    public void onGetResponseErroro(int code, Exception error) {
        // The same network-error toast is shown for every failed request, whatever its code.
        ToastUtils.show(mContent, "网络错误", 1000);
    }
}
