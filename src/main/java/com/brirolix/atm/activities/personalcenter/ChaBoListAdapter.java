/*
 * Feeds the activity's chaBoList into a ListView, setting each row's text and status and giving
 * its menu icon a listener that opens that row's options popup. The adapter keeps no data of its
 * own, so callers change chaBoList and then call notifyDataSetChanged.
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
import com.brirolix.atm.objects.infos.ChaBoInfo;

class ChaBoListAdapter extends BaseAdapter {

    final ChaBoSettingsActivity activity;

    ChaBoListAdapter(ChaBoSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.chaBoList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.chaBoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a null convertView is inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cha_bo_item, parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.cha_bo_item_txt);
        TextView statusView = (TextView) convertView.findViewById(R.id.cha_bo_item_type);
        ImageView menuIcon = (ImageView) convertView.findViewById(R.id.cha_bo_item_menu);
        final ChaBoInfo chaBoInfo = activity.chaBoList.get(position);
        nameView.setText(chaBoInfo.getNeiRong());
        activity.setStatusText(statusView, chaBoInfo);
        // A new listener is set on every bind, so a recycled icon carries the position and item of
        // the row it now shows.
        menuIcon.setOnClickListener(new ChaBoIconClickListener(this, position, chaBoInfo, menuIcon));
        return convertView;
    }

}
