/*
 * Click listener that calls finish() on its MoreQiYongActivity, closing that screen when the bound
 * view is tapped.
 */
package com.brirolix.atm.activities.main;

import android.view.View;

class MoreQiYongCloseListener implements View.OnClickListener {
    final MoreQiYongActivity activity;

    MoreQiYongCloseListener(MoreQiYongActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
