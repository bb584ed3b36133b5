/*
 * Processes replies for the chooser screen. After closing the loading dialog, it parses the JSON
 * in obj and branches on what. A 19000 reply replaces the selectable list. A 19001 reply answers
 * the save started by the confirm listener, which had disabled the confirm button.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.messages.ZiDianListMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

class ChooseChaboMessageHandler implements Handler.Callback {

    final ChooseChaboActivity activity;

    ChooseChaboMessageHandler(ChooseChaboActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // This is the failure path, so confirm is enabled again, while something is selected, to allow a retry.
        if (message.arg1 == -1) {
            activity.confirmButton.setEnabled(!activity.selectedIds.isEmpty());
        } else {
            TypeToken<ZiDianListMessage> typeToken = new ZiDianListTypeToken(this);
            Type type = typeToken.getType();
            Gson gson = new Gson();
            ZiDianListMessage msgObj = gson.fromJson(String.valueOf(message.obj), type);
            // The adapter reads zidianList directly, so notifying it redraws the rows with the new
            // entries, each box checked according to selectedIds.
            if (message.what == 19000) {
                if (msgObj.getErr() == 0) {
                    activity.zidianList = msgObj.getZiDianList();
                    activity.adapter.notifyDataSetChanged();
                } else {
                    AppUtils.handleErrorCode(activity, msgObj.getErr());
                }
            }

            // A failed save turns confirm back on whatever the selection, unlike the arg1 failure
            // path above, which checks selectedIds first.
            if (message.what == 19001) {
                if (msgObj.getErr() == 0) {
                    activity.finish();
                } else {
                    activity.confirmButton.setEnabled(true);
                    AppUtils.handleErrorCode(activity, msgObj.getErr());
                }
            }
        }
        return false;
    }

}
