/*
 * Binds a caller-supplied list of TransactionsDetail to rows of description, amount and time. Rows
 * are reused through a ViewHolder kept in each view's tag. The list is set through
 * setAccountDetail, and every count and lookup reads it directly.
 */
package com.calvebex.artexhibition.userAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.TransactionsDetail;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Lists wallet transactions for display only: description, amount and time per row.
 */
public class TransactionsDetailAdapter extends BaseAdapter {

	private Context context;
	private List<TransactionsDetail> transactionsDetail;

	public void setAccountDetail(List<TransactionsDetail> transactionsDetail) {
		this.transactionsDetail = transactionsDetail;
	}

	public TransactionsDetailAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// setAccountDetail must be called before the adapter is attached.
		return transactionsDetail.size();
	}

	@Override
	public Object getItem(int position) {
		return transactionsDetail.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it does not follow an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// With a null parent, the ListView is not used to resolve the row root's layout
			// params.
			convertView = LayoutInflater.from(context).inflate(R.layout.transactions_detail_item, null);
			holder = new ViewHolder();
			holder.description = (TextView) convertView.findViewById(R.id.transactions_detail_description);
			holder.balance = (TextView) convertView.findViewById(R.id.transactions_detail_balance);
			holder.time = (TextView) convertView.findViewById(R.id.transactions_detail_time);
			convertView.setTag(holder);
		} else {
			// A recycled row returns its ViewHolder, so the three TextViews are looked up once per
			// row.
			holder = (ViewHolder) convertView.getTag();
		}
		TransactionsDetail detail = transactionsDetail.get(position);
		holder.description.setText(detail.getDescription());
		// The balance is joined after a ￥ sign by string concatenation, so 12.5 shows as ￥12.5.
		holder.balance.setText("￥" + detail.getBalance());
		holder.time.setText(detail.getCreateTime());
		return convertView;
	}

	class ViewHolder {
		TextView description;
		TextView balance;
		TextView time;
	}
}
