/*
 * A Timer task whose run only posts a CountdownRunnable to the activity's UI thread, because Timer
 * runs tasks on a background thread where views must not be touched.
 */
package com.brirolix.atm.activities.userinfo;

import java.util.TimerTask;

/**
 * 获取验证码之后重新获取计时器
 */
class CountdownTimerTask extends TimerTask
{
    final ChangePhoneWithOriginalPhoneActivity activity;

    CountdownTimerTask(ChangePhoneWithOriginalPhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new CountdownRunnable(this));
    }
}
