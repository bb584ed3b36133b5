/*
 * Handles the attach button of the zhifubao-not-attach dialog. It opens BindZhiFuBaoActivity from
 * the stored context, then closes the dialog only if it is still showing.
 */
package com.brirolix.atm.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.userinfo.BindZhiFuBaoActivity;

final class StartBindZhiFuBaoListener implements View.OnClickListener {
    final Context context;
    final AlertDialog dialog;

    StartBindZhiFuBaoListener(Context context, AlertDialog ad) {
        this.context = context;
        dialog = ad;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.context, BindZhiFuBaoActivity.class);
        this.context.startActivity(intent);
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
