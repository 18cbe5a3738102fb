// Part of the stand-in for the app's backend server (see BackendServer): a replacement, not the real service.
package com.symevan.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.symevan.stubserver.Json.bean;
import static com.symevan.stubserver.Json.data;
import static com.symevan.stubserver.Json.o;
import static com.symevan.stubserver.Store.str;
import static com.symevan.stubserver.Store.wireFix;
import static com.symevan.stubserver.Store.wireRate;

/** Terminals: rates of a serial range, hand-down to a sub-agent, take-back by the superior, and their history. */
final class TerminalApi {
    private TerminalApi() {
    }

    static void register(Map<String, BackendServer.Api> m) {
        m.put("SetTermRatePermCheck", r -> {
            Store.Agency a = r.agency("agencyId");
            String[] pending = r.st.pendingRange.get(a.id);
            Store.Term sample = pending == null ? null : r.st.terms.get(pending[0]);
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, BigDecimal[]> c : r.st.costs(a).entrySet()) {
                JsonObject biz = r.st.bizTypes.get(c.getKey());
                BigDecimal[] cur = sample != null ? r.st.rate(sample, c.getKey())
                        : new BigDecimal[]{Store.dec(biz, "termRate"), Store.dec(biz, "termFix")};
                list.add(o("businessType", c.getKey(), "businessName", str(biz, "name"), "status", "1",
                        "termRate", wireRate(cur[0]), "termMinRate", wireRate(c.getValue()[0]), "termMaxRate", str(biz, "maxRate"),
                        "minRateScale", str(r.st.seed, "rateStep"),
                        "termFix", wireFix(cur[1]), "termMinFix", wireFix(c.getValue()[1]), "termMaxFix", str(biz, "maxFix"),
                        "minFixScale", str(r.st.seed, "fixStep")));
            }
            return data("resultList", list);
        });
        m.put("SetTermRateFirstConfirm", r -> {
            Store.Agency a = r.agency("agencyId");
            List<Store.Term> terms = r.st.range(r.s("startNum"), r.s("endNum"), r.s("count"), a.id);
            r.st.pendingRange.put(a.id, new String[]{r.s("startNum"), r.s("endNum")});
            return bean("startNum", r.s("startNum"), "endNum", r.s("endNum"), "termCount", String.valueOf(terms.size()));
        });
        m.put("SetTermRateFinalConfirm", TerminalApi::setRates);
        m.put("TermDownConfirm", r -> {
            Store.Agency a = r.agency("agencyId"), c = r.child("downAgencyId", a);
            String setType = r.need("setType");
            if (!setType.equals("1") && !setType.equals("2")) throw new Fail("1007", "setType应为1（校验）或2（下发）");
            if (!c.costsSet) throw new Fail("1004", "请先为" + c.name + "设置成本");
            List<Store.Term> terms = r.st.range(r.s("startNum"), r.s("endNum"), r.s("count"), a.id);
            String batch = setType.equals("2") ? r.st.record("down", a, c, terms).no : "";
            return bean("startNum", r.s("startNum"), "endNum", r.s("endNum"), "termCount", String.valueOf(terms.size()),
                    "downAgencyId", c.id, "downAgencyName", c.name, "batchNo", batch);
        });
        m.put("LaunchTermReturn", r -> {
            Store.Agency a = r.agency("agencyId"), up = r.st.agency(a.parent);
            if (up == null) throw new Fail("1004", "一级机构不能回拨终端");
            if (!r.s("upAgencyId").isEmpty() && !r.s("upAgencyId").equals(up.id)) throw new Fail("1004", "终端只能回拨给上级机构" + up.name);
            String type = r.need("type");
            if (!type.equals("0") && !type.equals("1")) throw new Fail("1007", "type应为0（校验）或1（回拨）");
            List<Store.Term> terms = r.st.range(r.s("startNum"), r.s("endNum"), r.s("termCount"), a.id);
            String batch = type.equals("1") ? r.st.record("return", a, up, terms).no : "";
            return bean("startNum", r.s("startNum"), "endNum", r.s("endNum"), "termCount", String.valueOf(terms.size()),
                    "upAgencyId", up.id, "upAgencyName", up.name, "batchNo", batch);
        });
        m.put("GetTermDownRecord", r -> {
            Store.Agency a = r.agency("agencyId");
            boolean mine = !"2".equals(r.s("type"));
            List<Store.Batch> list = new ArrayList<>();
            for (Store.Batch b : r.st.batches) {
                if (mine ? b.from.equals(a.id) : b.to.equals(a.id) && b.kind.equals("down")) list.add(b);
            }
            list.sort(Comparator.comparing((Store.Batch b) -> b.at).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Batch b : r.page(list)) {
                LocalDateTime at = LocalDateTime.parse(b.at, Store.STAMP);
                rows.add(o("batchNo", b.no, "status", "3", "termCount", b.count,
                        "createDate", at.toLocalDate() + " " + b.at.substring(8, 10) + ":" + b.at.substring(10, 12),
                        "agencyName", r.st.agency(mine ? b.to : b.from).name));
            }
            return data("isLast", r.isLast(list), "resultList", rows);
        });
        m.put("TermDownDetailRecord", r -> {
            Store.Agency a = r.agency("agencyId");
            for (Store.Batch b : r.st.batches) {
                if (b.no.equals(r.s("batchNo")) && (b.from.equals(a.id) || b.to.equals(a.id))) {
                    return bean("createDate", b.at, "startNum", b.start, "endNum", b.end, "termCount", String.valueOf(b.count),
                            "sendBranch", r.st.agency(b.from).name, "recvBranch", r.st.agency(b.to).name,
                            "status", b.kind.equals("down") ? "下发完成" : "回拨完成");
                }
            }
            throw new Fail("1003", "记录不存在：" + r.s("batchNo"));
        });
        m.put("GetUpAgencyId", r -> {
            Store.Agency up = r.st.agency(r.agency("agencyId").parent);
            return bean("upAgencyId", up == null ? "" : up.id, "upAgencyName", up == null ? "无上级机构" : up.name,
                    "returnFlag", up == null ? "0" : "1");
        });
    }

    /** New rates for every terminal of the range: each between the agency's cost and the cap. */
    private static JsonObject setRates(Req r) {
        Store.Agency a = r.agency("agencyId");
        List<Store.Term> terms = r.st.range(r.s("startNum"), r.s("endNum"), r.s("count"), a.id);
        Map<String, BigDecimal[]> costs = r.st.costs(a), rates = new LinkedHashMap<>();
        for (JsonElement e : AgentApi.parseList(r, "requestList")) {
            String biz = str(e, "businessType");
            JsonObject type = r.st.bizTypes.get(biz);
            if (type == null || !costs.containsKey(biz)) throw new Fail("1007", "未知业务类型：" + biz);
            BigDecimal[] v = {AgentApi.number(str(e, "termRate")), AgentApi.fenNumber(str(e, "termFix"))};
            AgentApi.within(str(type, "name") + "费率", v[0], costs.get(biz)[0], Store.dec(type, "maxRate"), true);
            AgentApi.within(str(type, "name") + "单笔", v[1], costs.get(biz)[1], Store.dec(type, "maxFix"), false);
            rates.put(biz, v);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, BigDecimal[]> e : rates.entrySet()) {
            for (Store.Term t : terms) t.rates.put(e.getKey(), e.getValue());
            JsonObject type = r.st.bizTypes.get(e.getKey());
            list.add(o("businessType", Integer.parseInt(e.getKey()), "termRate", e.getValue()[0].doubleValue(),
                    "termFix", e.getValue()[1].intValue(), "termMaxRate", str(type, "maxRate"),
                    "termMaxFix", str(type, "maxFix"), "minRateScale", str(r.st.seed, "rateStep"),
                    "minFixScale", str(r.st.seed, "fixStep"), "status", "1"));
        }
        r.st.pendingRange.remove(a.id);
        return data("resultList", list);
    }
}
