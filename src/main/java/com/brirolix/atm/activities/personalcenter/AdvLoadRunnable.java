/*
 * Posts the advertisement list request with the stored request keys and auth parameters, and tags
 * the reply 13004 so that AdvListHandler hands it to updateAdvList.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

class AdvLoadRunnable implements Runnable {
	final AdvSettingsActivity activity;

	AdvLoadRunnable(AdvSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpHelper.postFormWithHandler(
				"https://api.service.example/App/M_CheZhuGuangGao/List",
				PrefsUtil.getRequestKeys(),
				PrefsUtil.getAuthParams(activity),
				activity,
				13004
		);
	}
}
