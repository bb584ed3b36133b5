/*
 * Toggles an entry's selection when anywhere on its row is clicked, with the same steps as the
 * checkbox listener: set the box, add or remove the id in selectedIds, update confirm, and redraw.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;
import android.widget.CheckBox;

import com.brirolix.atm.objects.infos.ZiDianInfo;

class ZiDianRowClickListener implements View.OnClickListener {

    final ZiDianListAdapter adapter;
    final ZiDianInfo info;
    final CheckBox checkBox;

    ZiDianRowClickListener(ZiDianListAdapter adapter, ZiDianInfo info, CheckBox checkBox) {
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
        // Confirm stays disabled while selectedIds is empty, so an empty selection cannot be
        // saved.
        adapter.activity.confirmButton.setEnabled(!adapter.activity.selectedIds.isEmpty());
        adapter.activity.adapter.notifyDataSetChanged();
    }

}
