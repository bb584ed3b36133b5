/*
 * A Runnable that opens LoginActivity from the splash screen and then finishes the splash, so Back
 * cannot return to it.
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;

class SplashToLoginJump implements Runnable {
    final SplashActivity activity;

    SplashToLoginJump(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
