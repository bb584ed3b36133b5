/*
 * Close button on the first-time auth screen: it finishes the activity without setting a result.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

class NotAuthCloseListener implements View.OnClickListener {

	final NotAuthActivity activity;

	NotAuthCloseListener(NotAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
