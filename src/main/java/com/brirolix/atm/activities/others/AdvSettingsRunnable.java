/*
 * Delayed navigation step posted by SplashActivity: opens AdvSettingsActivity and passes leibie
 * under the extra key "leibie".
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;

import com.brirolix.atm.activities.personalcenter.AdvSettingsActivity;

class AdvSettingsRunnable implements Runnable {
    final SplashActivity activity;
    final String leibie;

    AdvSettingsRunnable(SplashActivity activity, String leibie) {
        this.activity = activity;
        this.leibie = leibie;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, AdvSettingsActivity.class);
        intent.putExtra("leibie", leibie);
        activity.startActivity(intent);
        // Finishing the splash keeps Back from returning to it.
        activity.finish();
    }
}
