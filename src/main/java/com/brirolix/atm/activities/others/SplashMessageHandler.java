/*
 * Handles SplashActivity's user-info check reply. An arg1 of -1 goes straight to the login screen.
 * Otherwise the reply text is parsed into a UserInfoMessage. An err of 0 stores the user, sets
 * AppConfig.ggTime and lets the activity pick its next screen. Any other code clears the cache and
 * passes the code to AppUtils.handleErrorCode.
 */
package com.brirolix.atm.activities.others;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.messages.UserInfoMessage;
import com.brirolix.atm.utils.AppConfig;
import com.brirolix.atm.utils.common.AppUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Handler for server responses from the splash screen.
 * Used by SplashActivity to process user info validation results.
 */
class SplashMessageHandler implements Handler.Callback {

    final SplashActivity activity;

    SplashMessageHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.arg1 == -1) {
            activity.jumpToLogin();
        } else {
            Type type = new SplashUserInfoTypeToken(this).getType();
            UserInfoMessage userInfo = new Gson().fromJson(String.valueOf(msg.obj), type);
            if (userInfo.getErr() == 0) {
                activity.saveUserInfo(userInfo);
                AppConfig.ggTime = Integer.valueOf(userInfo.getGGTime());
                activity.dispatchSavedCategory();
            } else {
                activity.clearCache();
                AppUtils.handleErrorCode(activity, userInfo.getErr());
            }
        }
        // Returning false lets the Handler's own handleMessage also run.
        return false;
    }
}
