/*
 * Processes the network replies for the new-phone step on the UI thread. Message what 10001 is the
 * phone-change request and 10002 the SMS code request, with JSON in obj and arg1 set to -1 on
 * failure. It writes results into the activity's fields and starts or resets the send-code
 * countdown that it shares with CountdownTask and CountdownTick.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.messages.ChangePhoneMessage;
import com.brirolix.atm.objects.messages.ErrorMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.brirolix.atm.utils.ui.Toaster;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Timer;

class ChangePhoneHandler implements Handler.Callback {

	final ChangePhoneWthNewPhoneActivity activity;

	ChangePhoneHandler(ChangePhoneWthNewPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// A failed change re-enables submit, and a failed code send resets the countdown.
		if (msg.arg1 == -1) {
			if (msg.what == 10001) {
				activity.submitButton.setEnabled(true);
			}
			if (msg.what == 10002) {
				activity.resetCountdown();
			}
		} else {
			if (msg.what == 10001) {
				Type type = new ChangePhoneMessageType(this).getType();
				ChangePhoneMessage response = new Gson().fromJson(String
						.valueOf(msg.obj), type);
				// Success stores the new phone number and the reply's token, then broadcasts
				// changephone so that UserInfoChangePhoneReceiver refreshes the displayed number.
				if (response.getErr() == 0) {
					PrefsUtil.putPref(activity.getApplicationContext(),
							"ShouJiHao", activity.newPhone);
					PrefsUtil.putPref(activity.getApplicationContext(),
							"Token", response.getToken());
					Toaster.showToast(activity.getApplicationContext(),
							"手机号更换成功！");
					activity.sendBroadcast(new Intent(
							"com.brirolix.toobo.changephone"));
					activity.resetCountdown();
					activity.finish();
				} else {
					AppUtils.handleErrorCode(activity, response.getErr());
					activity.resetCountdown();
				}
			}
			if (msg.what == 10002) {
				Type type = new ChangePhoneErrorType(this).getType();
				ErrorMessage response = new Gson().fromJson(
						String.valueOf(msg.obj), type);
				if (response.getErr() == 0) {
					Toaster.showToast(activity.getApplicationContext(),
							"短信发送成功！");
					// Ticks start after one second and repeat every second. The label is set to 60
					// seconds here, while later ticks show activity.countdownSeconds.
					activity.countdownTimer = new Timer();
					CountdownTask task = new CountdownTask(this.activity);
					activity.countdownTimer.schedule(task, 1000, 1000);
					activity.sendCodeButton.setText(String
							.valueOf(60) + "秒");
					activity.countingDown = true;
				} else {
					AppUtils.handleErrorCode(activity, response.getErr());
					activity.sendCodeButton.setEnabled(true);
				}
			}
		}
		return false;
	}
}
