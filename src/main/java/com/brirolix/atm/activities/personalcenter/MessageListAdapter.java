/*
 * Binds the activity's messageList to list rows, showing title, send date, content and an unread
 * marker, and hooks each row to the listener that marks it read. Rows are reused through a view
 * holder kept as the view's tag.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.objects.infos.MessageInfo;

class MessageListAdapter extends BaseAdapter {

    final MessageListActivity activity;

    MessageListAdapter(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the message's XiaoXiID turned into a long, so the id follows the message
        // rather than its position.
        return Long.valueOf(activity.messageList.get(position).getXiaoXiID());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.news_list_item, parent, false);
            viewHolder = new MessageViewHolder(activity);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.news_item_txt);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.news_item_date);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.new_item_desc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) convertView.getTag();
        }

        // The marker icon is not kept in the holder, so it is looked up on every bind.
        final ImageView iconView = (ImageView) convertView.findViewById(R.id.news_item_tag);
        final MessageInfo info = activity.messageList.get(position);
        viewHolder.titleView.setText(info.getBiaoTi());
        viewHolder.dateView.setText(info.getFaSongRQ());
        viewHolder.contentView.setText(info.getNeiRong());
        // Only null or "1" hides the marker; "0" and any other value show it, and the click
        // listener clears only "0".
        if (info.getZT() == null || info.getZT().equals("1")) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind ties a recycled row to the message it now shows and to its
        // own marker view.
        convertView.setOnClickListener(new MessageItemClickListener(this, info, iconView));
        return convertView;
    }

}
