/*
 * Forwards a ZrcListView start event to loadOlderPage on the advertisement display-records screen.
 */
package com.brirolix.atm.activities.personalcenter;

import zrc.widget.ZrcListView;

class AdvShowDetailsBottomLoadListener implements ZrcListView.OnStartListener {
	final AdvShowDetailsActivity activity;

	AdvShowDetailsBottomLoadListener(AdvShowDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.loadOlderPage();
	}
}
