/*
 * Handles the update dialog's buttons. Status 5 only shows a toast that the download runs in the
 * background. Status 6 releases the wake lock, runs the activity's exit cleanup and ends the
 * process. Other status values are ignored.
 */
package com.brirolix.atm.activities.main;

import com.brirolix.atm.utils.ui.Toaster;
import com.umeng.update.UmengDialogButtonListener;

class UpdateDialogListener implements UmengDialogButtonListener {
    @Override
    public void onClick(int status) {
        switch (status) {
            case 5:
                // 友盟升级
                Toaster.showToast(activity.getApplicationContext(), "升级版本后台下载中，请稍后……");
                break;
            case 6:
                // 退出程序
                activity.releaseWakeLock();
                activity.cleanupOnExit();
                System.exit(0);
                break;
        }
    }

    UpdateDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    MainActivity activity;
}
