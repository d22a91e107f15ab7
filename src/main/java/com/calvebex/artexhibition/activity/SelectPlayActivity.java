/*
 * Lets the user pick one session from the list passed in the "activityCostList" extra, and returns
 * that session's code, time info and cost to the calling screen. The first session is preselected.
 * Tapping a row changes the selection only when that session can still be joined, and the confirm
 * button sends the current choice back with RESULT_OK.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.ActPlayFilterAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.CampaignDetail;

import java.util.ArrayList;
import java.util.List;

public class SelectPlayActivity extends BaseActivity {

    @Bind(R.id.new_titlebar_title_tv)
    TextView title;
    @Bind(R.id.new_titlebar_back_iv)
    ImageView iv_back;
    @Bind(R.id.lv_content)
    ListView lv_content;
    @Bind(R.id.tv_confirm_play)
    TextView tv_confirm_play;

    /**
     * Starts out empty but is replaced by the list from the intent in getIntentData.
     */
    private List<CampaignDetail.ResultBean.ActivityCostListBean> activityCostList = new ArrayList<>();
    private ActPlayFilterAdapter actPlayFilterAdapter;
    /**
     * Position 0 is passed to the adapter, so the first row is highlighted to match the defaults
     * read in initView.
     */
    private int selectedItemPos = 0;
    private String activityCostCode;
    private String timeInfo;
    private double activityCost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_play);
        ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        getIntent();
        // The extra must hold an ArrayList of these beans for this cast to succeed.
        activityCostList = (ArrayList<CampaignDetail.ResultBean.ActivityCostListBean>) getIntent().getSerializableExtra("activityCostList");
    }

    private void initView() {
        title.setText("选择场次");
        // With an empty list, no adapter or listener is set, and confirming returns null strings
        // and a cost of 0.0.
        if (activityCostList.size() > 0) {
            actPlayFilterAdapter = new ActPlayFilterAdapter(this, activityCostList, selectedItemPos);
            lv_content.setAdapter(actPlayFilterAdapter);

            // Defaults to the first session, so confirming without tapping returns it.
            activityCostCode = activityCostList.get(0).getActivityCostCode();
            timeInfo = activityCostList.get(0).getTimeInfo();
            activityCost = activityCostList.get(0).getActivityCost();
            lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 未报名、未报满且活动状态不为2、3时可选
                    CampaignDetail.ResultBean.ActivityCostListBean activityCostListBean = activityCostList.get(position);
                    // A session is selectable only when applyState is 0, remainNumber is above 0,
                    // and activityState is neither 2 nor 3. For example, a row with remainNumber 0
                    // is ignored and the previous choice stays.
                    if(activityCostListBean.getApplyState() == 0 && activityCostListBean.getRemainNumber() > 0 && activityCostListBean.getActivityState() != 2 && activityCostListBean.getActivityState() != 3) {
                        actPlayFilterAdapter.setSelectPosition(position);
                        // Redraws the list so the highlight moves to the tapped row.
                        actPlayFilterAdapter.notifyDataSetChanged();
                        activityCostCode = activityCostListBean.getActivityCostCode();
                        timeInfo = activityCostListBean.getTimeInfo();
                        activityCost = activityCostListBean.getActivityCost();
                    }
                }
            });
        }
    }

    @OnClick({R.id.new_titlebar_back_iv, R.id.tv_confirm_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                // Finishing without setResult leaves the result as RESULT_CANCELED for the caller.
                finish();
                break;
            case R.id.tv_confirm_play:
                // The Intent only carries the result extras; ActApplyActivity is not started from
                // here.
                Intent intent = new Intent(this, ActApplyActivity.class);
                intent.putExtra("activityCostCode", activityCostCode);
                intent.putExtra("timeInfo", timeInfo);
                intent.putExtra("activityCost", activityCost);
                // setResult must come before finish so the caller's onActivityResult receives
                // these extras.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
