/*
 * Gson type token capturing JsonResults of a SysCustomerVo list, which UserProfileUpdate passes to
 * JsonTools to decode the reply to its POST.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.SysCustomerVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

class UserProfileType extends TypeToken<JsonResults<List<SysCustomerVo>>> {
        final UserProfileUpdate owner;

        UserProfileType(UserProfileUpdate userProfileUpdate) {
            this.owner = userProfileUpdate;
        }
}
