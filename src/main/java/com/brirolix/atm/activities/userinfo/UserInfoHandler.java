/*
 * Handler callback for UserInfoActivity; only a message 10004 that has not failed, as sent by
 * UserInfoRefreshTask, triggers refreshAuthStatus.
 */
package com.brirolix.atm.activities.userinfo;

import android.os.Handler;
import android.os.Message;

class UserInfoHandler implements Handler.Callback {

	final UserInfoActivity activity;

	UserInfoHandler(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.arg1 != -1) {
			if (msg.what == 10004) {
				this.activity.refreshAuthStatus();
			}
		}
		return false;
	}
}
