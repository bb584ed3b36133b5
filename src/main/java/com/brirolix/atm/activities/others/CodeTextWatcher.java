/*
 * Recomputes the register button after each edit of the code field. The button is enabled only
 * when the field has text, countingDown is set and the agreement box is checked.
 */
package com.brirolix.atm.activities.others;

import android.text.Editable;
import android.text.TextWatcher;

class CodeTextWatcher implements TextWatcher {
    final LoginActivity activity;

    CodeTextWatcher(LoginActivity activity) {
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
        // An empty field disables the button even while countingDown is set.
        activity.registerButton.setEnabled(s.length() > 0 && activity.countingDown && activity.agreeCheckBox.isChecked());
    }
}
