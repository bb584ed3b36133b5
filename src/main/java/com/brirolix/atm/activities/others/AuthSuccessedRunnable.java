/*
 * Runnable that, when run, opens AuthSuccessedActivity from the given SplashActivity, passing the
 * stored leibie string under the "leibie" extra, then closes the splash screen.
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;

import com.brirolix.atm.activities.userinfo.AuthSuccessedActivity;

class AuthSuccessedRunnable implements Runnable {
    final SplashActivity activity;
    final String leibie;

    AuthSuccessedRunnable(SplashActivity activity, String leibie) {
        this.activity = activity;
        this.leibie = leibie;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, AuthSuccessedActivity.class);
        intent.putExtra("leibie", leibie);
        activity.startActivity(intent);
        // Finishing after the launch removes the splash screen from the back stack, so Back does
        // not return to it.
        activity.finish();
    }
}
