/*
 * TimerTask that posts message 10004 to activity.handler, whose 10004 case then refreshes the auth
 * status.
 */
package com.brirolix.atm.activities.userinfo;

import java.util.TimerTask;

class UserInfoRefreshTask extends TimerTask {

	final UserInfoActivity activity;

	UserInfoRefreshTask(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(10004);
	}
}
