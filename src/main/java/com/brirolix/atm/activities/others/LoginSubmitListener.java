/*
 * Register button handler in LoginActivity: checks that a verification code was typed, then calls
 * register.
 */
package com.brirolix.atm.activities.others;

import android.view.View;

import com.brirolix.atm.utils.ui.Toaster;

class LoginSubmitListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The button is disabled before any check so that repeated taps cannot start a second
        // register. On an empty code it stays disabled here.
        activity.registerButton.setEnabled(false);
        String yanzhengma = activity.codeInput.getText().toString();
        if (yanzhengma.isEmpty()) {
            Toaster.showToast(activity.getApplicationContext(), "手机号和验证码不能为空！");
        } else {
            activity.register();
        }
    }
}
