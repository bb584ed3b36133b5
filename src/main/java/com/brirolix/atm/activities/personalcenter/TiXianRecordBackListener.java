/*
 * Back handler for TiXianRecordActivity. When the launching intent carries a non-empty "leibie"
 * extra, it first starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities
 * above an existing MainActivity; in every case it then finishes the record screen.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.main.MainActivity;

class TiXianRecordBackListener implements View.OnClickListener {
    final TiXianRecordActivity activity;

    TiXianRecordBackListener(TiXianRecordActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // The null test must come first, since getStringExtra returns null for an absent extra and
        // isEmpty on it would throw.
        if (activity.getIntent().getStringExtra("leibie") != null) {
            if (!activity.getIntent().getStringExtra("leibie").isEmpty()) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
        }

        this.activity.finish();
    }
}
