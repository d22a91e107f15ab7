/*
 * Runs a search screen. Keywords from the launching intent, or text submitted with the keyboard's
 * search action, are posted to the homepage search endpoint, and each edit in the search box also
 * requests keyword suggestions. Both requests report to onGetResponseSuccesso, which tells them
 * apart by request code. Suggestions fill an ExpandableListView overlay whose groups are kept
 * expanded. Search results go, together with six category labels and icons, into a new
 * ExhibitionRvAdapter on the RecyclerView. A progress overlay and a no-data label are toggled
 * around the search, and request errors show a toast.
 */
package com.calvebex.artexhibition.searchactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.ExhibitionRvAdapter;
import com.calvebex.artexhibition.adapter.SearchResultAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CatergoryBean;
import com.calvebex.artexhibition.bean.DiscoverSearchDiscoverBean;
import com.calvebex.artexhibition.bean.ExhibitionSearchBean;
import com.calvebex.artexhibition.bean.ExhibitionSearchMechanismBean;
import com.calvebex.artexhibition.bean.ExhibitionSearchOpusBean;
import com.calvebex.artexhibition.bean.SuggestSearchBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.mainpage.ExhibitionSearchChildPage;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */
public class ExhibitionSearchActivity extends CommonActivity implements TextWatcher,OkCallback {

    private List<String> resourceTypeList=new ArrayList<>();
    /**
     * Category labels filled by initCategory; entry i pairs with the icon at the same index in
     * drawables.
     */
    private List<String> resourceTypeNameList=new ArrayList<>();
    private int page = 1;
    private int rows = 10;
    private String mSearchType;
    /**
     * After a keyboard submit this holds the UTF-8 URL-encoded text used as the search parameter,
     * while realKeywords holds the plain trimmed text shown in the box and passed to the result
     * adapter.
     */
    private String mKeywords;
    private String realKeywords;
    private List<DiscoverSearchDiscoverBean.ResultBean.ListBean> mDiscoverList = new ArrayList<>();
    private List<ExhibitionSearchOpusBean.ResultBean.ListBean> mOpusList = new ArrayList<>();
    private List<ExhibitionSearchMechanismBean.ResultBean.ListBean> mMechanismList = new ArrayList<>();

    private List<DiscoverSearchDiscoverBean.ResultBean.ListBean> mDiscoverAllList = new ArrayList<>();
    private List<ExhibitionSearchOpusBean.ResultBean.ListBean> mOpusAllList = new ArrayList<>();
    private List<ExhibitionSearchMechanismBean.ResultBean.ListBean> mMechanismAllList = new ArrayList<>();
    private ArrayList<ExhibitionSearchChildPage> mShowPages=new ArrayList<>();
    private SearchResultAdapter mAdapter;
    /**
     * One entry per suggestion group, holding that group's classify list, so it stays
     * index-aligned with suggestSearchAlllist. Both lists are handed to SearchResultAdapter once,
     * when it is created; later responses clear and refill these same list objects and then call
     * notifyDataSetChanged.
     */
    private List<List> childList = new ArrayList<>();
    private List<SuggestSearchBean.ResultBean.ListBean> suggestSearchlist;
    private ExhibitionRvAdapter exhibitionRvAdapter;
    private WindowManager windowManager;
    private List<SuggestSearchBean.ResultBean.ListBean> suggestSearchAlllist = new ArrayList<>();
    private Context mContext;
    /**
     * Display height in pixels, read once in onCreate and compared with the measured result list
     * height.
     */
    private int height2;
    private String url;
    private List<CatergoryBean> catergoryBeens=new ArrayList<>();
    private List<Integer> drawables=new ArrayList<>();
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_cancel)
    TextView searchCancel;
    @Bind(R.id.act_search_elv)
    ExpandableListView actSearchElv;
    @Bind(R.id.act_search_result)
    TextView actSearchResult;
    @Bind(R.id.act_search_fl)
    FrameLayout actSearchFl;
    @Bind(R.id.rv_exhibition)
    RecyclerView mRvExhibition;
    @Bind(R.id.fl_progressbar_search)
    FrameLayout mFramprogress;
    @Bind(R.id.tv_nonedata)
    TextView tvNonedata;
    /**
     * Never assigned, so both stay 0. As measure specs, 0 means an unspecified mode with size 0,
     * which lets the RecyclerView report the full height it wants.
     */
    int w;
    int h;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_search);
        Intent intent = getIntent();
        if (intent != null){
            mSearchType = intent.getStringExtra("searchType");
            mKeywords = intent.getStringExtra("keywords");
            realKeywords = intent.getStringExtra("realKeywords");
        }
        // Binding must come before any use of searchEt and the other view fields, which are null
        // until then.
        ButterKnife.bind(this);
        searchEt.setText(realKeywords);
        mContext = this;
        windowManager = getWindowManager();
        height2 = windowManager.getDefaultDisplay().getHeight();
        // Builds the six categories before the first search, so the result adapter receives all of
        // them.
        initCategory();
        mRvExhibition.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // Searches at once with the intent's keywords; if none were passed, mKeywords is null when
        // the request map is built.
        init();
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits. Returning false also lets the editor
                // apply its default handling.
                if (actionId ==EditorInfo.IME_ACTION_SEARCH){
                    actSearchFl.setVisibility(View.GONE);
                    // Reset first so that, if encoding failed, the request would not reuse the
                    // previous keywords; UTF-8 is a charset every Java platform must support.
                    mKeywords = null;
                    realKeywords = searchEt.getText().toString().trim();
                    try {
                        mKeywords  = URLEncoder.encode(searchEt.getText().toString().trim(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mFramprogress.setVisibility(View.VISIBLE);
                    Glide.get(mContext).clearMemory();
                    init();
                }
                return false;
            }
        });
        // Added after setText so that filling in the intent's keywords does not fire a suggestion
        // request.
        searchEt.addTextChangedListener(this);
    }

    private void initCategory() {
        resourceTypeNameList.add("展览");
        resourceTypeNameList.add("机构");
        resourceTypeNameList.add("作品");
        resourceTypeNameList.add("艺术家");
        resourceTypeNameList.add("阅读");
        resourceTypeNameList.add("拍卖");
        drawables.add(R.mipmap.icon_exhibition);
        drawables.add(R.mipmap.icon_mejigou);
        drawables.add(R.mipmap.icon_works);
        drawables.add(R.mipmap.icon_artist);
        drawables.add(R.mipmap.icon_read);
        drawables.add(R.mipmap.icon_auction);
        // Both lists hold six entries, giving six CatergoryBeans in order: exhibition,
        // institution, works, artist, reading, auction.
        for (int i = 0; i < resourceTypeNameList.size(); i++) {
            CatergoryBean catergoryBean=new CatergoryBean(drawables.get(i),resourceTypeNameList.get(i));
            catergoryBeens.add(catergoryBean);
        }
    }

    private void init() {
            getSearchExhibitionData();
    }


    private void getSearchExhibitionData() {
        // NO_CACHE makes every search go to the network. Results come back as ExhibitionSearchBean
        // under the EXHIBITON_SEARCH request code.
        Map<String, Object> map = RequestMapUtils.getExhibitionSearchList(mKeywords);
        //搜索列表
        OkLoader.getData(this, "https://api.app.example/api/homePageSearch", map, Constans.EXHIBITON_SEARCH, this, ExhibitionSearchBean.class, CacheMode.NO_CACHE);
    }

    @OnClick(R.id.search_cancel)
    public void onClick() {
        finish(); //关闭当前Activity
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Encodes the whole current text, so "a b" is sent as "a+b". If encoding threw, s would
        // stay unencoded. Deleting the last character still sends a request, with an empty string.
        try {
            s= URLEncoder.encode(s.toString(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, Object> map = RequestMapUtils.getSuggestSearch(mSearchType,s+"");
        //联想搜索
        OkLoader.getData(this, "https://api.app.example/api/suggestKeywordV3", map, Constans.SUGGEST_SEARCH, this, SuggestSearchBean.class, CacheMode.NO_CACHE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means whitespace-only text such as "   " hides the suggestion overlay and the
        // no-data label, just as empty text does.
        if (searchEt.getText().toString().trim().equals("")) {
            actSearchFl.setVisibility(View.GONE);
            setNonedataGone();
        } else {
            actSearchFl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Both requests report through this callback, so the request code (SUGGEST_SEARCH for
        // suggestions, EXHIBITON_SEARCH for search results) and the response type together select
        // the branch.
        if ( requestCode == Constans.SUGGEST_SEARCH && response instanceof SuggestSearchBean) {
            SuggestSearchBean suggestSearchBean = (SuggestSearchBean) response;
            // Cleared before the code check, so any reply other than "0" leaves the overlay with
            // no suggestions.
            suggestSearchAlllist.clear();
            childList.clear();
            if (suggestSearchBean.getCode().equals("0")) {
                actSearchResult.setVisibility(View.GONE);
                suggestSearchlist = suggestSearchBean.getResult().getList();
                suggestSearchAlllist.addAll(suggestSearchlist);
                for (int i = 0; i < suggestSearchAlllist.size(); i++) {
                    List<SuggestSearchBean.ResultBean.ListBean.ClassifyListBean> classifyList = suggestSearchAlllist.get(i).getClassifyList();
                    childList.add(classifyList);
                }
                // The first successful reply creates the adapter, which expands its groups once.
                // Later replies reuse it and expand every group again after the data change.
                if (mAdapter == null) {
                    setSearchResultAdapter();
                } else {
                    mAdapter.notifyDataSetChanged();
                    for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                        actSearchElv.expandGroup(i);
                    }
                }

            } else if (suggestSearchBean.getCode().equals("1001")) {
                // For code "1001" the lists are already empty, so the overlay shows only
                // actSearchResult.
                actSearchResult.setVisibility(View.VISIBLE);
                if (mAdapter == null) {
                    setSearchResultAdapter();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        if ( requestCode == Constans.EXHIBITON_SEARCH && response instanceof ExhibitionSearchBean) {
            ExhibitionSearchBean exhibitionSearchBean= (ExhibitionSearchBean) response;
            // The progress overlay is hidden for every search reply, whatever its code.
            setPrigressGone();
            if (exhibitionSearchBean.getCode().equals("0")){
                ExhibitionSearchBean.ResultBean result=exhibitionSearchBean.getResult();
                // Each successful search gets a new adapter rather than updating the old one.
                exhibitionRvAdapter=new ExhibitionRvAdapter(mContext,catergoryBeens,realKeywords,result);
                setNonedataGone();
                mRvExhibition.setAdapter(exhibitionRvAdapter);
                mRvExhibition.measure(w,h);
                int measuredHeight = mRvExhibition.getMeasuredHeight();
                Log.e("sizesize","getMeasuredHeight:"+measuredHeight+",:height2:"+height2+",w:"+w+",h:"+h);
                // Shows the adapter's extra text only when the list is taller than the screen plus
                // 200 px. For example, with height2 of 1920 the threshold is 2120, so a measured
                // 2200 gives true and 2000 gives false.
                boolean  textvisible= measuredHeight > (height2 + 200);
                exhibitionRvAdapter.setTextvisible(textvisible);
            }else {
                // On a failure code, the adapter from an earlier search, if there is one, gets
                // setcount before the no-data label is shown.
                if (exhibitionRvAdapter!=null){
                    exhibitionRvAdapter.setcount();
                }
                setNonedataVisible();
            }
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Runs for failures of either request, so a failed suggestion lookup also shows the
        // no-data label. The toast reads "network error" and lasts 1000 ms.
        setPrigressGone();
        setNonedataVisible();
        ToastUtils.show(this, "网络错误", 1000);
    }

    private void setSearchResultAdapter() {

        mAdapter = new SearchResultAdapter(this,suggestSearchAlllist,childList);
        actSearchElv.setAdapter(mAdapter);
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            actSearchElv.expandGroup(i);
        }
        // Returning true consumes group clicks, so tapping a header cannot collapse its group.
        actSearchElv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // A null indicator removes the expand/collapse arrow from the group headers.
        actSearchElv.setGroupIndicator(null);
}
    void setPrigressGone(){
        // The null check makes this do nothing while the view field is unset.
        if ( mFramprogress!=null){
            mFramprogress.setVisibility(View.GONE);
        }
    }
   void setNonedataVisible(){
       if (tvNonedata!=null){
           tvNonedata.setVisibility(View.VISIBLE);
       }
    }
    void setNonedataGone(){
        if (tvNonedata!=null){
            tvNonedata.setVisibility(View.GONE);
        }
    }
}
