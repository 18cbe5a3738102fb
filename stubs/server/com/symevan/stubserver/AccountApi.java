// Part of the stand-in for the app's backend server (see BackendServer): a replacement, not the real service.
package com.symevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.symevan.stubserver.Json.data;
import static com.symevan.stubserver.Json.o;
import static com.symevan.stubserver.Store.str;

/** Start, login, codes and account requests; banners, notices and the H5 module check. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, BackendServer.Api> m) {
        m.put("GetLoginAppUserType", r -> data("resultList", r.st.seed.getAsJsonArray("userTypes")));
        m.put("ClientUpdate", AccountApi::clientUpdate);
        m.put("FRUserLogin", AccountApi::login);
        m.put("GetMobileMac", AccountApi::sendCode);
        m.put("SpeechVerificationCode", AccountApi::sendCode);
        m.put("CheckLoginMobileMac", r -> {
            r.st.checkCode(r.need("mobileNo"), r.s("mobileMac"));
            r.user().devices.add(r.s("mobileSerialNum"));
            return new JsonObject();
        });
        m.put("FRAccountBind", AccountApi::bind);
        m.put("UpdateAgencyInfo", AccountApi::updateInfo);
        m.put("GetAgencyId", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.User u : users(r, r.need("mobileNo"))) {
                list.add(o("agencyId", u.agency, "agencyName", r.st.agency(u.agency).name));
            }
            return data("resultList", list);
        });
        m.put("GetUserPassByInfo", AccountApi::resetPassword);
        m.put("updateUserPassword", r -> {
            Store.User u = r.user();
            if (!r.s("mobileNo").isEmpty() && !r.s("mobileNo").equals(u.phone)) throw new Fail("1004", "手机号与登录账号不符");
            if (!u.pwd.equalsIgnoreCase(r.s("oldPassword"))) throw new Fail("1001", "原密码错误");
            u.pwd = digest(r, "password");
            return new JsonObject();
        });
        m.put("SelPublicPic", r -> {
            JsonArray pics = new JsonArray();
            for (JsonElement e : r.st.seed.getAsJsonArray("banners")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("picUrl", r.baseUrl + str(p, "picUrl"));
                pics.add(p);
            }
            return o("data", pics);
        });
        m.put("SelPublicNotice", AccountApi::notices);
        m.put("CompareLoad", r -> {
            JsonArray center = modules(r, "modules"), bottom = modules(r, "bottomModules");
            return data("isUpdate", changed(center), "isUpdateBottom", changed(bottom), "modules", center,
                    "bottomModules", bottom, "startAndroid", "");
        });
    }

    private static JsonObject clientUpdate(Req r) {
        JsonObject v = r.st.seed.getAsJsonObject("clientVersion");
        JsonObject summary = o("version", str(v, "version"), "updateUrl", r.baseUrl + "apk/app.apk", "must", str(v, "must"));
        if (compareVersions(str(v, "version"), r.s("version")) <= 0) {
            return data("resultCode", "0001", "message", "已是最新版本", "summary", summary);
        }
        List<JsonObject> content = new ArrayList<>();
        for (JsonElement c : v.getAsJsonArray("content")) content.add(o("updateContent", c.getAsString()));
        return data("resultCode", "0000", "message", "发现新版本", "resultBean", content, "summary", summary);
    }

    private static JsonObject login(Req r) {
        String account = r.s("userName").isEmpty() ? r.need("mobileNo") : r.s("userName");
        Store.User user = null;
        for (Store.User u : r.st.users) {
            if (u.phone.equals(account) && (r.s("agencyId").isEmpty() || u.agency.equals(r.s("agencyId")))) {
                user = u;
                break;
            }
        }
        if (user == null || !user.pwd.equalsIgnoreCase(r.s("passWord"))) throw new Fail("1001", "账号或密码错误");
        if (!r.s("loginAppUserType").isEmpty() && !knownType(r, r.s("loginAppUserType"))) {
            throw new Fail("1007", "未知的用户类型：" + r.s("loginAppUserType"));
        }
        Store.Agency a = r.st.agency(user.agency);
        JsonObject reply = Json.bean("branchName", a.name, "branchId", a.id, "customerId", user.customerId, "mobileNo", user.phone,
                "realName", user.realName,
                "isNeedBind", user.boundPhone.isEmpty() ? "1" : "0",
                "mobileMacFlag", user.deviceCheck && !user.devices.contains(r.s("mobileSerialNum")) ? "1" : "0",
                "isFinishInfo", user.realName.isEmpty() || user.certPid.isEmpty() ? "1" : "0",
                "isSetupCost", a.costsSet ? "1" : "0", "isGrab", "0");
        reply.addProperty("token", r.st.newToken(user, a.id));
        return reply;
    }

    private static JsonObject sendCode(Req r) {
        if (!r.need("mobileNo").matches("1\\d{10}")) throw new Fail("1007", "请输入11位有效手机号");
        r.st.newCode(r.s("mobileNo"));
        return new JsonObject();
    }

    private static JsonObject bind(Req r) {
        Store.User u = r.user();
        if (!r.s("customerId").isEmpty() && !r.s("customerId").equals(u.customerId)) throw new Fail("1004", "客户号与登录账号不符");
        String phone = r.need("mobileNo");
        for (Store.User other : r.st.users) {
            if (other != u && phone.equals(other.boundPhone)) throw new Fail("1008", "该手机号已绑定其他账号");
        }
        r.st.checkCode(phone, r.s("mobileMac"));
        u.boundPhone = phone;
        return new JsonObject();
    }

    private static JsonObject updateInfo(Req r) {
        String name = decode(r.need("userName"));
        String certPid = r.need("certPid");
        if (!certPid.matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail("1007", "身份证号格式错误");
        Store.User u = r.user();
        u.realName = name;
        u.certPid = certPid;
        u.email = r.s("email");
        return new JsonObject();
    }

    private static JsonObject resetPassword(Req r) {
        Store.User user = null;
        for (Store.User u : users(r, r.need("mobileNo"))) {
            if (user == null || u.agency.equals(r.s("agencyId"))) user = u;
        }
        if (!user.realName.equals(decode(r.s("userName"))) || !user.certPid.equalsIgnoreCase(r.s("certPid"))) {
            throw new Fail("1010", "姓名或身份证号与账户信息不符");
        }
        r.st.checkCode(user.phone, r.s("mobileMac"));
        user.pwd = digest(r, "passWord");
        return new JsonObject();
    }

    private static JsonObject notices(Req r) {
        long after = r.s("noticeCode").matches("\\d+") ? Long.parseLong(r.s("noticeCode")) : 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.st.seed.getAsJsonArray("notices")) {
            LocalDate at = Store.day(e.getAsJsonObject().getAsJsonArray("at"));
            if (Long.parseLong(str(e, "noticeCode")) > after && !at.isAfter(LocalDate.now())) {
                list.add(0, o("noticeCode", str(e, "noticeCode"), "title", str(e, "title"), "noticeContent", str(e, "noticeContent"),
                        "effectTime", at.toString(), "activeTime", at.toString(), "appUser", r.s("appUser"), "popupNote", "0",
                        "runHorseLight", "0", "commonNotice", "1", "popupUrl", "", "entranceurl", ""));
            }
        }
        return data("resultCode", "0000", "message", list.isEmpty() ? "暂无新消息" : "", "resultBean", list);
    }

    /**
     * The server's modules of list k, each with updateflag "0" (the client has this version), "1" (another
     * version) or "2" (missing), judged from the client's list in field k (a JSON array of {name, version}).
     */
    private static JsonArray modules(Req r, String k) {
        Map<String, String> client = new HashMap<>();
        try {
            for (JsonElement e : new JsonParser().parse(r.s(k)).getAsJsonArray()) client.put(str(e, "name"), str(e, "version"));
        } catch (RuntimeException notAList) {
            // an empty or unreadable list counts as no modules
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : r.st.seed.getAsJsonArray(k)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            String name = str(m, "name");
            boolean h5 = "1".equals(str(m, "funcType"));
            m.addProperty("updateflag", !client.containsKey(name) ? "2" : client.get(name).equals(str(m, "version")) ? "0" : "1");
            m.addProperty("url", h5 ? r.baseUrl + "modules/" + name + ".zip" : "");
            m.addProperty("pathfloder", h5 ? name : "");
            list.add(m);
        }
        return list;
    }

    /** "1" when any module of the list needs fetching. */
    private static String changed(JsonArray modules) {
        for (JsonElement m : modules) {
            if (!"0".equals(str(m, "updateflag"))) return "1";
        }
        return "0";
    }

    // ---- helpers ----

    private static List<Store.User> users(Req r, String phone) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : r.st.users) {
            if (u.phone.equals(phone) && r.st.agency(u.agency).registered) out.add(u);
        }
        if (out.isEmpty()) throw new Fail("1003", "该手机号未开通机构");
        return out;
    }

    private static boolean knownType(Req r, String type) {
        for (JsonElement t : r.st.seed.getAsJsonArray("userTypes")) {
            if (type.equals(str(t, "loginAppUserType"))) return true;
        }
        return false;
    }

    private static String digest(Req r, String k) {
        String d = r.need(k);
        if (!d.matches("[0-9a-fA-F]{32}")) throw new Fail("1007", "密码格式错误");
        return d.toLowerCase();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
