/*
 * Gson TypeToken subclass; its getType() gives ErrorMessage as the target type when
 * AdvSubmitCallback parses the reply.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class AdvSubmitErrorType extends TypeToken<ErrorMessage> {

    final AdvSubmitCallback callback;

    AdvSubmitErrorType(AdvSubmitCallback callback) {
        this.callback = callback;
    }
}
