/*
 * Finishes MyWalletActivity when tapped, without setting a result.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class WalletCloseListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletCloseListener(MyWalletActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
