// Part of the stand-in for the app's backend server (see BackendServer): a replacement, not the real service.
package com.symevan.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.symevan.stubserver.Json.bean;
import static com.symevan.stubserver.Json.data;
import static com.symevan.stubserver.Json.o;
import static com.symevan.stubserver.Store.str;
import static com.symevan.stubserver.Store.yuan;

/** Profit, transaction and activation figures: sums over the transactions and activations of a month. */
final class FigureApi {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    private FigureApi() {
    }

    static void register(Map<String, BackendServer.Api> m) {
        m.put("FRMonthAmountQuery", r -> {
            Store.Agency a = r.agency("branchId");
            String month = r.month();
            long mine = 0, down = 0, daily = 0;
            for (Store.Txn t : txns(r.st, r.st.subtree(a.id), month)) {
                if (t.owner.equals(a.id)) mine += t.profit; else down += t.profit;
                if (t.daily) daily += t.profit;
            }
            return data("totalMoney", yuan(mine + down), "myProfit", yuan(mine), "sendDownMoney", yuan(down),
                    "surplusDayFrAmount", yuan(daily), "surplusMonthFrAmount", yuan(mine + down - daily));
        });
        m.put("FRDayListQuery", r -> dayList(r, true));
        m.put("PayDayListQuery", r -> dayList(r, false));
        m.put("MonthPayAmountQuery", r -> {
            Store.Agency a = r.agency("branchId");
            long mine = 0, down = 0;
            Map<String, Long> byBiz = new TreeMap<>();
            for (String biz : r.st.bizTypes.keySet()) byBiz.put(biz, 0L);
            for (Store.Txn t : txns(r.st, r.st.subtree(a.id), r.month())) {
                if (t.owner.equals(a.id)) mine += t.amount; else down += t.amount;
                byBiz.merge(t.biz, t.amount, Long::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : byBiz.entrySet()) {
                JsonObject biz = r.st.bizTypes.get(e.getKey());
                list.add(o("payName", str(biz, "name"), "payAmount", yuan(e.getValue()), "showColor", str(biz, "color")));
            }
            return bean("totalPayMoney", yuan(mine + down), "myPayMoney", yuan(mine), "lowerLevelPayMoney", yuan(down), "list", list);
        });
        m.put("MonthSamePeriodPayQuery", r -> {
            Store.Agency a = r.agency("branchId");
            Set<String> scope = r.st.scope(a.id, r.s("searchType"));
            YearMonth month = YearMonth.parse(r.month(), MONTH), last = month.minusMonths(1);
            int day = month.equals(YearMonth.now()) ? LocalDate.now().getDayOfMonth() : month.lengthOfMonth();
            int lastDay = Math.min(day, last.lengthOfMonth());
            long now = 0, lastSame = 0, lastAll = 0;
            for (Store.Txn t : txns(r.st, scope, month.format(MONTH))) {
                if (dayOf(t.date) <= day) now += t.amount;
            }
            for (Store.Txn t : txns(r.st, scope, last.format(MONTH))) {
                lastAll += t.amount;
                if (dayOf(t.date) <= lastDay) lastSame += t.amount;
            }
            return bean("nowAmount", yuan(now), "lastMonthSamePeriodAmount", yuan(lastSame), "lastMonthAmount", yuan(lastAll),
                    "nowDate", month.atDay(day).format(Store.DAY), "upDate", last.atDay(lastDay).format(Store.DAY));
        });
        m.put("MonthActivateTerminalQuery", r -> {
            Store.Agency a = r.agency("branchId");
            String month = r.month();
            Set<String> scope = r.st.subtree(a.id);
            List<JsonObject> list = new ArrayList<>();
            int sum = 0;
            for (JsonObject type : r.st.termTypes.values()) {
                int n = 0;
                for (Store.Term t : r.st.terms.values()) {
                    if (activeIn(t, scope, month) && t.type.equals(str(type, "code"))) n++;
                }
                sum += n;
                list.add(o("terminalName", str(type, "name"), "activateNum", String.valueOf(n), "showColor", str(type, "color")));
            }
            return bean("activateSum", String.valueOf(sum), "list", list);
        });
        m.put("DayActivateTerminalListQuery", r -> {
            Store.Agency a = r.agency("branchId");
            String month = r.month();
            Set<String> scope = r.st.scope(a.id, r.s("searchType"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject type : r.st.termTypes.values()) {
                String want = r.s("terminalType");
                if (!want.isEmpty() && !want.equals(str(type, "code")) && !want.equals(str(type, "name"))) continue;
                Map<String, Integer> byDay = new TreeMap<>();
                for (Store.Term t : r.st.terms.values()) {
                    if (activeIn(t, scope, month) && t.type.equals(str(type, "code"))) byDay.merge(t.activeDate, 1, Integer::sum);
                }
                List<JsonObject> days = new ArrayList<>();
                byDay.forEach((d, n) -> days.add(o("date", d, "activateNum", String.valueOf(n))));
                list.add(o("terminalName", str(type, "name"), "showColor", str(type, "color"), "activateList", days));
            }
            return bean("defSelDate", defSelDate(month), "monthDayNum", days(month), "list", list);
        });
        m.put("FRTradeDetailListQuery", r -> {
            Store.Agency a = r.agency("branchId");
            List<Store.Txn> all = txns(r.st, r.st.subtree(a.id), "");
            all.sort(Comparator.comparing((Store.Txn t) -> t.date + t.time).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (Store.Txn t : r.page(all)) {
                boolean own = t.owner.equals(a.id);
                list.add(o("month", t.date.substring(0, 4) + "-" + t.date.substring(4, 6), "monthdata", o(
                        "tradeDate", LocalDate.parse(t.date, Store.DAY).toString(),
                        "tradeTime", t.time.substring(0, 2) + ":" + t.time.substring(2, 4) + ":" + t.time.substring(4, 6),
                        "tradeAmount", String.valueOf(t.amount), "rateAmount", String.valueOf(t.fee), "profitAmount", String.valueOf(t.profit),
                        "frTotalAmount", String.valueOf(t.profit), "frAmount", String.valueOf(own ? t.profit : 0), "subordinateFr", String.valueOf(own ? 0 : t.profit),
                        "branchId", t.owner, "branchName", r.st.agency(t.owner).name, "psamId", t.sn,
                        "terminalType", own ? "0" : "1")));
            }
            return data("resultBean", o("isLast", r.isLast(all)), "resultList", list);
        });
    }

    /** Profit (or amount) per day of the month, days with transactions only, in date order. */
    private static JsonObject dayList(Req r, boolean profit) {
        Store.Agency a = r.agency("branchId");
        String month = r.month();
        Map<String, Long> byDay = new TreeMap<>();
        for (Store.Txn t : txns(r.st, r.st.scope(a.id, r.s("searchType")), month)) {
            byDay.merge(t.date, profit ? t.profit : t.amount, Long::sum);
        }
        List<JsonObject> list = new ArrayList<>();
        byDay.forEach((d, v) -> list.add(o("date", d, "amount", yuan(v))));
        return bean("defSelDate", defSelDate(month), "monthDayNum", days(month), "list", list);
    }

    /** Transactions of agencies in scope whose date starts with prefix ("yyyyMM", or "" for all). */
    static List<Store.Txn> txns(Store st, Set<String> scope, String prefix) {
        List<Store.Txn> out = new ArrayList<>();
        for (Store.Txn t : st.txns) {
            if (scope.contains(t.owner) && t.date.startsWith(prefix)) out.add(t);
        }
        return out;
    }

    static boolean activeIn(Store.Term t, Set<String> scope, String month) {
        return t.activeDate != null && scope.contains(t.activeOwner) && t.activeDate.startsWith(month);
    }

    private static int dayOf(String date) {
        return Integer.parseInt(date.substring(6, 8));
    }

    private static String days(String month) {
        return String.valueOf(YearMonth.parse(month, MONTH).lengthOfMonth());
    }

    /** Today for the current month, else the month's last day. */
    private static String defSelDate(String month) {
        YearMonth m = YearMonth.parse(month, MONTH);
        return (m.equals(YearMonth.now()) ? LocalDate.now() : m.atEndOfMonth()).format(Store.DAY);
    }
}
