/*
 * Opens MyWalletActivity when the wallet area on the home screen is tapped. The drawer's wallet
 * row reaches the same screen through MainMenuClickListener.
 */
package com.brirolix.atm.activities.main;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.personalcenter.MyWalletActivity;

class WalletClickListener implements View.OnClickListener {
    WalletClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent shouyiIntent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(shouyiIntent);
    }

    MainActivity activity;
}
