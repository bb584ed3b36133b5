/*
 * Holds one grid row's title and icon views. xUtils fills iconView from its @ViewInject id, and
 * the adapter sets nameView.
 */
package com.brirolix.atm.activities.userinfo;

import android.widget.ImageView;
import android.widget.TextView;

import com.brirolix.atm.R;
import com.lidroid.xutils.view.annotation.ViewInject;

class AuthNotPassViewHolder {

	final AuthNotPassActivity activity;
	TextView nameView;
	@ViewInject(R.id.row_grid_photo_icon)
	ImageView iconView;

	AuthNotPassViewHolder(AuthNotPassActivity activity) {
		this.activity = activity;
	}
}
