/*
 * Binds one ChaBoInfo to a click listener, so a tap asks the activity to confirm deleting that
 * item through showDeleteConfirm.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

import com.brirolix.atm.objects.infos.ChaBoInfo;

class ChaBoDeletePromptListener implements View.OnClickListener {
	
	final ChaBoSettingsActivity activity;
	final ChaBoInfo info;
	
	ChaBoDeletePromptListener( ChaBoSettingsActivity activity, ChaBoInfo info ){
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		this.activity.showDeleteConfirm( info );		
	}

}
