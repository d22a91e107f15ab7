/*
 * Builds the community screen: a three-tab pager whose child pages load lazily, and two header
 * buttons that either open a screen or show the login dialog, depending on whether a user id is
 * set. getData fills mShowPages in the same order as mTitle and loads only the first page at once,
 * leaving the others to load when their tab is selected. Pressing the post button sets
 * isAddDynamic, so the next onResume refreshes all three child pages. onResume also reads a
 * success flag and the post's text and links from shared preferences, then shares to WeChat
 * Moments and/or Sina Weibo, with this page receiving the share callbacks.
 */
package com.calvebex.artexhibition.mainpage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.AddDynamicActivity;
import com.calvebex.artexhibition.activity.AddFriendsAcitivity;
import com.calvebex.artexhibition.activity.MainActivity;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.communitypage.CommunityGzPage;
import com.calvebex.artexhibition.communitypage.CommunityZxPage;
import com.calvebex.artexhibition.communitypage.MyCommunityJxPage;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.video.SendSmallVideoActivity;
import com.calvebex.artexhibition.view.ListviewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.model.MediaRecorderConfig;

/**
 * 社区页面
 */
public class CommunityPage extends BasePage implements PlatformActionListener {
    /**
     * These four fields are filled by the view binder from the inflated layout; they are null
     * before initView runs and after unbind.
     */
    @Bind(R.id.page_community_tl)
    TabLayout pageCommunityTl;
    @Bind(R.id.page_community_add_friends_tv)
    ImageView pageCommunityAddFriendsTv;
    @Bind(R.id.page_community_take_photo_tv)
    ImageView pageCommunityTakePhotoTv;
    @Bind(R.id.page_community_vp)
    ViewPager pageCommunityVp;

    /**
     * getPageTitle reads this by tab position, so the order must match the order in which getData
     * adds pages: index 0 is myCommunityJxPage, 1 is communityZxPage and 2 is communityGzPage.
     */
    private String[] mTitle = new String[]{"精选", "最新", "关注"};
    private ArrayList<BasePage> mShowPages = new ArrayList<>();
    private ArrayList<String> list;
    private ArrayList<String> list2;
    private ArrayList<String> list3;
    private ListviewForScrollView lv;
    /**
     * Stays true until the next onResume, which refreshes the three child pages once and then
     * clears it.
     */
    private boolean isAddDynamic = false;// 标记是否添加动态，
    /**
     * updatasContent, updatasPicUrl and updatasShareUrl are copied from preferences in onResume,
     * just before shareWeixin or shareWeiBo reads them.
     */
    private String updatasContent;// 动态的文字内容
    private String updatasPicUrl;// 动态的图片链接
    private String updatasShareUrl;// 动态的分享url链接
    /**
     * These references are kept next to mShowPages so that onResume can reach each page; they stay
     * null until getData runs, hence the null checks there.
     */
    private MyCommunityJxPage myCommunityJxPage;
    private CommunityZxPage communityZxPage;
    private CommunityGzPage communityGzPage;

    public CommunityPage(Context context, boolean isLoad) {
        super(context, isLoad);
    }

    @Override
    protected View initView() {
        // Binding has to happen here, because getData uses pageCommunityVp and pageCommunityTl
        // right after this view exists.
        View view = View.inflate(mContent, R.layout.page_community, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        // getData sets mIsLoad to true, so only the first initData call builds the tabs; later
        // calls do nothing.
        if (!mIsLoad) {
            getData();
        }
    }

    public void getData() {
        // Each child page is given this page's mIsLoad as it stands at this point, before it is
        // set to true below.
        myCommunityJxPage = new MyCommunityJxPage(mContent, mIsLoad);
        mShowPages.add(myCommunityJxPage);
        communityZxPage = new CommunityZxPage(mContent, mIsLoad);
        mShowPages.add(communityZxPage);
        communityGzPage = new CommunityGzPage(mContent, mIsLoad);
        mShowPages.add(communityGzPage);
        // Each position maps to the single root view of its page: instantiateItem adds that view
        // and returns it as the key, isViewFromObject compares by identity, and destroyItem
        // removes the same view. For example, position 1 yields communityZxPage's root view,
        // titled mTitle[1].
        pageCommunityVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mShowPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mShowPages.get(position).getRootView());
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View rootView = mShowPages.get(position).getRootView();
                container.addView(rootView);
                return mShowPages.get(position).getRootView();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        // Called after setAdapter, so the tabs are created from the adapter and get their labels
        // from getPageTitle.
        pageCommunityTl.setupWithViewPager(pageCommunityVp);
        mIsLoad = true;
        // Only the first tab is loaded here, because the listener added below is not fired for the
        // page that is already showing.
        mShowPages.get(0).initData();

        pageCommunityVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This runs on every selection, not only the first; for example, choosing tab 2
                // calls communityGzPage.initData().
                mShowPages.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIsLoad = true;
    }

    @OnClick({R.id.page_community_add_friends_tv, R.id.page_community_take_photo_tv})
    public void onClick(View view) {
        // Both buttons need a non-empty AppInfo.userid; without one, only the login dialog is
        // shown.
        switch (view.getId()) {
            case R.id.page_community_add_friends_tv:// 添加朋友
                if(TextUtils.isEmpty(AppInfo.userid)){
                    LoginDialogUtils.getLoginDialog(mContent);
                }else {
                    Intent intent = new Intent(mContent, AddFriendsAcitivity.class);
                    mContent.startActivity(intent);
                }
                break;
            case R.id.page_community_take_photo_tv://添加图片动态或者短视频
                // The flag is set before the login check, so the next onResume refreshes the pages
                // even when the login dialog was shown instead of the chooser.
                isAddDynamic = true;// 标记在添加动态的界面
                if(TextUtils.isEmpty(AppInfo.userid)){
                    LoginDialogUtils.getLoginDialog(mContent);
                }else {
                    showSelectDialog();
                }

                break;
        }
    }

    /**
     * 显示选择动态类型的dialog
     */
    private void showSelectDialog() {
        // The dialog is shown first, and then its window content is replaced with this layout and
        // sized to wrap content, so the window fits the two options.
        final View layout = LayoutInflater.from(mContent).inflate(R.layout.view_select_updatas_mode, null);
        final Dialog dialog = new AlertDialog.Builder(mContent).create();
        dialog.setCanceledOnTouchOutside(true);// 点击外部可dismiss
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout);
        //设置大小
        android.view.WindowManager.LayoutParams params =
                window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView photoTv = (TextView) layout.findViewById(R.id.photo_tv);
        TextView videoTv = (TextView) layout.findViewById(R.id.video_tv);

        // 拍照或者相册上传
        photoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option closes the chooser before it starts its own screen.
                dialog.dismiss();

                // 添加照片动态
                Intent intent = new Intent(mContent, AddDynamicActivity.class);
                mContent.startActivity(intent);
            }
        });

        // 录制小视频
        videoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Recording is limited to 480x480 with H.264 compression, a length of 1500 ms to
                // 10 * 1000 ms (1.5 s to 10 s), and a frame rate between 15 and 30.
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
                // The context must be a MainActivity; any other context makes this cast throw
                // ClassCastException.
                MainActivity activity = (MainActivity) mContent;
                // The recorder is given the class name of SendSmallVideoActivity together with the
                // config.
                MediaRecorderActivity.goSmallVideoRecorder(activity, SendSmallVideoActivity.class.getName(), config);
            }
        });


    }

    public void onResume() {
        // The refresh and the share below are separate checks, and either, both or neither may run
        // on a given resume.
        if (isAddDynamic) {
            if (myCommunityJxPage != null) {
                myCommunityJxPage.onResume();
            }
            if (communityZxPage != null) {
                communityZxPage.onResume();
            }
            if (communityGzPage != null) {
                communityGzPage.onResume();
            }
            // Clearing the flag keeps later resumes without a new post from refreshing the pages
            // again.
            isAddDynamic = false;
        }

        // 判断是否上传动态成功
        boolean isAddDynamicSuccess = SharedPreferenceUtil.getBoolean(mContent, "isAddDynamicSuccess", false);
        if (isAddDynamicSuccess) {
            updatasContent = SharedPreferenceUtil.getString(mContent, "updatasContent", "");
            updatasShareUrl = SharedPreferenceUtil.getString(mContent, "updatasShareUrl", "");
            updatasPicUrl = SharedPreferenceUtil.getString(mContent, "updatasPicUrl", "");
            boolean isSelectWeixin = SharedPreferenceUtil.getBoolean(mContent, "isSelectWeixin", false);
            if (isSelectWeixin) {// 判断是否选择分享微信
                // WeChat is handled before Weibo, and both run when both flags are set.
                shareWeixin();
            }
            boolean isSelectWeibo = SharedPreferenceUtil.getBoolean(mContent, "isSelectWeibo", false);
            if (isSelectWeibo) {// 判断是否选择分享微博
                shareWeiBo();
            }

        }
    }

    /**
     * 分享到微信
     */
    private void shareWeixin() {
        // The post is shared as a webpage link, with the text used as both title and body; an
        // image is attached only when a picture url was stored.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(updatasContent);
        sp.setText(updatasContent);
        sp.setUrl(updatasShareUrl);
        if (!TextUtils.isEmpty(updatasPicUrl)) {
            sp.setImageUrl(updatasPicUrl);
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform wx = ShareSDK.getPlatform(mContent, WechatMoments.NAME);
        //回调信息，可以在这里获取详细的分享过程信息
        wx.setPlatformActionListener(this);
        wx.share(sp);// 执行分享

        // The flag is cleared right after share is called, whatever the callback later reports, so
        // a failed share is not retried on the next resume.
        SharedPreferenceUtil.putBoolean(mContent, "isSelectWeixin", false);// 设置为假
    }

    /**
     * 分享到微博
     */
    private void shareWeiBo() {
        String lat = SharedPreferenceUtil.getString(mContent, "lat", "");
        String lng = SharedPreferenceUtil.getString(mContent, "lng", "");
        // Float.parseFloat throws NumberFormatException on an empty or non-numeric string, so both
        // "lat" and "lng" must hold numbers when this runs.
        float latitude = Float.parseFloat(lat);
        float longitude = Float.parseFloat(lng);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Weibo gets a single text field, built as the content, a space, then the share url.
        sp.setText(updatasContent + " " + updatasShareUrl);
        if (!TextUtils.isEmpty(updatasPicUrl)) {
            sp.setImageUrl(updatasPicUrl);
        }
        // 分享地理位置
        sp.setLatitude(latitude);
        sp.setLongitude(longitude);

        Platform wb = ShareSDK.getPlatform(mContent, SinaWeibo.NAME);
        // The client check only prints a message; the share goes ahead either way.
        if (wb.isClientValid()) {
            System.out.println("安装了新浪微博");
        } else {
            System.out.println("没有安装了新浪微博");
        }
        // Any stored authorization is dropped before sharing, and cookies are set to be removed on
        // authorize.
        if (wb.isAuthValid()) {
            wb.removeAccount(true);
            ShareSDK.removeCookieOnAuthorize(true);
        }
        //回调信息，可以在这里获取详细的分享过程信息
        wb.setPlatformActionListener(this);
        wb.share(sp);// 执行分享

        SharedPreferenceUtil.putBoolean(mContent, "isSelectWeibo", false);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showToast(mContent, "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showToast(mContent, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showToast(mContent, "取消分享");
    }
}
