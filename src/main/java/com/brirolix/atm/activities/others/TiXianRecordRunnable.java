/*
 * Delayed navigation step posted by SplashActivity: opens TiXianRecordActivity and passes leibie
 * under the extra key "leibie".
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;

import com.brirolix.atm.activities.personalcenter.TiXianRecordActivity;

class TiXianRecordRunnable implements Runnable {
    final SplashActivity activity;
    final String leibie;

    TiXianRecordRunnable(SplashActivity activity, String leibie) {
        this.activity = activity;
        this.leibie = leibie;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, TiXianRecordActivity.class);
        intent.putExtra("leibie", leibie);
        activity.startActivity(intent);
        // Finishing the splash keeps Back from returning to it.
        activity.finish();
    }
}
