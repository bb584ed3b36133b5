/*
 * Click listener whose only action is to finish ChangePhoneWithOriginalPhoneActivity, returning to
 * the previous screen.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

class ChangePhoneBackClickListener implements View.OnClickListener {
    final ChangePhoneWithOriginalPhoneActivity activity;

    ChangePhoneBackClickListener(ChangePhoneWithOriginalPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
