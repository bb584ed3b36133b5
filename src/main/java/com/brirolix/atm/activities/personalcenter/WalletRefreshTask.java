/*
 * Runnable posted by WalletRefreshListener; when run, it reaches the activity through the listener
 * and calls requestWalletData.
 */
package com.brirolix.atm.activities.personalcenter;

class WalletRefreshTask implements Runnable {

    final WalletRefreshListener listener;

    WalletRefreshTask(WalletRefreshListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.requestWalletData();
    }
}
