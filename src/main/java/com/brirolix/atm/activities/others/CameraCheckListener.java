/*
 * Camera button handler in PhotoDialog: opens the camera when the device reports a camera feature,
 * and otherwise shows a toast.
 */
package com.brirolix.atm.activities.others;

import android.view.View;

import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;

class CameraCheckListener implements View.OnClickListener {
    final PhotoDialog photoDialog;

    CameraCheckListener(PhotoDialog photoDialog) {
        this.photoDialog = photoDialog;
    }

    public void onClick(View v) {
        // openCamera then also requires a back camera and does nothing without one.
        if (AppUtils.hasCameraFeature(photoDialog.activity.getApplicationContext())) {
            photoDialog.openCamera();
        } else
            Toaster.showToast(photoDialog.activity.getApplicationContext(), "未发现您设备的摄像头！");
    }
}
