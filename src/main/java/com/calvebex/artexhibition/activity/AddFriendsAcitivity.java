/*
 * Add-friends screen. On creation it loads a page of recommended users into a ListView, and each
 * edit to the input sends a suggestion search whose grouped results fill an ExpandableListView.
 * Both requests go through OkLoader with this activity as callback, and onGetResponseSuccesso
 * tells them apart by request code. The adapters keep references to the lists here, so each
 * refresh changes those lists in place and then calls notifyDataSetChanged. Tapping a child result
 * opens either the current user's own updates screen or another user's page. The search overlay is
 * visible only while the trimmed input is non-empty.
 */
package com.calvebex.artexhibition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.AddFriendsAdapter;
import com.calvebex.artexhibition.adapter.SearchResultAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.AddFriendsBean;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.SuggestSearchBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Function:添加好友界面
 */


public class AddFriendsAcitivity extends BaseActivity implements TextWatcher, OkCallback {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView newTitlebarMsgIv;
    //搜索用户输入框
    @Bind(R.id.act_add_friends_et)
    EditText actAddFriendsEt;
    //推荐用户所在listview
    @Bind(R.id.act_add_friends_lv)
    ListView actAddFriendsLv;
    /**
     * Both adapters are built on the first successful response of their kind and reused
     * afterwards.
     */
    private AddFriendsAdapter mAddFriendsAdapter;
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * AddFriendsAdapter holds this exact list, so it must be cleared and refilled, never replaced.
     */
    private List<AddFriendsBean.ResultBean.ListBean> mAllList = new ArrayList<>();
    private List<AddFriendsBean.ResultBean.ListBean> mList;
    /**
     * page and rows go out with the recommend request; when page is 1, a response replaces
     * mAllList instead of appending to it.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Screen width in pixels, read once in onCreate and passed to AddFriendsAdapter.
     */
    private int mWidth;
    //搜索的查询结果所在的expandablelistview
    @Bind(R.id.act_search_elv)
    ExpandableListView actSearchElv;
    //搜索查询结果提示信息
    @Bind(R.id.act_search_result)
    TextView actSearchResult;
    //搜索结果的frameLayout
    @Bind(R.id.act_search_fl)
    FrameLayout actSearchFl;
    private List<SuggestSearchBean.ResultBean.ListBean> mSuggestSearchList;
    //搜索的所有list，包括父列表和子列表
    private List<SuggestSearchBean.ResultBean.ListBean> mSuggestSearchAllList = new ArrayList<>();
    //子列表
    private List<List> childList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        Display display = getWindowManager().getDefaultDisplay();
        mWidth = display.getWidth();
        // Must come before any use of the @Bind fields below, which are null until then.
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("添加好友");
        newTitlebarMsgIv.setImageResource(R.mipmap.shape_search);
        initEtListener();
        // With page 1 and rows 10 this asks for the first ten recommended users.
        Map<String, Object> map = RequestMapUtils.getAddFriendsData(page, rows);
        // Request code ADD_FRIENDS_BEAN marks the recommended-user response in
        // onGetResponseSuccesso; suggestion searches use SUGGEST_SEARCH instead.
        OkLoader.getData(this, "https://api.gallery.example/api/recommendUserList", map, Constans.ADD_FRIENDS_BEAN, this, AddFriendsBean.class);
    }

    /**
     * 添加事件
     */
    private void initEtListener() {
        actAddFriendsEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves the event unconsumed
                // so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.getText().toString();
                    String content = null;
                    try {
                        // The trimmed text is URL-encoded, so "a b" becomes "a+b"; if encoding
                        // throws, content stays null when shown.
                        content = URLEncoder.encode(actAddFriendsEt.getText().toString().trim(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showToast(AddFriendsAcitivity.this, content);
                }
                return false;
            }
        });
        //文本改变监听
        actAddFriendsEt.addTextChangedListener(this);
        //二级列表添加点击事件
        actSearchElv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition picks the parent result and childPosition an entry in its classify
                // list, the same list stored in childList, so positions match the adapter.
                SuggestSearchBean.ResultBean.ListBean.ClassifyListBean classifyListBean = mSuggestSearchAllList.get(groupPosition).getClassifyList().get(childPosition);
                Intent intent = new Intent();
                String resourceId = classifyListBean.getResourceId();
                // TextUtils.equals accepts null on either side; a result equal to the logged-in
                // user's id opens their own screen, which needs no userId extra.
                if (TextUtils.equals(AppInfo.userid, resourceId)) {
                    intent.setClass(AddFriendsAcitivity.this, NewMyUpdatas.class);
                } else {
                    intent.setClass(AddFriendsAcitivity.this, PeoplePageActivity.class);
                    intent.putExtra("userId", resourceId);
                }
                startActivity(intent);
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }

    @OnClick({R.id.new_titlebar_back_iv, R.id.new_titlebar_msg_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                this.finish();
                break;
            case R.id.new_titlebar_msg_iv:
                // The title-bar icon, set to a search image in onCreate, shares an app invitation
                // here.
                showShare("艺境APP下载", "您的好友邀请您一起来艺境", "http://www.gallery.example/h/m/mapp.html", AppInfo.picUrl, "", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // ADD_FRIENDS_BEAN comes from the onCreate request; SUGGEST_SEARCH from onTextChanged.
        if (Constans.ADD_FRIENDS_BEAN == requestCode) {
            if (response instanceof AddFriendsBean) {
                AddFriendsBean addFriendsBean = (AddFriendsBean) response;
                // Any code other than "0" shows the server's message and leaves the list
                // unchanged.
                if (addFriendsBean.getCode().equals("0")) {
                    if (page == 1) {
                        mAllList.clear();
                    }
                    mList = addFriendsBean.getResult().getList();
                    mAllList.addAll(mList);
                    // The first success creates the adapter on mAllList; later ones only notify
                    // it.
                    if (mAddFriendsAdapter == null) {
                        mAddFriendsAdapter = new AddFriendsAdapter(this, mAllList, mWidth);
                        actAddFriendsLv.setAdapter(mAddFriendsAdapter);
                    } else {
                        mAddFriendsAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(this, addFriendsBean.getMsg());
                }
            }
        }
        if (requestCode == Constans.SUGGEST_SEARCH) {
            if (response instanceof SuggestSearchBean) {
                SuggestSearchBean suggestSearchBean = (SuggestSearchBean) response;
                // Both lists are emptied before the code is checked, so any reply, even a failed
                // one, drops the previous results.
                mSuggestSearchAllList.clear();
                childList.clear();
                if (suggestSearchBean.getCode().equals("0")) {
                    actSearchResult.setVisibility(View.GONE);
                    mSuggestSearchList = suggestSearchBean.getResult().getList();
                    mSuggestSearchAllList.addAll(mSuggestSearchList);
                    // Rebuilding childList from the groups keeps index i aligned with group i.
                    for (int i = 0; i < mSuggestSearchAllList.size(); i++) {
                        List<SuggestSearchBean.ResultBean.ListBean.ClassifyListBean> childList1 = mSuggestSearchAllList.get(i).getClassifyList();
                        childList.add(childList1);
                    }
                    if (mSearchResultAdapter == null) {
                        setSearchResultAdapter();
                    } else {
                        mSearchResultAdapter.notifyDataSetChanged();
                        // Each group is expanded again so the new results stay open; the
                        // group-click listener stops users from expanding groups themselves.
                        for (int i = 0; i < mSearchResultAdapter.getGroupCount(); i++) {
                            actSearchElv.expandGroup(i);
                        }
                    }
                } else if (suggestSearchBean.getCode().equals("1001")) {

                    // For code 1001 the hint text is shown over the lists, which were already
                    // emptied above.
                    actSearchResult.setVisibility(View.VISIBLE);
                    if (mSearchResultAdapter == null) {
                        setSearchResultAdapter();
                    } else {
                        mSearchResultAdapter.notifyDataSetChanged();
                    }
                } else if (mSearchResultAdapter != null) {
                    // Other codes only refresh the now empty list, leaving the hint's visibility
                    // as it was.
                    mSearchResultAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Runs only while mSearchResultAdapter is null, so the setup below happens once.
     */
    private void setSearchResultAdapter() {
        mSearchResultAdapter = new SearchResultAdapter(this, mSuggestSearchAllList, childList);
        actSearchElv.setAdapter(mSearchResultAdapter);
        for (int i = 0; i < mSearchResultAdapter.getGroupCount(); i++) {
            actSearchElv.expandGroup(i);
        }
        // Consuming group clicks stops collapsing, so every group stays expanded.
        actSearchElv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // A null indicator removes the expand arrow from group rows.
        actSearchElv.setGroupIndicator(null);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Failures of either request show the same toast, and no list is changed.
        ToastUtils.showToast(this, "网络错误");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs on every edit, deletions down to empty text included, so a request is sent each
        // time.
        try {
            // If encoding throws, s keeps the raw text.
            s = URLEncoder.encode(s.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // s + "" turns the CharSequence into a String.
        Map<String, Object> map = RequestMapUtils.getSuggestSearch("4", s + "");
        OkLoader.getData(this, "https://api.gallery.example/api/suggestKeywordV3", map, Constans.SUGGEST_SEARCH, this, SuggestSearchBean.class);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged runs after onTextChanged, so the request for this edit has already been
        // sent when blank input hides the overlay and keyboard.
        if (actAddFriendsEt.getText().toString().trim().equals("")) {
            actSearchFl.setVisibility(View.GONE);
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(actAddFriendsEt.getWindowToken(), 0);
        } else {
            actSearchFl.setVisibility(View.VISIBLE);
        }
    }
}
