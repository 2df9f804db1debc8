/*
 * Gson type token that records JsonResults of a PaymentRecordVo list in its superclass, giving
 * NontaxPaymentRecordsQuery the full generic type to decode into.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.PaymentRecordVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class NontaxPaymentRecordsType extends TypeToken<JsonResults<List<PaymentRecordVo>>> {
        final NontaxPaymentRecordsQuery owner;

        NontaxPaymentRecordsType(NontaxPaymentRecordsQuery nontaxPaymentRecordsQuery) {
            this.owner = nontaxPaymentRecordsQuery;
        }
}
