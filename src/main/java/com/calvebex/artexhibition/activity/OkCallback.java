/*
 * Receives a request's result or failure, each tagged with the integer code the caller supplied.
 */
package com.calvebex.artexhibition.activity;

import com.calvebex.artexhibition.bean.ArtResponse;

public interface OkCallback {


    /** 获取数据成功 */
    public void onGetResponseSuccesso(int requestCore, ArtResponse response);

    /** 获取数据失败 */
    public void onGetResponseErroro(int requestCore, Exception e);
}
