/*
 * Reads the input into activity.account, then calls bindAccount only when it is non-empty and
 * otherwise shows a "nothing entered" toast.
 */
package com.brirolix.atm.activities.userinfo;

import android.view.View;

import com.brirolix.atm.utils.ui.Toaster;

class BindSubmitClickListener implements View.OnClickListener {
    final BindZhiFuBaoActivity activity;

    BindSubmitClickListener(BindZhiFuBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.account = activity.accountInput.getText().toString();
        // isEmpty does not trim, so an input of only spaces, such as "  ", is still submitted.
        if (!activity.account.isEmpty()) {
            activity.bindAccount(activity.account);
        } else {
            Toaster.showToast(activity.getApplicationContext(), "您未输入任何内容！");
        }
    }
}
