/*
 * Cancels the confirm dialog without deleting anything, closing both the dialog and the row's
 * popup menu.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.AlertDialog;
import android.view.View;

class AdvDialogCancelListener implements View.OnClickListener {
	final AdvSettingsActivity activity;
	final AlertDialog dialog;

	AdvDialogCancelListener(AdvSettingsActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The dialog is dismissed only if still showing; the popup is closed either way.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		activity.dismissPopup();
	}
}
