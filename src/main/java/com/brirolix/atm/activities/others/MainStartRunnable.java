/*
 * Delayed step posted by SplashActivity: opens MainActivity with no extras and finishes the
 * splash, so Back from main does not return to it.
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;

import com.brirolix.atm.activities.main.MainActivity;

class MainStartRunnable implements Runnable {
    final SplashActivity activity;

    MainStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
