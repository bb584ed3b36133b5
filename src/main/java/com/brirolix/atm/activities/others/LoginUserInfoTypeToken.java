/*
 * A Gson TypeToken subclass whose getType returns UserInfoMessage, for LoginMessageHandler to pass
 * to fromJson. It keeps a reference to the handler that created it.
 */
package com.brirolix.atm.activities.others;

import com.brirolix.atm.objects.messages.UserInfoMessage;
import com.google.gson.reflect.TypeToken;

/**
 * TypeToken helper for UserInfoMessage deserialization within LoginMessageHandler.
 */
class LoginUserInfoTypeToken extends TypeToken<UserInfoMessage> {
    final LoginMessageHandler handler;

    LoginUserInfoTypeToken(LoginMessageHandler handler) {
        super();
        this.handler = handler;
    }
}
