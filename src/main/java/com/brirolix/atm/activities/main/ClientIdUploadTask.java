/*
 * Sends the push client id to the server on a worker thread: run builds the usual request keys and
 * auth parameters, adds ClientID, and posts the form with tag 10004 so the reply reaches the
 * activity's handler.
 */
package com.brirolix.atm.activities.main;

import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.brirolix.atm.utils.ui.Logger;

import java.util.ArrayList;
import java.util.Map;

class ClientIdUploadTask implements Runnable {
    ClientIdUploadTask(MainActivity mainActivity, String clientId) {
        activity = mainActivity;
        this.clientId = clientId;
    }

    @Override
    public void run() {
        ArrayList<String> params = PrefsUtil.getRequestKeys();
        // The key list names the field and the map carries its value, so ClientID has to be added
        // to both.
        params.add("ClientID");
        Map<String, String> paramMap = PrefsUtil.getAuthParams(activity);
        paramMap.put("ClientID", clientId);
        Logger.log("GeTuiCid----->"+clientId);
        HttpHelper.postFormWithHandler("https://a.yunfan.example/App/M_CheZhu/SetClientID", params, paramMap,
                activity, 10004);
    }

    MainActivity activity;
    String clientId;
}
