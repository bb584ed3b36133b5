/*
 * Finishes the chooser activity when clicked, leaving the current selection unsaved.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class ChooseChaboCancelListener implements View.OnClickListener {

    final ChooseChaboActivity activity;

    ChooseChaboCancelListener(ChooseChaboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
