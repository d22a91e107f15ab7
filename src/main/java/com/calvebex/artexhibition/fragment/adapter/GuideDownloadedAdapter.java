/*
 * Shows each downloaded audio guide as a row with its name and episode count. Tapping a row opens
 * that guide's episode screen, and the delete button removes the guide after the user confirms.
 * setGuideData supplies the list, which the adapter keeps and edits in place. A confirmed delete
 * drops the row at once. A background thread then reads the guide's episode rows, deletes both
 * tables' rows by guideName, and removes each episode's mp3 under ALBUM_PATH. The isDeleteAble
 * flag is shared between the UI thread and that worker.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.EveryGuideDownloadActivity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.MyGuideBean;
import com.calvebex.artexhibition.bean.MyGuideEveryBean;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.DialogUtil;

import java.util.List;

import mabeijianxi.camera.util.FileUtils;

public class GuideDownloadedAdapter extends RecyclerView.Adapter implements OkCallback {


    /**
     * Kept by reference from setGuideData and shortened directly by the delete handler, so the
     * caller's list changes as well.
     */
    private List<MyGuideBean> mMyGuildBeanList;//下载的数据

    private Context context;

    private LayoutInflater inflater;
    /**
     * Root folder for saved audio; each file sits at ALBUM_PATH + guide name + "/" + episode name
     * + ".mp3".
     */
    public static final String ALBUM_PATH
            = Environment.getExternalStorageDirectory() + "/ArtExhibitionVoice/";//mp3存储目录

    private Select select;
    private Delete delete;
    /**
     * Set to false when a delete starts and back to true when its worker reaches the end, so a
     * second confirm in between does nothing; volatile because the worker thread writes it.
     */
    private volatile boolean isDeleteAble = true;//防止重复删除


    public GuideDownloadedAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guide_downloaded, parent, false);
        // New query builders are made for every created holder and kept in shared fields, which
        // the delete worker later uses.
        delete = new Delete();
        select = new Select();
        return new GuideDownloadedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        GuideDownloadedViewHolder holder = (GuideDownloadedViewHolder) viewHolder;
        final MyGuideBean myGuideBean = mMyGuildBeanList.get(position);
        holder.tvGuideDownloadTitle.setText(myGuideBean.getGuidename());
        // A total of 5, for example, is shown as 已下载5集.
        holder.tvDownloadNum.setText("已下载" + myGuideBean.getTotalnumber() + "集");

        holder.tvGuideDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //提醒用户是否删除
                DialogUtil.showDialog(context, "确认删除？", true, "确认", "取消", new DialogUtil.DialogListenser() {
                    @Override
                    public void setPositive() {
                        // Only one delete runs at a time; the other confirms are ignored until the
                        // flag is reset.
                        if (isDeleteAble) {
                            AsStatUtil.onEvent(context, "myaudio_download_delete");
                            isDeleteAble = false;
                            //移除集合中该条目
                            mMyGuildBeanList.remove(position);
                            // 刷新适配器列表
                            notifyItemRemoved(position);
                            // Rebinds the rows after the removed one so their listeners capture
                            // their new, lower positions. For example, removing index 2 of 6
                            // leaves a count of 5 and refreshes 3 rows, indexes 2 to 4.
                            notifyItemRangeChanged(position, getItemCount() - position);
                            //数据层删除数据
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(500);
                                        // The episode rows are read before anything is deleted, so
                                        // their names are still there to build the mp3 paths
                                        // below.
                                        List<MyGuideEveryBean> evguides = select.from(MyGuideEveryBean.class).where("guideName=?", myGuideBean.getGuidename()).execute();
                                        delete.from(MyGuideBean.class).where("guideName=?", myGuideBean.getGuidename()).execute();
                                        delete.from(MyGuideEveryBean.class).where("guideName=?", myGuideBean.getGuidename()).execute();
                                        //删除对应文件
                                        for (int i = 0; i < evguides.size(); i++) {
                                            MyGuideEveryBean myGuideEveryBean = evguides.get(i);
                                            // For a guide A with episode B, this gives ALBUM_PATH
                                            // + "A/B.mp3".
                                            String mp3Path = ALBUM_PATH + myGuideBean.getGuidename() + "/" + myGuideEveryBean.getEveryname() + ".mp3";
                                            FileUtils.deleteFile(mp3Path);
                                        }
                                        // Reached only after the sleep, both deletes and the file
                                        // loop have all run; an InterruptedException from the
                                        // sleep skips this line.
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
        //点击跳转详细界面activity
        holder.rlGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(context, "myaudio_order_tab_download");
                Intent intent = new Intent(context, EveryGuideDownloadActivity.class);
                // The detail screen receives only the guide name, under the key everyGuideData.
                intent.putExtra("everyGuideData", myGuideBean.getGuidename());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setGuideData has supplied a list.
        return mMyGuildBeanList == null ? 0 : mMyGuildBeanList.size();
    }

    //填充数据
    public void setGuideData(List<MyGuideBean> mMyGuildBean) {
        // Stores the caller's list itself, not a copy, and redraws every row.
        this.mMyGuildBeanList = mMyGuildBean;
        notifyDataSetChanged();
    }

    /**
     * Both callback methods are empty; this adapter sends no requests.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {

    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the item layout in the
     * constructor.
     */
    static class GuideDownloadedViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_guide_download_title)
        TextView tvGuideDownloadTitle;
        @Bind(R.id.tv_download_num)
        TextView tvDownloadNum;
        @Bind(R.id.tv_guide_delete)
        TextView tvGuideDelete;
        @Bind(R.id.rl_guide_adapter)
        RelativeLayout rlGuide;

        GuideDownloadedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
