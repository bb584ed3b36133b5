/*
 * Runnable that, when run, opens AuthNotPassActivity from the given SplashActivity, passing the
 * stored leibie string under the "leibie" extra, then closes the splash screen.
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;

import com.brirolix.atm.activities.userinfo.AuthNotPassActivity;

class AuthNotPassRunnable implements Runnable {
    final SplashActivity activity;
    final String leibie;

    AuthNotPassRunnable(SplashActivity activity, String leibie) {
        this.activity = activity;
        this.leibie = leibie;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, AuthNotPassActivity.class);
        intent.putExtra("leibie", leibie);
        activity.startActivity(intent);
        // Called after startActivity so the splash screen leaves the back stack and Back does not
        // return to it.
        activity.finish();
    }
}
