/*
 * Runnable that posts the auth-info request form, built from PrefsUtil's request keys and auth
 * params, tagged 10001, which AuthNotPassHandler parses as auth info.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

class AuthNotPassLoadTask implements Runnable {

	final AuthNotPassActivity activity;

	AuthNotPassLoadTask(AuthNotPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HttpHelper.postFormWithHandler(
				"https://app-server.example/App/M_CheZhu/GetRenZheng",
				PrefsUtil.getRequestKeys(),
				PrefsUtil.getAuthParams(activity),
				activity, 10001);
	}
}
