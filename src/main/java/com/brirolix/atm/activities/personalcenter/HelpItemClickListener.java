/*
 * Opens the agreement screen for one help row, passing that row's id as the flag_name extra, and
 * guards against repeated clicks within one second.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.others.AgreementActivity;

class HelpItemClickListener implements View.OnClickListener {

    final HelpListAdapter adapter;
    final int position;

    HelpItemClickListener(HelpListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A click less than 1000 ms after lastTime is dropped, and every click moves lastTime
        // forward.
        if (System.currentTimeMillis() - adapter.activity.lastTime < 1000) {
            adapter.activity.lastTime = System.currentTimeMillis();
            return;
        }
        adapter.activity.lastTime = System.currentTimeMillis();
        Intent intent = new Intent(adapter.activity, AgreementActivity.class);
        intent.putExtra("flag_name", adapter.ids.get(position));
        adapter.activity.startActivity(intent);
    }

}
