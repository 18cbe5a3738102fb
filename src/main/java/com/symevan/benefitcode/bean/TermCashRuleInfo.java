/*
 * Holds three strings that start as "" and are returned unchanged, so an unset instance yields
 * empty strings. TermCashAgentRuleInfo has the same three fields and adds rewardText and
 * returnValue.
 */
package com.symevan.benefitcode.bean;

import java.io.Serializable;

public class TermCashRuleInfo implements Serializable {
  private String tradeAmount = "";
  private String returnAmount = "";
  private String rewardDay = "";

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
