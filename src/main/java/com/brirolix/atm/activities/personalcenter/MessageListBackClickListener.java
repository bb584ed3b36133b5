/*
 * Leaves the message list on back. When the activity was started with a non-empty leibie extra, it
 * first starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an
 * existing MainActivity in the task. Then it finishes.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.main.MainActivity;

class MessageListBackClickListener implements View.OnClickListener {

    final MessageListActivity activity;

    MessageListBackClickListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getIntent().getStringExtra("leibie") != null &&
                !activity.getIntent().getStringExtra("leibie").isEmpty()) {
            Intent home = new Intent(activity, MainActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(home);
        }
        activity.finish();
    }

}
