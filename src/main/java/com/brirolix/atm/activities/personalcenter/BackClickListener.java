/*
 * Back-button handler for the chabo settings screen. It always finishes the activity. When the
 * launching intent carried a non-empty "leibie" extra, it first opens MainActivity.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.activities.main.MainActivity;

class BackClickListener implements View.OnClickListener {
	
	final ChaBoSettingsActivity activity;
	
	BackClickListener( ChaBoSettingsActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if( this.activity.getIntent().getStringExtra("leibie") == null || this.activity.getIntent().getStringExtra("leibie").isEmpty() ){

		} else {
			Intent backIntent = new Intent( this.activity, MainActivity.class );
			// CLEAR_TOP drops the activities above an existing MainActivity on the back stack, so
			// the user returns to it instead of stacking a new copy.
			backIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			this.activity.startActivity( backIntent );
		}
		this.activity.finish();
	}
}
