/*
 * Finishes the edit screen when cancel is clicked, leaving the entered text unsaved.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class ModifyAdvCancelClickListener implements View.OnClickListener {

    final ModifyAdvActivity activity;

    ModifyAdvCancelClickListener(ModifyAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
