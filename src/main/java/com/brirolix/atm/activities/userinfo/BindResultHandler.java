/*
 * Parses a JSON reply into ErrorMessage for BindZhiFuBaoActivity. For what 10001 with err 0, it
 * toasts success, saves activity.account to preferences, sets RESULT_OK and closes the screen. Any
 * other err for that code goes to AppUtils.handleErrorCode, and messages whose arg1 is -1 are
 * ignored before parsing.
 */
package com.brirolix.atm.activities.userinfo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.brirolix.atm.utils.common.PrefsUtil;
import com.brirolix.atm.utils.ui.Toaster;
import com.google.gson.Gson;

import java.lang.reflect.Type;

class BindResultHandler implements Handler.Callback {
    final BindZhiFuBaoActivity activity;

    BindResultHandler(BindZhiFuBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.arg1 == -1) {
            return false;
        } else {
            Type type = new BindErrorTypeToken(this).getType();
            Gson gson = new Gson();
            ErrorMessage errorMessage = gson.fromJson(String.valueOf(msg.obj), type);
            if (msg.what == 10001) {
                if (errorMessage.getErr() == 0) {
                    Toaster.showToast(activity.getApplicationContext(), "修改成功");
                    // Stores whatever activity.account holds at reply time.
                    // BindSubmitClickListener assigns it from the input just before calling
                    // bindAccount, so it matches the submitted text unless reassigned in between.
                    PrefsUtil.putPref(activity.getApplicationContext(), "ZhiFuBaoZhangHao", activity.account);
                    // RESULT_OK must be set before finish so the calling screen receives
                    // it.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    AppUtils.handleErrorCode(activity, errorMessage.getErr());
                }
            }
        }

        // False lets the Handler's own handleMessage see the message too.
        return false;
    }
}
