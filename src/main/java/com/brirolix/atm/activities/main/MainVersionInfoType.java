/*
 * Gson type token whose getType() yields VersionInfoMessage for fromJson, and which keeps the
 * MessageHandlerCallback that created it.
 */
package com.brirolix.atm.activities.main;

import com.brirolix.atm.objects.messages.VersionInfoMessage;
import com.google.gson.reflect.TypeToken;

class MainVersionInfoType extends TypeToken<VersionInfoMessage> {
    final MessageHandlerCallback owner;

    MainVersionInfoType(MessageHandlerCallback owner) {
        this.owner = owner;
    }
}
