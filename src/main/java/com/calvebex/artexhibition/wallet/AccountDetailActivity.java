/*
 * Shows the account detail screen: it sets the layout, binds the title, back button and list, and
 * fixes the title text. Tapping the back button closes the activity.
 */
package com.calvebex.artexhibition.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.CommonActivity;

public class AccountDetailActivity extends CommonActivity {

    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.account_detail_lv)
    ListView accountDetailLv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        // Binding must follow setContentView, because the binder looks the required views up in
        // the layout set just before it.
        ButterKnife.bind(this);
        userCommontitleTv.setText("明细");
    }

    @OnClick(R.id.user_commontitle_back_iv)
    public void onClick() {
       // Ends the activity, which returns the user to whichever screen started it.
       finish();
    }
}
