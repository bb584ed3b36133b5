/*
 * Handles the go-auth button of the not-auth dialog. It opens NotAuthActivity from the stored
 * context, then closes the dialog only if it is still showing.
 */
package com.brirolix.atm.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.userinfo.NotAuthActivity;

final class StartNotAuthListener implements View.OnClickListener {
    final Context context;
    final AlertDialog dialog;

    StartNotAuthListener(Context context, AlertDialog ad) {
        this.context = context;
        this.dialog = ad;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.context, NotAuthActivity.class);
        this.context.startActivity(intent);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
