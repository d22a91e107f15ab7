package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;

/**
 * 每日资讯推送: opened by a daily-news push over the main screen. It shows the day's cover picture
 * ("picUrl"); tapping it opens the daily news, the close icon just closes it.
 */
public class PushCloundActivity extends BaseActivity {

    private ImageView mPicIv;
    private ImageView mCloseIv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_clound);
        mPicIv = (ImageView) findViewById(R.id.push_clound_pic_iv);
        mCloseIv = (ImageView) findViewById(R.id.push_clound_close_iv);
        String picUrl = getIntent().getStringExtra("picUrl");
        // The receiver passes "" while no cover has been fetched yet; the placeholder stays then.
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(this).load(picUrl).error(R.mipmap.bannar_bg).centerCrop().into(mPicIv);
        }
        mPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PushCloundActivity.this, CloudActivity.class));
                finish();
            }
        });
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
