/*
 * Holds the three TextViews of one wallet row; WalletAdapter keeps it as the row's tag so recycled
 * rows skip lookups.
 */
package com.brirolix.atm.activities.personalcenter;

import android.widget.TextView;

class WalletItemHolder {
    final MyWalletActivity activity;
    TextView nameView;
    TextView amountView;
    TextView unitView;

    WalletItemHolder(MyWalletActivity act) {
        this.activity = act;
    }
}
