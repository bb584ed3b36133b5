/*
 * Processes the server reply to a withdrawal request sent from TiXianActivity. The text in msg.obj
 * is parsed by Gson into an ErrorMessage, with TiXianErrorType supplying the target type. The pair
 * of msg.what and the err code then picks one outcome: a toast and finish, the bind dialog from
 * UpdateDialogs, a toast with the text ErrorMessages holds for 405, or AppUtils.handleErrorCode.
 */
package com.brirolix.atm.activities.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.base.ErrorMessages;
import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.objects.messages.ErrorMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.ui.Toaster;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Handles the withdrawal reply. Success closes TiXianActivity; every other outcome re-enables
 * the button.
 */
class TiXianSubmitCallback implements Handler.Callback {
    final TiXianActivity activity;

    TiXianSubmitCallback(TiXianActivity act) {
        this.activity = act;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A request that failed (arg1 of -1) re-enables withdrawButton for a retry.
        if (msg.arg1 == -1) {
            this.activity.withdrawButton.setEnabled(true);
        } else {
            Type errType = new TiXianErrorType(this).getType();
            Gson gson = new Gson();
            ErrorMessage errMessage = gson.fromJson(String.valueOf(msg.obj), errType);

            // Only what 17001 with err 0 takes this branch; a reply with any other what value goes
            // to the else branch even when err is 0.
            if (msg.what == 17001 && errMessage.getErr() == 0) {
                Toaster.showToast(this.activity.getApplicationContext(), "\u63d0\u73b0\u7533\u8bf7\u6210\u529f\uff01");
                this.activity.finish();
            } else {
                // Example: what 17001 with err 404 opens showBindZhiFuBaoDialog, err 405 shows the
                // stored text for 405, and err 500 goes to handleErrorCode.
                if (msg.what == 17001 && errMessage.getErr() == 404) {
                    UpdateDialogs.showBindZhiFuBaoDialog(this.activity);
                } else if (msg.what == 17001 && errMessage.getErr() == 405) {
                    Toaster.showToast(this.activity.getApplicationContext(),
                            ErrorMessages.errorMessages.get(405));
                } else {
                    AppUtils.handleErrorCode(this.activity, errMessage.getErr());
                }

                this.activity.withdrawButton.setEnabled(true);
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
