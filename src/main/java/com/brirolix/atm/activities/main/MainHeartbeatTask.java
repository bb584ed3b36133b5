package com.brirolix.atm.activities.main;

import java.util.TimerTask;

class MainHeartbeatTask extends TimerTask {
    final MainActivity activity;

    MainHeartbeatTask(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.handler.sendEmptyMessage(10005);
    }
}
