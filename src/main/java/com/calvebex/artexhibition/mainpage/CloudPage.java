/*
 * Shows one item of a daily cloud feed as a page: its picture, title, intro, source name, browse
 * and like counts, and a subscribe button. The constructor keeps the item bean and its index.
 * initView inflates and binds the layout, and initData copies the bean into the views and into the
 * ids and subscription state that the click handler and the requests use. A click opens a detail
 * screen, subscribes or shares, depending on the view and the item type. updataCloudData refreshes
 * the counts through one request and the subscription state by reloading the whole feed, whose
 * result arrives in onGetResponseSuccesso.
 */
package com.calvebex.artexhibition.mainpage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CloudActivity;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CloudDataBean;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.ResourceCountData;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.Map;

public class CloudPage extends BasePage implements OkCallback {

    @Bind(R.id.cloud_pic_iv)
    ImageView cloudPicIv;
    @Bind(R.id.cloud_name_tv)
    TextView cloudNameTv;
    @Bind(R.id.cloud_content_tv)
    TextView cloudContentTv;
    @Bind(R.id.cloud_conpany_tv)
    TextView cloudConpanyTv;
    @Bind(R.id.cloud_attention_lv)
    LinearLayout cloudAttentionLv;
    @Bind(R.id.cloud_iv1)
    ImageView cloudIv1;
    @Bind(R.id.cloud_look_tv)
    TextView cloudLookTv;
    @Bind(R.id.cloud_iv2)
    ImageView cloudIv2;
    @Bind(R.id.cloud_like_tv)
    TextView cloudLikeTv;
    @Bind(R.id.cloud_shared_ll)
    LinearLayout cloudSharedLl;
    @Bind(R.id.cloud_backgroud_ll)
    LinearLayout cloudBackgroudLl;
    @Bind(R.id.cloud_subscribe_iv)
    ImageView cloudSubscribeIv;
    @Bind(R.id.cloud_subscribe_tv)
    TextView cloudSubscribeTv;
    @Bind(R.id.cloud_midpic_exhibition_ll)
    LinearLayout cloudMidpicExhibitionLl;
    @Bind(R.id.cloud_midpic_DIscover_ll)
    LinearLayout cloudMidpicDIscoverLl;
    private View mView;
    /**
     * Index of this item in the feed list. onGetResponseSuccesso uses it to pick the same item
     * from a reloaded list, so it must stay below that list's size.
     */
    private int currentPage;
    /**
     * The item shown on this page. It is updated in place with fresh counts and replaced when the
     * feed reloads.
     */
    private CloudDataBean.ResultBean.ListBean mBean;
    private String mUrl;
    /**
     * Resource id, copied from the bean in initData. It keeps its first value even after a reload
     * replaces mBean, and the attention branch parses it as an integer.
     */
    private String cloudId;
    /**
     * Item type, copied from the bean in initData. Like cloudId, it keeps its first value and is
     * parsed as an integer on the login path.
     */
    private String itemtype;
    /**
     * Set only when the share view is clicked, by casting the page's context.
     */
    private CloudActivity mActivity;
    /**
     * "0" means not subscribed and draws the plus icon with the first label; any other value,
     * including null, counts as subscribed.
     */
    private String subscribeState;
    private String infoResourceId;
    private boolean mIsLoad;

    public CloudPage(Context context, boolean isLoad, CloudDataBean.ResultBean.ListBean bean, int currentPage) {
        super(context, isLoad);
        this.mBean = bean;
        this.mIsLoad = isLoad;
        this.currentPage = currentPage;
    }

    @Override
    public View initView() {

        // Inflated with no parent. ButterKnife then fills the annotated fields from this tree, so
        // initData may only run after initView.
        mView = View.inflate(mContent, R.layout.page_cloud, null);
        ButterKnife.bind(this, mView);


        return mView;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        // Type "10" shows the exhibition strip and "12" the discover strip; any other type leaves
        // both as the layout sets them.
        if (mBean.getType().equals("10")){
            cloudMidpicExhibitionLl.setVisibility(View.VISIBLE);
        }else if (mBean.getType().equals("12")) {
            cloudMidpicDIscoverLl.setVisibility(View.VISIBLE);
        }
        cloudBackgroudLl.setVisibility(View.VISIBLE);
        // Loads the item's first picture, center-cropped, with the banner image shown while
        // loading and on failure. The bean's picture list must hold at least one entry, or get(0)
        // throws.
        Glide.with(mContent)
                .load(mBean.getPicList().get(0).getPicUrl())
                .centerCrop()
                .placeholder(R.mipmap.bannar_bg)
                .error(R.mipmap.bannar_bg)
                .into(cloudPicIv);

        cloudNameTv.setText(mBean.getTitle());
        cloudContentTv.setText(mBean.getIntro());
        cloudConpanyTv.setText(mBean.getInfoResourceName());
        // Counts are shown as the bean's strings. For each state, "0" picks the first icon of the
        // pair and any other value picks the second.
        cloudLookTv.setText(mBean.getBrowseCount());
        cloudLikeTv.setText(mBean.getLoveCount());
        cloudIv1.setImageResource("0".equals(mBean.getBrowseState()) ? R.mipmap.newkanguo1 : R.mipmap.newkanguo2);
        cloudIv2.setImageResource("0".equals(mBean.getLoveState()) ? R.mipmap.newlike : R.mipmap.newlike2);
        cloudBackgroudLl.setVisibility(View.GONE);
        subscribeState = mBean.getSubscribeState();
        infoResourceId = mBean.getInfoResourceId();
        cloudSubscribeIv.setImageResource("0".equals(subscribeState) ? R.mipmap.ticket_plus_off : R.mipmap.ticket_minus_off);
        cloudSubscribeTv.setText("0".equals(subscribeState) ? "\u8ba2\u9605" : "\u5df2\u8ba2\u9605");
        // Kept as raw strings for the share, count and login-redirect calls.
        cloudId = mBean.getResourceId();
        itemtype = mBean.getType();


    }

    /**
     * One handler for six views. The first three open the item's detail, the attention view
     * subscribes or opens the detail, and the share view starts sharing.
     */
    @OnClick({R.id.cloud_pic_iv,R.id.cloud_name_tv,R.id.cloud_content_tv,R.id.cloud_conpany_tv,R.id.cloud_attention_lv,R.id.cloud_shared_ll})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.cloud_pic_iv :
            case R.id.cloud_name_tv :
            case R.id.cloud_content_tv: {
            // Type "10" opens the exhibition detail with the exhibition id, and "12" opens the
            // discover detail with the resource id; "11" and any other type do nothing.
            String itemType = mBean.getType();
            if (itemType.equals("10")){
                Intent intent = new Intent(mContent, ExhibitionDetailV2Activity.class);
                intent.putExtra("id", mBean.getExhibitionId());
                intent.putExtra("type",itemType);
                mContent.startActivity(intent);
            } else if (itemType.equals("12")){
                Intent intent = new Intent(mContent, DiscoverDetailActivity.class);
                intent.putExtra("id", mBean.getResourceId());
                intent.putExtra("type", itemType);
                mContent.startActivity(intent);
            } else if (itemType.equals("11")){
            }
                break;
            }
            case R.id.cloud_attention_lv :
                if (TextUtils.isEmpty(AppInfo.userid)){
                    // not logged in: remember the resource, then ask for login
                    AppInfo.setResourceIdAndTypr(Integer.parseInt(cloudId),Integer.parseInt(itemtype));
                    LoginDialogUtils.getLoginDialog(mContent);
                }else {
                    // Subscribes only when not yet subscribed. Once subscribed, the same view
                    // links to the detail screen, following the same type rules as above.
                    if ("0".equals(subscribeState)){
                        getSubscribe();
                    }else {
                        String itemType = mBean.getType();
                        if (itemType.equals("10")) {
                            Intent intent = new Intent(mContent, ExhibitionDetailV2Activity.class);
                            intent.putExtra("id", mBean.getExhibitionId());
                            intent.putExtra("type", itemType);
                            mContent.startActivity(intent);
                        } else if (itemType.equals("12")) {
                            Intent intent = new Intent(mContent, DiscoverDetailActivity.class);
                            intent.putExtra("id", mBean.getResourceId());
                            intent.putExtra("type", itemType);
                            mContent.startActivity(intent);

                        } else if (itemType.equals("11")){
                        }
                    }


                }
                break;
            case R.id.cloud_shared_ll :
                // The cast requires the page to have been built with a CloudActivity as its
                // context; any other context fails here with a ClassCastException.
                mActivity = (CloudActivity) mContent;
                getShareData();
                break;
            default :
                break;
        }
    }

    private void getShareData() {
        ASCommonRequestUtils.getInstance().doShare(mActivity,cloudId,itemtype);
    }
    private void getSubscribe() {
        // On success the button switches to the subscribed icon and label and the state becomes
        // "1", so the next tap opens the detail instead of subscribing again. On error nothing
        // changes, and the next tap tries again.
        ASCommonRequestUtils.getInstance().doSubscribe("https://app-server.example/api/subscribe", infoResourceId, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                cloudSubscribeIv.setImageResource(R.mipmap.ticket_minus_off);
                cloudSubscribeTv.setText("\u5df2\u8ba2\u9605");
                subscribeState = "1";
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Starts two independent requests whose results may arrive in either order. The count request
     * updates the counts and icons, and the feed request updates only the subscription state. Both
     * rely on cloudId and itemtype, so initData must have run first.
     */
    public void updataCloudData(){
        getResourceCountData();
        getCloudData();
    }
    private void getCloudData() {
        Map maps = RequestMapUtils.getCloudDataMap();
        OkLoader.getData(this, "https://app-server.example/api/getDailyNews", maps, Constans.CLOUD_DATA, this, CloudDataBean.class);
    }
    private void getResourceCountData() {
        ASCommonRequestUtils.getInstance().getResourceCountData(cloudId, itemtype, new ASCommonRequestUtils.ResourceDataCallback() {
            @Override
            public void onResourceDataSuccess(NewArtResponse<ResourceCountData> resourceCountDataNewArtResponse) {
                // Writes the fresh values into mBean as well as into the views, so later reads of
                // the bean agree with the screen. A later feed reload replaces mBean with the
                // server's copy.
                ResourceCountData resoureceData = resourceCountDataNewArtResponse.result;
                String browseCount = resoureceData.getBrowseCount();
                String browseState = resoureceData.getBrowseState();
                String loveCount = resoureceData.getLoveCount();
                String loveState = resoureceData.getLoveState();
                mBean.setBrowseCount(browseCount);
                mBean.setBrowseState(browseState);
                mBean.setLoveCount(loveCount);
                mBean.setLoveState(loveState);
                cloudLookTv.setText(browseCount);
                cloudLikeTv.setText(loveCount);
                cloudIv1.setImageResource("0".equals(browseState) ? R.mipmap.newkanguo1 : R.mipmap.newkanguo2);
                cloudIv2.setImageResource("0".equals(loveState) ? R.mipmap.newlike : R.mipmap.newlike2);
            }

            @Override
            public void onResourceDataError() {

            }
        });
    }
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // CLOUD_DATA is the request code passed in getCloudData.
        if (requestCode == Constans.CLOUD_DATA) {
            if (response instanceof CloudDataBean) {
               CloudDataBean bean = (CloudDataBean) response;
                // Takes the item at this page's index from the reloaded list; with currentPage 2,
                // the third list entry becomes mBean. Only the subscribe icon and label are
                // redrawn, and the other views keep their values.
                mBean = bean.getResult().getList().get(currentPage);
                subscribeState = mBean.getSubscribeState();
                cloudSubscribeIv.setImageResource("0".equals(subscribeState) ? R.mipmap.ticket_plus_off : R.mipmap.ticket_minus_off);
                cloudSubscribeTv.setText("0".equals(subscribeState) ? "\u8ba2\u9605" : "\u5df2\u8ba2\u9605");

            }
        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Shows the same network-error toast for any request code and leaves the views unchanged.
        ToastUtils.show(mContent,"\u7f51\u7edc\u9519\u8bef",1000);
    }
}
