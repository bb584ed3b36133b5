/*
 * Opens the chabo editor in add mode when the view is clicked, and expects a result back.
 */
package com.brirolix.atm.activities.personalcenter;

import android.content.Intent;
import android.view.View;

import com.brirolix.atm.base.DialogFlag;

class AddChaBoClickListener implements View.OnClickListener {
	
	final ChaBoSettingsActivity activity;
	
	AddChaBoClickListener( ChaBoSettingsActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent( this.activity, ModifyChaBoActivity.class );
		// FLAG_ADDCHABO makes the editor start with empty text and no ID.
		intent.putExtra( "chabo_type", DialogFlag.FLAG_ADDCHABO.ordinal() );
		this.activity.startActivityForResult( intent, 1 );
	}

}
