/*
 * Gson TypeToken subclass; its getType() gives QianBaoMessage as the target type when
 * WalletMessageCallback parses the wallet reply.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.QianBaoMessage;
import com.google.gson.reflect.TypeToken;

class WalletInfoType extends TypeToken<QianBaoMessage> {

    final WalletMessageCallback callback;

    WalletInfoType(WalletMessageCallback callback) {
        this.callback = callback;
    }
}
