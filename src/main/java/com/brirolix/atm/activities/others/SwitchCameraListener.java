/*
 * Toggles CameraActivity between the back and front cameras and reopens the camera. The new
 * cameraFacing also decides the rotation and mirroring that PictureSaveCallback applies.
 */
package com.brirolix.atm.activities.others;

import android.hardware.Camera;
import android.view.View;

class SwitchCameraListener implements View.OnClickListener {
    final CameraActivity activity;

    SwitchCameraListener(CameraActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.cameraFacing = activity.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        activity.openCamera();
    }
}
