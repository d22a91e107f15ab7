/*
 * Binds depth article records to list rows with a picture, title, author, two counters, a type
 * label, an intro and a collection icon. The Handler given to the constructor is how a row reports
 * back: tapping the collection icon posts a message whose what code depends on the item's love
 * state and whose arg1 is the row position. The list starts empty, and getCount replaces a null
 * list with an empty one, so setDepth may be called at any time, even with null.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.Depth;

import com.calvebex.artexhibition.R;

import java.util.ArrayList;
import java.util.List;

public class DepthAdapter extends BaseAdapter {
	private Context context;
	private List<Depth> depth = new ArrayList<Depth>();
	/**
	 * Receives the collection-icon taps; the adapter only posts messages and does not change the
	 * item's love state itself.
	 */
	private Handler hanler;

	public DepthAdapter(Context context, Handler hanler) {
		this.context = context;
		this.hanler = hanler;
	}

	public void setDepth(List<Depth> depth) {
		this.depth = depth;
	}

	@Override
	public int getCount() {
		if(depth==null){
			depth = new ArrayList<Depth>();
		}
		return depth.size();
	}

	@Override
	public Object getItem(int position) {
		return depth.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_depth_item, null);
			holder.depth_logo = (ImageView) convertView
					.findViewById(R.id.depth_logo);
			holder.depth_close = (ImageView) convertView
					.findViewById(R.id.depth_close);
			holder.depth_collection = (ImageView) convertView
					.findViewById(R.id.depth_collection);
			// Only the title, author and intro use the asset font; the other text views keep the
			// layout's typeface.
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/BRUSHSCI.TTF");
			holder.depth_title = (TextView) convertView
					.findViewById(R.id.depth_title);
			holder.depth_title.setTypeface(tf);
			holder.depth_type_name = (TextView) convertView
					.findViewById(R.id.depth_type_name);
			holder.depth_author = (TextView) convertView
					.findViewById(R.id.depth_author);
			holder.depth_author.setTypeface(tf);
			holder.depth_like_number = (TextView) convertView
					.findViewById(R.id.depth_like_number);
			holder.depth_content = (TextView) convertView
					.findViewById(R.id.depth_content);
			holder.depth_content.setTypeface(tf);
			holder.depth_focus_number = (TextView) convertView
					.findViewById(R.id.depth_focus_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Depth d = depth.get(position);
		Application.getInstance().getImageLoader()
				.displayImage(d.getPicUrl(), holder.depth_logo);
		holder.depth_title.setText(d.getTitle());
		holder.depth_author.setText(d.getAuthor());
		holder.depth_focus_number.setText(d.getBrowseCount());
		holder.depth_like_number.setText(d.getLoveCount());
		// The raw type code is written first and then replaced by a label for codes "1" to "4";
		// any other code, for example "5", stays on screen as it is and only a log line is
		// written.
		holder.depth_type_name.setText(d.getType());
		holder.depth_content.setText(d.getIntro());
		// A love state of "1" picks the highlighted background; any other value, including null,
		// picks the plain one.
		if("1".equals(d.getLoveState())){
			holder.depth_collection.setBackgroundResource(R.drawable.icon_auction04bg);
		}else{
			holder.depth_collection.setBackgroundResource(R.drawable.icon_auction04);
		}
		//1:头条 2 展览 3 拍卖 4 深度
		if ("1".equals(d.getType())) {
			holder.depth_type_name.setText("头条");
		} else if ("2".equals(d.getType())) {
			holder.depth_type_name.setText("展览");
		} else if ("3".equals(d.getType())) {
			holder.depth_type_name.setText("拍卖");
		} else if ("4".equals(d.getType())) {
			holder.depth_type_name.setText("深度");
		} else {
			Log.i("ada", "没有数据");
		}
		// A new listener is set on every bind, capturing the current item and position, so a
		// recycled icon reports the row it now shows rather than the row it was inflated for.
		holder.depth_collection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// With love state "1" the message carries what 202, otherwise 201; arg1 is the
				// position, so tapping the third row sends arg1 2.
				Message msg=new Message();
				if("1".equals(d.getLoveState())){
					msg.what = 202;
				}else{
					msg.what = 201;
				}
				msg.arg1 = position;
				hanler.sendMessage(msg);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView depth_logo;
		ImageView depth_close;
		TextView depth_focus_number;
		TextView depth_title;
		TextView depth_type_name;
		TextView depth_author;
		TextView depth_like_number;
		TextView depth_content;
		ImageView depth_collection;
	}
}
