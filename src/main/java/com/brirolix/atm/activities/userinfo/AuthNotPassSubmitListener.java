/*
 * Starts a resubmission of the auth photos and refuses when none of the four slots was replaced.
 * Otherwise it disables the button, calls activity.submit() and shows a cancelable spinner that
 * AuthNotPassHandler dismisses.
 */
package com.brirolix.atm.activities.userinfo;

import android.app.ProgressDialog;
import android.view.View;

import com.brirolix.atm.utils.ui.Toaster;

class AuthNotPassSubmitListener implements View.OnClickListener {

	final AuthNotPassActivity activity;

	AuthNotPassSubmitListener(AuthNotPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If all four uploaded flags are false, nothing changed, so a toast asks the user to edit
		// before resubmitting.
		if (!activity.uploaded[0] && !activity.uploaded[1]
				&& !activity.uploaded[2] && !activity.uploaded[3]) {
			Toaster.showToast(activity.getApplicationContext(),
					"您未修改任何内容，请修改后重新提交！");
			return;
		}
		activity.submitButton.setEnabled(false);
		activity.submit();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage("资料提交中，请稍后……");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}
}
