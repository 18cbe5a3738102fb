/*
 * Holds a pay-day list query result as string header fields plus a DataBean that wraps one
 * ResultBeanBean, which carries monthDayNum, defSelDate and a list of amount and date entries.
 * Header accessors read and write their fields unchanged, while the nested getters pass stored
 * values through StringUnit helpers before returning them.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;
import com.symevan.benefitcode.utils.StringUnit;

import java.util.List;

/**
 * 还款日列表查询
 */
public class PayDayListQuery extends NetData {

	/**
	 * A missing header value stays null, because no header getter supplies a default or checks
	 * what it returns.
	 */
	private String version;
	private String dataType;
	private String clientType;
	private DataBean data;
	private String respCode;
	private String respDesc;
	private String application;
	private String mobileSerialNum;
	private String transLogNo;
	private String transDate;
	private String transTime;
	private String appUser;
	private String osType;
	private String sign;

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

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/**
	 * DataBean only wraps one ResultBeanBean, and getResultBean returns null until setResultBean
	 * has run, so callers must check it before reading the list.
	 */
	public static class DataBean {

		private ResultBeanBean resultBean;

		public ResultBeanBean getResultBean() {
			return resultBean;
		}

		public void setResultBean(ResultBeanBean resultBean) {
			this.resultBean = resultBean;
		}

		public static class ResultBeanBean {

			private String monthDayNum;
			private String defSelDate;
			/**
			 * getList hands back the same list object that was set, not a copy, so changes made
			 * through it show up here; it is null until setList is called.
			 */
			private List<ListBean> list;

			public String getMonthDayNum() {
				// The raw value stays in the field and is only run through StringUnit.checkZero at
				// read time, so a value read back may differ from the one set.
				return StringUnit.checkZero(monthDayNum);
			}

			public void setMonthDayNum(String monthDayNum) {
				this.monthDayNum = monthDayNum;
			}

			public String getDefSelDate() {
				return StringUnit.checkZero(defSelDate);
			}

			public void setDefSelDate(String defSelDate) {
				this.defSelDate = defSelDate;
			}

			public List<ListBean> getList() {
				return list;
			}

			public void setList(List<ListBean> list) {
				this.list = list;
			}

			public static class ListBean {

				private String amount;
				private String date;

				public String getAmount() {
					// amount goes through StringUnit.subStringToShow with an empty second argument
					// on each read, and the field itself is left unchanged.
					return StringUnit.subStringToShow(amount, "");
				}

				public void setAmount(String amount) {
					this.amount = amount;
				}

				public String getDate() {
					return StringUnit.checkZero(date);
				}

				public void setDate(String date) {
					this.date = date;
				}
			}
		}
	}
}
