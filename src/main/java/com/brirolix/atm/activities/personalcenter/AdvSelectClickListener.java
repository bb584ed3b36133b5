/*
 * Selects an advertisement and opens it for editing.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

import com.brirolix.atm.objects.infos.CheZhuAdvInfo;

class AdvSelectClickListener implements View.OnClickListener {
	final AdvSettingsActivity activity;
	final CheZhuAdvInfo info;

	AdvSelectClickListener(AdvSettingsActivity activity, CheZhuAdvInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		// currentSelectedAdv is set first, so it already names this ad while openModifyAdv runs.
		activity.currentSelectedAdv = info;
		activity.openModifyAdv(info);
	}
}
