/*
 * Abstract tab page whose constructor stores the context, builds the root view through the
 * protected initView and creates a Loading dialog.
 */
package com.calvebex.artexhibition.base;

import android.content.Context;
import android.view.View;

import com.calvebex.artexhibition.view.Loading;

/**
 * Tab页基类
 * 
 */
public abstract class BasePage {

	public Context mContent;
	public View mView;
	public boolean mIsLoad;
	public Loading dialog;
	
	public BasePage(Context context , boolean isLoad) {
		mContent = context;
		// This is called before subclass field initializers and before mIsLoad is assigned, so
		// initView must not rely on either.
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
	protected abstract View initView();
	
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
