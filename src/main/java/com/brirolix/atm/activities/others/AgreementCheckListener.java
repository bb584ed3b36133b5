/*
 * Keeps LoginActivity's register button in step with the agreement checkbox.
 */
package com.brirolix.atm.activities.others;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    AgreementCheckListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button is enabled only when three things hold: the box is checked, countingDown is
        // set and a code has been typed. Unchecking the box disables it.
        if (isChecked && activity.countingDown && !activity.codeInput.getText().toString().isEmpty()) {
            activity.registerButton.setEnabled(true);
        } else {
            activity.registerButton.setEnabled(false);
        }

    }
}
