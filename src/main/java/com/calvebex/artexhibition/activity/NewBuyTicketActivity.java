/*
 * Shows the ticket page for one exhibition. It reads resourceId, type and exhibitionId from the
 * launching Intent and sends four OkLoader requests, for ticket details, works, comments and
 * nearby exhibitions. Every reply arrives in onGetResponseSuccesso, which tells them apart by the
 * request code sent with each call and fills the matching views. Each branch sets its own loaded
 * flag, and the progress overlay is hidden only once all four are true; any error hides it at
 * once. Clicks on bound views go to onClick, which opens other screens, the map, the buy dialog or
 * sharing.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.adapter.ExhibitionCommentAdapter;
import com.calvebex.artexhibition.adapter.ExhibitionPicListAdapter;
import com.calvebex.artexhibition.adapter.MoreExhibitionAdapter;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitionDetailComment;
import com.calvebex.artexhibition.bean.ExhibitionPicList;
import com.calvebex.artexhibition.bean.NearbyExhibition;
import com.calvebex.artexhibition.bean.ShareData;
import com.calvebex.artexhibition.bean.TicketDetailBean;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.BuyTicketDialogUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.calvebex.artexhibition.view.MyTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewBuyTicketActivity extends BaseActivity implements OkCallback {
    private static final String TAG = "NewBuyTicketActivity";
    @Bind(R.id.commontitle_tv)
    MyTextView mCommontitleTv;
    @Bind(R.id.commontitle_search_iv)
    ImageView mCommontitleSearchIv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView mCommontitleScanIv;
    @Bind(R.id.act_nbt_pic_iv)
    ImageView mActNbtPicIv;
    @Bind(R.id.act_nbt_name_tv)
    TextView mActNbtNameTv;
    @Bind(R.id.act_nbt_time_tv)
    TextView mActNbtTimeTv;
    @Bind(R.id.act_nbt_place_tv)
    TextView mActNbtPlaceTv;
    @Bind(R.id.act_nbt_price_tv)
    TextView mActNbtPriceTv;
    @Bind(R.id.act_nbt_place_tv2)
    TextView mActNbtPlaceTv2;
    @Bind(R.id.act_nbt_place_tv3)
    TextView mActNbtPlaceTv3;
    @Bind(R.id.act_nbt_place_rl)
    RelativeLayout mActNbtPlaceRl;
    @Bind(R.id.act_nbt_comments_lv)
    ListviewForScrollView mActNbtCommentsLv;
    @Bind(R.id.act_nbt_hlv)
    HorizontalListView mActNbtHlv;
    @Bind(R.id.act_nbt_pay_tv)
    TextView mActNbtPayTv;
    @Bind(R.id.act_nbt_works_hlv)
    HorizontalListView mActNbtWorksHlv;
    @Bind(R.id.fl_progressbar)
    FrameLayout mFlProgressbar;
    /**
     * resourceId keys all four requests, the share call, the buy dialog and the comment screens.
     * type travels with it to the comment and share calls.
     */
    private String resourceId;
    private String type;
    /**
     * exhibitionId is used only by the works row, when its last item is tapped.
     */
    private String exhibitionId;
    private BuyTicketDialogUtil buyTicketDialogUtil;
    private List<ExhibitionPicList.ResultBean.ListBean> mWorksList;
    /**
     * These four flags are set by the matching reply branches. Together they decide when the
     * progress overlay disappears.
     */
    private boolean mTicketLoaded;
    private boolean mWorksLoaded;
    /**
     * mLat and mLng stay 0.0 until a ticket reply carries both coordinates. The map click sends
     * whatever values are held at that moment.
     */
    private double mLat;
    private double mLng;
    private List<NearbyExhibition.ResultBean.ListBean> mMoreExhibitionList;
    private boolean mNearbyLoaded;
    private MoreExhibitionAdapter mMoreExhibitionAdapter;
    @Bind(R.id.act_nbt_wv)
    WebView mActNbtWv;
    @Bind(R.id.act_nbt_comment_rl)
    RelativeLayout mActNbtCommentRl;
    @Bind(R.id.act_nbt_comment_list_tv)
    TextView mActNbtCommentListTv;
    /**
     * mTotal is the comment count from the latest comment reply. It is 0 before any reply arrives,
     * and while it is 0 the add-comment row ignores clicks.
     */
    private int mTotal;
    private List<ExhibitionDetailComment.ResultBean.ListBean> mCommentsList;
    private ExhibitionCommentAdapter mExhibitionCommentAdapter;
    /**
     * rows (10) is passed as the size argument of the works request. page stays 1, so only the
     * first page of comments is ever requested here.
     */
    private int rows = 10;
    private int page = 1;
    private boolean mCommentsLoaded;
    private String mType;
    private String mResourceId;
    /**
     * This is the one list handed to the comment adapter. It is cleared and refilled on each
     * reply, so notifyDataSetChanged sees the new content without a new adapter.
     */
    private List<ExhibitionDetailComment.ResultBean.ListBean> mCommentsAllList = new ArrayList<>();
    @Bind(R.id.act_nbt_works_tv)
    TextView mActNbtWorksTv;
    @Bind(R.id.ll_works_content)
    LinearLayout ll_works_content;

    /**
     * ButterKnife.bind must follow setContentView so the lookups find the views. The extras are
     * read before the requests, because every request is built from resourceId.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_buy_ticket);
        ButterKnife.bind(this);
        resourceId = getIntent().getStringExtra("resourceId");
        type = getIntent().getStringExtra("type");
        exhibitionId = getIntent().getStringExtra("exhibitionId");

        mCommontitleSearchIv.setVisibility(View.VISIBLE);
        mCommontitleSearchIv.setImageResource(R.mipmap.fanhui_new_titlebar);
        mCommontitleScanIv.setImageResource(R.mipmap.fenxiang_black);

        // The last position opens the full exhibit list for exhibitionId, and any other position
        // opens the detail screen for that item. With five items, position 4 opens the list and
        // positions 0 to 3 open details.
        mActNbtWorksHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExhibitionPicList.ResultBean.ListBean bean = mWorksList.get(position);
                if (position == mWorksList.size() - 1) {
                    Intent intent = new Intent(NewBuyTicketActivity.this, NewExhibitListActivity.class);
                    intent.putExtra("exhibitionId", exhibitionId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NewBuyTicketActivity.this, ExhibitDetailActivity.class);
                    intent.putExtra("exhibitId", bean.getExhibitId());
                    startActivity(intent);
                }


            }
        });
        // Nearby items open the exhibition detail screen, passing the item's own type, and its
        // exhibition id under the key "id".
        mActNbtHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NearbyExhibition.ResultBean.ListBean bean = mMoreExhibitionList.get(position);
                Intent intent = new Intent(NewBuyTicketActivity.this, ExhibitionDetailV2Activity.class);
                intent.putExtra("type", bean.getType());
                intent.putExtra("id", bean.getExhibitionId());

                startActivity(intent);
            }
        });
        // The four requests run independently and their replies can arrive in any order, which is
        // why each reply branch checks all four flags.
        getNetData();
        getExhibitionList();
        getExhibitionDetailComment();
        getNearbyExhibition();
        // The dialog helper is built once here with the current resourceId and type. The pay click
        // only calls initDialog on it.
        buyTicketDialogUtil = new BuyTicketDialogUtil(this, resourceId, type);
    }

    private void getExhibitionDetailComment() {
        // The request uses the current page, which is 1, and its reply is matched by code 310.
        Map<String, Object> map = RequestMapUtils.getExhibitionDetailCommentsMap(type, resourceId, page);
        OkLoader.getData(this, "https://api.gallery.example/api/getCommentList", map, 310, this, ExhibitionDetailComment.class);
    }

    private void getNearbyExhibition() {
        Map<String, Object> map = RequestMapUtils.getNearbyExhibition(resourceId);
        OkLoader.getData(this, "https://api.gallery.example/api/getNearbyExhibitionList", map, 501, this, NearbyExhibition.class);
    }

    private void getExhibitionList() {
        // The works request passes -1 and rows as its second and third arguments. Its reply is
        // matched by code 403.
        Map<String, Object> map = RequestMapUtils.getExhibitList(resourceId, -1, rows);
        OkLoader.getData(this, "https://api.gallery.example/api/getExhibitList", map, 403, this, ExhibitionPicList.class);
    }

    private void getNetData() {
        Map<String, Object> map = RequestMapUtils.getTicketDetailData(resourceId);
        OkLoader.getData(this, "https://api.gallery.example/api/getExhibitionOfTicketDetail", map, 764, this, TicketDetailBean.class);
    }

    /**
     * The search icon, repurposed as a back arrow in onCreate, finishes the activity. The scan
     * icon, shown as a share icon, starts sharing.
     */
    @OnClick({R.id.commontitle_search_iv, R.id.commontitle_scan_iv, R.id.act_nbt_pic_iv, R.id.act_nbt_pay_tv, R.id.act_nbt_place_rl, R.id.act_nbt_works_tv, R.id.act_nbt_comment_rl, R.id.act_nbt_comment_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commontitle_search_iv:
                finish();
                break;
            case R.id.commontitle_scan_iv:
                getShareData();
                break;
            case R.id.act_nbt_pay_tv:
                buyTicketDialogUtil.initDialog();
                break;
            // Before a ticket reply with both coordinates has arrived, the map opens at 0.0, 0.0.
            case R.id.act_nbt_place_rl:
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("lat", mLat);
                intent.putExtra("lng", mLng);
                startActivity(intent);
                break;
            // Unlike the works-row click, this path keys the exhibit list by resourceId.
            case R.id.act_nbt_works_tv:
                intent = new Intent(this, NewExhibitListActivity.class);
                intent.putExtra("exhibitionId", resourceId);
                startActivity(intent);
                break;
            // Opens the add-comment screen only when the last comment reply reported a non-zero
            // total. With mTotal at 0, including before any reply, the click does nothing.
            case R.id.act_nbt_comment_rl:
                if (mTotal != 0) {
                    intent = new Intent(this, AddCommentActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("resourceId", resourceId);
                    startActivity(intent);
                }
                break;
            case R.id.act_nbt_comment_ll:
                intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("resourceId", resourceId);
                startActivity(intent);
                break;
        }
    }

    private void getShareData() {
        ASCommonRequestUtils.getInstance().doShare(this, resourceId, type);
    }

    /**
     * The checks are separate ifs, one per request code, and each also tests the reply's class
     * with instanceof. A reply of an unexpected class skips its branch and leaves that branch's
     * flag unset.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (764 == requestCode) {
            if (response instanceof TicketDetailBean) {
                TicketDetailBean bean = (TicketDetailBean) response;
                // A code of "0" marks success. Any other code shows the server's msg as a toast,
                // but the flag below is still set.
                if ("0".equals(bean.getCode())) {
                    mType = bean.getResult().getType();
                    mResourceId = bean.getResult().getResourceId();
                    // Coordinates are parsed only when both of them are non-empty. If either
                    // is empty, the earlier values stay.
                    if (TextUtils.isEmpty(bean.getResult().getLat()) || TextUtils.isEmpty(bean.getResult().getLng())) {
                    } else {
                        mLat = Double.parseDouble(bean.getResult().getLat());
                        mLng = Double.parseDouble(bean.getResult().getLng());
                    }
                    mCommontitleTv.setText(bean.getResult().getName());
                    Glide.with(this).load(bean.getResult().getPicUrl()).error(R.mipmap.ban_bg).centerCrop().into(mActNbtPicIv);
                    mActNbtNameTv.setText(bean.getResult().getName());
                    mActNbtTimeTv.setText(bean.getResult().getTimeInfo());
                    mActNbtPlaceTv.setText(bean.getResult().getVenue());
                    mActNbtPlaceTv2.setText(bean.getResult().getAddress());
                    mActNbtPlaceTv3.setText(bean.getResult().getVenue());
                    // The price range gets a currency sign prefix, so "80-120" shows as "￥
                    // 80-120".
                    mActNbtPriceTv.setText("￥ " + bean.getResult().getPriceRange());
                    // The ticket notice is HTML and is rendered in the WebView as utf-8 with
                    // JavaScript enabled. The base URL is null.
                    mActNbtWv.getSettings().setDefaultTextEncodingName("utf-8");
                    mActNbtWv.getSettings().setJavaScriptEnabled(true);
                    mActNbtWv.loadDataWithBaseURL(null, bean.getResult().getTicketNotice(), "text/html", "utf-8", null);
                } else {
                    ToastUtils.showToast(this, bean.getMsg());
                }
                // The flag is set whether or not the code was "0", so a failed reply still counts
                // toward hiding the overlay.
                mTicketLoaded = true;
                // Every branch repeats this check, because the last of the four replies to arrive,
                // whichever it is, must be the one that hides the overlay.
                if (mTicketLoaded && mWorksLoaded && mNearbyLoaded && mCommentsLoaded)
                    mFlProgressbar.setVisibility(View.GONE);
            }
        }
        if (403 == requestCode) {
            if (response instanceof ExhibitionPicList) {
                ExhibitionPicList exhibitionPic = (ExhibitionPicList) response;
                if (exhibitionPic.getCode().equals("0")) {
                    Log.d(TAG, "onGetResponseSuccess: " + exhibitionPic.getResult().getList().toString());
                    mWorksList = exhibitionPic.getResult().getList();
                    // An empty works list hides the whole works section. A non-empty list gets a
                    // new adapter on every reply.
                    if(mWorksList.size() > 0){
                        ll_works_content.setVisibility(View.VISIBLE);
                        ExhibitionPicListAdapter exhibitionPicListAdapter = new ExhibitionPicListAdapter(mWorksList);
                        mActNbtWorksHlv.setAdapter(exhibitionPicListAdapter);
                    }else{
                        ll_works_content.setVisibility(View.GONE);
                    }

                }
                mWorksLoaded = true;
                if (mTicketLoaded && mWorksLoaded && mNearbyLoaded && mCommentsLoaded)
                    mFlProgressbar.setVisibility(View.GONE);
            }
        }
        if (501 == requestCode) {
            if (response instanceof NearbyExhibition) {
                NearbyExhibition bean = (NearbyExhibition) response;
                if ("0".equals(bean.getCode())) {
                    mMoreExhibitionList = bean.getResult().getList();
                    // The nearby row is hidden for an empty list. The first non-empty reply
                    // creates and attaches the adapter, and later replies only notify it.
                    if (mMoreExhibitionList.size() > 0) {
                        mActNbtHlv.setVisibility(View.VISIBLE);
                        if (mMoreExhibitionAdapter == null) {
                            mMoreExhibitionAdapter = new MoreExhibitionAdapter(this, mMoreExhibitionList);
                            mActNbtHlv.setAdapter(mMoreExhibitionAdapter);
                        } else {
                            mMoreExhibitionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        mActNbtHlv.setVisibility(View.GONE);
                    }
                }
                mNearbyLoaded = true;
                if (mTicketLoaded && mWorksLoaded && mNearbyLoaded && mCommentsLoaded)
                    mFlProgressbar.setVisibility(View.GONE);
            }
        }
        if (310 == requestCode) {
            if (response instanceof ExhibitionDetailComment) {
                ExhibitionDetailComment exhibitionDetailComment = (ExhibitionDetailComment) response;
                if (exhibitionDetailComment.getCode().equals("0")) {
                    // mTotal drives both the count text and the gate on the add-comment row. A
                    // total of 0 hides the count text.
                    mTotal = exhibitionDetailComment.getResult().getTotal();
                    if (mTotal == 0) {
                        mActNbtCommentListTv.setVisibility(View.GONE);
                    } else {
                        mActNbtCommentListTv.setText("已有" + mTotal + "人参与评论");
                        mActNbtCommentListTv.setVisibility(View.VISIBLE);
                    }
                    // Clearing and then adding keeps the same list instance the adapter was built
                    // with, so the list shows only the latest page rather than an accumulation.
                    mCommentsAllList.clear();
                    mCommentsList = exhibitionDetailComment.getResult().getList();
                    mCommentsAllList.addAll(mCommentsList);
                    if (mExhibitionCommentAdapter == null) {
                        mExhibitionCommentAdapter = new ExhibitionCommentAdapter(mCommentsAllList, this);
                        mActNbtCommentsLv.setAdapter(mExhibitionCommentAdapter);
                    } else {
                        mExhibitionCommentAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showToast(Application.getInstance(), exhibitionDetailComment.getMsg());
                }
                mCommentsLoaded = true;
                if (mTicketLoaded && mWorksLoaded && mNearbyLoaded && mCommentsLoaded)
                    mFlProgressbar.setVisibility(View.GONE);
            }
        }
        // A share reply with code "0" passes its title, intro, share URL and picture URL, together
        // with resourceId and type, to showShare. Any other code shows a 1000 ms failure toast.
        if (622 == requestCode) {
            if (response instanceof ShareData) {
                ShareData shareData = (ShareData) response;
                if ("0".equals(shareData.getCode())) {
                    String shareUrl = shareData.getResult().getShareUrl();
                    String picUrl = shareData.getResult().getPicUrl();
                    String title = shareData.getResult().getTitle();
                    String intro = shareData.getResult().getIntro();
                    showShare(title, intro, shareUrl, picUrl, resourceId, type);
                } else {
                    ToastUtils.show(Application.getInstance(), "分享失败", 1000);
                }
            }
        }
    }

    /**
     * Every error, whichever request caused it, shows a network toast and hides the overlay
     * immediately. The loaded flags are not touched, so later successful replies still fill their
     * views.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        ToastUtils.showToast(this, "网络错误");
        mFlProgressbar.setVisibility(View.GONE);
    }
}
