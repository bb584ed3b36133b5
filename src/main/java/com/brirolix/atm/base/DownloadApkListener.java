/*
 * Starts the APK download for the chosen version when the update button is tapped, appending the
 * version's relative APK path to a fixed base address. It then closes the dialog if it is still
 * showing.
 */
package com.brirolix.atm.base;

import android.app.AlertDialog;
import android.view.View;

import com.brirolix.atm.objects.infos.VersionInfo;

final class DownloadApkListener implements View.OnClickListener {
    final BaseActivity activity;
    final VersionInfo info;
    final AlertDialog dialog;

    DownloadApkListener(BaseActivity activity, VersionInfo info, AlertDialog dialog) {
        this.activity = activity;
        this.info = info;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        UpdateDialogs.downloadApk(this.activity, "https://update.example" + this.info.getApkUrl());
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
