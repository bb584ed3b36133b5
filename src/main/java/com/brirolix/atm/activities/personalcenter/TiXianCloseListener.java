/*
 * Finishes TiXianActivity when tapped, without setting a result or sending anything.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class TiXianCloseListener implements View.OnClickListener {
    final TiXianActivity activity;

    TiXianCloseListener(TiXianActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
