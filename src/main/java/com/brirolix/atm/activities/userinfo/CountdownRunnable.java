/*
 * Runs one countdown tick on the UI thread. It decrements the activity's countdown, shows the new
 * value in seconds on the code button, and calls resetCountdown once the value is below zero. For
 * example, a tick at 0 shows -1 and then resets.
 */
package com.brirolix.atm.activities.userinfo;

class CountdownRunnable implements Runnable
{
    private final CountdownTimerTask timerTask;

    CountdownRunnable(CountdownTimerTask timerTask)
    {
        this.timerTask = timerTask;
    }

    @Override
    public void run()
    {
        timerTask.activity.getCodeButton.setText(String.valueOf(--timerTask.activity.countdown) + "秒");
        if (timerTask.activity.countdown < 0)
        {
            timerTask.activity.resetCountdown();
        }
    }
}
