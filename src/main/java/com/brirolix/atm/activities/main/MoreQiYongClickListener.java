/*
 * Opens MoreQiYongActivity with the activity's qiYongList as the "sendqiyonglist" Serializable
 * extra, then plays the slide-left transition right after startActivity. The list sent is whatever
 * the last successful 10002 reply stored, or the empty list from initQiYongList.
 */
package com.brirolix.atm.activities.main;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.R;

class MoreQiYongClickListener implements View.OnClickListener {
    MoreQiYongClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent moreQiYongIntent = new Intent(activity, MoreQiYongActivity.class);
        // pass along the qiyong list
        moreQiYongIntent.putExtra("sendqiyonglist", activity.qiYongList);
        activity.startActivity(moreQiYongIntent);
        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    MainActivity activity;
}
