/*
 * Parses a JSON reply carried in a Message into AuthInfoMessage and, on success, fills nameText,
 * plateNumberText and carTypeText of AuthSuccessedActivity and starts loading photoView through
 * AuthImageLoadCallback. A message whose arg1 is -1 is dropped unparsed. Otherwise the body is
 * parsed before msg.what is checked, only what 10001 leads to UI work, and a non-zero err goes to
 * AppUtils.handleErrorCode.
 */
package com.brirolix.atm.activities.userinfo;

import android.os.Handler;
import android.os.Message;

import com.brirolix.atm.objects.messages.AuthInfoMessage;
import com.brirolix.atm.utils.common.AppUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;

import java.lang.reflect.Type;

class AuthInfoHandler implements Handler.Callback {
    final AuthSuccessedActivity activity;

    AuthInfoHandler(AuthSuccessedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.arg1 == -1) {
            return false;
        } else {
            Type type = new AuthInfoTypeToken(this).getType();
            Gson gson = new Gson();
            // String.valueOf passes a String body through unchanged and turns any other object
            // into its toString() text.
            AuthInfoMessage authInfoMessage = gson.fromJson(String.valueOf(msg.obj), type);
            if (msg.what == 10001) {
                if (authInfoMessage.getErr() == 0) {
                    activity.nameText.setText(authInfoMessage.getXingMing());
                    activity.plateNumberText.setText(authInfoMessage.getChePaiHao());
                    activity.carTypeText.setText(authInfoMessage.getCheXing());

                    BitmapUtils bitmapUtils = new BitmapUtils(activity);
                    // The address is a fixed host prefix joined straight to the reply's path with
                    // no separator added. A new BitmapUtils is built for every reply.
                    bitmapUtils.display(activity.photoView, "http://photos.example" + authInfoMessage.getCheLiangZhaoPianURL(), new AuthImageLoadCallback(AuthInfoHandler.this));
                } else {
                    AppUtils.handleErrorCode(activity, authInfoMessage.getErr());
                }
            }
        }

        // Returning false means android.os.Handler also runs its own handleMessage for this
        // message.
        return false;
    }
}
