/*
 * Gson TypeToken subclass; its getType() gives ErrorMessage as the target type when
 * ChaBoSubmitCallback parses the reply.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.ErrorMessage;
import com.google.gson.reflect.TypeToken;

class ChaBoErrorType extends TypeToken<ErrorMessage> {

    final ChaBoSubmitCallback callback;

    ChaBoErrorType(ChaBoSubmitCallback callback) {
        this.callback = callback;
    }
}
