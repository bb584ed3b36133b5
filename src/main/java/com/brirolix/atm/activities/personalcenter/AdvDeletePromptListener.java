package com.brirolix.atm.activities.personalcenter;

import android.view.View;

import com.brirolix.atm.objects.infos.CheZhuAdvInfo;

/**
 * Stores the tapped advert in currentSelectedAdv before opening the delete dialog for it, so the
 * selection is in place when the dialog acts.
 */
class AdvDeletePromptListener implements View.OnClickListener {
    final AdvSettingsActivity activity;
    final CheZhuAdvInfo info;

    AdvDeletePromptListener(AdvSettingsActivity activity, CheZhuAdvInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        this.activity.currentSelectedAdv = info;
        activity.showDeleteDialog(info);
    }
}
