/*
 * Shows the user's message hub: four rows for likes, comments, follows and system notices, each
 * with a count badge, inside a pull-to-refresh container. The counts come from one network request
 * sent through OkLoader when the screen is created, each time it resumes and on every pull to
 * refresh. The reply arrives in the OkCallback methods, which match it by the request code
 * Constans.MESSAGE_ALERT, set each badge's visibility and text, and stop the refresh spinner.
 * Tapping a row opens its detail screen, and coming back from it runs onResume, which fetches
 * fresh counts.
 */
package com.calvebex.artexhibition.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.MessageAlert;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.Map;

public class UserMessageActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, OkCallback {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView newTitlebarBackIv;
    @Bind(R.id.new_titlebar_title_tv)
    TextView newTitlebarTitleTv;
    @Bind(R.id.new_titlebar_msg_iv)
    ImageView newTitlebarMsgIv;
    @Bind(R.id.message_zan_count_tv)
    TextView messageZanCountTv;
    @Bind(R.id.message_zan_rl)
    RelativeLayout messageZanRl;
    @Bind(R.id.message_comment_count_tv)
    TextView messageCommentCountTv;
    @Bind(R.id.message_comment_rl)
    RelativeLayout messageCommentRl;
    @Bind(R.id.message_zan_follow_tv)
    TextView messageZanFollowTv;
    @Bind(R.id.message_follow_rl)
    RelativeLayout messageFollowRl;
    @Bind(R.id.message_notice_count_tv)
    TextView messageNoticeCountTv;
    @Bind(R.id.message_notice_rl)
    RelativeLayout messageNoticeRl;
    @Bind(R.id.message_follow_iv)
    CircleImageView messageFollowIv;
    /**
     * The user's pull starts its spinner, and only the two response callbacks below stop it.
     */
    @Bind(R.id.swipe_message)
    SwipeRefreshLayout swipeMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        ButterKnife.bind(this);
        newTitlebarTitleTv.setText("消息");
        newTitlebarMsgIv.setVisibility(View.GONE);
        swipeMessage.setColorSchemeResources(R.color.mainColor);
        swipeMessage.setOnRefreshListener(this);
        // Fetches the counts right away; onResume, which follows onCreate, sends the same request
        // again.
        getUdatesMessageAlert();
    }

    private void getUdatesMessageAlert() {
        // The request parameters come from RequestMapUtils. This method adds nothing to them and
        // returns before the reply arrives.
        Map<String, Object> map = RequestMapUtils.getUdatesMessageAlertMap();
        OkLoader.getData(this, "https://api.gallery.example/api/updatesMessageAlert", map, Constans.MESSAGE_ALERT, this, MessageAlert.class);
    }

    @OnClick({R.id.new_titlebar_back_iv, R.id.message_zan_rl, R.id.message_comment_rl, R.id.message_follow_rl, R.id.message_notice_rl})
    public void onClick(View view) {
        Intent intent;
        // Only the five ids bound as click targets reach this switch, and each of them has a case.
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
            case R.id.message_zan_rl:
                //点赞消息
                intent = new Intent(this, ZambiaActivity.class);
                startActivity(intent);
                break;
            case R.id.message_comment_rl:
                //评论消息
                intent = new Intent(this, NewCommentActivity.class);
                startActivity(intent);
                break;
            case R.id.message_follow_rl:
                intent = new Intent(this, NewFollowActivity.class);
                startActivity(intent);
                break;
            case R.id.message_notice_rl:
                //系统消息
                intent = new Intent(this, NewNotifyActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse obj) {
        // Both checks must pass before anything changes, so a reply with another request code, or
        // of another type, leaves the spinner running.
        if (Constans.MESSAGE_ALERT == requestCode) {
            if (obj instanceof MessageAlert) {
                MessageAlert messageAlert = (MessageAlert) obj;
                if ("80".equals(messageAlert.getCode())) {
                    // A badge is hidden when its count is null, empty or exactly "0", and shown
                    // otherwise. For example, a love count of "3" shows a badge reading 3, "0"
                    // hides it, and "03" is still shown because it is not equal to "0".
                    messageZanCountTv.setVisibility(TextUtils.isEmpty(messageAlert.getResult().getLoveCount()) || messageAlert.getResult().getLoveCount().equals("0") ? View.GONE : View.VISIBLE);
                    messageCommentCountTv.setVisibility(TextUtils.isEmpty(messageAlert.getResult().getCommentCount()) || messageAlert.getResult().getCommentCount().equals("0") ? View.GONE : View.VISIBLE);
                    messageZanFollowTv.setVisibility(TextUtils.isEmpty(messageAlert.getResult().getFriendsCount()) || messageAlert.getResult().getFriendsCount().equals("0") ? View.GONE : View.VISIBLE);
                    messageNoticeCountTv.setVisibility(TextUtils.isEmpty(messageAlert.getResult().getSysInfoCount()) || messageAlert.getResult().getSysInfoCount().equals("0") ? View.GONE : View.VISIBLE);

                    // Text is written to all four badges whatever their visibility, using the raw
                    // strings from the reply.
                    messageZanCountTv.setText(messageAlert.getResult().getLoveCount());
                    messageCommentCountTv.setText(messageAlert.getResult().getCommentCount());
                    messageZanFollowTv.setText(messageAlert.getResult().getFriendsCount());
                    messageNoticeCountTv.setText(messageAlert.getResult().getSysInfoCount());
                } else if ("81".equals(messageAlert.getCode())) {
                    // Code "81" hides every badge without changing its text. Any other code shows
                    // the server's message as a toast and leaves the badges as they were.
                    messageZanCountTv.setVisibility(View.GONE);
                    messageCommentCountTv.setVisibility(View.GONE);
                    messageZanFollowTv.setVisibility(View.GONE);
                    messageNoticeCountTv.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(this, messageAlert.getMsg());
                }
                swipeMessage.setRefreshing(false);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        if (Constans.MESSAGE_ALERT == requestCode) {
            // A failed request stops the spinner and shows a toast saying the network request
            // failed; the badges keep their last values.
            swipeMessage.setRefreshing(false);
            ToastUtils.showToast(this, "网络请求失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpLoader.cancelRequest(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUdatesMessageAlert();
    }

    @Override
    public void onRefresh() {
        // A pull sends the same request as onCreate and onResume, and the reply handler turns the
        // spinner off.
        getUdatesMessageAlert();
    }
}
