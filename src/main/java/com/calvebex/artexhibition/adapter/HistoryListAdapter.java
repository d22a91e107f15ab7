/*
 * Shows HistoryList entries as single-line rows. The list comes in through a setter rather than
 * the constructor, and getView reuses a recycled row, finds its text view each time and writes
 * that entry's keywords.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.HistoryList;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Search history of the older search screens: one keyword per row.
 */
public class HistoryListAdapter extends BaseAdapter {

	private Context context;
	private List<HistoryList> historyList;

	/**
	 * Set this before attaching, because getCount reads the list without a null check.
	 */
	public void setHistoryList(List<HistoryList> historyList) {
		this.historyList = historyList;
	}

	public HistoryListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return historyList.size();
	}

	@Override
	public Object getItem(int position) {
		return historyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only inflation is skipped for a reused row; the lookup below still runs on every bind
		// because no holder is cached.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.history_list_item, null);
		}
		TextView keywords = (TextView) convertView.findViewById(R.id.history_keywords);
		keywords.setText(historyList.get(position).getKeywords());
		return convertView;
	}
}
