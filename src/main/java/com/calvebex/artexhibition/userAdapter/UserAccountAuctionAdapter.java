/*
 * Binds a list of AccountTicket records to rows of an auction-order list, one inflated
 * user_account_auction_item layout per row. setAccountTicket must supply the list before the list
 * view asks for rows, because getCount, getItem and getView read it directly. getView reuses a row
 * through its ViewHolder tag, fills in the text and image, and then picks the status text and
 * which action buttons appear from the order state. Button taps are not handled here: each one
 * posts a Message to the handler given to the constructor, with what set to 101, 102 or 103 and
 * arg1 holding the row position.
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

public class UserAccountAuctionAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept as the reference passed in, not copied, so it must not be null once the adapter is
	 * attached to a list view.
	 */
	private List<AccountTicket> accountTicket;
	/**
	 * Receives the Messages built by the button listeners in getView; what the codes 101, 102 and
	 * 103 do is decided by the handler's owner.
	 */
	private Handler handler;
	
	public void setAccountTicket(List<AccountTicket> accountTicket) {
		this.accountTicket = accountTicket;
	}
	
	public UserAccountAuctionAdapter(Context context, Handler handler) {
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
		// The position doubles as the id, so an id follows the slot rather than the record when
		// the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Only a freshly inflated row looks up its child views; a recycled row gets them back from
		// the tag set below, which saves repeating every findViewById on each scroll.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.user_account_auction_item, null);
			holder = new ViewHolder();
			holder.account_number = (TextView) convertView.findViewById(R.id.account_number);
			holder.payment_type = (TextView) convertView.findViewById(R.id.payment_type);
			holder.logo = (ImageView) convertView.findViewById(R.id.logo); 
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.type = (TextView) convertView.findViewById(R.id.type);
			holder.time = (TextView) convertView.findViewById(R.id.time);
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
		// Loads picUrl into the logo through the image loader held by the Application singleton.
		Application.getInstance().getImageLoader().displayImage(ticket.getPicUrl(), holder.logo);  
		holder.title.setText(ticket.getName());
		holder.type.setText(ticket.getLotNumber());
		holder.time.setText("开始时间："+ticket.getStartTime());
		holder.payment_time.setText(ticket.getOrderTime());
		
		holder.price.setText("￥ "+ticket.getPrice());
		// The order states cover 0 to 6: valid, invalid, completed, refunding, refunded, expired
		// and cancelled. A reused row is cleared first: only states 0 and 3 show buttons.
		holder.payment_type.setText("");
		holder.abandon.setVisibility(View.GONE);
		holder.payment.setVisibility(View.GONE);
		holder.refund.setVisibility(View.GONE);
		// The constant is on the left of each comparison, so a null order state falls through
		// every branch instead of throwing, and the row keeps only the resets made just above.
		if ("0".equals(ticket.getOrderState())) {// 是否是有效订单，0是有效，1是无效
			holder.payment_result.setText("有效订单");
			holder.payment_type.setText("请在15分钟内完成支付");
			holder.abandon.setVisibility(View.VISIBLE);
			holder.payment.setVisibility(View.VISIBLE);
			holder.refund.setVisibility(View.GONE);
		}else if("1".equals(ticket.getOrderState())){
			holder.payment_result.setText("无效订单");
		}else if("2".equals(ticket.getOrderState())){
			holder.payment_result.setText("订单完成");
			holder.payment_type.setText("支付成功，我们的客服会尽快联系您");
		}else if("3".equals(ticket.getOrderState())){
			holder.payment_type.setText("支付成功，我们的客服会尽快联系您");
			holder.payment_result.setText("退款中");
			//如果是退款中，则设置返款按钮显示，其他两个隐藏
			
			holder.abandon.setVisibility(View.GONE);
			holder.payment.setVisibility(View.GONE);
			holder.refund.setVisibility(View.VISIBLE);
			
		}else if("4".equals(ticket.getOrderState())){
			holder.payment_result.setText("已退款");
			holder.payment_type.setText("支付成功，我们的客服会尽快联系您");
		}else if("5".equals(ticket.getOrderState())){
			holder.payment_result.setText("已过期");
		}else if("6".equals(ticket.getOrderState())){
			holder.payment_result.setText("已取消");
		}
		
		
		//放弃点击事件
		
		//去支付点击事件
		
		//申请退款点击事件
		
		
		holder.abandon.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Listeners are rebuilt on every bind, so a recycled row reports the position it
				// shows now; only rows in state 0 show abandon and pay, so only they can post 101
				// or 102.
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
				// The refund button is visible only in state 3, so only a refunding row can post
				// 103.
				msg.what = 103;//申请退款
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
			
		});
		
		return convertView;
	}

	/**
	 * Caches one row's child views; it is created once per inflated row and stored as that row's
	 * tag.
	 */
	class ViewHolder {
		TextView account_number;
		TextView payment_type;
		ImageView logo;
		TextView title;
		TextView type;
		TextView time;
		TextView payment_result;
		TextView payment_time;
		TextView price;
		
		//按钮
		TextView abandon;//放弃
		TextView payment;//去支付
		TextView refund;//申请退款
	}
}
