/*
 * Loads images into ImageViews with Glide and falls back to an error placeholder on failure. The
 * Activity overloads skip the load once the activity is destroyed. Because overloads are chosen by
 * the argument's static type, a caller passing a plain Context gets the variant without that
 * check. The loadAll variants bypass both caches.
 */
package com.calvebex.artexhibition.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;

public class ImageUtils {

    public static void load(Activity activity, String url, ImageView iv) {
        // Activity 已销毁时不再加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !activity.isDestroyed()) {
            // The load is tied to the application context rather than the activity, and SOURCE
            // caches the original download on disk.
            Glide.with(Application.getInstance()).load(url).error(R.mipmap.bannar_bg).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    into(iv);
        }

    }

    public static void load(Context context, String url, ImageView iv) {
        // Below API 17 nothing is loaded at all; there is no destroyed check here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Glide.with(Application.getInstance()).load(url).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.bannar_bg).
                    into(iv);
        }
    }

    public static void loadUri(Activity activity, Uri url, ImageView iv) {
        // Activity 已销毁时不再加载
        if (!activity.isDestroyed()) {
            // This variant binds the request to the activity itself and shows a placeholder while
            // loading.
            Glide.with(activity).load(url).placeholder(R.mipmap.ban_bg).error(R.mipmap.ban_bg).into(iv);
        }
    }

    public static void loadAll(Context context, String url, ImageView iv) {
        // Skipping both the memory and the disk cache makes each call fetch the URL anew, which
        // suits images that change at the same address.
        Glide.with(context).load(url).crossFade().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.bannar_bg).into
                (iv);
    }

    public static void loadAll(Activity activity, String url, ImageView iv) {
        // Activity 已销毁时不再加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !activity.isDestroyed()) {
            Glide.with(activity).load(url).error(R.mipmap.bannar_bg).crossFade().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv);
        }

    }
}
