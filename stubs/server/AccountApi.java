/* Stand-in for the server's account and address endpoints (login, register, SMS codes, password recovery,
 * profile, push binding, version check, addresses, area tree). Passwords are kept as the app sends them. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import server.StubServer.Endpoint;
import server.StubServer.Fail;
import server.StubServer.Req;

import static server.StubServer.list;
import static server.StubServer.ok;
import static server.StubServer.result;
import static server.StubServer.rows;
import static server.Store.str;

final class AccountApi {

    private AccountApi() {
    }

    private static final Random RANDOM = new Random();

    /** Customer by user name or mobile. */
    static JsonObject customer(StubServer s, String username) {
        if (username == null || username.length() == 0) {
            return null;
        }
        JsonObject c = s.store.find("customers", "userName", username);
        return c != null ? c : s.store.find("customers", "userMobile", username);
    }

    static JsonObject existing(StubServer s, String username) {
        JsonObject c = customer(s, username);
        if (c == null) {
            throw new Fail(300, "该用户不存在");
        }
        return c;
    }

    /** The customer as SysCustomerVo (the m_* login fields mirror the user's own). */
    static JsonObject vo(StubServer s, JsonObject c) {
        JsonObject o = c.deepCopy();
        int orders = 0;
        int certs = 0;
        for (JsonElement e : s.store.where("orders", "userId", str(c, "id"))) {
            JsonObject order = e.getAsJsonObject();
            if (Store.dbl(order, "isDelete") == 0) {
                orders++;
            }
            certs += order.getAsJsonArray("payCertificateMobileVo").size();
        }
        o.addProperty("orderCount", orders);
        o.addProperty("paycertCount", certs);
        o.addProperty("m_loginName", str(c, "userName"));
        o.addProperty("m_userName", str(c, "userName"));
        o.addProperty("m_mobile", str(c, "userMobile"));
        o.addProperty("m_email", str(c, "userEmail"));
        o.addProperty("m_nickName", str(c, "anothername"));
        return o;
    }

    static void checkCode(StubServer s, String mobile, String code) {
        String sent = s.smsCodes.get(mobile);
        if (code.length() == 0 || sent == null || !sent.equals(code)) {
            throw new Fail(300, "验证码错误");
        }
    }

    static void setPassword(JsonObject c, Req r) {
        String pwd = r.need("newPwd");
        if (!pwd.equals(r.p("confirmPwd"))) {
            throw new Fail(300, "两次输入的密码不一致");
        }
        c.addProperty("_pwd", pwd);
        c.remove("_reset");
    }

    static JsonObject address(StubServer s, Req r) {
        JsonObject a = s.store.find("addresses", "id", r.need("id"));
        if (a == null || !Store.eq(a, "custId", r.uid())) {
            throw new Fail(300, "地址不存在");
        }
        return a;
    }

    /** Names of the area codes, found in the area tree. */
    static String areaName(StubServer s, String code) {
        String n = areaName(s.store.list("areaTree"), code);
        return n == null ? code : n;
    }

    private static String areaName(JsonArray tree, String code) {
        for (JsonElement e : tree) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "areaCode").equals(code)) {
                return str(a, "areaName");
            }
            if (a.has("children")) {
                String n = areaName(a.getAsJsonArray("children"), code);
                if (n != null) {
                    return n;
                }
            }
        }
        return null;
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("queryVersionControlMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject v = st.version().deepCopy();
                v.addProperty("status", 200);
                if (!v.has("message")) {
                    v.addProperty("message", "成功");
                }
                return v;
            }
        });
        s.on("sendSms", new Endpoint() {
            public JsonElement handle(Req r) {
                String mobile = r.need("mobile");
                if (!mobile.matches("\\d{11}")) {
                    throw new Fail(300, "手机号码格式不正确");
                }
                boolean known = customer(s, mobile) != null;
                if ("01".equals(r.p("msgType")) && known) {
                    throw new Fail(300, "该手机号已注册");
                }
                if ("04".equals(r.p("msgType")) && !known) {
                    throw new Fail(300, "该用户不存在");
                }
                // Unlike a real SMS service, this sends no message. The six-digit code (100000 to
                // 999999) is only kept in smsCodes under the mobile number, so that register and
                // forgot_password can check it through checkCode.
                s.smsCodes.put(mobile, String.valueOf(100000 + RANDOM.nextInt(900000)));
                return rows(new JsonArray());
            }
        });
        s.on("register", new Endpoint() {
            public JsonElement handle(Req r) {
                String name = r.need("username");
                String pwd = r.need("password");
                if (customer(s, name) != null) {
                    throw new Fail(300, "该手机号已注册");
                }
                checkCode(s, name, r.p("captcha"));
                s.smsCodes.remove(name);
                JsonObject c = new JsonObject();
                c.addProperty("userName", name);
                c.addProperty("userMobile", name);
                c.addProperty("userStatus", 1);
                c.addProperty("userType", 1);
                c.addProperty("sex", 0);
                c.add("regTime", Store.now());
                c.addProperty("_pwd", pwd);
                st.insert("customers", "id", c);
                c.addProperty("userId", str(c, "id"));
                return ok("注册成功！");
            }
        });
        s.on("customerLogin", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = customer(s, r.need("username"));
                if (c == null || !str(c, "_pwd").equals(r.p("password"))) {
                    throw new Fail(300, "用户名或密码错误");
                }
                s.openSession(c.get("id").getAsLong());
                JsonObject o = rows(list(vo(s, c)));
                o.addProperty("message", "登录成功");
                return o;
            }
        });
        s.on("user_profile", new Endpoint() {
            public JsonElement handle(Req r) {
                return rows(list(vo(s, r.user())));
            }
        });
        s.on("loginoutByMobile", new Endpoint() {
            public JsonElement handle(Req r) {
                if (r.session != null) {
                    s.sessions.remove(r.session);
                }
                return rows(new JsonArray());
            }
        });
        s.on("add_push_info", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = st.find("customers", "id", r.need("uid"));
                if (c == null) {
                    throw new Fail(300, "该用户不存在");
                }
                c.addProperty("_pushId", r.p("baiduPushId"));
                return ok();
            }
        });
        s.on("update_user_profile", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = r.user();
                String[][] map = {{"mobile", "userMobile"}, {"email", "userEmail"}, {"realname", "realName"},
                        {"nickname", "anothername"}, {"birthday", "birth"}};
                for (String[] m : map) {
                    if (r.params.containsKey(m[0])) {
                        c.addProperty(m[1], r.p(m[0]));
                    }
                }
                if (r.params.containsKey("sex")) {
                    c.addProperty("sex", (int) r.num("sex", 0));
                }
                return rows(list(vo(s, c)));
            }
        });
        s.on("update_user_Image", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = r.user();
                String data = r.need("userImg");
                byte[] bytes;
                try {
                    bytes = java.util.Base64.getMimeDecoder().decode(data);
                } catch (IllegalArgumentException e) {
                    bytes = null;
                }
                if (bytes == null || bytes.length == 0) {
                    bytes = data.getBytes(StubServer.UTF8);
                }
                String path = "/user/" + str(c, "id") + "_" + st.next("image") + ".jpg";
                s.uploads.put(path, bytes);
                c.addProperty("userImgpath", path);
                return rows(new JsonArray());
            }
        });
        s.on("change_password", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = r.user();
                if (!str(c, "_pwd").equals(r.p("oldPwd"))) {
                    throw new Fail(300, "原密码错误");
                }
                c.addProperty("_pwd", r.need("newPwd"));
                return ok("修改密码成功");
            }
        });
        s.on("forgot_password", new Endpoint() {
            public JsonElement handle(Req r) {
                String name = r.need("username");
                JsonObject c = existing(s, name);
                checkCode(s, name, r.p("captcha"));
                c.addProperty("_reset", true);
                JsonObject vo = new JsonObject();
                vo.addProperty("mobile", str(c, "userMobile"));
                vo.addProperty("cardFlag", c.has("_cards") && c.getAsJsonArray("_cards").size() > 0 ? "1" : "0");
                vo.addProperty("safeQuestionFlag", c.has("_question") ? "1" : "0");
                vo.addProperty("emailFlag", str(c, "userEmail").length() > 0 ? "1" : "0");
                return rows(list(vo));
            }
        });
        s.on("get_security_question", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = existing(s, r.need("username"));
                if (!c.has("_question")) {
                    return rows(new JsonArray());
                }
                return rows(list(c.getAsJsonObject("_question")));
            }
        });
        s.on("validate_security_question", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = existing(s, r.need("username"));
                JsonObject q = c.getAsJsonObject("_question");
                if (q == null || !str(q, "questionId").equals(r.p("questionId"))
                        || !str(q, "_answer").equals(r.p("answer"))) {
                    throw new Fail(300, "密保答案错误");
                }
                c.addProperty("_reset", true);
                return ok();
            }
        });
        s.on("get_card_relate", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = existing(s, r.need("username"));
                JsonArray out = new JsonArray();
                if (c.has("_cards")) {
                    for (JsonElement e : c.getAsJsonArray("_cards")) {
                        JsonObject card = e.getAsJsonObject().deepCopy();
                        card.addProperty("userId", str(c, "id"));
                        card.addProperty("userName", str(c, "userName"));
                        out.add(card);
                    }
                }
                return rows(out);
            }
        });
        s.on("reset_password", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = existing(s, r.need("username"));
                if (!Store.bool(c, "_reset")) {
                    throw new Fail(300, "请先验证身份");
                }
                setPassword(c, r);
                return ok("重置密码成功");
            }
        });
        s.on("resetpass_card_relate", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject c = existing(s, r.need("username"));
                String no = r.need("bindCardNo");
                boolean found = false;
                if (c.has("_cards")) {
                    for (JsonElement e : c.getAsJsonArray("_cards")) {
                        found |= str(e.getAsJsonObject(), "_cardNo").equals(no);
                    }
                }
                if (!found) {
                    throw new Fail(300, "银行卡号与绑定的卡不符");
                }
                setPassword(c, r);
                return ok("重置密码成功");
            }
        });

        // ---- addresses ----
        s.on("queryUserAddrList", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonArray all = st.where("addresses", "custId", r.uid());
                if ("1".equals(r.p("isDefault"))) {
                    JsonArray def = new JsonArray();
                    for (JsonElement e : all) {
                        if ("1".equals(str(e.getAsJsonObject(), "isDefaultAddr"))) {
                            def.add(e);
                        }
                    }
                    all = def;
                }
                return rows(all);
            }
        });
        s.on("saveOrUpdateUserAddr", new Endpoint() {
            public JsonElement handle(Req r) {
                long uid = r.uid();
                JsonObject a;
                if (r.p("addrId", "id").length() > 0) {
                    a = st.find("addresses", "id", r.p("addrId", "id"));
                    if (a == null || !Store.eq(a, "custId", uid)) {
                        throw new Fail(300, "地址不存在");
                    }
                } else {
                    a = new JsonObject();
                    a.addProperty("custId", String.valueOf(uid));
                    a.addProperty("createId", (int) uid);
                    a.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                    a.addProperty("isDefaultAddr", st.where("addresses", "custId", uid).size() == 0 ? "1" : "0");
                    st.insert("addresses", "id", a);
                }
                String[][] map = {{"provinceId", "provinceStr"}, {"cityId", "cityStr"}, {"countyId", "countryStr"}};
                for (String[] m : map) {
                    // an edit that does not pick the area again sends the ids empty: the area stays
                    if (r.p(m[0]).length() > 0) {
                        a.addProperty(m[1], areaName(s, r.p(m[0])));
                        a.addProperty("_" + m[0], r.p(m[0]));
                    }
                }
                if (r.params.containsKey("detaileAddr")) {
                    a.addProperty("detaileAddress", r.p("detaileAddr"));
                }
                if (r.params.containsKey("contacter")) {
                    a.addProperty("contacter", r.p("contacter"));
                }
                if (r.params.containsKey("contactPhone")) {
                    a.addProperty("contactPhone", r.p("contactPhone"));
                }
                a.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
                return rows(new JsonArray());
            }
        });
        s.on("deleteUserAddrById", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject a = address(s, r);
                st.remove("addresses", a);
                if ("1".equals(str(a, "isDefaultAddr"))) {
                    JsonArray rest = st.where("addresses", "custId", r.uid());
                    if (rest.size() > 0) {
                        rest.get(0).getAsJsonObject().addProperty("isDefaultAddr", "1");
                    }
                }
                return ok("删除成功");
            }
        });
        s.on("updateDefAddr", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject a = address(s, r);
                for (JsonElement e : st.where("addresses", "custId", r.uid())) {
                    e.getAsJsonObject().addProperty("isDefaultAddr", "0");
                }
                a.addProperty("isDefaultAddr", "1");
                return rows(new JsonArray());
            }
        });
        s.on("getAreaCityTree", new Endpoint() {
            public JsonElement handle(Req r) {
                JsonObject o = new JsonObject();
                o.addProperty("jsonAreaTree", st.list("areaTree").toString());
                return result(o);
            }
        });
    }

}
