/*
 * Handles the result of an update check. Status 0 shows the update dialog for the returned
 * response. Status 1 shows the up-to-date toast only when updateRequested is set, so startup
 * checks stay silent. Other status values do nothing.
 */
package com.brirolix.atm.activities.main;

import com.brirolix.atm.utils.ui.Toaster;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                // 有更新
                UmengUpdateAgent.showUpdateDialog(activity.getApplicationContext(), updateInfo);
                break;
            case 1:
                // 已是最新版本，仅在手动检查时提示
                if (activity.updateRequested) {
                    Toaster.showToast(activity.getApplicationContext(), "恭喜您，您的应用已是最新版本！");
                    // Negating a flag known to be true sets it false, ready for the next manual
                    // check.
                    activity.updateRequested = !activity.updateRequested;
                }
                break;
        }
    }

    UpdateResponseListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    MainActivity activity;
}
