/*
 * Shows one campaign's detail screen: it reads an activity id from the launching intent and
 * fetches the campaign detail and a list of recommended campaigns through OkLoader. Both answers
 * arrive in onGetResponseSuccesso and are told apart by request code. The detail result is first
 * copied into fields by getResourceData and then drawn by the set* methods, which also build the
 * tag, artist, related-exhibition and recommendation rows. Those stored fields later feed the
 * sign-up, share, collect, map and organizer actions. The loading dialog and refresh indicator
 * close when a detail response arrives or when either request fails.
 */
package com.calvebex.artexhibition.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.flexbox.FlexboxLayout;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.exhibitionlist.ExhibitionFilterAdapter;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CampaignDetail;
import com.calvebex.artexhibition.bean.CampaignRecList;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.useractivity.BindingPhoneActivity;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.ActivitySignUpDialogUtil;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.RefreshUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.Loading;
import com.lzy.okgo.cache.CacheMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import mabeijianxi.camera.util.DeviceUtils;

/**
 * This instance serves as the OkLoader callback for both requests and as the refresh listener, so
 * network answers and pull-to-refresh both come back into this object.
 */
public class CampaignDetailActivity extends BaseActivity implements OkCallback, RefreshUtils.RefreshListenser {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView iv_back;
    @Bind(R.id.new_titlebar_title_tv)
    TextView textView;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView imageView;
    @Bind(R.id.rl_refresh)
    MaterialRefreshLayout mrfHomepager;
    @Bind(R.id.tv_campaign_time_content)
    TextView tv_campaign_time_content;
    @Bind(R.id.tv_remain_content)
    TextView tv_remain_content;
    @Bind(R.id.tv_fee_content)
    TextView tv_fee_content;
    @Bind(R.id.tv_cost_info)
    TextView tv_cost_info;
    @Bind(R.id.cit_organization)
    CircleImageView cit_organization;
    @Bind(R.id.ll_organization)
    LinearLayout ll_organization;
    @Bind(R.id.ll_attend_artist)
    LinearLayout ll_attend_artist;
    @Bind(R.id.tv_attend_org)
    TextView tv_attend_org;
    @Bind(R.id.tv_attend)
    TextView tvSignUp;
    @Bind(R.id.tv_campaign_address_content)
    TextView tv_campaign_address_content;
    @Bind(R.id.iv_cover)
    ImageView iv_cover;
    /**
     * Created for the popup's two entries; its setExhibitionFilter records which row was last
     * tapped.
     */
    private ExhibitionFilterAdapter exhibitionFilterAdapter;
    /**
     * Null until the more icon is first tapped; after that the same window is shown again on each
     * tap.
     */
    private CustomPopWindow mListPopWindow;

    private int selectedItemPos = 0;
    /**
     * Taken from the intent extra activityId, falling back to 1 when the extra is absent. Both
     * requests and the sign-up screen use it.
     */
    private int activityIdt;
    private CampaignDetail campainDetail;
    private CampaignRecList campaignRecList;
    @Bind(R.id.tv_cover_title)
    TextView tv_cover_title;
    @Bind(R.id.ll_tags)
    LinearLayout ll_tags;
    @Bind(R.id.flex_artist)
    FlexboxLayout flex_artist;
    @Bind(R.id.ll_relate)
    LinearLayout ll_relate;
    @Bind(R.id.rl_relate)
    RelativeLayout rl_relate;
    @Bind(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @Bind(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @Bind(R.id.rl_address)
    RelativeLayout rl_address;
    @Bind(R.id.ll_event_org)
    LinearLayout ll_event_org;
    /**
     * True only until the first onResume, which uses it to skip a duplicate load.
     */
    private boolean isFirstinit = true;
    private RefreshUtils refreshUtils;

    private Loading loading;
    private String lat;
    private String lng;
    private int resourceId;
    private int type;
    private String commodityCode;
    private int commodityId;
    private String commodityPrice;
    /**
     * 0 means the campaign is not yet collected, and only then does the collect entry send a
     * request. A successful request sets it to 1.
     */
    private int loveState;
    /**
     * Last detail payload. It is null until the first successful GET_ACTIVITY_DETAIL response.
     */
    private CampaignDetail.ResultBean result;
    private int startInfoResourceId;
    private String startInfoResourceName;
    /**
     * 0 shows the free label for the fee; any other value shows the cost with a currency sign.
     */
    private int activityCostState;
    private double activityCost;
    /**
     * A non-zero value makes tv_cost_info visible in setHeadData.
     */
    private int ticketIsN;
    private int moreActCostIsN;
    private List<CampaignDetail.ResultBean.ActivityCostListBean> activityCostList;
    private ActivitySignUpDialogUtil activitySignUpDialogUtil;
    @Bind(R.id.wv_intro)
    WebView wv_intro;
    /**
     * Copied from each detail result. A value of 0 or below greys out and disables the sign-up
     * button.
     */
    private int remainNumber;
    @Bind(R.id.tv_scale_num)
    TextView tv_scale_num;
    @Bind(R.id.iv_spread_all)
    ImageView iv_spread_all;

    private ArrayList<String> picUrlList = new ArrayList<>();
    /**
     * Holds the dialog showing the WebView's full-screen custom view, so onHideCustomView can
     * dismiss the same instance.
     */
    private Dialog dialog;
    /**
     * False while the intro WebView is collapsed to 200dp; true when it wraps its full content.
     */
    private boolean isShowAllWv = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_detail);
        // Must follow setContentView, because binding looks views up in the layout that call
        // inflates.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        loading = new Loading(this);
        if (intent != null) {
            activityIdt = intent.getIntExtra("activityId", 1);
        }
        // initView runs before initRefresh, so the title bar icon is set before the first refresh
        // starts a load.
        initView();
        initRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only clears the flag, leaving the initial fetch to the auto refresh
        // started in initRefresh. Later resumes, such as returning from login or sign-up, reload
        // both requests behind the loading dialog, which reflects a changed apply or collect
        // state.
        if (isFirstinit) {
            isFirstinit = false;
        } else {
            loading.showDialog("加载中...");
            initData();
        }
    }

    private void initRefresh() {
        refreshUtils = new RefreshUtils();
        refreshUtils.newBuilder(this)
                .setRefreshLayout(mrfHomepager)
                .setLoadMore(false)
                .build(this);
        // Starts the refresh animation at once; the refresh listener registered through
        // build(this) is refreshdata, which calls initData.
        mrfHomepager.autoRefresh();
    }

    private void initView() {
        imageView.setImageResource(R.mipmap.icon_more);
    }

    /**
     * The two requests are independent, and each response is matched by its request code rather
     * than by call order.
     */
    private void initData() {
        getCampaignDetail();
        getRecCampaign();

    }

    private void getRecCampaign() {
        Map<String, Object> map = RequestMapUtils.getRecActivityList(activityIdt);
        // Request code GET_RECOMMEND_ACTIVITY_LIST routes this response to the recommendation
        // branch of onGetResponseSuccesso.
        OkLoader.getData(this, "https://service.example/api/getRecommendActivityList", map, Constans.GET_RECOMMEND_ACTIVITY_LIST, this, CampaignRecList.class, CacheMode.NO_CACHE, true);

    }

    private void getCampaignDetail() {
        Map<String, Object> map = RequestMapUtils.getActivityDetail(activityIdt);
        // Request code GET_ACTIVITY_DETAIL routes this response to the detail branch, which closes
        // the loading dialog.
        OkLoader.getData(this, "https://service.example/api/getActivityDetail", map, Constans.GET_ACTIVITY_DETAIL, this, CampaignDetail.class, CacheMode.NO_CACHE, true);

    }

    @OnClick({R.id.new_titlebar_back_iv, R.id.new_titlebar_msg_iv, R.id.tv_attend, R.id.iv_spread_all, R.id.rl_address, R.id.ll_event_org})
    public void onClick(View view) {
        // A single handler serves every bound clickable view and branches on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                // The popup is dismissed before finish so it is not left attached to a closing
                // window.
                if (mListPopWindow != null)
                    mListPopWindow.dissmiss();
                finish();
                break;
            case R.id.new_titlebar_msg_iv:
                // The first tap inflates, builds and shows the popup in one step; later taps only
                // show the existing window again.
                if (mListPopWindow == null) {
                    initPopUpWindow();
                } else {
                    mListPopWindow.showAsDropDown(imageView);
                }
                break;
            case R.id.tv_attend:
                AsStatUtil.onEvent(this, "event_detail_attend");
                // Without a user id, the current resourceId and type are stored in AppInfo and the
                // login dialog opens instead of sign-up.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    AppInfo.setResourceIdAndTypr(resourceId, type);
                    LoginDialogUtils.getLoginDialog(this);
                    return;
                }
                if (TextUtils.isEmpty(AppInfo.phone)) {
                    startActivity(new Intent(this, BindingPhoneActivity.class));
                    return;
                }
                // Every extra comes from fields filled by getResourceData. Before the first
                // successful detail response they hold Java defaults: 0 for ints and null for
                // strings.
                Intent intent = new Intent(this, ActApplyActivity.class);
                intent.putExtra("activityCostState", activityCostState);
                intent.putExtra("activityCost", activityCost);
                intent.putExtra("ticketIsN", ticketIsN);
                intent.putExtra("commodityPrice", commodityPrice);
                intent.putExtra("moreActCostIsN", moreActCostIsN);

                intent.putExtra("commodityId", commodityId);
                intent.putExtra("activityId", activityIdt);
                intent.putExtra("startInfoResourceName", startInfoResourceName);

                // The first cost entry supplies the default timeInfo and activityCostCode. The
                // whole list travels in a Bundle, and the cast requires the list object itself to
                // be Serializable.
                if (activityCostList != null && !activityCostList.isEmpty()) {
                    CampaignDetail.ResultBean.ActivityCostListBean activityCostListBean = activityCostList.get(0);
                    String timeInfo = activityCostListBean.getTimeInfo();
                    String activityCostCode = activityCostListBean.getActivityCostCode();
                    intent.putExtra("timeInfo", timeInfo);
                    intent.putExtra("activityCostCode", activityCostCode);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("activityCostList", (Serializable) activityCostList);
                    intent.putExtras(bundle);
                }
                startActivity(intent);
                break;
            case R.id.iv_spread_all:
                // The cast assumes wv_intro's parent is a RelativeLayout. The same params object
                // is changed in place and then reapplied.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wv_intro.getLayoutParams();

                if (isShowAllWv) {
                    // The collapsed height is 200dp converted to pixels; at a density of 3.0 that
                    // gives 600px.
                    params.height = DisplayUtils.dip2px(this, 200);
                    isShowAllWv = false;
                    iv_spread_all.setImageResource(R.mipmap.btn_down);
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    iv_spread_all.setImageResource(R.mipmap.btn_up);
                    isShowAllWv = true;
                }
                // Setting the params again triggers a new layout; changing the height field alone
                // does not resize the view.
                wv_intro.setLayoutParams(params);
                break;
            case R.id.rl_address:
                // The map opens only when both coordinates are non-empty strings. Double.valueOf
                // throws NumberFormatException if either is not numeric.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    AsStatUtil.onEvent(this, "event_detail_address");
                    Intent intentAddress = new Intent(this, MapActivity.class);
                    intentAddress.putExtra("lat", Double.valueOf(lat));
                    intentAddress.putExtra("lng", Double.valueOf(lng));
                    startActivity(intentAddress);
                }
                break;
            case R.id.ll_event_org:
                AsStatUtil.onEvent(this, "event_detail_org");
                Intent organizationIntent = new Intent(this, ScanResultActivity.class);
                String infoUrl = AppInfo.infoResourceUrl;
                if (infoUrl != null) {
                    // Every bracketed segment is replaced with the organizer id. With id 42, a
                    // template ending in detail?id=[rid] becomes detail?id=42, and then
                    // &plat=android is appended, plus &userId= when the user is logged in.
                    String infoResourceUrl = infoUrl.replaceAll("\\[[^]]*\\]", String.valueOf(startInfoResourceId));
                    String urlAdd = infoResourceUrl + "&plat=android";
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        organizationIntent.putExtra("url", urlAdd);
                    } else {
                        organizationIntent.putExtra("url", urlAdd + "&userId=" + AppInfo.userid);
                    }
                }
                // If AppInfo.infoResourceUrl is null, ScanResultActivity still starts, but with no
                // url extra.
                startActivity(organizationIntent);
                break;
        }
    }

    //弹出popUpWindow
    private void initPopUpWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_filter_exhibition, null);
        handleListView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .create()
                .showAsDropDown(imageView);
    }

    private void handleListView(View contentView) {
        // Position 0 triggers sharing and position 1 triggers collecting; the switch below relies
        // on this order.
        List<String> list = Arrays.asList("分享", "收藏");
        ListView listView = (ListView) contentView.findViewById(R.id.exhibition_filter_lv);
        exhibitionFilterAdapter = new ExhibitionFilterAdapter(this, list, selectedItemPos, false);
        listView.setAdapter(exhibitionFilterAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before any action runs, including the early return to the login
                // dialog.
                mListPopWindow.dissmiss();
                exhibitionFilterAdapter.setExhibitionFilter(position);
                exhibitionFilterAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        AsStatUtil.onEvent(CampaignDetailActivity.this, "event_detail_share");
                        // Sharing uses resourceId and type from the last detail response; both are
                        // 0 before one arrives.
                        ASCommonRequestUtils.getInstance().doShare(CampaignDetailActivity.this, String.valueOf(resourceId), String.valueOf(type));
                        break;
                    case 1:
                        AsStatUtil.onEvent(CampaignDetailActivity.this, "event_detail_collect");
                        if (TextUtils.isEmpty(AppInfo.userid)) {
                            AppInfo.setResourceIdAndTypr(resourceId, type);
                            LoginDialogUtils.getLoginDialog(CampaignDetailActivity.this);
                            return;
                        }
                        // loveState comes from the server in getResourceData or is set by
                        // getCollect, so a repeated collect only shows a toast.
                        if (loveState == 0) {
                            getCollect();
                        } else {
                            ToastUtils.showToast(CampaignDetailActivity.this, "已收藏！");
                        }
                        break;
                }
            }
        });
    }

    private void getCollect() {
        ASCommonRequestUtils.getInstance().doCollect("https://service.example/api/collect", String.valueOf(resourceId), String.valueOf(type), new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(Application.getInstance(), "收藏成功");
                // Marking the campaign as collected locally stops a second tap from sending
                // another request before the next detail reload. Errors leave loveState unchanged.
                loveState = 1;
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The detail branch requires both the matching request code and a CampaignDetail instance.
        if (Constans.GET_ACTIVITY_DETAIL == requestCode && response instanceof CampaignDetail) {
            campainDetail = (CampaignDetail) response;
            // A code of "0" means success. For any other code the fields and views keep their
            // previous values, but the refresh indicator and dialog still close below.
            if ("0".equals(campainDetail.getCode())) {
                result = campainDetail.getResult();
                setTitleText(result);
                remainNumber = campainDetail.getResult().getRemainNumber();
                // The button state is decided in three steps, and the last matching step wins.
                // With remainNumber 5, activityState 2 and applyState 1, the button first becomes
                // active green, then turns grey for ended, and finally grey for already applied,
                // which is what remains shown.
                if (remainNumber <= 0) {
                    tvSignUp.setBackgroundResource(R.color.gray);
                    tvSignUp.setText("活动人数已满");
                    tvSignUp.setClickable(false);
                } else {
                    tvSignUp.setBackgroundResource(R.color.button_green);
                    tvSignUp.setText("立即报名");
                    tvSignUp.setClickable(true);
                }
                int activityState = result.getActivityState();
                if (activityState == 2) {
                    tvSignUp.setBackgroundResource(R.color.gray);
                    tvSignUp.setText("活动已结束");
                    tvSignUp.setClickable(false);
                }
                int applyState = result.getApplyState();
                if (applyState == 1) {
                    tvSignUp.setBackgroundResource(R.color.gray);
                    tvSignUp.setText("已报名");
                    tvSignUp.setClickable(false);
                }
                // getResourceData must run before setHeadData, which reads the activityCostState
                // and ticketIsN fields it sets.
                getResourceData(result);
                setBannerData(result);
                setHeadData(result);
                setCampaignAuthorList(result);
                setCampaignExhibitionList(result);
            }
            refreshUtils.finishrefreshSleep();
            loading.closeDialog();
        }
        // The recommendation branch does not close the loading dialog or the refresh indicator;
        // only the detail branch and the error path do.
        if (Constans.GET_RECOMMEND_ACTIVITY_LIST == requestCode && response instanceof CampaignRecList) {
            campaignRecList = (CampaignRecList) response;
            if ("0".equals(campaignRecList.getCode())) {
                // This local result has a recommendation type and shadows the detail field of the
                // same name.
                CampaignRecList.ResultBean result = campaignRecList.getResult();
                setRecCampList(result);
            }
        }
    }

    private void setTitleText(CampaignDetail.ResultBean result) {
        textView.setText(result.getTitle());
    }

    /**
     * Caches the detail values that later clicks and popup actions need, so those actions work
     * without reading the views.
     */
    private void getResourceData(CampaignDetail.ResultBean result) {
        lat = result.getLat();
        lng = result.getLng();
        resourceId = result.getResourceId();
        type = result.getType();
        commodityCode = result.getCommodityCode();
        commodityId = result.getCommodityId();
        commodityPrice = result.getCommodityPrice();
        loveState = result.getLoveState();
        startInfoResourceId = result.getStartInfoResourceId();
        startInfoResourceName = result.getStartInfoResourceName();
        activityCostState = result.getActivityCostState();
        activityCost = result.getActivityCost();
        ticketIsN = result.getTicketIsN();
        moreActCostIsN = result.getMoreActCostIsN();
        activityCostList = result.getActivityCostList();
    }

    private void setRecCampList(CampaignRecList.ResultBean result) {
        List<CampaignRecList.ResultBean.ListBean> list = result.getList();
        // An empty list hides the whole recommendation section. Rows are rebuilt from scratch on
        // each response, so removeAllViews keeps a refresh from duplicating them.
        if (list.size() > 0) {
            rl_recommend.setVisibility(View.VISIBLE);
            ll_recommend.removeAllViews();

            for (int i = 0; i < list.size(); i++) {
                CampaignRecList.ResultBean.ListBean listBean = list.get(i);
                final int activityId = listBean.getActivityId();
                View view = LayoutInflater.from(this).inflate(R.layout.item_campaign_recommend, null);
                TextView subjectFeelView = (TextView) view.findViewById(R.id.tv_subject_feel);
                CardView cv_spring = (CardView) view.findViewById(R.id.cv_spring);
                String labels = listBean.getLabels();
                // The labels string is split on commas, one tag per piece: "art,kids" gives two
                // tags, while an empty string gives a single empty tag.
                String[] split = labels.split(",");


                LinearLayout ll_tag = (LinearLayout) view.findViewById(R.id.ll_tag);
                ll_tag.removeAllViews();
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_dot_black);
                // setCompoundDrawables draws using the drawable's existing bounds, so they are set
                // to its minimum size here first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                for (String s : split) {
                    TextView textView = new TextView(this);
                    textView.setText(s);
                    textView.setTextSize(12);
                    textView.setTextColor(getResources().getColor(R.color.title_grey));
                    textView.setPadding(0, 0, DeviceUtils.dipToPX(this, 7), 0);

                    // All tags in one row share the same drawable instance, which has fixed
                    // bounds.
                    textView.setCompoundDrawables(drawable, null, null, null);
                    textView.setCompoundDrawablePadding(DeviceUtils.dipToPX(this, 4));
                    ll_tag.addView(textView);
                }
                ImageUtils.load(this, listBean.getPicUrl(), (ImageView) view.findViewById(R.id.iv_icon));
                ((TextView) view.findViewById(R.id.tv_subject_title)).setText(listBean.getTitle());
                ((TextView) view.findViewById(R.id.tv_subject_content)).setText(listBean.getIntro());
                ((TextView) view.findViewById(R.id.tv_date)).setText(listBean.getTimeInfo());
                ll_recommend.addView(view);

                // The copied index names the analytics event by position; the third card sends
                // event_detail_rec_2.
                final int finalI = i;
                cv_spring.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AsStatUtil.onEvent(CampaignDetailActivity.this, "event_detail_rec_" + finalI);
                        AsStatUtil.onEvent(CampaignDetailActivity.this, "activity_detail_recommend_activity");
                        // Opens another instance of this activity for the recommended campaign,
                        // stacked on top of the current one.
                        Intent intent = new Intent(CampaignDetailActivity.this, CampaignDetailActivity.class);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    }
                });
            }
        } else {
            rl_recommend.setVisibility(View.GONE);
        }

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load http and https links itself. Other schemes
            // return true and are consumed without loading.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    }


    private class MyWebViewChromClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A full-screen custom view from page content is hosted in a new Dialog stretched to
            // fill the window in both directions.
            dialog = new Dialog(CampaignDetailActivity.this);
            dialog.setContentView(view);
            dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.FILL_PARENT;
            dialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.FILL_PARENT;
            dialog.show();
        }

        @Override
        public void onHideCustomView() {
            // The null check covers a hide call that arrives with no dialog created yet.
            if (dialog != null) {
                dialog.dismiss();
            }
            super.onHideCustomView();
        }
    }

    private void setBannerData(CampaignDetail.ResultBean result) {
        String labels = result.getLabels();
        // Tags follow the same comma split as in setRecCampList.
        String[] split = labels.split(",");
        ImageUtils.load(this, result.getPicUrl(), iv_cover);
        tv_cover_title.setText(result.getTitle());
        ll_tags.removeAllViews();
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_campaign_tag);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        for (int i = 0; i < split.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(split[i]);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(16);
            textView.setShadowLayer(1, 2, 2, Color.BLACK);
            textView.setPadding(0, 0, DeviceUtils.dipToPX(this, 8), 0);
            // Only the first tag gets the icon and its 7dp gap; later tags are text with right
            // padding only.
            if (i == 0) {
                textView.setCompoundDrawables(drawable, null, null, null);

                textView.setCompoundDrawablePadding(DeviceUtils.dipToPX(this, 7));
            }
            ll_tags.addView(textView);
        }


    }

    private void setHeadData(CampaignDetail.ResultBean result) {
        // Displays the values passed in, while the fee and ticket rows below depend on fields that
        // getResourceData has already set.
        tv_scale_num.setText(result.getActivityScale());
        tv_campaign_time_content.setText(result.getTimeInfo());
        int remainNumber = result.getRemainNumber();
        // Formats the count as text followed by a unit character, so 12 is shown as the number 12
        // with that unit.
        tv_remain_content.setText(String.format("%s人", remainNumber));
        if (activityCostState != 0) {
            // The amount comes straight from the double, so 50 is shown as the currency sign
            // followed by 50.0.
            tv_fee_content.setText(String.format("￥%s", result.getActivityCost()));
        } else {
            tv_fee_content.setText("免费");
        }

        if (ticketIsN != 0) {
            tv_cost_info.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            tv_cost_info.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(result.getStartInfoResourceName())) {
            ll_organization.setVisibility(View.GONE);
        } else {
            ll_organization.setVisibility(View.VISIBLE);
            tv_attend_org.setText(result.getStartInfoResourceName());
            ImageUtils.load(this, result.getStartInfoResourcePicUrl(), cit_organization);
        }

        //活动介绍
        wv_intro.getSettings().setDefaultTextEncodingName("utf-8");
        // 设置webview支持JavaScript调用WebView支持JS的方法。
        wv_intro.getSettings().setJavaScriptEnabled(true);
        // The intro HTML is loaded as a string. With a null base URL the page is treated as
        // about:blank, so relative links in it have no server to resolve against.
        wv_intro.loadDataWithBaseURL(null, result.getContent(), "text/html", "utf-8", null);
        // The clients are set after loading starts, but before any link tap or custom view request
        // can reach them.
        wv_intro.setWebViewClient(new MyWebViewClient());
        wv_intro.setWebChromeClient(new MyWebViewChromClient());

        //地址
        String orgNameAddress = result.getAddressName() + "  " + result.getAddress();
        SpannableString spanString = new SpannableString(orgNameAddress);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#83c9cb"));
        // Only the venue-name part is colored. With the name Gallery and the address 5 Main St,
        // characters 0 to 7 are tinted and the two spaces and address keep the default color.
        spanString.setSpan(span, 0, result.getAddressName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_campaign_address_content.setText(spanString);
    }

    private void setCampaignExhibitionList(CampaignDetail.ResultBean result) {
        List<CampaignDetail.ResultBean.ExhibitionListBean> exhibitionList = result.getExhibitionList();
        // An empty list hides the related section, and removeAllViews keeps refreshes from
        // stacking duplicate rows.
        if (exhibitionList.size() > 0) {
            rl_relate.setVisibility(View.VISIBLE);
            ll_relate.removeAllViews();
            for (int i = 0; i < exhibitionList.size(); i++) {
                final int exhibitionId = exhibitionList.get(i).getExhibitionId();
                final int exhibitionType = exhibitionList.get(i).getType();
                View itemRelateV = LayoutInflater.from(this).inflate(R.layout.item_campaign_relate, null);

                CardView cv_relate = (CardView) itemRelateV.findViewById(R.id.cv_relate);
                ImageView iv_icon = (ImageView) itemRelateV.findViewById(R.id.iv_icon);
                TextView tv_rec_title = (TextView) itemRelateV.findViewById(R.id.tv_rec_title);

                TextView tv_end_date = (TextView) itemRelateV.findViewById(R.id.tv_end_date);
                TextView tv_organization = (TextView) itemRelateV.findViewById(R.id.tv_organization);
                ImageUtils.load(this, exhibitionList.get(i).getPicUrl(), iv_icon);
                tv_rec_title.setText(exhibitionList.get(i).getTitle());

                String infoResourceName = exhibitionList.get(i).getInfoResourceName();
                // An empty organization name leaves the item layout's own text in place.
                if (!TextUtils.isEmpty(infoResourceName)) {
                    tv_organization.setText(infoResourceName);
                }
                tv_end_date.setText(exhibitionList.get(i).getTimeInfo());

                ll_relate.addView(itemRelateV);

                final int finalI = i;
                cv_relate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AsStatUtil.onEvent(CampaignDetailActivity.this, "event_detail_relate_" + finalI);
                        AsStatUtil.onEvent(CampaignDetailActivity.this, "activity_detail_relate_exhibition");
                        Intent intent = new Intent(CampaignDetailActivity.this, ExhibitionDetailV2Activity.class);
                        // The id and type are passed as strings, not ints, to the exhibition
                        // screen.
                        intent.putExtra("id", String.valueOf(exhibitionId));
                        intent.putExtra("type", String.valueOf(exhibitionType));
                        startActivity(intent);
                    }
                });
            }

        } else {
            rl_relate.setVisibility(View.GONE);
        }
    }

    private void setCampaignAuthorList(CampaignDetail.ResultBean result) {
        List<CampaignDetail.ResultBean.AuthorListBean> authorList = result.getAuthorList();
        // An empty author list hides the artist block; otherwise one avatar-and-name view is added
        // per author to the flex container.
        if (authorList.size() > 0) {
            ll_attend_artist.setVisibility(View.VISIBLE);
            flex_artist.removeAllViews();
            for (int i = 0; i < authorList.size(); i++) {
                CampaignDetail.ResultBean.AuthorListBean authorListBean = authorList.get(i);
                final String authorId = authorListBean.getAuthorId();
                View citView = LayoutInflater.from(this).inflate(R.layout.layout_cit_view, null);
                LinearLayout ll_inflate = (LinearLayout) citView.findViewById(R.id.ll_inflate);
                int padding = DeviceUtils.dipToPX(this, 10);
                // A 10dp left padding separates neighbouring avatars in the flex layout.
                ll_inflate.setPadding(padding, 0, 0, 0);
                CircleImageView civ_artist = (CircleImageView) citView.findViewById(R.id.civ_artist);
                TextView tv_artist = (TextView) citView.findViewById(R.id.tv_artist);
                ImageUtils.load(this, authorListBean.getAuthorPic(), civ_artist);
                tv_artist.setText(authorListBean.getAuthorName());
                flex_artist.addView(citView);
                ll_inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CampaignDetailActivity.this, ArtistActivity.class);
                        intent.putExtra("authorId", authorId);
                        startActivity(intent);
                    }
                });

            }
        } else {
            ll_attend_artist.setVisibility(View.GONE);
        }
    }


    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // The same handling covers both request codes: a toast appears, and the refresh indicator
        // and dialog close even if a recommendation failure arrives while the detail request is
        // still pending.
        ToastUtils.show(this, "网络错误", 1000);
        refreshUtils.finishrefreshSleep();
        loading.closeDialog();
    }

    @Override
    public void refreshdata() {
        // A pull-to-refresh reloads both the detail and the recommendations.
        initData();
    }

    @Override
    public void loadrefreshdata() {
        // Load-more is switched off in initRefresh; if it runs anyway, it refetches only the
        // detail.
        getCampaignDetail();
    }

}
