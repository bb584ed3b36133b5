/*
 * Starts ChooseChaboActivity with a plain startActivity. Unlike the add flow, no result comes back
 * to the settings screen.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

class ChooseChaBoClickListener implements View.OnClickListener {
	
	final ChaBoSettingsActivity activity;
	
	ChooseChaBoClickListener( ChaBoSettingsActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent( this.activity, ChooseChaboActivity.class );
		this.activity.startActivity( intent );
	}

}
