/*
 * Disables the confirm button so a second click cannot send again, then passes the selected ids to
 * the activity's save request.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class ChooseChaboConfirmListener implements View.OnClickListener {

    final ChooseChaboActivity activity;

    ChooseChaboConfirmListener(ChooseChaboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmButton.setEnabled(false);
        activity.saveSelection(activity.selectedIds);
    }

}
