/*
 * Gson TypeToken subclass whose getType() yields ErrorMessage, the type BindResultHandler parses
 * replies into.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class BindErrorTypeToken extends TypeToken<ErrorMessage> {
    final BindResultHandler handler;

    BindErrorTypeToken(BindResultHandler handler) {
        this.handler = handler;
    }
}
