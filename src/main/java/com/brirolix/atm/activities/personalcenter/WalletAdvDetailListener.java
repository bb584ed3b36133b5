/*
 * Opens AdvShowDetailsActivity from MyWalletActivity on click; the intent carries no extras.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

class WalletAdvDetailListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletAdvDetailListener(MyWalletActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AdvShowDetailsActivity.class);
        this.activity.startActivity(intent);
    }
}
