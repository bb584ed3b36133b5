/*
 * Toggles one entry's id in the activity's selectedIds when its checkbox is clicked, setting the
 * box to match. Confirm is enabled only while at least one id is selected.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;
import android.widget.CheckBox;

import com.brirolix.atm.objects.infos.ZiDianInfo;

class ZiDianCheckClickListener implements View.OnClickListener {

    final ZiDianListAdapter adapter;
    final ZiDianInfo info;
    final CheckBox checkBox;

    ZiDianCheckClickListener(ZiDianListAdapter adapter, ZiDianInfo info, CheckBox checkBox) {
        this.adapter = adapter;
        this.info = info;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.selectedIds.contains(info.getZiDianID())) {
            checkBox.setChecked(false);
            adapter.activity.selectedIds.remove(info.getZiDianID());
        } else {
            checkBox.setChecked(true);
            adapter.activity.selectedIds.add(info.getZiDianID());
        }
        adapter.activity.confirmButton.setEnabled(!adapter.activity.selectedIds.isEmpty());
        // Notifying the adapter rebinds every visible row, and getView sets each box from
        // selectedIds, so boxes on recycled rows stay in step.
        adapter.activity.adapter.notifyDataSetChanged();
    }

}
