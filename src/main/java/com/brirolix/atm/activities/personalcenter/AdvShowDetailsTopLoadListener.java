/*
 * Forwards a ZrcListView start event to loadNewerPage on the advertisement display-records screen.
 */
package com.brirolix.atm.activities.personalcenter;

import zrc.widget.ZrcListView;

class AdvShowDetailsTopLoadListener implements ZrcListView.OnStartListener {
	final AdvShowDetailsActivity activity;

	AdvShowDetailsTopLoadListener(AdvShowDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.loadNewerPage();
	}
}
