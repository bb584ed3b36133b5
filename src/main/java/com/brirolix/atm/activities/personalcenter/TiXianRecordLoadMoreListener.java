/*
 * Passes the ZrcListView start event on to TiXianRecordActivity.loadOlder; the activity does the
 * loading and the list update.
 */
package com.brirolix.atm.activities.personalcenter;

import zrc.widget.ZrcListView;

class TiXianRecordLoadMoreListener implements ZrcListView.OnStartListener {
    final TiXianRecordActivity activity;

    TiXianRecordLoadMoreListener(TiXianRecordActivity act) {
        this.activity = act;
    }

    @Override
    public void onStart() {
        activity.loadOlder();
    }
}
