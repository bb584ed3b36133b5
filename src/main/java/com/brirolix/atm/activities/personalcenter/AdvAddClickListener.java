/*
 * Opens the advertisement editor in add mode when the add control is tapped.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.base.DialogFlag;

class AdvAddClickListener implements View.OnClickListener {
	final AdvSettingsActivity activity;

	AdvAddClickListener(AdvSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ModifyAdvActivity.class);
		intent.putExtra("adv_type", DialogFlag.FLAG_ADDADV.ordinal());
		// Request code 2 routes the editor's result back to AdvSettingsActivity.onActivityResult,
		// and the adv_type extra carries the ordinal of FLAG_ADDADV.
		activity.startActivityForResult(intent, 2);
	}
}
