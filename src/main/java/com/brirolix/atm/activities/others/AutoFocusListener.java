/*
 * Autofocus callback for CameraActivity. Its body is empty, so the focus outcome is ignored.
 */
package com.brirolix.atm.activities.others;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
    final CameraActivity activity;

    AutoFocusListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }
}
