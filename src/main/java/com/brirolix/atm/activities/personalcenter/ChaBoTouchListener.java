/*
 * Touch listener that calls dismissOptions on every touch. It returns false, so the event still
 * reaches the view's other handling.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.MotionEvent;
import android.view.View;

/*
 * 触摸事件监听器
 */
class ChaBoTouchListener implements View.OnTouchListener {
	
	final ChaBoSettingsActivity activity;
	
	ChaBoTouchListener( ChaBoSettingsActivity activity ){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.dismissOptions();
		return false;
	}

}
