/*
 * Opens the auth screen that matches the RenZhengZT preference.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.utils.common.PrefsUtil;

class UserInfoAuthListener implements View.OnClickListener {

	final UserInfoActivity activity;

	UserInfoAuthListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String status = PrefsUtil.getPref(activity
				.getApplicationContext(), "RenZhengZT");
		// "0" opens NotAuthActivity and "3" opens AuthNotPassActivity, both with request 10003,
		// while "2" opens AuthSuccessedActivity. Any other value, such as the "1" stored after a
		// submission, does nothing. A null value would throw, because a switch on a String calls
		// hashCode.
		switch (status) {
		case "0":
			Intent intent = new Intent(activity, NotAuthActivity.class);
			activity.startActivityForResult(intent, 10003);
			break;
		case "2":
			Intent authSuccessedIntent = new Intent(activity,
					AuthSuccessedActivity.class);
			activity.startActivity(authSuccessedIntent);
			break;
		case "3":
			Intent authNotPassIntent = new Intent(activity, AuthNotPassActivity.class);
			activity.startActivityForResult(authNotPassIntent, 10003);
			break;
		}
	}
}
