/*
 * Gson type token that keeps the full generic type, JsonResults of a SysCardTicketDetailBean list,
 * past erasure so CardTicketQuery can decode into it.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysCardTicketDetailBean;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class CardTicketType extends TypeToken<JsonResults<List<SysCardTicketDetailBean>>> {
        final CardTicketQuery owner;

        CardTicketType(CardTicketQuery cardTicketQuery) {
            this.owner = cardTicketQuery;
        }
}
