/*
 * Back button on the user info screen; finishing the activity is all it does.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

class UserInfoBackListener implements View.OnClickListener {

	final UserInfoActivity activity;

	UserInfoBackListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
