/*
 * Nothing is cached here: each getter reads the preference store and each setter writes to it, so
 * a value set through one instance is seen by any later one. The one exception is the login flag,
 * which lives only in this object.
 */
package com.symevan.benefitcode.base;

import android.content.Context;

import com.symevan.benefitcode.utils.PreferenceUtil;

/**
 * The logged-in user's data. Each value is kept in the app's preferences (PreferenceUtil) under
 * "appdata_" + its name, so it survives a restart: the account type, agency, auto-login flag and
 * gesture password are read again at the next start. Only the login flag lasts just for the
 * process; after a restart the app logs in again, on its own when autoLogin is set.
 */
public class QtpayAppData {

	private static QtpayAppData instance;
	private final Context context;
	/**
	 * Held only in memory, so it starts false in each new instance, whether the process restarted
	 * or getInstance replaced the instance.
	 */
	private boolean login;

	private QtpayAppData(Context context) {
		this.context = context;
	}

	public static QtpayAppData getInstance(Context context) {
		Context app = context.getApplicationContext();
		// Keyed on the application context, so every screen shares one object. If the stored
		// instance holds a different application context, a fresh one replaces it and the login
		// flag starts false again.
		if (instance == null || instance.context != app) {
			instance = new QtpayAppData(app);
		}
		return instance;
	}

	/**
	 * A key never stored reads as the default "", e.g. getToken() before any setToken gives "".
	 */
	private String get(String name) {
		return PreferenceUtil.getInstance(context).getString("appdata_" + name, "");
	}

	private void set(String name, String value) {
		PreferenceUtil.getInstance(context).saveString("appdata_" + name, value);
	}

	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	/**
	 * Unlike the other values, this is a boolean preference, not a string set through get/set. It
	 * reads false until setAutoLogin has stored true.
	 */
	public boolean isAutoLogin() {
		return PreferenceUtil.getInstance(context).getBoolean("appdata_autoLogin", false);
	}

	public void setAutoLogin(boolean autoLogin) {
		PreferenceUtil.getInstance(context).saveBoolean("appdata_autoLogin", autoLogin);
	}

	/**
	 * Each pair below ties one name to one key, e.g. setToken("abc") stores "abc" under
	 * "appdata_token", and getToken() then returns it from this or any later instance.
	 */
	public String getToken() { return get("token"); }
	public void setToken(String token) { set("token", token); }

	public void setTransLogNo(String transLogNo) { set("transLogNo", transLogNo); }

	public String getPhone() { return get("phone"); }
	public void setPhone(String phone) { set("phone", phone); }

	public String getMobileNo() { return get("mobileNo"); }
	public void setMobileNo(String mobileNo) { set("mobileNo", mobileNo); }

	public String getCustomerId() { return get("customerId"); }
	public void setCustomerId(String customerId) { set("customerId", customerId); }

	public String getBranchId() { return get("branchId"); }
	public void setBranchId(String branchId) { set("branchId", branchId); }

	public String getBranchName() { return get("branchName"); }
	public void setBranchName(String branchName) { set("branchName", branchName); }

	public String getRealName() { return get("realName"); }
	public void setRealName(String realName) { set("realName", realName); }

	public String getCertPid() { return get("certPid"); }
	public void setCertPid(String certPid) { set("certPid", certPid); }

	public String getAgencyId() { return get("agencyId"); }
	public void setAgencyId(String agencyId) { set("agencyId", agencyId); }

	public String getIsNeedBind() { return get("isNeedBind"); }
	public void setIsNeedBind(String isNeedBind) { set("isNeedBind", isNeedBind); }

	public String getMobileMacFlag() { return get("mobileMacFlag"); }
	public void setMobileMacFlag(String mobileMacFlag) { set("mobileMacFlag", mobileMacFlag); }

	public String getIsFinishInfo() { return get("isFinishInfo"); }
	public void setIsFinishInfo(String isFinishInfo) { set("isFinishInfo", isFinishInfo); }

	public String getIsSetupCost() { return get("isSetupCost"); }
	public void setIsSetupCost(String isSetupCost) { set("isSetupCost", isSetupCost); }

	public void setIsgrab(String isgrab) { set("isgrab", isgrab); }

	public String getAuthenFlag() { return get("authenFlag"); }
	public void setAuthenFlag(String authenFlag) { set("authenFlag", authenFlag); }

	public String getCheckrange() { return get("checkrange"); }
	public void setCheckrange(String checkrange) { set("checkrange", checkrange); }

	public String getLoginAppUserType() { return get("loginAppUserType"); }
	public void setLoginAppUserType(String loginAppUserType) { set("loginAppUserType", loginAppUserType); }

	public String getLoginAppUserName() { return get("loginAppUserName"); }
	public void setLoginAppUserName(String loginAppUserName) { set("loginAppUserName", loginAppUserName); }

	public String getGesterpassworld() { return get("gesterpassworld"); }
	public void setGesterpassworld(String gesterpassworld) { set("gesterpassworld", gesterpassworld); }

	public void setPublicIP(String publicIP) { set("publicIP", publicIP); }

	/**
	 * Nothing in the app reads the device's position, so these stay "" unless stored.
	 */
	public String getLongitude() { return get("longitude"); }
	public String getLatitude() { return get("latitude"); }
}
