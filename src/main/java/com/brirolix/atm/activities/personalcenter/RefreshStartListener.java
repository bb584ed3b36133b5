/*
 * Asks the message activity to reload its messages when the list view starts its refresh action.
 */
package com.brirolix.atm.activities.personalcenter;

import zrc.widget.ZrcListView;

class RefreshStartListener implements ZrcListView.OnStartListener {

    final MessageListActivity activity;

    RefreshStartListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refreshMessages();
    }

}
