/*
 * Gson TypeToken subclass; its getType() gives ErrorMessage as the target type when
 * TiXianSubmitCallback parses the reply.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class TiXianErrorType extends TypeToken<ErrorMessage> {
    final TiXianSubmitCallback callback;

    TiXianErrorType(TiXianSubmitCallback callback) {
        this.callback = callback;
    }
}
