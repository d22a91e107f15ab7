/*
 * Generic reply whose public code, msg and typed result are assigned directly.
 */
package com.calvebex.artexhibition.bean.newbean;

import java.io.Serializable;

/**
 * 统一请求返回数据处理
 */
public class NewArtResponse<T> implements Serializable{

	private static final long serialVersionUID = 5213230387175987834L;

	public String code,msg;

	public T result;


}
