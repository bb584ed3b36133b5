/*
 * A Runnable that opens ViewPagerActivity from the splash screen and then finishes the splash
 * activity so Back skips it.
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;

class SplashToViewPagerJump implements Runnable {
    final SplashActivity activity;

    SplashToViewPagerJump(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, ViewPagerActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
