/*
 * Shows one auction lot as three tabbed panels: pictures and description, bidding with a countdown
 * and live prices, and a notice. Every onResume requests the lot detail, and its response fills
 * all panels, restarts the carousel and the countdown, and replays the chosen tab. For most lot
 * states that replay starts a price poll every two seconds. The poll keeps bidPrice, price and
 * isMe current, and the raise, deposit and bid actions build on those fields. The favourite stars
 * and previous/next navigation use the same fields, and one Handler drives the carousel, payment
 * results and picture taps.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.AuctionGoodPicList;
import com.calvebex.artexhibition.bean.PicList;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.AuctionDetailsStampPicList;
import com.calvebex.artexhibition.Adapter.AuctionGoodPicListAdapter;
import com.calvebex.artexhibition.pay.alipay.AliPayUtil;
import com.calvebex.artexhibition.pay.alipay.PayResult;
import com.calvebex.artexhibition.popup.ActionSheetDialog;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.MyScrollView;
import com.calvebex.artexhibition.view.Loading;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also gets scroll callbacks, used to fade the title bar, and handles all its button
 * clicks in one switch keyed by view id.
 */
public class ActivityAuctionDetails extends BaseActivity implements MyScrollView.OnScrollListener, View.OnClickListener {

    private RadioButton details;
    private RadioButton auction, auction_up, auction_number, auction_down;
    private RadioButton guide;
    private RelativeLayout one;
    private LinearLayout two;
    private LinearLayout three;
    private TextView lot;

    private ViewPager details_image_picture;
    private TextView details_name1;

    private LinearLayout twoService, two2;//详情模块二的电话
    private RadioGroup layout, radioGroup;//详情模块二的轮播
    private ImageView colse;
    /**
     * Selected tab: "details", "auction" or "guide". After each detail load, the matching button's
     * click is replayed, so the visible panel follows the new lot state.
     */
    private String tempXXX = "details";
    /**
     * Carousel page last shown. Advanced and wrapped by message 300 in handler. It is not reset
     * when another lot loads.
     */
    private int i = 0;//图片滚动位置
    private AuctionGoodPicListAdapter imageAdapter;
    private static final int TIME = 4000;//轮播间隔时间
    /**
     * Replaced by a new list with each detail response. Message 400 reads pictures from whichever
     * list this field holds when it arrives.
     */
    private List<AuctionGoodPicList> auctionGoodPicList = new ArrayList<AuctionGoodPicList>();
    /**
     * Unlike the carousel list, this one instance is cleared and refilled in place, so the stamp
     * adapter always holds the same object.
     */
    private List<PicList> picList = new ArrayList<PicList>();
    /**
     * Starts as the intent extra and is then overwritten by the id in each detail response. After
     * previous/next navigation, polls, bids and favourites therefore target the lot on screen.
     */
    private String auctionGoodId;

    private ImageView collection_on, collection_off;
    private TextView oneName;
    private String collType;
    private WebView intro;
    private HorizontalListView horizontal_listView;
    private AuctionDetailsStampPicList auctionDetailsStampPicList;
    /**
     * State code from the detail response. The auction branch of onClick matches it against "0" to
     * "8" to pick panels and decide whether polling starts.
     */
    private String lotAuctionState;
    private TextView lotNumber, twoName, twoProvider, current_money, watch, start_money, guarantee, amplitude_money;
    private Button determine;
    private ImageView alarm_clock;
    private TextView record_money;
    /**
     * Loading dialog. Shown in onCreate and closed by the detail response, its parse failure or
     * its network error.
     */
    private Loading dialog;

    private RelativeLayout add_money;
    private TextView twoPice;
    private ImageView reduction_money, increase_money;
    /**
     * Bid amount built up by the plus button. 0 means no raise is active, and the polled bidPrice
     * is used instead.
     */
    private double pPrice;

    private TextView tvNextHour, tvNextMin, tvNextSec, tvNextday, all_time2;
    private LinearLayout all_time;
    /**
     * Countdown parts. Both getNextBeginTime and MyCount.onTick overwrite these.
     */
    private long sec, min, hour, day;
    /**
     * Running countdown. Cancelled before a new one is made and in onDestroy, so at most one
     * writes to the labels.
     */
    private MyCount mcNext;

    private String type;
    /**
     * deposit is the single-lot deposit and servicePhone is the number passed to builderService.
     * Both come from the detail response.
     */
    private String deposit, servicePhone;
    private String currencyType;
    private String auctionId;
    /**
     * Whole-auction deposit and auction name, sent to the wallet order screen when the second
     * deposit option is picked.
     */
    private String auctionDeposit, auctionName;
    /**
     * nextId and previousId are empty when there is no neighbouring lot. twName is the lot name,
     * used as the order title for a single-lot deposit.
     */
    private String loveState, nextId, previousId, twName;

    private TextView twoName2, twoProvider2, current_price, final_price, twoprice2;
    private LinearLayout twoService2;
    private Button determine_off, determine_on;
    /**
     * increasePrice, price and bidPrice are raw server amounts kept as strings. isMe is "0" or "1"
     * from the poll. tmpe and tmpe1 hold the bid and current prices last written to the labels.
     */
    private String increasePrice, price, bidPrice, isMe, tmpe, tmpe1;
    private WebView webView;

    /**
     * "0" or "1" from the detail response. Decides whether the bid button offers a deposit or
     * sends a bid.
     */
    private String depositState;

    private MyScrollView myScrollView;//自定义的滚动条
    private LinearLayout mLayout;//搜索框
    private RelativeLayout titleLayout;//头布局

    /**
     * Creates the payment helper with handler and reads the lot id and collection type from the
     * intent. handler is a field initializer, so it already exists here even though it is declared
     * near the end of the class. The dialog is shown after initView; the request that closes it
     * starts only from onResume, which runs later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_details);

        aliPayUtil = new AliPayUtil(mContext, handler);

        Intent intent = getIntent();
        auctionGoodId = intent.getStringExtra("auctionGoodId");
        collType = intent.getStringExtra("collType");

        initView();

        dialog = new Loading(this);
        dialog.showDialog("正在加载");
    }

    /**
     * Binds all views, starts the carousel timer and opens on the details panel. A collection type
     * of "1" hides the whole tab group.
     */
    private void initView() {
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        if ("1".equals(collType)) {
            radioGroup.setVisibility(View.GONE);
        }
        colse = (ImageView) findViewById(R.id.colse);
        colse.setOnClickListener(this);

        details_name1 = (TextView) findViewById(R.id.details_name1);

        layout = (RadioGroup) findViewById(R.id.layout);
        details = (RadioButton) findViewById(R.id.details);
        auction = (RadioButton) findViewById(R.id.auction);
        guide = (RadioButton) findViewById(R.id.guide);
        one = (RelativeLayout) findViewById(R.id.one);
        two = (LinearLayout) findViewById(R.id.two);
        two2 = (LinearLayout) findViewById(R.id.two2);
        three = (LinearLayout) findViewById(R.id.three);
        lot = (TextView) findViewById(R.id.lot);
        auction_up = (RadioButton) findViewById(R.id.auction_up);//上一张
        auction_number = (RadioButton) findViewById(R.id.auction_number);//当前张
        auction_down = (RadioButton) findViewById(R.id.auction_down);//下一张
        auction_up.setOnClickListener(this);
        auction_down.setOnClickListener(this);
        //scroll
        myScrollView = (MyScrollView) findViewById(R.id.scroll);
        myScrollView.setOnScrollListener(this);
        //搜索框布局
        mLayout = (LinearLayout) findViewById(R.id.ll_rlayout);
        //头布局
        titleLayout = (RelativeLayout) findViewById(R.id.visible_title);

        details_image_picture = (ViewPager) findViewById(R.id.details_image_picture);

        //轮播数据
        imageAdapter = new AuctionGoodPicListAdapter(this, handler);
        imageAdapter.setAuctionGoodPicList(auctionGoodPicList);
        details_image_picture.setAdapter(imageAdapter);
        //定时器
        handler.removeMessages(300);
        handler.sendEmptyMessageDelayed(300, TIME);

        one.setVisibility(View.VISIBLE);
        two.setVisibility(View.GONE);
        two2.setVisibility(View.GONE);
        three.setVisibility(View.GONE);

        // These must run before onResume, which calls into intro and webView. Those are bound in
        // page and page3.
        page();
        page2();
        page3();

        details.setOnClickListener(this);
        auction.setOnClickListener(this);
        guide.setOnClickListener(this);
    }

    /**
     * Resumes the WebView timers paused in onPause and reloads the lot on every resume. Returning
     * from the deposit or bid-record screens therefore refreshes prices, and the tab replay in the
     * response restarts any polling stopped before leaving.
     */
    @Override
    protected void onResume() {
        super.onResume();
        intro.resumeTimers();
        webView.resumeTimers();
        getAuctionProduct(auctionGoodId);
        MobclickAgent.onPageStart("MainScreen");
    }

    /**
     * Binds the details panel and wires the two star icons. A tap swaps the icons at once and
     * sends the matching request. The response then sets the final icons, switching back when the
     * code is not "0". Without a logged-in user id, builder() is called instead.
     */
    private void page() {
        lot = (TextView) findViewById(R.id.lot);//lot1

        collection_on = (ImageView) findViewById(R.id.collection_on);//红色的星星
        collection_off = (ImageView) findViewById(R.id.collection_off);//白色的星星
        oneName = (TextView) findViewById(R.id.name);//名称
        intro = (WebView) findViewById(R.id.intro);//详情
        horizontal_listView = (HorizontalListView) findViewById(R.id.horizontal_listView);
        auctionDetailsStampPicList = new AuctionDetailsStampPicList(this);
        // The stamp strip starts empty until the first detail response refills this same list.
        picList.clear();
        auctionDetailsStampPicList.setStampPicList(picList);
        horizontal_listView.setAdapter(auctionDetailsStampPicList);

        collection_on.setOnClickListener(new View.OnClickListener() {//取消收藏

            @Override
            public void onClick(View arg0) {
                if (AppInfo.userid == null) {//如果没有登录的话
                    builder();
                } else {
                    getUnCollection(auctionGoodId, type);
                    collection_on.setVisibility(View.GONE);
                    collection_off.setVisibility(View.VISIBLE);
                }
            }
        });
        collection_off.setOnClickListener(new View.OnClickListener() {//进行收藏

            @Override
            public void onClick(View arg0) {
                if (AppInfo.userid == null) {
                    builder();
                } else {
                    getCollection(auctionGoodId, type);
                    collection_off.setVisibility(View.GONE);
                    collection_on.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Binds panel two, shown for states 1 to 4: lot facts, the countdown, the raise controls, the
     * record link and the bid button. Each clickable view is routed to the activity's onClick.
     */
    private void page2() {
        lotNumber = (TextView) findViewById(R.id.lotNumber);//拍品编号
        twoName = (TextView) findViewById(R.id.twoname);//name
        twoProvider = (TextView) findViewById(R.id.twoprovider);//代理机构
        current_money = (TextView) findViewById(R.id.current_money);//当前价格
        watch = (TextView) findViewById(R.id.watch);//围观
        start_money = (TextView) findViewById(R.id.start_money);//起步价
        guarantee = (TextView) findViewById(R.id.guarantee);//保证金
        amplitude_money = (TextView) findViewById(R.id.amplitude_money);//调整金额的幅度
        twoService = (LinearLayout) findViewById(R.id.twoservice);//服务热线
        twoService.setOnClickListener(this);
        determine = (Button) findViewById(R.id.determine);//出价确认
        determine.setOnClickListener(this);
        alarm_clock = (ImageView) findViewById(R.id.alarm_clock);//闹钟
        record_money = (TextView) findViewById(R.id.record_money);//点击查看拍卖历史记录
        record_money.setOnClickListener(this);
        all_time = (LinearLayout) findViewById(R.id.all_time);//倒计时
        tvNextHour = (TextView) findViewById(R.id.hours);//小时
        tvNextMin = (TextView) findViewById(R.id.Minutes);//分.
        tvNextSec = (TextView) findViewById(R.id.seconds);//秒.
        tvNextday = (TextView) findViewById(R.id.day);//天.
        all_time2 = (TextView) findViewById(R.id.all_time2);//当下的时间
        add_money = (RelativeLayout) findViewById(R.id.add_money);//协助块
        twoPice = (TextView) findViewById(R.id.twoprice);//价格
        reduction_money = (ImageView) findViewById(R.id.reduction_money);//减的一块
        increase_money = (ImageView) findViewById(R.id.increase_money);//加的一块
        reduction_money.setOnClickListener(this);//减
        increase_money.setOnClickListener(this);//加
    }

    /**
     * Binds panel two2, shown for states 5 to 8. There determine_on bids the polled amount and
     * determine_off only shows a toast.
     */
    private void page3() {
        twoName2 = (TextView) findViewById(R.id.twoname2);//name
        twoProvider2 = (TextView) findViewById(R.id.twoprovider2);//代理机构
        twoService2 = (LinearLayout) findViewById(R.id.twoservice2);//服务热线
        current_price = (TextView) findViewById(R.id.current_price);//当前价格
        final_price = (TextView) findViewById(R.id.final_price);//最新出价
        twoprice2 = (TextView) findViewById(R.id.twoprice2);//最新出价的钱
        determine_on = (Button) findViewById(R.id.determine_on);//可出价
        determine_off = (Button) findViewById(R.id.determine_off);//不可出价
        webView = (WebView) findViewById(R.id.webView);//拍品公告

        twoService2.setOnClickListener(this);
        twoprice2.setOnClickListener(this);
        determine_on.setOnClickListener(this);
        determine_off.setOnClickListener(this);
    }

    /**
     * Handles every click in the activity. getAuctionProduct also calls this directly with a tab
     * button to re-apply the chosen tab after a load.
     */
    @Override
    public void onClick(View v) {//事件
        switch (v.getId()) {
            case R.id.details:
                tempXXX = "details";
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.GONE);
                two2.setVisibility(View.GONE);
                three.setVisibility(View.GONE);
                break;
            // State "0" hides the tab group and stays on details. States 1 to 4 show panel two:
            // state 2 shows the countdown, raise controls and record link, and 1, 3 and 4 show a
            // status text instead. States 5 to 8 show panel two2, where only state 6 shows
            // determine_on. Polling is posted for states 1, 2, 3, 4 and 6 only.
            case R.id.auction:
                tempXXX = "auction";
                if ("0".equals(lotAuctionState)) {
                    layout.setVisibility(View.GONE);
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.GONE);
                    two2.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                } else if ("1".equals(lotAuctionState)) {
                    layout.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.VISIBLE);
                    two2.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    all_time.setVisibility(View.GONE);
                    all_time2.setVisibility(View.VISIBLE);
                    add_money.setVisibility(View.GONE);
                    record_money.setVisibility(View.GONE);
                    determine.setVisibility(View.GONE);
                    all_time2.setText("即将开始");
                    handlerprice.postDelayed(runnable, DELYED);
                } else if ("2".equals(lotAuctionState)) {
                    layout.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.VISIBLE);
                    two2.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    all_time.setVisibility(View.VISIBLE);
                    all_time2.setVisibility(View.GONE);
                    add_money.setVisibility(View.VISIBLE);
                    record_money.setVisibility(View.VISIBLE);
                    determine.setVisibility(View.VISIBLE);
                    handlerprice.postDelayed(runnable, DELYED);
                } else if ("3".equals(lotAuctionState)) {
                    layout.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.VISIBLE);
                    two2.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    all_time.setVisibility(View.GONE);
                    all_time2.setVisibility(View.VISIBLE);
                    add_money.setVisibility(View.GONE);
                    determine.setVisibility(View.GONE);
                    all_time2.setText("已成交");
                    handlerprice.postDelayed(runnable, DELYED);
                } else if ("4".equals(lotAuctionState)) {
                    layout.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.VISIBLE);
                    two2.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    all_time.setVisibility(View.GONE);
                    all_time2.setVisibility(View.VISIBLE);
                    add_money.setVisibility(View.GONE);
                    determine.setVisibility(View.GONE);
                    all_time2.setText("已流拍");
                    handlerprice.postDelayed(runnable, DELYED);
                } else if ("5".equals(lotAuctionState)) {
                    layout.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    two2.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    determine_on.setVisibility(View.GONE);
                    determine_off.setVisibility(View.VISIBLE);
                    determine_off.setText("即将开始");
                } else if ("6".equals(lotAuctionState)) {
                    layout.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    two2.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    determine_on.setVisibility(View.VISIBLE);
                    determine_off.setVisibility(View.GONE);
                    handlerprice.postDelayed(runnable, DELYED);
                } else if ("7".equals(lotAuctionState)) {
                    layout.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    two2.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    determine_on.setVisibility(View.GONE);
                    determine_off.setVisibility(View.VISIBLE);
                    determine_off.setText("已成交");
                } else if ("8".equals(lotAuctionState)) {
                    layout.setVisibility(View.VISIBLE);
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    two2.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    determine_on.setVisibility(View.GONE);
                    determine_off.setVisibility(View.VISIBLE);
                    determine_off.setText("已结束");
                }

                break;
            case R.id.guide:
                tempXXX = "guide";
                one.setVisibility(View.GONE);
                two.setVisibility(View.GONE);
                two2.setVisibility(View.GONE);
                three.setVisibility(View.VISIBLE);
                break;
            case R.id.twoservice:
                builderService(servicePhone);
                break;
            // Polling stops while the record screen is open. onResume reloads the lot on return
            // and the tab replay restarts it.
            case R.id.record_money://点击查看拍卖记录
                handlerprice.removeCallbacks(runnable);
                ClearMessage.cleanInternalCache(this);
                Intent intent_record = new Intent(this, ActivityAuctionPriceRecord.class);
                intent_record.putExtra("auctionGoodId", auctionGoodId);
                startActivity(intent_record);
                break;
            // Drops any raise: pPrice goes back to the polled bidPrice whatever it held. With
            // bidPrice "1000", pPrice becomes 1000 and both labels read "1000.0", since a double
            // is concatenated. Nothing happens before the first poll sets bidPrice.
            case R.id.reduction_money://减钱
                if (bidPrice == null) {
                    break;
                }
                double reduction_intPrice = Double.valueOf(bidPrice);
                if (pPrice == 0) {
                    pPrice = reduction_intPrice;
                } else {
                    pPrice = reduction_intPrice;
                }
                twoPice.setText(pPrice + "");
                twoprice2.setText(pPrice + "");
                break;
            // The first press adds one increment to bidPrice; later presses add to pPrice. With
            // bidPrice "1000" and increasePrice "100", pPrice goes 0, 1100, 1200, shown as
            // "1100.0" and "1200.0". A poll that returns a different bidPrice sets pPrice back to
            // 0.
            case R.id.increase_money://加钱
                if (bidPrice == null) {
                    break;
                }
                double intPrice = Double.valueOf(bidPrice);
                double intIncreasePrice = Double.valueOf(increasePrice);
                if (pPrice == 0) {
                    pPrice = intPrice + intIncreasePrice;
                } else {
                    pPrice = pPrice + intIncreasePrice;
                }
                twoPice.setText(pPrice + "");
                twoprice2.setText(pPrice + "");
                break;
            // Requires a logged-in user id, otherwise builder() is called. If no deposit is paid,
            // it offers a single-lot or whole-auction deposit order. Once the deposit is paid, it
            // bids only while isMe is "0", meaning the user is not already the highest bidder.
            case R.id.determine:

                if (AppInfo.userid != null) {
                    if ("0".equals(depositState)) {

                        // Both choices open the wallet order screen with type "1" or "2" and the
                        // matching amount and title. Each also stops polling, since the activity
                        // leaves the foreground.
                        new ActionSheetDialog(this).builder().setTitle("保证金类型")
                                .setCancelable(false).setCanceledOnTouchOutside(false)
                                .addSheetItem("单场保证金", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                Intent intent = new Intent(ActivityAuctionDetails.this, ActivityWalletOrder.class);
                                                intent.putExtra("deposit", deposit);// 保证金
                                                intent.putExtra("auctionGoodId", auctionGoodId);
                                                intent.putExtra("auctionId", auctionId);
                                                intent.putExtra("type", "1");
                                                intent.putExtra("title", twName);
                                                startActivity(intent);
                                                handlerprice.removeCallbacks(runnable);
                                            }
                                        })
                                .addSheetItem("全场保证金", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                Intent intent = new Intent(ActivityAuctionDetails.this, ActivityWalletOrder.class);
                                                intent.putExtra("auctionDeposit", auctionDeposit);//全场保证金
                                                intent.putExtra("auctionGoodId", auctionGoodId);
                                                intent.putExtra("auctionId", auctionId);
                                                intent.putExtra("type", "2");
                                                intent.putExtra("title", auctionName);
                                                startActivity(intent);
                                                handlerprice.removeCallbacks(runnable);
                                            }
                                        }).show();

                    } else if ("1".equals(depositState)) {
                        if ("0".equals(isMe)) {
                            // The amount sent is the one raised to (pPrice), else bidPrice as last
                            // polled (isMe comes with it, so bidPrice is set here).
                            double Price = pPrice == 0 ? Double.valueOf(bidPrice) : pPrice;
                            getBid(auctionGoodId, Price, currencyType);
                        } else if ("1".equals(isMe)) {
                            showToast("您已是最高价");
                        }
                    }

                } else {
                    builder();
                }
                break;
            case R.id.twoservice2:
                builderService(servicePhone);
                break;
            // Bids the polled next amount with no raise. bidPrice is checked before login, so
            // nothing happens at all until the first poll returns.
            case R.id.determine_on://可竞拍
                if (bidPrice == null) {
                    break;
                }
                double bidPice = Double.valueOf(bidPrice);
                if (AppInfo.userid != null) {
                    getBid(auctionGoodId, bidPice, currencyType);
                } else {
                    builder();
                }
                break;
            case R.id.determine_off://不可出价
                showToast("不可出价");
                break;
            // An empty previousId means this is the first lot. Otherwise the neighbour loads in
            // place, and its response replaces auctionGoodId and every panel.
            case R.id.auction_up:
                if (previousId.isEmpty()) {
                    Toast.makeText(ActivityAuctionDetails.this, "已经是第一张了", Toast.LENGTH_SHORT).show();
                } else {
                    getAuctionProduct(previousId);
                }
                break;
            // Mirrors the previous button: an empty nextId means this is the last lot.
            case R.id.auction_down:
                if (nextId.isEmpty()) {
                    Toast.makeText(ActivityAuctionDetails.this, "已经是最后张了", Toast.LENGTH_SHORT).show();
                } else {
                    getAuctionProduct(nextId);
                }
                break;
            // Stops polling before finishing, so no further price poll is posted for this
            // activity.
            case R.id.colse:
                handlerprice.removeCallbacks(runnable);
                ClearMessage.cleanInternalCache(this);
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Requests the lot detail by GET, with the route, user, lot and device fields appended as JSON
     * after "cmd=". The response fills the panels in order. A missing key throws part way, which
     * closes the dialog and leaves earlier fields from this lot and later ones from the previous
     * lot. A non-"0" code only shows its message; parsing goes on either way.
     */
    public void getAuctionProduct(String auctionGoodId) {

        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";//获得IP
        JSONObject object = new JSONObject();
        try {
            object.put("route", "auctionGoodDetail");
            JSONObject smallObj = new JSONObject();
            // When no user is logged in, userid is null, and org.json's put drops the key instead
            // of storing a null.
            smallObj.put("userId", AppInfo.userid);
            smallObj.put("auctionGoodId", auctionGoodId);
            object.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("language", AppInfo.language);
            object.put("common", smallObj1);
        } catch (JSONException e1) {

            e1.printStackTrace();
        }
        String newURL = url + object.toString();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("js", "返回的消息 : " + response.toString());
                try {
                    String code = response.getString("code");
                    String msg = response.getString("msg");
                    if ("0".equals(code)) {
                        Log.i("123", msg);
                    } else {
                        showToast(msg);
                    }
                    JSONObject data = response.getJSONObject("result");

                    auctionId = data.get("auctionId").toString();
                    String name = data.get("name").toString();
                    details_name1.setText(name);

                    String description = data.get("description").toString();//第一块，详情intro
                    String htmlContent = "<html><body>" + description + "</body></html>";
                    // A null base URL with an html wrapper lets the server's description fragment
                    // render as a full page.
                    intro.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);

                    String setname = data.get("name").toString();//名称
                    oneName.setText(setname);

                    String lotNotice = data.getString("lotNotice");//拍品公告
                    // The notice is wrapped in a body with fixed background and text colours
                    // before loading.
                    String htmlNotice = "<html><body style='background-color:#eeeded; color:#fff;' >" + lotNotice + "</body></html>";
                    webView.loadDataWithBaseURL(null, htmlNotice, "text/html", "utf-8", null);

                    lotAuctionState = data.get("lotAuctionState").toString();
                    // State "0" hides the tab group at once. The tab replay further down applies
                    // the state again.
                    if ("0".equals(lotAuctionState)) {
                        layout.setVisibility(View.GONE);
                    }

                    String auctionGoodIndex = data.get("auctionGoodIndex").toString();//当前第几页
                    String auctionGoodTotal = data.get("auctionGoodTotal").toString();//总页
                    // Shown as index over total, e.g. "3/12".
                    auction_number.setText(auctionGoodIndex + "/" + auctionGoodTotal);

                    nextId = data.get("nextId").toString();
                    previousId = data.get("previousId").toString();

                    // Currency sent with every bid from this screen.
                    currencyType = data.get("currencyType").toString();//竞拍币种
                    loveState = data.get("loveState").toString();//（喜欢状态：0未喜欢，1喜欢）
                    type = data.get("type").toString();//收藏类型
                    if ("0".equals(loveState)) {
                        collection_off.setVisibility(View.VISIBLE);
                        collection_on.setVisibility(View.GONE);
                    } else {
                        collection_on.setVisibility(View.VISIBLE);
                        collection_off.setVisibility(View.GONE);
                    }


                    // A fresh adapter is set with the emptied list and the carousel timer
                    // restarted before the new pictures are parsed and handed to it.
                    imageAdapter = new AuctionGoodPicListAdapter(ActivityAuctionDetails.this, handler);

                    auctionGoodPicList.clear();
                    imageAdapter.setAuctionGoodPicList(auctionGoodPicList);
                    details_image_picture.setAdapter(imageAdapter);
                    handler.removeMessages(300);
                    handler.sendEmptyMessageDelayed(300, TIME);

                    String list = data.getJSONArray("auctionGoodPicList").toString();//第一页的轮播图
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<AuctionGoodPicList>>() {
                    }.getType();
                    // The field now points to the parsed list, which both the adapter and message
                    // 400 read from here on.
                    auctionGoodPicList = gson.fromJson(list, type);
                    imageAdapter.setAuctionGoodPicList(auctionGoodPicList);
                    imageAdapter.notifyDataSetChanged();

                    auctionDetailsStampPicList = new AuctionDetailsStampPicList(ActivityAuctionDetails.this);
                    picList.clear();
                    auctionDetailsStampPicList.setStampPicList(picList);
                    horizontal_listView.setAdapter(auctionDetailsStampPicList);
                    String stamplist = data.getJSONArray("stampPicList").toString();
                    Gson stampgson = new Gson();
                    Type stamptype = new TypeToken<List<PicList>>() {
                    }.getType();
                    List<PicList> temp = stampgson.fromJson(stamplist, stamptype);
                    // Copying into picList keeps the adapter's list object unchanged, which
                    // setStampPicList then re-registers.
                    for (PicList item : temp) {
                        picList.add(item);
                    }
                    auctionDetailsStampPicList.setStampPicList(picList);
                    auctionDetailsStampPicList.notifyDataSetChanged();

                    String log = data.get("lotNumber").toString();//第二块
                    lotNumber.setText(log);
                    lot.setText(log);

                    twName = data.get("name").toString();
                    twoName.setText(twName);
                    twoName2.setText(twName);
                    String lotAgency = data.get("lotAgency").toString();
                    twoProvider.setText(lotAgency);
                    twoProvider2.setText(lotAgency);//代理机构


                    String participantNumber = data.get("participantNumber").toString();//观围人数
                    watch.setText(participantNumber);

                    String lotEndTime = data.get("lotEndTime").toString();//当前拍品的结束时间
                    // Restarts the countdown toward this lot's end time, measured from the device
                    // time string.
                    getNextBeginTime(lotEndTime);

                    String initialBidPriceFormat = data.get("initialBidPriceFormat").toString();//开始出价的价格
                    start_money.setText(initialBidPriceFormat);

                    deposit = data.get("deposit").toString();//保证金0
                    guarantee.setText(deposit);

                    auctionDeposit = data.get("auctionDeposit").toString();//保证金1

                    auctionName = data.get("auctionName").toString();

                    // Raw increment used by the plus button. The formatted form below is only
                    // displayed.
                    increasePrice = data.get("increasePrice").toString();//加价价格
                    String increasePriceFormat = data.get("increasePriceFormat").toString();//加价的金额
                    amplitude_money.setText(increasePriceFormat);

                    servicePhone = data.get("servicePhone").toString();//电话
                    lotAuctionState = data.get("lotAuctionState").toString();//（0未开始，1即将开始，2开始，3成交，4流拍，5未开始，6可开始，7成交，8结束）
                    // Replays the chosen tab now that lotAuctionState is fresh. The replay reads
                    // only that state; any poll it posts runs after DELYED ms, by which time the
                    // fields below are also set.
                    if (tempXXX.equals("details")) {//根据选择的Radio跳转
                        onClick(details);
                    } else if (tempXXX.equals("auction")) {
                        onClick(auction);
                    } else if (tempXXX.equals("guide")) {
                        onClick(guide);
                    }
                    depositState = data.get("depositState").toString();//（0未缴纳，1已缴纳）
                    // Storing the server's id here moves later polls, bids and favourites to the
                    // lot just loaded.
                    ActivityAuctionDetails.this.auctionGoodId = data.get("auctionGoodId").toString();

                    // Passes the requested id, which shadows the field, to getClickResource with
                    // "21", then closes the loading dialog.
                    if (data.length() > 0) {
                        getClickResource(auctionGoodId, "21");//查看此拍品的点击量
                        dialog.closeDialog();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    dialog.closeDialog();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ActivityAuctionDetails.this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
                dialog.closeDialog();
            }
        });
        requestQueue.add(request);
        Log.i("112", "拍卖详情                                        " + request);
    }

    /**
     * Pauses WebView timers while the screen is hidden. onResume resumes them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
        intro.pauseTimers();
    }

    /**
     * Cancels the poll, the carousel messages and the countdown so none of them run after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        handlerprice.removeCallbacks(runnable);
        handler.removeMessages(300);
        if (mcNext != null) {
            mcNext.cancel();
        }
        super.onDestroy();
    }

    /**
     * Polls the current price, the next bid amount and whether the user leads. It uses POST with
     * the payload in the URL and no body, and runs every DELYED ms from runnable. A failure only
     * toasts, so the loop keeps going, and a non-"0" code toasts its message but the result is
     * still read.
     */
    public void getBidPrice(String auctionGoodId) {

        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            object.put("route", "bidPrice");
            JSONObject smallObj = new JSONObject();
            smallObj.put("auctionGoodId", auctionGoodId);
            smallObj.put("userId", AppInfo.userid);
            object.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("plat", "android");
            smallObj1.put("interVersion", "2");
            smallObj1.put("language", "zh");
            object.put("common", smallObj1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String newURL = url + object.toString();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, newURL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("js", "返回的消息 : " + response.toString());
                try {
                    String code = response.getString("code");
                    String msg = response.getString("msg");
                    if ("0".equals(code)) {
                        Log.i("123", msg);
                    } else {
                        showToast(msg);
                    }

                    JSONObject data = response.getJSONObject("result");

                    // price and bidPrice keep raw amounts for the labels and the raise and bid
                    // arithmetic. The Format strings are used only for display.
                    price = data.get("currentPrice").toString();
                    bidPrice = data.get("bidPrice").toString();//下次竞拍的钱

                    String currentPriceFormat = data.get("currentPriceFormat").toString();
                    String bidPriceFormat = data.get("bidPriceFormat").toString();//下次竞拍的钱
                    current_money.setText(currentPriceFormat);
                    // "1" blocks the bid button with a toast, and "0" lets it send a bid.
                    isMe = data.get("isMe").toString();

                    // tmpe and tmpe1 hold the last values shown, so the labels are rewritten only
                    // when a poll returns a changed price. On the first poll they are null, so the
                    // labels are always filled. A changed next price also drops the user's raise.
                    if (!bidPrice.equals(tmpe)) {
                        twoPice.setText(bidPriceFormat);
                        determine_on.setText("增加拍价￥ " + bidPriceFormat);
                        tmpe = bidPrice;
                        pPrice = 0;
                    }

                    if (!price.equals(tmpe1)) {
                        twoprice2.setText("￥ " + price);
                        tmpe1 = price;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("网络连接失败,请重试");

            }
        });
        requestQueue.add(request);
        Log.i("111", "价格接口                   " + request);
    }


    /**
     * Sends a bid of the given amount in the given currency for the given lot. Every response only
     * toasts the server message; prices change on the next poll, not from this reply. The double
     * parameter shadows the polled String field of the same name.
     */
    public void getBid(final String auctionGoodId, final double bidPrice, String currencyType) {
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            object.put("route", "bid");
            JSONObject smallObj = new JSONObject();
            smallObj.put("userId", AppInfo.userid);
            smallObj.put("auctionGoodId", auctionGoodId);
            smallObj.put("bidPrice", bidPrice);
            smallObj.put("currencyType", currencyType);
            object.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("plat", "android");
            smallObj1.put("interVersion", "2");
            smallObj1.put("language", "zh");
            object.put("common", smallObj1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String newURL = url + object.toString();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, newURL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("js", "返回的消息 : " + response.toString());
                try {
                    String code = response.getString("code");
                    String msg = response.getString("msg");
                    if ("1".equals(code)) {
                        showToast(msg);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("网络连接失败,请重试");

            }
        });
        requestQueue.add(request);
        Log.i("123", "出价                 " + request + "+++++");
    }


    /**
     * 收藏
     */
    public void getCollection(final String id, String type) {
        // Adds the lot to favourites using the collection type from the detail response. Code "0"
        // keeps the red star; any other code shows the white one again. Network failures go to the
        // shared errorListener.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            object.put("route", "collect");
            smallObj.put("resourceId", id);
            smallObj.put("type", type);
            smallObj.put("userId", AppInfo.userid);
            object.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("language", AppInfo.language);
            object.put("common", smallObj1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String newURL = url + object.toString();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("js", "返回的消息 : " + response.toString());
                try {
                    String code = response.getString("code");
                    String msg = response.getString("msg");
                    if ("0".equals(code)) {
                        showToast("收藏" + msg);
                        collection_on.setVisibility(View.VISIBLE);
                        collection_off.setVisibility(View.GONE);
                    } else {
                        showToast("收藏" + msg);
                        collection_on.setVisibility(View.GONE);
                        collection_off.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener);
        requestQueue.add(request);
        Log.i("111", "收藏                   " + request + "+++++");
    }

    /**
     * 取消收藏
     */

    public void getUnCollection(final String id, String type) {
        // Removes the lot from favourites. Code "0" keeps the white star; any other code shows the
        // red one again. Network failures go to the shared errorListener.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            object.put("route", "unCollect");
            smallObj.put("resourceId", id);
            smallObj.put("type", type);
            smallObj.put("userId", AppInfo.userid);
            object.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("language", AppInfo.language);
            object.put("common", smallObj1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String newURL = url + object.toString();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, newURL, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("js", "返回的消息 : " + response.toString());
                try {
                    String code = response.getString("code");
                    String msg = response.getString("msg");
                    if ("0".equals(code)) {
                        showToast("取消收藏" + msg);
                        collection_off.setVisibility(View.VISIBLE);
                        collection_on.setVisibility(View.GONE);
                    } else {
                        showToast("取消收藏" + msg);
                        collection_on.setVisibility(View.VISIBLE);
                        collection_off.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener);
        requestQueue.add(request);
        Log.i("111", "取消收藏                    " + request);
    }

    /**
     * Scroll
     */
    private int searchLayoutTop;//图片轮播的底部位置

    /**
     * View sizes are not known during onCreate. Reading the carousel's bottom when the window
     * gains focus gives a laid-out value.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            searchLayoutTop = details_image_picture.getBottom();
        }
    }

    /**
     * Fades the title bar in over the carousel's height. With a height of 600, a scroll of 150
     * gives alpha 0.25, and 600 or more gives 1.
     */
    @Override
    public void onScroll(int scrollY) {
        if (myScrollView.getScrollY() < details_image_picture.getHeight()) {
            titleLayout.setAlpha(((float) myScrollView.getScrollY()) / ((float) details_image_picture.getHeight()));
        } else if (myScrollView.getScrollY() == details_image_picture.getHeight()) {
            titleLayout.setAlpha(1);
        } else if (myScrollView.getScrollY() > details_image_picture.getHeight()) {
            titleLayout.setAlpha(1);
        }
    }

    /**
     * 返回键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, clears the notice WebView history, the intro view and the
        // internal cache, then still passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            webView.clearHistory();
            intro.clearView();
            ClearMessage.cleanInternalCache(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Poll interval in milliseconds for runnable.
     */
    private int DELYED = 2000;

    /*
     * 定时刷新价格
	 */
    Handler handlerprice = new Handler();
    /**
     * Reposts itself before polling, so an exception from getBidPrice is caught without ending the
     * loop. Only removeCallbacks stops it, which happens on the record, close and deposit actions
     * and in onDestroy.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                handlerprice.postDelayed(this, DELYED);
                getBidPrice(auctionGoodId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Splits the gap between the device's current time and endTime into days, hours, minutes and
     * seconds. The labels are first written unpadded, then a one-second CountDownTimer rewrites
     * them zero-padded. If either date fails to parse, the old timer is already cancelled and the
     * labels keep their previous text.
     */
    public void getNextBeginTime(String endTime) {
        try {
            if (mcNext != null) {
                mcNext.cancel();
            }
            String currentTime = AppInfo.getCurTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date current = sdf.parse(currentTime);
            Date end = sdf.parse(endTime);
            long between = 0;
            between = (end.getTime() - current.getTime());// 得到两者的毫秒数
            // Example: a gap of 93,784,000 ms is 93,784 s, giving sec 4, min 1563 % 60 = 3, hour
            // 26 % 24 = 2 and day 1. A past end time gives a negative gap, and Java's % keeps that
            // sign.
            sec = (int) (between / 1000) % 60;
            min = (int) ((between / 1000 / 60) % 60);
            hour = (int) ((between / 1000 / 3600) % 24);
            day = (int) ((between / 1000 / 3600 / 24));

            tvNextHour.setText(hour + "");
            tvNextMin.setText(min + "");
            tvNextSec.setText(sec + "");
            tvNextday.setText(day + "");

            // The setters must run before start, because onTick writes into these views.
            mcNext = new MyCount(between, 1000);
            mcNext.setTvHour(tvNextHour);
            mcNext.setTvMin(tvNextMin);
            mcNext.setTvSec(tvNextSec);
            mcNext.setTvDay(tvNextday);

            mcNext.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Countdown that recomputes the shared parts on each tick and writes them zero-padded.
     * onFinish does nothing, so the labels keep the last tick.
     */
    class MyCount extends CountDownTimer {

        private TextView tvHour;
        private TextView tvMin;
        private TextView tvSec;
        private TextView tvDay;

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setTvHour(TextView tvHour) {
            this.tvHour = tvHour;
        }

        public void setTvMin(TextView tvMin) {
            this.tvMin = tvMin;
        }

        public void setTvSec(TextView tvSec) {
            this.tvSec = tvSec;
        }

        public void setTvDay(TextView tvDay) {
            this.tvDay = tvDay;
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Same split as getNextBeginTime. Each part below 10 gets a leading zero: 5 days show
            // "05" and 12 show "12".
            sec = (int) (millisUntilFinished / 1000) % 60;
            min = (int) ((millisUntilFinished / 1000 / 60) % 60);
            hour = (int) ((millisUntilFinished / 1000 / 3600) % 24);
            day = (int) ((millisUntilFinished / 1000 / 3600 / 24));

            if (day < 10) {
                tvDay.setText("0" + day);
            } else {
                tvDay.setText(day + "");
            }
            if (hour < 10) {
                tvHour.setText("0" + hour);
            } else {
                tvHour.setText(hour + "");
            }
            if (min < 10) {
                tvMin.setText("0" + min);
            } else {
                tvMin.setText(min + "");
            }
            if (sec < 10) {
                tvSec.setText("0" + sec);
            } else {
                tvSec.setText(sec + "");
            }
        }

    }

    /**
     * pay
     */
    private AliPayUtil aliPayUtil;
    /**
     * Main-thread handler for three message kinds: 1 carries a payment result string, 300 steps
     * the carousel, and 400 opens the picture at arg1. It is also passed to AliPayUtil and to each
     * carousel adapter.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    String resultInfo = (String) msg.obj;
                    // Parses the result string. A status of "9000" shows a success toast, "8000" a
                    // result-pending toast, and anything else a failure toast.
                    PayResult payResult = new PayResult(resultInfo);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("支付结果确认中");
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                case 300:
                    // Steps and wraps the page: with 3 pictures, i goes 0, 1, 2, 0. With none, i
                    // falls back to 0. Each message reposts itself after TIME ms, so the chain
                    // runs until onDestroy removes it.
                    i = i + 1;
                    if (i >= imageAdapter.getCount()) {
                        i = 0;
                    }
                    details_image_picture.setCurrentItem(i);//移动

                    handler.sendEmptyMessageDelayed(300, TIME);
                    break;
                case 400: {
                    // arg1 must be a valid index into the current picture list; otherwise get
                    // throws.
                    AuctionGoodPicList goodPicList = auctionGoodPicList.get(msg.arg1);

                    Intent intent = new Intent(ActivityAuctionDetails.this, ActivityExhibitionAllBrowseItem.class);
                    intent.putExtra("PicUrl", goodPicList.getPicUrl());
                    startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

}
