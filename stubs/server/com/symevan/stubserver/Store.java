// Part of the stand-in for the app's backend server (see BackendServer): a replacement, not the real service.
package com.symevan.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** In-memory state of the backend replacement, seeded from the classpath resource seed.json. */
final class Store {

    static final class Agency {
        String id, name, parent = "", created = "", since = "", daily = "0";
        boolean registered = true, costsSet;
        final Map<String, BigDecimal[]> costs = new LinkedHashMap<>(); // business code -> {rate as a fraction, fix in fen}
        final List<JsonObject> history = new ArrayList<>();            // past cost templates, newest first
        final Map<String, JsonObject> rules = new HashMap<>();          // cash-back rule type "1"/"0" -> rule
    }

    /** A login account, read from the seed's "users" as is. */
    static final class User {
        String phone, agency, pwd, customerId, boundPhone = "", realName = "", certPid = "", email = "";
        boolean deviceCheck;
        final Set<String> devices = new HashSet<>();
    }

    static final class Term {
        String sn, owner, type, activeDate, activeOwner;
        final Map<String, BigDecimal[]> rates = new HashMap<>();
    }

    static final class Txn {
        String date, time, sn, owner, biz, termType;
        long amount, profit, fee; // fen
        boolean daily;
    }

    static final class Batch {
        String no, from, to, start, end, kind, at; // at = yyyyMMddHHmmss
        int count;
    }

    static final class Session {
        User user;
        String agency;
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    final JsonObject seed;
    final Map<String, JsonObject> bizTypes = new LinkedHashMap<>(), termTypes = new LinkedHashMap<>();
    final Map<String, Agency> agencies = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, Term> terms = new TreeMap<>();
    final List<Txn> txns = new ArrayList<>();
    final List<Batch> batches = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();      // phone -> {code, expiry millis}
    final Map<String, String[]> pendingRange = new HashMap<>(); // agency -> range checked by SetTermRateFirstConfirm
    final SecureRandom random = new SecureRandom();
    java.util.function.BiConsumer<String, String> onSms = (phone, code) -> { };
    private int seq;

    Store() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("bizTypes")) bizTypes.put(str(e, "code"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("termTypes")) termTypes.put(str(e, "code"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("agencies")) {
            JsonObject o = e.getAsJsonObject();
            Agency a = new Agency();
            a.id = str(o, "id");
            a.name = str(o, "name");
            a.parent = str(o, "parent");
            a.daily = o.has("daily") ? str(o, "daily") : "0";
            a.registered = !o.has("registered") || o.get("registered").getAsBoolean();
            if (o.has("created")) {
                JsonArray c = o.getAsJsonArray("created");
                a.created = day(c.get(0).getAsInt(), c.get(1).getAsInt()).format(DAY) + c.get(2).getAsString();
            }
            if (o.has("costs")) {
                a.costsSet = true;
                readCosts(o.getAsJsonObject("costs"), a.costs);
                a.since = dashed(day(o.getAsJsonArray("since")));
            }
            if (o.has("history")) {
                for (JsonElement h : o.getAsJsonArray("history")) {
                    Map<String, BigDecimal[]> old = new LinkedHashMap<>();
                    readCosts(h.getAsJsonObject().getAsJsonObject("costs"), old);
                    a.history.add(historyEntry(dashed(day(h.getAsJsonObject().getAsJsonArray("from"))),
                            dashed(day(h.getAsJsonObject().getAsJsonArray("to"))), old));
                }
            }
            if (o.has("rules")) {
                for (Map.Entry<String, JsonElement> r : o.getAsJsonObject("rules").entrySet()) {
                    a.rules.put(r.getKey(), r.getValue().getAsJsonObject());
                }
            }
            agencies.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(new Gson().fromJson(e, User.class));
        for (JsonElement e : seed.getAsJsonArray("terminals")) {
            JsonObject o = e.getAsJsonObject();
            JsonArray active = o.getAsJsonArray("active");
            for (int i = 0; i < o.get("count").getAsInt(); i++) {
                Term t = new Term();
                t.sn = offset(str(o, "from"), i);
                t.owner = str(o, "owner");
                t.type = str(o, "type");
                if (i < active.size()) {
                    t.activeDate = day(active.get(i).getAsJsonArray()).format(DAY);
                    t.activeOwner = t.owner;
                }
                terms.put(t.sn, t);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("transactions")) {
            JsonArray a = e.getAsJsonArray();
            Txn t = new Txn();
            t.date = day(a.get(0).getAsInt(), a.get(1).getAsInt()).format(DAY);
            t.time = a.get(2).getAsString();
            t.sn = a.get(3).getAsString();
            t.biz = a.get(4).getAsString();
            t.amount = fen(a.get(5).getAsString());
            t.profit = fen(a.get(6).getAsString());
            t.daily = "D".equals(a.get(7).getAsString());
            Term term = terms.get(t.sn);
            t.owner = term.owner;
            t.termType = term.type;
            BigDecimal[] rate = rate(term, t.biz);
            t.fee = rate[0].multiply(BigDecimal.valueOf(t.amount)).add(rate[1]).setScale(0, RoundingMode.HALF_UP).longValue();
            txns.add(t);
        }
        for (JsonElement e : seed.getAsJsonArray("transfers")) {
            JsonObject o = e.getAsJsonObject();
            Batch b = new Batch();
            b.no = str(o, "batchNo");
            b.from = str(o, "from");
            b.to = str(o, "to");
            b.start = str(o, "start");
            b.end = str(o, "end");
            b.count = o.get("count").getAsInt();
            b.kind = str(o, "kind");
            JsonArray at = o.getAsJsonArray("at");
            b.at = day(at.get(0).getAsInt(), at.get(1).getAsInt()).format(DAY) + at.get(2).getAsString();
            batches.add(b);
        }
    }

    // ---- agency tree ----

    Agency agency(String id) {
        return id == null ? null : agencies.get(id);
    }

    /** The agency and everything below it. */
    Set<String> subtree(String id) {
        Set<String> out = new LinkedHashSet<>();
        out.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Agency a : agencies.values()) {
                if (out.contains(a.parent) && out.add(a.id)) grew = true;
            }
        }
        return out;
    }

    /** searchType "1": the agency alone, "2": the agencies below it, anything else: both. */
    Set<String> scope(String id, String searchType) {
        Set<String> s = subtree(id);
        if ("1".equals(searchType)) {
            s.clear();
            s.add(id);
        } else if ("2".equals(searchType)) {
            s.remove(id);
        }
        return s;
    }

    List<Agency> children(String id, boolean registered) {
        List<Agency> out = new ArrayList<>();
        for (Agency a : agencies.values()) {
            if (id.equals(a.parent) && a.registered == registered) out.add(a);
        }
        return out;
    }

    /** The costs an agency works with: its own when set, else those of the nearest agency above that has them. */
    Map<String, BigDecimal[]> costs(Agency a) {
        while (a != null && !a.costsSet) a = agency(a.parent);
        return a == null ? new LinkedHashMap<>() : a.costs;
    }

    BigDecimal[] rate(Term t, String biz) {
        BigDecimal[] r = t.rates.get(biz);
        return r != null ? r : new BigDecimal[]{dec(bizTypes.get(biz), "termRate"), dec(bizTypes.get(biz), "termFix")};
    }

    // ---- terminal ranges ----

    /** The terminals from start to end (15 digits, same 8-digit segment), all existing and owned by owner. */
    List<Term> range(String start, String end, String count, String owner) {
        if (start == null || end == null || !start.matches("\\d{15}") || !end.matches("\\d{15}")) {
            throw new Fail("1007", "请输入15位终端编码");
        }
        if (!start.substring(0, 8).equals(end.substring(0, 8))) {
            throw new Fail("1007", "起始编码和结束编码前8位号段不一致");
        }
        int from = Integer.parseInt(start.substring(8)), to = Integer.parseInt(end.substring(8));
        if (from > to) throw new Fail("1007", "起始编码不能大于结束编码");
        if (count != null && !count.isEmpty() && !count.replace(",", "").equals(String.valueOf(to - from + 1))) {
            throw new Fail("1007", "终端数量与号段不符");
        }
        List<Term> out = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            Term t = terms.get(offset(start, i - from));
            if (t == null) throw new Fail("1005", "号段内有不存在的终端：" + offset(start, i - from));
            if (!t.owner.equals(owner)) throw new Fail("1005", "号段内终端" + t.sn + "不属于本机构");
            out.add(t);
        }
        return out;
    }

    Batch record(String kind, Agency from, Agency to, List<Term> moved) {
        Batch b = new Batch();
        b.at = LocalDateTime.now().format(STAMP);
        b.no = "B" + b.at + String.format("%03d", ++seq % 1000);
        b.kind = kind;
        b.from = from.id;
        b.to = to.id;
        b.start = moved.get(0).sn;
        b.end = moved.get(moved.size() - 1).sn;
        b.count = moved.size();
        for (Term t : moved) t.owner = to.id;
        batches.add(b);
        return b;
    }

    // ---- users, sessions, codes ----

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        onSms.accept(phone, code);
        return code;
    }

    /** Checks and uses up the code last sent to phone. */
    void checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || code == null || !c[0].equals(code) || System.currentTimeMillis() > Long.parseLong(c[1])) {
            throw new Fail("1002", "验证码错误或已失效");
        }
        codes.remove(phone);
    }

    String newToken(User u, String agency) {
        String token = new java.math.BigInteger(130, random).toString(32);
        Session s = new Session();
        s.user = u;
        s.agency = agency;
        sessions.put(token, s);
        return token;
    }

    // ---- helpers ----

    static String str(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static BigDecimal dec(JsonObject o, String k) {
        return new BigDecimal(str(o, k));
    }

    static void readCosts(JsonObject o, Map<String, BigDecimal[]> into) {
        for (Map.Entry<String, JsonElement> c : o.entrySet()) {
            JsonArray v = c.getValue().getAsJsonArray();
            into.put(c.getKey(), new BigDecimal[]{new BigDecimal(v.get(0).getAsString()), new BigDecimal(v.get(1).getAsString())});
        }
    }

    JsonObject historyEntry(String start, String end, Map<String, BigDecimal[]> costs) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> c : costs.entrySet()) {
            list.add(Json.o("businessName", str(bizTypes.get(c.getKey()), "name"), "costValue", costText(c.getValue())));
        }
        return Json.o("startDate", start, "endDate", end, "list", list);
    }

    /** A cost as the app shows it as is (FRTemplateQuery, GetOldFrTemplate): "0.52%" or "0.52%+3.00元". */
    static String costText(BigDecimal[] c) {
        return shown(c[0], true) + (c[1].signum() == 0 ? "" : "+" + shown(c[1], false));
    }

    /** A rate (fraction) as percent text with 2 decimals, "0.0052" -> "0.52". */
    static String pct(BigDecimal d) {
        return d.movePointRight(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A rate (fraction) or a fixed fee (fen) as a person reads it: "0.52%", "3.00元". */
    static String shown(BigDecimal d, boolean rate) {
        return rate ? pct(d) + "%" : d.movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元";
    }

    /** A rate on the wire: a fraction with 4 decimals ("0.0052" is 0.52 %), as StringUtils.formatRateFee reads it. */
    static String wireRate(BigDecimal d) {
        return d.setScale(4, RoundingMode.HALF_UP).toPlainString();
    }

    /** A fixed fee on the wire: whole fen ("300" is 3.00 yuan), as StringUtils.formatRateFix reads it. */
    static String wireFix(BigDecimal d) {
        return d.setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    static long fen(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    static String offset(String sn, int i) {
        return sn.substring(0, 8) + String.format("%07d", Integer.parseInt(sn.substring(8)) + i);
    }

    /** A seed date: month offset from this month and day of month (kept inside the month). */
    static LocalDate day(int monthOffset, int day) {
        LocalDate m = LocalDate.now().withDayOfMonth(1).plusMonths(monthOffset);
        return m.withDayOfMonth(Math.min(day, m.lengthOfMonth()));
    }

    static LocalDate day(JsonArray a) {
        return day(a.get(0).getAsInt(), a.get(1).getAsInt());
    }

    static String dashed(LocalDate d) {
        return d.toString();
    }
}
