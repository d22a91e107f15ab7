/*
 * Feeds a home page list laid out in a staggered grid, with rows in a fixed order. Position 0 is
 * the carousel banner and 1 the quick-entry grid, followed by one row per center section, one
 * artist row, a works header and then one card per work. Callers push data through setHeaderBean,
 * setCenterbean, setArtistyData, setWorkData and setWorkMoredata; every setter except
 * setHeaderBean grows count, which getItemCount returns, and then notifies the list.
 * getItemViewType recomputes the boundary positions from resultBeanList on each call, and the bind
 * and click code uses them to map list positions back to list indexes. Every row type except works
 * cards and the fallback row spans the full grid width.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ArtistActivity;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.bean.HomeAuthor;
import com.calvebex.artexhibition.bean.HomeExhibit;
import com.calvebex.artexhibition.bean.HomePagerCenterBean;
import com.calvebex.artexhibition.bean.HomePagerHeaderBean;
import com.calvebex.artexhibition.common.UriController;
import com.calvebex.artexhibition.homeActivity.ArtistListActivity;
import com.calvebex.artexhibition.homeActivity.WorksListActivity;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.ScreenUtils;
import com.calvebex.artexhibition.widget.AsHomepageHeaderView;
import com.calvebex.artexhibition.widget.MyStaggerGrildLayoutManger;
import com.calvebex.artexhibition.widget.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

public class HomepagerRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set in onAttachedToRecyclerView only when the list uses MyStaggerGrildLayoutManger; it stays
     * null otherwise.
     */
    private MyStaggerGrildLayoutManger mystager;
    /**
     * Height last computed for a 'list' center section in initcenter: 100dp per item plus a fixed
     * extra.
     */
    private int totalheight;
    /**
     * View type for center-section rows, returned for positions 2 through resultposition.
     */
    private int TYPE_TYPE_CENTER = 12;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Banner items from setHeaderBean; while this is null, onBindViewHolder skips the banner row
     * entirely.
     */
    private List<HomePagerHeaderBean.ResultBean.CarouselBean> carouselbean;
    /**
     * Quick-entry items shown as a one-row grid at position 1; setHeaderBean replaces this list
     * object.
     */
    private List<HomePagerHeaderBean.ResultBean.QuickEntryBean> quickEntry = new ArrayList<>();
    private final static int TYPE_SLIDER = 1;
    private final static int TYPE_HEAD = 2;
    private final static int TYPE_TYPE = 3;
    private final static int TYPE_TYPE_WORKS = 10;
    private final static int TYPE_TYPE_ARTIST = 11;
    private List<HomeAuthor.ResultBean.ListBean> mHomeArtistList = new ArrayList<>();
    private List<HomeExhibit.ResultBean.ListBean> mHomeWorksList = new ArrayList<>();
    private boolean isprogress;
    private boolean isexhibiton = true;
    /**
     * Cleared after the first banner setup, so later binds of the banner row do not call
     * initslider again.
     */
    private boolean isslider = true;
    /**
     * True until the first setWorkData call, which also counts the works header row.
     */
    private boolean isworkdata = true;
    private boolean isneedworkdata = true;
    /**
     * Position of the works header row; works card n sits at typeworkposition + 1 + n.
     */
    private int typeworkposition;
    /**
     * Last center-section position, resultBeanList.size() + 1; artistposition and typeworkposition
     * follow it by one each.
     */
    private int resultposition;
    private int artistposition;
    /**
     * Works index recorded when the current Glide memory-clear window started; see initWorkdata.
     */
    private int needposition;
    /**
     * Captured in onAttachedToRecyclerView; setWorkMoredata scrolls it, so that method needs the
     * adapter attached first.
     */
    private RecyclerView recyclerView;
    private RecyclerView rvHomepageradapterArtist;
    private int TYPE_TYPE_TYPE = 666;
    private int i = 0;
    /**
     * True when the next initWorkdata call should record a new needposition.
     */
    private boolean isneedclear = true;
    /**
     * Center sections from setCenterbean; their count decides every position after index 1.
     */
    private List<HomePagerCenterBean.ResultBean> resultBeanList = new ArrayList<>();
    private HomePagerHeaderBean homePagerHeaderBean;
    private int count;//itemcount的总个数

    /**
     * Keeps the context for inflating rows and starting activities; both data lists start empty.
     */
    public HomepagerRecycleAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.mHomeArtistList = new ArrayList<>();
        this.mHomeWorksList = new ArrayList<>();
        // Two rows exist before any data arrives: the banner at 0 and the quick-entry grid at 1.
        count=2;

    }


    /**
     * Inflates one layout per view type. The cast to StaggeredGridLayoutManager.LayoutParams
     * assumes the list uses a staggered grid; the params come from inflating against parent. Any
     * view type not listed gets an empty TypeTestHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_SLIDER) {
            View viewtop = inflater.inflate(R.layout.item_homepageradapter_topslide, parent, false);
            //头布局设置占满
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewtop.getLayoutParams();
            // setFullSpan makes the banner cover every column of the staggered grid instead of one
            // cell.
            layoutParams.setFullSpan(true);
            viewtop.setLayoutParams(layoutParams);
            holder = new TypeTopsliderHolder(viewtop);
        } else if (viewType == TYPE_TYPE) {
            View view2 = inflater.inflate(R.layout.itam_homepageradapter_rv2, parent, false);
            //头布局设置占满
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view2.getLayoutParams();
            layoutParams.setFullSpan(true);

            view2.setLayoutParams(layoutParams);

            holder = new TypetypeHolder(view2);
        } else if (viewType == TYPE_HEAD) {
            View headView = inflater.inflate(R.layout.item_homepagertypeheader_type, parent, false);
            //头布局设置占满
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) headView.getLayoutParams();
            layoutParams.setFullSpan(true);
            headView.setLayoutParams(layoutParams);
            holder = new TypeheadHolder(headView);
        } else if (viewType == TYPE_TYPE_CENTER) {
            View centerView = inflater.inflate(R.layout.itam_homepageradapter_rv, parent, false);
            //头布局设置占满
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) centerView.getLayoutParams();
            layoutParams.setFullSpan(true);
            centerView.setLayoutParams(layoutParams);
            holder = new CenterViewHolder(centerView);
        } else if (viewType == TYPE_TYPE_ARTIST) {
            //热门艺术家
            View artitView = inflater.inflate(R.layout.itam_homepageradapter_rv4, parent, false);
            //头布局设置占满
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) artitView.getLayoutParams();
            layoutParams.setFullSpan(true);
            artitView.setLayoutParams(layoutParams);
            holder = new TypeArtistHolder(artitView);
        } else if (viewType == TYPE_TYPE_WORKS) {
            //works
            View workView = inflater.inflate(R.layout.item_homepagerdapater_works, parent, false);
            // Works cards keep the default span, so they flow into the grid columns side by side.
            holder = new TypeWorksHolder(workView);

        } else {
            //test
            View testView = inflater.inflate(R.layout.item_null, null);
            holder = new TypeTestHolder(testView);
        }


        return holder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type, and each branch checks for
     * missing data before binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

         if (holder instanceof TypeTopsliderHolder && carouselbean != null) {
             //轮播图
            if (carouselbean.size() != 0 && isslider) {
                initslider((TypeTopsliderHolder) holder);
                isslider = false;
            }
        } else if (holder instanceof TypetypeHolder && quickEntry != null) {
            //九宫格
            if (quickEntry.size() != 0 && ((TypetypeHolder) holder).rvtype.getChildCount()==0) {
                initCategorydata((TypetypeHolder) holder);
            }

        } else if (holder instanceof TypeheadHolder) {
            //header热门作品
            initItemTypedata((TypeheadHolder) holder, position);

        } else if (holder instanceof CenterViewHolder && resultBeanList != null) {

            // Center rows start at list position 2, so position 2 maps to resultBeanList index 0.
            initcenter((CenterViewHolder) holder, position - 2);

        } else if (holder instanceof TypeArtistHolder) {
            //艺术家
            ((TypeArtistHolder) holder).ashead.setTypeName("艺术家");
            // The artist recycler is set up only while it has no children and artist data exists.
            if (((TypeArtistHolder) holder).rvHomepageradapterArtist.getChildCount()==0 && mHomeArtistList.size() != 0) {
                initArtistData((TypeArtistHolder) holder);

            }

        } else if (holder instanceof TypeWorksHolder) {
            //works
            if (mHomeWorksList != null && mHomeWorksList.size() != 0) {
                // Maps the list position to a works index. Example: with 3 center sections
                // typeworkposition is 6, so position 7 gives index 0.
                initWorkdata((TypeWorksHolder) holder, position - typeworkposition - 1);


            }

        }
    }

    /**
     * Sizes the banner to a 16:9 box across the screen width, loads the carousel list and starts
     * scrolling. Example: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607.5, truncated to a
     * height of 607.
     */
    private void initslider(TypeTopsliderHolder holder) {
        setParentFalse(holder.viewpager);
        int wid = ScreenUtils.getScreenWidth();
        float v = (float) wid * 9 / 16;
        int height = (int) v;
        // New FrameLayout params replace the banner's inflated ones; only the height is then
        // changed from WRAP_CONTENT.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int height1 = layoutParams.height;
        layoutParams.height = height;
        holder.viewpager.setLayoutParams(layoutParams);
        holder.viewpager.setSource(carouselbean).startScroll();
        holder.viewpager.setOnItemClickL(new BaseBanner.OnItemClickL() {

            @Override
            public void onItemClick(int position) {
                // The click position indexes carouselbean as it stands at tap time.
                String url = carouselbean.get(position).getUrl();
                // An empty or null URL does nothing; otherwise the URL is turned into an Intent,
                // started, and logged as an event named home_banner_ plus the index.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = UriController.getIntentByURI(mContext, Uri.parse(url));
                    mContext.startActivity(intent);
                    AsStatUtil.onEvent(mContext, "home_banner_" + position);

                }
            }
        });
    }





    /**
     * Keeps horizontal drags on the given view from being taken over by its parent list. The
     * view's touch listener feeds every event to a gesture detector. Once the detector reports a
     * scroll with non-zero horizontal distance, the parent is asked not to intercept, and
     * ViewGroup passes that request up through its ancestors.
     */
    private void setParentFalse(View view) {
        final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                // v is the horizontal distance since the last scroll event, so even slight
                // sideways motion during a mostly vertical drag blocks interception.
                if (Math.abs(v) > 0) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                } else {
                    return false;
                }
                return true;

            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                // Returning false leaves each event for the view's own touch handling after the
                // detector has seen it.
                return false;
            }
        });
    }


    /**
     * Sets up one center-section row from resultBeanList at the given index. It sets the title,
     * shows the more arrow for type 11 and picks which child view shows. It then gives the nested
     * recycler a layout manager and adapter by module and sets the row height. The height stays
     * WRAP_CONTENT except for carousel (280dp) and non-empty list sections (computed).
     */
    private void initcenter(CenterViewHolder holder, int position) {
        HomePagerCenterBean.ResultBean resultBean = resultBeanList.get(position);
        resultBean.getContent();
        String module = resultBean.getModule();
        resultBean.getName();
        resultBean.getPicUrl();
        holder.hvHomepager.setTypeName("" + resultBean.getName());
        resultBean.getName();
        StaggeredGridLayoutManager.LayoutParams paramsll = (StaggeredGridLayoutManager.LayoutParams) holder.ll.getLayoutParams();
        paramsll.setFullSpan(true);
        paramsll.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Only type 11 sections turn on the right-side arrow and text.
        if (resultBean.getType()==11) {
            holder.hvHomepager.setRightIvTvVisible(true);

        }
//        轮播图显示接口不同
        if (module.equals("carousel")) {
            holder.viewPager.setVisibility(View.VISIBLE);
            holder.rvHomepageradapterArtist.setVisibility(View.GONE);
        } else {
            holder.viewPager.setVisibility(View.GONE);
            holder.rvHomepageradapterArtist.setVisibility(View.VISIBLE);
        }
        // An empty content list hides both the pager and the recycler whatever the module, leaving
        // only the header.
        if (resultBean.getContent().size() == 0) {
            holder.rvHomepageradapterArtist.setVisibility(View.GONE);
            holder.viewPager.setVisibility(View.GONE);
        }

        holder.rvHomepageradapterArtist.setFocusable(false);

        // Vertical scrolling is disabled, so the nested list never scrolls vertically on its own.
        LinearLayoutManager llManger = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //对应接口不同, 设置样式
        switch (module) {
            // horizontal_list and list share this non-scrolling vertical manager and differ in
            // adapter and height handling.
            case "horizontal_list":
                holder.rvHomepageradapterArtist.setLayoutManager(llManger);
                holder.rvHomepageradapterArtist.setAdapter(new TypeAuctionAdapter(mContext, resultBean));

                break;
            case "carousel":
//            轮播图
                holder.viewPager.setAdapter(new Vpadapter(mContext, resultBean));
                // The pager gets the same drag guard as the top banner, so horizontal swipes stay
                // with it.
                setParentFalse(holder.viewPager);
                // Carousel rows get a fixed height of 280dp converted to pixels.
                paramsll.height = DisplayUtils.dip2px(mContext, 280);
                break;
            case "grid":
                // Two columns. A module matching no case gets no layout manager or adapter from
                // this method.
                holder.rvHomepageradapterArtist.setLayoutManager(new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;//禁止滑动
                    }
                });
                holder.rvHomepageradapterArtist.setAdapter(new TypeHistoryAdapter(mContext, resultBean));

                break;

            case "list":
                holder.rvHomepageradapterArtist.setLayoutManager(llManger);
                holder.rvHomepageradapterArtist.setAdapter(new TypeHotspotAdapter(mContext, resultBean));
                if (resultBean.getContent().size() != 0) {
                    // Height is 100dp per item plus 76 raw pixels plus 45dp. Example: if dip2px
                    // maps 100dp to 300 and 45dp to 135 pixels, 4 items give 1200 + 76 + 135 =
                    // 1411 pixels.
                    totalheight = DisplayUtils.dip2px(mContext, 100) * resultBean.getContent().size()+76+ DisplayUtils.dip2px(mContext, 45);
                    paramsll.height=totalheight;
                }

                break;

        }
        Log.e("params2", "initcenter: " + paramsll.height);
        // Setting the edited params back makes the row lay out again with the new height.
        holder.ll.setLayoutParams(paramsll);

    }

    //作品布局数据
    private void initWorkdata(TypeWorksHolder holder, int position) {

        // An index past the end of mHomeWorksList leaves the card untouched, but the memory-clear
        // check below still runs.
        if (mHomeWorksList.size() > position) {
            holder.ivHomepagerWorks.getTranslationX();
            holder.ivHomepagerWorks.getLeft();
            holder.ivHomepagerWorks.getRight();
            holder.ivHomepagerWorks.getX();
            HomeExhibit.ResultBean.ListBean listBean = mHomeWorksList.get(position);
            String picUrl1 = listBean.getPicUrl();

            if (!TextUtils.isEmpty(picUrl1)) {
                // picUrl must hold a '#' followed by two '|'-separated integers, read as width
                // then height; other shapes throw here. Example: a suffix 600|900 gives a ratio of
                // 900 / 600 = 1.5, so a 492-pixel-wide image gets a height of 738.
                String[] s = picUrl1.split("#");
                String[] s1 = s[1].split("\\|");
                float v = Integer.parseInt(s1[1]) * 1.0f;
                float v1 = Integer.parseInt(s1[0]) * 1.0f;
                float v2 = v / v1;
                int screenWidth = ScreenUtils.getScreenWidth();
                // Card width is half the screen minus two 8dp margins. Example: 1080 pixels with
                // 8dp = 24 pixels gives 540 - 48 = 492.
                int width = screenWidth / 2 - DisplayUtils.dip2px(mContext, 8) * 2;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) (width * v2));
                holder.ivHomepagerWorks.setLayoutParams(layoutParams);

                if (!TextUtils.isEmpty(listBean.getAuthorName())) {
                    holder.tvHomepagerWorksName.setVisibility(View.VISIBLE);
                    holder.tvHomepagerWorksName.setText("" + listBean.getAuthorName());
                } else {
                    holder.tvHomepagerWorksName.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(listBean.getTitle())) {
                    holder.tvHomepagerWorksType.setVisibility(View.VISIBLE);
                    holder.tvHomepagerWorksType.setText("" + listBean.getTitle());
                } else {
                    holder.tvHomepagerWorksType.setVisibility(View.GONE);
                }


                // The whole picUrl string, suffix included, is passed to ImageUtils.
                ImageUtils.load(mContext, listBean.getPicUrl(), holder.ivHomepagerWorks);

            }

        }
        // Glide's memory cache is cleared once binding moves more than 10 works away from the
        // index recorded at the window's start, and the next bind starts a new window. Example:
        // start at 3, binding 14 clears, and binding 15 records 15.
        if (isneedclear) {
            needposition = position;
            isneedclear = false;
        }

        if (Math.abs(position - needposition) > 10) {
            Glide.get(mContext).clearMemory();
            isneedclear = true;
        }

    }

    /**
     * Stores the list for setWorkMoredata and picks up the custom layout manager. mystager is set
     * only if that manager was in place before this adapter was attached. Glide requests pause
     * while a fling settles and resume on every other scroll state.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof MyStaggerGrildLayoutManger) {
            mystager = (MyStaggerGrildLayoutManger) layoutManager;

        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(mContext).pauseRequests();
                } else {

                    Glide.with(mContext).resumeRequests();
                }
            }
        });
    }

    /**
     * Shows mHomeArtistList in a horizontal list; nested scrolling is off so this row takes no
     * part in the outer list's nested scroll.
     */
    private void initArtistData(TypeArtistHolder holder) {
        holder.rvHomepageradapterArtist.setFocusable(false);
        holder.rvHomepageradapterArtist.setNestedScrollingEnabled(false);
        holder.ashead.setTypeName("艺术家");
        HomepagerArtistadapter artist_adapter = new HomepagerArtistadapter(R.layout.item_homepageradapter_artist, mHomeArtistList);
        holder.rvHomepageradapterArtist.setAdapter(artist_adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.rvHomepageradapterArtist.setLayoutManager(linearLayoutManager);
    }


    private void initsliderdata(TypeTopsliderHolder holder) {

    }

    private void initItemTypedata(TypeheadHolder holder, int position) {

        // Sets the works header title on every bind.
        holder.hview.setTypeName("热门作品");


    }

    private void initCategorydata(TypetypeHolder holder) {

        // One column per quick-entry item, so all entries sit in a single row across the width.
        holder.rvtype.setLayoutManager(new GridLayoutManager(mContext, quickEntry.size()));
        TypeCategoryAdapter typeCategoryAdapter = new TypeCategoryAdapter(mContext, quickEntry);
        holder.rvtype.setAdapter(typeCategoryAdapter);

    }

    /**
     * count is kept by the setters instead of being computed from the lists, so it has to match
     * the rows getItemViewType lays out.
     */
    @Override
    public int getItemCount() {

        return count;
    }



    /**
     * Example: with 3 center sections, positions 2 to 4 are center rows, 5 the artists, 6 the
     * works header, and 7 onward works cards. With no sections, resultposition is 1, so no
     * position is a center row and the artists sit at 2.
     */
    @Override
    public int getItemViewType(int position) {
        // These boundary fields are updated as a side effect of each call and are read by
        // onBindViewHolder and the works click handler.
        resultposition = resultBeanList.size() + 1;
        artistposition = resultposition + 1;
        typeworkposition = artistposition + 1;
        if (position == 0) {
            return TYPE_SLIDER;
        } else if (position == 1) {
            return TYPE_TYPE;
        } else if (position > 1 && position <= resultposition) {
            return TYPE_TYPE_CENTER;

        } else if (position == artistposition) {
            return TYPE_TYPE_ARTIST;

        } else if (position == typeworkposition) {
            return TYPE_HEAD;
        } else if (position > typeworkposition) {
            return TYPE_TYPE_WORKS;
        }
        return -1;
    }


    /**
     * Holds the top banner, whose viewpager field ButterKnife.bind fills in the constructor.
     */
    public class TypeTopsliderHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.vp_homepager)
        SimpleImageBanner viewpager;

        public TypeTopsliderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }

    //艺术家
    public class TypeArtistHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rv_homepageradapter_artist)
        RecyclerView rvHomepageradapterArtist;
        @Bind(R.id.hv_homepager)
        AsHomepageHeaderView ashead;

        /**
         * Wires the header's more link to ArtistListActivity and item taps to ArtistActivity,
         * passing the tapped author's id. The tap index goes straight into mHomeArtistList as it
         * stands at tap time.
         */
        public TypeArtistHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ashead.setrighttextcolor();
            ashead.setMoreclicklistenser(new AsHomepageHeaderView.MoreclickListenser() {
                @Override
                public void setmoreclicklistenser() {
                    //艺术家列表
                    Intent intent = new Intent(mContext, ArtistListActivity.class);
                    mContext.startActivity(intent);

                }
            });
            //点击事件
            rvHomepageradapterArtist.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    //                    跳转到艺术家Artistdetail
                    HomeAuthor.ResultBean.ListBean listBean = mHomeArtistList.get(i);
                    String authorId = listBean.getAuthorId();

                    Intent intent = new Intent(mContext, ArtistActivity.class);
                    intent.putExtra("authorId", authorId);
                    mContext.startActivity(intent);
                }


            });
        }
    }

    //header_works
    public class TypeheadHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ashv_homepager)
        AsHomepageHeaderView hview;


        /**
         * Sets the header's right-text colour and opens WorksListActivity from its more link.
         */
        public TypeheadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            hview.setrighttextcolor();

            hview.setMoreclicklistenser(new AsHomepageHeaderView.MoreclickListenser() {
                @Override
                public void setmoreclicklistenser() {
                    //works
                    Intent intent = new Intent(mContext, WorksListActivity.class);
                    mContext.startActivity(intent);

                }
            });
        }
    }

    public class TypeWorksHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_homepager_works)
        ImageView ivHomepagerWorks;
        @Bind(R.id.cv_works)
        CardView cvWorks;
        @Bind(R.id.ll_works)
        LinearLayout llWorks;
        @Bind(R.id.tv_homepager_works_name)
        TextView tvHomepagerWorksName;
        @Bind(R.id.tv_homepager_works_type)
        TextView tvHomepagerWorksType;

        /**
         * The click handler recomputes the works index from getLayoutPosition and typeworkposition
         * at click time. It ignores an index past the list end, and otherwise opens
         * ExhibitDetailActivity with that work's exhibitId.
         */
        public TypeWorksHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition() - typeworkposition-1;
                    if (mHomeWorksList.size() > position) {
                        HomeExhibit.ResultBean.ListBean listBean = mHomeWorksList.get(position);
                        String exhibitId = listBean.getExhibitId();
                        Intent intent = new Intent(mContext, ExhibitDetailActivity.class);
                        intent.putExtra("exhibitId", exhibitId);
                        mContext.startActivity(intent);
                    }

                }
            };
            // Only llWorks gets the listener, so taps count only inside that row's bounds.
            llWorks.setOnClickListener(clickListener);
        }
    }

    /**
     * Empty holder for unknown view types; no branch of onBindViewHolder matches it, so it is
     * never bound.
     */
    public class TypeTestHolder extends RecyclerView.ViewHolder {
        public TypeTestHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the quick-entry grid recycler, set up by initCategorydata.
     */
    public class TypetypeHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rv_homepageradapter_artist)
        RecyclerView rvtype;

        public TypetypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    //艺展推荐
    public class TypeExhibitionHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.vp_homepager_exhibition)
        HorizontalInfiniteCycleViewPager vpHomepagerExhibition;

        public TypeExhibitionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Replaces the artist list and adds one to count for the artist row, and each call adds one
     * more. The row's recycler is set up only while it has no children, so a holder that already
     * shows artists keeps the adapter it has.
     */
    public void setArtistyData(List<HomeAuthor.ResultBean.ListBean> goodItemBeen) {
        mHomeArtistList = goodItemBeen;
        count++;
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing works and grows count by the same amount, plus the works header row
     * on the first call, then redraws everything.
     */
    public void setWorkData(List<HomeExhibit.ResultBean.ListBean> wxItemBeen) {
        mHomeWorksList.addAll(wxItemBeen);
        count += wxItemBeen.size();
        // The header row is counted on the first call even when the list is empty.
        if (isworkdata) {
            count++;
            isworkdata = false;
        }

        notifyDataSetChanged();
    }

    /**
     * Appends works and announces only the new range at the old end, so existing rows are not
     * rebound; unlike setWorkData it never counts the works header row. It then smooth-scrolls to
     * oldcount + 3, which needs recyclerView set by onAttachedToRecyclerView. Example: count 20
     * plus 10 works inserts positions 20 to 29 and scrolls to 23.
     */
    public void setWorkMoredata(List<HomeExhibit.ResultBean.ListBean> wxItemBeen) {
        Log.e("iii", "setWorkMoredata: " + i);
        int oldcount = count;
        mHomeWorksList.addAll(wxItemBeen);
        count += wxItemBeen.size();


        notifyItemRangeInserted(oldcount, wxItemBeen.size());

        if (mystager != null) {
        }
        recyclerView.smoothScrollToPosition(oldcount + 3);

    }

    /**
     * Replaces the section list but adds the new size to count, so each call grows count by the
     * size of the list it passes.
     */
    public void setCenterbean(HomePagerCenterBean centerBean) {
        resultBeanList = centerBean.getResult();
        count += resultBeanList.size();
        Log.e("countsetCenterbean", "setCenterbean: "+count);
        notifyDataSetChanged();
    }

    public class CenterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.hv_homepager)
        AsHomepageHeaderView hvHomepager;
        @Bind(R.id.rv_homepageradapter_artist)
        RecyclerView rvHomepageradapterArtist;
        @Bind(R.id.ll)
        LinearLayout ll;
        @Bind(R.id.rv_homepager)
        HorizontalInfiniteCycleViewPager viewPager;

        /**
         * The more link turns the row's layout position back into a section index by subtracting
         * 2. It starts the intent built from that section's intent_uri, and does nothing when the
         * URI or the intent is null.
         */
        public CenterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            hvHomepager.setMoreclicklistenser(new AsHomepageHeaderView.MoreclickListenser() {
                @Override
                public void setmoreclicklistenser() {
                    int layoutPosition = getLayoutPosition();
                    int resultpositon = layoutPosition - 2;
                    HomePagerCenterBean.ResultBean resultBean = resultBeanList.get(resultpositon);
                    String intent_uri = resultBean.getIntent_uri();
                    if (intent_uri != null) {
                        Intent intent = UriController.getIntentByURI(mContext, Uri.parse(intent_uri));
                        if (intent != null) {
                            mContext.startActivity(intent);

                        }
                    }

                }
            });

        }
    }


    /**
     * Replaces banner and quick-entry data when result is non-null; a null result keeps the old
     * data. count is left alone because both rows are counted from the start.
     */
    public void setHeaderBean(HomePagerHeaderBean homePagerHeaderBean) {
        if (homePagerHeaderBean.getResult() != null) {

            carouselbean = homePagerHeaderBean.getResult().getCarousel();
            quickEntry = homePagerHeaderBean.getResult().getQuickEntry();

            notifyDataSetChanged();
        }

    }

    float startX = 0;
    float startY = 0;
}
