/*
 * Binds WithdrawDetail records to rows of a withdrawal history list using the withdraw_detail_itme
 * layout. setWithdrawDetail must supply the list before use, and rows are reused through a
 * ViewHolder tag. Each row shows an account logo, the amount, the apply time and a status built
 * from the withdraw state. The state also decides whether the cancel button or the approval-time
 * row appears. A tap on the cancel button posts a Message with what set to 101 and arg1 set to the
 * row position to the handler passed to the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.WithdrawDetail;

import com.calvebex.artexhibition.R;

import java.util.List;

public class WithdrawDetailAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept as passed in; getCount, getItem and getView read it directly, so it must be set before
	 * the list view asks for rows.
	 */
	private List<WithdrawDetail> withdrawDetail;
	private Handler handler;
	
	public void setWithdrawDetail(List<WithdrawDetail> withdrawDetail) {
		this.withdrawDetail = withdrawDetail;
	}

	public WithdrawDetailAdapter(Context context,Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	
	@Override
	public int getCount() {
		return withdrawDetail.size();
	}

	@Override
	public Object getItem(int position) {
		return withdrawDetail.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Only new rows inflate the layout and look up their views; recycled rows take the holder
		// from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.withdraw_detail_itme, null);
			holder = new ViewHolder();

			holder.logo = (ImageView) convertView.findViewById(R.id.logo);
			holder.balance = (TextView) convertView.findViewById(R.id.balance);
			holder.description = (TextView) convertView.findViewById(R.id.description); 
			holder.applyTime = (TextView) convertView.findViewById(R.id.applyTime);
			holder.close_withdraw = (Button) convertView.findViewById(R.id.close_withdraw);
			holder.time_withdraw = (LinearLayout) convertView.findViewById(R.id.time_withdraw);
			holder.approveTime = (TextView) convertView.findViewById(R.id.approveTime);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		WithdrawDetail withdraw = withdrawDetail.get(position);
		
		
		/*
		 *1是微信，2是支付宝
		 */
		if("1".equals(withdraw.getAccountType())){
			// Only types 1 and 2 set a background; any other type leaves the view's current
			// background unchanged.
			holder.logo.setBackgroundResource(R.drawable.wxpay);
		}else if("2".equals(withdraw.getAccountType())){
			holder.logo.setBackgroundResource(R.drawable.alipay);
		}
		
		//balance
		{
			String balance = withdraw.getBalance();
			holder.balance.setText("￥"+balance);
		}
		
		//description
		{
			String description = withdraw.getDescription();
			// This text stays only for states other than 0, 1 and 2, because the status block
			// below replaces it with the state's own label.
			holder.description.setText(description);
		}
		
		//提交申请的时间
		{
			String applyTime = withdraw.getApplyTime();
			holder.applyTime.setText(applyTime);
		}
		
		//状态
		{
			String withdrawState = withdraw.getWithdrawState();
			String approveTime = withdraw.getApproveTime();//审核通过时间
			// State 0 means in progress: the cancel button shows and the approval-time row hides,
			// so approveTime is not filled in.
			if("0".equals(withdrawState)){
				holder.time_withdraw.setVisibility(View.GONE);
				holder.close_withdraw.setVisibility(View.VISIBLE);
				holder.description.setText("提现中");
			}else if("1".equals(withdrawState)){
				// States 1 and 2 both show the approval-time row filled with approveTime and hide
				// the cancel button, so only rows in state 0 can post 101.
				holder.approveTime.setText(approveTime);
				holder.description.setText("已完成");
				holder.time_withdraw.setVisibility(View.VISIBLE);
				
				holder.close_withdraw.setVisibility(View.GONE);
			}else if("2".equals(withdrawState)){
				holder.description.setText("已取消");
				holder.time_withdraw.setVisibility(View.VISIBLE);
				holder.close_withdraw.setVisibility(View.GONE);
				holder.approveTime.setText(approveTime);
			}
		}
		
		holder.close_withdraw.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The listener is rebuilt on every bind, so arg1 is the row's current index into
				// withdrawDetail.
				Message msg = new Message();
				msg.what = 101;//放弃
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
			
		});
		
		return convertView;
	}

	class ViewHolder {
		
		ImageView logo;
		TextView balance;
		TextView description;
		TextView applyTime;
		
		Button close_withdraw;
		LinearLayout time_withdraw;
		TextView approveTime;
		
	}
}
