/*
 * Holds a public-notice query result: string header fields and a DataBean carrying its own
 * message, resultCode and a list of notice entries. Every getter returns its field exactly as last
 * set and every setter stores its argument unchanged. Nothing here parses the notice times, checks
 * URLs or fills in defaults, so null and empty values reach callers as they are.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

public class SelPublicNotice extends NetData{

	/**
	 * The fourteen top-level strings and data are independent of one another, so setting respCode
	 * does not touch respDesc or data.
	 */
	private String version;
	private String dataType;
	private String clientType;
	private DataBean data;
	private String respCode;
	private String respDesc;
	private String application;
	/**
	 * mobileNo is present here and in SelUserInfoQuery but not in PayDayListQuery, so code that
	 * handles these models together cannot rely on it.
	 */
	private String mobileNo;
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
	 * DataBean has its own message and resultCode next to the outer respCode and respDesc; the two
	 * levels are separate fields, and nothing here keeps them consistent.
	 */
	public static class DataBean {

		private String message;
		private String resultCode;
		/**
		 * Here resultBean is a list rather than a single object, and the getter returns the stored
		 * reference itself, so a null or empty list passes straight through to callers.
		 */
		private List<ResultBeanBean> resultBean;

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getResultCode() {
			return resultCode;
		}

		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}

		public List<ResultBeanBean> getResultBean() {
			return resultBean;
		}

		public void setResultBean(List<ResultBeanBean> resultBean) {
			this.resultBean = resultBean;
		}

		/**
		 * Each notice is a flat set of strings: times, URLs and flags such as popupNote,
		 * runHorseLight and commonNotice are kept as text with no parsing, so callers must
		 * interpret their format.
		 */
		public static class ResultBeanBean {

			private String effectTime;
			private String noticeContent;
			/**
			 * The accessor names follow this spelling with a lowercase u, as getEntranceurl and
			 * setEntranceurl.
			 */
			private String entranceurl;
			private String noticeCode;
			private String title;
			/**
			 * This appUser is stored separately from the outer appUser header field, and setting
			 * one never changes the other.
			 */
			private String appUser;
			private String activeTime;
			private String popupNote;
			private String runHorseLight;
			private String commonNotice;
			private String popupUrl;

			public String getNoticeContent() {
				return noticeContent;
			}

			public void setNoticeContent(String noticeContent) {
				this.noticeContent = noticeContent;
			}

			public String getCommonNotice() {
				return commonNotice;
			}

			public void setCommonNotice(String commonNotice) {
				this.commonNotice = commonNotice;
			}

			public String getAppUser() {
				return appUser;
			}

			public void setAppUser(String appUser) {
				this.appUser = appUser;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getPopupNote() {
				return popupNote;
			}

			public void setPopupNote(String popupNote) {
				this.popupNote = popupNote;
			}

			public String getEntranceurl() {
				return entranceurl;
			}

			public void setEntranceurl(String entranceurl) {
				this.entranceurl = entranceurl;
			}

			public String getNoticeCode() {
				return noticeCode;
			}

			public void setNoticeCode(String noticeCode) {
				this.noticeCode = noticeCode;
			}

			public String getEffectTime() {
				return effectTime;
			}

			public void setEffectTime(String effectTime) {
				this.effectTime = effectTime;
			}

			public String getActiveTime() {
				return activeTime;
			}

			public void setActiveTime(String activeTime) {
				this.activeTime = activeTime;
			}

			public String getRunHorseLight() {
				return runHorseLight;
			}

			public void setRunHorseLight(String runHorseLight) {
				this.runHorseLight = runHorseLight;
			}

			public String getPopupUrl() {
				return popupUrl;
			}

			public void setPopupUrl(String popupUrl) {
				this.popupUrl = popupUrl;
			}
		}
	}
}
