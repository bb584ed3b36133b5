/*
 * Opens an advertisement row's popup menu, anchored on that row's menu button.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;
import android.widget.ImageView;

import com.brirolix.atm.objects.infos.CheZhuAdvInfo;

class AdvItemMenuClickListener implements View.OnClickListener {
	final AdvListAdapter adapter;
	final int position;
	final CheZhuAdvInfo info;
	final ImageView view;

	AdvItemMenuClickListener(AdvListAdapter adapter, int position, CheZhuAdvInfo info, ImageView view) {
		this.adapter = adapter;
		this.position = position;
		this.info = info;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Any open popup is closed first, and showPopupMenu runs for this row before popupMenu is
		// shown.
		adapter.activity.dismissPopup();
		adapter.activity.showPopupMenu(position, info);
		// The negative y offset lifts the popup over the row: with a row height of 120 and a
		// button height of 40 it is -60 - 20 = -80 pixels.
		adapter.activity.popupMenu.showAsDropDown(view, 0, -(adapter.activity.getItemHeight(position) / 2) - view.getMeasuredHeight() / 2);
	}
}
