/*
 * Logout button: it clears the login with PrefsUtil.logout, shows a confirmation toast, signs the
 * profile off in MobclickAgent, then sends the user to login through goToLogin.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

import com.brirolix.atm.utils.common.PrefsUtil;
import com.brirolix.atm.utils.ui.Toaster;
import com.umeng.analytics.MobclickAgent;

class UserInfoLogoutListener implements View.OnClickListener {

	final UserInfoActivity activity;

	UserInfoLogoutListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PrefsUtil.logout(activity);
		Toaster.showToast(activity.getApplicationContext(),
				"您已成功退出登录！");
		MobclickAgent.onProfileSignOff();
		activity.goToLogin();
	}
}
