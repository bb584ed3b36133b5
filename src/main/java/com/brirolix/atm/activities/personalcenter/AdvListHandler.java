/*
 * Receives server replies for the advertisement settings screen and dispatches on msg.what to
 * reload, refresh or reorder the list.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.infos.CheZhuAdvInfo;
import com.brirolix.atm.objects.messages.CheZhuAdvListMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

class AdvListHandler implements Handler.Callback {
	final AdvSettingsActivity activity;

	AdvListHandler(AdvSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The progress dialog is closed for every reply, failed ones included.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		// An arg1 of -1 marks a failed request, and the body is not parsed then.
		if (msg.arg1 != -1) {
			Type type = new AdvListTypeToken(this).getType();
			CheZhuAdvListMessage myMessage = new
					Gson().fromJson(String.valueOf(msg.obj), type);
			// A nonzero err goes to AppUtils.handleErrorCode, and no branch below runs.
			if (myMessage.getErr() != 0) {
				AppUtils.handleErrorCode(activity, myMessage.getErr());
			} else {
				// 13004 is the code AdvLoadRunnable passes with its request; 13003 is the one
				// AdvSortRunnable passes.
				if (msg.what == 13004) {
					activity.updateAdvList(myMessage);
				} else if (msg.what == 13001) {
					Toaster.showToast(activity.getApplicationContext(), "删除成功!");
					activity.loadAdvList();
					activity.dismissPopup();
				} else if (msg.what == 13002) {
					activity.loadAdvList();
					activity.dismissPopup();
				} else if (msg.what == 13003) {
					// The sorted list is copied, so later edits to realSortedAdvertisements do not
					// change the list on screen.
					activity.advertisements = new ArrayList<CheZhuAdvInfo>(activity.realSortedAdvertisements);
					activity.advAdapter.notifyDataSetChanged();
					Toaster.showToast(activity.getApplicationContext(), "排序成功");
				}
			}
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
