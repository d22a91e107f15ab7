package com.calvebex.artexhibition.old;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.fragment.FragmentAuction;
import com.calvebex.artexhibition.fragment.FragmentExhibitions;
import com.calvebex.artexhibition.util.AppInfo;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import standin.Store;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the older screens: their session lives in util.AppInfo (userid null = logged out). */
final class Old {

    private Old() {
    }

    static Store store() {
        return StandIn.backend().store;
    }

    static void fresh() {
        StandIn.fresh();
        AppInfo.userid = null;
        AppInfo.ticket = null;
        AppInfo.username = null;
        AppInfo.picUrl = null;
        AppInfo.cityName = null;
        AppInfo.auctioncCtyName = null;
        AppInfo.jpush_type = null;
        AppInfo.jpush_id = null;
        AppInfo.jpush_infoResourceId = null;
        AppInfo.modify = "0";
        AppInfo.scheduleId = null;
        AppInfo.walletAccountId = null;
        AppInfo.accountName = null;
        // The tabs keep the chosen city in statics, which outlive a test like AppInfo's.
        for (Class<?> tab : new Class<?>[]{FragmentExhibitions.class, FragmentAuction.class}) {
            try {
                Field city = tab.getDeclaredField("cityName");
                city.setAccessible(true);
                city.set(null, "全部");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logged in as the old login screen leaves it (FragmentUser then keeps the phone in username). */
    static void login(String userId) {
        StandIn.login(userId);
        Map<String, Object> u = store().find("users", "userId", userId);
        AppInfo.userid = userId;
        AppInfo.ticket = String.valueOf(u.get("ticket"));
        AppInfo.username = String.valueOf(u.get("phone"));
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the row of the latest dialog (an ActionSheetDialog) that shows the text. */
    static void pick(String row) {
        for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && row.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }
}
