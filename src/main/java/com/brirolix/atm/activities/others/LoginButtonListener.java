package com.brirolix.atm.activities.others;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openRegisterAgreement();
    }
}
