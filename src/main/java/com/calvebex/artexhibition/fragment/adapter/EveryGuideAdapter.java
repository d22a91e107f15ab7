/*
 * Lists the audio items saved under a downloaded guide and lets the user open an item's exhibit or
 * delete the item. Data arrives through setGuideData, and until then the adapter reports zero
 * items. A delete removes the row from the list and from the ActiveAndroid table on the UI thread.
 * A background thread then deletes the mp3 file and either removes the parent guide record or
 * lowers its count by one. The isDeleteAble flag is shared with that thread and makes new deletes
 * wait until the thread has finished and paused.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.bean.MyGuideBean;
import com.calvebex.artexhibition.bean.MyGuideEveryBean;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.DialogUtil;

import java.util.List;

import mabeijianxi.camera.util.FileUtils;

public class EveryGuideAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyGuideEveryBean> mEveryGuildBeanList;
    private LayoutInflater inflater;
    /**
     * Each item's file lives at ALBUM_PATH + guideName + "/" + everyname + ".mp3". For example,
     * guide "G" with item "a" gives .../ArtExhibitionVoice/G/a.mp3.
     */
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/ArtExhibitionVoice/";
    /**
     * A single Update builder for MyGuideBean, created once and reused for every change to a
     * guide's count.
     */
    private Update update;
    /**
     * volatile because the background delete thread writes it while click handlers on the UI
     * thread read it.
     */
    private volatile boolean isDeleteAble = true;


    public EveryGuideAdapter(Context context) {
        this.context = context;
        update = new Update(MyGuideBean.class);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guide_downloaded, parent, false);
        return new GuideDownloadedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        GuideDownloadedViewHolder viewHolder = (GuideDownloadedViewHolder) holder;
        final MyGuideEveryBean myGuideEveryBean;

        myGuideEveryBean = mEveryGuildBeanList.get(position);
        // This final copy is what the click listeners capture, so each listener acts on the item
        // bound at this position.
        final MyGuideEveryBean myGuideEveryBean2 = myGuideEveryBean;
        viewHolder.tvGuideDownloadTitle.setText(myGuideEveryBean.getEveryname());
        // Shows size and duration, for example "12M  30min". The separate " " adds the second
        // space.
        viewHolder.tvDownloadNum.setText(myGuideEveryBean.getDaxiao() + "M " + " " + myGuideEveryBean.getShichang() + "min");

        ((GuideDownloadedViewHolder) holder).topRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExhibitDetailActivity.class);
                AsStatUtil.onEvent(context, "myaudio_download_see");
                // The item's resource id is passed as the exhibitId extra for
                // ExhibitDetailActivity.
                intent.putExtra("exhibitId", myGuideEveryBean2.getResourceId());
                context.startActivity(intent);
            }
        });
        viewHolder.tvGuideDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DialogUtil.showDialog(context, "确认删除？", true, "确认", "取消", new DialogUtil.DialogListenser() {
                    @Override
                    public void setPositive() {
                        Delete delete = new Delete();
                        // A second confirm while the previous delete thread is still running falls
                        // through, and nothing is removed.
                        if (isDeleteAble) {
                            AsStatUtil.onEvent(context, "myaudio_download_item_see");
                            isDeleteAble = false;
                            // position is the one captured when the row was bound. The range
                            // change that follows rebinds the later rows so their listeners
                            // capture their shifted positions. For example, deleting position 1
                            // from five rows leaves four, and rows 1–3 are rebound.
                            mEveryGuildBeanList.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, getItemCount() - position);
                            // The path is built on the UI thread before the thread starts.
                            final String mp3Path = ALBUM_PATH + myGuideEveryBean2.getGuideName() + "/" + myGuideEveryBean2.getEveryname() + ".mp3";
                            // Rows are matched on everyname within the item's guide.
                            delete.from(MyGuideEveryBean.class).where("everyname=? and guideName=?", myGuideEveryBean2.getEveryname(), myGuideEveryBean2.getGuideName()).execute();
                            // File removal and the guide record follow-up run off the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FileUtils.deleteFile(mp3Path);
                                    Select select = new Select();
                                    // Counts the items still stored under this guide after the
                                    // delete above, which has already run.
                                    List<MyGuideEveryBean> listt = select.from(MyGuideEveryBean.class)
                                            .where("guideName=?", myGuideEveryBean2.getGuideName()).execute();
                                    List<MyGuideBean> listguide = select.from(MyGuideBean.class)
                                            .where("guideName=?", myGuideEveryBean2.getGuideName()).execute();
                                    // Expects at least one guide row with this guideName, because
                                    // the first result's count is read unconditionally.
                                    int totalnumber = listguide.get(0).getTotalnumber();
                                    //导览下已无音频则删除导览，否则数量减一
                                    if (listt.size() == 0) {
                                        delete.from(MyGuideBean.class).where("guideName=?", myGuideEveryBean2.getGuideName()).execute();

                                    } else {
                                        // Writes the totalNumber column, and the value comes from
                                        // the count read just above.
                                        update.set("totalNumber=?", totalnumber - 1).where("guideName=?", myGuideEveryBean2.getGuideName()).execute();


                                    }
                                    try {
                                        //短暂延时后才允许再次删除
                                        Thread.sleep(500);
                                        // Deletes are accepted again only after this 500 ms pause,
                                        // which follows the file and database work.
                                        isDeleteAble = true;
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        }
                    }

                    @Override
                    public void setNegtive() {

                    }
                });
            }

        });

    }

    @Override
    public int getItemCount() {
        // Before setGuideData is called the list is null, and this returns 0 instead of throwing.
        return mEveryGuildBeanList == null ? 0 : mEveryGuildBeanList.size();
    }

    public void setGuideData(List<MyGuideEveryBean> mMyGuildBean) {
        // The caller's list is held, so removals made by the delete handler also change that list.
        mEveryGuildBeanList = mMyGuildBean;
        Log.e("mEveryGuildBeanList2", "mMyGuilEverydBean.size(): " + mEveryGuildBeanList.size());
        // A full refresh, because the whole list may have changed.
        notifyDataSetChanged();
    }

    static class GuideDownloadedViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_guide_download_title)
        TextView tvGuideDownloadTitle;
        @Bind(R.id.tv_download_num)
        TextView tvDownloadNum;
        @Bind(R.id.tv_guide_delete)
        TextView tvGuideDelete;
        @Bind(R.id.rl_guide_adapter)
        View topRl;

        GuideDownloadedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
