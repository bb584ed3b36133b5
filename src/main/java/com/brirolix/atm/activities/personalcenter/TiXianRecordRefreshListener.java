/*
 * Passes the ZrcListView start event on to TiXianRecordActivity.loadNewer; the activity does the
 * loading and the list update.
 */
package com.brirolix.atm.activities.personalcenter;

import zrc.widget.ZrcListView;

class TiXianRecordRefreshListener implements ZrcListView.OnStartListener {
    final TiXianRecordActivity activity;

    TiXianRecordRefreshListener(TiXianRecordActivity act) {
        this.activity = act;
    }

    @Override
    public void onStart() {
        activity.loadNewer();
    }
}
