/*
 * Handles a tap on a first-time auth grid cell. It saves the cell's position in the activity's
 * currentIndex, then shows a PhotoDialog for that position.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

import com.brirolix.atm.activities.others.PhotoDialog;

class NotAuthItemClickListener implements View.OnClickListener {

	final NotAuthAdapter adapter;
	final int position;

	NotAuthItemClickListener(NotAuthAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.currentIndex = position;
		new PhotoDialog(adapter.activity, position).show();
	}
}
