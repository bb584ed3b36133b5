/*
 * Builds the rows of MyWalletActivity's stats list from three parallel lists on the activity:
 * titles, values and unitLabels. getCount reads only titles, so the other two lists need at least
 * as many entries or getView throws IndexOutOfBoundsException. Rows are reused through a view
 * holder stored as the view's tag. After the texts are set, each row and its position go to the
 * activity's addArrow.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolix.atm.R;

class WalletAdapter extends BaseAdapter {
    final MyWalletActivity activity;

    WalletAdapter(MyWalletActivity act) {
        this.activity = act;
    }

    @Override
    public int getCount() {
        return activity.titles.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.titles.get(position);
    }

    /**
     * The row position serves as its id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WalletItemHolder holder = null;

        // A row is inflated from item_tixianjilu only when the list offers no recycled view; the
        // holder keeps the three TextViews so later binds skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_tixianjilu, parent, false);
            holder = new WalletItemHolder(this.activity);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_jiesuanbanner_name);
            holder.amountView = (TextView) convertView.findViewById(R.id.txt_jiesuanbanner_amount);
            // The third TextView is found under the id txt_jiesuanbanner_time but is filled with
            // the unit label.
            holder.unitView = (TextView) convertView.findViewById(R.id.txt_jiesuanbanner_time);
            convertView.setTag(holder);
        } else {
            holder = (WalletItemHolder) convertView.getTag();
        }

        holder.nameView.setText(this.activity.titles.get(position));
        holder.amountView.setText(this.activity.values.get(position));
        holder.unitView.setText(this.activity.unitLabels.get(position));

        this.activity.addArrow(convertView, position);
        return convertView;
    }
}
