/*
 * Shows discovery search results in two tabbed pages and, while the query is edited, a list of
 * keyword suggestions. onCreate binds the views, reads the search type and keywords from the
 * intent, and init builds one DiscoverSearchChildPage per resource type, attaches them to the
 * ViewPager and TabLayout and loads the first; the other loads when selected. Pressing the
 * keyboard's search action URL-encodes the typed text and rebuilds the pages through init. Every
 * text change requests suggestions through OkLoader, onGetResponseSuccesso refills the lists
 * behind SearchResultAdapter, and afterTextChanged hides the suggestion frame for blank text.
 */
package com.calvebex.artexhibition.searchactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.SearchResultAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.SuggestSearchBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.mainpage.DiscoverSearchChildPage;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.transforms.ZoomOutPageTransformer;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscoverSearchActivity extends CommonActivity implements TextWatcher, OkCallback {
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_cancel)
    TextView searchCancel;
    @Bind(R.id.act_discover_search_tl)
    TabLayout actDiscoverSearchTl;
    @Bind(R.id.act_discover_search_vp)
    ViewPager actDiscoverSearchVp;
    @Bind(R.id.act_search_elv)
    ExpandableListView actSearchElv;
    @Bind(R.id.act_search_result)
    TextView actSearchResult;
    @Bind(R.id.act_search_fl)
    FrameLayout actSearchFl;
    private String url;
    private String mSearchType;
    private String mKeywords;
    private SearchResultAdapter mAdapter;
    /**
     * childList entry i is the classify list of suggestSearchAlllist entry i; the adapter is
     * created from these lists once and later only notified, so both are cleared and refilled in
     * place.
     */
    private List<List> childList = new ArrayList<>();
    private List<SuggestSearchBean.ResultBean.ListBean> suggestSearchAlllist = new ArrayList<>();
    private List<SuggestSearchBean.ResultBean.ListBean> suggestSearchlist;
    /**
     * Index i pairs a resource type code with the title of tab i; init relies on both lists having
     * the same length and order.
     */
    private List<String> resourceTypeList = new ArrayList<String>();
    private List<String> resourceTypeNameList = new ArrayList<String>();
    /**
     * One child page per tab, in tab order; the pager adapter and the selection listener look
     * pages up by position.
     */
    private ArrayList<DiscoverSearchChildPage> mShowPages = new ArrayList<DiscoverSearchChildPage>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search);
        ButterKnife.bind(this);
        mSearchType = getIntent().getStringExtra("searchType");
        mKeywords = getIntent().getStringExtra("keywords");
        String realKeywords = getIntent().getStringExtra("realKeywords");
        // Set before addTextChangedListener runs, so the initial query neither requests
        // suggestions nor opens the suggestion frame.
        searchEt.setText(realKeywords);//将搜索关键字设置到编辑框上
        actDiscoverSearchVp.setPageTransformer(true, new ZoomOutPageTransformer());
        init();
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏搜索框
                    actSearchFl.setVisibility(View.GONE);
                    // Reset first so a failed encoding leaves null keywords rather than the old
                    // query.
                    mKeywords = null;
                    //重新加载页面

                    try {
                        // For example, "modern art" is sent as "modern+art".
                        mKeywords = URLEncoder.encode(searchEt.getText().toString().trim(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    init();
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(this);
    }

    private void init() {
        // Cleared before refilling so a repeated search keeps two types, two titles and two pages
        // instead of appending to them.
        mShowPages.clear();
        resourceTypeList.clear();
        resourceTypeNameList.clear();
        resourceTypeList.add("12");
        resourceTypeList.add("23");
        resourceTypeNameList.add("发现");
        resourceTypeNameList.add("机构");
        //动态生成的tablayout
        for (int i = 0; i < resourceTypeNameList.size(); i++) {
            // The page receives the keywords current at this call; a later search replaces the
            // page instead of updating it.
            DiscoverSearchChildPage discoverSearchChildPage = new DiscoverSearchChildPage(DiscoverSearchActivity.this, resourceTypeList.get(i), mSearchType, mKeywords);
            mShowPages.add(discoverSearchChildPage);
        }
        // Replacing the adapter on each init makes the pager show the newly built pages.
        actDiscoverSearchVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mShowPages.size();
            }
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View rootView = mShowPages.get(position).getRootView();
                container.addView(rootView);
                // The returned object is matched against page views by identity in
                // isViewFromObject.
                return mShowPages.get(position).getRootView();
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return resourceTypeNameList.get(position);
            }
        });
        //将TabLayout与ViewPager绑定
        actDiscoverSearchVp.clearOnPageChangeListeners();
        // Listeners were cleared just above, so only the one added below calls initData, once per
        // selection even after several searches.
        actDiscoverSearchTl.setupWithViewPager(actDiscoverSearchVp);

        // The starting page is loaded here since the pager does not report it as selected; init
        // always adds two pages, so index 0 exists.
        mShowPages.get(0).initData();

        actDiscoverSearchVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, so initData is called again when returning to a tab.
                mShowPages.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.search_cancel)
    public void onClick() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Requests suggestions for the full text on every edit; if encoding throws, the unencoded
        // text is sent.
        try {
            s = URLEncoder.encode(s.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Map<String, Object> maps = RequestMapUtils.getSuggestSearch(mSearchType, ""+s);
       // Request code Constans.SUGGEST_SEARCH must match the check in onGetResponseSuccesso, or
       // the response is ignored.
       OkLoader.getData(this,"https://api.gallery.example/api/suggestKeywordV3", maps, Constans.SUGGEST_SEARCH, this, SuggestSearchBean.class);

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A query of only spaces is treated as empty and hides the suggestion frame.
        if (searchEt.getText().toString().trim().equals("")) {
            actSearchFl.setVisibility(View.GONE);
        } else {
            actSearchFl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only while mAdapter is null; returning true from the group click listener keeps every
     * group expanded, and the null indicator removes the group arrow.
     */
    private void setSearchResultAdapter() {
        mAdapter = new SearchResultAdapter(DiscoverSearchActivity.this, suggestSearchAlllist, childList);
        actSearchElv.setAdapter(mAdapter);
        for (int i = 0; i < mAdapter.getGroupCount(); ++i) {
            actSearchElv.expandGroup(i);
        }
        actSearchElv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        actSearchElv.setGroupIndicator(null);


    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
            if (requestCode == Constans.SUGGEST_SEARCH && response instanceof SuggestSearchBean) {
            SuggestSearchBean bean = (SuggestSearchBean) response;
            // Clearing before the code check means every suggestion reply drops the previous
            // suggestions, whatever its code.
            suggestSearchAlllist.clear();
            childList.clear();
            if (bean.getCode().equals("0")) {
                actSearchResult.setVisibility(View.GONE);
                suggestSearchlist = bean.getResult().getList();

                // A reply with two items, for example, gives two groups, and the loop adds two
                // childList entries in the same order.
                suggestSearchAlllist.addAll(suggestSearchlist);
                for (int i = 0; i < suggestSearchAlllist.size(); i++) {
                    List<SuggestSearchBean.ResultBean.ListBean.ClassifyListBean> classifyList = suggestSearchAlllist.get(i).getClassifyList();
                    childList.add(classifyList);
                }
                if (mAdapter==null){
                    setSearchResultAdapter();
                }else{
                    mAdapter.notifyDataSetChanged();
                    // Re-expands every group after the refresh so new groups open like the first
                    // set.
                    for (int i = 0; i < mAdapter.getGroupCount(); ++i) {
                        actSearchElv.expandGroup(i);
                    }
                }
            } else if (bean.getCode().equals("1001")) {
                //显示无结果布局
                actSearchResult.setVisibility(View.VISIBLE);
                // The lists were emptied above, so under the no-result text the adapter receives
                // no suggestions.
                if (mAdapter==null){
                    setSearchResultAdapter();
                }else{
                    mAdapter.notifyDataSetChanged();
                }
            } else if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Any failed request shows the toast, regardless of its request code.
        ToastUtils.show(DiscoverSearchActivity.this, "网络错误", 1000);
    }
}
