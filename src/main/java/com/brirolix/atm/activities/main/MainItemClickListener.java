/*
 * Handles a tap on one row of the main list by branching on the stored RenZhengZT preference. The
 * value "2" calls the activity's sendChaBo with that row's qiYongList entry, while "0", "3" and
 * every other value open a dialog from UpdateDialogs. Sends are gated by the activity's shared
 * lastTapTime, and the activity's single shared toast reports taps that come too soon.
 */
package com.brirolix.atm.activities.main;

import android.view.View;
import android.widget.Toast;

import com.brirolix.atm.base.UpdateDialogs;
import com.brirolix.atm.utils.common.PrefsUtil;

class MainItemClickListener implements View.OnClickListener {
    final MainQiYongAdapter adapter;
    final int position;

    MainItemClickListener(MainQiYongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        switch (PrefsUtil.getPref(this.adapter.activity.getApplicationContext(), "RenZhengZT")) {
            case "0":
                UpdateDialogs.showNotAuthDialog(this.adapter.activity);
                return;
            case "2":
                // Only send again when the previous send is more than two seconds old.
                if (System.currentTimeMillis() - this.adapter.activity.lastTapTime > 2000) {
                    this.adapter.activity.sendChaBo(this.adapter.activity.qiYongList.get(this.position));
                    // The stamp is set only after a real send, so refused taps never extend the
                    // wait. After a send at 10000 ms, a tap at 12000 is refused because the gap is
                    // not above 2000, while a tap at 12001 sends.
                    this.adapter.activity.lastTapTime = System.currentTimeMillis();
                    return;
                }
                // One Toast is created once and later only given new text, so rapid taps update
                // the same toast instead of queuing several.
                if (this.adapter.activity.toast == null) {
                    this.adapter.activity.toast = Toast.makeText(this.adapter.activity.getApplicationContext(), "请勿连续点击！", Toast.LENGTH_SHORT);
                } else {
                    this.adapter.activity.toast.setText("请勿连续点击！");
                }
                this.adapter.activity.toast.show();
                return;
            case "3":
                UpdateDialogs.showAuthNotPassDialog(this.adapter.activity);
                return;
            default:
                UpdateDialogs.showSimpleDialog(this.adapter.activity);
                return;
        }
    }
}
