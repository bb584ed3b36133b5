/*
 * Validates the text in ModifyChaBoActivity's contentEdit before submitting it. Empty text and
 * text over 16 GB2312 bytes each stop with a toast. Otherwise submitButton is disabled and
 * saveChaBo is called with the text and the activity's chaBoId; ChaBoSubmitCallback re-enables the
 * button when the submit fails.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

import com.brirolix.atm.utils.ui.Toaster;

class ChaBoSubmitListener implements View.OnClickListener {
    final ModifyChaBoActivity activity;

    ChaBoSubmitListener(ModifyChaBoActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        String message = this.activity.contentEdit.getText().toString();

        if (message.isEmpty()) {
            Toaster.showToast(this.activity.getApplicationContext(), "\u8f93\u5165\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a!");
        } else {
            // the length limit is counted in GB2312 bytes
            try {
                // Example: GB2312 takes two bytes per Chinese character, so eight such characters
                // make exactly 16 and pass, while nine make 18 and are rejected.
                if (message.getBytes("gb2312").length > 16) {
                    Toaster.showToast(this.activity.getApplicationContext(), "\u60a8\u8f93\u5165\u7684\u5b57\u7b26\u957f\u5ea6\u8d85\u8fc7\u9650\u5236\uff01");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Disabling before the save call keeps a second tap from sending a duplicate request
            // while this one is pending.
            this.activity.submitButton.setEnabled(false);
            this.activity.saveChaBo(message, this.activity.chaBoId);
        }
    }
}
