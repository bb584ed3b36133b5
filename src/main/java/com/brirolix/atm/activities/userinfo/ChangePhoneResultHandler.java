/*
 * Handles replies for ChangePhoneWithOriginalPhoneActivity, split by msg.what. When arg1 is -1,
 * nothing is parsed and only the UI is restored: the countdown is reset for 11002 and the next
 * button is re-enabled for 11001. Otherwise the body is parsed as ChangePhoneMessage for 11001 or
 * ErrorMessage for 11002, and err 0 decides success. It undoes the button disabling done by the
 * click listeners.
 */
package com.brirolix.atm.activities.userinfo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.messages.ChangePhoneMessage;
import com.brirolix.atm.objects.messages.ErrorMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Timer;

class ChangePhoneResultHandler implements Handler.Callback {
    final ChangePhoneWithOriginalPhoneActivity activity;

    ChangePhoneResultHandler(ChangePhoneWithOriginalPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.arg1 == -1) {
            if (msg.what == 11002) {
                activity.resetCountdown();
            }

            if (msg.what == 11001) {
                // Undoes the disable made by ChangePhoneNextClickListener so the user can try
                // again.
                activity.nextButton.setEnabled(true);
            }
        } else {
            if (msg.what == 11001) {
                Type type = new ChangePhoneTypeToken(this).getType();
                Gson gson = new Gson();
                ChangePhoneMessage changePhoneMessage = gson.fromJson(String.valueOf(msg.obj), type);

                if (changePhoneMessage.getErr() == 0) {
                    // On success the next screen is started and this activity is finished, so
                    // pressing back from the new screen does not return here.
                    activity.startActivity(new Intent(activity, ChangePhoneWthNewPhoneActivity.class));
                    activity.resetCountdown();
                    activity.finish();
                } else {
                    AppUtils.handleErrorCode(activity, changePhoneMessage.getErr());
                    activity.resetCountdown();
                }
            }

            if (msg.what == 11002) {
                Type type = new SmsCodeErrorTypeToken(this).getType();
                Gson gson = new Gson();
                ErrorMessage errorMessage = gson.fromJson(String.valueOf(msg.obj), type);

                if (errorMessage.getErr() == 0) {
                    Toaster.showToast(activity.getApplicationContext(), "短信发送成功！");

                    // The countdown starts only once a reply with err 0 arrives. The label reads
                    // 60 immediately, and CountdownTimerTask first runs 1000 ms later and then
                    // every 1000 ms on the Timer's own background thread.
                    activity.countdownTimer = new Timer();
                    CountdownTimerTask countdownTimerTask = new CountdownTimerTask(activity);
                    activity.countdownTimer.schedule(countdownTimerTask, 1000, 1000);
                    activity.getCodeButton.setText(String.valueOf(60) + "秒");
                    activity.countingDown = true;
                } else {
                    AppUtils.handleErrorCode(activity, errorMessage.getErr());
                    // No countdown was started, so the code button that
                    // ChangePhoneCodeClickListener disabled is re-enabled for another try.
                    activity.getCodeButton.setEnabled(true);
                }
            }
        }
        // False passes the message on to the Handler's own handleMessage as well.
        return false;
    }
}
