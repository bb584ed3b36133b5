/*
 * List adapter that takes its size and row text from the activity's previewList. It numbers each
 * row from 1 and attaches a MainItemClickListener for that row's position.
 */
package com.brirolix.atm.activities.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolix.atm.R;

class MainQiYongAdapter extends BaseAdapter {
    final MainActivity activity;

    MainQiYongAdapter(MainActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.previewList.size();
    }

    public Object getItem(int position) {
        return this.activity.previewList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MainItemViewHolder holder;
        // A fresh row is inflated and its TextView saved in a MainItemViewHolder tag. A recycled
        // row reuses that holder, so the lookup runs once per row view.
        if (convertView == null) {
            holder = new MainItemViewHolder(this.activity);
            convertView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_startup_listview_item, parent, false);
            holder.textView = (TextView) convertView.findViewById(R.id.listview_item_text_mainactivity);
            convertView.setTag(holder);
        } else {
            holder = (MainItemViewHolder) convertView.getTag();
        }
        // Numbering is one-based: position 0 shows "1." followed by that entry's getNeiRong text.
        holder.textView.setText(String.valueOf(position + 1) + "." + this.activity.previewList.get(position).getNeiRong());
        // The listener is set on every bind, since a recycled row view may now stand for a
        // different position.
        convertView.setOnClickListener(new MainItemClickListener(this, position));
        return convertView;
    }
}
