/*
 * Checks the amount typed into TiXianActivity's amountEdit and starts the withdrawal. An empty
 * field and a value below 100 each stop with a toast. Otherwise requestWithdraw gets the parsed
 * float, and withdrawButton stays disabled until TiXianSubmitCallback handles the reply.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

import com.brirolix.atm.utils.ui.Toaster;

class TiXianSubmitListener implements View.OnClickListener {
    final TiXianActivity activity;

    TiXianSubmitListener(TiXianActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        String amount = this.activity.amountEdit.getText().toString();

        if (amount.isEmpty()) {
            Toaster.showToast(this.activity.getApplicationContext(), "\u60a8\u672a\u8f93\u5165\u4efb\u4f55\u5185\u5bb9\uff01");
        } else {
            // Example: "100" passes because 100 is not below 100, while "99.5" is rejected.
            if (Float.valueOf(amount) < 100) {
                Toaster.showToast(this.activity.getApplicationContext(), "\u63d0\u73b0\u91d1\u989d\u9700\u5927\u4e8e100\u5143\uff01");
            } else {
                this.activity.requestWithdraw(Float.valueOf(amount));
                this.activity.withdrawButton.setEnabled(false);
            }
        }
    }
}
