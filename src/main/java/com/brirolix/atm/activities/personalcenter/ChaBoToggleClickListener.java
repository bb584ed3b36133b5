/*
 * Binds one ChaBoInfo to a click listener, so a tap hands that item to the activity's
 * toggleEnabled, which makes the change.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

import com.brirolix.atm.objects.infos.ChaBoInfo;

class ChaBoToggleClickListener implements View.OnClickListener {
	
	final ChaBoSettingsActivity activity;
	final ChaBoInfo info;
	
	ChaBoToggleClickListener( ChaBoSettingsActivity activity, ChaBoInfo info ){
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		this.activity.toggleEnabled( info );
	}
}
