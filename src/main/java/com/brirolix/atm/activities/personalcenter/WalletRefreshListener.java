/*
 * Answers a pull-to-refresh on MyWalletActivity: it keeps the spinner on and posts
 * WalletRefreshTask to run 1500 ms later, and the spinner is turned off when WalletMessageCallback
 * handles the 15001 reply.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class WalletRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyWalletActivity activity;

    WalletRefreshListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshLayout.setRefreshing(true);
        new Handler().postDelayed(new WalletRefreshTask(this), 1500);
    }
}
