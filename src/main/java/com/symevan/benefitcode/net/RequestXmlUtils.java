/*
 * Builds XML request strings for the server's named operations through one shared XmlPackager.
 * Each builder first calls clear(), then adds name/value pairs and returns what packageData
 * produces for the operation name; nothing is sent from here. The pairs mix caller values with
 * fixed codes, and a few come from stored preferences. Some free-text fields are URL-encoded as
 * UTF-8. The singleton and its packager are shared by all callers, so each clear, add and package
 * sequence has to finish before another builder touches the packager.
 */
package com.symevan.benefitcode.net;

import android.content.Context;

import com.symevan.benefitcode.model.MessageInfo;
import com.symevan.benefitcode.utils.PreferenceUtil;
import com.symevan.benefitcode.utils.StringUtils;
import com.symevan.benefitcode.xml.XmlPackager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class RequestXmlUtils {

    /**
     * Created lazily on the first getInstance call and then reused, so every caller shares one
     * packager.
     */
    private static RequestXmlUtils instance = null;
    /**
     * Overwritten on every getInstance call, so the preference reads in getUserInstruction and
     * getPublicNotice use whichever context was passed most recently.
     */
    private static Context mcontext;
    /**
     * Shared by every builder method; each builder calls clear() before adding its own pairs,
     * which keeps values from an earlier request out of the next one.
     */
    public XmlPackager packager;

    private RequestXmlUtils() {
        // Runs only once, so the packager is fetched with the context from the first getInstance
        // call, even though mcontext changes later.
        packager = XmlPackager.getInstance(mcontext);
    }

    public static RequestXmlUtils getInstance(Context mContext) {
        // The context is stored before the null check so that the constructor can see it on the
        // very first call.
        mcontext = mContext;
        if (instance == null) {
            instance = new RequestXmlUtils();
        }

        return instance;
    }

    /**
     * 版本更新
     */
    public String clientUpdate() {
        packager.clear();
        // No parameters are added before packaging; only the operation name is passed.
        String reqStr = packager.packageData("ClientUpdate2");
        return reqStr;
    }

    /**
     * QueryBindTerminalAndCard
     */
    public String queryBindTerminalAndCard(String mobileNo) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        String reqStr = packager.packageData("QueryBindTerminalAndCard");
        return reqStr;
    }

    /**
     * 退出登录
     */
    public String logout(String mobileNo) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        String reqStr = packager.packageData("UserLoginExit");
        return reqStr;
    }

    /**
     * 获取分享码
     */
    public String getShareCode(String tradeCode) {
        packager.clear();
        packager.addParams("tradeCode", tradeCode);
        String reqStr = packager.packageData("GetShareCode");
        return reqStr;
    }

    /**
     * 查询用户信息
     */
    public String queryUserInfo(String mobileNo) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        // transType is fixed at "00", so only mobileNo varies between calls.
        packager.addParams("transType", "00");
        String reqStr = packager.packageData("UserInfoQuery");
        return reqStr;
    }

    /**
     * 查询账户余额
     */
    public String queryBalance(String mobileNo) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        // acctType is fixed at "00"; the caller supplies only the mobile number.
        packager.addParams("acctType", "00");
        String reqStr = packager.packageData("JFPalAcctEnquiry");
        return reqStr;
    }

    /**
     * 获取银行卡卡号信息列表2
     */
    public String getBankCardList2(String mobileNo) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        // bindType, cardIdx and cardNum are fixed values, so every call with the same mobileNo
        // builds the same request.
        packager.addParams("bindType", "RF");
        packager.addParams("cardIdx", "00");
        packager.addParams("cardNum", "20");
        String reqStr = packager.packageData("GetBankCardList2");
        return reqStr;
    }


    /**
     * 获取银行结构信息
     */
    public String getBankHeadQuarter() {
        packager.clear();
        // The bank version is always sent as "0.0.0". It is not read from preferences the way
        // getUserInstruction reads its version.
        packager.addParams("bankVersion", "0.0.0");
        String reqStr = packager.packageData("GetBankHeadQuarter");
        return reqStr;
    }

    /**
     * 获取用户说明
     */
    public String getUserInstruction() {
        packager.clear();
        // Reads "instr_version" through the most recently set context and falls back to "0.0.0"
        // when nothing is stored.
        packager.addParams("instrVersion", PreferenceUtil.getInstance(mcontext).getString("instr_version", "0.0.0"));

        String reqStr = packager.packageData("GetUserInstruction");
        return reqStr;
    }

    /**
     * 获取公告
     */
    public String getPublicNotice() {
        packager.clear();
        // Reads the stored "noticeCode" and falls back to "0" when none has been saved.
        packager.addParams("noticeCode", PreferenceUtil.getInstance(mcontext).getString("noticeCode", "0"));

        String reqStr = packager.packageData("GetPublicNotice");
        return reqStr;
    }


    /**
     * 查询银行分行信息
     */
    public String getBankBranch(String bankId, String bankProvinceId, String bankCityId, String condition, int offset) {
        packager.clear();
        packager.addParams("bankId", bankId);
        packager.addParams("bankProvinceId", bankProvinceId);
        packager.addParams("bankCityId", bankCityId);
        // A blank condition is left out of the request. Otherwise it is URL-encoded as UTF-8, so
        // "north road" becomes "north+road".
        if (!StringUtils.isBlank(condition)) {
            try {
                packager.addParams("condition", URLEncoder.encode(condition, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // The JVM is required to support UTF-8, so this raw-text fallback is not expected
                // to run in practice.
                packager.addParams("condition", condition);
                e.printStackTrace();
            }

        }
        // The int offset is sent as decimal text; for example, 40 becomes "40".
        packager.addParams("offset", Integer.toString(offset));

        String reqStr = packager.packageData("GetBankBranch");
        return reqStr;
    }


    /**
     * 绑定银行卡
     */
    public String bankCardBind(String mobileNo, String userType, String bankId, String accountNo) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("bankId", bankId);
        // bindType "01" and cardIdx "00" are fixed here, while userType comes from the caller.
        packager.addParams("bindType", "01");
        packager.addParams("accountNo", accountNo);
        packager.addParams("cardIdx", "00");
        packager.addParams("userType", userType);


        String reqStr = packager.packageData("BankCardBind");
        return reqStr;
    }

    /**
     * 解绑银行卡
     */
    public String bankCardUnBind(String mobileNo, String cardIdx) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        // The caller's cardIdx selects which bound card the request refers to.
        packager.addParams("cardIdx", cardIdx);

        String reqStr = packager.packageData("BankCardUnBind");
        return reqStr;
    }

    /**
     * 绑定银行卡（TX）
     */
    public String bankCardBindTX(String mobileNo, String accountNo, String customId) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("accountNo", accountNo);


        String reqStr = packager.packageData("BankCardBindTX");
        return reqStr;
    }


    /**
     * 得到交易收款记录
     */
    public String getTradeRecordIn(String mobileNo, String tradeRecordDate, String tradeRecordTime) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("tradeRecordDate", tradeRecordDate);
        packager.addParams("tradeRecordTime", tradeRecordTime);

        // The four trade-record builders add the same three fields; only the operation name given
        // to packageData differs.
        String reqStr = packager.packageData("GetTradeRecordIn");
        return reqStr;
    }

    /**
     * 交易付款记录包文请求
     */
    public String getTradeRecordOut(String mobileNo, String tradeRecordDate, String tradeRecordTime) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("tradeRecordDate", tradeRecordDate);
        packager.addParams("tradeRecordTime", tradeRecordTime);

        String reqStr = packager.packageData("GetTradeRecordOut");
        return reqStr;
    }

    /**
     * 交易提现记录包文请求
     */
    public String getTradeRecordDeaw(String mobileNo, String tradeRecordDate, String tradeRecordTime) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("tradeRecordDate", tradeRecordDate);
        packager.addParams("tradeRecordTime", tradeRecordTime);

        String reqStr = packager.packageData("GetTradeRecordDeaw");
        return reqStr;
    }

    /**
     * 交易详情包文请求
     */
    public String getTradeRecordDetail(String mobileNo, String tradeRecordDate, String tradeRecordTime) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("tradeRecordDate", tradeRecordDate);
        packager.addParams("tradeRecordTime", tradeRecordTime);

        String reqStr = packager.packageData("GetTradeRecordDetail");
        return reqStr;
    }

    /**
     * 保存商品
     */
    public String saveGoods(String mobileNo, String price, String goodName, String imgSign, String goodPic) {
        packager.clear();
        // The price, image and name strings are packaged as given, with no encoding, unlike the
        // user-info builders.
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("price", price);
        packager.addParams("goodName", goodName);
        packager.addParams("imgSign", imgSign);
        packager.addParams("goodPic", goodPic);
        String reqStr = packager.packageData("SaveGood");
        return reqStr;
    }

    /**
     * 删除商品
     */
    public String deleteGoods(String mobileNo, String goodId) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("goodId", goodId);
        String reqStr = packager.packageData("DeleteGood");
        return reqStr;
    }

    /**
     * 更新商品信息
     */
    public String updateGoods(String mobileNo, String goodId, String price, String goodName, String imgSign, String goodPic) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        // Adds the same fields as saveGoods plus goodId, which names the existing item to change.
        packager.addParams("goodId", goodId);
        packager.addParams("price", price);
        packager.addParams("goodName", goodName);
        packager.addParams("imgSign", imgSign);
        packager.addParams("goodPic", goodPic);

        String reqStr = packager.packageData("UpdateGood");
        return reqStr;
    }

    /**
     * 获取商品列表
     */
    public String getGoodsList(String mobileNo, int offset, int synFlag) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        // Both ints are converted to decimal strings; for example, synFlag 1 is sent as "1".
        packager.addParams("offset", Integer.toString(offset));
        packager.addParams("synFlag", Integer.toString(synFlag));
        String reqStr = packager.packageData("GetGoodsList");
        return reqStr;
    }

    /**
     * 商品搜索
     */
    public String selectGoodLikeName(String mobileNo, int offset, String simpName) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("offset", Integer.toString(offset));
        // simpName is added unencoded, unlike the condition text in getBankBranch.
        packager.addParams("simpName", simpName);
        String reqStr = packager.packageData("SelectGoodLikeName");
        return reqStr;
    }

    /**
     * 获取MAC
     */
    public String getMobileMac(String mobileNo, String appType) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("appType", appType);
        // orderId is always sent as an empty string for this request.
        packager.addParams("orderId", "");
        String reqStr = packager.packageData("GetMobileMac");
        return reqStr;
    }

    /**
     * 上传用户签名
     */
    public String uploadSignature(String mobileNo, String longitude, String latitude,
                                  String merchantId, String orderId, String signPicAscii, String picSign) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("longitude", longitude);
        packager.addParams("latitude", latitude);
        packager.addParams("merchantId", merchantId);
        packager.addParams("orderId", orderId);
        packager.addParams("signPicAscii", signPicAscii);
        // All seven fields are passed through as given, in the order listed.
        packager.addParams("picSign", picSign);
        String reqStr = packager.packageData("UserSignatureUpload");
        return reqStr;
    }

    /**
     * 个人完善个人信息
     */
    public String updateInfoIndividual(String mobileNo, String realName, String identity) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        // userType "00" marks this request as individual; updateInfoMerchant sends "01" to the
        // same UserUpdateInfo operation.
        packager.addParams("userType", "00");
        try {
            // realName is URL-encoded as UTF-8; if encoding throws, a single space is sent so that
            // the field is still present.
            packager.addParams("realName", URLEncoder.encode(realName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            packager.addParams("realName", " ");
            e.printStackTrace();
        }
        packager.addParams("certType", "01");
        packager.addParams("certPid", identity);
        packager.addParams("email", "test@163.com");
        // The merchant fields are still added as empty strings, so the request has the same field
        // set as the merchant version.
        packager.addParams("merchantName", "");
        packager.addParams("merchantAddres", "");
        packager.addParams("businessLicence", "");
        String reqStr = packager.packageData("UserUpdateInfo");
        return reqStr;
    }

    /**
     * 个人完善商户信息
     */
    public String updateInfoMerchant(String mobileNo, String realName, String identity, String merchantName, String merchantAddress, String licence) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("userType", "01");
        try {
            // realName, merchantName and merchantAddress are URL-encoded as UTF-8, while certPid
            // and the licence are sent as given.
            packager.addParams("realName", URLEncoder.encode(realName, "UTF-8"));
            packager.addParams("certType", "01");
            packager.addParams("certPid", identity);
            packager.addParams("email", "test@163.com");
            packager.addParams("merchantName", URLEncoder.encode(merchantName, "UTF-8"));
            packager.addParams("merchantAddres", URLEncoder.encode(merchantAddress, "UTF-8"));

        } catch (UnsupportedEncodingException e) {
            packager.addParams("realName", " ");
            e.printStackTrace();
        }
        // The licence is added outside the try block, so it is included even if one of the
        // encodings throws.
        packager.addParams("businessLicence", licence);
        String reqStr = packager.packageData("UserUpdateInfo");
        return reqStr;
    }

    /**
     * 上传个人认证图片
     */
    public String uploadIndividualPic(String mobileNo, String img, String imgApplyType, String imgSign, String authenFlag) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("img", img);
        packager.addParams("imgApplyType", imgApplyType);
        packager.addParams("imgSign", imgSign);
        packager.addParams("authenFlag", authenFlag);
        // uploadIndividualPic and uploadMerchantPic add identical fields and differ only in
        // operation name, UserIdentityPicUpload2 versus UserIdentityPicUpload3.
        String reqStr = packager.packageData("UserIdentityPicUpload2");
        return reqStr;
    }

    /**
     * 上传商户认证图片
     */
    public String uploadMerchantPic(String mobileNo, String img, String imgApplyType, String imgSign, String authenFlag) {
        packager.clear();
        packager.addParams("mobileNo", mobileNo);
        packager.addParams("img", img);
        packager.addParams("imgApplyType", imgApplyType);
        packager.addParams("imgSign", imgSign);
        packager.addParams("authenFlag", authenFlag);
        String reqStr = packager.packageData("UserIdentityPicUpload3");
        return reqStr;
    }

    /**
     * 收单信用卡绑定
     */
    public String bindCreditCards(String mobileNo, String accountNo, String userName, String customerPid) {
        // Starts as an empty string, so if encoding the user name throws, the caller gets ""
        // instead of a packaged request.
        String reqStr = "";
        try {
            packager.clear();
            // tradeCode is fixed at "RF" and paymentDate is sent empty; the other four values come
            // from the caller.
            packager.addParams("tradeCode", "RF");
            packager.addParams("mobileNo", mobileNo);
            packager.addParams("accountNo", accountNo);
            packager.addParams("userName", URLEncoder.encode(userName, "UTF-8"));
            packager.addParams("customerPid", customerPid);
            packager.addParams("paymentDate", "");
            reqStr = packager.packageData("BindCreditCards");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return reqStr;
    }

    /**
     * h5
     */
    public String reqHtml5Xml(String application, ArrayList<MessageInfo> paramlist) {
        packager.clear();
        // The pairs come ready-made from the caller's MessageInfo list, and the caller also
        // chooses the operation name.
        packager.addParamList(paramlist);
        String reqStr = packager.packageData(application);
        return reqStr;
    }
}
