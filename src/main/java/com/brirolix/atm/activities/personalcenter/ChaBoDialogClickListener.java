/*
 * Closes the given dialog if it is showing, then calls dismissOptions. Unlike the delete listener,
 * it changes no data.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.AlertDialog;
import android.view.View;

class ChaBoDialogClickListener implements View.OnClickListener {
	
	final ChaBoSettingsActivity activity;
	final AlertDialog dialog;
	
	ChaBoDialogClickListener( ChaBoSettingsActivity activity, AlertDialog dialog ){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if( this.dialog.isShowing() ){
			this.dialog.dismiss();
		}
		this.activity.dismissOptions();
	}

}
