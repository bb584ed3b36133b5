/*
 * Handles a tap on an auth-not-passed grid cell. It stores the cell's position in the activity's
 * selectedIndex, then shows a PhotoDialog for that position.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

import com.brirolix.atm.activities.others.PhotoDialog;

class AuthNotPassItemClickListener implements View.OnClickListener {

	final AuthNotPassAdapter adapter;
	final int position;

	AuthNotPassItemClickListener(AuthNotPassAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.selectedIndex = position;
		new PhotoDialog(adapter.activity, position).show();
	}
}
