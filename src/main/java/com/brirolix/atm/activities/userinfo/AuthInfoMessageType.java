/*
 * Gson TypeToken for AuthInfoMessage; AuthNotPassHandler calls getType() on it to parse the 10001
 * reply.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.objects.messages.AuthInfoMessage;
import com.google.gson.reflect.TypeToken;

class AuthInfoMessageType extends TypeToken<AuthInfoMessage> {

	final AuthNotPassHandler handler;

	AuthInfoMessageType(AuthNotPassHandler handler) {
		this.handler = handler;
	}
}
