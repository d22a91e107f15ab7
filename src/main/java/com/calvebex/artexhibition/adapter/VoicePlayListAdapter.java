package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.VoicePlay;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Binds VoicePlay items to rows of R.layout.voice_play_item. Call setVoicePlay before the list is
 * shown, because getCount reads the list directly.
 */
public class VoicePlayListAdapter extends BaseAdapter{

	private Context context;
	private List<VoicePlay> voicePlay;
	
	
	public void setVoicePlay(List<VoicePlay> voicePlay) {
		this.voicePlay = voicePlay;
	}

	public VoicePlayListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 * 
	 * @return Count of items.
	 */
	@Override
	public int getCount() {
		return voicePlay.size();
	}

	/**
	 * Get the data item associated with the specified position in the data set.
	 * 
	 * @param position
	 *            Position of the item whose data we want within the adapter's
	 *            data set.
	 */
	@Override
	public Object getItem(int position) {
		return voicePlay.get(position);
	}

	/**
	 * Get the row id associated with the specified position in the list.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set whose
	 *            row id we want.
	 * @return The id of the item at the specified position.
	 */
	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids are not stable when the list contents change.
		return position;
	}
	
	/**
	 * Get a View that displays the data at the specified position in the data
	 * set. You can either create a View manually or inflate it from an XML
	 * layout file. When the View is inflated, the parent View (GridView,
	 * ListView...) will apply layout parameters defined in the XML file.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set of the
	 *            item whose view we want.
	 * @param convertView
	 *            The old view to reuse, if possible. Note: You should check
	 *            that this view is non-null and of an appropriate type before
	 *            using. If it is not possible to convert this view to display
	 *            the correct data, this method can create a new view.
	 * @param parent
	 *            The parent that this view will eventually be attached to
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled. Every field is set on each call so that a reused row never shows the
		// previous item's text or image.
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// 取得convertView
			convertView = LayoutInflater.from(context).inflate(R.layout.voice_play_item,
					null);

			holder.voice_plae_cursor = (TextView) convertView.findViewById(R.id.voice_plae_cursor);
			holder.voice_play_logo = (ImageView) convertView
					.findViewById(R.id.voice_play_logo);
			holder.voice_play_title = (TextView) convertView.findViewById(R.id.voice_play_title);
			holder.voice_play_context = (TextView) convertView.findViewById(R.id.voice_play_context);

			// The holder rides on the view's tag, so a recycled row skips the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		VoicePlay play = voicePlay.get(position);
		
		String exhibitIndex = play.getExhibitIndex();
		// getExhibitIndex must not return null, because equals is called on it.
		if(exhibitIndex.equals("")){
			holder.voice_plae_cursor.setText("");
		}else{
			holder.voice_plae_cursor.setText(exhibitIndex);
		}
		
		
		
		// The shared image loader fills the logo asynchronously. The call is made for every row so
		// a recycled row's old logo gets replaced.
		Application.getInstance().getImageLoader().displayImage(play.getPicUrlMin(), holder.voice_play_logo);
	
		holder.voice_play_title.setText(play.getName());
		holder.voice_play_context.setText(play.getIntro());
		
		return convertView;
	}
	
	class ViewHolder {
		TextView voice_plae_cursor;
		TextView voice_play_title;
		ImageView voice_play_logo;
		TextView voice_play_context;
	}

}
