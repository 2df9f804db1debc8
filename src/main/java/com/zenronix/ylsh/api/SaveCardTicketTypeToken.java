package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysCardTicketDetailVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * Captures JsonResults<List<SysCardTicketDetailVo>> as a concrete runtime type for the card-ticket
 * conversion; outerType holds the request that built it.
 */
class SaveCardTicketTypeToken extends TypeToken<JsonResults<List<SysCardTicketDetailVo>>> {
    final SaveCardTicketRequest outerType;

    SaveCardTicketTypeToken(SaveCardTicketRequest outerType) {
        this.outerType = outerType;
    }
}
