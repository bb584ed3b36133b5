/*
 * Opens BindZhiFuBaoActivity for a result with request code 10002, so UserInfoActivity hears back
 * when that screen finishes.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Intent;
import android.view.View;

class UserInfoBindZhiFuBaoListener implements View.OnClickListener {

	final UserInfoActivity activity;

	UserInfoBindZhiFuBaoListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BindZhiFuBaoActivity.class);
		activity.startActivityForResult(intent, 10002);
	}
}
