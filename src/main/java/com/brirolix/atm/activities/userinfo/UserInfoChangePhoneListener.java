/*
 * Starts the phone change flow at ChangePhoneWithOriginalPhoneActivity without asking for a
 * result. The new number comes back through the changephone broadcast instead.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Intent;
import android.view.View;

class UserInfoChangePhoneListener implements View.OnClickListener {

	final UserInfoActivity activity;

	UserInfoChangePhoneListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				ChangePhoneWithOriginalPhoneActivity.class);
		activity.startActivity(intent);
	}
}
