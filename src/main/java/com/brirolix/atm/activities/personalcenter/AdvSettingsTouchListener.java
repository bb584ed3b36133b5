/*
 * Dismisses the activity's popup on every touch and returns false, so the touch still reaches the
 * view's normal handling.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.MotionEvent;
import android.view.View;

class AdvSettingsTouchListener implements View.OnTouchListener {

    final AdvSettingsActivity activity;

    AdvSettingsTouchListener(AdvSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.dismissPopup();
        return false;
    }

}
