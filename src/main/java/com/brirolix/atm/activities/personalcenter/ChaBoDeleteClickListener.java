/*
 * Deletes the chabo bound to this listener by its ID, closes the dialog if it is still showing,
 * then calls dismissOptions on the activity.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.AlertDialog;
import android.view.View;

import com.brirolix.atm.objects.infos.ChaBoInfo;

class ChaBoDeleteClickListener implements View.OnClickListener {
	
	final ChaBoSettingsActivity activity;
	final ChaBoInfo info;
	final AlertDialog dialog;
	
	ChaBoDeleteClickListener( ChaBoSettingsActivity activity, ChaBoInfo info, AlertDialog dialog ){
		this.activity = activity;
		this.info = info;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.activity.deleteChaBo( info.getChaBoID() );
		// Checking isShowing avoids dismissing a dialog that is already closed.
		if( this.dialog.isShowing() ){
			this.dialog.dismiss();
		}
		this.activity.dismissOptions();
	}

}
