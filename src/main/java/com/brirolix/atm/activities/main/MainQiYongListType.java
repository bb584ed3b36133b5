/*
 * Gson type token whose getType() yields QiYongListMessage for fromJson, and which keeps the
 * MessageHandlerCallback that created it.
 */
package com.brirolix.atm.activities.main;

import com.brirolix.atm.objects.messages.QiYongListMessage;
import com.google.gson.reflect.TypeToken;

class MainQiYongListType extends TypeToken<QiYongListMessage> {
    final MessageHandlerCallback owner;

    MainQiYongListType(MessageHandlerCallback owner) {
        this.owner = owner;
    }
}
