/*
 * Hides the activity's cheZhuGuangGaoShuJu view by setting it to GONE, which also frees its layout
 * space.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class AdvHideHintRunnable implements Runnable {
	final AdvSettingsActivity activity;

	AdvHideHintRunnable(AdvSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cheZhuGuangGaoShuJu.setVisibility(View.GONE);
	}
}
