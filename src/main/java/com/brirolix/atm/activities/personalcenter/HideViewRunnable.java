/*
 * Hides the activity's hintView by setting it to GONE, which also removes the space it took in the
 * layout.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class HideViewRunnable implements Runnable {
	
	final ChaBoSettingsActivity activity;
	
	HideViewRunnable( ChaBoSettingsActivity activity ){
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.hintView.setVisibility( View.GONE );	
	}

}
