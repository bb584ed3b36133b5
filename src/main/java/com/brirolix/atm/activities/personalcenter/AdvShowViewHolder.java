/*
 * Caches one row's six TextViews, filled once by AdvShowAdapter.getView and then reused through
 * the row's tag.
 */
package com.brirolix.atm.activities.personalcenter;

import android.widget.TextView;

class AdvShowViewHolder {
    TextView contentText, dateText, countText, earningsText, bonusText, reasonText;
    final AdvShowDetailsActivity activity;

    AdvShowViewHolder(AdvShowDetailsActivity activity) {
        this.activity = activity;
    }
}
