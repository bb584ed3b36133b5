/*
 * Caches one grid row's title and icon views; NotAuthAdapter fills both with findViewById.
 */
package com.brirolix.atm.activities.userinfo;

import android.widget.ImageView;
import android.widget.TextView;

class NotAuthViewHolder {

	final NotAuthActivity activity;
	TextView titleView;
	ImageView iconView;

	NotAuthViewHolder(NotAuthActivity activity) {
		this.activity = activity;
	}
}
