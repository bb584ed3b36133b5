/*
 * TimerTask that calls the activity's requestMainData each time its Timer fires, running on that
 * Timer's thread.
 */
package com.brirolix.atm.activities.main;

import java.util.TimerTask;

class MainRefreshTask extends TimerTask {
    final MainActivity activity;

    MainRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.requestMainData();
    }
}
