/*
 * Shows artist search results from ExhibitionSearchBean in a BaseQuickAdapter, which inflates rows
 * from the layout id given to the constructor and hands each row's holder and item to convert.
 */
package com.calvebex.artexhibition.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.artexhibition.bean.ExhibitionSearchBean;

import java.util.List;

/**
 * 艺术家搜索
 */
public class ArtistAdapter extends BaseQuickAdapter<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean, BaseViewHolder> {

    public ArtistAdapter(int layoutResId, List<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExhibitionSearchBean.ResultBean.ListBeanX.ListBean artistResultBean) {

    }
}
