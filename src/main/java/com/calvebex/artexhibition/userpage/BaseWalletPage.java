/*
 * Base for wallet pages. The constructor stores the context and then calls the subclass's
 * initView, so initView runs before the subclass's own fields are initialised.
 */
package com.calvebex.artexhibition.userpage;

import android.content.Context;
import android.view.View;

/**
 * 钱包页面的基类，子类提供根View
 */
public abstract class BaseWalletPage {
    public View mView;
    public Context mContent;

    public BaseWalletPage(Context content) {
        mContent = content;
        mView = initView();
    }

    protected abstract View initView();

    /**
     * 初始化内容数据
     */
    public abstract void initData();

    /**
     * 获取View的内容
     */
    public View getRootView() {
        return mView;
    }
}
