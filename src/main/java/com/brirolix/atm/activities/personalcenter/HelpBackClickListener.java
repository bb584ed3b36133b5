/*
 * Finishes the help activity when its back control is clicked, returning to the screen that
 * started it.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class HelpBackClickListener implements View.OnClickListener {

    final HelpActivity activity;

    HelpBackClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
