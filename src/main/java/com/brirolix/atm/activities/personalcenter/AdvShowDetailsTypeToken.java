/*
 * Gson reads AdvShowDetailsMessage from this subclass's generic superclass, which gives
 * AdvShowDetailsHandler the Type it needs for fromJson.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.AdvShowDetailsMessage;
import com.google.gson.reflect.TypeToken;

class AdvShowDetailsTypeToken extends TypeToken<AdvShowDetailsMessage> {
	final AdvShowDetailsHandler handler;

	AdvShowDetailsTypeToken(AdvShowDetailsHandler handler) {
		this.handler = handler;
	}
}
