/*
 * Appends a fetched page of older records to the end of the records list, refreshes the adapter
 * and ends load-more. TiXianRecordHandler posts it 1.5 seconds after the reply.
 */
package com.brirolix.atm.activities.personalcenter;

import java.util.ArrayList;

class TiXianDelayedAppendRunnable implements java.lang.Runnable {
	final TiXianRecordHandler handler;
	final ArrayList list;

	TiXianDelayedAppendRunnable(TiXianRecordHandler handler, ArrayList list) {
		this.handler = handler;
		this.list = list;
	}

	@Override
	public void run() {
		handler.activity.records.addAll(list);
		handler.activity.recordAdapter.notifyDataSetChanged();
		handler.activity.listView.setLoadMoreSuccess();
	}
}
