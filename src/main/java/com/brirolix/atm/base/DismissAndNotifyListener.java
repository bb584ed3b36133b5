/*
 * Closes the version dialog when its cancel button is tapped, then posts message -1 to the owning
 * activity's handler. Neither happens unless the dialog is still showing.
 */
package com.brirolix.atm.base;

import android.app.AlertDialog;
import android.view.View;

final class DismissAndNotifyListener implements View.OnClickListener {
    final AlertDialog dialog;
    final BaseActivity activity;

    DismissAndNotifyListener(AlertDialog ad, BaseActivity activity) {
        dialog = ad;
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.activity.handler.sendEmptyMessage(-1);
        }
    }
}
