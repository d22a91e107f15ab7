/*
 * Binds a caller-supplied list of AccountDetails to rows showing a logo chosen by account type,
 * the account and its creation time. The list comes from setAccountDetails and is read directly,
 * so the caller calls notifyDataSetChanged after changing it. Deleting is left to the owner: the
 * row's button only posts a Message to the handler given in the constructor.
 */
package com.calvebex.artexhibition.userAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.AccountDetails;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Lists the user's withdrawal accounts. The delete button sends what=103 with the row position in
 * arg1 to the handler.
 */
public class AccountDetailsAdapter extends BaseAdapter {

	private Context context;
	private List<AccountDetails> accountDetails;
	/**
	 * Delete requests are queued to this handler's looper thread through sendMessage rather than
	 * handled inside the adapter.
	 */
	private Handler handler;

	public void setAccountDetails(List<AccountDetails> accountDetails) {
		this.accountDetails = accountDetails;
	}

	public AccountDetailsAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		// setAccountDetails must be called before the adapter is attached.
		return accountDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return accountDetails.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when rows are added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.account_details_item, null);
			holder = new ViewHolder();
			holder.logo = (ImageView) convertView.findViewById(R.id.account_details_logo);
			holder.account = (TextView) convertView.findViewById(R.id.account_details_account);
			holder.time = (TextView) convertView.findViewById(R.id.account_details_time);
			holder.delete = (Button) convertView.findViewById(R.id.account_details_delete);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps its ViewHolder in the tag, so the four views are looked up only
			// once per row.
			holder = (ViewHolder) convertView.getTag();
		}

		AccountDetails detail = accountDetails.get(position);

		/*
		 * 1是微信，2是支付宝
		 */
		if ("1".equals(detail.getAccountType())) {
			holder.logo.setBackgroundResource(R.drawable.wxpay);
		} else if ("2".equals(detail.getAccountType())) {
			holder.logo.setBackgroundResource(R.drawable.alipay);
		}
		holder.account.setText(detail.getAccount());
		holder.time.setText(detail.getCreateTime());

		// A new listener is set on every bind, so a recycled button reports the row it now shows,
		// not the row it was created for.
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 103;//删除
				// arg1 carries the index into the list as it stood when this row was bound.
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView logo;
		TextView account;
		TextView time;
		Button delete;
	}
}
