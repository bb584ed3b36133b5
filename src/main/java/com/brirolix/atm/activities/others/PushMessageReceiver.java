package com.brirolix.atm.activities.others;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirolix.atm.utils.common.PrefsUtil;

/**
 * Takes a push message (action ACTION, String extra "leibie" = its category), keeps the category
 * in pref "leibie" and opens SplashActivity, which routes by it.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.brirolix.toobo.pushmessage";

    @Override
    public void onReceive(Context context, Intent intent) {
        String leibie = intent.getStringExtra("leibie");
        if (leibie == null || leibie.isEmpty()) {
            return;
        }
        PrefsUtil.putPref(context.getApplicationContext(), "leibie", leibie);
        Intent splash = new Intent(context, SplashActivity.class);
        splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(splash);
    }
}
