/*
 * Binds AccountTicket records to rows of the ticket-order list, using the user_account_ticket_item
 * layout with separate start and end time fields and the pay price. As in the auction adapter, the
 * list must be set before use, rows are reused through a ViewHolder tag, and taps become Messages
 * for the constructor's handler, with what set to 101, 102 or 103 and arg1 holding the row
 * position. The status area combines the order state with a pay state: only order state 0 with pay
 * state 0 shows the abandon and pay buttons, and no branch makes the refund button visible.
 */
package com.calvebex.artexhibition.userAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.AccountTicket;

import com.calvebex.artexhibition.R;

import java.util.List;

public class UserAccountTicketAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept as the reference passed in; getCount and getView read it on every call, so it must be
	 * set before the adapter is attached.
	 */
	private List<AccountTicket> accountTicket;
	private Handler handler;
	
	public void setAccountTicket(List<AccountTicket> accountTicket) {
		this.accountTicket = accountTicket;
	}
	
	public UserAccountTicketAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	
	@Override
	public int getCount() {
		return accountTicket.size();
	}

	@Override
	public Object getItem(int position) {
		return accountTicket.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A recycled row skips inflation and the lookups and takes its holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.user_account_ticket_item, null);
			holder = new ViewHolder();
			holder.account_number = (TextView) convertView.findViewById(R.id.account_number);
			holder.payment_type = (TextView) convertView.findViewById(R.id.payment_type);
			holder.logo = (ImageView) convertView.findViewById(R.id.logo); 
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.type = (TextView) convertView.findViewById(R.id.type);
			holder.start_time = (TextView) convertView.findViewById(R.id.start_time);
			holder.end_time = (TextView) convertView.findViewById(R.id.end_time);
			holder.payment_result = (TextView) convertView.findViewById(R.id.payment_result);
			holder.payment_time = (TextView) convertView.findViewById(R.id.payment_time);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.abandon = (TextView) convertView.findViewById(R.id.abandon);
			holder.payment = (TextView) convertView.findViewById(R.id.payment);
			holder.refund = (TextView) convertView.findViewById(R.id.refund);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AccountTicket ticket = accountTicket.get(position);
		
		holder.account_number.setText(ticket.getOrderNumber());
		Application.getInstance().getImageLoader().displayImage(ticket.getPicUrl(), holder.logo);  
		holder.title.setText(ticket.getName());
		// Shows the ticket type name where the auction list shows the lot number.
		holder.type.setText(ticket.getTicketTypeName());
		holder.start_time.setText("开始时间："+ticket.getStartTime());
		holder.end_time.setText("结束时间："+ticket.getEndTime());
		holder.payment_time.setText(ticket.getOrderTime());
		// Uses the pay price rather than the price field that the auction list shows.
		holder.price.setText("￥ "+ticket.getPayPrice());
		// The text from getMsg becomes the status line only for order states 0 and 2; the other
		// states use fixed text.
		String msg = ticket.getMsg();
		String payState = ticket.getPayState();
		// Nothing is reset before this chain, so each branch sets all three button visibilities
		// itself. A state outside 0 to 6, or state 0 with a pay state outside 0 to 2, leaves a
		// recycled row's earlier text and buttons as they were.
		if ("0".equals(ticket.getOrderState())) {// 是否是有效订单，0是有效，1是无效
			holder.payment_result.setText("有效订单");
			holder.payment_type.setText(msg);
			// Pay state 0 is the only case that offers abandon and pay; pay states 1 and 2 are
			// handled alike and hide all three buttons.
			if("0".equals(payState)){
				holder.abandon.setVisibility(View.VISIBLE);
				holder.payment.setVisibility(View.VISIBLE);
				holder.refund.setVisibility(View.GONE);
			}else if("1".equals(payState)){
				holder.abandon.setVisibility(View.GONE);
				holder.payment.setVisibility(View.GONE);
				holder.refund.setVisibility(View.GONE);
			}else if("2".equals(payState)){
				holder.abandon.setVisibility(View.GONE);
				holder.payment.setVisibility(View.GONE);
				holder.refund.setVisibility(View.GONE);
			}
			
		}else if("1".equals(ticket.getOrderState())){
			holder.payment_result.setText("无效订单");
			holder.payment_type.setText("订单为无效订单");
			holder.abandon.setVisibility(View.GONE);
			holder.payment.setVisibility(View.GONE);
			holder.refund.setVisibility(View.GONE);
		}else if("2".equals(ticket.getOrderState())){
			holder.payment_result.setText("订单完成");
			holder.payment_type.setText(msg);
			holder.abandon.setVisibility(View.GONE);
			holder.payment.setVisibility(View.GONE);
			holder.refund.setVisibility(View.GONE);
		}else if("3".equals(ticket.getOrderState())){
			// Refunding hides every button here as well, so this adapter never posts 103 even
			// though the refund listener is attached below.
			holder.payment_type.setText("退款中请耐心等待");
			holder.payment_result.setText("退款中");
			
			holder.abandon.setVisibility(View.GONE);
			holder.payment.setVisibility(View.GONE);
			holder.refund.setVisibility(View.GONE);
			
		}else if("4".equals(ticket.getOrderState())){
			holder.payment_result.setText("已退款");
			holder.payment_type.setText("退款已完成,请到我的钱包查看记录");
			holder.abandon.setVisibility(View.GONE);
			holder.payment.setVisibility(View.GONE);
			holder.refund.setVisibility(View.GONE);
		}else if("5".equals(ticket.getOrderState())){
			holder.payment_result.setText("已过期");
			holder.payment_type.setText("订单已过期,请重新购买");
			holder.abandon.setVisibility(View.GONE);
			holder.payment.setVisibility(View.GONE);
			holder.refund.setVisibility(View.GONE);
		}else if("6".equals(ticket.getOrderState())){
			holder.payment_result.setText("已取消");
			holder.payment_type.setText("订单已经取消");
			holder.abandon.setVisibility(View.GONE);
			holder.payment.setVisibility(View.GONE);
			holder.refund.setVisibility(View.GONE);
		}
		
		
		//放弃点击事件
		
		//去支付点击事件
		
		//申请退款点击事件
		
		
		holder.abandon.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// This msg is a new Message local to onClick and hides the String msg of getView;
				// arg1 is the position this row shows at bind time.
				Message msg = new Message();
				msg.what = 101;//放弃
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
			
		});
		
		holder.payment.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 102;//去支付
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
			
		});
		
		holder.refund.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 103;//申请退款
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
			
		});
		
		return convertView;
	}

	class ViewHolder {
		TextView account_number;
		TextView payment_type;
		ImageView logo;
		TextView title;
		TextView type;
		TextView start_time;
		TextView end_time;
		TextView payment_result;
		TextView payment_time;
		TextView price;
		
		//按钮
		TextView abandon;//放弃
		TextView payment;//去支付
		TextView refund;//申请退款
	}
}
