/*
 * List adapter for MoreQiYongActivity that takes its size and row text from qiYongList. It reuses
 * the main list's row layout and attaches a MoreQiYongItemClickListener for each position.
 */
package com.brirolix.atm.activities.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolix.atm.R;

class MoreQiYongAdapter extends BaseAdapter {
    final MoreQiYongActivity activity;

    MoreQiYongAdapter(MoreQiYongActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.qiYongList.size();
    }

    public Object getItem(int position) {
        return this.activity.qiYongList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row view is inflated and recycled views are reused. The TextView is still
        // looked up on each bind, because no holder is kept.
        if (convertView == null) {
            convertView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_startup_listview_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.listview_item_text_mainactivity)).setText(String.valueOf(position + 1) + "." + this.activity.qiYongList.get(position).getNeiRong());
        // The listener is rebound every time because a recycled view can represent a new position;
        // row 0 reads "1." plus getNeiRong.
        convertView.setOnClickListener(new MoreQiYongItemClickListener(this, position));
        return convertView;
    }
}
