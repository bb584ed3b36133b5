/*
 * Appends a fetched page of older records to the end of advList, refreshes the adapter and ends
 * the list's load-more state. AdvShowDetailsHandler posts it with a delay.
 */
package com.brirolix.atm.activities.personalcenter;

import java.util.ArrayList;

class AdvShowDetailsDelayedRunnable implements Runnable {
	final AdvShowDetailsHandler handler;
	final ArrayList list;

	AdvShowDetailsDelayedRunnable(AdvShowDetailsHandler handler, ArrayList list) {
		this.handler = handler;
		this.list = list;
	}

	@Override
	public void run() {
		handler.activity.advList.addAll(list);
		handler.activity.adapter.notifyDataSetChanged();
		handler.activity.listView.setLoadMoreSuccess();
	}
}
