/*
 * Handles LoginActivity's replies to the login request (what 19001) and the SMS code request (what
 * 19002). An arg1 of -1 skips parsing and only restores the buttons. Otherwise msg.obj is turned
 * into text and parsed by Gson into a UserInfoMessage, using the type captured by
 * LoginUserInfoTypeToken. A successful login stores the user, sets AppConfig.ggTime and moves on
 * to MainActivity. A successful SMS request starts a Timer whose LoginCountdownTask ticks once a
 * second.
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.activities.main.MainActivity;
import com.brirolix.atm.base.ErrorMessages;
import com.brirolix.atm.objects.messages.UserInfoMessage;
import com.brirolix.atm.utils.AppConfig;
import com.brirolix.atm.utils.ui.Toaster;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Timer;

/**
 * Handler for login-related server responses.
 * Used by LoginActivity to process login and SMS captcha results.
 */
class LoginMessageHandler implements Handler.Callback {

    final LoginActivity activity;

    LoginMessageHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.arg1 == -1) {
            if (msg.what == 19001)
                activity.resetCountdown();
            if (msg.what == 19002)
                activity.getCodeButton.setEnabled(true);
            // registerButton is re-enabled for either request when arg1 is -1, but not on the
            // parsed-error path below.
            activity.registerButton.setEnabled(true);
        } else {
            Type type = new LoginUserInfoTypeToken(this).getType();
            UserInfoMessage userInfo = new Gson().fromJson(String.valueOf(msg.obj), type);
            // Any nonzero err is shown as a toast, using the text that ErrorMessages maps to that
            // code.
            if (userInfo.getErr() != 0) {
                Toaster.showToast(activity.getApplicationContext(), ErrorMessages.errorMessages.get(userInfo.getErr()));
                if (msg.what == 19002)
                    activity.getCodeButton.setEnabled(true);
                if (msg.what == 19001)
                    activity.resetCountdown();
            } else {
                if (msg.what == 19001) {
                    activity.saveUserInfo(userInfo);
                    AppConfig.ggTime = Integer.valueOf(userInfo.getGGTime());
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.resetCountdown();
                    // resetCountdown runs before finish so the login screen leaves no countdown
                    // state behind when it closes.
                    activity.finish();
                } else if (msg.what == 19002) {
                    Toaster.showToast(activity.getApplicationContext(), "短信发送成功！");
                    activity.countingDown = true;
                    activity.countdownTimer = new Timer();
                    LoginCountdownTask task = new LoginCountdownTask(activity);
                    // The first tick comes after 1000 ms and then one every 1000 ms; each tick
                    // posts a CountdownUiUpdater to the UI thread, which lowers countdownSeconds
                    // and shows it.
                    activity.countdownTimer.schedule(task, 1000, 1000);
                    // The button is set to 60 seconds at once because the timer's first tick only
                    // lands a second later.
                    activity.getCodeButton.setText(String.valueOf(60) + "秒");
                }
            }
        }
        // Returning false lets the Handler's own handleMessage see the message too.
        return false;
    }
}
