/*
 * Submit button for first-time auth. It disables itself so it cannot be pressed twice, calls
 * activity.uploadImages(), then shows a cancelable spinner that NotAuthHandler dismisses.
 */
package com.brirolix.atm.activities.userinfo;

import android.app.ProgressDialog;
import android.view.View;

class NotAuthSubmitListener implements View.OnClickListener {

	final NotAuthActivity activity;

	NotAuthSubmitListener(NotAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitButton.setEnabled(false);
		activity.uploadImages();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage("资料提交中，请稍后……");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}
}
