/*
 * Click handler that closes the given dialog if it is still showing; a tap after dismissal does
 * nothing.
 */
package com.brirolix.atm.base;

import android.app.AlertDialog;
import android.view.View;

final class DismissBindDialogListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissBindDialogListener(AlertDialog ad) {
        dialog = ad;
    }

    public void onClick(View v) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
