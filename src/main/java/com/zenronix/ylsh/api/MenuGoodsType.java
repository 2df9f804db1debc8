/*
 * Gson type token capturing JsonResults of MenuGoods for decoding in MenuGoodsQuery; owner keeps
 * the creating query.
 */
package com.zenronix.ylsh.api;

import com.google.gson.reflect.TypeToken;
import com.zenronix.ylsh.bean.entity.MenuGoods;
import com.zenronix.ylsh.jsontools.JsonResults;

class MenuGoodsType extends TypeToken<JsonResults<MenuGoods>> {
        final MenuGoodsQuery owner;

        MenuGoodsType(MenuGoodsQuery menuGoodsQuery) {
            this.owner = menuGoodsQuery;
        }
}
