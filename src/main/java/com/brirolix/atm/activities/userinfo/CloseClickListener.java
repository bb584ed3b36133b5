/*
 * Closes the new-phone screen by finishing its activity on any click, without sending anything.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    private final ChangePhoneWthNewPhoneActivity activity;

    CloseClickListener(ChangePhoneWthNewPhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
