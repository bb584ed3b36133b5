/*
 * Caches a list row's TextView, stored as the row's tag, so recycled rows skip findViewById.
 */
package com.brirolix.atm.activities.main;

import android.widget.TextView;

class MainItemViewHolder {
    TextView textView;
    final MainActivity activity;

    MainItemViewHolder(MainActivity activity) {
        this.activity = activity;
    }
}
