/*
 * Asks the message activity to load more messages when the list view starts its load-more action.
 */
package com.brirolix.atm.activities.personalcenter;

import zrc.widget.ZrcListView;

class LoadMoreStartListener implements ZrcListView.OnStartListener {

    final MessageListActivity activity;

    LoadMoreStartListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadMoreMessages();
    }

}
