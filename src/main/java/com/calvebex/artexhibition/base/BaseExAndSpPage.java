/*
 * Abstract page that holds a context, its root view and a Loading dialog; subclasses supply
 * initView, initData and initTitle.
 */
package com.calvebex.artexhibition.base;

import android.content.Context;
import android.view.View;

import com.calvebex.artexhibition.view.Loading;

/**
 * Tab页基类
 * 
 */
public abstract class BaseExAndSpPage {

	public Context mContent;
	public View mView;
	public boolean mIsLoad;
	public Loading dialog;
	
	public BaseExAndSpPage(Context context , boolean isLoad) {
		mContent = context;
		// initView runs inside this constructor, before subclass fields are set and while mIsLoad
		// is still false.
		mView = initView();
		dialog = new Loading(mContent);
		this.mIsLoad = isLoad;
	}

	public View getRootView() {
		return mView;
	}

	/**
	 * 初始化布局
	 * 
	 * @return
	 */
	public abstract View initView();
	
	/**
	 * 初始化数据
	 */
	public abstract void initData();
	
	/**
	 * 初始化标题名称
	 * @return
	 */
	public abstract String initTitle();

}
