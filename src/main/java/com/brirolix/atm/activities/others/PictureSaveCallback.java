/*
 * Handles the JPEG bytes from CameraActivity's takePicture. It decodes them, rotates them by an
 * angle set by the camera facing, crops them to the overlay frame and writes image.jpg to the
 * app's SD card directory. It then finishes with RESULT_OK. On any exception it logs the error and
 * restarts the preview, leaving CameraActivity open with no result set.
 */
package com.brirolix.atm.activities.others;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.brirolix.atm.utils.common.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

class PictureSaveCallback implements Camera.PictureCallback {

    final CameraActivity activity;

    PictureSaveCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            Matrix matrix = new Matrix();
            // The back camera turns 90 degrees and the front camera 270 degrees. The front image
            // is also mirrored horizontally by the postScale.
            matrix.setRotate(activity.cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270);
            if(activity.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) matrix.postScale(-1, 1);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();

            // Keeps the vertical band under overlayView, scaled from surface height to bitmap
            // height. For example, with bitmap height 1920, surface 1280, overlay top 320 and
            // bottom 960, the crop starts at y=480 and is 960 tall.
            Bitmap cropped = Bitmap.createBitmap(rotated, 0, rotated.getHeight() * activity.overlayView.getTop() / activity.surfaceView.getHeight(), rotated.getWidth(), rotated.getHeight() * (activity.overlayView.getBottom() - activity.overlayView.getTop()) / activity.surfaceView.getHeight());
            rotated.recycle();

            File picFile = new File(AppUtils.getSdCardDir(activity.getApplicationContext()), "image.jpg");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(picFile));
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                cropped.recycle();

                bos.flush();
            } finally {
                bos.close();
            }

            // takePicture stops the preview, so the preview is restarted before finishing.
            camera.stopPreview();
            camera.startPreview();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            camera.startPreview();
        }
    }
}
