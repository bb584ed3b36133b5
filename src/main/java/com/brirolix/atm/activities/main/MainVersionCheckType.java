/*
 * Gson type token whose getType() yields VersionInfoMessage for fromJson, and which keeps the
 * MessageHandlerCallback that created it.
 */
package com.brirolix.atm.activities.main;

import com.brirolix.atm.objects.messages.VersionInfoMessage;
import com.google.gson.reflect.TypeToken;

class MainVersionCheckType extends TypeToken<VersionInfoMessage> {
    final MessageHandlerCallback owner;

    MainVersionCheckType(MessageHandlerCallback owner) {
        this.owner = owner;
    }
}
