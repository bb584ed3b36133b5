/*
 * Timer task: each run posts message 15002 to MyWalletActivity's handler, so the count-up tick
 * runs on that handler's thread, not on the timer thread.
 */
package com.brirolix.atm.activities.personalcenter;

import java.util.TimerTask;

class WalletCountUpTask extends TimerTask {
    final MyWalletActivity activity;

    WalletCountUpTask(MyWalletActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(15002);
    }
}
