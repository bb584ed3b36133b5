/*
 * Click listener that closes BindZhiFuBaoActivity without setting a result, so a caller waiting
 * for one gets the canceled default.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

class BindBackClickListener implements View.OnClickListener {
    final BindZhiFuBaoActivity activity;

    BindBackClickListener(BindZhiFuBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
