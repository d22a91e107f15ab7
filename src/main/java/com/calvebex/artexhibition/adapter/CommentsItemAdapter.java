/*
 * Renders comment records as rows with an avatar, a nickname, a date and the comment text,
 * recycling rows through a ViewHolder in the view tag. Each field is checked for emptiness before
 * binding, so an empty value clears whatever a recycled row last showed instead of leaving it.
 * setCommentsList must run before the list is displayed, because getCount reads the list without a
 * null check.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.CommentsList;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.cicle.CircularImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentsItemAdapter extends BaseAdapter {

	private Context context;
	private List<CommentsList> commentsList;

	public void setCommentsList(List<CommentsList> commentsList) {
		this.commentsList = commentsList;
	}

	public CommentsItemAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return commentsList.size();
	}

	@Override
	public Object getItem(int position) {
		return commentsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_web_comments_item, null);
			holder = new ViewHolder();
			// The avatar view is a CircularImageView, so the holder keeps that type rather than a
			// plain ImageView.
			holder.comments_logo = (CircularImageView) convertView
					.findViewById(R.id.comments_logo);
			holder.comments_title = (TextView) convertView
					.findViewById(R.id.comments_title);
			holder.comments_time = (TextView) convertView
					.findViewById(R.id.comments_time);
			holder.comments_context = (TextView) convertView
					.findViewById(R.id.comments_context);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CommentsList comments = commentsList.get(position);
		// An empty picture URL skips the image request and clears the avatar instead.
		if (comments.getPictureUrl().isEmpty()) {
			Log.i("123", "");
			holder.comments_logo.setImageDrawable(null);
		} else {
			Application.getInstance().getImageLoader()
					.displayImage(comments.getPictureUrl(),
							holder.comments_logo);
		}
		// An empty nickname writes an empty title, clearing text left over from a recycled row.
		if (comments.getUserNickName().isEmpty()) {
			Log.i("123", "");
			holder.comments_title.setText("");
		} else {
			holder.comments_title.setText(comments.getUserNickName());
		}

		// The stamp is parsed with the full date-and-time pattern and formatted back with the
		// date-only pattern, so the time of day is dropped; a stamp ending in 14:30:00 keeps only
		// its year, month and day.
		StringBuffer sb = new StringBuffer();
		String time = comments.getCommentTime();
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		// A stamp that does not match the pattern throws ParseException, which is only printed; sb
		// then stays empty.
		try {
			date = sdf1.parse(time);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			sb.append(sdf.format(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// An empty stamp clears the time text. A stamp that fails to parse sets an
		// empty string.
		if (comments.getCommentTime().isEmpty()) {
			Log.i("123", "");
			holder.comments_time.setText("");
		} else {
			holder.comments_time.setText(sb.toString());
		}
		// The same empty check applies to the body text, so a recycled row never keeps another
		// comment's content.
		if (comments.getContent().isEmpty()) {
			Log.i("123", "");
			holder.comments_context.setText("");
		} else {
			holder.comments_context.setText(comments.getContent());
		}
		return convertView;
	}

	class ViewHolder {
		CircularImageView comments_logo;
		TextView comments_title;
		TextView comments_time;
		TextView comments_context;
	}
}
