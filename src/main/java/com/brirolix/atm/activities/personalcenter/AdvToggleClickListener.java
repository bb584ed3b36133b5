/*
 * Toggles an advertisement's enabled state and records it as the current selection.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

import com.brirolix.atm.objects.infos.CheZhuAdvInfo;

class AdvToggleClickListener implements View.OnClickListener {
	final AdvSettingsActivity activity;
	final CheZhuAdvInfo info;

	AdvToggleClickListener(AdvSettingsActivity activity, CheZhuAdvInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		activity.toggleAdvEnabled(info);
		activity.currentSelectedAdv = info;
		// refreshing is taken from SFQiYong as read after toggleAdvEnabled returns: it is true
		// only when SFQiYong equals "0".
		activity.refreshing = info.getSFQiYong().equals("0");
	}
}
