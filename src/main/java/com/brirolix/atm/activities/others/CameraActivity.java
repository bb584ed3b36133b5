/*
 * Runs a full-screen, portrait-locked camera preview on a SurfaceView. The surface callbacks own
 * the camera's lifetime: surfaceCreated opens it through openCamera when none is held, and
 * surfaceDestroyed stops and releases it. cameraFacing picks which camera openCamera opens. A
 * touch requests autofocus, and the two buttons pass shutter and switching to TakePictureListener
 * and SwitchCameraListener.
 */
package com.brirolix.atm.activities.others;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.brirolix.atm.R;

import java.io.IOException;
import java.util.List;

public class CameraActivity extends Activity implements SurfaceHolder.Callback {
    SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    Camera camera = null;
    /**
     * Starts with the back camera; openCamera opens the first camera whose facing equals this
     * value.
     */
    int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    Camera.PictureCallback pictureCallback = new PictureSaveCallback(this);
    View overlayView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.layout_startup_camera);
        initViews();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-down of a touch asks for focus, and only while a camera is open; every
        // event still reaches super.
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.camera != null) {
            this.camera.autoFocus(new AutoFocusListener(this));
        }
        return super.onTouchEvent(event);
    }

    private void initViews() {
        this.overlayView = findViewById(R.id.surface_view_overlay);
        this.surfaceView = (SurfaceView) findViewById(R.id.startup_camera_surfaceview);
        this.surfaceHolder = this.surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        ((ImageButton) findViewById(R.id.take_picture_button)).setOnClickListener(new TakePictureListener(this));
        ((ImageButton) findViewById(R.id.switch_camera_button)).setOnClickListener(new SwitchCameraListener(this));
    }

    final void openCamera() {
        // Any held camera is stopped and released first, because a device camera can be owned by
        // only one Camera object at a time. This lets openCamera run again after cameraFacing
        // changes.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int i = 0;
        // Scans camera ids in order and opens the first one with matching facing. If none match,
        // camera stays null and no preview starts.
        while (i < cameraCount) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing != this.cameraFacing) {
                i++;
            } else {
                try {
                    this.camera = Camera.open(i);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    Camera.Parameters parameters = this.camera.getParameters();
                    parameters.setPictureFormat(ImageFormat.JPEG);
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    Camera.Size previewSize = chooseLargestSize(parameters.getSupportedPreviewSizes());
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                    Camera.Size pictureSize = chooseLargestSize(parameters.getSupportedPictureSizes());
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                    // setParameters has its own catch, so a rejected parameter set still lets the
                    // orientation and preview setup run.
                    try {
                        this.camera.setParameters(parameters);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Turns the preview 90 degrees to match the portrait lock set in onCreate.
                    this.camera.setDisplayOrientation(90);
                    this.camera.setPreviewDisplay(this.surfaceHolder);
                    this.camera.startPreview();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Picks the entry with the greatest width, ignoring height; ties keep the earlier entry.
     * Widths 640, 1920, 1280 give the 1920 size. The list must be non-empty, since get(0) runs
     * first.
     */
    private Camera.Size chooseLargestSize(List<Camera.Size> sizes) {
        Camera.Size size = sizes.get(0);
        int sCount = sizes.size();
        for (int i = 1; i < sCount; i++) {
            if (size.width < sizes.get(i).width) {
                size = sizes.get(i);
            }
        }
        return size;
    }

    public void surfaceCreated(SurfaceHolder holder) {
        if (this.camera == null) {
            openCamera();
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing on surface loss frees the device camera and nulls the field, so the next
        // surfaceCreated opens it again.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
    }
}
