/*
 * TimerTask that ChangePhoneHandler's Timer fires each second. It moves to the UI thread with
 * runOnUiThread to run a CountdownTick.
 */
package com.brirolix.atm.activities.userinfo;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final ChangePhoneWthNewPhoneActivity activity;

	CountdownTask(ChangePhoneWthNewPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new CountdownTick(this));
	}
}
