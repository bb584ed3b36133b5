/*
 * A Runnable that opens MessageListActivity with the given category in the "leibie" extra, then
 * finishes the splash activity so it is left off the back stack.
 */
package com.brirolix.atm.activities.others;

import android.content.Intent;

import com.brirolix.atm.activities.personalcenter.MessageListActivity;

class SplashToMessageListJump implements Runnable {
    final SplashActivity activity;
    final String category;

    SplashToMessageListJump(SplashActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MessageListActivity.class);
        intent.putExtra("leibie", category);
        activity.startActivity(intent);
        activity.finish();
    }
}
