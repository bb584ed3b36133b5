/*
 * Receives the HTTP results for the auth-not-passed screen on the UI thread and writes them
 * straight into the activity's fields. Message what 10001 carries the auth-info load reply and
 * 10002 the resubmission reply, with the JSON body in obj. An arg1 of -1 marks a failed request.
 */
package com.brirolix.atm.activities.userinfo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.messages.AuthInfoMessage;
import com.brirolix.atm.objects.messages.ErrorMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.brirolix.atm.utils.ui.Toaster;
import com.google.gson.Gson;

import java.lang.reflect.Type;

class AuthNotPassHandler implements Handler.Callback {

	final AuthNotPassActivity activity;

	AuthNotPassHandler(AuthNotPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// On failure, submit is re-enabled and any progress dialog is closed, whichever request
		// failed.
		if (msg.arg1 == -1) {
			activity.submitButton.setEnabled(true);
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
		} else {
			if (msg.what == 10001) {
				Type type = new AuthInfoMessageType(this).getType();
				Gson gson = new Gson();
				activity.authInfo = gson.fromJson(String.valueOf(msg.obj),
						type);
				// An err of 0 clears loading, so the adapter switches from placeholders to photos,
				// and shows the rejection reason.
				if (activity.authInfo.getErr() == 0) {
					activity.loading = false;
					activity.hintText.setText(activity.authInfo
							.getRenZhengBuTongGuoYuanYin());
					activity.gridAdapter.notifyDataSetChanged();
				} else {
					AppUtils.handleErrorCode(activity, activity.authInfo
							.getErr());
				}
			}
			if (msg.what == 10002) {
				Type type = new AuthNotPassErrorType(this).getType();
				ErrorMessage response = new Gson().fromJson(
						String.valueOf(msg.obj), type);
				// Success sets RenZhengZT to "1" in prefs and returns RESULT_OK to the caller.
				if (response.getErr() == 0) {
					PrefsUtil.putPref(activity.getApplicationContext(),
							"RenZhengZT", "1");
					if (activity.progressDialog != null
							&& activity.progressDialog.isShowing()) {
						activity.progressDialog.dismiss();
					}
					Toaster.showToast(activity.getApplicationContext(),
							"提交成功，请等待审核！");
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else {
					activity.submitButton.setEnabled(true);
					activity.progressDialog.dismiss();
					AppUtils.handleErrorCode(activity, response.getErr());
				}
			}
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
