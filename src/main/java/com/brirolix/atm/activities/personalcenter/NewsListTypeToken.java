/*
 * Subclasses TypeToken so getType() yields NewsListMessage, the type Gson parses message-list
 * replies into.
 */
package com.brirolix.atm.activities.personalcenter;

import com.brirolix.atm.objects.messages.NewsListMessage;
import com.google.gson.reflect.TypeToken;

class NewsListTypeToken extends TypeToken<NewsListMessage> {

    final MessageListMessageHandler handler;

    NewsListTypeToken(MessageListMessageHandler handler) {
        this.handler = handler;
    }

}
