/*
 * Gson reads CheZhuAdvListMessage from this subclass's generic superclass, which gives
 * AdvListHandler the Type it needs for fromJson.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.CheZhuAdvListMessage;
import com.google.gson.reflect.TypeToken;

class AdvListTypeToken extends TypeToken<CheZhuAdvListMessage> {
	final AdvListHandler handler;

	AdvListTypeToken(AdvListHandler handler) {
		this.handler = handler;
	}
}
