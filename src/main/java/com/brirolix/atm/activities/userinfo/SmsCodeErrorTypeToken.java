/*
 * Gson TypeToken subclass giving ErrorMessage as the type ChangePhoneResultHandler parses 11002
 * replies into.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class SmsCodeErrorTypeToken extends TypeToken<ErrorMessage> {
    final ChangePhoneResultHandler handler;

    SmsCodeErrorTypeToken(ChangePhoneResultHandler handler) {
        this.handler = handler;
    }
}
