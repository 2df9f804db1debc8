/*
 * Gson type token capturing PayCertificateMobileVo for CertificateListQuery; the owner field
 * records which query created it.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.PayCertificateMobileVo;

class CertificateType extends TypeToken<PayCertificateMobileVo> {
        final CertificateListQuery owner;

        CertificateType(CertificateListQuery certificateListQuery) {
            this.owner = certificateListQuery;
        }
}
