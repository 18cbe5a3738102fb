/*
 * Holds a business type, a rate string and a fixed-amount string. All three start as "" and their
 * getters return them unchanged, so an unset instance reads as empty strings rather than null.
 */
package com.symevan.benefitcode.bean;

import java.io.Serializable;

public class RateFixInfo implements Serializable{
  private String businessType = "";
  private String costRate = "";
  private String costFix = "";

  public String getBusinessType() {
    return businessType;
  }

  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }

  public String getCostRate() {
    return costRate;
  }

  public void setCostRate(String costRate) {
    this.costRate = costRate;
  }

  public String getCostFix() {
    return costFix;
  }

  public void setCostFix(String costFix) {
    this.costFix = costFix;
  }

}
