package com.calvebex.artexhibition.old;

import android.content.Intent;
import android.widget.TextView;

import com.calvebex.artexhibition.StandIn;
import com.calvebex.artexhibition.fragment.FragmentAuction;
import com.calvebex.artexhibition.fragment.FragmentExhibitions;
import com.calvebex.artexhibition.util.AppInfo;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the older screens: their session lives in util.AppInfo (userid null = logged out). */
final class Old {

    private Old() {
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

    /** Logged in as the old login screen leaves it. */
    static void login(String userId) {
        StandIn.login(userId);
        Map<String, Object> u = StandIn.backend().store.find("users", "userId", userId);
        AppInfo.userid = userId;
        AppInfo.ticket = String.valueOf(u.get("ticket"));
        AppInfo.username = String.valueOf(u.get("phone"));
    }

    static String text(TextView v) {
        return v.getText().toString();
    }
}
