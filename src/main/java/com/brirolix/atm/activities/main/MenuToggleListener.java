/*
 * Opens or closes the activity's sliding menu on each tap of the top-bar button; slidingMenu has
 * to be built already.
 */
package com.brirolix.atm.activities.main;

import android.view.View;

class MenuToggleListener implements View.OnClickListener {
    MenuToggleListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.slidingMenu.toggle();
    }

    MainActivity activity;
}
