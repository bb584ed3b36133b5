/*
 * Shutter handler: requests only the JPEG callback, with null shutter and raw callbacks. It shows
 * a wait toast at once because PictureSaveCallback runs later.
 */
package com.brirolix.atm.activities.others;

import android.view.View;

import com.brirolix.atm.utils.ui.Toaster;

class TakePictureListener implements View.OnClickListener {
    final CameraActivity activity;

    TakePictureListener(CameraActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.camera.takePicture(null, null, activity.pictureCallback);
        Toaster.showToast(activity.getApplicationContext(), "照片处理中，请稍后……");
    }
}
