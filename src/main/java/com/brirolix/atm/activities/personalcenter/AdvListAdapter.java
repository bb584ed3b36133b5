/*
 * Binds the activity's advertisements list to rows showing each ad's text, its status label and a
 * menu button. The adapter keeps no copy of its own, so it always reflects the list the activity
 * currently holds.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.objects.infos.CheZhuAdvInfo;

class AdvListAdapter extends BaseAdapter {
	final AdvSettingsActivity activity;

	AdvListAdapter(AdvSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is read live from activity.advertisements, so replacing that list and calling
		// notifyDataSetChanged is enough to refresh.
		return activity.advertisements.size();
	}

	@Override
	public Object getItem(int i) {
		return activity.advertisements.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row IDs are the ad's CheZhuGuangGaoID converted to long, not its position.
		return Long.valueOf(activity.advertisements.get(i).getCheZhuGuangGaoID());
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// A recycled row is reused as it is; only a null view causes inflation.
		if (view == null) {
			LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.modify_adv_item, viewGroup, false);
		}

		TextView contentText = (TextView) view.findViewById(R.id.adv_content);
		TextView statusText = (TextView) view.findViewById(R.id.adv_enabled);
		final ImageView menuButton = (ImageView) view.findViewById(R.id.adv_menu_button);

		final CheZhuAdvInfo info = activity.advertisements.get(position);
		contentText.setText(info.getNeiRong());
		activity.setStatusText(statusText, info);

		// A new listener is set on every bind, so a recycled button always carries the current
		// position and ad.
		menuButton.setOnClickListener(new AdvItemMenuClickListener(this, position, info, menuButton));

		return view;
	}
}
