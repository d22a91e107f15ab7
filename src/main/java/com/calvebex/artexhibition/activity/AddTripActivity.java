/*
 * Shows a form for creating, changing or deleting a schedule entry for a resource, driven by
 * server replies. onCreate reads the resource, type and schedule ids from the intent and requests
 * the schedule data. initScheduleData then fills the views from that reply. The submit button
 * sends an add or an update depending on whether scheduleId is empty, and the delete button goes
 * through a confirmation dialog first. Every request passes this activity as its OkCallback and is
 * routed by request code in onGetResponseSuccesso, which also hides the progress overlay.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.AddSchedule;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ScheduleData;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.AlertDialog;
import com.lzy.okgo.cache.CacheMode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 添加行程
 */
public class AddTripActivity extends BaseActivity implements OkCallback{
    private static final String TAG = "AddTripActivity";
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
    @Bind(R.id.add_address_title)
    TextView addAddressTitle;
    @Bind(R.id.add_trip_address)
    TextView addTripAddress;
    @Bind(R.id.add_address_state_iv)
    ImageView addAddressStateIv;
    @Bind(R.id.add_trip_time)
    TextView addTripTime;
    @Bind(R.id.add_trip_remarks)
    EditText addTripRemarks;
    @Bind(R.id.delete_trip_tv)
    TextView deleteTripTv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    private String resourceId;//资源id
    private String type;//资源类型
    /**
     * Upper bound of the picker range, set from the SCHEDULE_DATA reply. The endtime field below
     * holds the intent extra of that name and is a separate value.
     */
    private String endTime;
    private String infoResourceId;
    private String exhibitionId;//展览id
    private String title;//资源的title
    private String address;//资源的地址
    /**
     * Text shown in addTripTime, in the yyyy-MM-dd HH:mm:ss form that getDate parses. It is
     * replaced with the current time when the reply has none.
     */
    private String currentTime;//行程的时间
    private String scheduleId;//行程id
    /**
     * Holds the reply's plain remark until a submit, when the add and update methods overwrite it
     * with the URL-encoded text.
     */
    private String remark;//备注
    private Date currentDate;
    /**
     * Also checked in onBackPressed, where a picker that was never built means back simply
     * finishes the screen.
     */
    private TimePickerView pvTime;
    private String url;
    private String endtime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trip);
        ButterKnife.bind(this);
        // The overlay stays up until a reply or an error for any request hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        //获取添加的截止时间
        Intent intent = getIntent();

        resourceId = intent.getStringExtra("resourceId");
        endtime = intent.getStringExtra("endtime");

        type = intent.getStringExtra("type");
        infoResourceId = intent.getStringExtra("infoResourceId");
        scheduleId = intent.getStringExtra("scheduleId");
        exhibitionId = intent.getStringExtra("exhibitionId");
        commontitleSearchIv.setImageResource(R.mipmap.fanhui_new_titlebar);
        commontitleScanIv.setVisibility(View.GONE);
        commontitleRightTv.setText("提交");
        commontitleRightTv.setVisibility(View.VISIBLE);
        // The icon follows the scheduleId from the intent. The SCHEDULE_DATA reply may later
        // replace scheduleId with the server's value.
        addAddressStateIv.setImageResource(TextUtils.isEmpty(scheduleId) ? R.mipmap.add_calendar_off : R.mipmap.add_calendar_on);
        // The SCHEDULE_DATA reply fills title, address, time, remark and endTime, then builds and
        // opens the picker.
        getScheduleData();
    }

    /**
     * Builds the picker range from the current date to endTime and opens it at once. This must run
     * after endTime is set from the SCHEDULE_DATA reply.
     */
    private void initWheelTime() {
        // The picker's range opens at the current moment and ends at the endTime string from the
        // reply, parsed by toDate.
        Date starDate = TimeUtils.getCurrDate();
        Date endDate = TimeUtils.toDate(endTime);

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the picked date back as yyyy-MM-dd HH:mm:ss text, which is what the add
                // and update requests later read from addTripTime.
                addTripTime.setText(getTime(date));
            }
        })
                .setRangDate(starDate,endDate)
                .build();
        pvTime.show();
    }

    private void getScheduleData() {
        Map<String, Object> map = RequestMapUtils.getScheduleData(resourceId, type);//请求参数
        // Request code SCHEDULE_DATA routes this reply in onGetResponseSuccesso. NO_CACHE makes
        // the form reflect the server on every open.
        OkLoader.getData(this, "https://schedule.example/api/getScheduleData", map, Constans.SCHEDULE_DATA, this, ScheduleData.class, CacheMode.NO_CACHE);
    }

    @OnClick({R.id.rl_add_trip, R.id.delete_trip_tv,R.id.commontitle_search_iv, R.id.commontitle_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_trip:
                // pvTime exists only after initWheelTime ran, which happens after a SCHEDULE_DATA
                // reply with code "0".
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.delete_trip_tv:
                deleteScheduleDialog();
                break;
            case R.id.commontitle_search_iv:
                finish();
                break;
            case R.id.commontitle_right_tv:
                // The choice uses the current scheduleId, which the SCHEDULE_DATA reply may have
                // replaced.
                if (TextUtils.isEmpty(scheduleId)) {
                    getAddSchedule();
                } else {
                    getUpdateSchedule();
                }
                break;
            default:
                break;
        }
    }

    private void getUpdateSchedule() {
        try {
            // UTF-8 is required on every Java platform, so the catch is not expected to run; if it
            // did, remark would keep its previous value and time would stay null. Encoding turns
            // spaces into plus signs, so a remark typed as "  see you " is trimmed and sent as
            // "see+you".
            remark = URLEncoder.encode(addTripRemarks.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String time = null;
        try {
            // The time is sent as shown, without trimming, with its space and colons encoded, so
            // the part " 10:30:00" after the date becomes "+10%3A30%3A00".
            time = URLEncoder.encode(addTripTime.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, Object> map = RequestMapUtils.getUpdateSchedule(scheduleId, time, remark, "1");//请求参数
        OkLoader.getData(this, "https://schedule.example/api/updateSchedule", map, Constans.UPDATE_SCHEDULE, this, ArtResponse.class, CacheMode.NO_CACHE);
    }

    /**
     * Creates a new entry from the same encoded time and remark plus the type, infoResourceId and
     * exhibitionId extras, sent under ADD_SCHEDULE.
     */
    private void getAddSchedule() {


        try {
            remark = URLEncoder.encode(addTripRemarks.getText().toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String time = null;
        try {
            time = URLEncoder.encode(addTripTime.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Map<String, Object> map = RequestMapUtils.getAddSchedule(time, remark, type, "1", infoResourceId, exhibitionId);//请求参数
        OkLoader.getData(this, "https://schedule.example/api/addSchedule", map, Constans.ADD_SCHEDULE, this, AddSchedule.class, CacheMode.NO_CACHE);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // All four requests share this callback and are told apart by code: SCHEDULE_DATA load,
        // ADD_SCHEDULE add, UPDATE_SCHEDULE update, DELETE_SCHEDULE delete.
        if (Constans.SCHEDULE_DATA == requestCode) {
            // A reply of another type, or with a code other than "0", leaves the form empty and
            // the picker unbuilt, so tapping the time row does nothing.
            if (response instanceof ScheduleData) {
                ScheduleData scheduleData = (ScheduleData) response;
                if ("0".equals(scheduleData.getCode())) {
                    title = scheduleData.getResult().getTitle();
                    scheduleData.getResult().getStartTime();
                    // A non-empty scheduleId here switches the title, shows the delete button and
                    // makes submit send an update.
                    scheduleId =scheduleData.getResult().getScheduleId();
                    scheduleData.getResult().getResourceId();
                    endTime = scheduleData.getResult().getEndTime();
                    currentTime = scheduleData.getResult().getScheduleTime();
                    address = scheduleData.getResult().getAddress();
                    remark = scheduleData.getResult().getRemark();
                    initScheduleData();
                }
            }
        }

        // Only an AddSchedule reply is handled. Any other code keeps the screen open with a toast,
        // so the time can be changed and submitted again.
        if ((Constans.ADD_SCHEDULE == requestCode) && response instanceof AddSchedule) {
            if ("0".equals(((AddSchedule) response).getCode())) {
                ToastUtils.show(AddTripActivity.this, "添加行程成功", 1000);
                finish();
                closeKeyBoard();
            } else {
                ToastUtils.show(AddTripActivity.this, "请选择正确的日期", 1000);
            }

        }

        // Unlike the add branch, this checks no reply type, since it reads only getCode from the
        // base ArtResponse.
        if (Constans.UPDATE_SCHEDULE == requestCode){
            if ("0".equals(response.getCode())) {
                ToastUtils.show(AddTripActivity.this, "修改行程成功", 1000);
                finish();
                closeKeyBoard();
            }else{
                ToastUtils.show(AddTripActivity.this, "请选择正确的日期", 1000);
            }
        }


        // A delete reply with any code other than "0" shows nothing and keeps the screen open.
        if (Constans.DELETE_SCHEDULE == requestCode &&"0".equals(response.getCode())){
                ToastUtils.show(AddTripActivity.this, "删除行程成功", 1000);
                finish();
            }
        // Runs for every request code and outcome, including replies whose type did not match.
        flProgressbar.setVisibility(View.GONE);
    }

    /**
     * Handles a failure of any of the four requests the same way: a toast, the overlay hidden, and
     * the form left as it was.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        ToastUtils.show(AddTripActivity.this, "网络错误", 1000);
        flProgressbar.setVisibility(View.GONE);
    }

    /**
     * Fills the views from the reply fields. initWheelTime must run here because endTime was just
     * set, and it opens the picker straight away.
     */
    private void initScheduleData() {
        addAddressTitle.setText(title);
        addTripAddress.setText(address);
        // An entry with no saved time starts at the current moment, formatted in the same pattern
        // getDate expects.
        if (TextUtils.isEmpty(currentTime)) {
            currentTime = TimeUtils.getFormatDate(TimeUtils.getCurrDate(),"yyyy-MM-dd HH:mm:ss");
        }
        currentDate=getDate(currentTime);
        initWheelTime();
        addTripTime.setText(currentTime);
        addTripRemarks.setText(remark);
        // The cursor is moved to the end only when there is text to move past.
        if (!TextUtils.isEmpty(remark)) {
            addTripRemarks.setText(remark);
            addTripRemarks.setSelection(addTripRemarks.getText().length());//将光标移至文字末尾
        }
        // An empty scheduleId keeps the add title and leaves the delete button's visibility as the
        // layout set it.
        if (TextUtils.isEmpty(scheduleId)) {
            commontitleTv.setText("添加行程");
        } else {
            commontitleTv.setText("修改行程");
            deleteTripTv.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 时间转指定格式
     *
     * @param date
     * @return
     */
    public static String getTime(Date date) {//年月日 时分秒
        // A new SimpleDateFormat is made per call rather than shared, since the class is not
        // thread-safe. HH is the 24-hour clock, so a quarter past nine in the evening gives
        // 21:15:00 in the time part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    /**
     * 字符串转日期
     *
     * @param date
     * @return
     */
    public static Date getDate(String date) {//年月日 时分秒
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date time = null;
        // When the text does not fit the pattern, for example a value that ends at the minutes
        // with no seconds, parse throws and the method returns null instead.
        try {
            time = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // The first back press closes an open picker instead of leaving the screen.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        } else {
            finish();
        }
    }
    /**
     * 关闭键盘
     *
     */
    private void closeKeyBoard() {
        // Hides the keyboard for whichever view has focus. It is called right after finish on a
        // "0" reply to an add or an update.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Asks for confirmation before deleting. Only the positive button sends the request; the
     * negative one has an empty listener.
     */
    public void deleteScheduleDialog() {
        new AlertDialog(this).builder().setTitle("提示")
                .setMsg("是否删除行程")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDeleteSchedule();

                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * Uses the scheduleId from the reply; initScheduleData shows the delete button only when that
     * id is set.
     */
    private void getDeleteSchedule() {
        Map<String, Object> map = RequestMapUtils.getDeleteSchedule(scheduleId);//请求参数
        // Deletes by scheduleId under code DELETE_SCHEDULE.
        OkLoader.getData(this, "https://schedule.example/api/deleteSchedule", map, Constans.DELETE_SCHEDULE, this, ArtResponse.class, CacheMode.NO_CACHE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
