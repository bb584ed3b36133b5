/*
 * A Gson TypeToken subclass whose getType returns UserInfoMessage, used by SplashMessageHandler to
 * parse replies. It keeps a reference to the handler that created it.
 */
package com.brirolix.atm.activities.others;

import com.brirolix.atm.objects.messages.UserInfoMessage;
import com.google.gson.reflect.TypeToken;

/**
 * TypeToken helper for UserInfoMessage deserialization within SplashMessageHandler.
 */
class SplashUserInfoTypeToken extends TypeToken<UserInfoMessage> {
    final SplashMessageHandler handler;

    SplashUserInfoTypeToken(SplashMessageHandler handler) {
        super();
        this.handler = handler;
    }
}
