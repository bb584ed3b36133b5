/*
 * Recomputes the next button after each edit of the verification-code field. The button is enabled
 * only when the field has text and the activity's countingDown flag is set.
 */
package com.brirolix.atm.activities.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

class ChangePhoneCodeWatcher implements TextWatcher {
    final ChangePhoneWithOriginalPhoneActivity activity;

    ChangePhoneCodeWatcher(ChangePhoneWithOriginalPhoneActivity activity) {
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
        // While countingDown is false, a typed code still leaves the button disabled.
        activity.nextButton.setEnabled(s.length() > 0 && activity.countingDown);
    }
}
