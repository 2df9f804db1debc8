/* Stand-in for the server's shop endpoints: merchants (lists by position, category, circle, keyword; branches,
 * service types), follows and favourites, goods, menus, tags, coupons, activities, deals and adverts. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.StubServer.Endpoint;
import server.StubServer.Fail;
import server.StubServer.Req;

import static server.StubServer.list;
import static server.StubServer.ok;
import static server.StubServer.page;
import static server.StubServer.result;
import static server.StubServer.rows;
import static server.Store.str;

final class ShopApi {

    private ShopApi() {
    }

    static JsonObject merchant(StubServer s, String mid) {
        JsonObject m = s.store.find("merchants", "mid", mid);
        if (m == null) {
            throw new Fail(300, "商家不存在");
        }
        return m;
    }

    static JsonObject good(StubServer s, String id) {
        JsonObject g = s.store.find("goods", "id", id);
        if (g == null) {
            throw new Fail(300, "商品不存在");
        }
        return g;
    }

    static boolean hasPosition(Req r) {
        return r.dbl("longitude", 0) != 0 && r.dbl("latitude", 0) != 0;
    }

    static long distance(Req r, JsonObject m, String lng, String lat) {
        return Math.round(Store.distance(r.dbl("longitude", 0), r.dbl("latitude", 0), Store.dbl(m, lng), Store.dbl(m, lat)));
    }

    static boolean cityIs(String city, String wanted) {
        String a = city.replaceAll("市$", ""), b = wanted.replaceAll("市$", "");
        return b.length() == 0 || a.equals(b);
    }

    /** True when some city of the data has this name (empty or unknown names select all cities). */
    static boolean knownCity(StubServer s, String name) {
        for (JsonElement e : s.store.list("cities")) {
            if (name.length() > 0 && cityIs(str(e.getAsJsonObject(), "name"), name)) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(String text, String keyword) {
        return keyword.length() == 0 || text.toLowerCase().contains(keyword.toLowerCase());
    }

    static JsonArray follows(JsonObject user, String field) {
        if (user == null) {
            return new JsonArray();
        }
        if (!user.has(field)) {
            user.add(field, new JsonArray());
        }
        return user.getAsJsonArray(field);
    }

    /** A good as SysGoodVo: collect is set only for the user's favourites; distance when a position is known. */
    static JsonObject goodVo(StubServer s, Req r, JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonObject user = r.userOrNull();
        if (user != null && Store.holds(user, "_favorites", str(g, "id"))) {
            o.addProperty("collect", "1");
        }
        o.addProperty("mercIdString", str(g, "mercId"));
        if (!o.has("isRefund")) {
            o.addProperty("isRefund", 0);
        }
        // the description goes out as direction; memo is the discount remark, only beside an activity price
        if (!o.has("direction")) {
            o.addProperty("direction", str(g, "memo"));
        }
        if (!o.has("activityPrice")) {
            o.remove("memo");
        }
        for (String[] k : new String[][] {{"bigImgList", "gdImgPath"}, {"smallImgList", "smallImgPath"}}) {
            if (!o.has(k[0])) {
                JsonArray imgs = new JsonArray();
                for (int i = 1; i <= 4; i++) {
                    if (str(g, k[1] + i).length() > 0) {
                        imgs.add(str(g, k[1] + i));
                    }
                }
                o.add(k[0], imgs);
            }
        }
        JsonObject m = s.store.find("merchants", "mid", str(g, "mercId"));
        if (m != null && hasPosition(r)) {
            o.addProperty("distance", String.valueOf(distance(r, m, "longitude", "latitude")));
        }
        return o;
    }

    /** A good as GoodsVo (v3 and tag lists), with its merchant as MerchantVo. */
    static JsonObject goodsVo(StubServer s, Req r, JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.addProperty("mercIdString", str(g, "mercId"));
        o.addProperty("name", str(g, "gdName"));
        o.addProperty("shortDesc", str(g, "memo"));
        o.addProperty("grouponPrice", Store.dbl(g, "gdPreCost"));
        o.addProperty("originalPrice", Store.dbl(g, "gdOriCost"));
        o.addProperty("thumbnailImageUrl", str(g, "smallImgPath1"));
        o.addProperty("stock", (int) Store.dbl(g, "_stock"));
        o.addProperty("soldNum", (int) Store.dbl(g, "saleNum"));
        JsonObject m = s.store.find("merchants", "mid", str(g, "mercId"));
        if (m != null) {
            JsonObject mv = new JsonObject();
            mv.addProperty("id", Long.parseLong(str(m, "mid")));
            mv.addProperty("name", str(m, "name"));
            mv.addProperty("addres", str(m, "address"));
            mv.addProperty("introduction", str(m, "intro"));
            mv.addProperty("phoneNumber", str(m, "phone"));
            mv.addProperty("logoImageUrl", str(m, "logo"));
            mv.addProperty("latutude", str(m, "latitude"));
            mv.addProperty("longitude", str(m, "longitude"));
            mv.addProperty("branchNum", branches(s, m).size());
            JsonObject user = r.userOrNull();
            mv.addProperty("followed", user != null && Store.holds(user, "_follows", str(m, "mid")));
            if (hasPosition(r)) {
                String d = String.valueOf(distance(r, m, "longitude", "latitude"));
                mv.addProperty("distance", d);
                o.addProperty("distance", d);
            }
            o.add("merchant", mv);
        }
        return o;
    }

    static JsonArray branches(StubServer s, JsonObject m) {
        return s.store.where("merchants", "_parent", str(m, "mid"));
    }

    static JsonArray goodsOf(StubServer s, JsonObject m) {
        return s.store.where("goods", "mercId", str(m, "mid"));
    }

    static JsonArray couponsOf(StubServer s, JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.where("coupons", "mid", str(m, "mid"))) {
            if (Store.dbl(e.getAsJsonObject(), "status") == 1) {
                out.add(e);
            }
        }
        return out;
    }

    /** A merchant as MerchantMobileVo with the given goods (null: all its goods). */
    static JsonObject merchantVo(StubServer s, Req r, JsonObject m, JsonArray goods) {
        JsonObject o = m.deepCopy();
        JsonObject user = r.userOrNull();
        o.addProperty("followed", user != null && Store.holds(user, "_follows", str(m, "mid")));
        o.addProperty("subcustNum", branches(s, m).size());
        if (hasPosition(r)) {
            o.addProperty("distance", String.valueOf(distance(r, m, "longitude", "latitude")));
        }
        o.add("couponVos", couponsOf(s, m));
        JsonArray vos = new JsonArray();
        for (JsonElement g : goods == null ? goodsOf(s, m) : goods) {
            vos.add(goodVo(s, r, g.getAsJsonObject()));
        }
        o.add("goodVos", vos);
        o.addProperty("without_goods", goodsOf(s, m).size() == 0);
        return o;
    }

    /** Whether the merchant matches the category (id or name) and circle/district (name or code) asked. */
    static boolean inFilters(StubServer s, Req r, JsonObject m) {
        String cat = r.p("category");
        if (cat.length() > 0 && !cat.equals("全部分类")) {
            JsonObject c = s.store.find("categories", "keyId", cat);
            String name = c != null ? str(c, "strValue") : cat;
            if (!str(m, "category").equals(name)) {
                return false;
            }
        }
        String circle = r.p("businessCircle");
        if (circle.length() > 0 && !circle.equals("全部商圈") && !circle.equals(str(m, "_circle"))
                && !circle.equals(str(m, "_district")) && !circle.equals(str(m, "_districtCode"))) {
            return false;
        }
        String district = r.p("district");
        if (district.length() > 0 && !district.equals(str(m, "_district")) && !district.equals(str(m, "_districtCode"))) {
            return false;
        }
        return cityIs(str(m, "_city"), r.p("cityName")) || !knownCity(s, r.p("cityName"));
    }

    /** Orders by distance when the request has a position. */
    static JsonArray near(Req r, JsonArray vos) {
        return hasPosition(r) ? Store.sortBy(vos, "distance") : vos;
    }

    static JsonArray merchantList(StubServer s, Req r) {
        JsonArray out = new JsonArray();
        String kw = r.p("keyword");
        boolean grouped = "true".equals(r.p("grouped"));
        JsonObject user = r.userOrNull();
        for (JsonElement e : s.store.list("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (!inFilters(s, r, m)) {
                continue;
            }
            if ("1".equals(r.p("followed")) && (user == null || !Store.holds(user, "_follows", str(m, "mid")))) {
                continue;
            }
            if (!contains(str(m, "name") + " " + str(m, "intro") + " " + str(m, "address") + " " + str(m, "category"), kw)) {
                continue;
            }
            JsonArray goods = goodsOf(s, m);
            if (grouped) {
                JsonArray g2 = new JsonArray();
                for (JsonElement g : goods) {
                    if (Store.dbl(g.getAsJsonObject(), "gdType") == 2) {
                        g2.add(g);
                    }
                }
                if (g2.size() == 0) {
                    continue;
                }
                goods = g2;
            }
            out.add(merchantVo(s, r, m, goods));
        }
        return near(r, out);
    }

    static JsonArray goodsIn(StubServer s, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = s.store.find("goods", "id", id.getAsString().replaceAll("\\.0$", ""));
            if (g != null) {
                out.add(g);
            }
        }
        return out;
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        // ---- merchants ----
        s.on("merchantListMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                if (r.p("mercId").length() > 0) {
                    return rows(list(merchantVo(s, r, merchant(s, r.p("mercId")), null)));
                }
                return page(merchantList(s, r), r);
            }
        });
        s.on("merchantSubListMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : branches(s, merchant(s, r.need("mercId")))) {
                    out.add(merchantVo(s, r, e.getAsJsonObject(), null));
                }
                return rows(near(r, out));
            }
        });
        s.on("merchantAttrMessMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject o = ok();
                o.add("categorys", st.list("categories"));
                JsonArray circles = new JsonArray();
                String city = r.p("cityName");
                for (JsonElement e : st.list("cities")) {
                    JsonObject c = e.getAsJsonObject();
                    if (cityIs(str(c, "name"), city) || !knownCity(s, city)) {
                        circles.addAll(c.getAsJsonArray("circles"));
                    }
                }
                o.add("bussinessCircles", circles);
                return o;
            }
        });
        s.on("queryMerchantServerType", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject m = merchant(s, r.need("mercId"));
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("serverTypes")) {
                    if (Store.holds(m, "_serverTypes", str(e.getAsJsonObject(), "id"))) {
                        out.add(e);
                    }
                }
                return rows(out);
            }
        });
        s.on("queryPayMerchantList", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("merchants")) {
                    JsonObject m = e.getAsJsonObject();
                    if (Store.bool(m, "_payable") && contains(str(m, "name") + " " + str(m, "address"), r.p("keyword"))) {
                        out.add(merchantVo(s, r, m, new JsonArray()));
                    }
                }
                return page(near(r, out), r);
            }
        });

        // ---- follows and favourites ----
        s.on("attention", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject m = merchant(s, r.need("shopId"));
                JsonArray f = follows(r.user(), "_follows");
                if (Store.holds(r.user(), "_follows", str(m, "mid"))) {
                    throw new Fail(300, "已经关注该商家！");
                }
                f.add(str(m, "mid"));
                return ok("关注成功");
            }
        });
        s.on("collect", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject g = good(s, r.need("goodsId"));
                JsonArray f = follows(r.user(), "_favorites");
                if (Store.holds(r.user(), "_favorites", str(g, "id"))) {
                    throw new Fail(300, "已经收藏该商品！");
                }
                f.add(str(g, "id"));
                return ok("收藏成功");
            }
        });
        s.on("cancleFavoriteOrattention", new Endpoint() {
            public JsonElement handle(Req r) {
                boolean goods = "1".equals(r.p("cancleFlag"));
                String id = goods ? r.need("goodsid") : r.p("shopid", "shopId");
                JsonArray f = follows(r.user(), goods ? "_favorites" : "_follows");
                for (int i = f.size() - 1; i >= 0; i--) {
                    if (f.get(i).getAsString().replaceAll("\\.0$", "").equals(id)) {
                        f.remove(i);
                    }
                }
                return ok("取消成功");
            }
        });
        s.on("user_followed", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject u = r.user();
                JsonObject o = ok();
                JsonArray out = new JsonArray();
                if ("1".equals(r.p("category"))) {
                    for (JsonElement g : goodsIn(s, follows(u, "_favorites"))) {
                        out.add(goodVo(s, r, g.getAsJsonObject()));
                    }
                    o.add("goods_followed", out);
                } else {
                    for (JsonElement id : follows(u, "_follows")) {
                        JsonObject m = st.find("merchants", "mid", id.getAsString());
                        if (m != null) {
                            out.add(merchantVo(s, r, m, new JsonArray()));
                        }
                    }
                    o.add("merchants_followed", out);
                }
                return o;
            }
        });

        // ---- goods ----
        Endpoint merchantGoods = new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement g : goodsOf(s, merchant(s, r.need("merchantId")))) {
                    out.add(goodVo(s, r, g.getAsJsonObject()));
                }
                return page(out, r);
            }
        };
        s.on("goods", merchantGoods);
        s.on("menu_details", merchantGoods);
        s.on("v2/goods_details", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject g = good(s, r.need("id"));
                return rows(list(merchantVo(s, r, merchant(s, str(g, "mercId")), list(g))));
            }
        });
        s.on("v3/goods", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (r.p("pickMethod").length() == 0 || str(g, "pickMethod").equals(r.p("pickMethod"))) {
                        JsonObject vo = goodsVo(s, r, g);
                        if ("1".equals(r.p("trimMerchant"))) {
                            vo.remove("merchant");
                        }
                        out.add(vo);
                    }
                }
                return page(out, r);
            }
        });
        s.on("queryGroupedGoods", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                String kw = r.p("keyword");
                for (JsonElement e : st.list("merchants")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!inFilters(s, r, m)) {
                        continue;
                    }
                    boolean merchantHit = contains(str(m, "name") + " " + str(m, "category"), kw);
                    JsonArray goods = new JsonArray();
                    for (JsonElement ge : goodsOf(s, m)) {
                        JsonObject g = ge.getAsJsonObject();
                        if (r.p("gdType").length() > 0 && !str(g, "gdType").equals(r.p("gdType"))) {
                            continue;
                        }
                        if ("1".equals(r.p("isHost")) && !"1".equals(str(g, "isHost"))) {
                            continue;
                        }
                        if (merchantHit || contains(str(g, "gdName") + " " + str(g, "memo") + " " + str(g, "subTypeString"), kw)) {
                            goods.add(g);
                        }
                    }
                    if (goods.size() > 0) {
                        out.add(merchantVo(s, r, m, goods));
                    }
                }
                return page(near(r, out), r);
            }
        });
        s.on("queryMenuGoodsByMercId", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject m = merchant(s, r.need("mercId"));
                JsonArray species = new JsonArray();
                for (JsonElement e : st.where("cookSpecies", "_mercId", str(m, "mid"))) {
                    species.add(e);
                }
                JsonArray goods = new JsonArray();
                for (JsonElement e : goodsOf(s, m)) {
                    JsonObject g = e.getAsJsonObject();
                    if (!g.has("subType")) {
                        continue;
                    }
                    JsonObject mg = new JsonObject();
                    mg.add("id", g.get("id"));
                    mg.addProperty("name", str(g, "gdName"));
                    mg.addProperty("grouponPrice", Store.dbl(g, "gdPreCost"));
                    mg.addProperty("number", 0);
                    mg.addProperty("subType", (int) Store.dbl(g, "subType"));
                    mg.addProperty("thumbnailImageUrl", str(g, "smallImgPath1"));
                    goods.add(mg);
                }
                JsonObject o = new JsonObject();
                o.add("cookSpecies", species);
                o.add("menuGoods", goods);
                return result(o);
            }
        });

        // ---- tags ----
        s.on("queryActTags", new Endpoint() {
            public JsonElement handle(Req r) {
                return rows(Store.sortBy(st.list("actTags"), "sn"));
            }
        });
        s.on("queryGoodsTags", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray tags = st.where("goodsTags", "_actTagId", r.need("actTagId"));
                JsonArray goods = new JsonArray();
                for (JsonElement t : tags) {
                    for (JsonElement g : goodsIn(s, t.getAsJsonObject().getAsJsonArray("goodIds"))) {
                        goods.add(goodsVo(s, r, g.getAsJsonObject()));
                    }
                }
                JsonObject row = new JsonObject();
                row.add("goodsTags", tags);
                row.add("refGoods", Store.page(goods, r.num("page", 1), r.num("count", 0)));
                return rows(list(row));
            }
        });

        // ---- coupons ----
        s.on("coupons", new Endpoint() {
            public JsonElement handle(Req r) {
                if (r.p("merchant_id").length() > 0) {
                    JsonObject m = merchantVo(s, r, merchant(s, r.p("merchant_id")), new JsonArray());
                    m.add("couponVos", Store.page(m.getAsJsonArray("couponVos"), r.num("page", 1), r.num("count", 0)));
                    return rows(list(m));
                }
                JsonArray all = new JsonArray();
                for (JsonElement e : st.list("merchants")) {
                    JsonObject m = e.getAsJsonObject();
                    if (cityIs(str(m, "_city"), r.p("cityName")) || !knownCity(s, r.p("cityName"))) {
                        all.addAll(couponsOf(s, m));
                    }
                }
                // the page of coupons, under their merchants (the app takes each coupon's mid from its row)
                JsonArray out = new JsonArray();
                JsonObject row = null;
                for (JsonElement c : Store.page(all, r.num("page", 1), r.num("count", 0))) {
                    String mid = str(c.getAsJsonObject(), "mid");
                    if (row == null || !str(row, "mid").equals(mid)) {
                        row = merchantVo(s, r, merchant(s, mid), new JsonArray());
                        row.add("couponVos", new JsonArray());
                        out.add(row);
                    }
                    row.getAsJsonArray("couponVos").add(c);
                }
                return rows(out);
            }
        });
        s.on("queryCouponById", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = st.find("coupons", "id", r.need("couId"));
                if (c == null) {
                    throw new Fail(300, "优惠券不存在");
                }
                return result(c);
            }
        });

        // ---- activities, deals, adverts ----
        s.on("unionpay_activitys", new Endpoint() {
            public JsonElement handle(Req r) {
                return page(st.list("ylActivities"), r);
            }
        });
        s.on("queryActivityById", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject a = st.find("ylActivities", "id", r.need("id"));
                if (a == null) {
                    throw new Fail(300, "活动不存在");
                }
                return result(a);
            }
        });
        s.on("queryMercActivsByType", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("merchantActivities")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    if (r.p("type").length() == 0 || str(a, "type").equals(r.p("type"))) {
                        a.addProperty("overFlag", Store.dbl(a, "endTime") > System.currentTimeMillis() ? 1 : 0);
                        out.add(a);
                    }
                }
                return page(out, r);
            }
        });
        s.on("queryMerchantActivityDetail", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject a = st.find("merchantActivities", "id", r.need("activityId"));
                if (a == null) {
                    throw new Fail(300, "活动不存在");
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("merchants")) {
                    JsonObject m = e.getAsJsonObject();
                    JsonArray goods = new JsonArray();
                    for (JsonElement g : goodsOf(s, m)) {
                        if (Store.eq(g.getAsJsonObject(), "activityId", str(a, "id"))) {
                            goods.add(g);
                        }
                    }
                    if (goods.size() > 0) {
                        JsonObject vo = merchantVo(s, r, m, goods);
                        vo.addProperty("activityId", str(a, "id"));
                        vo.addProperty("activity_in", true);
                        vo.addProperty("activity_desc", str(a, "name"));
                        out.add(vo);
                    }
                }
                return rows(near(r, out));
            }
        });
        s.on("arrange_deals", new Endpoint() {
            public JsonElement handle(Req r) {
                r.user();
                return page(st.list("deals"), r);
            }
        });
        s.on("arrange_deals_share", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject d = st.find("deals", "id", r.need("share_id"));
                if (d == null) {
                    throw new Fail(300, "该优惠不存在");
                }
                d.addProperty("_shares", Store.dbl(d, "_shares") + 1);
                return rows(list(d));
            }
        });
        s.on("advertises", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("adverts")) {
                    if (Store.dbl(e.getAsJsonObject(), "advStatus") == 1) {
                        out.add(e);
                    }
                }
                return rows(out);
            }
        });
    }
}
