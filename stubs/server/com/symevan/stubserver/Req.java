// Part of the stand-in for the app's backend server (see BackendServer): a replacement, not the real service.
package com.symevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/** One request: its application name and string fields, the session its token names, and checks on both. */
final class Req {
    static final int PAGE = 10;

    final String app;
    final Map<String, String> fields;
    final Store st;
    final Store.Session session;
    final String baseUrl;

    Req(String app, Map<String, String> fields, Store st, String baseUrl) {
        this.app = app;
        this.fields = fields;
        this.st = st;
        this.baseUrl = baseUrl;
        this.session = st.sessions.get(s("token"));
    }

    String s(String k) {
        String v = fields.get(k);
        return v == null ? "" : v.trim();
    }

    String need(String k) {
        if (s(k).isEmpty()) throw new Fail("1007", "缺少参数" + k);
        return s(k);
    }

    Store.User user() {
        return session.user;
    }

    /** The agency named by field k (blank: the session's), which must exist and lie in the session's tree. */
    Store.Agency agency(String k) {
        String id = s(k).isEmpty() ? session.agency : s(k);
        Store.Agency a = st.agency(id);
        if (a == null) throw new Fail("1003", "机构不存在：" + id);
        if (!st.subtree(session.agency).contains(a.id)) throw new Fail("1004", "无权查看该机构");
        return a;
    }

    /** A registered agency directly below parent, named by field k. */
    Store.Agency child(String k, Store.Agency parent) {
        return child(k, parent, false);
    }

    /** The same, where opened also counts a sub-agency that has not registered yet (its costs are set right after opening). */
    Store.Agency child(String k, Store.Agency parent, boolean opened) {
        Store.Agency c = st.agency(need(k));
        if (c == null || !c.registered && !opened) throw new Fail("1003", "下级机构不存在：" + s(k));
        if (!parent.id.equals(c.parent)) throw new Fail("1004", c.name + "不是" + parent.name + "的直属下级");
        return c;
    }

    /** Request month "yyyyMM" (a longer date is cut to its month). */
    String month() {
        String m = need("month").replace("-", "");
        if (!m.matches("\\d{6,8}")) throw new Fail("1007", "月份格式错误：" + s("month"));
        return m.substring(0, 6);
    }

    int page() {
        try {
            return Math.max(1, Integer.parseInt(s("currPage")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    <T> List<T> page(List<T> all) {
        int from = Math.min(all.size(), (page() - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    String isLast(Collection<?> all) {
        return page() * PAGE >= all.size() ? "1" : "0";
    }
}

/** A failure the request caused: respCode and message. */
final class Fail extends RuntimeException {
    final String code;

    Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }
}

/** Small JSON builders. */
final class Json {
    private Json() {
    }

    /** An object from key/value pairs; values are strings, numbers, JSON elements or lists of elements. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** The reply's data part. */
    static JsonObject data(Object... kv) {
        return o("data", o(kv));
    }

    static JsonObject bean(Object... kv) {
        return data("resultBean", o(kv));
    }
}
