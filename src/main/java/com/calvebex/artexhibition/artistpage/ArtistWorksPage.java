/*
 * Shows one author's works as a grid and opens a tapped work in its detail screen. On the first
 * initData call it sends a single OkLoader request with this page as the callback. A reply tagged
 * Constans.AUTHOR_EXHIBIT with code "0" stores the list and binds it to the grid. Any other code
 * shows the server's message, and a network failure shows a fixed toast. The stored list is what
 * the click listener indexes, so taps map to the reply's items by position.
 */
package com.calvebex.artexhibition.artistpage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.BasePage;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ArtistExhibit;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;
import java.util.Map;

public class ArtistWorksPage extends BasePage implements OkCallback {
    private List<ArtistExhibit.ResultBean.ListBean> artistExhibitList;
    private GridView mArtistWorksGv;
    private String authorId;

    /**
     * authorId is only kept for the request built in getAuthorExhibitList; nothing is fetched
     * until initData runs.
     */
    public ArtistWorksPage(Context content, boolean isLoad, String authorId) {
        super(content, isLoad);
        this.authorId = authorId;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContent, R.layout.artist_works_page, null);
        mArtistWorksGv = (GridView) view.findViewById(R.id.artist_works_gv);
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
            getAuthorExhibitList();
            // Clicks can only happen once the adapter has rows, which exist only after
            // artistExhibitList was set from a successful reply, so the get by position refers to
            // a loaded item.
            mArtistWorksGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContent, ExhibitDetailActivity.class);
                    // Only the work's id is passed on; the detail screen is left to load
                    // everything else itself.
                    intent.putExtra("exhibitId", artistExhibitList.get(position).getExhibitId());
                    mContent.startActivity(intent);
                }
            });
        }
    }

    private void getAuthorExhibitList() {
        // Sends 1 and 10 with the author id, and no further request is made here, so the grid
        // shows only what this one reply returns.
        Map map = RequestMapUtils.getAuthorExhibitListMap(authorId, 1, 10);
        OkLoader.getData(this, "https://api.gallery.example/api/getAuthorExhibitList", map, Constans.AUTHOR_EXHIBIT, this, ArtistExhibit.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestWhat, ArtResponse response) {
        // Constans.AUTHOR_EXHIBIT must match the requestWhat passed in getAuthorExhibitList. Replies tagged otherwise
        // are ignored.
        if (Constans.AUTHOR_EXHIBIT == requestWhat && response instanceof ArtistExhibit) {
            ArtistExhibit artistExhibit = (ArtistExhibit) response;
            if ("0".equals(artistExhibit.getCode())) {
                // The field must be set before the adapter is attached, because the click listener
                // reads positions from this same list.
                artistExhibitList = artistExhibit.getResult().getList();
                mArtistWorksGv.setAdapter(new CommonAdapter<ArtistExhibit.ResultBean.ListBean>(mContent, R.layout.item_artist_exhibit, artistExhibitList) {
                    @Override
                    protected void convert(ViewHolder viewHolder, ArtistExhibit.ResultBean.ListBean listBean, int position) {
                        ImageView exhibitPicIv = (ImageView) viewHolder.getView(R.id.artist_exhibit_pic_iv);
                        // Each cell loads its picture center-cropped, falling back to the
                        // bannar_bg image if loading fails; the two text fields show the title and
                        // the work's name.
                        Glide.with(mContext).load(listBean.getPicUrl()).centerCrop().error(R.mipmap.bannar_bg).into(exhibitPicIv);
                        viewHolder.setText(R.id.artist_exhibit_info_tv, listBean.getTitle());
                        viewHolder.setText(R.id.artist_exhibit_title_tv, listBean.getExhibitName());
                    }
                });
            } else {
                ToastUtils.showToast(mContent, artistExhibit.getMsg());
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestWhat, Exception e) {
        // The toast is the same for any failed request, whatever its requestWhat.
        ToastUtils.showToast(mContent, "网络错误");
    }
}
