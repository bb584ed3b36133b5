/*
 * Shows a dialog that lets the user supply a photo, either from CameraActivity or from the system
 * gallery, each started for a result from the hosting BaseActivity. Three button listeners hold
 * this object and call back into openCamera, openGallery or the Dialog itself. Results come back
 * to the host under NotAuthActivity's REQUEST_CAMERA and REQUEST_GALLERY codes.
 */
package com.brirolix.atm.activities.others;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brirolix.atm.R;
import com.brirolix.atm.activities.userinfo.NotAuthActivity;
import com.brirolix.atm.base.BaseActivity;
import com.brirolix.atm.utils.common.AppUtils;

public class PhotoDialog {
    BaseActivity activity;
    Dialog dialog;
    /**
     * Background images for the dialog, chosen by the constructor's imageIndex; valid indices are
     * 0 to 3.
     */
    private static int[] dialogImageIds = {R.drawable.b_sfz_background, R.drawable.b_sfz_background1, R.drawable.b_sfz_background2, R.drawable.b_sfz_background3};

    public PhotoDialog(BaseActivity context, int imageIndex) {
        activity = context;
        dialog = new Dialog(context, R.style.dialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.photo_dialog, null);
        Button btnCancel = (Button) layout.findViewById(R.id.btn_dialog_cancel);
        btnCancel.setOnClickListener(new DialogDismissListener(this));
        Button btnCamera = (Button) layout.findViewById(R.id.btn_dialog_camera);
        btnCamera.setOnClickListener(new CameraCheckListener(this));
        Button btnGallery = (Button) layout.findViewById(R.id.btn_dialog_gallery);
        btnGallery.setOnClickListener(new PickPhotoListener(this));
        ImageView dialogImage = (ImageView) layout.findViewById(R.id.dialog_image);
        // An imageIndex outside 0 to 3 throws ArrayIndexOutOfBoundsException here, before the
        // dialog can be shown.
        dialogImage.setImageResource(dialogImageIds[imageIndex]);
        dialog.setContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
    }

    final void openCamera() {
        // Without a back camera nothing is launched and the dialog stays open.
        if (AppUtils.hasBackCamera()) {
            Intent intent = new Intent(activity, CameraActivity.class);
            activity.startActivityForResult(intent, NotAuthActivity.REQUEST_CAMERA);
            dismiss();
        }
    }

    final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, NotAuthActivity.REQUEST_GALLERY);
        // The dialog is dismissed right after the launch, so it is gone when the picker returns.
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
