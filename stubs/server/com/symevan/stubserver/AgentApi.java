// Part of the stand-in for the app's backend server (see BackendServer): a replacement, not the real service.
package com.symevan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.symevan.stubserver.Json.bean;
import static com.symevan.stubserver.Json.data;
import static com.symevan.stubserver.Json.o;
import static com.symevan.stubserver.Store.pct;
import static com.symevan.stubserver.Store.str;
import static com.symevan.stubserver.Store.wireFix;
import static com.symevan.stubserver.Store.wireRate;

/** Sub-agents: lists with figures, cost templates and their history, cash-back rules, opening new sub-agents. */
final class AgentApi {
    private AgentApi() {
    }

    static void register(Map<String, BackendServer.Api> m) {
        m.put("FRBelowBranchQuery", AgentApi::belowBranches);
        m.put("FRTemplateQuery", r -> {
            Store.Agency a = r.agency("branchId");
            List<JsonObject> list = new ArrayList<>();
            if (a.costsSet) {
                for (Map.Entry<String, BigDecimal[]> c : a.costs.entrySet()) {
                    JsonObject biz = r.st.bizTypes.get(c.getKey());
                    list.add(o("businessType", str(biz, "name"), "costValue", Store.costText(c.getValue()),
                            "frValue", pct(Store.dec(biz, "termRate").subtract(c.getValue()[0])) + "%"));
                }
            }
            return bean("list", list);
        });
        m.put("GetOldFrTemplate", r -> {
            List<JsonObject> history = r.agency("agencyId").history;
            return data("isLast", r.isLast(history), "resultList", r.page(history));
        });
        m.put("GetCostDefaultAndMax", r -> {
            Store.Agency a = r.agency("agencyId"), c = r.child("downAgencyId", a, true);
            Map<String, BigDecimal[]> mine = r.st.costs(a), theirs = c.costsSet ? c.costs : mine;
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, BigDecimal[]> e : mine.entrySet()) {
                JsonObject biz = r.st.bizTypes.get(e.getKey());
                BigDecimal[] cur = theirs.getOrDefault(e.getKey(), e.getValue());
                list.add(o("businessType", e.getKey(), "businessName", str(biz, "name"),
                        "costRate", wireRate(e.getValue()[0]), "costFix", wireFix(e.getValue()[1]),
                        "costMaxRate", str(biz, "maxRate"), "costMaxFix", str(biz, "maxFix"),
                        "defaultCostRate", wireRate(cur[0]), "defaultCostFix", wireFix(cur[1]),
                        "rateMinScale", str(r.st.seed, "rateStep"), "fixMinScala", str(r.st.seed, "fixStep"),
                        "status", "1", "watchStatus", "0", "buttonContorl", "0", "wordDesc", ""));
            }
            return data("resultBean", o("dailySettleStatus", c.daily, "ifSetDailySettle", a.daily), "resultList", list);
        });
        m.put("SetProfitCost", AgentApi::setCost);
        m.put("FRQueryActiveInfo", r -> {
            JsonObject rule = r.agency("agencyId").rules.get(r.need("ruleType"));
            if (rule == null) throw new Fail("1004", "本机构尚无该类返现政策");
            JsonObject head = rule.deepCopy();
            head.remove("trade");
            return data("resultBean", head, "tradeRewardList", rule.get("trade"));
        });
        m.put("FRActiveDetailQuery", AgentApi::cashDetail);
        m.put("FRTerminalActiveRule", AgentApi::setCashRule);
        m.put("OpenDownAgency", r -> {
            Store.Agency parent = r.agency("agencyId");
            String name = r.need("agencyName");
            for (Store.Agency a : r.st.agencies.values()) {
                if (a.parent.equals(parent.id) && a.name.equals(name)) throw new Fail("1008", "机构名称已存在：" + name);
            }
            int max = 0;
            for (String id : r.st.agencies.keySet()) max = Math.max(max, Integer.parseInt(id.substring(1)));
            Store.Agency a = new Store.Agency();
            a.id = String.format("A%04d", max + 1);
            a.name = name;
            a.parent = parent.id;
            a.registered = false;
            a.created = LocalDateTime.now().format(Store.STAMP);
            r.st.agencies.put(a.id, a);
            return Json.bean(unregistered(r, a));
        });
        m.put("GetOpenUnUserAgencyList", r -> {
            List<Store.Agency> open = r.st.children(r.agency("agencyId").id, false);
            open.sort(Comparator.comparing((Store.Agency a) -> a.created).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (Store.Agency a : r.page(open)) list.add(o(unregistered(r, a)));
            return data("isLast", r.isLast(open), "resultList", list);
        });
    }

    private static Object[] unregistered(Req r, Store.Agency a) {
        return new Object[]{"agencyId", a.id, "agencyName", a.name, "registerUrl", r.baseUrl + "register?agencyId=" + a.id,
                "createDate", a.created.substring(0, 8), "createTime", a.created.substring(8)};
    }

    /** Direct sub-agents with their month's profit, turnover (fen) and activations, sorted by the figure searched. */
    private static JsonObject belowBranches(Req r) {
        Store.Agency a = r.agency("branchId");
        String type = r.s("searchType"), keyword = AccountApi.decode(r.s("branchName"));
        String month = r.s("month").isEmpty() ? LocalDate.now().format(Store.DAY).substring(0, 6) : r.month();
        String termType = r.s("terminalType");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Agency c : r.st.children(a.id, true)) {
            if (!c.name.contains(keyword) && !c.id.contains(keyword)) continue;
            Set<String> sub = r.st.subtree(c.id);
            long fr = 0, pay = 0;
            for (Store.Txn t : FigureApi.txns(r.st, sub, month)) {
                fr += t.profit;
                pay += t.amount;
            }
            rows.add(o("branchId", c.id, "branchName", c.name, "frAmount", String.valueOf(fr), "payAmount", String.valueOf(pay),
                    "activateNum", String.valueOf(activations(r, sub, month, termType)),
                    "status", c.costsSet ? "1" : "0", "isdown", c.costsSet ? "1" : "0",
                    "cashReturnRule", flag(c, "1"), "newCashReturnRule", flag(c, "0"),
                    "superCashReturnRule", flag(a, "1"), "newSuperCashReturnRule", flag(a, "0")));
        }
        String key = "1".equals(type) ? "frAmount" : "2".equals(type) ? "payAmount" : "3".equals(type) ? "activateNum" : null;
        if (key != null) rows.sort(Comparator.comparing((JsonObject o) -> Long.parseLong(str(o, key))).reversed());
        JsonObject own = a.rules.getOrDefault("1", new JsonObject());
        return bean("searchType", type, "isLast", r.isLast(rows), "list", r.page(rows),
                "activateNum", String.valueOf(activations(r, Set.of(a.id), month, termType)),
                "terminalAmount", str(own, "terminalAmount"), "activeReturnAmount", str(own, "activeReturnAmount"),
                "activeReturnDay", str(own, "returnDay"));
    }

    private static int activations(Req r, Set<String> scope, String month, String termType) {
        int n = 0;
        for (Store.Term t : r.st.terms.values()) {
            JsonObject type = r.st.termTypes.get(t.type);
            if (FigureApi.activeIn(t, scope, month)
                    && (termType.isEmpty() || termType.equals(t.type) || termType.equals(str(type, "name")))) n++;
        }
        return n;
    }

    private static String flag(Store.Agency a, String ruleType) {
        return a.rules.containsKey(ruleType) ? "1" : "0";
    }

    /** A sub-agent's costs: each between the parent's cost and the cap, and no higher than any of its own sub-agents' costs. */
    private static JsonObject setCost(Req r) {
        Store.Agency a = r.agency("agencyId"), c = r.child("downAgencyId", a, true);
        Map<String, BigDecimal[]> mine = r.st.costs(a), next = new LinkedHashMap<>();
        for (Map.Entry<String, BigDecimal[]> e : (c.costsSet ? c.costs : mine).entrySet()) next.put(e.getKey(), e.getValue().clone());
        for (JsonElement e : parseList(r, "requestList")) {
            String biz = str(e, "businessType");
            JsonObject type = r.st.bizTypes.get(biz);
            if (type == null || !mine.containsKey(biz)) throw new Fail("1007", "未知业务类型：" + biz);
            BigDecimal[] v = {number(str(e, "costRate")), fenNumber(str(e, "costFix"))};
            within(str(type, "name") + "成本", v[0], mine.get(biz)[0], Store.dec(type, "maxRate"), true);
            within(str(type, "name") + "单笔", v[1], mine.get(biz)[1], Store.dec(type, "maxFix"), false);
            for (Store.Agency g : r.st.children(c.id, true)) {
                BigDecimal[] gc = g.costsSet ? g.costs.get(biz) : null;
                if (gc != null && (v[0].compareTo(gc[0]) > 0 || v[1].compareTo(gc[1]) > 0)) {
                    throw new Fail("1006", str(type, "name") + "成本不能高于其下级机构" + g.name + "的成本" + Store.costText(gc));
                }
            }
            next.put(biz, v);
        }
        String daily = r.s("dailySettleStatus");
        if ("1".equals(daily) && !"1".equals(a.daily)) throw new Fail("1004", "本机构未开通日结，不能为下级开通");
        String today = LocalDate.now().toString();
        if (c.costsSet) c.history.add(0, r.st.historyEntry(c.since, today, c.costs));
        c.costs.clear();
        c.costs.putAll(next);
        c.costsSet = true;
        c.since = today;
        if (!daily.isEmpty()) c.daily = "1".equals(daily) ? "1" : "0";
        return bean("agencyId", c.id, "dailySettleStatus", c.daily);
    }

    /** An agency's cash-back rule of one type, with its own activations per day (newest first, paged). */
    private static JsonObject cashDetail(Req r) {
        Store.Agency a = r.agency("branchId");
        JsonObject rule = a.rules.get(r.need("ruleType"));
        if (rule == null) {
            return data("resultBean", o("cashReturnRule", "0", "isLast", "1"), "resultList", new JsonArray(), "tradeRewardList", new JsonArray());
        }
        Map<String, Integer> byDay = new TreeMap<>(Comparator.reverseOrder());
        for (Store.Term t : r.st.terms.values()) {
            if (t.activeDate != null && a.id.equals(t.activeOwner) && str(r.st.termTypes.get(t.type), "name").equals(str(rule, "terminalType"))) {
                byDay.merge(t.activeDate, 1, Integer::sum);
            }
        }
        List<JsonObject> days = new ArrayList<>();
        long cash = Long.parseLong(str(rule, "activeReturnAmount")), daily = Long.parseLong(str(rule, "dailySettleAmount"));
        byDay.forEach((d, n) -> days.add(o("activeDate", d, "activeNumber", String.valueOf(n),
                "activeReturnAmount", String.valueOf(n * cash), "dailySettleAmount", String.valueOf(n * daily))));
        JsonObject head = rule.deepCopy();
        head.remove("trade");
        head.addProperty("cashReturnRule", "1");
        head.addProperty("isLast", r.isLast(days));
        return data("resultBean", head, "resultList", r.page(days), "tradeRewardList", rule.get("trade"));
    }

    /** Gives a sub-agent a cash-back rule of a type the parent has, with amounts (fen) no higher than the parent's. Set once. */
    private static JsonObject setCashRule(Req r) {
        Store.Agency parent = r.agency("agencyId"), c = r.child("branchId", parent);
        String type = r.need("isAgentCashReturn");
        JsonObject up = parent.rules.get(type);
        if (up == null) throw new Fail("1004", "请先联系上级设置该类返现政策");
        if (c.rules.containsKey(type)) throw new Fail("1008", c.name + "的该类返现政策已设置，不能修改");
        long cash = fen(r, "activeReturnAmount"), daily = fen(r, "dailySettleAmount");
        capped("激活返现", cash, Long.parseLong(str(up, "activeReturnAmount")));
        capped("日结返现", daily, Math.min(cash, Long.parseLong(str(up, "dailySettleAmount"))));
        JsonArray trade = new JsonArray();
        if ("1".equals(r.s("tradeRewardStatus"))) {
            JsonArray asked = parseList(r, "tradeRewardList"), offered = up.getAsJsonArray("trade");
            if (asked.size() != offered.size()) throw new Fail("1007", "交易返现规则条数与上级不符");
            for (int i = 0; i < offered.size(); i++) {
                JsonObject t = offered.get(i).getAsJsonObject().deepCopy();
                long amount = Long.parseLong(str(asked.get(i), "returnAmount").isEmpty() ? "0" : str(asked.get(i), "returnAmount"));
                capped(str(t, "rewardText"), amount, Long.parseLong(str(t, "returnAmount")));
                t.addProperty("returnAmount", String.valueOf(amount));
                trade.add(t);
            }
        }
        JsonObject rule = up.deepCopy();
        rule.addProperty("activeReturnAmount", String.valueOf(cash));
        rule.addProperty("dailySettleAmount", String.valueOf(daily));
        rule.add("trade", trade);
        c.rules.put(type, rule);
        return bean("branchId", c.id, "ruleType", type);
    }

    // ---- checks ----

    static JsonArray parseList(Req r, String k) {
        try {
            return new JsonParser().parse(r.need(k)).getAsJsonArray();
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail("1007", k + "格式错误");
        }
    }

    static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw new Fail("1007", "数值格式错误：" + s);
        }
    }

    /** A fixed fee as sent: whole fen. */
    static BigDecimal fenNumber(String s) {
        BigDecimal v = number(s);
        if (v.stripTrailingZeros().scale() > 0) throw new Fail("1007", "单笔值应为以分为单位的整数：" + s);
        return v;
    }

    /** v between min and max; rate: a fraction, else a fixed fee in fen (the message shows them in % and 元). */
    static void within(String what, BigDecimal v, BigDecimal min, BigDecimal max, boolean rate) {
        if (v.compareTo(min) < 0 || v.compareTo(max) > 0) {
            throw new Fail("1006", what + "超出可设置范围（" + Store.shown(min, rate) + "～" + Store.shown(max, rate) + "）");
        }
    }

    private static long fen(Req r, String k) {
        String v = r.need(k);
        if (!v.matches("\\d+")) throw new Fail("1007", k + "应为以分为单位的整数");
        return Long.parseLong(v);
    }

    private static void capped(String what, long v, long max) {
        if (v > max) throw new Fail("1006", what + "超出可设置范围（最高" + Store.yuan(max) + "元）");
    }
}
