/*
 * Gallery button handler for PhotoDialog. It delegates to openGallery, which launches the picker
 * and dismisses the dialog.
 */
package com.brirolix.atm.activities.others;

import android.view.View;

class PickPhotoListener implements View.OnClickListener {
    final PhotoDialog photoDialog;

    PickPhotoListener(PhotoDialog photoDialog) {
        this.photoDialog = photoDialog;
    }

    public void onClick(View v) {
        photoDialog.openGallery();
    }
}
