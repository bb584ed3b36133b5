package com.brirolix.atm.activities.others;

/**
 * Runnable that updates the getCodeButton text on the main thread
 * for each second of the countdown and resets when finished.
 */
class CountdownUiUpdater implements Runnable {

    final LoginCountdownTask task;

    CountdownUiUpdater(LoginCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        --task.activity.countdownSeconds;
        task.activity.getCodeButton.setText(String.valueOf(task.activity.countdownSeconds) + "秒");
        if (task.activity.countdownSeconds < 0) {
            task.activity.countdownTimer.cancel();
            task.activity.getCodeButton.setEnabled(true);
            task.activity.getCodeButton.setText("获取验证码");
            task.activity.countdownSeconds = 60;
        }
    }
}
