/*
 * Lists one author's exhibitions and lets the user open one and see its updated counts on return.
 * initData, on its first run, issues a single OkLoader request with this page as callback. A
 * successful reply with code "0" stores the list and builds the adapter. A tap records the row
 * position, id and type and sets isSelectExhibition before starting the detail screen. A later
 * onResume call uses that stored state to refetch the counts of that one exhibition and patch its
 * row in place.
 */
package com.calvebex.artexhibition.artistpage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ArtistExhibition;
import com.calvebex.artexhibition.bean.newbean.NewArtResponse;
import com.calvebex.artexhibition.bean.newbean.ResourceCountData;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;
import java.util.Map;

public class ArtistExhibitionPage extends BasePage implements OkCallback {
    private List<ArtistExhibition.ResultBean.ListBean> artistExhibitionList;
    private ListView artistExhibitionLv;
    private CommonAdapter<ArtistExhibition.ResultBean.ListBean> adapter;
    private String authorId;
    private boolean isSelectExhibition;//标记是否选中画展，以加以区分是否要请求网络
    private String selectExhibitionId;//选中画展的id，传给画展详情页面
    private String selectType;//选中画展的类型，传给画展详情页面
    private int currentPosition;

    /**
     * authorId is kept for the list request sent from initData; the constructor itself does no
     * loading.
     */
    public ArtistExhibitionPage(Context content, boolean isLoad, String authorId) {
        super(content, isLoad);
        this.authorId = authorId;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.artist_exhibition_page, null);
        artistExhibitionLv = (ListView) view.findViewById(R.id.artist_exhibition_lv);
        return view;
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public void initData() {
        //仅在尚未加载过（mIsLoad==false）时加载数据
        if (!mIsLoad) {
            mIsLoad = true;
            getAuthorExhibitionList();
            // The listener is attached before any data arrives, but rows exist only after a
            // successful reply sets the adapter, so artistExhibitionList is filled whenever a
            // click can occur.
            artistExhibitionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // These four fields carry the choice over to onResume and
                    // getResourceCountData, which patch this same position after the detail screen
                    // closes.
                    currentPosition = position;
                    isSelectExhibition = true;
                    selectExhibitionId = artistExhibitionList.get(position).getExhibitionId();
                    selectType = artistExhibitionList.get(position).getType();
                    Intent intent = new Intent(mContent, ExhibitionDetailV2Activity.class);
                    intent.putExtra("id", selectExhibitionId);
                    intent.putExtra("type", selectType);
                    mContent.startActivity(intent);
                }
            });
        }
    }

    private void getAuthorExhibitionList() {
        // Passes 1 and 10 with the author id; no other list request is made in this class, so the
        // list never grows beyond this one reply.
        Map map = RequestMapUtils.getAuthorExhibitionListMap(authorId, 1, 10);
        OkLoader.getData(this, "https://api.gallery.example/api/getAuthorExhibitionList", map, Constans.AUTHOR_EXHIBITION, this, ArtistExhibition.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestWhat, ArtResponse response) {
        // Constans.AUTHOR_EXHIBITION must match the requestWhat passed in getAuthorExhibitionList. Replies to other
        // requests are ignored.
        if (Constans.AUTHOR_EXHIBITION == requestWhat && response instanceof ArtistExhibition) {
            ArtistExhibition artistExhibition = (ArtistExhibition) response;
            if ("0".equals(artistExhibition.getCode())) {
                artistExhibitionList = artistExhibition.getResult().getList();
                // A new adapter is built for every successful reply and kept in the field so
                // getResourceCountData can call notifyDataSetChanged after editing a row.
                adapter = new CommonAdapter<ArtistExhibition.ResultBean.ListBean>(mContent, R.layout.item_artist_exhibition, artistExhibitionList) {
                    @Override
                    protected void convert(ViewHolder viewHolder, ArtistExhibition.ResultBean.ListBean listBean, int position) {
                        ImageView picIv = (ImageView) viewHolder.getView(R.id.artist_exhibition_pic_iv);
                        Glide.with(mContext).load(listBean.getPicUrl()).centerCrop().error(R.mipmap.ban_bg).into(picIv);
                        viewHolder.setText(R.id.item_main_exhibition_title_tv, listBean.getTitle());
                        // State "0" selects the plain icon and any other value, including null,
                        // selects the "_1" variant; the love icon below follows the same rule.
                        viewHolder.setImageResource(R.id.item_mian_browse_state, "0".equals(listBean.getBrowseState()) ? R.mipmap.icon_auction02 : R.mipmap.icon_auction02_1);
                        viewHolder.setImageResource(R.id.item_main_love_state, "0".equals(listBean.getLoveState()) ? R.mipmap.icon_auction01 : R.mipmap.icon_auction01_1);
                        viewHolder.setText(R.id.item_main_exhibition_look_tv, listBean.getBrowseCount());
                        viewHolder.setText(R.id.item_main_exhibition_like_tv, listBean.getLoveCount());
                        viewHolder.setText(R.id.item_main_exhibition_state_tv, listBean.getTimeInfo());
                    }
                };
                artistExhibitionLv.setAdapter(adapter);
            } else {
                // A non-"0" code leaves the list empty and shows the server's message instead.
                ToastUtils.showToast(mContent, artistExhibition.getMsg());
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestWhat, Exception e) {
        // Every failure gets the same toast, whatever requestWhat it carries.
        ToastUtils.showToast(mContent, "网络错误");
    }

    /**
     * Not an override, so the refresh runs only when the owner of this page calls it; without a
     * prior tap it does nothing.
     */
    public void onResume() {
        if (isSelectExhibition) {
            //该页面对应的画展是否已经被点击过
            getResourceCountData();
        }
    }

    private void getResourceCountData() {
        ASCommonRequestUtils.getInstance().getResourceCountData(selectExhibitionId, selectType, new ASCommonRequestUtils.ResourceDataCallback() {
            @Override
            public void onResourceDataSuccess(NewArtResponse<ResourceCountData> response) {
                ResourceCountData data = response.result;
                if (response.code.equals("0")) {
                    // Checked again because two onResume calls before a reply send two requests;
                    // the first reply applies the counts and clears the flag, so the second is
                    // skipped.
                    if (isSelectExhibition) {
                        artistExhibitionList.get(currentPosition).setBrowseCount(data.getBrowseCount());
                        artistExhibitionList.get(currentPosition).setLoveCount(data.getLoveCount());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Clearing the flag only after a successful update means a failed or
                        // non-"0" reply leaves it set, and the next onResume retries.
                        isSelectExhibition = false;
                    }
                }
            }

            @Override
            public void onResourceDataError() {

            }
        });
    }

}
