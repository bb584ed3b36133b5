package com.brirolix.atm.activities.others;

import java.util.TimerTask;

/**
 * TimerTask that drives the SMS retry countdown on the login screen.
 * Posts UI updates back to the activity's main thread.
 */
class LoginCountdownTask extends TimerTask {

    final LoginActivity activity;

    LoginCountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CountdownUiUpdater(this));
    }
}
