/*
 * Sends the phone change and disables the submit button after every click, including a click where
 * submitChange stopped at the empty-input toast.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

class SubmitClickListener implements View.OnClickListener
{
    private final ChangePhoneWthNewPhoneActivity activity;

    SubmitClickListener(ChangePhoneWthNewPhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.submitChange();
        activity.submitButton.setEnabled(false);
    }
}
