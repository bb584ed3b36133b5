/*
 * Flips the activity's keepScreenOn flag and passes the new value, along with the given ImageView,
 * to updateKeepScreenOn. The flag changes before the call, so the call always receives the new
 * state.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;
import android.widget.ImageView;

class UserInfoToggleButtonListener implements View.OnClickListener {

	final UserInfoActivity activity;
	final ImageView imageView;

	UserInfoToggleButtonListener(UserInfoActivity activity,
			ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		activity.keepScreenOn = !activity.keepScreenOn;
		activity.updateKeepScreenOn(imageView, activity.keepScreenOn);
	}
}
