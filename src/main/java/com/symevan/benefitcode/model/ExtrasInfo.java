package com.symevan.benefitcode.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extras for a native screen the web layer opens: each entry is a map with "name" and "value",
 * put on the Intent in the order added.
 */
public class ExtrasInfo {
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    public void addList(String name, String value) {
        HashMap<String, String> extra = new HashMap<String, String>();
        extra.put("name", name);
        extra.put("value", value);
        list.add(extra);
    }

    public List<HashMap<String, String>> getList() {
        return list;
    }
}
