/*
 * Drives a six-row home list: row 0 is an image carousel and rows 1 to 5 are sections, each a
 * header view above a nested RecyclerView. Callers push data in through setHeaderBean (carousel),
 * setListV2 (exhibitions, row 1) and setV3Data (activities, voice guides, reading, venues, rows 2
 * to 5), and each setter calls notifyDataSetChanged. onBindViewHolder then builds each row at most
 * once, guarded by one boolean flag per row. The exhibition header can switch to a nearby list,
 * fetched through OkLoader with this adapter as the OkCallback, and the reply replaces the nested
 * adapter's items while a loading dialog is shown.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CampaignListActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.exhibition.ExhibitionV2ListActivity;
import com.calvebex.artexhibition.adapter.v3HomeAdapter.V3ActivityAdapter;
import com.calvebex.artexhibition.adapter.v3HomeAdapter.V3DiscoverAdapter;
import com.calvebex.artexhibition.adapter.v3HomeAdapter.V3ExhibitonAdapter;
import com.calvebex.artexhibition.adapter.v3HomeAdapter.V3InfoResourceAdapter;
import com.calvebex.artexhibition.adapter.v3HomeAdapter.V3VoiceAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.HomeExhibitionListV2;
import com.calvebex.artexhibition.bean.HomePageDataV3;
import com.calvebex.artexhibition.bean.HomePagerHeaderBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.common.UriController;
import com.calvebex.artexhibition.mainpage.HomePageV3;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ScreenUtils;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.widget.AsHomepageHeaderV3View;
import com.calvebex.artexhibition.widget.SimpleImageBanner;
import com.lzy.okgo.cache.CacheMode;

import java.util.List;
import java.util.Map;

public class HomePV3RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OkCallback {
    /**
     * Row 0 always gets TYPE_SLIDER; getItemViewType numbers rows 1 to 5 upward from
     * TYPE_ITEM_HEADER_RV, giving types 1 to 5.
     */
    private static final int TYPE_SLIDER = 0;//轮播图类型
    private static final int TYPE_ITEM_HEADER_RV = 1;//RecylerView类型
    private Context mContext;
    private LayoutInflater inflater;
    private TextView meng1;
    private List<HomePagerHeaderBean.ResultBean.CarouselBean> carouselbean;//viewpager
    /**
     * Cleared after the first initslider, so a later setHeaderBean does not rebuild the banner.
     */
    private boolean isslider = true;//防止反复轮播图
    /**
     * Fixed row count returned by getItemCount: the carousel plus five sections at positions 1 to
     * 5.
     */
    private int count = 6;
    private HomePageDataV3.ResultBean.ActivityBean activityBean;
    private HomePageDataV3.ResultBean.InfoResourceBean infoResourceBean;
    private Object searchRecommendTextBean;
    private HomePageDataV3.ResultBean.VoiceBean voiceBean;
    private HomePageDataV3.ResultBean.ReadingBean readingBean;
    /**
     * One-shot flags for rows 1 to 5. Each is cleared once its row has been filled, so rebinds
     * after notifyDataSetChanged leave the nested list as it is. A flag stays true while its data
     * is missing, so the row fills on the first bind after the data arrives.
     */
    private boolean isExhibitloadable = true;
    private boolean activiityacle = true;
    private boolean isvoiceable = true;
    private boolean isdiscoveracle = true;
    private boolean isResourceable = true;
    /**
     * Set by setV3Data; while it is null, rows 2 to 5 are hidden.
     */
    private   HomePageDataV3.ResultBean homePageDatav3Result;
    private V3ExhibitonAdapter exhibitionAdapter;
    /**
     * Shown before a nearby request and closed by either response callback.
     */
    private final Loading loading;
    private final int widtht;
    private final int heightt;
    /**
     * Default exhibitions from setListV2; the header's first type choice restores the nested list
     * to these items.
     */
    private List<HomeExhibitionListV2.ResultBean.ListBean> homeExhibitionList;
    private HomeExhibitionListV2 homeexHibitionListv2;
    private HomePageV3.ReadingClickinterface readingClickinterface;

    /**
     * readingClickinterface may be null; the reading row's more action then only logs its event.
     */
    public HomePV3RecycleAdapter(Context context, HomePageV3.ReadingClickinterface readingClickinterface) {
        this.mContext = context;
        this.readingClickinterface = readingClickinterface;
        loading = new Loading(context);
        inflater = LayoutInflater.from(context);//inflate布局
        widtht = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        heightt = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }


    //找到对应的View
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types 1 to 5 all share the section layout; separate types only keep recycled rows from
        // crossing sections. Any type below TYPE_ITEM_HEADER_RV other than TYPE_SLIDER gets the
        // item_null layout in a holder with no bound views.
        if (viewType == TYPE_SLIDER) {
            View viewtop = inflater.inflate(R.layout.item_homepageradapter_topslide, parent, false);
            holder = new TypeTopsliderHolder(viewtop);

        } else {
            if(viewType >= TYPE_ITEM_HEADER_RV){
                View viewiterv = inflater.inflate(R.layout.item_home_v3_adapter, parent, false);
                holder = new TypeTestHolder(viewiterv);
            }else{
                View viewiterv2 = inflater.inflate(R.layout.item_null, parent, false);
                holder = new TypeTestHolder2(viewiterv2);
            }

        }
        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Row 0 is cast to TypeTopsliderHolder and every other row to TypeTestHolder, which
        // matches what onCreateViewHolder builds for types 0 and 1 to 5.
        if ((position == 0)) {
            // With a null or empty carousel nothing is done and isslider stays true, so the banner
            // is set up on the first bind after setHeaderBean supplies items.
            if ((carouselbean != null) && (carouselbean.size()!=0)&&isslider) {
                initslider((TypeTopsliderHolder) holder);
                isslider = false;
            }
        } else {
            initHeaderRcData((TypeTestHolder) holder,position);
        }
    }
    private void initHeaderRcData(TypeTestHolder holder, int position) {
        // Row 1 keeps a clickable type switch and its second text; rows 2 to 5 turn both off.
        if(position==1){
            holder.headerV3New.setTypeClickAble(true);
            // Null until setListV2 has delivered a non-null result; the row stays hidden until
            // then.
            if (homeExhibitionList == null) {

                setHeaderGone(holder);
            } else {
                holder.headerV3New.setText2Visible();
                if (isExhibitloadable) {
                    initExhibitData(holder);
                    isExhibitloadable = false;
                }
            }



        }else{
            holder.headerV3New.setTypeClickAble(false);
            holder.headerV3New.setText2Gone();
            if (homePageDatav3Result == null) {
                setHeaderGone(holder);

            } else {
                // Positions beyond 5 fall through unchanged; getItemCount keeps positions within 0
                // to 5.
                if (position == 2) {

                    if (activiityacle) {
                        initActivityData(holder);
                        activiityacle = false;
                    }
                } else if (position == 3) {
                    if (isvoiceable) {
                        initVoiceData(holder);
                        isvoiceable = false;
                    }

                } else if (position == 4) {
                    if (isdiscoveracle) {
                        initDiscoverData(holder);
                        isdiscoveracle = false;
                    }
                } else if (position == 5) {
                    if (isResourceable) {
                        initInfoResourceData(holder);
                        isResourceable = false;
                    }
                }
            }
        }


    }

    /**
     * Row 5. Requires that setV3Data has run and that infoResourceBean and its list are non-null.
     * An empty list hides the row, and the caller clears isResourceable either way, so later data
     * does not refill it.
     */
    private void initInfoResourceData(TypeTestHolder holder) {
        if (infoResourceBean.getList().size() == 0) {
            setHeaderGone(holder);
        } else {
            setHeaderVisibe(holder);
            boolean textDisplay = infoResourceBean.isTextDisplay();
            if (textDisplay) {
                holder.headerV3New.setRightIvTvVisible(true);
            } else
                holder.headerV3New.setRightIvTvVisible(false);
            // Prefixing an empty string turns a null text into the word null instead of passing
            // null on.
            holder.headerV3New.setMoreText("" + infoResourceBean.getText());

            holder.headerV3New.setTypeName("精选场馆");
            // Horizontal nested list; the layout manager is rebuilt for this holder on its one
            // fill.
            holder.rvV3Adapter.setLayoutManager(new MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.rvV3Adapter.setAdapter(new V3InfoResourceAdapter(mContext, infoResourceBean.getList()));

        }
    }

    private void initDiscoverData(TypeTestHolder holder) {
        // Row 4, reading items. The header's more action is handled only for which == 3, where it
        // logs an event and calls readingClickinterface if one was given.
        if (readingBean.getList().size() == 0) {
            setHeaderGone(holder);
        } else {
            boolean textDisplay = readingBean.isTextDisplay();
            if (textDisplay) {
                holder.headerV3New.setRightIvTvVisible(true);
            } else
                holder.headerV3New.setRightIvTvVisible(false);

            setHeaderVisibe(holder);
            holder.headerV3New.setMoreText(readingBean.getText());
            holder.headerV3New.setTypeName("精选阅读");
            holder.rvV3Adapter.setLayoutManager(new MyLinearLayoutManager(mContext));
            holder.rvV3Adapter.setAdapter(new V3DiscoverAdapter(mContext,readingBean.getList()));
            // Returning false leaves every touch unconsumed, so the nested list still handles it
            // in the usual way.
            holder.rvV3Adapter.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            holder.headerV3New.setMoreclicklistenser(new AsHomepageHeaderV3View.MoreclickListenser() {
                @Override
                public void setmoreclicklistenser(int which) {
                    if (which == 3) {
                        AsStatUtil.onEvent(mContext, "v2_home_more_article");
                        if (readingClickinterface!=null)
                            readingClickinterface.clickReading();
                    }
                }
            });

        }
    }

    private void initVoiceData(TypeTestHolder holder) {
        // Row 3, voice guide items in a horizontal list. The more action opens
        // ExhibitionV2ListActivity with the selectedTab extra set to guide.
        if (voiceBean.getList().size() == 0) {
            setHeaderGone(holder);
        } else {
            setHeaderVisibe(holder);
            boolean textDisplay = voiceBean.getTextDisplay();
            if (textDisplay) {
                holder.headerV3New.setRightIvTvVisible(true);
            } else
                holder.headerV3New.setRightIvTvVisible(false);
            holder.headerV3New.setMoreclicklistenser(new AsHomepageHeaderV3View.MoreclickListenser() {
                @Override
                public void setmoreclicklistenser(int which) {
                    if (which==3) {
                        AsStatUtil.onEvent(mContext, "v2_home_more_audio");
                        Intent intent = new Intent(mContext, ExhibitionV2ListActivity.class);
                        intent.putExtra("selectedTab", "guide");
                        mContext.startActivity(intent);
                    }
                }
            });
            holder.headerV3New.setTypeName("语音导览");
            holder.headerV3New.setMoreText(voiceBean.getText());
            holder.rvV3Adapter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.rvV3Adapter.setAdapter(new V3VoiceAdapter(mContext,voiceBean.getList()));

        }
    }


    /**
     * Requires both homeExhibitionList and homeexHibitionListv2, set together by setListV2.
     * exhibitionAdapter is kept so the type switch and the network callback can swap its contents
     * later.
     */
    private void initExhibitData(TypeTestHolder holder) {
        if (homeExhibitionList.size() == 0) {
            setHeaderGone(holder);
        } else {
            setHeaderVisibe(holder);
            // Text settings come from the wrapper kept by the latest setListV2 call, so its result
            // must be non-null here.
            boolean textDisplay = homeexHibitionListv2.getResult().isTextDisplay();
            if (textDisplay) {
                holder.headerV3New.setRightIvTvVisible(true);
            } else
                holder.headerV3New.setRightIvTvVisible(false);

            holder.headerV3New.setMoreText(homeexHibitionListv2.getResult().getText());

            holder.rvV3Adapter.setLayoutManager(new MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            exhibitionAdapter = new V3ExhibitonAdapter(mContext,homeExhibitionList);
            holder.rvV3Adapter.setAdapter(exhibitionAdapter);

            holder.headerV3New.setMoreclicklistenser(new AsHomepageHeaderV3View.MoreclickListenser() {
                @Override
                public void setmoreclicklistenser(int which) {
                    // which 1 restores the default list, 2 requests nearby exhibitions and 3 opens
                    // the full list; other values do nothing.
                    switch (which) {
                        case 1:
                            // The swap runs synchronously, so the dialog is open only for the
                            // duration of that call.
                            loading.showDialog("加载中...");
                            exhibitionAdapter.setExhibitionData(homeExhibitionList);
                            loading.closeDialog();
                            break;
                        case 2:
                            AsStatUtil.onEvent(mContext, "v2_home_near_exhibition");
                            // Without AppInfo.isgetLocation set, a toast asks for the permission
                            // and no request is sent.
                            if (AppInfo.isgetLocation) {
                                // The dialog stays open until onGetResponseSuccesso or
                                // onGetResponseErroro closes it.
                                loading.showDialog("加载中...");
                                getHomeExhibitionList(2);
                            } else {
                                ToastUtils.show(mContext, "请到设置打开GPS权限", Toast.LENGTH_SHORT);
                            }
                            break;
                        case 3:
                            AsStatUtil.onEvent(mContext, "v2_home_more_exhibition");
                            mContext.startActivity(new Intent(mContext, ExhibitionV2ListActivity.class));
                            break;
                    }
                }
            });
        }

    }

    //定位
    private void getHomeExhibitionList(int exhibitionType) {
        // Stored coordinates are strings with empty defaults, and Double.parseDouble throws
        // NumberFormatException on an empty or non-numeric string, so lat and lng must already
        // hold numbers when this runs.
        String lat = SharedPreferenceUtil.getString(mContext, "lat", "");
        String lng = SharedPreferenceUtil.getString(mContext, "lng", "");
        Map<String, Object> map = RequestMapUtils.getHomeExhibitionListV2(exhibitionType, Double.parseDouble(lat), Double.parseDouble(lng));
        // Request code Constans.GET_HOME_EXHIBITION_LIST_V2 must match the check in onGetResponseSuccesso, or the reply is ignored.
        OkLoader.getData(this, "https://api.gallery-app.example/api/getHomeExhibitionListV2", map, Constans.GET_HOME_EXHIBITION_LIST_V2,
                this, HomeExhibitionListV2.class, CacheMode.NO_CACHE, true);
    }

    private void setHeaderGone(TypeTestHolder holder) {
        // GONE also frees the row's space, so a section with no data takes no height.
        holder.rvV3Adapter.setVisibility(View.GONE);
        holder.headerV3New.setVisibility(View.GONE);
    }

    private void setHeaderVisibe(TypeTestHolder holder) {
        holder.headerV3New.setVisibility(View.VISIBLE);
        holder.rvV3Adapter.setVisibility(View.VISIBLE);
    }

    private void initActivityData(TypeTestHolder holder) {
        // Row 2, activity items in a horizontal list; the more action (which == 3) logs an event
        // and opens CampaignListActivity.
        if (activityBean.getList().size() == 0) {
            setHeaderGone(holder);
        } else {
            setHeaderVisibe(holder);
            boolean textDisplay = activityBean.isTextDisplay();
            if (textDisplay) {
                holder.headerV3New.setRightIvTvVisible(true);
            } else
                holder.headerV3New.setRightIvTvVisible(false);
            holder.headerV3New.setMoreclicklistenser(new AsHomepageHeaderV3View.MoreclickListenser() {
                @Override
                public void setmoreclicklistenser(int which) {
                    if (which==3){
                        AsStatUtil.onEvent(mContext, "v2_home_more_activity");
                        mContext.startActivity(new Intent(mContext, CampaignListActivity.class));

                    }
                }
            });
            holder.rvV3Adapter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.headerV3New.setMoreText(activityBean.getText());
            holder.headerV3New.setTypeName("热门活动");
            holder.rvV3Adapter.setAdapter(new V3ActivityAdapter(mContext, activityBean.getList()));
        }
    }

    private void initslider(TypeTopsliderHolder holder) {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Banner height is 9/16 of the screen width: for example, a 1080 pixel width gives 607.5,
        // which the int cast truncates to 607.
        int height = (int) (9f / 16 * screenWidth);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int height1 = layoutParams.height;
        layoutParams.height = height;
        holder.viewpager.setLayoutParams(layoutParams);
        // The banner gets the carousel list and starts auto-scrolling in one chained call.
        holder.viewpager.setSource(carouselbean).startScroll();
        holder.viewpager.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // carouselbean is read at click time, so position must be a valid index into the
                // list held then.
                final String url = carouselbean.get(position).getUrl();
                // A null or empty url makes the click do nothing, and no event is logged.
                if (!TextUtils.isEmpty(url)) {
                    Intent intentByURI = UriController.getIntentByURI(mContext, Uri.parse(url));
                    mContext.startActivity(intentByURI);

                    // Two events per click, one with the zero-based position and one with the
                    // one-based: the first banner logs home_banner_0 and v2_home_banner1.
                    AsStatUtil.onEvent(mContext, "home_banner_"+position);
                    AsStatUtil.onEvent(mContext, "v2_home_banner" + (position + 1));
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//控制图片加载..
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loading pauses only while the list settles after a fling and resumes in
                // any other state, idle or dragging.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(mContext).pauseRequests();
                } else {
                    Glide.with(mContext).resumeRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerview, int dx, int dy) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 1 gives type 1 and position 5 gives type 1 + 5 - 1 = 5.
        if (position == 0) {
            return TYPE_SLIDER;
        } else
            // Each section row has a type of its own: rows are filled once, so a recycled row
            // must stay in its section.
            return TYPE_ITEM_HEADER_RV + position - 1;
    }
    /**
     * Holds the carousel banner; ButterKnife.bind fills viewpager from the inflated view in the
     * constructor.
     */
    static class TypeTopsliderHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.vp_homepager)
        SimpleImageBanner viewpager;


        TypeTopsliderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
   /**
    * Holds one section row, the header view and its nested RecyclerView, both filled by
    * ButterKnife.bind in the constructor and used by every section init method.
    */
   static class TypeTestHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.header_v3_new)
        AsHomepageHeaderV3View headerV3New;
        @Bind(R.id.rv_v3_adapter)
        RecyclerView rvV3Adapter;


        TypeTestHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Holder for the item_null layout, with no bound views.
     */
    private class TypeTestHolder2 extends RecyclerView.ViewHolder {

        TypeTestHolder2(View inflate) {
            super(inflate);
        }
    }



    /**
     * The argument must be non-null, since getResult is called on it directly. The whole wrapper
     * is kept for the text settings; with a null result the previous list stays as the default.
     */
    public void setListV2( HomeExhibitionListV2 homeexHibitionListv2) {
        this.homeexHibitionListv2 = homeexHibitionListv2;
        HomeExhibitionListV2.ResultBean result = homeexHibitionListv2.getResult();
        if (result!=null){
            homeExhibitionList = result.getList();
        }

        notifyDataSetChanged();

    }
    /**
     * The argument must be non-null. Its sections go into the per-row fields read by rows 2 to 5;
     * the flags are not reset, so rows already filled keep their first data.
     */
    public void setV3Data(HomePageDataV3.ResultBean homePageDatav3Result){
        this.homePageDatav3Result = homePageDatav3Result;
        activityBean = homePageDatav3Result.getActivity();
        infoResourceBean = homePageDatav3Result.getInfoResource();
        searchRecommendTextBean = homePageDatav3Result.getSearchRecommendText();
        voiceBean = homePageDatav3Result.getVoice();
        readingBean = homePageDatav3Result.getReading();
        notifyDataSetChanged();
    }

    public void setHeaderBean(HomePagerHeaderBean homePagerHeaderBean) {

        // With a null result nothing changes and no refresh is requested.
        if (homePagerHeaderBean.getResult() != null) {
            carouselbean = homePagerHeaderBean.getResult().getCarousel();//给viewpager赋值
            notifyDataSetChanged();//刷新全局
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only responses to the nearby request (Constans.GET_HOME_EXHIBITION_LIST_V2) are handled. They replace the exhibition
        // row's items but leave homeExhibitionList untouched.
        if (Constans.GET_HOME_EXHIBITION_LIST_V2 == requestCode && response instanceof HomeExhibitionListV2) {
            // This local shadows the field of the same name, so the wrapper kept for the text
            // settings is not replaced.
            HomeExhibitionListV2 homeexHibitionListv2 = (HomeExhibitionListV2) response;
            // Code "0" counts as success; any other code shows the server message as a toast and
            // leaves the shown list as it is.
            if ("0".equals(homeexHibitionListv2.getCode())) {
                HomeExhibitionListV2.ResultBean result = homeexHibitionListv2.getResult();
                if (result != null) {
                    // exhibitionAdapter exists because the request can only come from row 1's
                    // header, which is set up after the adapter is created.
                    exhibitionAdapter.setExhibitionData(result.getList());
                }
            } else {
                ToastUtils.show(mContext, homeexHibitionListv2.getMsg(), Toast.LENGTH_SHORT);
            }
            // Closed on every Constans.GET_HOME_EXHIBITION_LIST_V2 response, success or not, to pair with the dialog shown before
            // the request.
            loading.closeDialog();
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Closes the dialog for any request code; the nearby exhibitions call is the only request
        // this adapter sends.
        loading.closeDialog();
    }
}
