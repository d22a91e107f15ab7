/*
 * Feeds a ListView of exhibitions and picks one of two row layouts for each entry: a single large
 * picture or a horizontally scrolling strip of pictures. getItemViewType reads the entry's cell
 * template to choose the layout. getView inflates that layout once, keeps a matching holder in the
 * view's tag, and on every call refills the holder from the entry. The voice-guide and ticket
 * buttons get fresh click listeners on each fill, and these start NewExhibitListActivity or
 * NewBuyTicketActivity with ids taken from that entry. The list passed to the constructor is read
 * directly on each call.
 */
package com.calvebex.artexhibition.adapter.exhibitionlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.NewBuyTicketActivity;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.bean.NewExhibitionListResponse;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.view.HorizontalListView;

import java.util.List;

/**
 * description: 展览列表数据适配
 */
public class ExhibitionListAdapter extends BaseAdapter {

    /**
     * These are the row view types returned by getItemViewType; ListView requires them to run from
     * 0 up to getViewTypeCount() minus one, and these two values do.
     */
    public final static int TOP_IMAGEVIEW = 0;
    public final static int TOP_HLV = 1;

    private Context context;

    /**
     * The caller's list is kept as given, not copied, so getCount, getItem and getView see
     * whatever it holds when they run; it must not be null.
     */
    private List<NewExhibitionListResponse.ResultBean.ListBean> mAllList;


    private final LayoutInflater layoutInflater;

    /**
     * Holds only the strip adapter built for the most recent strip row; getView clears it at the
     * start of each call and sets it again for TOP_HLV rows.
     */
    private ExhibitionListHlvAdapter exhibitionListHlvAdapter;


    public ExhibitionListAdapter(Context mContext, List<NewExhibitionListResponse.ResultBean.ListBean> mAllList) {
        this.context = mContext;
        this.mAllList = mAllList;

        layoutInflater = LayoutInflater.from(mContext);


    }

    @Override
    public int getCount() {
        return mAllList.size();
    }

    @Override
    public Object getItem(int i) {
        return mAllList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so an id names a slot in the list rather than a
        // particular exhibition.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Values of 1 or less, such as "0" or "1", give the single-image row, and 2 or more, such
        // as "3", give the horizontal picture strip. A null or non-numeric value gives the
        // single-image row.
        String cellTemplate = mAllList.get(position).getCellTemplate();
        // The nine-digit cap keeps parseInt in int range: the longest accepted string, 999999999,
        // is below 2147483647, so parsing cannot throw here. A signed value such as "-1" fails the
        // pattern and gives TOP_IMAGEVIEW.
        if (cellTemplate == null || !cellTemplate.matches("\\d{1,9}") || Integer.parseInt(cellTemplate) <= 1) {
            return TOP_IMAGEVIEW;
        } else {
            return TOP_HLV;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType can return, so that ListView
        // keeps separate pools of recycled rows for the two layouts.
        return 2;
    }


    /**
     * Holder for the single-picture row inflated from item_exhibition_list; it is stored as the
     * row's tag, so a recycled row skips the id lookups.
     */
    static class ExhibitionViewHolder {
        @Bind(R.id.exhibition_iv)
        ImageView exhibitionIv;//顶部展览图片
        @Bind(R.id.exhibition_title_tv)
        TextView exhibitionTitleTv;//展览标题
        @Bind(R.id.time_tv)
        TextView timeTv;//展览时间
        @Bind(R.id.address_tv)
        TextView addressTv;//展览地点
        @Bind(R.id.look_iv)
        ImageView lookIv;//展览浏览数量图标
        @Bind(R.id.look_count_tv)
        TextView lookCountTv;//展览浏览数量
        @Bind(R.id.like_iv)
        ImageView likeIv;//喜欢图标
        @Bind(R.id.like_count_tv)
        TextView likeCountTv;//喜欢数量
        @Bind(R.id.voice_tv)
        TextView voiceTv;//语音导览
        @Bind(R.id.padding_view)
        View paddingView;//隔开每条item的占位
        @Bind(R.id.buy_ticket_tv)
        TextView buyTicketTv;

        @Bind(R.id.tv_guide_state)
        TextView tv_guide_state;//导览状态


        /**
         * Binding happens once per inflated row; after that the holder is only fetched from the
         * tag.
         */
        ExhibitionViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for the strip row inflated from item_exhibition_horizontal_list; unlike
     * ExhibitionViewHolder, it has no guide-state label.
     */
    static class ExhibitionHlvViewHolder {
        @Bind(R.id.exhibition_hlv)
        HorizontalListView exhibitionHlv;//水平滑动ListView
        @Bind(R.id.exhibition_title_tv)
        TextView exhibitionTitleTv;//展览标题
        @Bind(R.id.time_tv)
        TextView timeTv;//展览时间
        @Bind(R.id.address_tv)
        TextView addressTv;//展览地点
        @Bind(R.id.look_iv)
        ImageView lookIv;//浏览数量图标
        @Bind(R.id.look_count_tv)
        TextView lookCountTv;//浏览数量
        @Bind(R.id.like_iv)
        ImageView likeIv;//喜欢图标
        @Bind(R.id.like_count_tv)
        TextView likeCountTv;//喜欢数量
        @Bind(R.id.voice_tv)
        TextView voiceTv;//语音导览
        @Bind(R.id.padding_view)
        View paddingView;//底部占位视图
        @Bind(R.id.buy_ticket_tv)
        TextView buyTicketTv;


        ExhibitionHlvViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Exactly one of these two holders becomes non-null below, the one matching type, and the
        // switch that fills the row relies on that pairing.
        ExhibitionViewHolder exhibitionViewHolder = null;
        ExhibitionHlvViewHolder exhibitionHlvViewHolder = null;
        exhibitionListHlvAdapter = null;
        // For example, an entry whose cell template is "3" gives TOP_HLV, so the strip layout and
        // ExhibitionHlvViewHolder are used for it.
        int type = this.getItemViewType(i);
        final NewExhibitionListResponse.ResultBean.ListBean bean = mAllList.get(i);

        if (convertView == null) {
            switch (type) {
                case TOP_IMAGEVIEW:
                    // With a null parent, the root's layout attributes from the XML are not
                    // applied to the inflated row.
                    convertView = layoutInflater.inflate(R.layout.item_exhibition_list, null);
                    exhibitionViewHolder = new ExhibitionViewHolder(convertView);
                    convertView.setTag(exhibitionViewHolder);
                    break;
                case TOP_HLV:
                    convertView = layoutInflater.inflate(R.layout.item_exhibition_horizontal_list, null);
                    exhibitionHlvViewHolder = new ExhibitionHlvViewHolder(convertView);
                    convertView.setTag(exhibitionHlvViewHolder);
                    break;
                default:
                    break;
            }
        } else {
            // ListView only hands back a recycled row that was produced for the same view type, so
            // the tag holds the holder class this type expects.
            switch (type) {
                case TOP_IMAGEVIEW:
                    exhibitionViewHolder = (ExhibitionViewHolder) convertView.getTag();
                    break;
                case TOP_HLV:
                    exhibitionHlvViewHolder = (ExhibitionHlvViewHolder) convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        // Each call rewrites the row's texts, visibilities and listeners, because a recycled row
        // still shows the entry it displayed before.
        switch (type) {
            case TOP_IMAGEVIEW:
                //导览状态
                int voiceChargeState = bean.getVoiceChargeState();
                // A charge state of 1 shows the guide label in one of two styles, depending on
                // whether the user has paid; 0 hides it with GONE so it takes no space.
                if (voiceChargeState == 1) {
                    //收费导览
                    exhibitionViewHolder.tv_guide_state.setVisibility(View.VISIBLE);
                    // A pay state of 1 gives white text on grey; any other value gives white text
                    // on orange.
                    if (bean.getVoiceUserPayState() == 1) {
                        //用户购买过
                        exhibitionViewHolder.tv_guide_state.setText("已购买");
                        exhibitionViewHolder.tv_guide_state.setTextColor(Color.parseColor("#ffffff"));
                        exhibitionViewHolder.tv_guide_state.setBackgroundColor(Color.parseColor("#8F8F8F"));
                    } else {
                        //用户没有购买过
                        exhibitionViewHolder.tv_guide_state.setText("付费导览");
                        exhibitionViewHolder.tv_guide_state.setTextColor(Color.parseColor("#ffffff"));
                        exhibitionViewHolder.tv_guide_state.setBackgroundColor(Color.parseColor("#EB6100"));
                    }

                } else if (voiceChargeState == 0) {
                    //免费导览
                    exhibitionViewHolder.tv_guide_state.setVisibility(View.GONE);
                }


                //展览大图

                ImageUtils.load(context, bean.getPicUrl(), exhibitionViewHolder.exhibitionIv);
                //展览标题
                exhibitionViewHolder.exhibitionTitleTv.setText(bean.getTitle());
                //展览时间
                exhibitionViewHolder.timeTv.setText(bean.getTimeInfo());
                //展览地点
                exhibitionViewHolder.addressTv.setText(bean.getAddress());
                //浏览次数
                exhibitionViewHolder.lookCountTv.setText(bean.getBrowseCount());
                //喜欢数
                exhibitionViewHolder.likeCountTv.setText(bean.getLoveCount());
                //展览是否含语音导览
                exhibitionViewHolder.voiceTv.setVisibility(bean.getVoiceState().equals("0")
                        ? View.GONE : View.VISIBLE);
                //展览是否有购票功能
                exhibitionViewHolder.buyTicketTv.setVisibility(bean.getTicketState().equals("0")
                        ? View.GONE : View.VISIBLE);

                //语音导览
                exhibitionViewHolder.voiceTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the event "exhibition_list_audio" through AsStatUtil before
                        // opening the guide list.
                        AsStatUtil.onEvent(context, "exhibition_list_audio");
                        Intent intent = new Intent(context, NewExhibitListActivity.class);
                        // The listener captures this call's final bean, and each bind replaces the
                        // listener, so a recycled row never opens the exhibition it showed
                        // earlier.
                        intent.putExtra("exhibitionId", bean.getExhibitionId());
                        context.startActivity(intent);
                    }
                });

                //购票
                exhibitionViewHolder.buyTicketTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NewBuyTicketActivity.class);
                        // The ticket screen receives the entry's resourceId and type under these
                        // extra keys, and the receiving activity must read the same names.
                        intent.putExtra("resourceId", bean.getResourceId());
                        intent.putExtra("type", bean.getType());
                        context.startActivity(intent);
                    }
                });

                break;

            case TOP_HLV:
                //展览图片列表
                exhibitionListHlvAdapter = new ExhibitionListHlvAdapter(context, bean.getPicList());
                // A new strip adapter is built from the entry's picture list on every bind, so a
                // recycled strip never keeps the previous entry's pictures.
                exhibitionHlvViewHolder.exhibitionHlv.setAdapter(exhibitionListHlvAdapter);
                //展览标题
                exhibitionHlvViewHolder.exhibitionTitleTv.setText(bean.getTitle());
                //展览时间
                exhibitionHlvViewHolder.timeTv.setText(bean.getTimeInfo());
                //展览地点
                exhibitionHlvViewHolder.addressTv.setText(bean.getAddress());
                //浏览次数
                exhibitionHlvViewHolder.lookCountTv.setText(bean.getBrowseCount());
                //喜欢数
                exhibitionHlvViewHolder.likeCountTv.setText(bean.getLoveCount());
                //展览语音导览
                exhibitionHlvViewHolder.voiceTv.setVisibility(bean.getVoiceState().equals("0")
                        ? View.GONE : View.VISIBLE);
                //展览是否有购票功能
                exhibitionHlvViewHolder.buyTicketTv.setVisibility(bean.getTicketState().equals("0")
                        ? View.GONE : View.VISIBLE);
                //语音导览点击事件
                exhibitionHlvViewHolder.voiceTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NewExhibitListActivity.class);
                        // This uses the same extra key as the single-picture row, so
                        // NewExhibitListActivity receives the exhibition in the same way from both
                        // layouts.
                        intent.putExtra("exhibitionId", bean.getExhibitionId());
                        context.startActivity(intent);
                    }
                });

                //购票
                exhibitionHlvViewHolder.buyTicketTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NewBuyTicketActivity.class);
                        intent.putExtra("resourceId", bean.getResourceId());
                        intent.putExtra("type", bean.getType());
                        context.startActivity(intent);
                    }
                });
                break;


            default:
                break;
        }

        // The returned row is the freshly inflated or recycled view, now filled for position i.
        return convertView;
    }
}
