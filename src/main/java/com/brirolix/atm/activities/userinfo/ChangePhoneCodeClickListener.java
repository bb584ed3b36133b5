/*
 * Handles the get-code button: a phone number that AppUtils.isValidPhone accepts triggers
 * sendOldPhoneCode, and any other input gets a toast asking for re-entry.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;

class ChangePhoneCodeClickListener implements View.OnClickListener {
    final ChangePhoneWithOriginalPhoneActivity activity;

    ChangePhoneCodeClickListener(ChangePhoneWithOriginalPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isValidPhone(activity.phoneInput.getText().toString())) {
            activity.sendOldPhoneCode();
            // Disabled right after sending to block repeat requests. ChangePhoneResultHandler
            // re-enables it when the reply for what 11002 carries a non-zero err.
            activity.getCodeButton.setEnabled(false);
        } else {
            Toaster.showToast(activity.getApplicationContext(), "您输入的手机号有误，请重新输入!");
        }
    }
}
