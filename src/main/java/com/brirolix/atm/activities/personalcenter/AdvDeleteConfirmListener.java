/*
 * Confirms deletion of one advertisement: it sends the delete request for its CheZhuGuangGaoID,
 * then closes the confirm dialog and the row's popup menu.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.AlertDialog;
import android.view.View;

import com.brirolix.atm.objects.infos.CheZhuAdvInfo;

class AdvDeleteConfirmListener implements View.OnClickListener {
	final AdvSettingsActivity activity;
	final AlertDialog dialog;
	final CheZhuAdvInfo info;

	AdvDeleteConfirmListener(AdvSettingsActivity activity, CheZhuAdvInfo info, AlertDialog dialog) {
		this.activity = activity;
		this.info = info;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.deleteAdvRequest(info.getCheZhuGuangGaoID());
		// The isShowing check avoids dismissing a dialog that is already closed.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		activity.dismissPopup();
	}
}
