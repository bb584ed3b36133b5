/*
 * Backs the photo grid on the first-time auth screen, with one cell per entry in the activity's
 * titles list. Each cell shows the title and the bitmap at the same index in activity.bitmaps. A
 * tap goes to NotAuthItemClickListener with that position.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;

class NotAuthAdapter extends BaseAdapter {

	final NotAuthActivity activity;

	NotAuthAdapter(NotAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.titles.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NotAuthViewHolder holder = null;
		// A new row has its views looked up once and cached in the tag, and a recycled row reuses
		// that holder.
		if (convertView == null) {
			convertView = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.row_grid_photo, parent, false);
			holder = new NotAuthViewHolder(activity);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.row_grid_photo_name);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.row_grid_photo_icon);
			convertView.setTag(holder);
		} else {
			holder = (NotAuthViewHolder) convertView.getTag();
		}
		holder.titleView.setText(activity.titles.get(position));
		// bitmaps needs at least as many entries as titles, or this lookup throws.
		holder.iconView.setImageBitmap(activity.bitmaps[position]);
		holder.iconView.invalidate();
		// The listener is rebound on every call because a recycled view may now show another
		// position.
		convertView
				.setOnClickListener(new NotAuthItemClickListener(this, position));
		return convertView;
	}
}
