/*
 * Finishes ModifyChaBoActivity when tapped, without setting a result or submitting anything.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;

class ChaBoCancelListener implements View.OnClickListener {
    final ModifyChaBoActivity activity;

    ChaBoCancelListener(ModifyChaBoActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
