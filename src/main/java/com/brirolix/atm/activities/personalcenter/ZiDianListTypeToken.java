/*
 * Subclasses TypeToken so getType() yields ZiDianListMessage, the type Gson parses the chooser's
 * list and save replies into.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.ZiDianListMessage;
import com.google.gson.reflect.TypeToken;

class ZiDianListTypeToken extends TypeToken<ZiDianListMessage> {

    final ChooseChaboMessageHandler handler;

    ZiDianListTypeToken(ChooseChaboMessageHandler handler) {
        this.handler = handler;
    }

}
