/*
 * Sends the new order of the advertisements to the server as an IDs form field and tags the reply
 * 13003, which AdvListHandler then handles.
 */
package com.brirolix.atm.activities.personalcenter;

import java.util.ArrayList;
import java.util.Map;

import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

class AdvSortRunnable implements Runnable {
	final AdvSettingsActivity activity;
	final String ids;

	AdvSortRunnable(AdvSettingsActivity activity, String ids) {
		this.activity = activity;
		this.ids = ids;
	}

	@Override
	public void run() {
		ArrayList<String> keys = PrefsUtil.getRequestKeys();
		Map<String, String> values = PrefsUtil.getAuthParams(activity);

		// IDs is added to both the key list and the value map, since both are passed to
		// postFormWithHandler.
		keys.add("IDs");
		values.put("IDs", ids);

		HttpHelper.postFormWithHandler("https://api.service.example/App/M_CheZhuGuangGao/UpdatePaiXu",
				keys, values, activity, 13003);
	}
}
