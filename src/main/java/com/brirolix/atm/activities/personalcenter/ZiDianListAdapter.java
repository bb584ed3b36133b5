/*
 * Lists the activity's zidianList as checkable rows whose checked state is set from selectedIds on
 * each bind. The checkbox and the whole row both get listeners that toggle the same entry, so
 * either one can select it.
 */
package com.brirolix.atm.activities.personalcenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.brirolix.atm.objects.infos.ZiDianInfo;

class ZiDianListAdapter extends BaseAdapter {

    final ChooseChaboActivity activity;

    ZiDianListAdapter(ChooseChaboActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.zidianList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.zidianList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The entry's ZiDianID, turned into a long, serves as the row id.
        return Long.valueOf(activity.zidianList.get(position).getZiDianID());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZiDianViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.zidian_lay, parent, false);
            viewHolder = new ZiDianViewHolder(activity);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.zidian_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ZiDianViewHolder) convertView.getTag();
        }
        // Only the name view is cached in the holder, so the checkbox is looked up on each bind.
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.zidian_check);
        ZiDianInfo zidianInfo = activity.zidianList.get(position);

        // Setting the box from selectedIds on every bind keeps a recycled row from showing the
        // previous entry's state.
        boolean isChecked = activity.selectedIds.contains(zidianInfo.getZiDianID());
        checkBox.setChecked(isChecked);
        viewHolder.nameView.setText(zidianInfo.getMingCheng());
        // Fresh listeners on each bind point a recycled row at the entry it now shows.
        checkBox.setOnClickListener(new ZiDianCheckClickListener(this, zidianInfo, checkBox));
        convertView.setOnClickListener(new ZiDianRowClickListener(this, zidianInfo, checkBox));
        return convertView;
    }

}
