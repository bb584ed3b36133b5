/*
 * Gson reads TiXianListMessage from this subclass's generic superclass, which gives
 * TiXianRecordHandler the Type it needs for fromJson.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.TiXianListMessage;
import com.google.gson.reflect.TypeToken;

class TiXianListTypeToken extends TypeToken<TiXianListMessage> {
	final TiXianRecordHandler handler;

	TiXianListTypeToken(TiXianRecordHandler handler) {
		this.handler = handler;
	}
}
