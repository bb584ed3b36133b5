/*
 * Caches a message row's three text views so a recycled row skips looking them up again.
 */
package com.brirolix.atm.activities.personalcenter;

import android.widget.TextView;

class MessageViewHolder {

    TextView titleView;
    TextView dateView;
    TextView contentView;
    final MessageListActivity activity;

    MessageViewHolder(MessageListActivity activity) {
        this.activity = activity;
    }

}
