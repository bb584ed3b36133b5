/*
 * Gson TypeToken subclass giving ChangePhoneMessage as the type ChangePhoneResultHandler parses
 * 11001 replies into.
 */
package com.brirolix.atm.activities.userinfo;

import com.brirolix.atm.objects.messages.ChangePhoneMessage;
import com.google.gson.reflect.TypeToken;

class ChangePhoneTypeToken extends TypeToken<ChangePhoneMessage> {
    final ChangePhoneResultHandler handler;

    ChangePhoneTypeToken(ChangePhoneResultHandler handler) {
        this.handler = handler;
    }
}
