/*
 * Appends a page of loaded messages to the end of the activity's list, refreshes the adapter and
 * ends the list view's load-more state. It runs when the Handler that posted it gets to it.
 */
package com.brirolix.atm.activities.personalcenter;

import java.util.ArrayList;

class LoadMoreRunnable implements Runnable {

    final ArrayList list;
    final MessageListMessageHandler handler;

    LoadMoreRunnable(MessageListMessageHandler handler, ArrayList list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public void run() {
        handler.activity.messageList.addAll(list);
        handler.activity.adapter.notifyDataSetChanged();
        handler.activity.listView.setLoadMoreSuccess();
    }

}
