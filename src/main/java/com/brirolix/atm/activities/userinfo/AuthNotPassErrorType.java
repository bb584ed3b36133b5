/*
 * Gson TypeToken for ErrorMessage; AuthNotPassHandler calls getType() on it to parse the 10002
 * submit reply.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class AuthNotPassErrorType extends TypeToken<ErrorMessage> {

	final AuthNotPassHandler handler;

	AuthNotPassErrorType(AuthNotPassHandler handler) {
		this.handler = handler;
	}
}
