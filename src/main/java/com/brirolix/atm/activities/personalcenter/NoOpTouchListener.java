/*
 * Touch listener that does nothing and returns false, so every touch passes on to the view's
 * normal handling.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
	
	final ChaBoSettingsActivity activity;
	
	NoOpTouchListener( ChaBoSettingsActivity activity ){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
