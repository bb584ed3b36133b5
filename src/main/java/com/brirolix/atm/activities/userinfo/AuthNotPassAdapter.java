/*
 * Feeds the photo grid on the auth-not-passed screen, with one cell per entry in the activity's
 * titles list. It reads the activity's loading flag, its uploaded and bitmaps arrays and authInfo
 * directly rather than keeping copies. Each cell shows a placeholder while loading, the locally
 * chosen bitmap once that slot is marked uploaded, and otherwise the server photo from authInfo,
 * loaded through xUtils BitmapUtils. A tap on a cell goes to AuthNotPassItemClickListener with
 * that cell's position.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;

class AuthNotPassAdapter extends BaseAdapter {

	final AuthNotPassActivity activity;

	AuthNotPassAdapter(AuthNotPassActivity activity) {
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
		AuthNotPassViewHolder holder = null;
		// A new row is inflated and gets a holder. A recycled row reuses the holder stored in its
		// tag.
		if (convertView == null) {
			convertView = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.row_grid_photo, parent, false);
			holder = new AuthNotPassViewHolder(activity);
			// ViewUtils.inject fills the @ViewInject iconView, while nameView is looked up by hand
			// on the next line.
			ViewUtils.inject(holder, convertView);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.row_grid_photo_name);
			convertView.setTag(holder);
		} else {
			holder = (AuthNotPassViewHolder) convertView.getTag();
		}
		holder.nameView.setText(activity.titles.get(position));
		BitmapUtils bitmapUtils = new BitmapUtils(activity);
		// authInfo is only read after the handler has cleared loading, so every cell shows the
		// placeholder until the load reply arrives.
		if (activity.loading) {
			holder.iconView
					.setImageResource(R.mipmap.placeholder_photo);
		} else {
			// A photo the user picked for this slot takes precedence over the server copy.
			if (activity.uploaded[position]) {
				holder.iconView.setImageBitmap(activity.bitmaps[position]);
				holder.iconView.invalidate();
			} else {
				// Positions 0 to 3 map to the four photo URLs in authInfo, and a null URL shows
				// the placeholder. Any other position sets no image here.
				switch (position) {
				case 0:
					if (activity.authInfo.getJiaShiZhengZhaoPianURL() != null) {
						bitmapUtils.display(holder.iconView, "http://app-server.example"
								+ activity.authInfo.getJiaShiZhengZhaoPianURL());
					} else {
						holder.iconView
								.setImageResource(R.mipmap.placeholder_photo);
					}
					break;
				case 1:
					if (activity.authInfo.getXingShiZhengZhaoPianURL() != null) {
						bitmapUtils.display(holder.iconView, "http://app-server.example"
								+ activity.authInfo.getXingShiZhengZhaoPianURL());
					} else {
						holder.iconView
								.setImageResource(R.mipmap.placeholder_photo);
					}
					break;
				case 2:
					if (activity.authInfo.getShouChiXingShiZhengZhaoPianURL() != null) {
						bitmapUtils.display(holder.iconView, "http://app-server.example"
								+ activity.authInfo.getShouChiXingShiZhengZhaoPianURL());
					} else {
						holder.iconView
								.setImageResource(R.mipmap.placeholder_photo);
					}
					break;
				case 3:
					if (activity.authInfo.getCheLiangZhaoPianURL() != null) {
						bitmapUtils.display(holder.iconView, "http://app-server.example"
								+ activity.authInfo.getCheLiangZhaoPianURL());
					} else {
						holder.iconView
								.setImageResource(R.mipmap.placeholder_photo);
					}
					break;
				}
			}
		}
		// A new listener is bound on every call because a recycled view may now show a different
		// position.
		convertView
				.setOnClickListener(new AuthNotPassItemClickListener(this, position));
		return convertView;
	}
}
