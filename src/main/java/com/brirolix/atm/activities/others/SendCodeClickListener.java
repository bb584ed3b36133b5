/*
 * Get-code button handler in LoginActivity: checks the phone number format before requesting a
 * verification code.
 */
package com.brirolix.atm.activities.others;

import android.view.View;

import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;

class SendCodeClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SendCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isValidPhone(activity.phoneInput.getText().toString())) {
            Toaster.showToast(activity.getApplicationContext(), "您输入的手机号有误，请重新输入!");
        } else {
            // The button is disabled only after a valid number is sent. An invalid number leaves
            // it enabled so the user can retry.
            activity.sendVerificationCode();
            activity.getCodeButton.setEnabled(false);
        }
    }
}
