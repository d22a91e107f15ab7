/*
 * Shows an author's description, given to the constructor as an HTML string, in a WebView loaded
 * on the first initData call.
 */
package com.calvebex.artexhibition.artistpage;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BasePage;

public class ArtistIntroducePage extends BasePage {
    private WebView artistIntrodeceWv;
    private String descrip;

    /**
     * authorId is accepted but not stored; only descrip is used.
     */
    public ArtistIntroducePage(Context content, boolean isLoad, String authorId, String descrip) {
        super(content, isLoad);
        this.descrip = descrip;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.artist_introduce_page, null);
        artistIntrodeceWv = (WebView) view.findViewById(R.id.artist_introduce_wv);
        return view;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        //仅在尚未加载过（mIsLoad==false）时加载数据
        if (!mIsLoad) {
            mIsLoad = true;
            //加载艺术家简介
            artistIntrodeceWv.getSettings().setDefaultTextEncodingName("utf-8");
            //开启javaScript支持
            artistIntrodeceWv.getSettings().setJavaScriptEnabled(true);
            // With a null base URL the string itself is the whole page, decoded as UTF-8 HTML; the
            // mIsLoad guard above keeps later initData calls from reloading it.
            artistIntrodeceWv.loadDataWithBaseURL(null, descrip, "text/html", "utf-8", null);
        }
    }
}
