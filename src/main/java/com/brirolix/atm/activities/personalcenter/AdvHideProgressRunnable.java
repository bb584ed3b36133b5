package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class AdvHideProgressRunnable implements Runnable {
	final AdvSettingsActivity activity;

	AdvHideProgressRunnable(AdvSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cheZhuGuangGaoShuJu.setVisibility(View.GONE);
	}
}
