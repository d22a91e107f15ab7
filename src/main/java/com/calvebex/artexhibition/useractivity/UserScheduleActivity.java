/*
 * Shows the user's schedule as three lists: today, tomorrow and later. Each time the screen
 * resumes it requests the schedule. The success callback sorts the returned entries by their date
 * flag into three reused lists, then attaches a fresh adapter to each list view. Tapping an entry
 * in any list opens the exhibition detail screen with that entry's resource id and type. The title
 * bar's left image acts as a back button.
 */
package com.calvebex.artexhibition.useractivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.adapter.UserScheduleAdapter;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UsreSchedule;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.ListviewForScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//用户中心-》行程
public class UserScheduleActivity extends BaseActivity implements OkCallback{
    /** 标题 */
    @Bind(R.id.commontitle_tv)
    TextView commontitleTv;
    @Bind(R.id.commontitle_search_iv)
    ImageView commontitleSearchIv;
    @Bind(R.id.commontitle_scan_iv)
    ImageView commontitleScanIv;
    @Bind(R.id.commontitle_right_tv)
    TextView commontitleRightTv;
    @Bind(R.id.commontitlebar_rl)
    RelativeLayout commontitlebarRl;
    @Bind(R.id.user_trip_lv)
    ListviewForScrollView userTripLv;
    @Bind(R.id.schedule_today_lv)
    ListviewForScrollView scheduleTodayLv;
    @Bind(R.id.schedule_tomorrow_lv)
    ListviewForScrollView scheduleTomorrowLv;
    /**
     * Holds the entry list from the most recent successful response; it is only read while
     * sorting.
     */
    private List<UsreSchedule.ResultBean.ListBean> list;
    @Bind(R.id.schedule_null_today)
    TextView scheduleNullToday;
    @Bind(R.id.schedule_null_tomorrow)
    TextView scheduleNullTomorrow;

//    dateFlag 等于0：今日的 等于1：明天的 等于2：其他的

    List<UsreSchedule.ResultBean.ListBean> todayList;
    List<UsreSchedule.ResultBean.ListBean> tomorrowLsit;
    List<UsreSchedule.ResultBean.ListBean> otherLsit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_schedule);
        ButterKnife.bind(this);
        // The search image is turned into a back arrow here; its click handler finishes the
        // screen.
        commontitleSearchIv.setVisibility(View.VISIBLE);
        commontitleSearchIv.setImageResource(R.mipmap.btn_left);

        todayList = new ArrayList<>();
        tomorrowLsit = new ArrayList<>();
        otherLsit = new ArrayList<>();

        commontitleTv.setText("行程");
        commontitleScanIv.setVisibility(View.GONE);
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate reloads the schedule each time the user
        // returns, for example after coming back from a detail screen.
        getUserSchedule();
    }

    private void initListener() {
        scheduleTodayLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition returns the adapter's item, cast here to the schedule entry
                // type. The three listeners differ only in which list view they read from.
                UsreSchedule.ResultBean.ListBean item= (UsreSchedule.ResultBean.ListBean) scheduleTodayLv.getItemAtPosition(i);
                Intent intent =new Intent(UserScheduleActivity.this,ExhibitionDetailV2Activity.class);
                String exhibitionId=item.getResourceId();
                String type = item.getType();
                intent.putExtra("id",exhibitionId);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
        scheduleTomorrowLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                UsreSchedule.ResultBean.ListBean item= (UsreSchedule.ResultBean.ListBean) scheduleTomorrowLv.getItemAtPosition(i);
                Intent intent =new Intent(UserScheduleActivity.this,ExhibitionDetailV2Activity.class);
                String exhibitionId=item.getResourceId();
                String type = item.getType();
                intent.putExtra("id",exhibitionId);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });

        userTripLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                UsreSchedule.ResultBean.ListBean item= (UsreSchedule.ResultBean.ListBean) userTripLv.getItemAtPosition(i);
                Intent intent =new Intent(UserScheduleActivity.this,ExhibitionDetailV2Activity.class);
                String exhibitionId=item.getResourceId();
                String type = item.getType();
                intent.putExtra("id",exhibitionId);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    private void getUserSchedule(){
        // Parameters come from the shared request helper, and the response is parsed into
        // UsreSchedule, the type onGetResponseSuccesso checks for.
        Map maps=RequestMapUtils.getUserScheduleMaps();
        // Request id Constans.USER_SCHEDULE must match the check in onGetResponseSuccesso, or the
        // response is ignored.
        OkLoader.getData(this, "https://api.example/api/scheduleList",maps, Constans.USER_SCHEDULE,this, UsreSchedule.class);
    }
    @Override
    public void onGetResponseSuccesso(int id, ArtResponse bean) {
        // Responses for any other request id are ignored here.
        if(Constans.USER_SCHEDULE == id){
            if (bean instanceof UsreSchedule){
                UsreSchedule schedule= (UsreSchedule) bean;
                // A code of "0" means success. Any other code shows the server's message and
                // leaves the lists as they were.
                if ("0".equals(schedule.getCode())){
                    list = schedule.getResult().getList();
                    todayList.clear();
                    tomorrowLsit.clear();
                    otherLsit.clear();
                    //解析数据
                    for (UsreSchedule.ResultBean.ListBean listBean : list){
                        // Example: flags "0","2","0","1" give two today entries, one tomorrow
                        // entry and one other entry. A flag outside 0 to 2 is dropped from every
                        // list.
                        if (listBean.getDateFlag().equals("0")){
                            todayList.add(listBean);
                        }else if (listBean.getDateFlag().equals("1")){
                            tomorrowLsit.add(listBean);
                        }else if (listBean.getDateFlag().equals("2")){
                            otherLsit.add(listBean);
                        }
                    }
                    setUserScheduleAdapter();
                }else{
                    ToastUtils.show(UserScheduleActivity.this,schedule.getMsg(),1000);
                }
            }
        }
    }
    //初始化今天明天和未来列表
    private void  setUserScheduleAdapter(){
        // New adapters are built on every response over the just-sorted lists, so the views show
        // the new contents without a notify call.
        UserScheduleAdapter adapterToday=new UserScheduleAdapter(UserScheduleActivity.this,todayList);
        UserScheduleAdapter adapterTomorrow = new UserScheduleAdapter(UserScheduleActivity.this,tomorrowLsit);
        UserScheduleAdapter adapterTrip=new UserScheduleAdapter(UserScheduleActivity.this,otherLsit);
        scheduleTodayLv.setAdapter(adapterToday);
        scheduleTomorrowLv.setAdapter(adapterTomorrow);
        userTripLv.setAdapter(adapterTrip);
    }
    @Override
    public void onGetResponseErroro(int id, Exception e) {
        // Shown for any failed request whatever its id; the lists keep their previous contents.
        ToastUtils.show(UserScheduleActivity.this,"网络错误",1000);
    }

    @OnClick({R.id.commontitle_search_iv})
    public void onClick(View view) {
        // Only the back image is handled; any other view id falls through without effect.
        switch (view.getId()) {
            case R.id.commontitle_search_iv:
                finish();
                break;

            default:
                break;
        }
    }
}
