/*
 * Lists audio guides saved in the local ExhibitiVoiceDBDao database and lets the user open or
 * delete them. onCreate loads every row once into voiceList, which the adapter shows. A tap opens
 * NewExhibitListActivity for that row's exhibition id. A long press asks for confirmation and then
 * removes the guide from the database, the list and external storage. The list is never reloaded,
 * so it shows the database as it was at onCreate, minus any deletions made here.
 */
package com.calvebex.artexhibition.useractivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.adapter.LocalDownloadAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.db.dao.ExhibitVoiceBean;
import com.calvebex.artexhibition.db.dao.ExhibitiVoiceDBDao;
import com.calvebex.artexhibition.utils.ImageCatchUtil;
import com.calvebex.artexhibition.utils.SharedPreferenceUtil;
import com.calvebex.artexhibition.view.AlertDialog;

import java.util.List;

public class LocalDownLoadActivity extends BaseActivity{
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.local_download_lv)
    ListView localDownloadLv;
    private LocalDownloadAdapter mAdapter;
    private List<ExhibitVoiceBean> voiceList;
    private ExhibitiVoiceDBDao dao;

    /**
     * Root folder on external storage; each guide's files sit in a subfolder named after its
     * exhibition name.
     */
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory()
            + "/ArtExhibitionVoice/";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_download);
        ButterKnife.bind(this);
        userCommontitleTv.setText("本地下载");
        dao = new ExhibitiVoiceDBDao(this);
        // Loaded once; the same list object is later edited in place so the adapter sees
        // deletions.
        voiceList=dao.findAll();
        mAdapter = new LocalDownloadAdapter(this, voiceList);
        localDownloadLv.setAdapter(mAdapter);
        localDownloadLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExhibitVoiceBean exhibitVoiceBean= (ExhibitVoiceBean) localDownloadLv.getItemAtPosition(position);
                Intent intent=new Intent(LocalDownLoadActivity.this,NewExhibitListActivity.class);
                intent.putExtra("exhibitionId",exhibitVoiceBean.getExhibitionid());
                startActivity(intent);
            }
        });
        localDownloadLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
               // Declared final so the dialog's button listener can use it after this method has
               // returned.
               final ExhibitVoiceBean bean= (ExhibitVoiceBean) localDownloadLv.getItemAtPosition(position);
                new AlertDialog(LocalDownLoadActivity.this).builder()
                        .setTitle("提示")
                        .setMsg("是否确定删除语音导览?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion runs in this order: the database row by exhibition id,
                                // then the in-memory row and the adapter refresh, then the folder
                                // on disk, then the downloaded flag.
                                dao.delete(bean.getExhibitionid());
                                voiceList.remove(bean);
                                mAdapter.notifyDataSetChanged();
                                ImageCatchUtil.getInstance().delAllFile(ALBUM_PATH+bean.getExhibitionname());
                                // The key is "isDownLoad" followed by the exhibition id, so id 12
                                // gives "isDownLoad12"; writing false marks that guide as not
                                // downloaded.
                                SharedPreferenceUtil.putBoolean(LocalDownLoadActivity.this, "isDownLoad" + bean.getExhibitionid(), false);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                            }
                        }).show();


                // Returning true marks the long press as handled, so a normal item click is not
                // also delivered.
                return true;
            }
        });
    }

    @OnClick(R.id.user_commontitle_back_iv)
    public void onClick() {
        finish();
    }
}
