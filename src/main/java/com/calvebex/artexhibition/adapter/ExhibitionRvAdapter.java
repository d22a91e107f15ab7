/*
 * Shows one keyword search result as a fixed column of rows: exhibitions, info, exhibits, artists,
 * reading and auction sections at positions 0 to 5, and an optional bottom row at position 6. The
 * constructor files the result's section lists into one field each by type code. getItemViewType
 * turns a position into a holder class, and onBindViewHolder gives each holder a header from the
 * category list plus a child adapter over its section. The inner holders read the adapter's fields
 * at click time to open a per-section results page or a detail page. getItemCount returns count,
 * which the setters switch between 0, 6 and 7.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.DiscoverDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.bean.CatergoryBean;
import com.calvebex.artexhibition.bean.ExhibitionSearchBean;
import com.calvebex.artexhibition.mainpage.ExhibitionSearchChildPage;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.calvebex.artexhibition.widget.AsHomepageHeaderView;

import java.util.List;

public class ExhibitionRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private final LayoutInflater inflater;

    /**
     * Headers are read by index: 0 exhibitions, 1 info, 2 exhibits, 3 artists, 4 reading. The list
     * therefore needs at least five entries once those sections bind.
     */
    private List<CatergoryBean> mCatergoryBeens;
    /**
     * Search keyword forwarded as the mKeywords extra whenever a section's tvExhibitionAdapter is
     * clicked.
     */
    private final String mKeywords;
    /**
     * One field per section, set by type code in the constructor. A field stays null when the
     * result has no entry with its code, and onBindViewHolder then leaves that row unset.
     */
    private ExhibitionSearchBean.ResultBean.ListBeanX exhibitionList;
    private ExhibitionSearchBean.ResultBean.ListBeanX exhibitList;
    private ExhibitionSearchBean.ResultBean.ListBeanX infoList;
    private ExhibitionSearchBean.ResultBean.ListBeanX artistList;
    private ExhibitionSearchBean.ResultBean.ListBeanX readingList;
    /**
     * Rows reported to the RecyclerView: 6 shows the section rows only, 7 adds the bottom row, and
     * 0 empties the list.
     */
    private int count;
    private ExhibitionSearchBean.ResultBean.ListBeanX auctionList;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. The values only
     * need to differ from one another.
     */
    private int TYPE_TYPE_EXHIBITION = 1;
    private int TYPE_TYPE_EXHIBIT = 2;
    private int TYPE_TYPE_ARTIST = 3;
    private int TYPE_TYPE_READING = 4;
    private int TYPE_TYPE_INFO = 5;
    private int TYPE_TYPE_AUCTION = 6;
    private int TYPE_TYPE_BOTTOM = 7;

    /**
     * Scans result.getList() and keeps each entry in the field for its type code: 10 exhibitions,
     * 11 auction, 12 reading, 20 exhibits, 23 info, 24 artists. A later entry with the same code
     * replaces an earlier one, and entries with any other code are dropped.
     */
    public ExhibitionRvAdapter(Context context, List<CatergoryBean> catergoryBeens, String keywords, ExhibitionSearchBean.ResultBean result) {
        mContext = context;
        mKeywords = keywords;
        inflater = LayoutInflater.from(mContext);
        mCatergoryBeens = catergoryBeens;
        // Six section rows to start with. The bottom row is added only by setBottomVisible or
        // setTextvisible(true).
        count=6;
        for (int i = 0; i < result.getList().size(); i++) {
            ExhibitionSearchBean.ResultBean.ListBeanX listBeanX = result.getList().get(i);
            int type = listBeanX.getType();
            Log.e("type", "ExhibitionRvAdapter: "+type );
            switch (type){
                case 10:
                    exhibitionList=listBeanX;
                    break;
                case 11:
                    auctionList=listBeanX;
                    break;
                case 12:
                    readingList=listBeanX;
                    Log.e("yangmei", "onBindViewHolder: 央美发现"+readingList.getList().size() );
                    break;
                case 20:
                    exhibitList=listBeanX;
                    break;
                case 23:
                    infoList=listBeanX;
                    break;
                case 24:
                    artistList=listBeanX;
                    Log.e("size", "initinfo: " + artistList.getCount() + ",:size" + artistList.getList().size());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Fixed position table: 0 exhibition, 1 info, 2 exhibit, 3 artist, 4 reading, 5 auction, and
     * any higher position bottom. For example, position 3 returns TYPE_TYPE_ARTIST (3), and
     * position 6 returns TYPE_TYPE_BOTTOM (7). This order decides where each section appears on
     * screen.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TYPE_EXHIBITION : position == 1 ? TYPE_TYPE_INFO : position == 2 ? TYPE_TYPE_EXHIBIT : position == 3 ? TYPE_TYPE_ARTIST : position == 4 ? TYPE_TYPE_READING : position == 5 ? TYPE_TYPE_AUCTION : TYPE_TYPE_BOTTOM;

    }

    /**
     * Info and artist holders inflate item_homepager_adaptersonson, whose rv_homeson must be a
     * RecyclerView to match their lvHomeson field. Exhibition, exhibit, reading and auction
     * holders inflate item_homepager_adapterson for a ListviewForScrollView. Any other type gets a
     * BottomHolder over item_tv_bottom. If a layout and a field type disagree, the ButterKnife
     * cast fails when the holder is built.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_TYPE_EXHIBITION ? new SearchViewHolder(inflater
                .inflate(R.layout.item_homepager_adapterson, parent, false)) :
                viewType == TYPE_TYPE_EXHIBIT ? new ExhibitViewHolder(inflater
                .inflate(R.layout.item_homepager_adapterson, parent, false)) :viewType == TYPE_TYPE_INFO ?
                new InfoViewHolder(inflater.inflate(R.layout.item_homepager_adaptersonson, parent, false))
                : viewType == TYPE_TYPE_ARTIST ? new ArtistViewHolder(inflater.inflate(R.layout.item_homepager_adaptersonson, parent, false)) : viewType ==
                TYPE_TYPE_READING ? new ReadViewHolder(inflater
                .inflate(R.layout.item_homepager_adapterson, parent, false)) : viewType == TYPE_TYPE_AUCTION ? new AuctionViewHolder
                (inflater.inflate(R.layout.item_homepager_adapterson, parent, false)) : new BottomHolder(inflater.inflate(R.layout.item_tv_bottom, parent,
                false));
    }

    /**
     * Dispatches on holder class rather than position. A section is set up only when its field is
     * non-null and its list has entries, and only while the inner list has no child views. A
     * holder that already shows rows therefore keeps the adapter it was given.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder && exhibitionList != null) {
            if (exhibitionList.getList().size() != 0) {
                if (((SearchViewHolder) holder).lvHomeson.getChildCount() == 0) {
                    initExhibiton((SearchViewHolder) holder);
                }
            }
        } else if (holder instanceof InfoViewHolder && infoList != null) {
            if (infoList.getList().size() != 0) {
                if (((InfoViewHolder) holder).lvHomeson.getChildCount() == 0) {
                    initinfo((InfoViewHolder) holder);
                }
            }
        } else if (holder instanceof ExhibitViewHolder && exhibitList != null) {
            if (exhibitList.getList().size() != 0) {
                if (((ExhibitViewHolder) holder).lvHomeson.getChildCount() == 0) {
                    initExhibit((ExhibitViewHolder) holder);
                }
            }
        } else if (holder instanceof ArtistViewHolder && artistList != null) {
            if (artistList.getList().size() != 0) {
                if (((ArtistViewHolder) holder).lvHomeson.getChildCount() == 0) {
                    initartist((ArtistViewHolder) holder);
                }
            }
        } else if (holder instanceof ReadViewHolder && readingList != null) {
            Log.e("yangmei2", "onBindViewHolder: 央美发现");
            if (readingList.getList().size() != 0) {
                if (((ReadViewHolder) holder).lvHomeson.getChildCount() == 0) {
                    Log.e("yangmei", "onBindViewHolder: 央美发现" );
                }
            }
            // Unlike the other branches, initreading runs on every bind with a non-null
            // readingList, empty or already filled; the checks above it only log.
            this.initreading(((ReadViewHolder) holder));
        } else if (holder instanceof AuctionViewHolder && auctionList != null) {
            if (auctionList.getList().size() != 0) {
                if (((AuctionViewHolder) holder).lvHomeson.getChildCount() == 0) {
                }
            }
        }

    }

    /**
     * Header from category 4, then DiSearchDiscoverAdapterson lists readingList's entries in the
     * ListviewForScrollView, whose row positions ReadViewHolder's item click reuses.
     */
    private void initreading(ReadViewHolder holder) {
        holder.asHomeson.setVisibility(View.VISIBLE);
        holder.asHomeson.setLeftImage(mCatergoryBeens.get(4).getDrawalbeId());
        holder.asHomeson.setTypeName(mCatergoryBeens.get(4).getType());
        DiSearchDiscoverAdapterson  mDiSearchDiscoverAdapter = new DiSearchDiscoverAdapterson(mContext, readingList.getList());
        holder.lvHomeson.setAdapter(mDiSearchDiscoverAdapter);
        // The total count is compared with the entries delivered. For example, getCount() 12 with
        // 3 entries shows tvExhibitionAdapter, while 3 with 3 leaves it as the layout set it.
        if (readingList.getCount()> readingList.getList().size()) {
            holder.tvExhibitionAdapter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Header from category 3. This holder's lvHomeson is a RecyclerView, so it needs a horizontal
     * LinearLayoutManager before InfoAdapter, given artistList's entries and a tag string, can lay
     * its rows out side by side.
     */
    private void initartist(ArtistViewHolder holder) {
        holder.asHomeson.setVisibility(View.VISIBLE);
        holder.asHomeson.setLeftImage(mCatergoryBeens.get(3).getDrawalbeId());
        holder.asHomeson.setTypeName(mCatergoryBeens.get(3).getType());
        holder.lvHomeson.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        InfoAdapter infoAdapter = new InfoAdapter(mContext, artistList.getList(), "yishujia");
        holder.lvHomeson.setAdapter(infoAdapter);
        Log.e("size", "initinfo: " + artistList.getCount() + ",:size" + artistList.getList().size());
        // For example, getCount() 8 with 4 rows delivered gives 8 > 4 and shows the text; 4 with 4
        // does not.
        if (artistList.getCount()>artistList.getList().size()) {
            holder.tvExhibitionAdapter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same setup as initartist, but with category 1, infoList and a different tag string for
     * InfoAdapter.
     */
    private void initinfo(InfoViewHolder holder) {
        holder.asHomeson.setVisibility(View.VISIBLE);
        holder.asHomeson.setLeftImage(mCatergoryBeens.get(1).getDrawalbeId());
        holder.asHomeson.setTypeName(mCatergoryBeens.get(1).getType());
        holder.lvHomeson.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        InfoAdapter infoAdapter = new InfoAdapter(mContext, infoList.getList(), "jigou");
        holder.lvHomeson.setAdapter(infoAdapter);
        Log.e("size", "initinfo: " + infoList.getCount() + ",:size" + infoList.getList().size());
        if (infoList.getCount()>infoList.getList().size()) {
            holder.tvExhibitionAdapter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Header from category 2, then ExSearchOpusAdapterson fills the ListviewForScrollView from
     * exhibitList. ExhibitViewHolder's item click indexes the same list by row position.
     */
    private void initExhibit(ExhibitViewHolder holder) {
        holder.asHomeson.setVisibility(View.VISIBLE);
        holder.asHomeson.setLeftImage(mCatergoryBeens.get(2).getDrawalbeId());
        holder.asHomeson.setTypeName(mCatergoryBeens.get(2).getType());
        ExSearchOpusAdapterson mExSearchOpusAdapter = new ExSearchOpusAdapterson(mContext, exhibitList.getList());
        holder.lvHomeson.setAdapter(mExSearchOpusAdapter);
        if (exhibitList.getCount()>exhibitList.getList().size()) {
            holder.tvExhibitionAdapter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Header from category 0, then ExSearchExAdapterson over exhibitionList. The count check runs
     * before the adapter is set but does not depend on it.
     */
    private void initExhibiton(SearchViewHolder holder) {
        holder.asHomeson.setVisibility(View.VISIBLE);
        holder.asHomeson.setLeftImage(mCatergoryBeens.get(0).getDrawalbeId());
        holder.asHomeson.setTypeName(mCatergoryBeens.get(0).getType());

        if (exhibitionList.getCount()>exhibitionList.getList().size()) {
            holder.tvExhibitionAdapter.setVisibility(View.VISIBLE);
        }
        ExSearchExAdapterson mExSearchExAdapterson = new ExSearchExAdapterson(mContext, exhibitionList.getList());
        holder.lvHomeson.setAdapter(mExSearchExAdapterson);
    }

    /**
     * Returns count rather than the number of non-null sections. All six section rows are laid out
     * even when a section's list is null, and those rows get no setup in onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        return count;
    }


    /**
     * Replaces the list that later binds and click handlers read. It does not notify, so rows
     * already bound keep their headers until they are rebound.
     */
    public void setCategoryBean(List<CatergoryBean> catergoryBeens) {
        mCatergoryBeens = catergoryBeens;
    }

    /**
     * Raises count to seven so position 6 appears as a BottomHolder, then refreshes every row.
     */
    public void setBottomVisible() {
        count=7;
        notifyDataSetChanged();
    }

    public void setSearchBean(ExhibitionSearchBean.ResultBean result) {

    }

    /**
     * Reports zero rows but keeps the section fields, so setBottomVisible or setTextvisible(true)
     * brings them back together with the bottom row.
     */
    public void setcount() {
        count=0;
        notifyDataSetChanged();
    }

    /**
     * Only true has an effect, the same as setBottomVisible; false leaves count unchanged.
     */
    public void setTextvisible(boolean b) {
        if (b) {
            count=7;
            notifyDataSetChanged();
        }
    }


    public class SearchViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.as_homeson)
        AsHomepageHeaderView asHomeson;
        @Bind(R.id.rv_homeson)
        ListviewForScrollView lvHomeson;
        @Bind(R.id.tv_exhibition_adapter)
        TextView tvExhibitionAdapter;

        SearchViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            asHomeson.setRightIvTvVisible(true);
            tvExhibitionAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras depend on the holder's layout position. At position 0, where
                    // getItemViewType places this holder, resource type "10" is sent, the code the
                    // constructor filed exhibitionList under, together with category 0's type.
                    int layousition = getLayoutPosition();
                    Intent intent = new Intent(mContext, ExhibitionSearchChildPage.class);
                    intent.putExtra("mKeywords", mKeywords);
                    intent.putExtra("mSearchType", "1");
                    switch (layousition) {
                        case 0:
                            intent.putExtra("mResourceType", "10");
                            intent.putExtra("type",mCatergoryBeens.get(0).getType());
                            break;
                        case 1:
                            intent.putExtra("mResourceType", "20");
                            intent.putExtra("type", mCatergoryBeens.get(1).getType());
                            break;
                        case 2:
                            intent.putExtra("mResourceType", "20");
                            intent.putExtra("type", mCatergoryBeens.get(2).getType());
                            break;
                        case 3:
                            intent.putExtra("mResourceType", "12");
                            intent.putExtra("type", mCatergoryBeens.get(2).getType());
                            break;
                        case 4:
                            intent.putExtra("mResourceType", "23");
                            intent.putExtra("type", mCatergoryBeens.get(4).getType());
                            break;
                        default:
                            break;
                    }
                    mContext.startActivity(intent);
                }
            });
            lvHomeson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int layoutPosition = getLayoutPosition();
                    // The row position is used directly as an index into exhibitionList, so the
                    // inner adapter's rows must follow that list's order one to one. The tapped
                    // entry's resource id and type go to ExhibitionDetailV2Activity.
                    ExhibitionSearchBean.ResultBean.ListBeanX.ListBean bean=exhibitionList.getList().get(position);
                    Intent intent = new Intent(mContext,ExhibitionDetailV2Activity.class);
                    String resourceId = bean.getResourceId();
                    String type = bean.getType();
                    intent.putExtra("id", resourceId);
                    intent.putExtra("type", type);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for position 2, wired like SearchViewHolder but with fixed extras on the text click.
     */
    public class ExhibitViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.as_homeson)
        AsHomepageHeaderView asHomeson;
        @Bind(R.id.rv_homeson)
        ListviewForScrollView lvHomeson;
        @Bind(R.id.tv_exhibition_adapter)
        TextView tvExhibitionAdapter;

        ExhibitViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            asHomeson.setRightIvTvVisible(true);
            tvExhibitionAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layousition = getLayoutPosition();
                    Intent intent = new Intent(mContext, ExhibitionSearchChildPage.class);
                    intent.putExtra("mKeywords", mKeywords);
                    intent.putExtra("mSearchType", "1");
                    // Resource type "20" is the code the constructor filed exhibitList under; the
                    // type extra is read from category 1.
                    intent.putExtra("mResourceType", "20");
                    intent.putExtra("type", mCatergoryBeens.get(1).getType());
                    mContext.startActivity(intent);
                }
            });
            lvHomeson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row position indexes exhibitList directly. Only the resource id
                    // is passed on, as exhibitId, to ExhibitDetailActivity.
                    ExhibitionSearchBean.ResultBean.ListBeanX.ListBean bean=exhibitList.getList().get(position);
                    Intent intent = new Intent(mContext, ExhibitDetailActivity.class);
                    intent.putExtra("exhibitId",bean.getResourceId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
    /**
     * Holder for position 1. Its lvHomeson is a RecyclerView, which has no item click listener, so
     * only the text click is wired.
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.as_homeson)
        AsHomepageHeaderView asHomeson;
        @Bind(R.id.rv_homeson)
        RecyclerView lvHomeson;
        @Bind(R.id.tv_exhibition_adapter)
        TextView tvExhibitionAdapter;

        InfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            asHomeson.setRightIvTvVisible(true);
            tvExhibitionAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layousition = getLayoutPosition();
                    Intent intent = new Intent(mContext, ExhibitionSearchChildPage.class);
                    intent.putExtra("mKeywords", mKeywords);
                    intent.putExtra("mSearchType", "1");
                    // Sends resource type "23", the code infoList was filed under, together with
                    // category 2's type.
                    intent.putExtra("mResourceType", "23");
                    intent.putExtra("type", mCatergoryBeens.get(2).getType());
                    mContext.startActivity(intent);
                }
            });
        }
    }
    /**
     * Holder for position 3. Like InfoViewHolder, it wires only the text click, because lvHomeson
     * is a RecyclerView.
     */
    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.as_homeson)
        AsHomepageHeaderView asHomeson;
        @Bind(R.id.rv_homeson)
        RecyclerView lvHomeson;
        @Bind(R.id.tv_exhibition_adapter)
        TextView tvExhibitionAdapter;


        ArtistViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            asHomeson.setRightIvTvVisible(true);
            tvExhibitionAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layousition = getLayoutPosition();
                    Intent intent = new Intent(mContext, ExhibitionSearchChildPage.class);
                    intent.putExtra("mKeywords", mKeywords);
                    intent.putExtra("mSearchType", "1");
                    // Resource type "24" matches the code artistList was filed under, and the type
                    // comes from category 3, the same header initartist shows.
                    intent.putExtra("mResourceType", "24");
                    intent.putExtra("type", mCatergoryBeens.get(3).getType());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for position 4, wired like SearchViewHolder with a text click and an item click.
     */
    public class ReadViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.as_homeson)
        AsHomepageHeaderView asHomeson;
        @Bind(R.id.rv_homeson)
        ListviewForScrollView lvHomeson;
        @Bind(R.id.tv_exhibition_adapter)
        TextView tvExhibitionAdapter;


        ReadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            asHomeson.setRightIvTvVisible(true);
            tvExhibitionAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layousition = getLayoutPosition();
                    Intent intent = new Intent(mContext, ExhibitionSearchChildPage.class);
                    intent.putExtra("mKeywords", mKeywords);
                    intent.putExtra("mSearchType", "1");
                    // Resource type "12" matches readingList's code, and category 4 matches the
                    // header that initreading sets.
                    intent.putExtra("mResourceType", "12");
                    intent.putExtra("type", mCatergoryBeens.get(4).getType());
                    mContext.startActivity(intent);
                }
            });
            lvHomeson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position indexes readingList directly. DiscoverDetailActivity
                    // receives the entry's id and type plus a fixed discoverType of "10".
                    ExhibitionSearchBean.ResultBean.ListBeanX.ListBean bean=readingList.getList().get(position);
                    Intent intent = new Intent(mContext, DiscoverDetailActivity.class);
                    intent.putExtra("id", bean.getResourceId());
                    intent.putExtra("type",bean.getType());
                    intent.putExtra("discoverType", "10");
                    mContext.startActivity(intent);
                }
            });
        }
    }
    /**
     * Holder for position 5. It only binds its fields and calls setRightIvTvVisible(true) on the
     * header, with no listeners attached.
     */
    public class AuctionViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.as_homeson)
        AsHomepageHeaderView asHomeson;
        @Bind(R.id.rv_homeson)
        ListviewForScrollView lvHomeson;
        @Bind(R.id.tv_exhibition_adapter)
        TextView tvExhibitionAdapter;


        AuctionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            asHomeson.setRightIvTvVisible(true);
        }
    }

    public class BottomHolder extends RecyclerView.ViewHolder {

        public BottomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
