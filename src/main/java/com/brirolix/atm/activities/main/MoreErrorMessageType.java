/*
 * Gson type token whose getType() yields ErrorMessage for fromJson, and which keeps the
 * MoreQiYongMessageHandler that created it.
 */
package com.brirolix.atm.activities.main;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class MoreErrorMessageType extends TypeToken<ErrorMessage> {
    final MoreQiYongMessageHandler owner;

    MoreErrorMessageType(MoreQiYongMessageHandler owner) {
        this.owner = owner;
    }
}
