/*
 * Toggles the activity's menu popup on each click, always dismissing the options first through
 * dismissOptions.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class ToggleMenuClickListener implements View.OnClickListener {

	final ChaBoSettingsActivity activity;
	
	ToggleMenuClickListener( ChaBoSettingsActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.dismissOptions();
		if( this.activity.menuPopup == null || !this.activity.menuPopup.isShowing() ){
			this.activity.showMenuPopup( v );
		} else {
			this.activity.menuPopup.dismiss();
			// Clearing the field sends the next click down the null branch, which builds a new
			// popup.
			this.activity.menuPopup = null;
		}		
	}

}
