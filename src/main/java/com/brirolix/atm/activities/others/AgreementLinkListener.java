/*
 * Forwards a click on its view to the login screen's openRegisterAgreement and keeps no state of
 * its own.
 */
package com.brirolix.atm.activities.others;

import android.view.View;

class AgreementLinkListener implements View.OnClickListener {
    final LoginActivity activity;

    AgreementLinkListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openRegisterAgreement();
    }
}
