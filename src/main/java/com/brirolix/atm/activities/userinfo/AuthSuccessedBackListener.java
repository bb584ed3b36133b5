/*
 * Back button for the auth-succeeded screen; it always finishes the activity.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.main.MainActivity;

class AuthSuccessedBackListener implements View.OnClickListener {

	final AuthSuccessedActivity activity;

	AuthSuccessedBackListener(AuthSuccessedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only when the intent carries a non-empty leibie extra is MainActivity started with
		// CLEAR_TOP, which clears the activities above it in the task.
		if (activity.getIntent().getStringExtra("leibie") != null
				&& !activity.getIntent().getStringExtra("leibie").isEmpty()) {
			Intent intent = new Intent(activity, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
