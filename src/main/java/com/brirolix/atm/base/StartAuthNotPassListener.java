/*
 * Handles the re-auth button of the auth-not-pass dialog. It opens AuthNotPassActivity from the
 * stored context, then closes the dialog only if it is still showing.
 */
package com.brirolix.atm.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.userinfo.AuthNotPassActivity;

final class StartAuthNotPassListener implements View.OnClickListener {
    final Context context;
    final AlertDialog dialog;

    StartAuthNotPassListener(Context context, AlertDialog ad) {
        this.context = context;
        this.dialog = ad;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.context, AuthNotPassActivity.class);
        this.context.startActivity(intent);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
