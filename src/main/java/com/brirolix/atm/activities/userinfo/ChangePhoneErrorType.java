/*
 * Gson TypeToken for ErrorMessage; ChangePhoneHandler calls getType() on it to parse the 10002
 * SMS-send reply.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class ChangePhoneErrorType extends TypeToken<ErrorMessage> {

	final ChangePhoneHandler handler;

	ChangePhoneErrorType(ChangePhoneHandler handler) {
		this.handler = handler;
	}
}
