/*
 * Shows the special exhibits of one exhibition in an expandable list, with one group per special
 * and that special's exhibits as its children. onCreate binds the views, sets up child clicks and
 * reads the exhibition id, then sends the request. The reply arrives through the OkCallback
 * methods. When the code is "0", the reply fills specialList and childList, and only then is the
 * adapter built and every group expanded. specialList stays null until that reply, so child clicks
 * depend on the adapter being set only after the list is filled.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.SpecialExhibitListAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.SpecialExhibitListBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.MyExpantableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpecialExhibitListActivity extends BaseActivity implements OkCallback {

    @Bind(R.id.commontitle_back_iv)
    ImageView commontitleBackIv;
    @Bind(R.id.act_exhibit_list_smart_voice_tv)
    TextView actExhibitListSmartVoiceTv;
    @Bind(R.id.special_exhibit_elv)
    MyExpantableListView specialExhibitElv;
    private List<SpecialExhibitListBean.ResultBean.SpecialListBean> specialList;
    /**
     * Index i holds the child list of group i in specialList, so both lists share one order for
     * the adapter.
     */
    private List<List> childList = new ArrayList<>();
    private String mExhibitionId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_exhibit_list);
        ButterKnife.bind(this);
        // This listener can only fire once an adapter exists, and that happens after specialList
        // is assigned in onGetResponseSuccesso.
        specialExhibitElv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Looks up the child through specialList rather than childList; both give the same
                // object, because childList stores the very list references taken from
                // specialList.
                SpecialExhibitListBean.ResultBean.SpecialListBean.ListBean child =
                        specialList.get(groupPosition).getList().get(childPosition);
                Intent intent = new Intent(SpecialExhibitListActivity.this, SpecailExhibitDetailActivity.class);
                intent.putExtra("exhibitId", child.getExhibitId());
                startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            }
        });
        // Null when the starting intent carries no "exhibitionId" extra; the value is passed
        // unchanged to the request and to SmartVoiceActivity.
        mExhibitionId = getIntent().getStringExtra("exhibitionId");
        getSpecialExhibitList();
    }

    private void getSpecialExhibitList() {
        Map<String, Object> map = RequestMapUtils.getSpecialExhibitListMap(mExhibitionId, -1, -1, "");
        // Request code SPECIAL_EXHIBIT_LIST must match the check in onGetResponseSuccesso or the
        // reply is dropped.
        OkLoader.getData(this, "https://api.gallery.example/api/getSpecialExhibitList", map,
                Constans.SPECIAL_EXHIBIT_LIST, this, SpecialExhibitListBean.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Both the request code and the response type must match, so replies for any other request
        // are ignored here.
        if (Constans.SPECIAL_EXHIBIT_LIST == requestCode
                && response instanceof SpecialExhibitListBean) {
            SpecialExhibitListBean specialExhibitListBean = (SpecialExhibitListBean) response;
            // Only "0" counts as success; any other code shows the server's message for 1000 ms
            // and leaves the list empty.
            if ("0".equals(specialExhibitListBean.getCode())) {
                specialList = specialExhibitListBean.getResult().getSpecialList();
                // Example: two specials holding 3 and 5 exhibits give childList = [list of 3, list
                // of 5], matching group positions 0 and 1.
                for (int i = 0; i < specialList.size(); i++) {
                    List<SpecialExhibitListBean.ResultBean.SpecialListBean.ListBean> list = specialList.get(i).getList();
                    childList.add(list);
                }
                setSpecialExhibitAdapter();
            } else {
                ToastUtils.show(this, specialExhibitListBean.getMsg(), 1000);
            }
        }
    }

    private void setSpecialExhibitAdapter() {
        SpecialExhibitListAdapter mAdapter = new SpecialExhibitListAdapter(this, specialList, childList);
        specialExhibitElv.setAdapter(mAdapter);
        // Every group starts expanded, so all exhibits are visible without tapping a header.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            specialExhibitElv.expandGroup(i);
        }
        // Replaces the default group toggle with the animated one; returning true stops the list
        // from toggling the group a second time.
        specialExhibitElv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (specialExhibitElv.isGroupExpanded(groupPosition)) {
                    specialExhibitElv.collapseGroupWithAnimation(groupPosition);
                } else {
                    specialExhibitElv.expandGroupWithAnimation(groupPosition);
                }
                return true;
            }
        });
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // The same fixed network-error toast appears for any request code.
        ToastUtils.show(this, "网络错误", 1000);
    }

    @OnClick({R.id.commontitle_back_iv, R.id.act_exhibit_list_smart_voice_tv})
    public void onClick(View view) {
        // Both bound views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.act_exhibit_list_smart_voice_tv:
                Intent smartVoiceIntent = new Intent(SpecialExhibitListActivity.this, SmartVoiceActivity.class);
                // Passes on the same exhibition id this screen was opened with.
                smartVoiceIntent.putExtra("exhibitionId", mExhibitionId);
                startActivity(smartVoiceIntent);
                break;
            case R.id.commontitle_back_iv:
                SpecialExhibitListActivity.this.finish();
                break;
        }
    }
}
