/*
 * Binds a list of auction product records to rows of a list widget, each row showing an image, a
 * lot number, the author, a name, an evaluation remark and two counters. setAuctionProductListTwo
 * must run before the widget first asks for a count, because getCount, getItem and getView read
 * the list without a null check. getView recycles rows through a ViewHolder kept in the view's
 * tag, so the view lookups and font setup happen only when a row is first inflated.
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

public class AuctionProductListTwoAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The setter stores the caller's list reference, so later changes to that list show up only
	 * when the widget next queries the adapter.
	 */
	private List<AuctionProductList> auctionProductListTwo;

	public void setAuctionProductListTwo(
			List<AuctionProductList> auctionProductListTwo) {
		this.auctionProductListTwo = auctionProductListTwo;
	}

	public AuctionProductListTwoAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return auctionProductListTwo.size();
	}

	@Override
	public Object getItem(int position) {
		return auctionProductListTwo.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids follow the position, so they change when the list is replaced or reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating with a null root means the layout's own root layout parameters are not
			// applied against the parent list.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.auction_product_two_item, null);
			holder = new ViewHolder();
			holder.auction_logo = (ImageView) convertView
					.findViewById(R.id.auction_logo);
			holder.auction_lotNumber = (TextView) convertView
					.findViewById(R.id.auction_lotNumber);
			holder.auction_item_name = (TextView) convertView
					.findViewById(R.id.auction_item_name);
			// The asset font is loaded once for each newly inflated row and applied to all six
			// text views; recycled rows keep the typeface set here.
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/BRUSHSCI.TTF");
			holder.auction_product_name = (TextView) convertView
					.findViewById(R.id.auction_product_name);
			holder.auction_product_money = (TextView) convertView
					.findViewById(R.id.auction_product_money);
			holder.auction_browseCount = (TextView) convertView
					.findViewById(R.id.auction_browseCount);
			holder.auction_loveCount = (TextView) convertView
					.findViewById(R.id.auction_loveCount);

			holder.auction_lotNumber.setTypeface(tf);
			holder.auction_item_name.setTypeface(tf);
			holder.auction_product_name.setTypeface(tf);
			holder.auction_product_money.setTypeface(tf);
			holder.auction_browseCount.setTypeface(tf);
			holder.auction_loveCount.setTypeface(tf);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AuctionProductList ProductList = auctionProductListTwo.get(position);
		// The shared image loader from the application singleton points the logo at the current
		// record's picture URL on every bind.
		Application.getInstance().getImageLoader()
				.displayImage(ProductList.getPicUrl(), holder.auction_logo);

		// Every field is rewritten on each call, so a recycled row never shows the previous item's
		// text.
		holder.auction_lotNumber.setText(ProductList.getLotNumber());
		holder.auction_item_name.setText(ProductList.getAuthor());
		holder.auction_product_name.setText(ProductList.getName());
		holder.auction_product_money.setText(ProductList.getEvaluationRemark());
		holder.auction_browseCount.setText(ProductList.getBrowseCount());
		holder.auction_loveCount.setText(ProductList.getLoveCount());
		return convertView;
	}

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
