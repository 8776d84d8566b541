/*
 * Lists news in two row layouts. Items with a horizontal image path use a landscape layout holding
 * a title and that image. Other items show a title, description with tags stripped, a formatted
 * date and a vertical image. Declaring two view types makes the list hand back only recycled views
 * of the matching layout. That lets getView cast the tag and fill fields by type.
 */
package com.gd.pegasus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gd.pegasus.R;
import com.gd.pegasus.abs.adapter.AbsPegasusAdapter;
import com.gd.pegasus.api.responseitem.News;
import com.gd.pegasus.custom.ImageUtil;
import com.gd.pegasus.custom.ThemeTextView;
import com.gd.pegasus.util.DateFormatUtil;

public class NewsListAdapter extends AbsPegasusAdapter<News> {

	public NewsListAdapter(Context context) {
		super(context);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {

		News newsItem = mList.get(position);

		// A non-empty horizontal image path selects type 1, the landscape layout. Any other item
		// is type 0.
		if (!TextUtils.isEmpty(newsItem.gethImagePath())) {
			return 1;
		}

		return 0;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public News getItem(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		News news = mList.get(position);

		NewsHolder holder;
		if (convertView == null) {
			holder = new NewsHolder();
			// Only type 0 holders get description and date views. Type 1 holders leave them null,
			// and those fields are used only for type 0.
			if (getItemViewType(position) == 0) {

				convertView = mInflater.inflate(R.layout.holder_news, parent, false);

				holder.titleTextView = (ThemeTextView) convertView.findViewById(R.id.title);
				holder.descriptionTextView = (ThemeTextView) convertView.findViewById(R.id.description);
				holder.photoImage = (ImageView) convertView.findViewById(R.id.photo);
				holder.dateTextView = (ThemeTextView) convertView.findViewById(R.id.date);

				convertView.setTag(holder);

			} else {
				// landscape
				convertView = mInflater.inflate(R.layout.holder_news_landscape, parent, false);

				holder.titleTextView = (ThemeTextView) convertView.findViewById(R.id.title);
				holder.photoImage = (ImageView) convertView.findViewById(R.id.photo);

				convertView.setTag(holder);
			}

		} else {
			holder = (NewsHolder) convertView.getTag();
		}

		holder.titleTextView.setText(news.getName());
		if (getItemViewType(position) == 0) {
			
			// The regex deletes every run from < to the next >, so "<b>Sale</b> now" becomes "Sale
			// now".
			holder.descriptionTextView.setText(news.getDescription().replaceAll("<[^>]+>", ""));
			// The source pattern and two display patterns go to DateFormatUtil, and the result is
			// upper-cased, which affects month abbreviations.
			holder.dateTextView.setText(DateFormatUtil.convertDateFromatWithEngAndChi(mContext, news.getEventDate(), "yyyy-MM-dd HH:mm:ss", "d MMM yyy", "yyy%yMMMd").toUpperCase());

			// With no image path, the image a recycled view last showed is cleared.
			if (!TextUtils.isEmpty(news.getvImagePath())) {
				// With no vertical image path, the view is cleared so it does not keep a picture
				// from an earlier item.
				ImageUtil.loadPosterListImage(mContext, news.getvImagePath(), holder.photoImage);
			} else {
				holder.photoImage.setImageDrawable(null);
			}
		} else {
			
			// The custom typeface is set only on landscape titles. Type 0 rows never receive this
			// view, because recycling matches view types.
			holder.titleTextView.setCustomTypeface(true);
			
			// landscape
			if (!TextUtils.isEmpty(news.gethImagePath())) {
				ImageUtil.loadLandscapeImage(mContext, news.gethImagePath(), holder.photoImage);
			} else {
				holder.photoImage.setImageDrawable(null);
			}
		}

		return convertView;
	}

	class NewsHolder {
		transient ThemeTextView titleTextView;
		transient ThemeTextView descriptionTextView;
		transient ThemeTextView dateTextView;
		transient ImageView photoImage;
	}
}
