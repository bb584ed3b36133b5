/*
 * Gson type token whose getType() yields ErrorMessage for fromJson, and which keeps the
 * MessageHandlerCallback that created it.
 */
package com.brirolix.atm.activities.main;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class MainErrorMessageType extends TypeToken<ErrorMessage> {
    final MessageHandlerCallback owner;

    MainErrorMessageType(MessageHandlerCallback owner) {
        this.owner = owner;
    }
}
