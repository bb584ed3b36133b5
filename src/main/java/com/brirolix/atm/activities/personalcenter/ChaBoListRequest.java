/*
 * Runnable that posts the stored request keys and auth params to the list endpoint, giving the
 * settings activity and the tag 12001.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

class ChaBoListRequest implements Runnable {
    final ChaBoSettingsActivity activity;

    ChaBoListRequest(ChaBoSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HttpHelper.postFormWithHandler("https://api.service.example/App/M_ChaBo/List", PrefsUtil.getRequestKeys(), PrefsUtil.getAuthParams(activity), activity, 12001);
    }
}
