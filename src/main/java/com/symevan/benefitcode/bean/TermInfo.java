/*
 * Holds a business type, a rate string and a fixed-value string, each starting as "" and returned
 * unchanged. termFix is declared below its accessors, which has no effect on behavior.
 */
package com.symevan.benefitcode.bean;

import java.io.Serializable;

public class TermInfo implements Serializable{
  private String businessType = "";
  private String termRate = "";

  public String getTermFix() {
    return termFix;
  }

  public void setTermFix(String termFix) {
    this.termFix = termFix;
  }

  private String termFix = "";

  public String getBusinessType() {
    return businessType;
  }

  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }

  public String getTermRate() {
    return termRate;
  }

  public void setTermRate(String termRate) {
    this.termRate = termRate;
  }

}
