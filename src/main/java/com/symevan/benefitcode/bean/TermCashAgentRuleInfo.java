/*
 * Holds five string fields that start as "" and are returned unchanged by their getters. Its
 * tradeAmount, returnAmount and rewardDay match TermCashRuleInfo field for field. The two classes
 * share no supertype, so moving data between them means copying each field by hand.
 */
package com.symevan.benefitcode.bean;

import java.io.Serializable;

public class TermCashAgentRuleInfo implements Serializable{
  private String tradeAmount = "";
  private String returnAmount = "";
  private String rewardDay = "";
  private String rewardText = "";
  private String returnValue ="";

  public String getRewardText() {
    return rewardText;
  }

  public void setRewardText(String rewardText) {
    this.rewardText = rewardText;
  }

  public String getReturnValue() {
    return returnValue;
  }

  public void setReturnValue(String returnValue) {
    this.returnValue = returnValue;
  }

  public String getTradeAmount() {
    return tradeAmount;
  }

  public void setTradeAmount(String tradeAmount) {
    this.tradeAmount = tradeAmount;
  }

  public String getReturnAmount() {
    return returnAmount;
  }

  public void setReturnAmount(String returnAmount) {
    this.returnAmount = returnAmount;
  }

  public String getRewardDay() {
    return rewardDay;
  }

  public void setRewardDay(String rewardDay) {
    this.rewardDay = rewardDay;
  }
}
