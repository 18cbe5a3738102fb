/*
 * Holds a start date, an end date and a list of name/value ContentInfo entries. The dates and
 * entry values go through StringUnit.checknull, while getList hands back the list field itself.
 */
package com.symevan.benefitcode.bean;

import com.symevan.benefitcode.utils.StringUnit;

import java.util.ArrayList;

public class ManagementHistoryInfo {
    public String getEndDate() {
        return StringUnit.checknull(endDate);
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return StringUnit.checknull(startDate);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    private String endDate;
    private String startDate;

    /**
     * Returns the stored list reference, so a caller that adds or removes entries changes this
     * object. It stays null until setList runs.
     */
    public ArrayList<ContentInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ContentInfo> list) {
        this.list = list;
    }

    private ArrayList<ContentInfo> list;

    public static class ContentInfo{
        public String getValue() {
            return StringUnit.checknull(value);
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return StringUnit.checknull(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * These fields are package-private, so code in the bean package can read them directly and
         * bypass the checknull getters.
         */
        String value;
        String name;
    }
}
