/*
 * Builds the user's points and level screen from two server requests and fills its views from
 * whichever of them succeeds. onCreate shows a loading overlay, registers two one-shot layout
 * listeners, then starts both requests through OkLoader; results come back in
 * onGetResponseSuccesso or onGetResponseErroro and are routed by request code. A successful
 * daily-task response fills the header, the task and recommendation lists and the level label,
 * then posts a delayed message whose handler animates the experience ring from the stored
 * response. A successful introduction response only stores HTML, which the dialog opened from
 * detail_iv later shows. Scroll events fade the title bar in, using the header height measured on
 * the first layout pass.
 */
package com.calvebex.artexhibition.activity.integrate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.AuctionListActivity;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.DailyTaskBean;
import com.calvebex.artexhibition.bean.IntegrateDuctionBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.DropZoomScrollLessView;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 功能：用户积分页面
 */
public class UserIntegrateActivity extends CommonActivity implements DropZoomScrollLessView.ScrollViewListener, OkCallback {


    @Bind(R.id.integrate_bg_iv)
    ImageView integrateBgIv;
    @Bind(R.id.user_pic_iv)
    CircleImageView userPicIv;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.integrate_tv)
    TextView integrateTv;
    @Bind(R.id.text_tv)
    TextView textTv;
    @Bind(R.id.level_tv)
    TextView levelTv;
    @Bind(R.id.task_lv)
    ListviewForScrollView taskLv;
    @Bind(R.id.detail_dzsv)
    DropZoomScrollLessView detailDzsv;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.back_black_iv)
    ImageView backBlackIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_brack_tv)
    TextView titleBrackTv;
    @Bind(R.id.detail_iv)
    ImageView detailIv;
    @Bind(R.id.detail_black_iv)
    ImageView detailBlackIv;
    @Bind(R.id.title_bar_rl)
    RelativeLayout titleBarRl;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.common_progress_bar)
    LinearLayout commonProgressBar;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    @Bind(R.id.recommend_lv)
    ListviewForScrollView recommendLv;
    @Bind(R.id.cpb_progress)
    CircularProgressBar cpbProgress;
    @Bind(R.id.toady_task_ll)
    LinearLayout toadyTaskLl;
    @Bind(R.id.today_recommend_ll)
    LinearLayout todayRecommendLl;
    @Bind(R.id.current_experience_tv)
    TextView currentExperienceTv;


    /**
     * Assigned from any GET_DAILY_TASK response of the right type, even when its code is not "0";
     * initPrgress later reads its result.
     */
    private DailyTaskBean dailyTaskBean;//用户积分
    /**
     * Pixel height of integrateBgIv from the first layout pass; it is 0 until then, and
     * onScrollChanged divides by it.
     */
    private int mImageHeight;
    private List<DailyTaskBean.ResultBean.TaskListBean> taskList;
    private List<DailyTaskBean.ResultBean.RecommendListBean> recommendList;
    /**
     * Created while the activity is constructed, so it uses that thread's looper; every message,
     * whatever its what value, runs initPrgress.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initPrgress();
        }
    };
    /**
     * Set to true in onCreate and read only in initPrgress; nothing in this class sets it back to
     * false.
     */
    private boolean isFristInitProgress;
    /**
     * Set only by a successful request CREDIT_INTRO_DUCTION.
     */
    private String introduction;
    /**
     * Holds the "click" extra; when it is true, both title views get the same fixed text.
     */
    private boolean mFlag=false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_integrate);
        ButterKnife.bind(this);
        //打开转圈
        flProgressbar.setVisibility(View.VISIBLE);
        // Set before either request starts, so initPrgress sees it as true whenever the delayed
        // message arrives.
        isFristInitProgress=true;
        Intent intent = getIntent();
        if (intent!=null){
            mFlag = intent.getBooleanExtra("click", false);
            if(mFlag){
                titleBrackTv.setText("我的积分");
                titleTv.setText("我的积分");
            }
        }

        // Layout listeners go in before the requests start, and both need the first layout pass
        // that follows setContentView.
        initHeight();
        getDailyTask();
        // The two requests run independently and may complete in either order; each response is
        // told apart by its request code.
        creditIntroduction();

    }

    /**
     * 积分说明
     */
    private void creditIntroduction() {
        Map<String, Object> map = RequestMapUtils.creditIntroduction();
        // Request code CREDIT_INTRO_DUCTION routes this response in onGetResponseSuccesso.
        OkLoader.getData(UserIntegrateActivity.this, "https://api.exhibition.example/api/creditIntroduction", map, Constans.CREDIT_INTRO_DUCTION, this, IntegrateDuctionBean.class);
    }

    private void getDailyTask() {
        Map<String, Object> map = RequestMapUtils.getDailyTask();
        // Request code GET_DAILY_TASK routes this response in onGetResponseSuccesso.
        OkLoader.getData(UserIntegrateActivity.this, "https://api.exhibition.example/api/getDailyTask", map, Constans.GET_DAILY_TASK, this, DailyTaskBean.class);
    }

    private void initHeight() {
        // The scroll listener is attached only inside this callback, so onScrollChanged never runs
        // before mImageHeight holds a measured height.
        ViewTreeObserver vto = integrateBgIv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call makes it run once; otherwise every later
                // layout pass would remeasure and attach the scroll listener again.
                integrateBgIv.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                mImageHeight = integrateBgIv.getHeight();
                detailDzsv.setScrollViewListener(UserIntegrateActivity.this);
            }
        });
        // Places tvLevel next to the ring once the ring's position is known from layout.
        ViewTreeObserver viewTreeObserver = cpbProgress.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cpbProgress.getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                // getX and getY give the ring's position inside its parent, translation included,
                // as floats in pixels.
                float x = cpbProgress.getX();
                float y = cpbProgress.getY();
                // Worked example at density 2 with the ring at (40, 60): radius is 100 px and text
                // height 20 px, so tvLevel moves to x 40+150=190 and y 60+50-30=80.
                float mRadius = DisplayUtils.dip2px(UserIntegrateActivity.this, 50)*1.0f;
                float mPadding = DisplayUtils.dip2px(UserIntegrateActivity.this, 10)*1.0f;
                float mTvHeight = DisplayUtils.dip2px(UserIntegrateActivity.this, 10)*1.0f;

                tvLevel.setX(x+(mRadius*1.5f)) ;
                tvLevel.setY(y+(mRadius*0.5f)-mTvHeight*1.5f);
            }
        });

    }

    /**
     * back_iv closes the screen and detail_iv opens the points explanation dialog; clicks reach
     * here through the listeners set up by the binder.
     */
    @OnClick({R.id.back_iv, R.id.detail_iv, R.id.user_pic_iv})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_iv:
                finish();
                break;
            case R.id.detail_iv:
                showIntegrateDetail();

                break;

        }
    }

    /**
     * Fades the title bar from clear to opaque as the content scrolls across the height of the
     * header image.
     */
    @Override
    public void onScrollChanged(DropZoomScrollLessView scrollView, int x, int y, int oldx, int oldy) {
        // Zero or negative offsets keep the bar, its title and the dark icons fully transparent.
        if (y <= 0) {
            titleBarRl.setBackgroundColor(Color.argb(0, 255, 255, 255));
            titleBrackTv.setTextColor(Color.argb(0, 0, 0, 0));
            backBlackIv.setAlpha(0);
            detailBlackIv.setAlpha(0);
        } else if (y > 0 && y <= mImageHeight) {
            // Example: with mImageHeight 400 and y 100, py is 0.25 and alpha is 63.75, truncated
            // to 63 for the text and background, while the dark icons take 0.25 directly.
            float py = (float) y / mImageHeight;//算出比例
            float alpha = 255 * py;
            titleBrackTv.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            titleBarRl.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            backBlackIv.setAlpha(py);
            detailBlackIv.setAlpha(py);
        } else {
            titleBrackTv.setTextColor(Color.argb(255, 0, 0, 0));
            titleBarRl.setBackgroundColor(Color.argb(255, 255, 255, 255));
            backBlackIv.setAlpha(1);
            detailBlackIv.setAlpha(1);

        }
    }

    /**
     * Each branch checks both the request code and the response type, so a body of the wrong type
     * is ignored for either request.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only request GET_DAILY_TASK with a DailyTaskBean body gets here. A code of "0" means
        // success.
        if (Constans.GET_DAILY_TASK == requestCode && response instanceof DailyTaskBean) {
            dailyTaskBean = (DailyTaskBean) response;
            if (dailyTaskBean.getCode().equals("0")) {
                // The blurred background uses the same drawable as placeholder and error image, so
                // the header shows it while loading and when loading fails.
                Glide.with(this).load(dailyTaskBean.getResult().getBackgroundPicUrl())
                        .placeholder(R.mipmap.integrate_bg).error(R.mipmap.integrate_bg).bitmapTransform(new BlurTransformation(this, 10)).into(integrateBgIv);
                textTv.setText(dailyTaskBean.getResult().getNickname());
                // This second setText decides what is shown, and an empty or null nickname is
                // replaced by fixed fallback text.
                textTv.setText(TextUtils.isEmpty(dailyTaskBean.getResult().getNickname())?"游客":dailyTaskBean.getResult().getNickname());
                levelTv.setText(dailyTaskBean.getResult().getLevel());
                integrateTv.setText(dailyTaskBean.getResult().getCredit());
                ImageUtils.load(UserIntegrateActivity.this,dailyTaskBean.getResult().getUserIconUrl() , userPicIv);
                taskList = dailyTaskBean.getResult().getTaskList();
                // A null or empty list hides the whole section instead of binding an empty
                // adapter; recommendList below follows the same rule.
                if (taskList!=null&&taskList.size()>0){
                    setUserTaskAdapter();
                    toadyTaskLl.setVisibility(View.VISIBLE);
                }else {
                    toadyTaskLl.setVisibility(View.GONE);
                }

                recommendList = dailyTaskBean.getResult().getRecommendList();
                if (recommendList!=null&&recommendList.size()>0){
                    setRecommendAdapter();
                    todayRecommendLl.setVisibility(View.VISIBLE);
                }else {
                    todayRecommendLl.setVisibility(View.GONE);
                }
                //user等级V1
                String msg = "V"+dailyTaskBean.getResult().getLevel();
                // Example: level "12" gives "V12", and the span over indices 1 to 3 draws "12" at
                // 9 dp while "V" keeps the view's normal size.
                SpannableString msp = new SpannableString(msg);
                msp.setSpan(new AbsoluteSizeSpan(9, true), 1, msg.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvLevel.setText(msp);//用户等级
                //用户经验
                currentExperienceTv.setText((dailyTaskBean.getResult().getExp())+" / "+dailyTaskBean.getResult().getLevelHighExp());
                 // Posting with a 200 ms delay starts the ring animation after this callback
                 // returns and the new values are on screen; the what value 0 is ignored.
                 handler.sendEmptyMessageDelayed(0,200);//动画展示
            }
            // The spinner is hidden for request GET_DAILY_TASK whether or not its code is "0".
            // Request CREDIT_INTRO_DUCTION does not hide it.
            flProgressbar.setVisibility(View.GONE);
        }
        //积分说明
        if (Constans.CREDIT_INTRO_DUCTION == requestCode && response instanceof IntegrateDuctionBean) {
            // Handled separately from the daily-task branch, so the two responses can arrive in
            // either order.
            IntegrateDuctionBean integrateDuctionBean = (IntegrateDuctionBean) response;
            if (integrateDuctionBean.getCode().equals("0")) {
                // Assigned only on code "0"; otherwise introduction keeps its earlier value, which
                // starts out null.
                introduction = integrateDuctionBean.getResult().getIntroduction();
            }
        }
    }

    /**
     * Each row loads a picture, and a tap opens a screen chosen by the item's url or, when that is
     * empty, by its type.
     */
    private void setRecommendAdapter() {
        recommendLv.setAdapter(new CommonAdapter<DailyTaskBean.ResultBean.RecommendListBean>(this, R.layout.item_user_recommend, recommendList) {
            @Override
            protected void convert(ViewHolder viewHolder, final DailyTaskBean.ResultBean.RecommendListBean item, int position) {

                ImageView recommendIv = (ImageView) viewHolder.getView(R.id.recommend_iv);
                ImageUtils.load(UserIntegrateActivity.this, item.getPicUrl(), recommendIv);
                //图片点击
                recommendIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: a non-empty url opens ScanResultActivity with that url; an
                        // empty url with type "11" opens AuctionListActivity with id and type; any
                        // type other than "10", "11" or "12" starts nothing.
                        if (TextUtils.isEmpty(item.getUrl())) {
                            switch (item.getType()) {
                                case "10"://展览详情
                                    Intent intent = new Intent(mContext, ExhibitionDetailV2Activity.class);
                                    intent.putExtra("id", item.getResourceId());
                                    intent.putExtra("type", item.getType());
                                    startActivity(intent);
                                    break;
                                case "11"://拍卖详情
                                    Intent intent1 = new Intent(mContext, AuctionListActivity.class);
                                    intent1.putExtra("id", item.getResourceId());
                                    intent1.putExtra("type", item.getType());
                                    startActivity(intent1);
                                    break;
                                case "12"://发现详情
                                    Intent intent2 = new Intent(mContext, DiscoverDetailActivity.class);
                                    intent2.putExtra("id", item.getResourceId());
                                    intent2.putExtra("type", item.getType());
                                    startActivity(intent2);
                                    break;

                            }
                        } else {
                            Intent intent = new Intent(mContext, ScanResultActivity.class);
                            intent.putExtra("url", item.getUrl());
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * user task适配器
     */
    private void setUserTaskAdapter() {
        // Each row shows the task name and its progress as done over total, for example "2/5" for
        // 2 done out of 5.
        taskLv.setAdapter(new CommonAdapter<DailyTaskBean.ResultBean.TaskListBean>(this, R.layout.item_user_task, taskList) {
            @Override
            protected void convert(ViewHolder viewHolder, DailyTaskBean.ResultBean.TaskListBean item, int position) {
                viewHolder.setText(R.id.task_tv,item.getTaskName());
                viewHolder.setText(R.id.task_state_tv,item.getTaskDone()+"/"+item.getTaskTotal());
            }
        });


    }

    /**
     * Turns exp over levelHighExp into a whole-number percentage and animates the ring to it over
     * 1000 ms; both values must be integer strings.
     */
    private void initPrgress(){
        if (isFristInitProgress){
            // Example: exp "30" and levelHighExp "120" give 0.25 × 100 = 25; exp "1" over "3"
            // gives 33.33, which the int cast truncates to 33.
            int experience = (int)(Integer.parseInt(dailyTaskBean.getResult().getExp())*1.0f/Integer.parseInt(dailyTaskBean.getResult().getLevelHighExp())*100f);
            cpbProgress.setProgressWithAnimation(experience, 1000);
                    }
    }


    /**
     * Neither requestCode nor e is read, so a failure of either request looks the same on screen.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Any failed request hides the spinner, including a failed CREDIT_INTRO_DUCTION.
        flProgressbar.setVisibility(View.GONE);
    }


    private void showIntegrateDetail() {

        // Inflated with no parent, so the root layout's own size attributes are not used; the
        // window attributes below set the size instead.
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_integrate_detail, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        // Outside taps do not close the dialog; it closes from the confirm button, or the back key
        // while it stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The content view is set after show() because AlertDialog builds its own layout when it
        // is first shown, which would replace content set earlier.
        window.setContentView(layout);
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed at 300 dp converted to pixels, with the height wrapping the WebView's content.
        params.width = DisplayUtils.dip2px(this,300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        //dialog控件布局
        TextView expllainTitleTv= (TextView) layout.findViewById(R.id.expllain_title_tv);
        TextView explainConfrimTv= (TextView) layout.findViewById(R.id.explain_confirm_tv);
        WebView wv= (WebView) layout.findViewById(R.id.wv);
        // introduction holds whatever arrived by click time; it stays null until request
        // CREDIT_INTRO_DUCTION succeeds.
        wv.loadDataWithBaseURL(null, introduction, "text/html", "utf-8", null);
        expllainTitleTv.setText(R.string.jifen_shuoming);
        explainConfrimTv.setText("确定");
        // The confirm button only dismisses the dialog; nothing else happens on confirm.
        explainConfrimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


}
