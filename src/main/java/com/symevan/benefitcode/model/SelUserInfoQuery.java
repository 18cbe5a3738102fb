/*
 * Holds a user-info query result: the same string header fields as the other models here, plus a
 * DataBean with its own message and resultCode and three nested beans. These are a group of flag
 * strings named ifXxx, a block of verification, photo and card details, and a customer record.
 * Every accessor in the file returns or stores its field unchanged, with no conversion, defaulting
 * or validation, so null and empty values pass straight through. Field declarations are mixed in
 * among methods in several nested classes, which in Java has no effect on how the accessors reach
 * them.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

public class SelUserInfoQuery extends NetData {

	/**
	 * data is null until setData runs, and none of the getters below creates a default object, so
	 * callers reading nested beans need to check each level.
	 */
	private DataBean data;
	/**
	 * respCode and respDesc sit at the outer level while DataBean has its own message and
	 * resultCode; nothing links the two pairs.
	 */
	private String respCode;
	private String respDesc;
	private String application;
	private String mobileNo;
	private String mobileSerialNum;
	private String transLogNo;
	private String transDate;
	private String transTime;
	private String appUser;
	private String osType;
	private String sign;
	private String version;
	private String dataType;
	private String clientType;

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}

	public String getMobileSerialNum() {
		return mobileSerialNum;
	}

	public void setMobileSerialNum(String mobileSerialNum) {
		this.mobileSerialNum = mobileSerialNum;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getTransLogNo() {
		return transLogNo;
	}

	public void setTransLogNo(String transLogNo) {
		this.transLogNo = transLogNo;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getTransDate() {
		return transDate;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public String getAppUser() {
		return appUser;
	}

	public void setAppUser(String appUser) {
		this.appUser = appUser;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getTransTime() {
		return transTime;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/**
	 * Each nested bean reference starts as null and is only set through its setter, so
	 * getQueryMenu, getResultBean and getAddMessage return whatever was last stored.
	 */
	public static class DataBean {

		private QueryMenuBean queryMenu;
		private ResultBeanBean resultBean;
		private String message;
		private String resultCode;
		private AddMessageBean addMessage;

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public QueryMenuBean getQueryMenu() {
			return queryMenu;
		}

		public void setQueryMenu(QueryMenuBean queryMenu) {
			this.queryMenu = queryMenu;
		}

		public ResultBeanBean getResultBean() {
			return resultBean;
		}

		public void setResultBean(ResultBeanBean resultBean) {
			this.resultBean = resultBean;
		}

		public String getResultCode() {
			return resultCode;
		}

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

		public AddMessageBean getAddMessage() {
			return addMessage;
		}

		public void setAddMessage(AddMessageBean addMessage) {
			this.addMessage = addMessage;
		}

		/**
		 * All flags are Strings, not booleans, so any text, including null or an empty string, is
		 * stored as is, and callers must compare the string values themselves.
		 */
		public static class QueryMenuBean {

			private String userName;
			private String ifWhite;
			private String ifOverdue;
			private String ifArrears;
			private String ifBorrowRecord;
			private String ifActivityWhite;
			private String ifApplyLimit;

			public String getIfOverdue() {
				return ifOverdue;
			}

			public void setIfOverdue(String ifOverdue) {
				this.ifOverdue = ifOverdue;
			}

			/**
			 * ifYixinWhite is declared between methods rather than with the other fields, but Java
			 * gives it the same class-wide scope, so moving it changes nothing.
			 */
			private String ifYixinWhite;
			public String getIfYixinWhite() {
				return ifYixinWhite;
			}

			public void setIfYixinWhite(String ifYixinWhite) {
				this.ifYixinWhite = ifYixinWhite;
			}

			/**
			 * ifArrears: 是否欠款
			 */
			public String getIfArrears() {
				return ifArrears;
			}

			public void setIfArrears(String ifArrears) {
				this.ifArrears = ifArrears;
			}
			/**
			 * ifBorrowRecord:是否有借款记录；
			 */
			public String getIfBorrowRecord() {
				return ifBorrowRecord;
			}

			public void setIfBorrowRecord(String ifBorrowRecord) {
				this.ifBorrowRecord = ifBorrowRecord;
			}

			public String getUserName() {
				return userName;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}

			/**
			 * ifActivityWhite:是否是购物活动用户
			 */
			public String getIfActivityWhite() {
				return ifActivityWhite;
			}

			public void setIfActivityWhite(String ifActivityWhite) {
				this.ifActivityWhite = ifActivityWhite;
			}

			/**
			 * ifApplyLimit: 是否申请额度
			 */
			public String getIfApplyLimit() {
				return ifApplyLimit;
			}

			public void setIfApplyLimit(String ifApplyLimit) {
				this.ifApplyLimit = ifApplyLimit;
			}

			public String getIfWhite() {
				return ifWhite;
			}

			public void setIfWhite(String ifWhite) {
				this.ifWhite = ifWhite;
			}
		}

		/**
		 * The three numbered photograph flags and the three realNameUrl fields are held
		 * separately, and nothing here ties a flag to its URL.
		 */
		public static class AddMessageBean {

			private String picCode;
			/**
			 * The field name starts with a capital B, unlike its siblings. getBankCardNum and
			 * setBankCardNum still read and write it, and the setter assigns without this. because
			 * its parameter, bankCardNum, differs in case and so does not shadow the field.
			 */
			private String BankCardNum;
			private String bankCardDesc;
			private String ifOnePhotograph;
			private String ifTwoPhotograph;
			private String ifThreePhotograph;
			private String oneRealNameUrl;
			private String twoRealNameUrl;
			private String threeRealNameUrl;
			private String ifVerification;
			private String isgrab;

			/**
			 * 1:待审核状态；2：待评估；3评估失败；4：人工审核；5：人工拒绝；6：签订合同；7：打款失败；8：打款成功；
			 * */
			private String creditStatus;

			public String getTwoRealNameUrl() {
				return twoRealNameUrl;
			}

			public void setTwoRealNameUrl(String twoRealNameUrl) {
				this.twoRealNameUrl = twoRealNameUrl;
			}

			public String getBankCardNum() {
				return BankCardNum;
			}

			public void setBankCardNum(String bankCardNum) {
				BankCardNum = bankCardNum;
			}


			public String getIfOnePhotograph() {
				return ifOnePhotograph;
			}

			public void setIfOnePhotograph(String ifOnePhotograph) {
				this.ifOnePhotograph = ifOnePhotograph;
			}

			public String getIfVerification() {
				return ifVerification;
			}

			public void setIfVerification(String ifVerification) {
				this.ifVerification = ifVerification;
			}

			public String getIsgrab() {
				return isgrab;
			}

			public void setIsgrab(String isgrab) {
				this.isgrab = isgrab;
			}

			public String getBankCardDesc() {
				return bankCardDesc;
			}

			public void setBankCardDesc(String bankCardDesc) {
				this.bankCardDesc = bankCardDesc;
			}

			public String getIfTwoPhotograph() {
				return ifTwoPhotograph;
			}

			public void setIfTwoPhotograph(String ifTwoPhotograph) {
				this.ifTwoPhotograph = ifTwoPhotograph;
			}

			public String getIfThreePhotograph() {
				return ifThreePhotograph;
			}

			public void setIfThreePhotograph(String ifThreePhotograph) {
				this.ifThreePhotograph = ifThreePhotograph;
			}

			public String getOneRealNameUrl() {
				return oneRealNameUrl;
			}

			public void setOneRealNameUrl(String oneRealNameUrl) {
				this.oneRealNameUrl = oneRealNameUrl;
			}

			public String getPicCode() {
				return picCode;
			}

			public void setPicCode(String picCode) {
				this.picCode = picCode;
			}

			/**
			 * creditStatus stays a String, and the numbered states described on the field are not
			 * checked, so an unknown code is stored unchanged.
			 */
			public String getCreditStatus() {
				return creditStatus;
			}

			public void setCreditStatus(String creditStatus) {
				this.creditStatus = creditStatus;
			}

			public String getThreeRealNameUrl() {
				return threeRealNameUrl;
			}

			public void setThreeRealNameUrl(String threeRealNameUrl) {
				this.threeRealNameUrl = threeRealNameUrl;
			}
		}
		/**
		 * Customer record of identity, certificate, account and status strings, each with a plain
		 * accessor pair; fields and accessors are not declared in matching order.
		 */
		public static class ResultBeanBean {

			private String authenFlag;
			private String acctFlag;
			private String customerName;
			private String customerAddr;

			/**
			 * 用来判断额度申请是否超时
			 */
			private String attention;

			public String getAttention() {
				return attention;
			}

			public void setAttention(String attention) {
				this.attention = attention;
			}

			/**
			 * These fields come after the attention accessors but are still visible to every
			 * method of the class; certType and certPid get their accessors much further down.
			 */
			private String customerId;
			private String certType;
			private String certPid;
			private String businessLicence;

			private String checkrange;
			private String creditTag;


			public String getCheckrange() {
				return checkrange;
			}

			public void setCheckrange(String checkrange) {
				this.checkrange = checkrange;
			}

			/**
			 * getAuditFlag appears before the auditFlag field declaration, which is legal because
			 * instance fields are visible to every method in the class regardless of position.
			 */
			public String getAuditFlag() {
				return auditFlag;
			}

			public void setAuditFlag(String auditFlag) {
				this.auditFlag = auditFlag;
			}

			private String auditFlag;
			public String getCreditTag() {
				return creditTag;
			}

			public void setCreditTag(String creditTag) {
				this.creditTag = creditTag;
			}

			/**
			 * realName sits beside customerName as a separate string, and neither getter falls
			 * back on the other when one is null.
			 */
			private String realName;
			private String email;

			/**
			 * vipLevel is likewise read here and declared further down, and these accessors do not
			 * check the values documented on that field.
			 */
			public String getVipLevel() {
				return vipLevel;
			}

			public void setVipLevel(String vipLevel) {
				this.vipLevel = vipLevel;
			}

			private String guarantorId;
			private String customerType;

			/**
			 * 0-无资质  1-有抵押  2-无抵押
			 */
			private String vipLevel;
			private String branchId;
			private String vipLevelDescription;

			public String getPayPassFlag() {
				return payPassFlag;
			}

			public void setPayPassFlag(String payPassFlag) {
				this.payPassFlag = payPassFlag;
			}

			/**
			 * payPassFlag is declared after its accessors, and the values in its trailing comment
			 * are not enforced: any string, including null, is stored and returned unchanged.
			 */
			private String payPassFlag;//结点 -2失效 1：有效 2：挂失 3：冻结 4：止付
			private String statusDesc;
			private String tagDesc;
			/**
			 * accountday is kept as text, not a number or date, so any parsing of the day is left
			 * to callers.
			 */
			private String accountday;


			/**
			 * memo and remark are two separate free-text fields with independent accessors.
			 */
			private String memo;
			private String remark;

			public String getAccountday() {
				return accountday;
			}

			public void setAccountday(String accountday) {
				this.accountday = accountday;
			}

			public String getMemo() {
				return memo;
			}

			public void setMemo(String memo) {
				this.memo = memo;
			}

			public String getRemark() {
				return remark;
			}

			public void setRemark(String remark) {
				this.remark = remark;
			}

			/**
			 * certPid and certType are stored as independent strings, and nothing here checks that
			 * a number matches its type.
			 */
			public String getCertPid() {
				return certPid;
			}

			public void setCertPid(String certPid) {
				this.certPid = certPid;
			}

			public String getCertType() {
				return certType;
			}

			public void setCertType(String certType) {
				this.certType = certType;
			}

			public String getAcctFlag() {
				return acctFlag;
			}

			public void setAcctFlag(String acctFlag) {
				this.acctFlag = acctFlag;
			}

			public String getCustomerId() {
				return customerId;
			}

			public void setCustomerId(String customerId) {
				this.customerId = customerId;
			}

			public String getBranchId() {
				return branchId;
			}

			public void setBranchId(String branchId) {
				this.branchId = branchId;
			}

			public String getVipLevelDescription() {
				return vipLevelDescription;
			}

			public void setVipLevelDescription(String vipLevelDescription) {
				this.vipLevelDescription = vipLevelDescription;
			}

			public String getCustomerName() {
				return customerName;
			}

			public void setCustomerName(String customerName) {
				this.customerName = customerName;
			}

			public String getCustomerType() {
				return customerType;
			}

			public void setCustomerType(String customerType) {
				this.customerType = customerType;
			}

			public String getTagDesc() {
				return tagDesc;
			}

			public void setTagDesc(String tagDesc) {
				this.tagDesc = tagDesc;
			}


			public String getAuthenFlag() {
				return authenFlag;
			}

			public void setAuthenFlag(String authenFlag) {
				this.authenFlag = authenFlag;
			}

			public String getGuarantorId() {
				return guarantorId;
			}

			public void setGuarantorId(String guarantorId) {
				this.guarantorId = guarantorId;
			}

			public String getCustomerAddr() {
				return customerAddr;
			}

			public void setCustomerAddr(String customerAddr) {
				this.customerAddr = customerAddr;
			}


			public String getBusinessLicence() {
				return businessLicence;
			}

			public void setBusinessLicence(String businessLicence) {
				this.businessLicence = businessLicence;
			}

			public String getRealName() {
				return realName;
			}

			public void setRealName(String realName) {
				this.realName = realName;
			}

			public String getEmail() {
				return email;
			}

			public void setEmail(String email) {
				this.email = email;
			}


			/**
			 * statusDesc and tagDesc are plain stored strings; this class never derives them from
			 * creditTag or any other field.
			 */
			public String getStatusDesc() {
				return statusDesc;
			}

			public void setStatusDesc(String statusDesc) {
				this.statusDesc = statusDesc;
			}

		}
	}
}
