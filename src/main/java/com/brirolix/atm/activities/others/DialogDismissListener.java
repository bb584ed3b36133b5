/*
 * Cancel handler for PhotoDialog. It hides the Dialog instead of dismissing it, so the same
 * instance can be shown again.
 */
package com.brirolix.atm.activities.others;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PhotoDialog photoDialog;

    DialogDismissListener(PhotoDialog photoDialog) {
        this.photoDialog = photoDialog;
    }

    public void onClick(View v) {
        photoDialog.dialog.hide();
    }
}
