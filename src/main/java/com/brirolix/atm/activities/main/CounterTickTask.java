/*
 * Posts message 10005 to the activity's handler on each timer tick, sending from the Timer thread.
 */
package com.brirolix.atm.activities.main;

import java.util.TimerTask;

class CounterTickTask extends TimerTask {
    final MainActivity activity;

    CounterTickTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.handler.sendEmptyMessage(10005);
    }
}
