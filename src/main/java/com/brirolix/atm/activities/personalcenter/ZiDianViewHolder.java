/*
 * Holds a chooser row's name view so recycled rows skip that lookup.
 */
package com.brirolix.atm.activities.personalcenter;

import android.widget.TextView;

class ZiDianViewHolder {

    TextView nameView;
    final ChooseChaboActivity activity;

    ZiDianViewHolder(ChooseChaboActivity activity) {
        this.activity = activity;
    }

}
