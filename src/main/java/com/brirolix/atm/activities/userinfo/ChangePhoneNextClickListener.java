/*
 * Handles the next button by asking the activity to verify the code and then disabling the button.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

class ChangePhoneNextClickListener implements View.OnClickListener {
    final ChangePhoneWithOriginalPhoneActivity activity;

    ChangePhoneNextClickListener(ChangePhoneWithOriginalPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyCode();
        // Blocks repeat taps while waiting. ChangePhoneResultHandler re-enables the button only
        // for a what 11001 message whose arg1 is -1.
        activity.nextButton.setEnabled(false);
    }
}
