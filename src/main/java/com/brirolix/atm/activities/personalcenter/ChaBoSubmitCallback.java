/*
 * Handles the reply to a ChaBo add or modify request posted to ModifyChaBoActivity's handler. A
 * failed request (arg1 of -1) only re-enables submitButton. Otherwise msg.obj is parsed by Gson
 * into an ErrorMessage, and msg.what is compared against the ordinals of FLAG_ADDCHABO and
 * FLAG_MODIFYCHABO. Err 0 shows a toast, sets RESULT_OK and finishes the activity; any other code
 * goes to AppUtils.handleErrorCode and re-enables submitButton, which ChaBoSubmitListener disabled
 * before sending.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.base.DialogFlag;
import com.brirolix.atm.objects.messages.ErrorMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;
import com.google.gson.Gson;

import java.lang.reflect.Type;

class ChaBoSubmitCallback implements Handler.Callback {

    final ModifyChaBoActivity activity;

    ChaBoSubmitCallback(ModifyChaBoActivity act) {
        this.activity = act;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.arg1 == -1) {
            this.activity.submitButton.setEnabled(true);
        } else {
            // getType() on this TypeToken subclass yields ErrorMessage, which Gson needs as the
            // target type.
            Type errType = new ChaBoErrorType(this).getType();
            Gson gson = new Gson();
            ErrorMessage errMessage = gson.fromJson(String.valueOf(msg.obj), errType);

            // A what value matching neither ordinal leaves the activity and submitButton as they
            // are.
            if (msg.what == DialogFlag.FLAG_ADDCHABO.ordinal()) {
                if (errMessage.getErr() == 0) {
                    Toaster.showToast(this.activity.getApplicationContext(), "\u63d0\u4ea4\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838!");
                    this.activity.setResult(Activity.RESULT_OK);
                    this.activity.finish();
                } else {
                    AppUtils.handleErrorCode(this.activity, errMessage.getErr());
                    this.activity.submitButton.setEnabled(true);
                }
            } else if (msg.what == DialogFlag.FLAG_MODIFYCHABO.ordinal()) {
                if (errMessage.getErr() == 0) {
                    Toaster.showToast(this.activity.getApplicationContext(), "\u63d0\u4ea4\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838!");
                    this.activity.setResult(Activity.RESULT_OK);
                    this.activity.finish();
                } else {
                    AppUtils.handleErrorCode(this.activity, errMessage.getErr());
                    this.activity.submitButton.setEnabled(true);
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
