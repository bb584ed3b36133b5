/*
 * Gson TypeToken for ChangePhoneMessage; ChangePhoneHandler calls getType() on it to parse the
 * 10001 reply, which carries the token.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.objects.messages.ChangePhoneMessage;
import com.google.gson.reflect.TypeToken;

class ChangePhoneMessageType extends TypeToken<ChangePhoneMessage> {

	final ChangePhoneHandler handler;

	ChangePhoneMessageType(ChangePhoneHandler handler) {
		this.handler = handler;
	}
}
