package com.calvebex.artexhibition.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Square tiles of the picked photos (local file paths). The entry "zanwei" is the add tile and
 * shows a plus instead of a photo. Clicks are handled by the RecyclerView's item touch listener.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    /** The placeholder entry that stands for the add tile. */
    public static final String ADD_TILE = "zanwei";

    private final Context mContext;
    private final List<String> photoPaths;

    public PhotoAdapter(Context mContext, List<String> photoPaths) {
        this.mContext = mContext;
        this.photoPaths = photoPaths;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Four tiles per row: each is a quarter of the list's width, square.
        int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / 4
                : mContext.getResources().getDisplayMetrics().widthPixels / 4;
        int margin = DisplayUtils.dip2px(mContext, 3);
        ImageView imageView = new ImageView(mContext);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size - 2 * margin, size - 2 * margin);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        String path = photoPaths.get(position);
        if (ADD_TILE.equals(path)) {
            holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivPhoto.setBackgroundColor(0xFFEEEEEE);
            holder.ivPhoto.setImageResource(android.R.drawable.ic_input_add);
        } else {
            holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.ivPhoto.setBackgroundColor(0);
            Glide.with(mContext).load(new File(path)).centerCrop().into(holder.ivPhoto);
        }
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView;
        }
    }
}
