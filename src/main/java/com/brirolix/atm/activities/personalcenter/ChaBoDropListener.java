/*
 * Handles a finished drag in the sortable list: it closes any open options, moves the item, then
 * saves the new order as comma-joined ids.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.utils.common.AppUtils;
import com.mobeta.android.dslv.DragSortListView;

class ChaBoDropListener implements DragSortListView.DropListener {
    final ChaBoSettingsActivity activity;

    ChaBoDropListener(ChaBoSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void drop(int from, int to) {
        activity.dismissOptions();
        activity.moveItem(from, to);
        // moveItem must run first so the ids are read in their new order.
        String ids = AppUtils.joinWithComma(activity.getChaBoIds());
        activity.saveSortOrderInBackground(ids);
    }
}
