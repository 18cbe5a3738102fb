package com.symevan.benefitcode.bean;

/**
 * One row of the terminal hand-down history as the list shows it: batch, receiving agency, count
 * (already grouped, e.g. "1,200"), date and status code.
 */
public class RecordBean {
    private String batchNo;
    private String agencyName;
    private String termCount;
    private String createDate;
    private String status;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getTermCount() {
        return termCount;
    }

    public void setTermCount(String termCount) {
        this.termCount = termCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
