/*
 * Returns false for every message, so the Handler's own handleMessage still runs after this
 * callback.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.os.Message;

class HelpMessageHandler implements Handler.Callback {

    final HelpActivity activity;

    HelpMessageHandler(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.arg1 == -1) {
        }
        return false;
    }

}
