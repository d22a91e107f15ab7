/*
 * Drives the personal-centre page. It inflates and binds the layout, then chooses between a
 * logged-out and a logged-in layout from AppInfo.userid; when logged in, it requests the user
 * profile and fills counts, avatar, signature, verification text and coupon count from the reply.
 * OkLoader reports both the profile request and the message-alert request back through the
 * OkCallback methods, which dispatch on the request code. The host must call onResume to refresh
 * both. Every click routed through onClick first requires a user id, and a server code of "12"
 * clears the stored session and opens the login screen.
 */
package com.calvebex.artexhibition.mainpage;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.AddDynamicActivity;
import com.calvebex.artexhibition.activity.CouponListActivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.activity.MyEventActivity;
import com.calvebex.artexhibition.activity.NewAlbumActivity;
import com.calvebex.artexhibition.activity.NewLoginActivity;
import com.calvebex.artexhibition.activity.NewMyUpdatas;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.RegisterActivity;
import com.calvebex.artexhibition.activity.SettingActivity;
import com.calvebex.artexhibition.activity.UserInfoActivity;
import com.calvebex.artexhibition.activity.UserMessageActivity;
import com.calvebex.artexhibition.activity.VoiceGuideMainActivity;
import com.calvebex.artexhibition.activity.integrate.IntegrateExchangeActivity;
import com.calvebex.artexhibition.activity.integrate.UserIntegrateActivity;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.MessageAlert;
import com.calvebex.artexhibition.bean.NewUserInfoBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.useractivity.AttentionListActivity;
import com.calvebex.artexhibition.useractivity.FansListActivity;
import com.calvebex.artexhibition.useractivity.MyCollectionActivity;
import com.calvebex.artexhibition.useractivity.MyOrderV2Activity;
import com.calvebex.artexhibition.useractivity.MySubscriptionActivity;
import com.calvebex.artexhibition.useractivity.QianMingActivity;
import com.calvebex.artexhibition.useractivity.UserScheduleActivity;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.video.SendSmallVideoActivity;
import com.calvebex.artexhibition.widget.IdentityImageView;
import com.lzy.okgo.cache.CacheMode;

import java.util.List;
import java.util.Map;
import java.util.Set;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.model.MediaRecorderConfig;

public class MinePage extends BasePage implements OkCallback {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView mNewTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView mNewTitlebarTitleTv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView mNewTitlebarMsgIv;
    @Bind(R.id.page_mine_icon_civ)
    IdentityImageView mPageMineIconCiv;
    @Bind(R.id.page_mine_add_friends_tv)
    TextView mPageMineAddFriendsTv;
    @Bind(R.id.fabudongtai)
    TextView fabudongtai;
    @Bind(R.id.fensi_tv)
    TextView mFensiTv;
    @Bind(R.id.fensi_ll)
    LinearLayout mFensiLl;
    @Bind(R.id.guanzhu_tv)
    TextView mGuanzhuTv;
    @Bind(R.id.guanzhu_ll)
    LinearLayout mGuanzhuLl;
    @Bind(R.id.xiangce_tv)
    TextView mXiangceTv;
    @Bind(R.id.xiangce_ll)
    LinearLayout mXiangceLl;
    @Bind(R.id.qianming_tv)
    TextView mQianmingTv;
    @Bind(R.id.page_mine_register_tv)
    TextView mPageMineRegisterTv;
    @Bind(R.id.page_mine_login_tv)
    TextView mPageMineLoginTv;
    @Bind(R.id.page_mine_no_login_ll)
    LinearLayout mPageMineNoLoginLl;
    @Bind(R.id.page_mine_login_ll)
    LinearLayout mPageMineLoginLl;
    @Bind(R.id.fl_progressbar)
    FrameLayout mFlProgressbar;
    @Bind(R.id.tv_verify_info)
    TextView tvVerifyInfo;
    @Bind(R.id.page_mine_huodong_tv)
    TextView myActivity;
    /**
     * mUserId, mNickname and mSignature come only from a successful profile reply; until one
     * arrives they are null, and the extras onClick passes carry null.
     */
    private String mUserId;
    private String mNickname;
    private String mSignature;

    /**
     * Returns the coupon count string from the latest successful profile reply, or null if none
     * has arrived. Neither the logged-out branch nor loginOut resets it.
     */
    public String getCouponCount() {
        return couponCount;
    }

    private String couponCount;
    @Bind(R.id.tv_coupon_count)
    TextView tv_coupon_count;
    @Bind(R.id.page_mine_hongbao_tv)
    TextView page_mine_hongbao_tv;

    public MinePage(Context context, boolean isBack) {
        super(context, isBack);
    }

    @Override
    protected View initView() {
        // mContent is the Context held by BasePage. The layout is inflated with no parent, and
        // ButterKnife.bind must run right after so every field below is set before use.
        View view = View.inflate(mContent, R.layout.page_mine, null);
        ButterKnife.bind(this, view);

        mNewTitlebarBackIv.setVisibility(View.GONE);

        mNewTitlebarTitleTv.setText("个人中心");

        // These two listeners are set directly rather than through onClick, so they are not
        // subject to the login check at the top of onClick.
        mPageMineRegisterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContent, RegisterActivity.class);
                mContent.startActivity(intent);
            }
        });
        mPageMineLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContent, NewLoginActivity.class);
                mContent.startActivity(intent);
            }
        });
        // myActivity is only ever made visible here, when activityFlag is exactly "1"; for any
        // other value, including null, it keeps the visibility from the layout.
        if (AppInfo.activityFlag != null && AppInfo.activityFlag.equals("1")) {
            myActivity.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * No title is supplied through this hook; the title bar text is set directly on
     * mNewTitlebarTitleTv instead.
     */
    @Override
    public String initTitle() {
        return null;
    }


    @Override
    public void initData() {
        // 初始化个人中心的值
        initMinePageData();
    }

    /**
     * An empty or null AppInfo.userid counts as logged out. That branch resets every piece of
     * profile state a logged-in reply may have written, so after a logout no stale nickname,
     * counts, colours or verification text stay on screen.
     */
    private void initMinePageData() {
        if (TextUtils.isEmpty(AppInfo.userid)) {
            mNewTitlebarTitleTv.setText("个人中心");
            mPageMineIconCiv.getBigCircleImageView().setImageResource(R.mipmap.ban_bg);
            mPageMineIconCiv.getSmallCircleImageView().setVisibility(View.GONE);
            mFensiTv.setText("0");
            mGuanzhuTv.setText("0");
            mXiangceTv.setText("0");
            mQianmingTv.setText("暂无签名");
            mFensiTv.setTextColor(mContent.getResources().getColor(R.color.black));
            mGuanzhuTv.setTextColor(mContent.getResources().getColor(R.color.black));
            mXiangceTv.setTextColor(mContent.getResources().getColor(R.color.black));
            mPageMineAddFriendsTv.setTextColor(mContent.getResources().getColor(R.color.gray));
            mPageMineAddFriendsTv.setBackgroundResource(R.drawable.select_end_white_color);
            fabudongtai.setTextColor(mContent.getResources().getColor(R.color.gray));
            fabudongtai.setBackgroundResource(R.drawable.select_end_white_color);
            tvVerifyInfo.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the coupon label's space in the layout, so
            // neighbouring views do not shift.
            tv_coupon_count.setVisibility(View.INVISIBLE);

            mPageMineNoLoginLl.setVisibility(View.VISIBLE);
            mPageMineLoginLl.setVisibility(View.GONE);
            mFlProgressbar.setVisibility(View.GONE);
        } else {
            //拉取数据
            mPageMineNoLoginLl.setVisibility(View.GONE);
            // The progress frame is not shown here. It is hidden again when either callback
            // arrives, so it keeps whatever visibility it had until then.
            mPageMineLoginLl.setVisibility(View.VISIBLE);
            getUserInfoData();
        }
    }

    /**
     * Builds the request parameters with RequestMapUtils and sends the profile request. The result
     * comes back asynchronously through onGetResponseSuccesso or onGetResponseErroro, never as a
     * return value.
     */
    private void getUserInfoData() {
        Map<String, Object> map = RequestMapUtils.getUserInfoDataMap();
        // Constans.NEW_USER_INFO_BEAN tags this request, and onGetResponseSuccesso matches on the
        // same value. NO_CACHE sends every call to the server, so counts are refreshed on each
        // resume.
        OkLoader.getData(this, "https://api.gallery.example/api/userInfoV2", map, Constans.NEW_USER_INFO_BEAN, this, NewUserInfoBean.class, CacheMode.NO_CACHE);
    }

    /**
     * Single handler for the 19 ids listed here, and each has its own case below. A missing user
     * id stops every one of them at the login dialog before the switch. An id added to this list
     * without a matching case falls through the switch and does nothing.
     */
    @OnClick({R.id.new_titlebar_msg_iv, R.id.qianming_tv, R.id.page_mine_take_photo_ll, R.id.page_mine_dongtai_tv, R.id.fensi_ll, R.id.guanzhu_ll, R.id.xiangce_ll, R.id.page_mine_add_friends_tv, R.id.page_mine_huodong_tv, R
            .id.page_mine_guide_tv, R.id.page_mine_icon_civ, R.id.page_mine_dingdan_tv, R.id.page_mine_xingcheng_tv, R.id.page_mine_shoucang_tv, R.id.page_mine_dingyue_tv, R.id.page_mine_shezhi_tv,R.id.rl_page_mine_coupon,R.id.page_mine_integrate_tv,R.id.page_mine_integrate_emporium_tv})
    public void onClick(View view) {
        if (TextUtils.isEmpty(AppInfo.userid)) {
            LoginDialogUtils.getLoginDialog(mContent);
            return;
        }
        switch (view.getId()) {
            case R.id.new_titlebar_msg_iv:
                mContent.startActivity(new Intent(mContent, UserMessageActivity.class));
                break;
            case R.id.qianming_tv:
                Intent qianmingIntent = new Intent(mContent, QianMingActivity.class);
                // mSignature is null until a profile reply succeeds, so before that the signature
                // screen receives a null extra.
                qianmingIntent.putExtra("signature", mSignature);
                mContent.startActivity(qianmingIntent);
                break;
            case R.id.page_mine_icon_civ:
                Intent intent = new Intent(mContent, UserInfoActivity.class);
                mContent.startActivity(intent);
                break;
            case R.id.fensi_ll:
                Intent fenIntent = new Intent(mContent, FansListActivity.class);
                // The fans, attention and album screens all receive the user id from the last
                // profile reply under the same "userId" key.
                fenIntent.putExtra("userId", mUserId);
                mContent.startActivity(fenIntent);
                break;
            case R.id.guanzhu_ll:
                Intent guanIntent = new Intent(mContent, AttentionListActivity.class);
                guanIntent.putExtra("userId", mUserId);
                mContent.startActivity(guanIntent);
                break;
            case R.id.xiangce_ll:
                Intent xiangIntent = new Intent(mContent, NewAlbumActivity.class);
                xiangIntent.putExtra("userId", mUserId);
                mContent.startActivity(xiangIntent);
                break;
            //发布动态
            case R.id.page_mine_take_photo_ll:
                showSelectDialog();
                break;
            //分享给朋友
            case R.id.page_mine_add_friends_tv:

                // This cast requires the page to live in a MainActivity. showShare receives
                // userIconUrl, which is null until a profile reply succeeds.
                MainActivity activity = (MainActivity) mContent;
                activity.showShare("画境APP下载", "您的好友邀请您一起来画境", "http://www.gallery.example/h/m/mapp.html", userIconUrl, "", "");

                break;
            //我的活动
            case R.id.page_mine_huodong_tv:
                Intent huodongIntent = new Intent(mContent, MyEventActivity.class);
                mContent.startActivity(huodongIntent);
                break;
            //导览
            case R.id.page_mine_guide_tv:
                // AsStatUtil.onEvent records the event name before the screen opens. Only the
                // guide, coupon and ticket entries are counted this way.
                AsStatUtil.onEvent(mContent, "me_myaudio");
                Intent guideIntent = new Intent(mContent, VoiceGuideMainActivity.class);
                mContent.startActivity(guideIntent);
                break;
            //动态
            case R.id.page_mine_dongtai_tv:
                Intent dntIntent = new Intent(mContent, NewMyUpdatas.class);
                mContent.startActivity(dntIntent);

                break;
            //积分
            case R.id.page_mine_integrate_tv:
                Intent integrateIntent = new Intent(mContent, UserIntegrateActivity.class);
                // The integrate screen gets a boolean "click" extra set to true; the emporium
                // screen gets no extra.
                integrateIntent.putExtra("click",true);
                mContent.startActivity(integrateIntent);

                break;
            //积分商城
            case R.id.page_mine_integrate_emporium_tv:
                Intent intergrateEmporiumIntent = new Intent(mContent,IntegrateExchangeActivity.class);
                mContent.startActivity(intergrateEmporiumIntent);
                break;
            case R.id.rl_page_mine_coupon://我的优惠券
                AsStatUtil.onEvent(mContent,"me_my_coupons");
                Intent couponIntent = new Intent(mContent,CouponListActivity.class);
                mContent.startActivity(couponIntent);
                break;
            //我的订票
            case R.id.page_mine_dingdan_tv:
                AsStatUtil.onEvent(mContent, "me_my_ticket");
                Intent orderIntent = new Intent(mContent ,MyOrderV2Activity.class);
                mContent.startActivity(orderIntent);
                break;
            //我的行程
            case R.id.page_mine_xingcheng_tv:
                Intent xingchengIntent = new Intent(mContent, UserScheduleActivity.class);
                mContent.startActivity(xingchengIntent);
                break;
            //我的收藏
            case R.id.page_mine_shoucang_tv:
                Intent shoucangIntent = new Intent(mContent, MyCollectionActivity.class);
                mContent.startActivity(shoucangIntent);
                break;
            //我的订阅
            case R.id.page_mine_dingyue_tv:
                Intent dingyueIntent = new Intent(mContent, MySubscriptionActivity.class);
                mContent.startActivity(dingyueIntent);
                break;
            case R.id.page_mine_shezhi_tv:
                Intent settIntent = new Intent(mContent, SettingActivity.class);
                mContent.startActivity(settIntent);
                break;
        }
    }

    /**
     * Shows a chooser between posting a photo update and recording a short video. show() comes
     * before window.setContentView because AlertDialog installs its own content when first shown,
     * which would replace a view set earlier.
     */
    private void showSelectDialog() {
        View view = LayoutInflater.from(mContent).inflate(R.layout.view_select_updatas_mode, null);
        final Dialog dialog = new AlertDialog.Builder(mContent).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        // WRAP_CONTENT on both sides sizes the dialog window to the inflated chooser layout
        // instead of the default dialog width.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView photo_tv = (TextView) view.findViewById(R.id.photo_tv);
        TextView video_tv = (TextView) view.findViewById(R.id.video_tv);
        photo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent fabuIntent = new Intent(mContent, AddDynamicActivity.class);
                mContent.startActivity(fabuIntent);
            }
        });
        video_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Recording settings: 480 by 480 output with H.264 compression, 15 to 30 frames
                // per second, and a clip length from 1500 ms up to 10 * 1000 = 10000 ms, that is
                // at most 10 seconds.
                MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                        .doH264Compress(true)
                        .smallVideoWidth(480)
                        .smallVideoHeight(480)
                        .recordTimeMax(10 * 1000)
                        .maxFrameRate(30)
                        .minFrameRate(15)
                        .captureThumbnailsTime(1)
                        .recordTimeMin(1500)
                        .build();
                // The class name of SendSmallVideoActivity is handed to the recorder as the screen
                // to continue to after recording. The cast again requires a MainActivity host.
                MediaRecorderActivity.goSmallVideoRecorder((MainActivity) mContent, SendSmallVideoActivity.class.getName(), config);
            }
        });
    }

    /**
     * Both hold values from the last successful profile reply; userIconUrl is also reused by the
     * share action in onClick.
     */
    private String userIconUrl;
    private String verifiedInfo;

    /**
     * 获取个人中心的数据
     *
     * @param requestCode
     * @param response
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // 个人中心
        if (Constans.NEW_USER_INFO_BEAN == requestCode) {
            // The instanceof check guards the cast. A reply of another type under this code is
            // ignored and leaves the progress frame as it was.
            if (response instanceof NewUserInfoBean) {
                NewUserInfoBean userInfoData = (NewUserInfoBean) response;
                // Code "0" is the only success case. It overwrites the profile fields and switches
                // the counts and the two action buttons to the main colour, undoing the grey set
                // in the logged-out branch.
                if ("0".equals(userInfoData.getCode())) {
                    mUserId = userInfoData.getResult().getUserId();
                    userIconUrl = userInfoData.getResult().getUserIconUrl();
                    // 头像
                    if (!TextUtils.isEmpty(userIconUrl)) {
                        // Glide is started from the Application instance rather than the page's
                        // context, and R.mipmap.ban_bg is shown if the load fails. With an empty
                        // URL neither the image nor HeadImageUtil is touched, so the previous
                        // avatar stays.
                        Glide.with(Application.getInstance()).load(userIconUrl).centerCrop().error(R.mipmap.ban_bg).into(mPageMineIconCiv.getBigCircleImageView());
                        HeadImageUtil.setHeadImage(mPageMineIconCiv, userInfoData.getResult().getVerified(), userInfoData.getResult().getVerifiedType());
                    }
                    mPageMineAddFriendsTv.setTextColor(mContent.getResources().getColor(R.color.mainColor));
                    mPageMineAddFriendsTv.setBackgroundResource(R.drawable.select_start_white_color);
                    fabudongtai.setTextColor(mContent.getResources().getColor(R.color.mainColor));
                    fabudongtai.setBackgroundResource(R.drawable.select_start_white_color);
                    mNewTitlebarTitleTv.setText(userInfoData.getResult().getNickname());
                    mFensiTv.setText(userInfoData.getResult().getFollowersCount());
                    mGuanzhuTv.setText(userInfoData.getResult().getFriendsCount());
                    mXiangceTv.setText(userInfoData.getResult().getPhotosCount());
                    mFensiTv.setTextColor(mContent.getResources().getColor(R.color.mainColor));
                    mGuanzhuTv.setTextColor(mContent.getResources().getColor(R.color.mainColor));
                    mXiangceTv.setTextColor(mContent.getResources().getColor(R.color.mainColor));
                    mNickname = userInfoData.getResult().getNickname();
                    mSignature = userInfoData.getResult().getSignature();
                    verifiedInfo = userInfoData.getResult().getVerifiedInfo();
                    mQianmingTv.setText(mSignature);
                    if (!TextUtils.isEmpty(verifiedInfo)) {
                        tvVerifyInfo.setVisibility(View.VISIBLE);
                        tvVerifyInfo.setText(String.format("认证信息：%s", verifiedInfo));
                    } else {
                        tvVerifyInfo.setVisibility(View.GONE);
                    }

                    couponCount = userInfoData.getResult().getCouponCount();
                    // Null, empty and "0" all hide the coupon label; any other value is shown with
                    // the unit suffix, so "3" becomes "3张".
                    if (TextUtils.isEmpty(couponCount)||"0".equals(couponCount)){
                        tv_coupon_count.setVisibility(View.INVISIBLE);
                    }else{
                        tv_coupon_count.setVisibility(View.VISIBLE);
                        tv_coupon_count.setText(String.format("%s张", couponCount));
                    }


                } else if ("12".equals(userInfoData.getCode())) {
                    // Code "12" shows the server message and then ends the session through
                    // loginOut; every other non-zero code only shows the message.
                    ToastUtils.showToast(mContent, userInfoData.getMsg());
                    loginOut();
                } else {
                    ToastUtils.showToast(mContent, userInfoData.getMsg());
                }
                // This line runs for every NewUserInfoBean reply whatever its code, so the
                // progress frame is cleared on success and on server-side failure alike.
                mFlProgressbar.setVisibility(View.GONE);
            }
        }
        // 消息提醒
        if (Constans.MESSAGE_ALERT == requestCode) {
            // The two request-code checks are separate ifs, each with its own type check, so a
            // reply is handled only by the block whose code and type both match.
            if (response instanceof MessageAlert) {
                // Code "80" selects the new-message icon and any other code selects the plain one,
                // so each resume redraws the icon from the latest reply.
                if ("80".equals(((MessageAlert) response).getCode())) {
                    mNewTitlebarMsgIv.setImageResource(R.mipmap.xinxiaoxi_newuser);
                } else {
                    mNewTitlebarMsgIv.setImageResource(R.mipmap.xiaoxi_newuser);
                }
            }
        }
    }

    /**
     * Clears the in-memory session in AppInfo, persists the emptied values, sets "isLogined" to
     * false and opens the login screen. The JPush alias is reset to an empty string with a
     * callback that ignores the result. The page's own views are not changed here; they switch to
     * the logged-out layout on the next initMinePageData call.
     */
    private void loginOut() {

        AppInfo.userid = "";
        JPushInterface.setAlias(mContent, "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
        AppInfo.signature = "";
        AppInfo.ticket = "";
        AppInfo.picUrl = "";
        AppInfo.keywordsState = "";
        AppInfo.phone = "";
        AppInfo.nickName = "";

        // These values are read back from the AppInfo fields, so the saves must stay after the
        // fields are cleared; otherwise the old session would be persisted under the same keys.
        SharedPreferenceUtil.saveString(mContent, "userId", AppInfo.userid);
        SharedPreferenceUtil.saveString(mContent, "signature", AppInfo.signature);
        SharedPreferenceUtil.saveString(mContent, "ticket", AppInfo.ticket);
        SharedPreferenceUtil.saveString(mContent, "picUrl", AppInfo.picUrl);
        SharedPreferenceUtil.saveString(mContent, "keywordsState", AppInfo.keywordsState);
        SharedPreferenceUtil.saveString(mContent, "phone", AppInfo.phone);
        SharedPreferenceUtil.saveString(mContent, "nickName", AppInfo.nickName);
        SharedPreferenceUtil.putBoolean(mContent, "isLogined", false);

        Intent intent1 = new Intent(mContent, NewLoginActivity.class);
        mContent.startActivity(intent1);

    }

    /**
     * Handles a failure of either request the same way without checking requestCode, so a failed
     * message-alert request also hides the progress frame and shows the network toast.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        mFlProgressbar.setVisibility(View.GONE);
        ToastUtils.showToast(mContent, "网络错误");
    }

    /**
     * Not an override; the host must call it. It requests the message alert and re-runs
     * initMinePageData, which either resets to the logged-out layout or requests the profile
     * again.
     */
    public void onResume() {
        // 重新获取消息提醒和个人中心数据
        getMsgData();
        initMinePageData();
    }

    /**
     * 获取推送消息提醒
     */
    private void getMsgData() {
        Map<String, Object> map = RequestMapUtils.getUdatesMessageAlertMap();
        // Constans.MESSAGE_ALERT is the code matched in onGetResponseSuccesso. No CacheMode is
        // passed here, so OkLoader's own default applies.
        OkLoader.getData(this, "https://api.gallery.example/api/updatesMessageAlert", map, Constans.MESSAGE_ALERT, this, MessageAlert.class);
    }

    /**
     * Reads the most recent task through getRunningTasks(1) and reports whether its top activity
     * is NewLoginActivity. It assumes the returned list has at least one entry; an empty list
     * would throw at get(0).
     */
    private boolean isLoginActivityTop() {
        ActivityManager manager = (ActivityManager) mContent.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        String cn = runningTaskInfos.get(0).topActivity.getClassName();
        return cn.equals(NewLoginActivity.class.getName());
    }
}
