/*
 * Gson TypeToken for ErrorMessage; NotAuthHandler calls getType() on it to parse the upload reply.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class NotAuthErrorType extends TypeToken<ErrorMessage> {

	final NotAuthHandler handler;

	NotAuthErrorType(NotAuthHandler handler) {
		this.handler = handler;
	}
}
