/*
 * Sends the chabo sort order to the server. run adds an "IDs" field with the given ID string to
 * the standard auth keys and params, then posts it. Request code 12004 tags the reply for the
 * activity's handler.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.utils.common.HttpHelper;
import com.brirolix.atm.utils.common.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

class SortSaveRunnable implements Runnable {
	
	final ChaBoSettingsActivity activity;
	final String ids;
	
	SortSaveRunnable( ChaBoSettingsActivity activity, String ids ){
		this.activity = activity;
		this.ids = ids;
	}

	@Override
	public void run() {
		ArrayList<String> keys = PrefsUtil.getRequestKeys();
		Map<String, String> params = PrefsUtil.getAuthParams( this.activity );
		// The key and its param are added together, so the key list and the params map stay in
		// step.
		keys.add("IDs");
		params.put( "IDs", ids );
		HttpHelper.postFormWithHandler( "https://api.service.example/App/M_ChaBo/UpdatePaiXu", keys, params, this.activity, 12004 );
	}

}
