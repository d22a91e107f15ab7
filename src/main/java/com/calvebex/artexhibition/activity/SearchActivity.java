/*
 * Runs a keyword search screen for one of three search types chosen by the searchType extra,
 * combining recommended keywords, the user's search history and live suggestions. onCreate binds
 * views, installs handlers and sends the recommend and history requests. Each request names this
 * activity as callback along with a request code, and onGetResponseSuccesso uses that code to fill
 * the matching list and refresh its view. Each text change sends a suggest request. A chosen
 * keyword opens a result screen with its raw and encoded forms, and a suggestion child opens a
 * detail screen picked by its type code.
 */
package com.calvebex.artexhibition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.RecommendSearchAdapter;
import com.calvebex.artexhibition.adapter.SearchHistoryAdapter;
import com.calvebex.artexhibition.adapter.SearchResultAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.RecommendSearchBean;
import com.calvebex.artexhibition.bean.SearchHistoryBean;
import com.calvebex.artexhibition.bean.SuggestSearchBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.searchactivity.AuctionSearchActivity;
import com.calvebex.artexhibition.searchactivity.DiscoverSearchActivity;
import com.calvebex.artexhibition.searchactivity.ExhibitionSearchActivity;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.AlertDialog;
import com.calvebex.artexhibition.view.flowlayout.FlowLayout;
import com.calvebex.artexhibition.view.flowlayout.TagAdapter;
import com.calvebex.artexhibition.view.flowlayout.TagFlowLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements TextWatcher, OkCallback {

    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_cancel)
    TextView searchCancel;
    @Bind(R.id.search_gv)
    TagFlowLayout searchGv;
    @Bind(R.id.search_state)
    TextView searchState;
    @Bind(R.id.search_lv)
    ListView searchLv;
    @Bind(R.id.act_search_fl)
    FrameLayout actSearchFl;
    @Bind(R.id.act_search_elv)
    ExpandableListView actSearchElv;
    @Bind(R.id.act_search_result)
    TextView actSearchResult;
    private String url;
    /**
     * Both the recommend and history requests send these unchanged, so each load asks for page 1
     * with a row count of 7.
     */
    private int page = 1;
    private int rows = 7;
    /**
     * Backs the recommended tags and is replaced by the server list on each successful recommend
     * response; tag positions index into it because the tags are built from it in order.
     */
    private List<RecommendSearchBean.ResultBean.ListBean> mRecommendSearchList = new ArrayList<>();
    /**
     * Holds the history rows shown by searchLv. It is refilled in place from mSearchHistoryList,
     * so the object handed to SearchHistoryAdapter keeps its identity, and item-click positions
     * index into it.
     */
    private List<SearchHistoryBean.ResultBean.ListBean> mSearchHistoryAllList = new ArrayList<>();
    private List<SearchHistoryBean.ResultBean.ListBean> mSearchHistoryList;
    private LayoutInflater inflater;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * Set to 1 after history loads, 2 when the server reports no history or it was cleared, and 3
     * when no user is logged in; onClick reads it to decide what a tap on searchState does.
     */
    private int userState;
    /**
     * Values "1", "2" and "3" select the exhibition, auction and discover result screens; every
     * switch on it throws NullPointerException if the launching intent omitted searchType.
     */
    private String mSearchType;
    private String searchHint;
    /**
     * Holds one child list per suggestion group, at the same index as that group in
     * suggestSearchAlllist; both lists are cleared and refilled together.
     */
    private List<List> childList = new ArrayList<>();
    private List<SuggestSearchBean.ResultBean.ListBean> suggestSearchAlllist = new ArrayList<>();
    private List<SuggestSearchBean.ResultBean.ListBean> suggestSearchlist;
    private SearchResultAdapter mAdapter;
    private RecommendSearchAdapter mRecommendSearchAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mSearchType = getIntent().getStringExtra("searchType");
        searchHint = getIntent().getStringExtra("searchHint");

        ButterKnife.bind(this);
        inflater = LayoutInflater.from(this);
        //recommend
        searchGv.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position comes from the tag adapter built from mRecommendSearchList, so it
                // indexes the same bean.
                RecommendSearchBean.ResultBean.ListBean bean = mRecommendSearchList.get(position);
                String realKeywords = bean.getKeywords();
                String keywords = null;
                // Encoding with UTF-8 cannot throw in practice, since every Java platform supports
                // that charset; the unencoded text travels alongside as realKeywords.
                try {
                    keywords = URLEncoder.encode(bean.getKeywords(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // A searchType outside 1 to 3 starts nothing but still consumes the tap by
                // returning true.
                switch (mSearchType) {
                    case "1":
                        Intent intent = new Intent(SearchActivity.this, ExhibitionSearchActivity.class);
                        intent.putExtra("searchType", mSearchType);
                        intent.putExtra("keywords", keywords);
                        intent.putExtra("realKeywords", realKeywords);
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent2 = new Intent(SearchActivity.this, AuctionSearchActivity.class);
                        intent2.putExtra("searchType", mSearchType);
                        intent2.putExtra("keywords", keywords);
                        intent2.putExtra("realKeywords", realKeywords);
                        startActivity(intent2);
                        break;
                    case "3":
                        Intent intent3 = new Intent(SearchActivity.this, DiscoverSearchActivity.class);
                        intent3.putExtra("searchType", mSearchType);
                        intent3.putExtra("keywords", keywords);
                        intent3.putExtra("realKeywords", realKeywords);
                        startActivity(intent3);
                        break;
                }
                return true;
            }
        });

        //history
        searchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes into mSearchHistoryAllList, the list behind the adapter, rather than
                // mSearchHistoryList, which the next history response replaces.
                SearchHistoryBean.ResultBean.ListBean bean = mSearchHistoryAllList.get(position);
                String realKeywords = bean.getKeywords();
                String keywords = null;
                try {
                    keywords = URLEncoder.encode(bean.getKeywords(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                switch (mSearchType) {
                    case "1":
                        Intent intent = new Intent(SearchActivity.this, ExhibitionSearchActivity.class);
                        intent.putExtra("searchType", mSearchType);
                        intent.putExtra("keywords", keywords);
                        intent.putExtra("realKeywords", realKeywords);
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent2 = new Intent(SearchActivity.this, AuctionSearchActivity.class);
                        intent2.putExtra("searchType", mSearchType);
                        intent2.putExtra("keywords", keywords);
                        intent2.putExtra("realKeywords", realKeywords);
                        startActivity(intent2);
                        break;
                    case "3":
                        Intent intent3 = new Intent(SearchActivity.this, DiscoverSearchActivity.class);
                        intent3.putExtra("searchType", mSearchType);
                        intent3.putExtra("keywords", keywords);
                        intent3.putExtra("realKeywords", realKeywords);
                        startActivity(intent3);
                        break;
                }
            }
        });

        // Recommendations load whether or not a user is logged in. History needs AppInfo.userid;
        // without it searchState becomes the login prompt, and userState 3 routes its tap to the
        // login screen.
        getRecommendData();
        //search history
        if (!TextUtils.isEmpty(AppInfo.userid)) {
            getSearchHistoryData();
        } else {
            searchState.setText("点击登录");
            userState = 3;
        }
        setSearchHint();
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers navigation, and returning false
                // leaves the event to default handling. realKeywords is the untrimmed text while
                // keywords is trimmed before encoding, so " art " travels as " art " and "art".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = null;
                    String realKeywords = v.getText().toString();
                    try {
                        keywords = URLEncoder.encode(searchEt.getText().toString().trim(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    switch (mSearchType) {
                        case "1":
                            // Only the exhibition type hides the soft keyboard before opening the
                            // result screen.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
                            Intent intent = new Intent(SearchActivity.this, ExhibitionSearchActivity.class);
                            intent.putExtra("searchType", mSearchType);
                            intent.putExtra("realKeywords", realKeywords);
                            intent.putExtra("keywords", keywords);
                            startActivity(intent);

                            break;
                        case "2":
                            Intent intent2 = new Intent(SearchActivity.this, AuctionSearchActivity.class);
                            intent2.putExtra("searchType", mSearchType);
                            intent2.putExtra("realKeywords", realKeywords);
                            intent2.putExtra("keywords", keywords);
                            startActivity(intent2);
                            break;
                        case "3":
                            Intent intent3 = new Intent(SearchActivity.this, DiscoverSearchActivity.class);
                            intent3.putExtra("searchType", mSearchType);
                            intent3.putExtra("realKeywords", realKeywords);
                            intent3.putExtra("keywords", keywords);
                            startActivity(intent3);
                            break;
                        default:
                            break;
                    }

                }
                return false;
            }
        });

        // From here on, each edit sends a suggest request from onTextChanged and shows or hides
        // the suggestion panel in afterTextChanged.
        searchEt.addTextChangedListener(this);

        //suggest search
        actSearchElv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition and childPosition index suggestSearchAlllist and its classify
                // list, the same lists the adapter was built over. The child's type code picks the
                // destination screen and which ids travel with it.
                SuggestSearchBean.ResultBean.ListBean.ClassifyListBean bean = suggestSearchAlllist.get(groupPosition).getClassifyList().get(childPosition);
                switch (bean.getType()) {
                    case "20":
                        Intent intent = new Intent(SearchActivity.this, ExhibitDetailActivity.class);
                        intent.putExtra("exhibitId", bean.getResourceId());
                        startActivity(intent);
                        return true;
                    case "10":
                        Intent intent2 = new Intent(SearchActivity.this, ExhibitionDetailV2Activity.class);
                        intent2.putExtra("id", bean.getResourceId());
                        intent2.putExtra("type", bean.getType());
                        startActivity(intent2);
                        return true;
                    case "11":
                        Intent intent3 = new Intent(SearchActivity.this, AuctionListActivity.class);
                        intent3.putExtra("id", bean.getResourceId());
                        intent3.putExtra("companyId", bean.getAuctionId());
                        intent3.putExtra("auctionName", bean.getContent());
                        startActivity(intent3);
                        return true;
                    case "12":
                        Intent i = new Intent(SearchActivity.this, DiscoverDetailActivity.class);
                        i.putExtra("id", bean.getResourceId());
                        i.putExtra("type", bean.getType());
                        i.putExtra("discoverType", "1");
                        startActivity(i);
                        return true;
                    case "21":
                        Intent intent5 = new Intent(SearchActivity.this, AuctionGoodDetailActivity.class);
                        intent5.putExtra("auctionId", bean.getAuctionId());
                        intent5.putExtra("zhuanchangId", bean.getZhuanchangId());
                        intent5.putExtra("auctionGoodId", bean.getAuctionGoodId());
                        startActivity(intent5);
                        return true;
                    case "23":
                        Intent intent6 = new Intent(SearchActivity.this, ScanResultActivity.class);
                        String infoResourceUrl = AppInfo.infoResourceUrl;
                        if (infoResourceUrl != null) {
                            // Every bracketed placeholder in the template is replaced by the
                            // resource id, then the platform parameter and, for a logged-in user,
                            // the user id are appended. For example, a template ending in id=[rid]
                            // with resource id 42 becomes id=42&plat=android. If the template is
                            // null, the screen still opens with no url extra.
                            String url = infoResourceUrl.replaceAll("\\[[^]]*\\]", bean.getResourceId());
                            String url1 = url + "&plat=android";
                            if (TextUtils.isEmpty(AppInfo.userid)) {
                                intent6.putExtra("url", url1);
                            } else {
                                intent6.putExtra("url", url1 + "&userId=" + AppInfo.userid);
                            }
                        }
                        startActivity(intent6);
                        return true;
                    case "24":
                        // Type 24 and any unlisted type open nothing, yet every path returns true,
                        // so the click is always marked as handled.
                        break;
                    case "27":
                        Intent intent7 = new Intent(SearchActivity.this, AuctionGoodActivity.class);
                        intent7.putExtra("auctionId", bean.getAuctionId());
                        intent7.putExtra("zhuanchangId", bean.getZhuanchangId());
                        intent7.putExtra("auctionGoodId", bean.getAuctionGoodId());
                        startActivity(intent7);
                        break;
                    case "29":
                        Intent intent8 = new Intent(SearchActivity.this, AuctionMechanismDetailActivity.class);
                        intent8.putExtra("id", bean.getResourceId());
                        startActivity(intent8);
                        break;
                }
                return true;
            }
        });
    }

    private void setSearchHint() {
        // The passed hint applies only to the exhibition type and only when it is non-empty;
        // otherwise the field keeps its existing hint.
        if ("1".equals(mSearchType) && !TextUtils.isEmpty(searchHint)) {
            searchEt.setHint(searchHint);
        }
    }

    private void getSearchHistoryData() {
        // Uses request code SEARCH_HISTORY, so the response is routed to the history branch of
        // onGetResponseSuccesso.
        Map<String, Object> map = RequestMapUtils.getSearchHistory(mSearchType, page, rows);
        OkLoader.getData(this, "https://api.service.example/api/getSearchHistory", map, Constans.SEARCH_HISTORY, this, SearchHistoryBean.class);
    }


    private void getRecommendData() {
        // Uses request code RECOMMEN_SEARCH, which routes the response to the recommended-keyword
        // branch.
        Map<String, Object> map = RequestMapUtils.getRecommendSearch(mSearchType, page, rows);
        OkLoader.getData(this, "https://api.service.example/api/getRecommendKeyword", map, Constans.RECOMMEN_SEARCH, this, RecommendSearchBean.class);
    }

    @OnClick({R.id.search_cancel, R.id.search_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.search_state:
                // userState 2 matches no case, so tapping the label does nothing while it shows
                // the no-data text.
                switch (userState) {
                    case 1:
                        // The dialog is offered only in state 1, after a successful history load.
                        // Confirming sends the clear request for the current search type.
                        new AlertDialog(this).builder().setTitle("提示")
                                .setMsg("是否清除历史记录?")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map<String, Object> map = RequestMapUtils.getClearSearchHistoryData(mSearchType);
                                        // Request code CLEAR_SEARCH_HISTORY leads to the branch
                                        // that empties the local history once the server confirms.
                                        OkLoader.getData(this, "https://api.service.example/api/clearSearchHistory", map, Constans.CLEAR_SEARCH_HISTORY, SearchActivity.this, ArtResponse.class);
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                        break;
                    case 3:
                        // After the login screen returns, onResume reloads the history when a user
                        // id is present, leaving state 3.
                        Intent i = new Intent(this, NewLoginActivity.class);
                        startActivity(i);
                        break;
                }
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Each branch checks both the request code and the response class, so a response is cast
        // only when it has the expected type.
        if (requestCode == Constans.RECOMMEN_SEARCH && response instanceof RecommendSearchBean) {
            RecommendSearchBean bean = (RecommendSearchBean) response;
            if (bean.getCode().equals("0")) {
                // The old list is emptied and the field then points at the server's list, so tag
                // clicks read the same list the tags below are built from.
                mRecommendSearchList.clear();
                mRecommendSearchList = bean.getResult().getList();
                final List<String> string = new ArrayList<>();
                for (int i = 0; i < mRecommendSearchList.size(); i++) {
                    string.add(mRecommendSearchList.get(i).getKeywords());
                }
                // A new TagAdapter is set on every success. getView reads the captured keyword
                // list, so position 0 shows the first keyword of this response.
                searchGv.setAdapter(new TagAdapter<String>(string) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) inflater.inflate(R.layout.tv_only, searchGv, false);
                        tv.setText(string.get(position));
                        return tv;
                    }
                });
            }
        }
        if (requestCode == Constans.SEARCH_HISTORY && response instanceof SearchHistoryBean) {
            SearchHistoryBean bean = (SearchHistoryBean) response;
            if (bean.getCode().equals("0")) {
                // Any code-0 history response, even one with an empty list, switches the label to
                // the clear-history action with userState 1.
                userState = 1;
                searchState.setText("清空历史数据");
                mSearchHistoryAllList.clear();
                mSearchHistoryList = bean.getResult().getList();
                mSearchHistoryAllList.addAll(mSearchHistoryList);
                // The adapter is created once; later responses reuse it and only notify, which
                // relies on mSearchHistoryAllList being refilled in place.
                if (mSearchHistoryAdapter == null) {
                    mSearchHistoryAdapter = new SearchHistoryAdapter(this, mSearchHistoryAllList);
                    searchLv.setAdapter(mSearchHistoryAdapter);
                } else {
                    mSearchHistoryAdapter.notifyDataSetChanged();
                }
            } else {
                // Any code other than "0" is treated as having no history.
                searchState.setText("暂无数据");
                userState = 2;
            }
        }
        if (requestCode == Constans.CLEAR_SEARCH_HISTORY && response instanceof ArtResponse) {
            // The local list is emptied only after the server answers with code 0.
            // mSearchHistoryAdapter is non-null here because the clear dialog needs userState 1,
            // which is set only in the branch that creates the adapter.
            if (response.getCode().equals("0")) {
                mSearchHistoryAllList.clear();
                mSearchHistoryAdapter.notifyDataSetChanged();
                userState = 2;
                searchState.setText("暂无数据");
            }
        }
        if (requestCode == Constans.SUGGEST_SEARCH && response instanceof SuggestSearchBean) {
            SuggestSearchBean bean = (SuggestSearchBean) response;
            // Both lists are cleared before the code check. A code-1001 reply therefore leaves the
            // adapter with no groups next to the visible no-result text, and any other non-zero
            // code empties the panel without showing that text.
            suggestSearchAlllist.clear();
            childList.clear();
            if (bean.getCode().equals("0")) {
                actSearchResult.setVisibility(View.GONE);
                suggestSearchlist = bean.getResult().getList();
                suggestSearchAlllist.addAll(suggestSearchlist);


                // childList.get(i) is group i's classify list, which keeps the two lists aligned
                // index for index.
                for (int i = 0; i < suggestSearchAlllist.size(); i++) {
                    List<SuggestSearchBean.ResultBean.ListBean.ClassifyListBean> classifyList = suggestSearchAlllist.get(i).getClassifyList();
                    childList.add(classifyList);
                }
                if (mAdapter == null) {
                    setSearchResultAdapter();
                } else {
                    mAdapter.notifyDataSetChanged();
                    //group expand
                    for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                        actSearchElv.expandGroup(i);
                    }
                }
            } else if (bean.getCode().equals("1001")) {
                actSearchResult.setVisibility(View.VISIBLE);
                if (mAdapter == null) {
                    setSearchResultAdapter();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds the suggestion adapter over the shared lists and expands every group. It returns true
     * from group clicks so groups cannot collapse, and removes the group indicator.
     */
    private void setSearchResultAdapter() {
        mAdapter = new SearchResultAdapter(this, suggestSearchAlllist, childList);
        actSearchElv.setAdapter(mAdapter);
        //group expand
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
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
    public void onGetResponseErroro(int requestCode, Exception e) {
        ToastUtils.show(this, "网络错误", 1000);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(AppInfo.userid)) {
            getSearchHistoryData();
        } else {
            searchState.setText("点击登录");
            userState = 3;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // s is replaced by its UTF-8 URL-encoded form before it is sent, so a typed space goes
            // out as a plus sign. Deleting back to empty text also sends a request, with an empty
            // keyword.
            s = URLEncoder.encode(s.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The three cases send identical requests; a type outside them sends none.
        switch (mSearchType) {
            case "1":
                Map<String, Object> map = RequestMapUtils.getSuggestSearch(mSearchType, s + "");
                OkLoader.getData(this, "https://api.service.example/api/suggestKeywordV3", map, Constans.SUGGEST_SEARCH, this, SuggestSearchBean.class);
                break;
            case "2":
                Map<String, Object> map1 = RequestMapUtils.getSuggestSearch(mSearchType, s + "");
                OkLoader.getData(this, "https://api.service.example/api/suggestKeywordV3", map1, Constans.SUGGEST_SEARCH, this, SuggestSearchBean.class);
                break;
            case "3":
                Map<String, Object> map2 = RequestMapUtils.getSuggestSearch(mSearchType, s + "");
                OkLoader.getData(this, "https://api.service.example/api/suggestKeywordV3", map2, Constans.SUGGEST_SEARCH, this, SuggestSearchBean.class);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty and hides the suggestion panel; any other text
        // shows it.
        if (searchEt.getText().toString().trim().equals("")) {
            actSearchFl.setVisibility(View.GONE);
        } else {
            actSearchFl.setVisibility(View.VISIBLE);
        }
    }
}
