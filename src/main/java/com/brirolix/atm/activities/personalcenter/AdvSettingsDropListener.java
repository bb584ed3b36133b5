/*
 * Handles a drag-sort drop. It reorders the activity's list, then saves the new ID order, joined
 * by commas, in the background.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.utils.common.AppUtils;
import com.mobeta.android.dslv.DragSortListView.DropListener;

class AdvSettingsDropListener implements DropListener {
	
	final AdvSettingsActivity activity;
	
	AdvSettingsDropListener( AdvSettingsActivity activity ){
		this.activity = activity;
	}

	@Override
	public void drop(int from, int to) {
		this.activity.moveItem( from, to );
		String ids = AppUtils.joinWithComma( this.activity.getAdvIds() );
		// This must run after moveItem, so that the IDs it reads are already in the post-drop
		// order.
		this.activity.saveSortOrderInBackground( ids );		
	}

}
