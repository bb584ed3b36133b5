/*
 * Gson TypeToken subclass whose getType() yields AuthInfoMessage, the target type AuthInfoHandler
 * parses replies into.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.objects.messages.AuthInfoMessage;
import com.google.gson.reflect.TypeToken;

class AuthInfoTypeToken extends TypeToken<AuthInfoMessage> {
    final AuthInfoHandler handler;

    AuthInfoTypeToken(AuthInfoHandler handler) {
        this.handler = handler;
    }
}
