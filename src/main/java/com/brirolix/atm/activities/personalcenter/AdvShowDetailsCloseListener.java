/*
 * Closes the advertisement display-records screen when the close control is tapped, returning to
 * the screen beneath it.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class AdvShowDetailsCloseListener implements View.OnClickListener {
	final AdvShowDetailsActivity activity;

	AdvShowDetailsCloseListener(AdvShowDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
