package com.calvebex.artexhibition.bean.newbean;

/**
 * Banner items as the data of a NewArtResponse: {list:[{resourceId,type,picUrl,url}]}. Same data as
 * the "result" of bean.ExhibitionViewPagerResponse, so it takes its fields (and ListBean) from there.
 */
public class ExhibitionViewPagerResponse extends com.calvebex.artexhibition.bean.ExhibitionViewPagerResponse.ResultBean {
}
