package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.others.AgreementActivity;
import com.brirolix.atm.base.DialogFlag;

/**
 * Opens AgreementActivity, passing the FLAG_JIFEIGUIZE ordinal as "flag_name".
 */
class WalletAgreementListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletAgreementListener(MyWalletActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {

        // clicks within a second of the last recorded time only update it
        if ((System.currentTimeMillis() - this.activity.lastTime) < 1000) {
            // Example: if lastTime was 500 ms ago, the tap is dropped and lastTime moves to now.
            this.activity.lastTime = System.currentTimeMillis();
        } else {
            this.activity.lastTime = System.currentTimeMillis();
            Intent check = new Intent(this.activity, AgreementActivity.class);
            check.putExtra("flag_name", DialogFlag.FLAG_JIFEIGUIZE.ordinal());
            this.activity.startActivity(check);
        }
    }
}
