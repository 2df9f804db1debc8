/* Stand-in for the server's bill endpoints: enterprise fees (collecting companies a user adds by customer
 * number, their open items, paying them) and traffic fines / non-tax bills (query by number, pay, payment state
 * and records). */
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

final class BillApi {

    private BillApi() {
    }

    static JsonObject enterprise(StubServer s, String id) {
        JsonObject e = s.store.find("enterprises", "id", id);
        if (e == null) {
            throw new Fail(300, "收费机构不存在");
        }
        return e;
    }

    /** Open items of one customer number at one company. */
    static JsonArray openItems(StubServer s, String rcId, String serviceNo) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.store.where("payImps", "_rcId", rcId)) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "serviceNo").equals(serviceNo) && Store.dbl(p, "updateFlag") == 0) {
                out.add(p);
            }
        }
        return out;
    }

    /** The company as SysMerchantVo for one customer number, money = what is open. */
    static JsonObject companyVo(StubServer s, JsonObject e, String serviceNo) {
        JsonObject o = e.deepCopy();
        o.addProperty("serviceNo", serviceNo);
        double money = 0;
        for (JsonElement p : openItems(s, str(e, "id"), serviceNo)) {
            money += Store.dbl(p.getAsJsonObject(), "money");
        }
        o.addProperty("money", Math.round(money * 100) / 100.0);
        o.addProperty("payFlag", money > 0 ? 0 : 1);
        return o;
    }

    static JsonArray companies(JsonObject user) {
        if (!user.has("_companies")) {
            user.add("_companies", new JsonArray());
        }
        return user.getAsJsonArray("_companies");
    }

    /** Record of a bill payment (PaymentRecordVo) for the order. */
    static JsonObject record(StubServer s, String orderNo) {
        return s.store.find("paymentRecords", "barCd", orderNo);
    }

    /** Called when an order is paid: enterprise items and bill records follow. */
    static void paid(StubServer s, JsonObject order) {
        if (order.has("_rcId")) {
            for (JsonElement e : openItems(s, str(order, "_rcId"), str(order, "_serviceNo"))) {
                e.getAsJsonObject().addProperty("updateFlag", 1);
                e.getAsJsonObject().addProperty("updateFlagStr", "已缴费");
            }
        }
        JsonObject rec = record(s, str(order, "orderNo"));
        if (rec != null) {
            rec.addProperty("state", 2);
            rec.addProperty("payTime", System.currentTimeMillis());
            JsonObject bill = s.store.find("userBills", "queryBillId", str(rec, "chargeIdx"));
            if (bill != null) {
                bill.addProperty("_paid", true);
            }
        }
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("enterpriseList", new Endpoint() {
            public JsonElement handle(Req r) {
                String no = r.p("serviceNo");
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("enterprises")) {
                    JsonObject ent = e.getAsJsonObject();
                    if (no.length() == 0 || Store.holds(ent, "_serviceNos", no)) {
                        out.add(companyVo(s, ent, no));
                    }
                }
                return page(out, r);
            }
        });
        s.on("add_receivable_company", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject ent = enterprise(s, r.need("rcId"));
                String no = r.need("serviceNo");
                if (!Store.holds(ent, "_serviceNos", no)) {
                    throw new Fail(300, "该机构没有此客户号");
                }
                JsonArray mine = companies(r.user());
                for (JsonElement e : mine) {
                    if (Store.eq(e.getAsJsonObject(), "rcId", r.p("rcId")) && Store.eq(e.getAsJsonObject(), "serviceNo", no)) {
                        throw new Fail(300, "您已添加过该机构");
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("rcId", r.p("rcId"));
                c.addProperty("serviceNo", no);
                mine.add(c);
                return rows(list(companyVo(s, ent, no)));
            }
        });
        s.on("enterpriseBillList", new Endpoint() {
            public JsonElement handle(Req r) {
                // the list of the customer the request names, who must be the one logged in
                JsonObject me = r.user();
                JsonObject named = AccountApi.customer(s, r.need("username"));
                if (named == null || !Store.eq(named, "id", str(me, "id"))) {
                    throw new Fail(300, "该用户不存在");
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : companies(me)) {
                    JsonObject ent = st.find("enterprises", "id", str(e.getAsJsonObject(), "rcId"));
                    if (ent != null) {
                        out.add(companyVo(s, ent, str(e.getAsJsonObject(), "serviceNo")));
                    }
                }
                return page(out, r);
            }
        });
        s.on("remove_receivable_company", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray mine = companies(r.user());
                String id = r.need("rcId");
                for (int i = mine.size() - 1; i >= 0; i--) {
                    if (Store.eq(mine.get(i).getAsJsonObject(), "rcId", id)) {
                        mine.remove(i);
                    }
                }
                return ok("删除成功");
            }
        });
        s.on("bill", new Endpoint() {
            public JsonElement handle(Req r) {
                enterprise(s, r.need("rcId"));
                return rows(openItems(s, r.p("rcId"), r.p("serviceNo")));
            }
        });
        s.on("payCommitMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject ent = enterprise(s, r.need("merchant_id"));
                double amount = r.dbl("payment_amount", 0);
                if (amount <= 0) {
                    throw new Fail(300, "没有需要缴纳的费用");
                }
                JsonObject m = new JsonObject();
                m.addProperty("mid", str(ent, "id"));
                m.addProperty("name", str(ent, "mercName"));
                JsonObject o = OrderApi.newOrder(s, r.user(), 4, "E", m, amount);
                o.addProperty("goodName", str(ent, "mercName") + " " + r.p("serviceNo"));
                o.addProperty("remark", r.p("remark"));
                o.addProperty("_rcId", str(ent, "id"));
                o.addProperty("_serviceNo", r.p("serviceNo"));
                OrderApi.giveTn(o);
                return rows(o);
            }
        });
        s.on("queryUserBillInfo", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject bill = null;
                for (JsonElement e : st.where("userBills", "userNum", r.need("userNum"))) {
                    JsonObject b = e.getAsJsonObject();
                    if (r.p("mercId").length() == 0 || Store.eq(b, "mercId", r.p("mercId"))) {
                        bill = b;
                    }
                }
                if (bill == null) {
                    throw new Fail(300, "未查询到账单");
                }
                if (Store.bool(bill, "_paid")) {
                    throw new Fail(300, "该账单已缴费！");
                }
                JsonObject vo = bill.deepCopy();
                vo.addProperty("provCode", r.p("provCode"));
                vo.addProperty("cityCode", r.p("cityCode"));
                vo.addProperty("channelType", r.p("channelType"));
                return rows(list(vo));
            }
        });
        s.on("doPayUserBillOrders", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject bill = st.find("userBills", "queryBillId", r.need("queryBillId"));
                if (bill == null || !Store.eq(bill, "userNum", r.p("userNum"))) {
                    throw new Fail(300, "账单不存在");
                }
                if (Store.bool(bill, "_paid")) {
                    throw new Fail(300, "该账单已缴费！");
                }
                JsonObject m = new JsonObject();
                m.addProperty("mid", str(bill, "mercId"));
                m.addProperty("name", str(bill, "_mercName"));
                JsonObject o = OrderApi.newOrder(s, r.user(), 3, "U", m, Store.dbl(bill, "money"));
                o.addProperty("goodName", r.p("billDesc"));
                OrderApi.giveTn(o);
                JsonObject rec = new JsonObject();
                rec.addProperty("barCd", str(o, "orderNo"));
                rec.addProperty("state", 1);
                rec.addProperty("usrInfo", str(bill.getAsJsonObject("userBillVo"), "userName"));
                rec.addProperty("chargeIdx", str(bill, "queryBillId"));
                rec.addProperty("remark", r.p("billDesc"));
                rec.addProperty("mercName", str(bill, "_mercName"));
                rec.addProperty("userNum", str(bill, "userNum"));
                rec.addProperty("money", Store.dbl(bill, "money"));
                rec.addProperty("payTime", System.currentTimeMillis());
                rec.addProperty("_userId", r.uid());
                rec.addProperty("_mercId", str(bill, "mercId"));
                st.insert("paymentRecords", "_id", rec);
                JsonObject vo = new JsonObject();
                vo.addProperty("tn", str(o, "tn"));
                vo.addProperty("orderNo", str(o, "orderNo"));
                vo.addProperty("orderTimeStr", str(o, "createTimeString"));
                vo.addProperty("billDesc", r.p("billDesc"));
                vo.addProperty("money", str(bill, "money"));
                vo.addProperty("mercId", str(bill, "mercId"));
                vo.addProperty("userId", str(r.user(), "id"));
                vo.addProperty("userNum", str(bill, "userNum"));
                vo.addProperty("queryBillId", str(bill, "queryBillId"));
                vo.addProperty("channelType", "01");
                vo.add("userBillVo", bill.get("userBillVo"));
                return result(vo);
            }
        });
        s.on("queryUserBillStatus", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject rec = record(s, r.need("orderNo"));
                if (rec == null) {
                    throw new Fail(300, "订单不存在");
                }
                if (Store.dbl(rec, "state") != 2) {
                    throw new Fail(300, "订单尚未支付");
                }
                return result(rec);
            }
        });
        s.on("queryNontaxPaymentRecords", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray out = new JsonArray();
                JsonArray all = st.list("paymentRecords");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject rec = all.get(i).getAsJsonObject();
                    if ((r.p("userId").length() == 0 || Store.eq(rec, "_userId", r.p("userId")))
                            && (r.p("mercId").length() == 0 || Store.eq(rec, "_mercId", r.p("mercId")))
                            && (r.p("userNum").length() == 0 || Store.eq(rec, "userNum", r.p("userNum")))
                            && (r.p("orderNo").length() == 0 || Store.eq(rec, "barCd", r.p("orderNo")))) {
                        out.add(rec);
                    }
                }
                return page(out, r);
            }
        });
    }
}
