package com.brirolix.atm.activities.personalcenter;

import android.view.View;
import android.widget.ImageView;

import com.brirolix.atm.objects.infos.ChaBoInfo;

/**
 * Opens the options popup for one row when that row's menu icon is clicked, after closing any
 * options or menu popup already open.
 */
class ChaBoIconClickListener implements View.OnClickListener {

    final ChaBoListAdapter adapter;
    final int position;
    final ChaBoInfo info;
    final ImageView view;

    ChaBoIconClickListener(ChaBoListAdapter adapter, int position, ChaBoInfo info, ImageView view) {
        this.adapter = adapter;
        this.position = position;
        this.info = info;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.dismissOptions();
        adapter.activity.dismissMenu();
        adapter.activity.showOptionsPopup(position, info);
        // The y offset lifts the popup from its spot below the icon by half the row height plus
        // half the icon height, using integer division; a 120 px row and a 48 px icon give -60 -
        // 24 = -84.
        adapter.activity.optionsPopup.showAsDropDown(view, 0, -adapter.activity.measureItemHeight(position) / 2 - view.getMeasuredHeight() / 2);
    }

}
