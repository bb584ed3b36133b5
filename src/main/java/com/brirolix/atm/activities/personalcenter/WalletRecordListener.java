/*
 * Opens TiXianRecordActivity from MyWalletActivity; the intent has no "leibie" extra, so
 * TiXianRecordBackListener only finishes that screen and does not start MainActivity.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

class WalletRecordListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletRecordListener(MyWalletActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, TiXianRecordActivity.class);
        this.activity.startActivity(intent);
    }
}
