/*
 * Builds the request body for one action. packageData collects fixed client fields, device and app
 * data, a token chosen by action and login state, and transaction values into one JSON object that
 * holds a placeholder sign. It digests that JSON text and returns "requestXml=" plus the JSON,
 * with the placeholder replaced by the digest. getInstance is the only way to get the object, and
 * it also sets the static context that each app-data lookup in packageData reads.
 */
package com.symevan.benefitcode.json;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.symevan.benefitcode.base.QtpayAppData;
import com.symevan.benefitcode.model.MessageInfo;
import com.symevan.benefitcode.net.BasePackager;
import com.symevan.benefitcode.utils.CryptoUtils;
import com.symevan.benefitcode.utils.PhoneinfoUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonPackager extends BasePackager {
	private static JsonPackager instance = null;
	private CryptoUtils crypto;
	private static Context context;

	private JsonPackager() {
		crypto = CryptoUtils.getInstance();
	}

	/**
	 * Each call replaces the static context, even when the instance already exists. Later
	 * packaging then reads app data through the most recent caller's application context, or
	 * through the caller itself while it is an activity not yet attached (a field initialiser).
	 */
	public static JsonPackager getInstance(Context mcontext) {
		boolean attached = !(mcontext instanceof ContextWrapper) || ((ContextWrapper) mcontext).getBaseContext() != null;
		context = attached ? mcontext.getApplicationContext() : mcontext;
		if (instance == null) {
			instance = new JsonPackager();
		}
		return instance;
	}

	@Override
	public String packageData(String doAction) {
		if (!"CompareLoad".equals(doAction)) { // 获取比对，就不传递 loginAppUserType 数据
			addParams("loginAppUserType",QtpayAppData.getInstance(context).getLoginAppUserType());
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// 签名参数的占位值，参与签名计算后在报文中替换为实际签名
		String signPlaceholder = "YOUR_SIGN_KEY";
		String digestSign = "";
		try {
			JSONObject jsonObject = null;
			String allReq = null;

			// Appends ".Req" unless the action already contains it, so "UserLogin" becomes
			// "UserLogin.Req". The token checks below compare the raw doAction, so a caller
			// passing "UserLogin.Req" misses the UserLogin case and falls through to the
			// login-state branch.
			if (doAction.contains(".Req")){
				addSignParams("application", doAction);
			}else {
				addSignParams("application", doAction + ".Req"); //报文
			}
			addSignParams("appUser", "demoapp");//安卓tag
			addSignParams("version", "1.2.3");//版本号
			addSignParams("osType", "android" + Build.VERSION.RELEASE);//手机操作系统版本号
			addSignParams("mobileSerialNum", PhoneinfoUtils.getMobileSerialNum(context));//手机唯一标识符
			addSignParams("userIP", PhoneinfoUtils.getPsdnIp());//手机ip
			addSignParams("clientType", "02");
			addSignParams("phone",QtpayAppData.getInstance(context).getPhone());
			addSignParams("appVersion", "V3");
			addSignParams("longitude",QtpayAppData.getInstance(context).getLongitude());
			addSignParams("latitude", QtpayAppData.getInstance(context).getLatitude());
			// An empty customer id is sent as "0000". A null id fails this test and is added as
			// null, and the null check below then drops it, so the JSON has no customerId at all.
			if (!"".equals(QtpayAppData.getInstance(context).getCustomerId())) {
				addSignParams("customerId",QtpayAppData.getInstance(context).getCustomerId());
			} else {
				addSignParams("customerId", "0000");
			}
			// The listed actions get fixed token codes. Any other action sends the stored token
			// when logged in and "0000" otherwise.
			if ("GetUserInstruction".equals(doAction)
					|| "GetPublicNotice".equals(doAction)
					|| "GetBankHeadQuarter".equals(doAction)
					|| "GetBankBranch".equals(doAction)
					|| "ClientUpdate2".equals(doAction)
					|| "RetrievePassword".equals(doAction)) {
				addSignParams("token", "0000");
			} else if (doAction.equals("GetMobileMac")) {
				addSignParams("token", "0002");
			} else if (doAction.equals("UserLogin")) {
				addSignParams("token", "0000");
			} else if (doAction.equals("UserRegister")) {
				addSignParams("token", "0001");
			} else if (doAction.equals("clientUpdate")) {
				addSignParams("token", "0006");
			} else {
				if (!QtpayAppData.getInstance(context).isLogin()) {//未登录
					addSignParams("token", "0000");
				} else { //已登录
					addSignParams("token",QtpayAppData.getInstance(context).getToken());
				}
			}
			for (int i = 0; i < paramsList.size(); i++) {
				if (paramsList.get(i).key.equals("transLogNoForReceipt")) {
					String transLogNoForReceipt = paramsList.get(i).value;				}
			}
			// Appends the entries in paramsList to signList, the list the JSON map is built from.
			signList.addAll(paramsList); //签名参数列表
			String transDate = crypto.getTransDate();
			addSignParams("transDate", transDate); //交易日期
			String transTime = crypto.getTransTime();
			addSignParams("transTime", transTime);
			String transLogNo = crypto.getTransLogNo();
			addSignParams("transLogNo", transLogNo);//流水号
			// Must be added before the map is built so the digested JSON already contains the
			// placeholder text; replaceAll below then swaps that text for the digest in the
			// returned body.
			addSignParams("sign", signPlaceholder);
			if (signList != null && signList.size() > 0) {
				for (MessageInfo param : signList) {
					String key = param.key;
					String value = param.value;
					// Entries with a null key or value are skipped. A repeated key keeps its last
					// value, since HashMap.put overwrites.
					if (key == null || value == null) {
						continue;
					}
					map.put(key, value);
				}
			}
			if (map != null && map.size() > 0) {
				jsonObject = new JSONObject(map);
				String keySign = jsonObject.toString();
				// The JSON text is URL-decoded, then URL-encoded, and its bytes are digested in
				// the platform default charset. For example, "{" becomes "%7B" and a value "a b"
				// becomes "a+b", so the digest covers the encoded form, not the JSON as sent.
				digestSign = URLDecoder.decode(keySign
						.toString(), "UTF-8");
				digestSign = URLEncoder.encode(digestSign, "UTF-8");
				digestSign = crypto.EncodeDigest(digestSign
						.getBytes());
				allReq = "requestXml=" + jsonObject.toString();
			}
			allReq = allReq.replaceAll(signPlaceholder, digestSign);
			return allReq;
		} catch (Exception e) {
			// Any exception above is only printed, and the method returns null, so callers must
			// expect a null body.
			e.printStackTrace();
		}
		return null;
	}
}
