/*
 * Shows a list of help titles and makes each row open the agreement screen with the id at the same
 * index. This means items and ids are parallel lists that must line up.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolix.atm.R;

import java.util.ArrayList;

class HelpListAdapter extends BaseAdapter {

    final HelpActivity activity;
    private ArrayList<String> items;
    ArrayList<Integer> ids;

    /**
     * The raw lists are stored as given; ids needs at least as many entries as items, or clicking
     * a row past its end throws IndexOutOfBoundsException.
     */
    public HelpListAdapter(HelpActivity activity, ArrayList items, ArrayList idList) {
        this.activity = activity;
        this.items = items;
        this.ids = idList;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.help_list_item, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.help_item_txt);
        String item = this.items.get(position);
        nameView.setText(item);
        // Each bind sets a fresh listener, so a recycled row opens the entry it now shows.
        convertView.setOnClickListener(new HelpItemClickListener(this, position));
        return convertView;
    }

}
