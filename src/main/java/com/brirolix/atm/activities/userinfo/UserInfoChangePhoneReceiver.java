/*
 * Listens for the changephone broadcast that ChangePhoneHandler sends after a successful change,
 * and then calls refreshPhone on the user info screen. Other actions are ignored.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UserInfoChangePhoneReceiver extends BroadcastReceiver {

	final UserInfoActivity activity;

	UserInfoChangePhoneReceiver(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.brirolix.toobo.changephone".equals(intent.getAction())) {
			this.activity.refreshPhone();
		}
	}
}
