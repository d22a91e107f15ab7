/*
 * Shows the exhibitions of one space in a grid and opens ExhibitionDetailV2Activity for the tapped
 * one, passing its id and type. initData requests page 1 with 10 rows for the constructor's id,
 * keyed by Constans.SPACE_DETAIL_EXHIBITION. A success replaces mList with the returned list and
 * sets a new GridViewAdapter on it. The click listener looks up the tapped item through the grid's
 * adapter, so it reads what the grid currently holds at that position.
 */
package com.calvebex.artexhibition.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.GridViewAdapter;
import com.calvebex.artexhibition.base.BaseExAndSpPage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.SpaceDetailExhibitionListBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpaceExhibitionPage extends BaseExAndSpPage implements OkCallback {
    @Bind(R.id.space_detail_exhibition_gv)
    MyGridView spaceDetailExhibitionGv;
    String mId;
    String mType;
    int page = 1;
    /**
     * page and rows stay at 1 and 10 here, so only the first 10 exhibitions are requested.
     */
    int rows = 10;
    /**
     * Starts empty and is replaced, not appended to, by each successful response.
     */
    private List<SpaceDetailExhibitionListBean.ResultBean.ListBean> mList = new ArrayList<>();

    public SpaceExhibitionPage(Context context, boolean load,String id, String type) {
        super(context, load);
        mId = id;
        mType = type;
    }

    @Override
    public View initView() {
        mView = View.inflate(mContent, R.layout.space_detail_exhibition, null);
        ButterKnife.bind(this, mView);
        spaceDetailExhibitionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition asks the grid's adapter, so this cast holds only while
                // GridViewAdapter's items are these ListBean objects.
                SpaceDetailExhibitionListBean.ResultBean.ListBean bean = (SpaceDetailExhibitionListBean.ResultBean.ListBean) spaceDetailExhibitionGv.getItemAtPosition(position);
                String exhibitionId = bean.getExhibitionId();
                String type = bean.getType();

                Intent intent = new Intent(mContent, ExhibitionDetailV2Activity.class);
                intent.putExtra("id", exhibitionId);
                // The detail screen receives the exhibition under the keys "id" and "type".
                intent.putExtra("type", type);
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
        getSpaceExhibitionData();
    }

    private void getSpaceExhibitionData() {
        Map<String, Object> map = RequestMapUtils.getSpaceExhibitionData(page, rows, mId);
        // Constans.SPACE_DETAIL_EXHIBITION is the request code that onGetResponseSuccesso matches.
        OkLoader.getData(this, "https://gallery-api.example/api/getInfoResourceExhibitionList", map,
                Constans.SPACE_DETAIL_EXHIBITION, this, SpaceDetailExhibitionListBean.class);
    }

    @Override
    public void onGetResponseSuccesso(int code, ArtResponse obj) {
        // The request code pairs this response with getSpaceExhibitionData, and the instanceof
        // test guards the cast.
        if (Constans.SPACE_DETAIL_EXHIBITION == code && obj instanceof SpaceDetailExhibitionListBean) {
            SpaceDetailExhibitionListBean spaceExhibitionListBean = (SpaceDetailExhibitionListBean) obj;
            // A "1001" code shows a no-more-data toast and keeps the current adapter and mList.
            if(spaceExhibitionListBean.getCode().equals("1001")){
                ToastUtils.show(mContent,"暂无更多数据",1000);
            }else {
                // The grid shows only this response's rows; earlier results are discarded.
                mList = spaceExhibitionListBean.getResult().getList();
                spaceDetailExhibitionGv.setAdapter(new GridViewAdapter(mContent, mList));
            }

        }

    }

    @Override
    public void onGetResponseErroro(int code, Exception error) {
        // The same toast is shown for every failed request, whatever its code.
        ToastUtils.show(mContent, "网络错误", 1000);
    }
}
