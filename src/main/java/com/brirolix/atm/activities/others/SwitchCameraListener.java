package com.brirolix.atm.activities.others;

import android.view.View;

class SwitchCameraListener implements View.OnClickListener {
    final CameraActivity activity;

    SwitchCameraListener(CameraActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.cameraFacing = activity.cameraFacing == 0 ? 1 : 0;
        activity.openCamera();
    }
}
