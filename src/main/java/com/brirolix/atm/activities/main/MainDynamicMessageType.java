/*
 * Gson type token whose getType() yields MainDynamicMessage for fromJson, and which also keeps the
 * MessageHandlerCallback that created it.
 */
package com.brirolix.atm.activities.main;

import com.brirolix.atm.objects.messages.MainDynamicMessage;
import com.google.gson.reflect.TypeToken;

class MainDynamicMessageType extends TypeToken<MainDynamicMessage> {
    final MessageHandlerCallback owner;

    MainDynamicMessageType(MessageHandlerCallback owner) {
        this.owner = owner;
    }
}
