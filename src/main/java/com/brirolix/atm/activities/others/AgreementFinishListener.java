/*
 * Click handler that closes AgreementActivity by finishing it; it sets no result for the caller.
 */
package com.brirolix.atm.activities.others;

import android.view.View;

class AgreementFinishListener implements View.OnClickListener {
    final AgreementActivity activity;

    AgreementFinishListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
