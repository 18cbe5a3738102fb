/*
 * Holds a response made of the common header fields and a data member describing modules. DataBean
 * carries start values for Android and two iOS variants, two update flags, and two lists, modules
 * and bottomModules. ModulesBean entries carry display and link fields such as a title, Android,
 * iOS and H5 URLs, a folder path and flags. BottomModulesBean entries add icon names, colours for
 * the status bar, title bar, title text and split line, a sort number and HTML navigation fields.
 * Every value is a String that starts as null, including sortNum, so parsing, ordering and colour
 * conversion are left to callers.
 */
package com.symevan.benefitcode.model;

import com.symevan.benefitcode.net.NetData;

import java.util.List;

/**
 * The header fields match BaseJavaBean, but this class extends NetData directly and repeats them,
 * so a header change has to be made here too.
 */
public class CompareLoad extends NetData {

	private String respCode;
	private String application;
	/**
	 * Null unless set, so check getData() before reaching the start values, the flags or the
	 * module lists.
	 */
	private DataBean data;
	private String mobileSerialNum;
	private String osType;
	private String version;
	private String clientType;
	private String transLogNo;
	private String sign;
	private String transDate;
	private String appUser;
	private String dataType;
	private String transTime;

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

	/**
	 * Declared below its accessors; field position in a Java class has no effect.
	 */
	private String respDesc;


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
	 * Not Serializable, and neither are the two nested module beans, unlike ResultListBean in
	 * AppUserTypeBean.
	 */
	public static class DataBean {
		/**
		 * The three start values are separate strings, and this bean does not read or compare
		 * them.
		 */
		private String startAndroid;
		private String startIOSFour;
		private String startIOSFive;

		public String getStartIOSFive() {
			return startIOSFive;
		}

		public void setStartIOSFive(String startIOSFive) {
			this.startIOSFive = startIOSFive;
		}

		public String getStartIOSFour() {
			return startIOSFour;
		}

		public void setStartIOSFour(String startIOSFour) {
			this.startIOSFour = startIOSFour;
		}

		public String getStartAndroid() {
			return startAndroid;
		}

		public void setStartAndroid(String startAndroid) {
			this.startAndroid = startAndroid;
		}

		/**
		 * isUpdateBottom and isUpdate are kept as text, so callers compare string values. Neither
		 * flag is checked against the module lists here.
		 */
		public String getIsUpdateBottom() {
			return isUpdateBottom;
		}

		public void setIsUpdateBottom(String isUpdateBottom) {
			this.isUpdateBottom = isUpdateBottom;
		}

		public String getIsUpdate() {
			return isUpdate;
		}

		public void setIsUpdate(String isUpdate) {
			this.isUpdate = isUpdate;
		}

		private String isUpdateBottom;
		private String isUpdate;
		/**
		 * Both lists are returned as stored, so edits through a getter change this bean. Either
		 * list is null when absent, not empty.
		 */
		private List<ModulesBean> modules;
		private List<BottomModulesBean> bottomModules;

		public List<ModulesBean> getModules() {
			return modules;
		}

		public void setModules(List<ModulesBean> modules) {
			this.modules = modules;
		}

		public List<BottomModulesBean> getBottomModules() {
			return bottomModules;
		}

		public void setBottomModules(List<BottomModulesBean> bottomModules) {
			this.bottomModules = bottomModules;
		}

		/**
		 * The androidUrl, iosUrl, h5Url and url links are stored side by side. No method here
		 * picks one, so choosing among them is up to the caller.
		 */
		public static class ModulesBean {
			private String showSeat;
			private String pathfloder;
			private String whiteFlag;
			private String src;
			private String name;
			private String androidUrl;
			private String version;
			private String funcType;
			private String iosUrl;
			private String h5Url;
			/**
			 * updateflag and version are free text; this class does no version comparison.
			 */
			private String updateflag;
			private String tipsDetail;
			private String url;
			private String title;
			private String tipsSpecial;
			private String startpage;
			private String noticeid;
			/**
			 * Kept as text like the other flags, so a caller testing it must compare the string
			 * value.
			 */
			private String needRealName;

			public String getNeedRealName() {
				return needRealName;
			}

			public void setNeedRealName(String needRealName) {
				this.needRealName = needRealName;
			}

			public String getStartpage() {
				return startpage;
			}

			public void setStartpage(String startpage) {
				this.startpage = startpage;
			}

			public String getNoticeid() {
				return noticeid;
			}

			public void setNoticeid(String noticeid) {
				this.noticeid = noticeid;
			}

			public String getAndroidUrl() {
				return androidUrl;
			}

			public void setAndroidUrl(String androidUrl) {
				this.androidUrl = androidUrl;
			}

			public String getH5Url() {
				return h5Url;
			}

			public void setH5Url(String h5Url) {
				this.h5Url = h5Url;
			}

			public String getTipsSpecial() {
				return tipsSpecial;
			}

			public void setTipsSpecial(String tipsSpecial) {
				this.tipsSpecial = tipsSpecial;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public String getUpdateflag() {
				return updateflag;
			}

			public void setUpdateflag(String updateflag) {
				this.updateflag = updateflag;
			}

			public String getShowSeat() {
				return showSeat;
			}

			public void setShowSeat(String showSeat) {
				this.showSeat = showSeat;
			}

			public String getVersion() {
				return version;
			}

			public void setVersion(String version) {
				this.version = version;
			}

			public String getFuncType() {
				return funcType;
			}

			public void setFuncType(String funcType) {
				this.funcType = funcType;
			}

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getTipsDetail() {
				return tipsDetail;
			}

			public void setTipsDetail(String tipsDetail) {
				this.tipsDetail = tipsDetail;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getWhiteFlag() {
				return whiteFlag;
			}

			public void setWhiteFlag(String whiteFlag) {
				this.whiteFlag = whiteFlag;
			}

			public String getSrc() {
				return src;
			}

			public void setSrc(String src) {
				this.src = src;
			}

			public String getIosUrl() {
				return iosUrl;
			}

			public void setIosUrl(String iosUrl) {
				this.iosUrl = iosUrl;
			}

			public String getPathfloder() {
				return pathfloder;
			}

			public void setPathfloder(String pathfloder) {
				this.pathfloder = pathfloder;
			}
		}

		/**
		 * Shares name, updateflag, androidUrl, noticeid, version, funcType, src and url with
		 * ModulesBean, but it is a separate class, so a field added to one is not present in the
		 * other.
		 */
		public static class BottomModulesBean {

			private String name;
			private String updateflag;
			private String iconon;
			private String androidUrl;
			private String noticeid;
			private String version;
			private String funcType;
			private String desc;
			private String src;
			private String iconOff;
			private String isneedLogin;
			/**
			 * The colour fields are plain strings that this class neither parses nor validates, so
			 * a bad value only shows up where a caller converts it.
			 */
			private String statuBarColor;
			private String titleBarColor;
			/**
			 * A String, so sorting by it compares text unless it is parsed first: as text, "10"
			 * sorts before "9".
			 */
			private String sortNum;
			private String url;
			private String htmltitleName;
			/**
			 * Capitalised, unlike ModulesBean's iosUrl, so its accessors are getIOSUrl and
			 * setIOSUrl. Code handling both module types cannot use one getter name for the iOS
			 * link.
			 */
			private String IOSUrl;
			private String htmlFloderName;
			private String titleNameColor;
			private String splitLineColor;
			private String htmlUrl;
			private String htmlNavigaterbutName;
			private String statuBarFontColor;

			public String getStatuBarFontColor() {
				return statuBarFontColor;
			}

			public void setStatuBarFontColor(String statuBarFontColor) {
				this.statuBarFontColor = statuBarFontColor;
			}

			public String getDesc() {
				return desc;
			}

			public void setDesc(String desc) {
				this.desc = desc;
			}

			public String getNoticeid() {
				return noticeid;
			}

			public void setNoticeid(String noticeid) {
				this.noticeid = noticeid;
			}

			public String getStatuBarColor() {
				return statuBarColor;
			}

			public void setStatuBarColor(String statuBarColor) {
				this.statuBarColor = statuBarColor;
			}

			public String getAndroidUrl() {
				return androidUrl;
			}

			public void setAndroidUrl(String androidUrl) {
				this.androidUrl = androidUrl;
			}

			public String getHtmlNavigaterbutName() {
				return htmlNavigaterbutName;
			}

			public void setHtmlNavigaterbutName(String htmlNavigaterbutName) {
				this.htmlNavigaterbutName = htmlNavigaterbutName;
			}

			public String getIOSUrl() {
				return IOSUrl;
			}

			public void setIOSUrl(String IOSUrl) {
				this.IOSUrl = IOSUrl;
			}

			public String getIsneedLogin() {
				return isneedLogin;
			}

			public void setIsneedLogin(String isneedLogin) {
				this.isneedLogin = isneedLogin;
			}

			public String getHtmltitleName() {
				return htmltitleName;
			}

			public void setHtmltitleName(String htmltitleName) {
				this.htmltitleName = htmltitleName;
			}

			public String getUrl() {
				return url;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public String getUpdateflag() {
				return updateflag;
			}

			public void setUpdateflag(String updateflag) {
				this.updateflag = updateflag;
			}

			public String getVersion() {
				return version;
			}

			public void setVersion(String version) {
				this.version = version;
			}

			public String getSortNum() {
				return sortNum;
			}

			public void setSortNum(String sortNum) {
				this.sortNum = sortNum;
			}

			public String getFuncType() {
				return funcType;
			}

			public void setFuncType(String funcType) {
				this.funcType = funcType;
			}

			public String getHtmlUrl() {
				return htmlUrl;
			}

			public void setHtmlUrl(String htmlUrl) {
				this.htmlUrl = htmlUrl;
			}

			public String getTitleNameColor() {
				return titleNameColor;
			}

			public void setTitleNameColor(String titleNameColor) {
				this.titleNameColor = titleNameColor;
			}

			public String getIconon() {
				return iconon;
			}

			public void setIconon(String iconon) {
				this.iconon = iconon;
			}

			public String getIconOff() {
				return iconOff;
			}

			public void setIconOff(String iconOff) {
				this.iconOff = iconOff;
			}

			public String getSrc() {
				return src;
			}

			public void setSrc(String src) {
				this.src = src;
			}

			public String getTitleBarColor() {
				return titleBarColor;
			}

			public void setTitleBarColor(String titleBarColor) {
				this.titleBarColor = titleBarColor;
			}

			public String getSplitLineColor() {
				return splitLineColor;
			}

			public void setSplitLineColor(String splitLineColor) {
				this.splitLineColor = splitLineColor;
			}

			public String getHtmlFloderName() {
				return htmlFloderName;
			}

			public void setHtmlFloderName(String htmlFloderName) {
				this.htmlFloderName = htmlFloderName;
			}
		}
	}
}
