/*
 * Shows a list of strings in a pop-up RecyclerView and reports the one that is tapped. The data
 * and the callback come through setters rather than the constructor, so no rows appear until
 * setData is called and taps do nothing while no callback is set. Each bind sets a new click
 * listener that captures that row's text.
 */
package com.calvebex.artexhibition.adapter.popadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Options of a pop-up list (layout item_pop_text): one text per row; a tap hands the row's text
 * to PopgetText.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private List<String> mData;
    private PopgetText popgetText;

    public void setData(List<String> data) {
        this.mData = data;
    }

    public void setPopgetText(PopgetText popgetText) {
        this.popgetText = popgetText;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Held in a final local, so a tap reports the text the row shows, not whatever sits at
        // that index later.
        final String text = mData.get(position);
        holder.textView.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while no callback is set is ignored instead of throwing.
                if (popgetText != null) {
                    popgetText.getPopText(text);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_pop_tv);
        }
    }

    public interface PopgetText {
        void getPopText(String text);
    }
}
