/*
 * Binds auction lots into rows showing picture, lot number, author, name, estimate remark, and
 * browse and love counts. The list passed to setAuctionProductList backs both the row count and
 * each row. It must be set before the adapter is attached, and after replacing it the caller has
 * to notify the data-set change before the list redraws.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.AuctionProductList;

import com.calvebex.artexhibition.R;

import java.util.List;

public class AuctionProductListAdapter  extends BaseAdapter
{
	private List<AuctionProductList> auctionProductList;
	private Context context;

	
	public void setAuctionProductList(
			List<AuctionProductList> auctionProductList) {
		this.auctionProductList = auctionProductList;
	}
	public AuctionProductListAdapter(Context context) {
		this.context = context;
	}
	@Override
	public int getCount() {
		return auctionProductList.size();
	}
	@Override
	public Object getItem(int position) {
		return auctionProductList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder= null;
		// A new row is built only when there is none to recycle; otherwise the holder from the tag
		// supplies the views.
		if(convertView == null)
		{
			convertView =  LayoutInflater.from(context).inflate(R.layout.auction_product_item_activity, null);
			holder = new ViewHolder();
			holder.auction_logo = (ImageView) convertView.findViewById(R.id.auction_logo);
			holder.auction_lotNumber = (TextView) convertView.findViewById(R.id.auction_lotNumber);
			holder.auction_item_name = (TextView) convertView.findViewById(R.id.auction_item_name);
			
			// The brush script font is loaded once per inflated row and applied to all six text
			// views. Recycled rows keep it, so binding only swaps text.
			Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BRUSHSCI.TTF");  
			holder.auction_product_name = (TextView) convertView.findViewById(R.id.auction_product_name);
			holder.auction_product_money = (TextView) convertView.findViewById(R.id.auction_product_money);
			holder.auction_browseCount = (TextView) convertView.findViewById(R.id.auction_browseCount);
			holder.auction_loveCount = (TextView) convertView.findViewById(R.id.auction_loveCount);
			holder.auction_lotNumber.setTypeface(tf);
			holder.auction_item_name.setTypeface(tf);
			holder.auction_product_name.setTypeface(tf);
			holder.auction_product_money.setTypeface(tf);
			holder.auction_browseCount.setTypeface(tf);
			holder.auction_loveCount.setTypeface(tf);
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		AuctionProductList ProductList = auctionProductList.get(position);
		Application.getInstance().getImageLoader().displayImage(ProductList.getPicUrl(), holder.auction_logo);
		holder.auction_lotNumber.setText(ProductList.getLotNumber());
		// The author goes into the view named auction_item_name, and the evaluation remark text,
		// not a price figure, fills the money view.
		holder.auction_item_name.setText(ProductList.getAuthor());
		holder.auction_product_name.setText(ProductList.getName());
		holder.auction_product_money.setText(ProductList.getEvaluationRemark());
		holder.auction_browseCount.setText(ProductList.getBrowseCount());
		holder.auction_loveCount.setText(ProductList.getLoveCount());
		return convertView;
	}
	/**
	 * Holder stored in the row tag; its fields are filled once at inflation and reused on every
	 * later bind.
	 */
	class ViewHolder {
		ImageView auction_logo;
		TextView auction_lotNumber;
		TextView auction_item_name;
		TextView auction_product_name;
		TextView auction_product_money;
		TextView auction_browseCount;
		TextView auction_loveCount;
		
		}
}
