/* Stand-in for the server's order and payment endpoints: goods, activity and menu orders, phone pay, payment
 * confirmation and the payment callback (tickets, scratch cards), bills list/detail/delete/refund, payment
 * tickets, payment pushes, scratch cards and prizes, card tickets. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.StubServer.Endpoint;
import server.StubServer.Fail;
import server.StubServer.Req;

import static server.StubServer.list;
import static server.StubServer.ok;
import static server.StubServer.page;
import static server.StubServer.result;
import static server.StubServer.rows;
import static server.Store.str;

final class OrderApi {

    private OrderApi() {
    }

    static final String[] STATUS = {"", "未支付", "待验证", "申请退款", "全额退款成功", "交易结束", "订单取消", "退款中",
        "验证中", "部分退款成功", "", "", "手机支付成功"};
    static final String[] TYPE = {"", "手机支付", "商品订单", "账单缴费", "企业缴费", "活动订单", "点餐订单"};
    static final long DAY = 24L * 3600 * 1000;

    static String time(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static void setStatus(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("statusString", STATUS[status]);
        long now = System.currentTimeMillis();
        o.addProperty("updateTime", now);
        o.addProperty("updateTimeString", time(now, "yyyy-MM-dd HH:mm:ss"));
    }

    /** A new unpaid order (SysOrderVo) of the user at the merchant (m may be null). */
    static JsonObject newOrder(StubServer s, JsonObject user, int type, String prefix, JsonObject m, double total) {
        Store st = s.store;
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", prefix + time(now, "yyyyMMdd") + st.next("order"));
        o.addProperty("userId", user.get("id").getAsLong());
        o.addProperty("userIdString", str(user, "userName"));
        o.addProperty("mobile", str(user, "userMobile"));
        o.addProperty("type", type);
        o.addProperty("typeString", TYPE[type]);
        o.addProperty("mercId", m == null ? "" : str(m, "mid"));
        o.addProperty("mercIdString", m == null ? "" : str(m, "name"));
        o.addProperty("createTime", now);
        o.addProperty("createTimeString", time(now, "yyyy-MM-dd HH:mm:ss"));
        o.addProperty("totalMoney", total);
        o.addProperty("payAmount", total);
        o.addProperty("isRefund", 0);
        o.addProperty("isSend", 0);
        o.addProperty("isMember", 0);
        o.addProperty("usePoint", 0);
        o.addProperty("isDelete", 0);
        o.addProperty("goodNum", 0);
        o.add("payCertificateMobileVo", new JsonArray());
        o.add("menuGdsRefVos", new JsonArray());
        setStatus(o, 1);
        return st.insert("orders", "id", o);
    }

    /** The user's order by number (or id). */
    static JsonObject order(StubServer s, Req r, String no) {
        JsonObject o = s.store.find("orders", "orderNo", no);
        if (o == null) {
            o = s.store.find("orders", "id", no);
        }
        if (o == null || !Store.eq(o, "userId", r.uid())) {
            throw new Fail(300, "订单不存在");
        }
        return o;
    }

    static boolean yes(String flag) {
        return "1".equals(flag) || "true".equalsIgnoreCase(flag);
    }

    /** A good by id, or a good's variant (referenceVos) by id, as {good, name, price, image}. */
    static JsonObject item(StubServer s, String id) {
        JsonObject g = s.store.find("goods", "id", id);
        if (g != null) {
            JsonObject it = new JsonObject();
            it.add("good", g);
            it.addProperty("name", str(g, "gdName"));
            it.addProperty("price", Store.dbl(g, "gdPreCost"));
            it.addProperty("image", str(g, "smallImgPath1"));
            return it;
        }
        for (JsonElement e : s.store.list("goods")) {
            JsonObject good = e.getAsJsonObject();
            if (good.has("referenceVos")) {
                for (JsonElement v : good.getAsJsonArray("referenceVos")) {
                    JsonObject ref = v.getAsJsonObject();
                    if (str(ref, "id").equals(id)) {
                        JsonObject it = new JsonObject();
                        it.add("good", good);
                        it.addProperty("name", str(good, "gdName") + " " + str(ref, "subGdName"));
                        it.addProperty("price", Store.dbl(ref, "preCost"));
                        it.addProperty("image", str(ref, "thunbnailImage"));
                        return it;
                    }
                }
            }
        }
        throw new Fail(300, "商品不存在");
    }

    /** Goods order from parallel id/count lists; the delivery address is an address id or text. */
    static JsonObject goodsOrder(StubServer s, Req r, JsonObject m, String ids, String counts, int type, double unitOverride) {
        JsonObject user = r.user();
        String[] id = ids.split(",");
        String[] n = counts.split(",");
        double total = 0;
        int num = 0;
        JsonObject first = null;
        for (int i = 0; i < id.length; i++) {
            JsonObject it = item(s, id[i].trim());
            int q = i < n.length ? Integer.parseInt(n[i].trim()) : 1;
            if (q <= 0) {
                throw new Fail(300, "购买数量有误");
            }
            total += q * (unitOverride >= 0 ? unitOverride : it.get("price").getAsDouble());
            num += q;
            if (first == null) {
                first = it;
            }
        }
        if (m == null) {
            m = ShopApi.merchant(s, str(first.getAsJsonObject("good"), "mercId"));
        }
        JsonObject o = newOrder(s, user, type, "B", m, Math.round(total * 100) / 100.0);
        o.addProperty("goodNum", num);
        o.addProperty("goodName", str(first, "name"));
        o.addProperty("goodImage", str(first, "image"));
        o.add("goodVo", first.getAsJsonObject("good"));
        o.addProperty("isRefund", (int) Store.dbl(first.getAsJsonObject("good"), "isRefund"));
        o.addProperty("_goodsIds", ids);
        o.addProperty("_counts", counts);
        if (yes(r.p("need_carry_out"))) {
            o.addProperty("isSend", 1);
            String addr = r.p("carry_out_address");
            JsonObject a = s.store.find("addresses", "id", r.p("carry_out_address_id"));
            if (a != null) {
                addr = str(a, "provinceStr") + str(a, "cityStr") + str(a, "countryStr") + str(a, "detaileAddress") + " "
                        + str(a, "contacter") + " " + str(a, "contactPhone");
            }
            o.addProperty("sendAddr", addr);
        }
        return o;
    }

    /** Coupons the user may use on an order at the merchant. */
    static JsonArray usableCoupons(StubServer s, JsonObject m, double total) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ShopApi.couponsOf(s, m)) {
            JsonObject c = e.getAsJsonObject();
            if (Store.dbl(c, "couType") != 3 || total >= Store.dbl(c, "satAmount")) {
                out.add(c);
            }
        }
        return out;
    }

    /** The order-check answer: coupons, points, member flag and the order number, all top level. */
    static JsonObject checkAnswer(StubServer s, JsonObject user, JsonObject o) {
        JsonObject m = s.store.find("merchants", "mid", str(o, "mercId"));
        JsonObject out = ok();
        out.add("coupons", m == null ? new JsonArray() : usableCoupons(s, m, Store.dbl(o, "totalMoney")));
        out.addProperty("avail_point", (int) Store.dbl(user, "_points"));
        out.addProperty("is_member", Store.bool(user, "_member"));
        out.addProperty("order_id", str(o, "orderNo"));
        return out;
    }

    /** The price after a coupon (couType 1 minus, 2 discount x0.1, 3 per satAmount minus rtnAmount). */
    static double withCoupon(double total, JsonObject c) {
        if (c == null) {
            return total;
        }
        int type = (int) Store.dbl(c, "couType");
        double p = total;
        if (type == 1) {
            p = total - Store.dbl(c, "couMenoey");
        } else if (type == 2) {
            p = total * Store.dbl(c, "discount") * 0.1;
        } else if (type == 3 && Store.dbl(c, "satAmount") > 0) {
            p = total - Math.floor(total / Store.dbl(c, "satAmount")) * Store.dbl(c, "rtnAmount");
        }
        return Math.max(0, Math.round(p * 100) / 100.0);
    }

    static JsonObject coupon(StubServer s, String id) {
        return id.length() == 0 || id.equals("0") ? null : s.store.find("coupons", "id", id);
    }

    /** Marks the order paid: tickets for goods orders, a scratch card per payment, whose ids it keeps as _cardIds. */
    static void pay(StubServer s, JsonObject o) {
        if (Store.dbl(o, "status") != 1) {
            return;
        }
        JsonArray cards = new JsonArray();
        long now = System.currentTimeMillis();
        o.addProperty("payTime", now);
        o.addProperty("payTimeString1", time(now, "yyyy-MM-dd HH:mm:ss"));
        int type = (int) Store.dbl(o, "type");
        if (str(o, "orderNo").startsWith("B")) {
            JsonArray certs = o.getAsJsonArray("payCertificateMobileVo");
            for (int i = 0; i < Math.max(1, (int) Store.dbl(o, "goodNum")); i++) {
                JsonObject c = new JsonObject();
                c.addProperty("ticket_code", String.format("%04d%08d", s.store.next("ticketPrefix") % 10000, s.store.next("ticket")));
                c.addProperty("invalid_date", now + 90 * DAY);
                c.addProperty("validTime", time(now + 90 * DAY, "yyyy-MM-dd"));
                c.addProperty("consumed", false);
                c.addProperty("status", 200);
                certs.add(c);
            }
            o.addProperty("certNo", certs.get(0).getAsJsonObject().get("ticket_code").getAsString());
            setStatus(o, 2);
        } else {
            setStatus(o, type == 1 ? 12 : 5);
        }
        BillApi.paid(s, o);
        JsonObject m = s.store.find("merchants", "mid", str(o, "mercId"));
        if (m != null) {
            JsonObject card = new JsonObject();
            card.addProperty("userId", o.get("userId").getAsLong());
            card.addProperty("orderNo", str(o, "orderNo"));
            card.addProperty("mercId", Long.parseLong(str(m, "mid")));
            card.addProperty("mercName", str(m, "name"));
            card.addProperty("cardNo", "C" + s.store.next("card"));
            card.addProperty("createTime", now);
            card.addProperty("startTime", now);
            card.addProperty("endTime", now + 30 * DAY);
            card.addProperty("useFlag", "0");
            JsonArray prizes = s.store.list("prizes");
            long n = s.store.next("scratch");
            if (prizes.size() > 0 && n % 2 == 0) {
                card.addProperty("_prize", str(prizes.get((int) (n / 2 % prizes.size())).getAsJsonObject(), "name"));
            }
            s.store.insert("lotteryCards", "id", card);
            cards.add(card.get("id"));
        }
        o.add("_cardIds", cards);
    }

    static JsonObject calcVo(JsonObject o) {
        JsonObject c = new JsonObject();
        c.addProperty("orderNo", str(o, "orderNo"));
        c.addProperty("orderId", o.get("id").getAsLong());
        c.addProperty("orderTimeStr", str(o, "createTimeString"));
        c.addProperty("calcPrice", Store.dbl(o, "payAmount"));
        c.addProperty("tn", str(o, "tn"));
        c.addProperty("userId", str(o, "userId"));
        c.addProperty("ownMercId", str(o, "mercId"));
        c.addProperty("certNo", str(o, "certNo"));
        JsonArray certs = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("payCertificateMobileVo")) {
            certs.add(e.getAsJsonObject().get("ticket_code"));
        }
        c.add("certNoList", certs);
        return c;
    }

    static void giveTn(JsonObject o) {
        o.addProperty("tn", "TN" + str(o, "orderNo"));
    }

    /** The merchant as SysMerchantVo. */
    static JsonObject sysMerchant(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(str(m, "mid")));
        o.addProperty("mercName", str(m, "name"));
        o.addProperty("mercAddr", str(m, "address"));
        o.addProperty("mobile", str(m, "phone"));
        o.addProperty("logoPath", str(m, "logo"));
        o.addProperty("distance", str(m, "distance"));
        return o;
    }

    static JsonObject mine(StubServer s, Req r, String list, String field, String id) {
        JsonObject o = s.store.find(list, "id", id);
        if (o == null || !Store.eq(o, field, r.uid())) {
            throw new Fail(300, "记录不存在");
        }
        return o;
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        // ---- creating orders ----
        s.on("purchaseCheckMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject m = ShopApi.merchant(s, r.need("merchant_id"));
                JsonObject o = goodsOrder(s, r, m, r.need("goods_id"), r.p("quantity"), 2, -1);
                return checkAnswer(s, r.user(), o);
            }
        });
        s.on("createActivityOrders", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject g = ShopApi.good(s, r.need("goodId"));
                double price = g.has("activityPrice") ? Store.dbl(g, "activityPrice") : Store.dbl(g, "gdPreCost");
                JsonObject o = goodsOrder(s, r, null, r.p("goodId"), r.p("quantity"), 5, price);
                o.addProperty("_activityId", r.p("activityId"));
                return checkAnswer(s, r.user(), o);
            }
        });
        s.on("createZoreActivityOrders", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject o = goodsOrder(s, r, null, r.need("goodId"), r.p("quantity"), 5, 0);
                o.addProperty("_activityId", r.p("activityId"));
                o.addProperty("payAmount", 0);
                pay(s, o);
                return rows(list(calcVo(o)));
            }
        });
        s.on("createUserMenuOrders", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject user = r.user();
                JsonObject m = ShopApi.merchant(s, r.need("mercId"));
                String[] ids = r.need("goodIdStr").split(",");
                String[] counts = r.p("countStr").split(",");
                double total = 0;
                int num = 0;
                JsonArray refs = new JsonArray();
                JsonArray goods = new JsonArray();
                for (int i = 0; i < ids.length; i++) {
                    JsonObject g = ShopApi.good(s, ids[i].trim());
                    int q = i < counts.length ? Integer.parseInt(counts[i].trim()) : 1;
                    JsonObject ref = new JsonObject();
                    ref.addProperty("id", i + 1);
                    ref.addProperty("goodId", g.get("id").getAsInt());
                    ref.addProperty("goodName", str(g, "gdName"));
                    ref.addProperty("goodImg", str(g, "smallImgPath1"));
                    ref.addProperty("goodNum", q);
                    ref.addProperty("nowPrice", Store.dbl(g, "gdPreCost"));
                    ref.addProperty("oriPrice", Store.dbl(g, "gdOriCost"));
                    ref.addProperty("subType", (int) Store.dbl(g, "subType"));
                    ref.addProperty("subTypeString", str(g, "subTypeString"));
                    ref.addProperty("totalMoney", q * Store.dbl(g, "gdPreCost"));
                    refs.add(ref);
                    JsonObject ordered = g.deepCopy();
                    ordered.addProperty("count", q);
                    goods.add(ordered);
                    total += q * Store.dbl(g, "gdPreCost");
                    num += q;
                }
                JsonObject o = newOrder(s, user, 6, "M", m, Math.round(total * 100) / 100.0);
                o.add("menuGdsRefVos", refs);
                o.addProperty("goodNum", num);
                o.addProperty("goodName", str(goods.get(0).getAsJsonObject(), "gdName"));
                o.addProperty("remark", "座位:" + r.p("seatInfo"));
                for (JsonElement e : refs) {
                    e.getAsJsonObject().addProperty("ono", str(o, "orderNo"));
                }
                JsonObject out = checkAnswer(s, user, o);
                out.add("goods", goods);
                return out;
            }
        });
        s.on("verifyUTypePay", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject m = ShopApi.merchant(s, r.need("merchant_id"));
                double total = r.dbl("total_amount", 0);
                if (total <= 0) {
                    throw new Fail(300, "请输入正确的金额");
                }
                JsonObject o = newOrder(s, r.user(), 1, "P", m, total);
                JsonObject c = coupon(s, r.p("selected_coupon_id"));
                o.addProperty("payAmount", withCoupon(total, c));
                if (c != null) {
                    o.addProperty("couId", c.get("id").getAsInt());
                    o.addProperty("couName", str(c, "couName"));
                    o.add("sysCouponVo", c);
                }
                o.addProperty("remark", r.p("remark"));
                o.addProperty("goodName", "手机支付");
                giveTn(o);
                return rows(list(o));
            }
        });
        s.on("verifyUTypeAgainPayment", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject o = order(s, r, r.need("orderNo"));
                if (Store.dbl(o, "status") != 1) {
                    throw new Fail(300, "该订单已支付");
                }
                giveTn(o);
                return rows(list(o));
            }
        });
        s.on("confirm_order", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject o = order(s, r, r.need("orderNo"));
                if (Store.dbl(o, "status") != 1) {
                    throw new Fail(300, "该订单已支付");
                }
                JsonObject c = coupon(s, r.p("selected_coupon_id"));
                o.addProperty("payAmount", withCoupon(Store.dbl(o, "totalMoney"), c));
                if (c != null) {
                    o.addProperty("couId", c.get("id").getAsInt());
                    o.addProperty("couName", str(c, "couName"));
                    o.add("sysCouponVo", c);
                }
                o.addProperty("isMember", yes(r.p("useMember")) ? 1 : 0);
                giveTn(o);
                JsonObject vo = calcVo(o);
                vo.addProperty("useMember", yes(r.p("useMember")));
                vo.addProperty("needCarryOut", yes(r.p("need_carry_out")));
                if (c != null) {
                    vo.addProperty("couId", c.get("id").getAsLong());
                }
                return rows(list(vo));
            }
        });
        s.on("callBackMobilePay", new Endpoint() {
            public JsonElement handle(Req r) {
                // Only asks: the bank's notice (StubServer.paid) is what pays an order.
                JsonObject o = order(s, r, r.need("orderNo"));
                if (Store.dbl(o, "status") == 1) {
                    throw new Fail(300, "订单尚未支付，请稍后再试");
                }
                JsonObject vo = calcVo(o);
                vo.add("cardIds", o.has("_cardIds") ? o.get("_cardIds") : new JsonArray());
                return rows(list(vo));
            }
        });

        // ---- bills ----
        s.on("user_bills", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                JsonArray mine = st.where("orders", "userId", r.uid());
                String month = "";
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonObject o = mine.get(i).getAsJsonObject();
                    if (Store.dbl(o, "isDelete") == 0 && (!yes(r.p("onlyNotPayed")) || Store.dbl(o, "status") == 1)) {
                        // firstFlag 1 marks the first (newest) bill of a month: the list shows the month above it.
                        JsonObject b = o.deepCopy();
                        String m = time((long) Store.dbl(o, "createTime"), "yyyy-MM");
                        b.addProperty("firstFlag", m.equals(month) ? 0 : 1);
                        month = m;
                        out.add(b);
                    }
                }
                return page(out, r);
            }
        });
        Endpoint detail = new Endpoint() {
            public JsonElement handle(Req r) {
                return result(order(s, r, r.need("orderNo")));
            }
        };
        s.on("user_order_detail", detail);
        s.on("queryMenuOrderDetail", detail);
        s.on("deleteMyBill", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject o = order(s, r, r.need("billId"));
                o.addProperty("isDelete", 1);
                return ok("删除成功");
            }
        });
        s.on("refundNoticeMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject o = order(s, r, r.need("orderNo"));
                if (Store.dbl(o, "isRefund") != 1 || Store.dbl(o, "status") == 1) {
                    throw new Fail(300, "该订单不能退款");
                }
                StringBuilder why = new StringBuilder();
                for (String id : r.p("refundids").split(",")) {
                    JsonObject reason = st.find("refundReasons", "keyId", id.trim());
                    if (reason != null) {
                        why.append(str(reason, "strValue")).append(';');
                    }
                }
                o.addProperty("remark", why + r.p("refundReason"));
                setStatus(o, 3);
                return ok("退款申请已提交");
            }
        });
        s.on("configtypelist", new Endpoint() {
            public JsonElement handle(Req r) {
                return rows(st.list("refundReasons"));
            }
        });

        // ---- tickets and pushes ----
        s.on("certificateListMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject o = order(s, r, r.need("order_id"));
                JsonArray certs = o.getAsJsonArray("payCertificateMobileVo");
                if (certs.size() == 0) {
                    throw new Fail(300, "该订单没有消费券");
                }
                JsonObject c = certs.get(0).getAsJsonObject().deepCopy();
                c.addProperty("status", 200);
                c.addProperty("message", "成功");
                return c;
            }
        });
        s.on("certificateListByUserIdMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : st.where("orders", "userId", r.uid())) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.getAsJsonArray("payCertificateMobileVo").size() == 0) {
                        continue;
                    }
                    JsonObject m = new JsonObject();
                    m.addProperty("_id", o.get("id").getAsInt());
                    m.addProperty("orderNo", str(o, "orderNo"));
                    m.addProperty("order_id", str(o, "orderNo"));
                    m.addProperty("goodName", str(o, "goodName"));
                    m.addProperty("mercIdString", str(o, "mercIdString"));
                    m.addProperty("createTime", str(o, "createTimeString"));
                    m.addProperty("validTime", str(o.getAsJsonArray("payCertificateMobileVo").get(0).getAsJsonObject(), "validTime"));
                    m.addProperty("amount", (int) Store.dbl(o, "goodNum"));
                    m.addProperty("status", (int) Store.dbl(o, "status"));
                    m.addProperty("message", str(o, "statusString"));
                    m.add("certificateMobileVos", o.get("payCertificateMobileVo"));
                    out.add(m);
                }
                return rows(out);
            }
        });
        s.on("queryPushOrderMessList", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                JsonArray mine = st.where("orders", "userId", r.uid());
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonObject o = mine.get(i).getAsJsonObject();
                    if (Store.dbl(o, "status") == 1 || !o.has("payTime")) {
                        continue;
                    }
                    JsonObject p = new JsonObject();
                    p.addProperty("_id", o.get("id").getAsInt());
                    p.addProperty("merchant_id", str(o, "mercId"));
                    p.addProperty("merchant_name", str(o, "mercIdString"));
                    JsonObject m = st.find("merchants", "mid", str(o, "mercId"));
                    p.addProperty("merchant_logoUrl", m == null ? "" : str(m, "logo"));
                    p.addProperty("payment_amount", Store.dbl(o, "payAmount"));
                    p.addProperty("payment_type", (int) Store.dbl(o, "type"));
                    p.addProperty("remark", str(o, "goodName") + " " + str(o, "payTimeString1"));
                    out.add(p);
                }
                return rows(out);
            }
        });

        // ---- scratch cards ----
        s.on("lottery_cards", new Endpoint() {
            public JsonElement handle(Req r) {
                long uid = r.uid();
                JsonArray cards = new JsonArray();
                for (JsonElement e : st.where("lotteryCards", "userId", uid)) {
                    if ("0".equals(str(e.getAsJsonObject(), "useFlag"))) {
                        cards.add(e);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("lottery_cards", cards);
                o.add("won_history", st.where("wonHistory", "custId", uid));
                return rows(o);
            }
        });
        s.on("use_lottery_card", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject card = mine(s, r, "lotteryCards", "userId", r.need("lottery_card_id"));
                if (!"0".equals(str(card, "useFlag"))) {
                    throw new Fail(300, "该刮刮卡已使用");
                }
                long now = System.currentTimeMillis();
                card.addProperty("useFlag", "1");
                card.addProperty("useTime", now);
                JsonObject res = new JsonObject();
                String prize = str(card, "_prize");
                res.addProperty("won", prize.length() > 0);
                res.addProperty("prize_name", prize.length() > 0 ? prize : "谢谢参与");
                if (prize.length() > 0) {
                    JsonObject p = st.find("prizes", "name", prize);
                    JsonObject w = new JsonObject();
                    w.addProperty("custId", r.uid());
                    w.addProperty("lName", prize);
                    w.addProperty("mercId", Store.dbl(card, "mercId"));
                    w.addProperty("mercIdString", str(card, "mercId"));
                    w.addProperty("mercName", str(card, "mercName"));
                    w.addProperty("winTime", now);
                    w.addProperty("lotterystartime", now);
                    w.addProperty("lotteryendime", now + 30 * DAY);
                    w.addProperty("exchangeNo", "EX" + st.next("exchange"));
                    w.addProperty("isDraw", 0);
                    w.addProperty("orderNo", str(card, "orderNo"));
                    w.addProperty("imgPath", p == null ? "" : str(p, "img"));
                    JsonArray award = new JsonArray();
                    JsonObject m = st.find("merchants", "mid", str(card, "mercId"));
                    if (m != null) {
                        award.add(sysMerchant(m));
                    }
                    w.add("awardMercVos", award);
                    w.addProperty("awardMercIds", str(card, "mercId"));
                    st.insert("wonHistory", "id", w);
                }
                return rows(res);
            }
        });
        s.on("delete_won_history", new Endpoint() {
            public JsonElement handle(Req r) {
                st.remove("wonHistory", mine(s, r, "wonHistory", "custId", r.need("won_history_id")));
                return ok("删除成功");
            }
        });

        // ---- card tickets ----
        s.on("cardTicketlist", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : st.where("cardTicketDetails", "_custId", r.uid())) {
                    JsonObject d = e.getAsJsonObject().deepCopy();
                    JsonObject t = st.find("cardTickets", "id", str(d, "cardTicketId"));
                    if (t != null) {
                        d.addProperty("cardTicketName", str(t, "cardTicketName"));
                        d.addProperty("cardTicketTypeString", str(t, "cardTicketTypeString"));
                        d.addProperty("remark", str(t, "remark"));
                        d.add("startTime", t.get("startTime"));
                        d.add("endTime", t.get("endTime"));
                        d.addProperty("startTimeString", str(t, "startTimeString"));
                        d.addProperty("endTimeString", str(t, "endTimeString"));
                        JsonArray mercs = new JsonArray();
                        for (String mid : str(t, "merchantIds").split(",")) {
                            JsonObject m = st.find("merchants", "mid", mid.trim());
                            if (m != null) {
                                mercs.add(sysMerchant(m));
                            }
                        }
                        d.add("mercVos", mercs);
                    }
                    out.add(d);
                }
                return rows(out);
            }
        });
        s.on("savaCardTicketNumber", new Endpoint() {
            public JsonElement handle(Req r) {
                long uid = r.uid();
                JsonObject d = st.find("cardTicketDetails", "cardTicketNumber", r.need("cardTicketNumber"));
                if (d == null) {
                    throw new Fail(300, "卡券号不存在");
                }
                if (d.has("_custId") && !d.get("_custId").isJsonNull()) {
                    throw new Fail(300, Store.eq(d, "_custId", uid) ? "您已添加过该卡券" : "该卡券已被使用");
                }
                d.addProperty("_custId", uid);
                JsonObject vo = d.deepCopy();
                vo.add("sysCardTicketVo", st.find("cardTickets", "id", str(d, "cardTicketId")));
                return rows(list(vo));
            }
        });
    }
}
