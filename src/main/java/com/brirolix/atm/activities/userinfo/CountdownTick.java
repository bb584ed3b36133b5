/*
 * One countdown step on the UI thread: it decrements countdownSeconds, shows the value on the
 * send-code button, and resets the countdown once the value drops below zero.
 */
package com.brirolix.atm.activities.userinfo;

class CountdownTick implements Runnable {

	final CountdownTask task;

	CountdownTick(CountdownTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.countdownSeconds--;
		task.activity.sendCodeButton.setText(String
				.valueOf(task.activity.countdownSeconds) + "秒");
		if (task.activity.countdownSeconds < 0) {
			task.activity.resetCountdown();
		}
	}
}
