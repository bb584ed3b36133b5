/*
 * Subclasses TypeToken so that getType() yields ChaBoListMessage, the type Gson parses the
 * settings replies into.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.ChaBoListMessage;
import com.google.gson.reflect.TypeToken;

class ChaBoListTypeToken extends TypeToken<ChaBoListMessage> {

    final ChaBoSettingsMessageHandler handler;

    ChaBoListTypeToken(ChaBoSettingsMessageHandler handler) {
        this.handler = handler;
    }

}
