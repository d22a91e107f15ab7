/*
 * Shows a two-column staggered grid of exhibits for one exhibition, with a search field,
 * pull-to-refresh and an optional bottom bar for buying, sharing and downloading the audio guide.
 * onResume, pull-to-refresh and every edit of the search text call getSpecialExhibitList. Its
 * reply arrives in onGetResponseSuccesso under SPECIAL_EXHIBIT_LIST, which stores result, keeps
 * only voiceState "1" items when showBottomBar is set, and fills or refreshes the adapter. The
 * download button requests the voice list under EXHIBITION_DOWNLOAD_DATA and then starts MyService
 * with it. The global AppInfo.isDownLoad flag blocks repeat downloads until MyReceiver or an error
 * clears it.
 */
package com.calvebex.artexhibition.activity.exhibit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.SubmitOrderActivity;
import com.calvebex.artexhibition.adapter.exhibit.NewExhibitListAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitionDownLoadData;
import com.calvebex.artexhibition.bean.MyGuideBean;
import com.calvebex.artexhibition.bean.NewExhibitListBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.MyService;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.DialogUtil;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewExhibitListActivity extends BaseActivity implements OkCallback, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.exhibit_rv)
    RecyclerView exhibitRv;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.scan)
    ImageView scan;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.shanchu_iv)
    ImageView shanchuIv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.tv_title_name)
    TextView tv_title_name;
    @Bind(R.id.tv_bottom_left)
    TextView tv_bottom_left;
    @Bind(R.id.tv_bottom_right)
    TextView tv_bottom_right;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Null until the first successful list reply; that null check decides between creating the
     * adapter and handing it new data.
     */
    private NewExhibitListAdapter exhibitListAdapter;
    private String mExhibitionId;
    private boolean isAnimated;//是否展开了编辑栏
    /**
     * Holds the list from the last successful reply, or a new filtered copy when showBottomBar is
     * set.
     */
    private List<NewExhibitListBean.ResultBean.ListBean> exhibitList;
    /**
     * Each text change sets this to true and each list reply clears it; for reply code "1001" it
     * chooses between the search-not-found toast and the no-more-data toast.
     */
    private boolean isSearchData;
    /**
     * URL-encoded search text passed into the list request; null until the first edit of the
     * search field.
     */
    private String exhibitName;
    /**
     * Read from the intent (default false); it controls both the voiceState filter and whether the
     * bottom bar is shown.
     */
    private boolean showBottomBar;
    /**
     * Copied, with resourceId, from each successful list result; the share and login paths read
     * both values.
     */
    private int typeType;
    private int resourceId;
    private Intent intentService;
    private MyReceiver receiver;
    /**
     * Last successful list result. The download request and its reply dereference it, which works
     * because the download button is only wired from a list reply that set it.
     */
    private NewExhibitListBean.ResultBean result;
    private static final String ALBUM_PATH
            = Environment.getExternalStorageDirectory() + "/ArtExhibitionVoice/";
    private ArrayList<ExhibitionDownLoadData.ResultBean.ListBean> list = new ArrayList<>();
    private int downloadedCount;
    private int failuredpwnload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exhibit_list);
        // Pan mode shifts the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // The progress overlay stays until a list reply or an error hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        mExhibitionId = getIntent().getStringExtra("exhibitionId");
        showBottomBar = getIntent().getBooleanExtra("showBottomBar", false);
        swipeRefresh.setColorSchemeResources(R.color.mainColor);
        swipeRefresh.setOnRefreshListener(this);
        initListener();
        intentService = new Intent(this, MyService.class);
        receiver = new MyReceiver();
        // MyReceiver listens for this action, and each broadcast with it clears
        // AppInfo.isDownLoad.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.project.moli.demobroad.MyService");
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, for example after SubmitOrderActivity or a
        // login dialog, so the list and bottom bar are fetched again.
        getSpecialExhibitList();
    }

    private void initListener() {
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 当按了搜索之后关闭软键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeKeyBoard();
                }
                // Returning false lets the editor's default handling of the action continue after
                // the keyboard is closed.
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The text is encoded before it goes into the request; for example "a b"
                    // becomes "a+b". If encoding throws, exhibitName keeps its previous value.
                    exhibitName = URLEncoder.encode(s.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                isSearchData = true;
                // Every keystroke sends a fresh list request. Clearing the field sends one with an
                // empty exhibitName.
                getSpecialExhibitList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        exhibitRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // True when the last onScrolled delta was downward; the idle handler reads it to tell
            // a scroll to the end from one that only rests there.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滚动时关闭软键盘
                if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Unfocusing the search field while scrolling keeps the keyboard from
                    // reopening; focus is restored when scrolling stops.
                    searchEt.setFocusable(false);
                    closeKeyBoard();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    searchEt.setFocusable(true);
                    searchEt.setFocusableInTouchMode(true);
                    //获取最后一个显示的ItemPosition
                    int lastVisibleItem = -1;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // 判断是否滚动到底部
                    if (manager instanceof GridLayoutManager) {
                        //通过LayoutManager找到当前显示的最后的item的position
                        lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                        //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) manager).getSpanCount()];
                        ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = findMax(lastPositions);
                    }
                    //时判断界面显示的最后item的position是否等于itemCount总数-1也就是最后一个item的position
                    //如果相等则说明已经滑动到最后了
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1 && isSlidingToLast) {
                        ToastUtils.showToast(NewExhibitListActivity.this, "没有更多数据了");
                    }
                }
            }

            private int findMax(int[] lastPositions) {
                // The array has one entry per span (two here, from setAdapter), so index 0 exists;
                // for example, [7, 8] gives 8.
                int max = lastPositions[0];
                for (int value : lastPositions) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 表示向下滑动
                if (dy > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
    }

    private void getSpecialExhibitList() {
        // The whole list is requested each time; the reply is matched by request code
        // SPECIAL_EXHIBIT_LIST in onGetResponseSuccesso.
        Map<String, Object> map = RequestMapUtils.getSpecialExhibitListMap(mExhibitionId, -1, -1, exhibitName);
        OkLoader.getData(this, "https://service.example/api/getExhibitListV2", map, Constans.SPECIAL_EXHIBIT_LIST, this,
                NewExhibitListBean.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The two request codes are checked independently, and the instanceof check guards each
        // cast.
        if (Constans.EXHIBITION_DOWNLOAD_DATA == requestCode && response instanceof ExhibitionDownLoadData) {
            ExhibitionDownLoadData beans = (ExhibitionDownLoadData) response;
            if (beans.getCode().equals("0")) {
                list = (ArrayList<ExhibitionDownLoadData.ResultBean.ListBean>) beans.getResult().getList();
                // The exhibition name from the last list result, not the search text held in the
                // field exhibitName.
                String exhibitionName = result.getExhibitionName();
                Select select = new Select();
                // Inserts a MyGuideBean row with count 0 only when none exists for this guide
                // name, so repeated downloads do not add duplicate rows.
                List<MyGuideBean> execute = select.from(MyGuideBean.class).where("guideName=?", exhibitionName).execute();
                if (execute.size() == 0) {
                    MyGuideBean myGuideBean = new MyGuideBean(exhibitionName, 0);
                    myGuideBean.save();
                }
                // The service receives the voice list, the exhibition name and the type as extras
                // and is started with them.
                intentService.putExtra("list", list);
                intentService.putExtra("exhibitionName", result.getExhibitionName());
                intentService.putExtra("type", result.getType());
                startService(intentService);
            } else {
                // Clearing the flag when the reply code is not "0" lets the download button start
                // a new attempt.
                AppInfo.isDownLoad = false;
                ToastUtils.show(this, beans.getMsg(), 0);
            }
        }

        if (Constans.SPECIAL_EXHIBIT_LIST == requestCode && response instanceof NewExhibitListBean) {
            NewExhibitListBean bean = (NewExhibitListBean) response;
            // Code "0" refreshes the list and "1001" shows a toast. Any other code changes nothing
            // but still falls through to hiding the progress and refresh indicators.
            if ("0".equals(bean.getCode())) {
                result = bean.getResult();
                exhibitList = result.getList();
                typeType = result.getType();
                resourceId = result.getResourceId();
                setBottomBar(result);
                tv_title_name.setText(result.getExhibitionName());
                // For example, items with voiceState "1", "0", "1" leave two items for display.
                if (showBottomBar) {
                    List<NewExhibitListBean.ResultBean.ListBean> exhibitList2 = new ArrayList<>();
                    for (int i = 0; i < exhibitList.size(); i++) {
                        NewExhibitListBean.ResultBean.ListBean listBean = exhibitList.get(i);
                        if ("1".equals(listBean.getVoiceState())) {
                            exhibitList2.add(listBean);
                        }
                    }
                    exhibitList = exhibitList2;
                }
                // The adapter and layout manager are created once; later replies replace the
                // adapter's data and trigger a full redraw.
                if (exhibitListAdapter == null) {
                    setAdapter();
                } else {
                    exhibitListAdapter.setNewData(exhibitList);
                    exhibitListAdapter.notifyDataSetChanged();
                }
            } else if ("1001".equals(bean.getCode())) {
                if (isSearchData) {
                    ToastUtils.showToast(this, "搜索的作品不存在");
                } else {
                    ToastUtils.showToast(this, "没有更多数据");
                }
            }
            // Runs after every list reply, whatever its code, so the overlay and the
            // pull-to-refresh spinner always stop.
            isSearchData = false;
            flProgressbar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }

    private void setBottomBar(final NewExhibitListBean.ResultBean result) {
        // Both states are read on every reply, so the bar follows the latest server state.
        int voiceUserPayState = result.getVoiceUserPayState();
        int voiceChargeState = result.getVoiceChargeState();
        if (!showBottomBar) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            changeBottomBarEvent(result, voiceUserPayState, voiceChargeState);
        }
    }

    /**
     * Charge state 0 goes straight to share/download. A charged guide shows the price and a buy
     * button when pay state is 0, and share/download when it is 1. Any other pay state leaves the
     * bar as it was.
     */
    private void changeBottomBarEvent(final NewExhibitListBean.ResultBean result, int voiceUserPayState, int voiceChargeState) {
        if (voiceChargeState == 0) {     //免费，0-开放，1-收费
            changeBottomBarToFinalState();
        } else {
            if (voiceUserPayState == 0) {    //收费未购买
                tv_bottom_left.setText(String.format("金额: ￥ %s", result.getVoiceCost()));
                tv_bottom_left.setTextColor(Color.parseColor("#E8312B"));
                tv_bottom_right.setText("购买导览");
                // Each reply with the unpaid state installs a new listener that captures that
                // reply's result.
                tv_bottom_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AsStatUtil.onEvent(NewExhibitListActivity.this, "audio_list_buy");
                        // With no logged-in user, resourceId and typeType are stored in AppInfo
                        // before the login dialog opens, and no order is started.
                        if (TextUtils.isEmpty(AppInfo.userid)) {
                            AppInfo.setResourceIdAndTypr(resourceId, typeType);
                            LoginDialogUtils.getLoginDialog(NewExhibitListActivity.this);
                        } else {
                            jumpSubmitOrder(result);
                        }
                    }

                    private void jumpSubmitOrder(NewExhibitListBean.ResultBean result) {
                        Intent intent = new Intent(NewExhibitListActivity.this, SubmitOrderActivity.class);
                        intent.putExtra("guideResourceId", result.getResourceId());
                        intent.putExtra("guideType", result.getType());
                        intent.putExtra("orderType", "7"); //订单类型
                        intent.putExtra("payMode", "1");
                        // The price string is parsed to a double, for example "12.50" to 12.5; a
                        // non-numeric string throws NumberFormatException here.
                        intent.putExtra("allPrice", Double.parseDouble(result.getVoiceCost()));
                        intent.putExtra("number", 1);
                        intent.putExtra("commodityName", result.getExhibitionName());
                        intent.putExtra("type1", "语音导览");
                        intent.putExtra("entrance", "exhibit");
                        startActivity(intent);
                    }
                });
            } else if (voiceUserPayState == 1) {  //收费已购买
                changeBottomBarToFinalState();
            }
        }
    }

    private void changeBottomBarToFinalState() {
        tv_bottom_left.setText("分享好友");
        tv_bottom_left.setTextColor(Color.parseColor("#83C9CB"));
        // The left text is reused as the share button in the free and already-paid states.
        tv_bottom_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(NewExhibitListActivity.this, "audio_list_share");
                ASCommonRequestUtils.getInstance().doShare(NewExhibitListActivity.this, String.valueOf(resourceId), String.valueOf(typeType));
            }
        });
        tv_bottom_right.setText("下载合辑");
        tv_bottom_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(NewExhibitListActivity.this, "audio_list_download");
                // AppInfo.isDownLoad is global: it is set when the user confirms and cleared by
                // MyReceiver, or when the download list fails; while it is set, taps only show the
                // downloading toast.
                if (!AppInfo.isDownLoad) {
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        AppInfo.setResourceIdAndTypr(resourceId, typeType);
                        LoginDialogUtils.getLoginDialog(NewExhibitListActivity.this);
                    } else {
                        DialogUtil.showDialog(NewExhibitListActivity.this, "是否下载合集？", true, "确定", "取消", new DialogUtil.DialogListenser() {
                            @Override
                            public void setPositive() {
                                // The flag is set before the request is sent, so a second tap
                                // while the request is in flight only shows the downloading toast.
                                AppInfo.isDownLoad = true;
                                getExhibitonDownLoadData();
                            }

                            @Override
                            public void setNegtive() {
                            }
                        });
                    }
                } else {
                    ToastUtils.showToast(NewExhibitListActivity.this, "正在下载...");
                }
            }
        });
    }

    private void getExhibitonDownLoadData() {
        // Uses the exhibition id from the last list result, not the mExhibitionId intent extra.
        Map<String, Object> map = RequestMapUtils.getExhibitonDownLoadData(result.getExhibitionId());
        OkLoader.getData(this, "https://service.example/api/getExhibitVoiceList", map, Constans.EXHIBITION_DOWNLOAD_DATA, this,
                ExhibitionDownLoadData.class, true);
    }

    private void setAdapter() {
        // Two vertical columns with staggered heights; the scroll listener's
        // StaggeredGridLayoutManager branch handles this manager.
        exhibitRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        exhibitListAdapter = new NewExhibitListAdapter(NewExhibitListActivity.this, exhibitList);
        exhibitRv.setAdapter(exhibitListAdapter);
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        flProgressbar.setVisibility(View.GONE);
        // Only a failed download request clears the flag; a failed list request only hides the
        // overlay and shows the toast.
        if (Constans.EXHIBITION_DOWNLOAD_DATA == requestCode) {
            AppInfo.isDownLoad = false;
        }
        ToastUtils.showToast(this, "网络错误");
    }

    @Override
    public void onRefresh() {
        getSpecialExhibitList();
    }

    @OnClick({R.id.back, R.id.scan, R.id.shanchu_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.scan:
                AsStatUtil.onEvent(this, "audio_list_search");
                searchEt.setFocusable(true);
                searchEt.setFocusableInTouchMode(true);
                // The fade animations run only on the first tap; after that the search field stays
                // shown and the title stays hidden.
                if (!isAnimated) {
                    Animation alpha_fotz = AnimationUtils.loadAnimation(this, R.anim.alpha_fotz);
                    tv_title_name.setAnimation(alpha_fotz);
                    searchEt.setVisibility(View.VISIBLE);
                    tv_title_name.setVisibility(View.INVISIBLE);
                    Animation alpha_fzto = AnimationUtils.loadAnimation(this, R.anim.alpha_fzto);
                    searchEt.setAnimation(alpha_fzto);
                    isAnimated = true;
                }
                break;
            case R.id.shanchu_iv:
                // Setting empty text fires onTextChanged, which reloads the list with an empty
                // search string.
                searchEt.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void closeKeyBoard() {
        View focused = getCurrentFocus();
        // With no focused view there is no window token to close the keyboard with, so nothing is
        // done.
        if (focused == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching the registered action clears the flag, which re-enables the
            // download button.
            AppInfo.isDownLoad = false;
        }
    }
}
