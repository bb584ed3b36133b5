/*
 * Recomputes the get-code button after each edit of the original-phone field. The button can be
 * pressed only with a non-empty number and no countdown text on its label.
 */
package com.brirolix.atm.activities.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

class ChangePhoneNumberWatcher implements TextWatcher {
    final ChangePhoneWithOriginalPhoneActivity activity;

    ChangePhoneNumberWatcher(ChangePhoneWithOriginalPhoneActivity activity) {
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
        // While the countdown runs the button reads "N秒".
        boolean counting = activity.getCodeButton.getText().toString().endsWith("秒");
        // The countdown state is read from the button's own label, so the label's format and this
        // suffix test must stay in step.
        activity.getCodeButton.setEnabled(s.length() > 0 && !counting);
    }
}
