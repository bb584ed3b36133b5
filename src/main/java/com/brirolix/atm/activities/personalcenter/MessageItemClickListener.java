/*
 * Marks a message as read on click when its ZT status is "0". The status becomes "1", the row's
 * unread icon is hidden at once, and the activity is asked to change the read status. Any other
 * status, null included, makes the click do nothing.
 */
package com.brirolix.atm.activities.personalcenter;

import android.view.View;
import android.widget.ImageView;

import com.brirolix.atm.objects.infos.MessageInfo;

class MessageItemClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    final MessageInfo info;
    final ImageView iconView;

    MessageItemClickListener(MessageListAdapter adapter, MessageInfo info,
                             ImageView iconView) {
        this.adapter = adapter;
        this.info = info;
        this.iconView = iconView;
    }

    @Override
    public void onClick(View v) {
        if (info.getZT() != null && info.getZT().equals("0")) {
            info.setZT("1");
            iconView.setVisibility(View.GONE);
            adapter.activity.changeReadStatus(info);
        }
    }

}
