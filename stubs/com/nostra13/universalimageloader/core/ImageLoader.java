// Stand-in for Universal-Image-Loader's ImageLoader (not served): displayImage hands on to Glide.
package com.nostra13.universalimageloader.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    private final Context context;

    public ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void displayImage(String uri, ImageView imageView) {
        if (TextUtils.isEmpty(uri)) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(uri).into(imageView);
    }
}
