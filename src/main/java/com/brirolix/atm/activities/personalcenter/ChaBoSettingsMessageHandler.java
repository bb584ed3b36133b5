/*
 * Handles replies to the settings screen's requests. It closes the loading dialog, parses the
 * reply text in obj as JSON, sends a nonzero err to the app's error handling, and otherwise acts
 * on what. A 12001 reply updates the list, 12002 and 12003 refresh it and close the options popup
 * (12002 also shows a deletion toast), and 12004 adopts the sorted list.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.messages.ChaBoListMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

class ChaBoSettingsMessageHandler implements Handler.Callback {

    final ChaBoSettingsActivity activity;

    ChaBoSettingsMessageHandler(ChaBoSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // An arg1 of -1 marks a failed request, and in that case closing the dialog above is the
        // only effect.
        if (message.arg1 != -1) {
            TypeToken<ChaBoListMessage> typeToken = new ChaBoListTypeToken(this);
            Type type = typeToken.getType();
            Gson gson = new Gson();
            ChaBoListMessage msgObj = gson.fromJson(String.valueOf(message.obj), type);
            if (msgObj.getErr() != 0) {
                AppUtils.handleErrorCode(activity, msgObj.getErr());
            } else {
                if (message.what == 12001) {
                    activity.updateList(msgObj);
                } else if (message.what == 12002) {
                    Toaster.showToast(activity.getApplicationContext(), "删除成功!");
                    activity.refreshList();
                    activity.dismissOptions();
                } else if (message.what == 12003) {
                    activity.refreshList();
                    activity.dismissOptions();
                } else if (message.what == 12004) {
                    // The sorted list is copied, so later changes to sortedList's contents leave
                    // the shown chaBoList unchanged.
                    activity.chaBoList = new ArrayList<>(activity.sortedList);
                    activity.adapter.notifyDataSetChanged();
                    Toaster.showToast(activity.getApplicationContext(), "排序成功");
                }
            }
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

}
