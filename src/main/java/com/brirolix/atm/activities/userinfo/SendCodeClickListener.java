/*
 * Checks the typed number with AppUtils.isValidPhone before asking for a code, and shows an error
 * toast instead when the check fails.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;

class SendCodeClickListener implements View.OnClickListener
{
    private final ChangePhoneWthNewPhoneActivity activity;

    SendCodeClickListener(ChangePhoneWthNewPhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!AppUtils.isValidPhone(activity.newPhoneInput.getText().toString()))
        {
            Toaster.showToast(activity.getApplicationContext(), "您输入的手机号有误，请重新输入!");
        } else
        {
            activity.requestCode();
            // Disabled right after the request is posted; the activity's resetCountdown enables it
            // again.
            activity.sendCodeButton.setEnabled(false);
        }
    }
}
