/*
 * Runs after every edit of the amount field and changes the Editable in place, so the field calls
 * it again with the corrected text.
 */
package com.brirolix.atm.activities.personalcenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the amount a money value: a leading "." becomes "0." and at most two decimals stay.
 */
class TiXianAmountWatcher implements TextWatcher {
    final TiXianActivity activity;

    TiXianAmountWatcher(TiXianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String amount = s.toString();
        int dot = amount.indexOf('.');
        // ".5" becomes "0.5"; the repeat call then finds the dot at 1 and leaves the text alone.
        if (dot == 0) {
            s.insert(0, "0");
        } else if (dot > 0 && amount.length() - dot > 3) {
            // For "12.345" the dot is at 2 and the length is 6, so 6-2=4 > 3; characters from
            // index 5 on go, leaving "12.34".
            s.delete(dot + 3, amount.length());
        }
    }
}
