/*
 * Callback for the MoreQiYongActivity handler that reads the reply to a send. For message code
 * 10007 it parses msg.obj as JSON into an ErrorMessage. A nonzero err is passed to
 * AppUtils.handleErrorCode; zero is confirmed with the activity's shared toast.
 */
package com.brirolix.atm.activities.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

class MoreQiYongMessageHandler implements Handler.Callback {
    final MoreQiYongActivity activity;

    MoreQiYongMessageHandler(MoreQiYongActivity activity) {
        this.activity = activity;
    }

    public boolean handleMessage(Message msg) {
        if (msg.arg1 == -1) {
            return false;
        }
        Type errType = null;
        ErrorMessage message = null;
        switch (msg.what) {
            case 10007:
                errType = new MoreErrorMessageType(this).getType();
                // msg.obj passes through String.valueOf, so any payload object is parsed as its
                // toString text.
                message = new Gson().fromJson(String.valueOf(msg.obj), errType);
                if (message.getErr() != 0) {
                    AppUtils.handleErrorCode(this.activity, message.getErr());
                    break;
                }
                if (this.activity.toast == null) {
                    this.activity.toast = Toast.makeText(this.activity.getApplicationContext(), "数据发送成功！", Toast.LENGTH_SHORT);
                } else {
                    this.activity.toast.setText("数据发送成功！");
                }
                this.activity.toast.show();
                break;
        }
        // Returning false lets the Handler's own handleMessage run afterwards, per the
        // Handler.Callback contract. Any other what code is left untouched.
        return false;
    }
}
