package com.calvebex.artexhibition.view;

import android.content.Context;

/**
 * Bottom option popup of the recharge screen. The screen only declares it and never shows it,
 * so it holds nothing but its context.
 */
public class BottomPopupOption {
    private Context mContext;

    public BottomPopupOption(Context context) {
        this.mContext = context;
    }
}
