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
		switch (status) {
		case "0":
			Intent intent = new Intent(activity, NotAuthActivity.class);
			activity.startActivityForResult(intent, 10003);
			break;
		case "2":
			Intent intent1 = new Intent(activity,
					AuthSuccessedActivity.class);
			activity.startActivity(intent1);
			break;
		case "3":
			Intent intent2 = new Intent(activity, AuthNotPassActivity.class);
			activity.startActivityForResult(intent2, 10003);
			break;
		}
	}
}
