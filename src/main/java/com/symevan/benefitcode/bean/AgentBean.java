/*
 * Carries one branch's text values and an int rate between screens, and is Serializable so an
 * instance can be passed as a unit. Most string getters pass their field through
 * StringUnit.checknull. The four cash-return-rule getters and getRate return the stored value as
 * it is. Setters only assign, so no field is ever derived from another.
 */
package com.symevan.benefitcode.bean;

import com.symevan.benefitcode.utils.StringUnit;

import java.io.Serializable;

public class AgentBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String branchName;
	private String branchId;
	private String frAmount;
	private String payAmount;
	private String activateNum;
	/**
	 * isLast starts as "" rather than null, so before any setter runs, getIsLast hands "" to
	 * checknull.
	 */
	private String isLast = "";
	private String searchType;
	private String status;
	private String isdown;//是否下载
	/**
	 * rate is a primitive int, so an unset instance reports 0 rather than an absent value, and no
	 * checknull step applies to it.
	 */
	private int rate;
	/**
	 * The four cash-return-rule fields start as "" and their getters skip checknull. A caller
	 * reads "" only until a setter runs, and passing null to a setter makes the matching getter
	 * return null.
	 */
	private String cashReturnRule= "";
	private String newCashReturnRule= "";
	private String superCashReturnRule= "";
	private String newsuperCashReturnRule= "";

	public String getNewCashReturnRule() {
		return newCashReturnRule;
	}

	public void setNewCashReturnRule(String newCashReturnRule) {
		this.newCashReturnRule = newCashReturnRule;
	}

	public String getSuperCashReturnRule() {
		return superCashReturnRule;
	}

	public void setSuperCashReturnRule(String superCashReturnRule) {
		this.superCashReturnRule = superCashReturnRule;
	}

	public String getNewsuperCashReturnRule() {
		return newsuperCashReturnRule;
	}

	public void setNewsuperCashReturnRule(String newsuperCashReturnRule) {
		this.newsuperCashReturnRule = newsuperCashReturnRule;
	}

	public String getBranchName() {
		return StringUnit.checknull(branchName);
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public String getBranchId() {
		return StringUnit.checknull(branchId);
	}
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	public String getFrAmount() {
		return StringUnit.checknull(frAmount);
	}
	public void setFrAmount(String frAmount) {
		this.frAmount = frAmount;
	}
	public String getPayAmount() {
		return StringUnit.checknull(payAmount);
	}
	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}
	public String getActivateNum() {
		return StringUnit.checknull(activateNum);
	}
	public void setActivateNum(String activateNum) {
		this.activateNum = activateNum;
	}
	public int getRate() {
		return rate;
	}
	public void setRate(int rate) {
		this.rate = rate;
	}
	public String getSearchType() {
		return StringUnit.checknull(searchType);
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public String getIsLast() {
		return StringUnit.checknull(isLast);
	}
	public void setIsLast(String isLast) {
		this.isLast = isLast;
	}
	public String getStatus() {
		return StringUnit.checknull(status);
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getIsdown() {
		return StringUnit.checknull(isdown);
	}
	public void setIsdown(String isdown) {
		this.isdown = isdown;
	}

	/**
	 * Unlike the branch getters above, this returns the raw field with no checknull step.
	 */
	public String getCashReturnRule() {
		return cashReturnRule;
	}

	//返现
	public void setCashReturnRule(String cashReturnRule) {
		this.cashReturnRule = cashReturnRule;
	}
}
