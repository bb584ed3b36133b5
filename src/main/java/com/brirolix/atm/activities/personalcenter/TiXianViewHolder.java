/*
 * Holds one row's three TextViews; TiXianRecordAdapter stores it as the row view's tag, so each
 * lookup happens only once.
 */
package com.brirolix.atm.activities.personalcenter;

import android.widget.TextView;

class TiXianViewHolder {
	final TiXianRecordActivity activity;

	TiXianViewHolder(TiXianRecordActivity activity) {
		this.activity = activity;
	}

	TextView amountText;
	TextView statusText;
	TextView timeText;
}
