/*
 * Builds the request strings the app sends to its server, one public method per server
 * transaction. Each method runs the same three steps on the one shared JsonPackager: clear it, add
 * named string parameters, then call packageData with the transaction name and return the result.
 * A single lazily created instance owns that packager, and a static Context supplies preference
 * values to two of the builders. Because the parameters sit in the shared packager between clear
 * and packageData, one build must finish before another starts on the same instance.
 */
package com.symevan.benefitcode.net;

import android.content.Context;

import com.symevan.benefitcode.json.JsonPackager;
import com.symevan.benefitcode.model.MessageInfo;
import com.symevan.benefitcode.utils.CryptoUtils;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class RequestJsonUtils {

	/**
	 * Created on the first getInstance call and reused afterwards, so every caller shares one
	 * packager and its parameter state.
	 */
	private static RequestJsonUtils instance = null;

	/**
	 * Static and overwritten on every getInstance call. The packager is built with whichever
	 * context was stored first, while getUserInstruction and getPublicNotice read preferences
	 * through the most recent one.
	 */
	private static Context mcontext;

	/**
	 * Public, so code outside this class can add to or clear the same parameter set that the
	 * builders below rely on.
	 */
	public JsonPackager packager;

	private RequestJsonUtils() {
		// Reads the static context, so it only works because getInstance stores the context before
		// calling this constructor.
		packager = JsonPackager.getInstance(mcontext);
	}

	public static RequestJsonUtils getInstance(Context mContext) {
		// Assigned before the null check so the constructor sees a context on the first call;
		// later calls still replace it even though the instance already exists.
		mcontext = mContext;
		if (instance == null) {
			instance = new RequestJsonUtils();
		}
		return instance;
	}

	public String clientUpdate() {
		// Drops parameters left from the previous build; without it, keys from an earlier request
		// would be packaged into this one. Here only the transaction name is packaged, with no
		// parameters.
		packager.clear();
		String reqStr = packager.packageData("ClientUpdate");
		return reqStr;
	}

	/**
	 * 粉丝通告请求: SelectFansNotice
	 * 
	 * @param noticeCode
	 *            通告编码
	 * @return
	 */
	public String SelectFansNotice(String noticeCode) {
		// Same clear, add, package sequence as every builder; the notice code comes from the
		// caller rather than from preferences as in getPublicNotice.
		packager.clear();
		packager.addParams("noticeCode", noticeCode);
		String reqStr = packager.packageData("SelectFansNotice");
		return reqStr;
	}

	/**
	 * 用户信息请求: SelUserInfoQuery
	 * 
	 * @param mobileNo
	 *            移动电话号码
	 * @return
	 */
	public String userInfo(String mobileNo) {
		// Sends only the phone number; queryUserInfo uses the same key but adds transType and
		// targets a different transaction.
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		String reqStr = packager.packageData("SelUserInfoQuery");
		return reqStr;
	}

	public String publicPic() {
		packager.clear();
		// The flag value is fixed at "1" on every call, so callers cannot choose another value.
		packager.addParams("flag", "1");
		String reqStr = packager.packageData("SelPublicPic");
		return reqStr;
	}
	
	public String userNote(String instrVersion){
		// Takes the instruction version as an argument, whereas getUserInstruction reads it from
		// preferences.
		packager.clear();
		packager.addParams("instrVersion", instrVersion);
		String reqStr = packager.packageData("SelUserNote");
		return reqStr;
	}
	/**
	 * 查询个人或者商户绑定主被扫和绑定卡 QueryBindTerminalAndCard
	 * 
	 * @param mobileNo
	 * @return
	 */
	public String queryBindTerminalAndCard(String mobileNo) {
		// Queries by phone number alone; the server's reply covers both terminal and card
		// bindings.
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		String reqStr = packager.packageData("QueryBindTerminalAndCard");
		return reqStr;
	}

	/**
	 * 用户登出请求: UserLoginExit
	 * 
	 * @param mobileNo
	 *            移动电话号码
	 * @return
	 */
	public String logout(String mobileNo) {
		// The phone number is the only field, so the server must identify the session from it.
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		String reqStr = packager.packageData("UserLoginExit");
		return reqStr;
	}

	/**
	 * 用户信息查询请求: UserInfoQuery 个人用户也是利用该报文接口查询用户信息
	 * 
	 * @param mobileNo
	 *            移动电话号码
	 * 
	 * @return
	 */
	public String queryUserInfo(String mobileNo) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		// transType is fixed at "00", so this builder always sends the same query type.
		packager.addParams("transType", "00");
		String reqStr = packager.packageData("UserInfoQuery");
		return reqStr;
	}

	/**
	 * 账户余额查询请求: JFPalAcctEnquiry
	 * 
	 * @param mobileNo
	 *            移动电话号码
	 * @return
	 */
	public String queryBalance(String mobileNo) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		// acctType is fixed at "00"; only the phone number varies between calls.
		packager.addParams("acctType", "00");
		String reqStr = packager.packageData("JFPalAcctEnquiry");
		return reqStr;
	}

	/**
	 * 查询已绑定的银行卡列表: GetBankCardList2
	 * 
	 * @param mobileNo
	 * @return
	 */
	public String getBankCardList2(String mobileNo) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		// TODO 如何制定银行卡的绑定类型
		packager.addParams("bindType", "RF");
		// cardIdx and cardNum are constants, so every call asks for the same start index and count
		// whatever the caller needs.
		packager.addParams("cardIdx", "00");
		packager.addParams("cardNum", "20");
		String reqStr = packager.packageData("GetBankCardList2");
		return reqStr;
	}

	/**
	 * 获取银行总行列表服务: GetBankHeadQuarter
	 * 
	 * @return
	 */
	public String getBankHeadQuarter() {
		packager.clear();
		// bankVersion is always "0.0.0", so each request carries the same version whatever bank
		// list the app already has.
		packager.addParams("bankVersion", "0.0.0");
		String reqStr = packager.packageData("GetBankHeadQuarter");
		return reqStr;
	}

	/**
	 * 获取用户使用说明: GetUserInstruction
	 * 
	 * @return
	 */
	public String getUserInstruction() {
		packager.clear();
		// The version comes from the "instr_version" preference and falls back to "0.0.0" when it
		// has never been stored.
		packager.addParams("instrVersion",
				PreferenceUtil.getInstance(mcontext).getString(
						"instr_version", "0.0.0"));
		String reqStr = packager.packageData("GetUserInstruction");
		return reqStr;
	}

	/**
	 * 获取发布通告: GetPublicNotice
	 * 
	 * @return
	 */
	public String getPublicNotice() {
		packager.clear();
		// The notice code comes from the "noticeCode" preference and falls back to "0" when none
		// has been saved.
		packager.addParams("noticeCode",
				PreferenceUtil.getInstance(mcontext).getString(
						"noticeCode", "0"));
		String reqStr = packager.packageData("GetPublicNotice");
		return reqStr;
	}

	/**
	 * 获取银行分支行列表服务: GetBankBranch
	 * 
	 * @param bankId
	 *            银行总行编号
	 * @param bankProvinceId
	 *            银行所在省份
	 * @param bankCityId
	 *            银行所在城市
	 * @param condition
	 *            查询条件
	 * @param offset
	 *            偏移量
	 * @return
	 */
	public String getBankBranch(String bankId,String bankProvinceId,String bankCityId,String condition,int offset) {
		packager.clear();
		packager.addParams("bankId", bankId);
		packager.addParams("bankProvinceId",bankProvinceId);
		packager.addParams("bankCityId", bankCityId);
		// condition is added only when StringUtils reports it not blank; otherwise the key is left
		// out of the message entirely rather than sent empty.
		if (!StringUtils.isBlank(condition)) {
			try {
				// Percent-encodes the text as UTF-8; for example "中国" becomes "%E4%B8%AD%E5%9B%BD"
				// and a space becomes "+".
				packager.addParams("condition", URLEncoder.encode(condition, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this fallback to the raw
				// text is not expected to run.
				packager.addParams("condition",condition);
				e.printStackTrace();
			}
		}
		// The int offset is turned into its decimal text, so 20 is sent as "20".
		packager.addParams("offset",Integer.toString(offset));
		String reqStr = packager.packageData("GetBankBranch");
		return reqStr;
	}

	/**
	 * 商户绑卡统一请求: BankCardBind
	 * 
	 * @param mobileNo
	 *            手机号码
	 * @param userType
	 *            -- 00: 个人用户
	 *            -- 01: 商户用户
	 * @param bankId
	 *            银行编号
	 * @param accountNo
	 *            银行卡号
	 * 
	 * @return
	 */
	public String bankCardBind(String mobileNo, String userType, String bankId,
			String accountNo) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("bankId", bankId);
		// 绑卡类型:01-借记卡;02-贷记卡;
		packager.addParams("bindType", "01");
		packager.addParams("accountNo", accountNo);
		packager.addParams("cardIdx", "00");
		// userType is passed through unchanged; the javadoc lists "00" for individual users and
		// "01" for merchants.
		packager.addParams("userType", userType);
		String reqStr = packager.packageData("BankCardBind");
		return reqStr;
	}

	/**
	 * 商户绑卡统一请求: BankCardUnBind
	 * 
	 * @param cardIdx
	 *            标识同一用户绑定多卡的情况，如果是第1张绑定的卡为01，第2张为02，以此类推
	 * 
	 * @return
	 */
	public String bankCardUnBind(String mobileNo, String cardIdx) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		// cardIdx is passed as given; per the javadoc the first bound card is "01", the second
		// "02", and so on.
		packager.addParams("cardIdx", cardIdx);
		String reqStr = packager.packageData("BankCardUnBind");
		return reqStr;
	}

	/**
	 * 商户绑卡同步返回请求: BankCardBindTX
	 * 
	 * @return
	 */
	public String bankCardBindTX(String mobileNo, String accountNo,
			String customId) {
		packager.clear();
		// Only the phone and account number go into the message.
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("accountNo", accountNo);
		String reqStr = packager.packageData("BankCardBindTX");
		return reqStr;
	}

	/**
	 * 获取历史交易查询条目服务: GetTradeRecordIn
	 * 
	 * @param mobileNo
	 *            移动手机号
	 * @param tradeRecordDate
	 *            交易日期
	 * @param tradeRecordTime
	 *            交易时间(暂时不用)
	 * 
	 * @return
	 */
	public String getTradeRecordIn(String mobileNo, String tradeRecordDate,
			String tradeRecordTime) {
		packager.clear();
		// The three trade record builders that follow use the same three keys and differ only in
		// the transaction name passed to packageData.
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("tradeRecordDate", tradeRecordDate);
		// tradeRecordTime is always added, even though the javadoc marks it as not yet used.
		packager.addParams("tradeRecordTime", tradeRecordTime);
		String reqStr = packager.packageData("GetTradeRecordIn");
		return reqStr;
	}

	/**
	 * 获取历史交易查询条目服务: GetTradeRecordOut
	 * 
	 * @param mobileNo
	 *            移动手机号
	 * @param tradeRecordDate
	 *            交易日期
	 * @param tradeRecordTime
	 *            交易时间(暂时不用)
	 * 
	 * @return
	 */
	public String getTradeRecordOut(String mobileNo, String tradeRecordDate,
			String tradeRecordTime) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("tradeRecordDate", tradeRecordDate);
		packager.addParams("tradeRecordTime", tradeRecordTime);
		String reqStr = packager.packageData("GetTradeRecordOut");
		return reqStr;
	}

	/**
	 * 获取历史交易查询条目服务: GetTradeRecordDeaw
	 * 
	 * @param mobileNo
	 *            移动手机号
	 * @param tradeRecordDate
	 *            交易日期
	 * @param tradeRecordTime
	 *            交易时间(暂时不用)
	 * 
	 * @return
	 */
	public String getTradeRecordDeaw(String mobileNo, String tradeRecordDate,
			String tradeRecordTime) {
		packager.clear();
		// Same fields as getTradeRecordIn and getTradeRecordOut; the transaction name here is
		// "GetTradeRecordDeaw".
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("tradeRecordDate", tradeRecordDate);
		packager.addParams("tradeRecordTime", tradeRecordTime);
		String reqStr = packager.packageData("GetTradeRecordDeaw");
		return reqStr;
	}

	/**
	 * 获取历史交易查询明细: GetTradeRecordDetail
	 * 
	 * @param mobileNo
	 *            移动手机号
	 * @param tradeRecordDate
	 *            交易日期
	 * @param tradeRecordTime
	 *            交易时间(暂时不用)
	 * 
	 * @return
	 */
	public String getTradeRecordDetail(String mobileNo,
			String tradeRecordDate, String tradeRecordTime) {
		packager.clear();
		// Uses the same keys as the record list builders but asks for the detail transaction.
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("tradeRecordDate", tradeRecordDate);
		packager.addParams("tradeRecordTime", tradeRecordTime);
		String reqStr = packager.packageData("GetTradeRecordDetail");
		return reqStr;
	}

	/**
	 * 保存商品信息: SaveGood
	 * 
	 * @param mobileNo
	 *            登录用户
	 * @param price
	 *            价格
	 * @param goodName
	 *            商品名称
	 * @param imgSign
	 *            商品图片文件签名
	 * @param goodPic
	 *            商品图片
	 * @return
	 */
	public String saveGoods(String mobileNo, String price,
			String goodName, String imgSign, String goodPic) {
		packager.clear();
		// Every field goes in exactly as given, including the image data and its signature;
		// nothing here encodes or checks them.
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("price", price);
		packager.addParams("goodName", goodName);
		packager.addParams("imgSign", imgSign);
		packager.addParams("goodPic", goodPic);
		String reqStr = packager.packageData("SaveGood");
		return reqStr;
	}

	/**
	 * 删除商品服务: DeleteGood
	 * 
	 * @param mobileNo
	 *            登录用户
	 * @param goodId
	 *            商品id
	 * @return
	 */
	public String deleteGoods(String mobileNo, String goodId) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		// The goods entry is named by goodId together with the owning phone number.
		packager.addParams("goodId", goodId);
		String reqStr = packager.packageData("DeleteGood");
		return reqStr;
	}

	/**
	 * 更新商品信息: UpdateGood
	 * 
	 * @param mobileNo
	 *            登录用户
	 * @param goodId
	 *            商品id
	 * @param price
	 *            价格
	 * @param goodName
	 *            商品名称
	 * @param imgSign
	 *            商品图片文件签名
	 * @param goodPic
	 *            商品图片
	 * @return
	 */
	public String updateGoods(String mobileNo,
			String goodId, String price, String goodName, String imgSign,
			String goodPic) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		// Same fields as saveGoods plus goodId, which picks the entry to change.
		packager.addParams("goodId", goodId);
		packager.addParams("price", price);
		packager.addParams("goodName", goodName);
		packager.addParams("imgSign", imgSign);
		packager.addParams("goodPic", goodPic);
		String reqStr = packager.packageData("UpdateGood");
		return reqStr;
	}

	/**
	 * 获取商品服务接口: GetGoodsList
	 * 
	 * @param mobileNo
	 *            登录用户手机号码
	 * @param offset
	 *            偏移量，实现分段down
	 * @param synFlag
	 *            同步标志
	 * @return
	 */
	public String getGoodsList(String mobileNo, int offset,int synFlag) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		// offset and synFlag are ints turned into decimal text; for example offset 0 and synFlag 1
		// become "0" and "1".
		packager.addParams("offset",Integer.toString(offset));
		packager.addParams("synFlag",Integer.toString(synFlag));
		String reqStr = packager.packageData("GetGoodsList");
		return reqStr;
	}

	/**
	 * 按名称模糊查询商品: SelectGoodLikeName
	 * 
	 * @param mobileNo
	 *            登录用户手机号码
	 * @param offset
	 *            偏移量，实现分段查询
	 * @param simpName
	 *            查询名称
	 * 
	 * @return
	 */
	public String selectGoodLikeName(String mobileNo, int offset,String simpName) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("offset",Integer.toString(offset));
		// simpName goes in without URL encoding, unlike the condition text in getBankBranch.
		packager.addParams("simpName",simpName);
		String reqStr = packager.packageData("SelectGoodLikeName");
		return reqStr;
	}

	/**
	 * 获取手机设备的MAC: GetMobileMac
	 * 
	 * @param mobileNo
	 *            登录用户手机号码
	 * @param appType
	 *            应用类型
	 * 
	 * @return
	 */
	public String getMobileMac(String mobileNo, String appType) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("appType", appType);
		// orderId is always sent as an empty string.
		packager.addParams("orderId", "");
		String reqStr = packager.packageData("GetMobileMac");
		return reqStr;
	}

	/**
	 * 手机签名上传: UserSignatureUpload
	 * 
	 * @param mobileNo
	 *            登录用户手机号码
	 * @param longitude
	 *            经度
	 * @param latitude
	 *            纬度
	 * @param merchantId
	 *            商户ID
	 * @param orderId
	 *            订单号
	 * @param signPicAscii
	 *            签名字符串
	 * @param picSign
	 *            签名文件签名
	 * 
	 * @return
	 */
	public String uploadSignature(String mobileNo, String longitude,
			String latitude, String merchantId, String orderId,
			String signPicAscii, String picSign) {
		packager.clear();
		// Location, merchant, order and signature data go in exactly as given; the caller must
		// supply them already formatted.
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("longitude", longitude);
		packager.addParams("latitude", latitude);
		packager.addParams("merchantId", merchantId);
		packager.addParams("orderId", orderId);
		packager.addParams("signPicAscii", signPicAscii);
		packager.addParams("picSign", picSign);
		String reqStr = packager.packageData("UserSignatureUpload");
		return reqStr;
	}

	/**
	 * 用户基本信息更新:UserUpdateInfo 个人用户信息更新
	 * 
	 * @param mobileNo
	 *            手机号码
	 * @param realName
	 *            真实姓名
	 * @param identity
	 *            证件号码
	 * 
	 * @return
	 */
	public String updateInfoIndividual(String mobileNo, String realName,
			String identity) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		// userType is fixed at "00" here and at "01" in updateInfoMerchant; both send the same
		// UserUpdateInfo transaction.
		packager.addParams("userType", "00");
		try {
			// The name is URL-encoded as UTF-8; if encoding fails a single space is sent in its
			// place.
			packager.addParams("realName", URLEncoder.encode(realName, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			packager.addParams("realName", " ");
			e.printStackTrace();
		}
		// certType and the email value are constants, and the three merchant fields are sent as
		// empty strings so the message has the same keys as the merchant version.
		packager.addParams("certType", "01");
		packager.addParams("certPid", identity);
		packager.addParams("email", "test@163.com");
		packager.addParams("merchantName", "");
		packager.addParams("merchantAddres", "");
		packager.addParams("businessLicence", "");
		String reqStr = packager.packageData("UserUpdateInfo");
		return reqStr;
	}

	/**
	 * 用户基本信息更新:UserUpdateInfo 商户信息更新
	 * 
	 * @param mobileNo
	 *            手机号码
	 * @param realName
	 *            真实姓名
	 * @param identity
	 *            证件号码
	 * @param merchantName
	 *            商户名称
	 * @param merchantAddress
	 *            商户地址
	 * @param licence
	 *            营业执照
	 * 
	 * @return
	 */
	public String updateInfoMerchant(String mobileNo, String realName,
			String identity, String merchantName, String merchantAddress,
			String licence) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);
		// Marks the update as a merchant record.
		packager.addParams("userType", "01");
		// Everything up to merchantAddres sits in one try block, so an encoding failure at any
		// point skips the remaining adds in it and only realName is replaced with a space.
		try {
			packager.addParams("realName", URLEncoder.encode(realName, "UTF-8"));
			packager.addParams("certType", "01");
			packager.addParams("certPid", identity);
			packager.addParams("email", "test@163.com");
			// Merchant name and address are URL-encoded like the real name; for example "A B" is
			// sent as "A+B".
			packager.addParams("merchantName",URLEncoder.encode(merchantName, "UTF-8"));
			packager.addParams("merchantAddres",URLEncoder.encode(merchantAddress, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			packager.addParams("realName", " ");
			e.printStackTrace();
		}
		// Added outside the try block, so the licence is always sent, without URL encoding.
		packager.addParams("businessLicence", licence);
		String reqStr = packager.packageData("UserUpdateInfo");
		return reqStr;
	}

	/**
	 * 个人实名认证照片上传:UserIdentityPicUpload2
	 * 
	 * @param mobileNo
	 *            手机号码
	 * @param img
	 *            身份证照片信息
	 * @param imgApplyType
	 *            身份证照片类型
	 * @param imgSign
	 *            身份证照片签名
	 * @param authenFlag
	 *            用户认证标志
	 * 
	 * @return
	 */
	public String uploadIndividualPic(String mobileNo, String img,
			String imgApplyType, String imgSign, String authenFlag) {
		packager.clear();
		// Same keys as uploadMerchantPic; the two differ only in the transaction name.
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("img", img);
		packager.addParams("imgApplyType", imgApplyType);
		packager.addParams("imgSign", imgSign);
		packager.addParams("authenFlag", authenFlag);
		String reqStr = packager.packageData("UserIdentityPicUpload2");
		return reqStr;
	}

	/**
	 * 商户图片上传:UserIdentityPicUpload3
	 * 
	 * @param mobileNo
	 *            手机号码
	 * @param img
	 *            商户信息照片信息
	 * @param imgApplyType
	 *            商户信息照片类型
	 * @param imgSign
	 *            商户信息照片签名
	 * @param authenFlag
	 *            用户认证标志
	 * 
	 * @return
	 */
	public String uploadMerchantPic(String mobileNo, String img,
			String imgApplyType, String imgSign, String authenFlag) {
		packager.clear();
		// Identical parameter set to uploadIndividualPic, packaged under "UserIdentityPicUpload3".
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("img", img);
		packager.addParams("imgApplyType", imgApplyType);
		packager.addParams("imgSign", imgSign);
		packager.addParams("authenFlag", authenFlag);
		String reqStr = packager.packageData("UserIdentityPicUpload3");
		return reqStr;
	}

	/**
	 * 获取商家二维码数据: GetShareCode
	 * 
	 * @param tradeCode
	 *            交易码
	 * @param mobileNo
	 *            手机号码
	 * 
	 * @return
	 */
	public String getShareCode(String tradeCode, String mobileNo) {
		packager.clear();
		// tradeCode is added before mobileNo; both are passed through unchanged.
		packager.addParams("tradeCode", tradeCode);
		packager.addParams("mobileNo", mobileNo);
		String reqStr = packager.packageData("GetShareCode");
		return reqStr;
	}
	/**
	 * 获取我的人脉: SelectContacts
	 * 
	 * @param customerId   用户ID
	 * @param contactType  联系人类型查询，0：需实名认证；1：已实名认证
	 * @param curPage	请求页（当前页）
	 * 
	 * @return
	 */
	public String getMyconnection(String customerId, String contactType,
			String curPage) {
		packager.clear();
		// getMyconnection and getMyRebateRecode send the same three keys; only the transaction
		// name differs, and contactType carries a different meaning in each.
		packager.addParams("customerId", customerId);
		packager.addParams("contactType", contactType);
		packager.addParams("curPage", curPage);
		String reqStr = packager.packageData("SelectContacts");
		return reqStr;
	}
	/**
	 * 获取我的返现记录: SelectRebateRecord
	 * 
	 * @param customerId   用户ID
	 * @param contactType     0：返现类型，1：积分类型
	 * @param curPage	请求页（当前页）
	 * 
	 * @return
	 */
	public String getMyRebateRecode(String customerId, String contactType,
			String curPage) {
		packager.clear();
		// Per the javadoc, contactType here picks "0" for cashback records and "1" for points
		// records.
		packager.addParams("customerId", customerId);
		packager.addParams("contactType", contactType);
		packager.addParams("curPage", curPage);
		String reqStr = packager.packageData("SelectRebateRecord");
		return reqStr;
	}
	/**
	 * 获取用户返现积分: SelectRebateInfo
	 * 
	 * @param customerId   用户ID
	 * 
	 * @return
	 */
	public String SelectRebateInfo(String customerId) {
		packager.clear();
		// The customer id is the only field.
		packager.addParams("customerId", customerId);
		String reqStr = packager.packageData("SelectRebateInfo");
		return reqStr;
	}
	/**
	 * 设置默认银行卡 UpdateBindCard
	 * 
	 * @param mobileNo
	 * @param cardIdx
	 * @param bindType
	 *            设置默认 1 取消默认 0
	 * @return
	 */
	public String updateBindCard(String mobileNo, String cardIdx,
			String accountNo,String userName,String customerPid,String bindType) {
		packager.clear();
		packager.addParams("mobileNo", mobileNo);	
		// The card index is sent under the key "id", not "cardIdx" as in the other card builders.
		packager.addParams("id", cardIdx);
		packager.addParams("userName", userName);
		packager.addParams("customerPid", customerPid);
		packager.addParams("accountNo", accountNo);	
		// bindType is "1" to set the card as default and "0" to clear it, per the javadoc.
		packager.addParams("bindType", bindType);
		String reqStr = packager.packageData("UpdateBindCard");
		return reqStr;
	}

	/**
	 * 三元素鉴权 CardCheckThree
	 * 
	 * @param name  姓名
	 * @param idNo  身份证号码
	 * @param cardNo 银行卡号
	 * @return
	 */
	public String CardCheckThree(String idNo, String cardNo,String name) {
		packager.clear();
		// Arguments arrive as idNo, cardNo, name, which is not the order the javadoc lists them
		// in; callers must follow the signature.
		packager.addParams("idNo", idNo);	
		// type is fixed at "3".
		packager.addParams("type", "3");
		packager.addParams("cardNo", cardNo);
		try {
			// The name is URL-encoded as UTF-8; if encoding fails an empty string is sent instead.
			packager.addParams("name",URLEncoder.encode(name, "UTF-8") );
		} catch (UnsupportedEncodingException e) {
			packager.addParams("name","");
			e.printStackTrace();
		}	
		String reqStr = packager.packageData("CardCheckThree");
		return reqStr;
	}
	public String reqHtml5Json(String application,ArrayList<MessageInfo> paramlist){
		// The caller chooses the transaction name, and the parameters come from the MessageInfo
		// list through addParamList instead of separate addParams calls.
		packager.clear();
		packager.addParamList(paramlist);
		String reqStr = packager.packageData(application);
		return reqStr;
	}
	//模板加载
	public String compareLoad(String modules,String bottomModules){
		packager.clear();
		packager.addParams("modules", modules);
		packager.addParams("bottomModules", bottomModules);
		// tradeCode is fixed at "100001" on every template load.
		packager.addParams("tradeCode", "100001");
		String reqStr = packager.packageData("CompareLoad");
		return reqStr;
	}
	//benefitcode客户登陆
	public String benefitLogin(String name,String password){
		packager.clear();
		packager.addParams("userName", name);
		// The password field holds CryptoUtils' EncodeDigest of the password bytes, lowercased,
		// not the argument itself; getBytes uses the platform default charset, so a non-ASCII
		// password yields different bytes on platforms with different defaults.
		packager.addParams("passWord", CryptoUtils.getInstance().EncodeDigest(password.getBytes()).toLowerCase());
		String reqStr = packager.packageData("FRUserLogin");
		return reqStr;
	}
	//客户绑定
	public String frAccountBind(String mobileNo,String mac,String customerId){
		packager.clear();
		// The device identifier from the caller is sent under the key "mobileMac".
		packager.addParams("mobileNo", mobileNo);
		packager.addParams("mobileMac", mac);
		packager.addParams("customerId", customerId);
		String reqStr = packager.packageData("FRAccountBind");
		return reqStr;
	}
	
	public String frTemplateQuery(String branchId){
		packager.clear();
		// Only the branch id is sent.
		packager.addParams("branchId", branchId);
		String reqStr = packager.packageData("FRTemplateQuery");
		return reqStr;
	}
	
	public String frBelowBranchQuery(String branchId,String searchType,String page,String keyword,String month,String termType){
		packager.clear();
		packager.addParams("branchId", branchId);	
		packager.addParams("searchType", searchType);
		// Several arguments go under different key names: page as currPage, keyword as branchName
		// and termType as terminalType.
		packager.addParams("currPage", page);
		packager.addParams("branchName", keyword);
		packager.addParams("month", month);
		packager.addParams("terminalType", termType);
		String reqStr = packager.packageData("FRBelowBranchQuery");
		return reqStr;
	}
	
	public String doTerminateQuery(String month,String branchId){
		packager.clear();
		// The monthly activation and monthly payment builders send the same month and branchId
		// pair under different transaction names.
		packager.addParams("month", month);	
		packager.addParams("branchId", branchId);
		String reqStr = packager.packageData("MonthActivateTerminalQuery");
		return reqStr;
	}
	public String doTerminateDetailsQuery(String month, String branchId,
			String terminalType,int searchType) {
		packager.clear();
		packager.addParams("month", month);
		packager.addParams("branchId", branchId);
		packager.addParams("terminalType", terminalType);
		// The int searchType becomes text by concatenation with an empty string, so 2 is sent as
		// "2".
		packager.addParams("searchType",searchType+"");
		String reqStr = packager.packageData("DayActivateTerminalListQuery");
		return reqStr;
	}
	public String doTransacationQuery(String month, String branchId) {
		packager.clear();
		// Same fields as doTerminateQuery but packaged as "MonthPayAmountQuery".
		packager.addParams("month", month);
		packager.addParams("branchId", branchId);
		String reqStr = packager.packageData("MonthPayAmountQuery");
		return reqStr;
	}
	
	public String doMonthSamePeriodPayQuery(String month, String branchId,String searchType) {
		packager.clear();
		packager.addParams("month", month);
		packager.addParams("branchId", branchId);
		// searchType is passed through as text, unlike the int form in doTerminateDetailsQuery.
		packager.addParams("searchType", searchType);
		String reqStr = packager.packageData("MonthSamePeriodPayQuery");
		return reqStr;
	}
	
	public String doProfitQuery(String month, String branchId) {
		packager.clear();
		// The monthly amount query sends only month and branch.
		packager.addParams("month", month);
		packager.addParams("branchId", branchId);
		String reqStr = packager.packageData("FRMonthAmountQuery");
		return reqStr;
	}
	
	public String doProfitDayQuery(String month, String branchId,String searchType){
		packager.clear();
		// doProfitDayQuery and doPayDayListQuery send identical keys and differ only in the
		// transaction name.
		packager.addParams("month", month);	
		packager.addParams("branchId", branchId);
		packager.addParams("searchType", searchType);
		String reqStr = packager.packageData("FRDayListQuery");
		return reqStr;
	}
	public String doPayDayListQuery(String month, String branchId,String searchType){
		packager.clear();
		packager.addParams("month", month);	
		packager.addParams("branchId", branchId);
		// searchType is passed through unchanged.
		packager.addParams("searchType", searchType);
		String reqStr = packager.packageData("PayDayListQuery");
		return reqStr;
	}
	public String doSelPublicNotice(String noticeCode){
		packager.clear();
		// The notice code comes from the caller, unlike getPublicNotice, which reads it from
		// preferences.
		packager.addParams("noticeCode", noticeCode);
		String reqStr = packager.packageData("SelPublicNotice");
		return reqStr;
	}
	public String doTermDownRecord(String branchId,String searchType, String page){
		packager.clear();	
		// branchId is sent as agencyId and searchType as type, so the server sees different key
		// names from the argument names.
		packager.addParams("agencyId", branchId);
		packager.addParams("currPage", page);
		packager.addParams("type", searchType);
		String reqStr = packager.packageData("TermDownRecord");
		return reqStr;
	}
	public String doTermDownDetailRecord(String agencyId,String batchNo){
		packager.clear();	
		packager.addParams("agencyId", agencyId);
		// The batch number picks the record batch whose details are asked for.
		packager.addParams("batchNo", batchNo);
		String reqStr = packager.packageData("TermDownDetailRecord");
		return reqStr;
	}
	public String frTemplateListQuery(String branchId,String page) {
		packager.clear();	
		// branchId goes out as agencyId, and the transaction name is "GetOldFrTemplate", not one
		// derived from the method name.
		packager.addParams("agencyId", branchId);
		packager.addParams("currPage", page);
		String reqStr = packager.packageData("GetOldFrTemplate");
		return reqStr;
	}
	
	public String getCostDefaultAndMax(String agencyId,String downAgencyId){
		packager.clear();	
		packager.addParams("agencyId", agencyId);
		// Names both the upper agency and the lower agency the cost limits apply to.
		packager.addParams("downAgencyId", downAgencyId);
		String reqStr = packager.packageData("GetCostDefaultAndMax");
		return reqStr;
	}
	public String setProfitCost(String agencyId,String downAgencyId,String dailySettleStatus,String requestList){
		packager.clear();	
		packager.addParams("agencyId", agencyId);
		packager.addParams("downAgencyId", downAgencyId);
		packager.addParams("dailySettleStatus", dailySettleStatus);
		// requestList is a single string, so any list of entries must already be serialized by the
		// caller.
		packager.addParams("requestList", requestList);
		String reqStr = packager.packageData("SetProfitCost");
		return reqStr;
	}
	
	public String getTermRatePermCheck(String agencyId,String downAgencyId){
		packager.clear();	
		packager.addParams("agencyId", agencyId);
		// Same two agency keys as getCostDefaultAndMax, packaged as "SetTermRatePermCheck".
		packager.addParams("downAgencyId", downAgencyId);
		String reqStr = packager.packageData("SetTermRatePermCheck");
		return reqStr;
	}
	public String setTermRateFinalConfirm(String agencyId,String startNum,String endNum,String count,String requestList){
		packager.clear();	
		packager.addParams("agencyId", agencyId);
		packager.addParams("startNum", startNum);
		packager.addParams("endNum", endNum);
		packager.addParams("count", count);
		// Sends the same range and count fields as setTermRateFirstConfirm plus requestList, which
		// the caller supplies as one prebuilt string.
		packager.addParams("requestList", requestList);
		String reqStr = packager.packageData("SetTermRateFinalConfirm");
		return reqStr;
	}
	public String termDownConfirm(String agencyId,String startNum,String endNum,String count,String downAgencyId,String setType){
		packager.clear();	
		packager.addParams("agencyId", agencyId);
		packager.addParams("startNum", startNum);
		packager.addParams("endNum", endNum);
		packager.addParams("count", count);
		packager.addParams("downAgencyId", downAgencyId);
		// setType is passed through unchanged; termBackConfirm sends the same arguments under
		// different keys.
		packager.addParams("setType", setType);
		String reqStr = packager.packageData("TermDownConfirm");
		return reqStr;
	}
	public String setTermRateFirstConfirm(String agencyId,String startNum,String endNum,String count){
		packager.clear();	
		packager.addParams("agencyId", agencyId);
		packager.addParams("startNum", startNum);
		packager.addParams("endNum", endNum);
		// Sends the terminal range and count only, without the rate list that
		// setTermRateFinalConfirm adds.
		packager.addParams("count", count);
		String reqStr = packager.packageData("SetTermRateFirstConfirm");
		return reqStr;
	}
	public String frActiveDetailQuery(String branchId,String currPage,String type) {
		packager.clear();	
		packager.addParams("branchId", branchId);
		packager.addParams("currPage", currPage);
		// The type argument is sent under the key "ruleType".
		packager.addParams("ruleType", type);
		String reqStr = packager.packageData("FRActiveDetailQuery");
		return reqStr;
	}
	
	public String frTerminalActiveRule(String branchId,String type,String isReturn,String cashamount,String returnamount,String dailyamount,String returnDay,String tradeRewardStatus,String tradeRewardList) {
		
		packager.clear();	
		// Arguments are renamed on the way into the message, for example type to terminalType and
		// isReturn to isAgentCashReturn.
		packager.addParams("branchId", branchId);
		packager.addParams("terminalType", type);
		packager.addParams("isAgentCashReturn", isReturn);
		packager.addParams("terminalCashAmount", cashamount);
		packager.addParams("activeReturnAmount", returnamount);
		packager.addParams("dailySettleAmount", dailyamount);
		packager.addParams("returnDay", returnDay);
		// activeRewardStatus is always "0"; there is no argument for it.
		packager.addParams("activeRewardStatus", "0");
		packager.addParams("tradeRewardStatus",tradeRewardStatus );
		// tradeRewardList is one string that the caller must build.
		packager.addParams("tradeRewardList", tradeRewardList);
		String reqStr = packager.packageData("FRTerminalActiveRule");
		return reqStr;
	}
	public String doProfitDatailsQuery(String currPage, String branchId) {
		packager.clear();	
		// currPage is added before branchId; both pass through as given.
		packager.addParams("currPage", currPage);
		packager.addParams("branchId", branchId);
		String reqStr = packager.packageData("FRTradeDetailListQuery");
		return reqStr;
	}
	public String doFRQueryActiveInfo(String agencyId,
			String ruleType) {
		packager.clear();	
		// The agency and rule type are passed through unchanged.
		packager.addParams("agencyId", agencyId);
		packager.addParams("ruleType", ruleType);
		String reqStr = packager.packageData("FRQueryActiveInfo");
		return reqStr;
	}
	public String getSpeechCode(String phone) {
		packager.clear();	
		// The phone argument is sent under the key "mobileNo".
		packager.addParams("mobileNo", phone);
		String reqStr = packager.packageData("SpeechVerificationCode");
		return reqStr;
	}
	public String getMerchant(String agencyId) {
		packager.clear();	
		packager.addParams("agencyId", agencyId);
		// The agency id is the only field, packaged as "GetUpAgencyId".
		String reqStr = packager.packageData("GetUpAgencyId");
		return reqStr;
	}
	
	public String termBackConfirm(String agencyId,String startNum,String endNum,String count,String downAgencyId,String setType){
		packager.clear();	
		packager.addParams("agencyId", agencyId);
		packager.addParams("startNum", startNum);
		packager.addParams("endNum", endNum);
		// Takes the same arguments as termDownConfirm but sends count as termCount, downAgencyId
		// as upAgencyId and setType as type, under the "LaunchTermReturn" transaction.
		packager.addParams("termCount", count);
		packager.addParams("upAgencyId", downAgencyId);
		packager.addParams("type", setType);
		String reqStr = packager.packageData("LaunchTermReturn");
		return reqStr;
	}
	
}
