package com.brirolix.atm.activities.userinfo;

import android.view.View;

/**
 * Sends the code as the get-code button does, while that button is enabled.
 */
class ChangePhoneSendCodeClickListener implements View.OnClickListener {
    final ChangePhoneWithOriginalPhoneActivity activity;

    ChangePhoneSendCodeClickListener(ChangePhoneWithOriginalPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getCodeButton.isEnabled()) {
            activity.getCodeButton.performClick();
        }
    }
}
