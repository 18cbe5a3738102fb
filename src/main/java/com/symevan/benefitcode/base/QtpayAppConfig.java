/*
 * Holds the app's shared compile-time constants: server base URLs and keys, status and result
 * codes exchanged with the server, request and result codes between screens, input length limits,
 * chart text sizes and display strings for figures. Only gethost has logic: it picks the API base
 * URL from a system property or the DEBUG flag. Every field is static final, and the primitive and
 * String ones are compile-time constants, so Java inlines them into the classes that read them;
 * after changing one, those callers must be recompiled.
 */
package com.symevan.benefitcode.base;

public class QtpayAppConfig {

    public static final String APPUSER = "ruihuami";
    public static final String CLIENTVERSION= "1.2.3";
    /** 主用户商户号 */
    public static final String RUI_TONG_BAO_USER = "ruihuami_ruihuabao";
    /**
     * SHARE_FAIL and NOACTIVI_SHARE both hold 1, so an int comparison cannot tell these two
     * outcomes apart.
     */
    public static final int SHARE_FAIL = 1;
    public static final int SHARE_SUCCESS = 0;
    public static final int SHARE_CANCLE = 2;
    public static final int NOACTIVI_SHARE = 1;

    /** 是否是推荐码 */
    public static final boolean ISRECOMMENDEDCODE = false;
    /** 广播action */
    public static final String SEND_ACTION = "com.benefit.broadcast";

    /** 分润宝渠道号 */
    public static final String FENRUNBAO_BRANCH_TYPE = "ruihuabao";

    public static final float CENTextSize = 18;
    public static final float MINTextSize = 13;
    public static final float ChartMaxTextSize = 30;
    public static final float MAXTextSize = 25;
    public static final float ChartMinTextSize = 20;


    public static final String MonthFit = "Monthfit";

    /**
     * Each state has an amount form and a percent form, and the Defult and Failure pairs use
     * different strings, so zero and failure render differently.
     */
    public static final String Defult = "0.00";
    public static final String Defult_Percent = "0%";

    public static final String Failure = "__.__";
    public static final String Failure_Percent = "-%";

    public static final String Terminal = "Terminal";

    public static final String TransactionQuery = "TransactionQuery";
    //交易类型查询返回参数0：交易额1：交易者名称2：交易额占比3：昨日交易额
    public static final int TransactionAmount = 0;

    public static final int TransactionTypeName = 1;

    public static final int TransactionTypeAmount = 2;

    public static final int TransactionAmountStart = 4;

    /**
     * TransactionTypeSum is 4, the number of slots 0 to 3 listed in the comment above;
     * TransactionAmountStart holds the same value.
     */
    public static final int TransactionTypeSum = 4 ;

    public static final int TYPE_Failure = 1 ;


    /**
     * Search type codes are Strings, not ints, so compare them with equals; "0" to "3" identify
     * the search type, while the last three are word-valued names.
     */
    public static final String APP_AGENT_SEARCH_TYPE_BENEFIT = "1";
    public static final String APP_AGENT_SEARCH_TYPE_CASH = "2";
    public static final String APP_AGENT_SEARCH_TYPE_TERM = "3";
    public static final String APP_AGENT_SEARCH_TYPE_NAME = "0";
    public static final String APP_AGENT_SEARCH_TYPE_NAME_SELECT = "select";
    public static final String APP_AGENT_SEARCH_TYPE_NAME_SET = "set";
    public static final String APP_AGENT_SEARCH_TYPE_NAME_SETCASH = "setcash";


    /**
     * HASDATA, NOHASDATA and NOMORETOAST are the String values "0", "1" and "2", not ints.
     */
    public static final  String HASDATA="0";
    public static final  String NOHASDATA="1";
    public static final  String NOMORETOAST="2";


    public static final String SET_RATE_NO = "0";
    public static final String SET_RATE_YES = "1";

    public static final String CALLBACK = "1";
    public static final String UNCALLBACK = "0";

    public static final String SUCCED_CREATE_AGENT = "1";
    public static final String SUCCED_SET_COST = "2";
    public static final String SUCCED_SET_TERMFEE = "3";

    public static final String SUCCED_TERM_DOWN = "4";
    //平台
    public static final String CLIENTTYPE = "02";
    public static final String userType = "00";
    /**
     * The two OUTLOGIN codes differ only in their last character, so they must be matched as whole
     * strings rather than by prefix.
     */
    public static final String QTNET_OUTLOGIN1 = "0001";
    public static final String QTNET_OUTLOGIN2 = "0002";

    public static final String QTNET_NEEDFILLINFO = "00A0";

    public static final String QTNET_SUCCESS = "0000";


    public static final String RATE_SET_TYPE_FEE = "TERMFEE";
    public static final String RATE_SET_TYPE_COST = "COST";

    public static final int TOTAL_MONTHS = 3;

    public static final String StringTrue = "1";

    public static final String StringFalse = "0";

    public static final int MONTH_BENEFIT = 0;

    public static final int MY_BENEFIT = 1;

    /**
     * With DEBUG false, gethost returns the release URL unless the system property is set, and the
     * application class passes this same flag to both log switches and to analytics debug mode.
     */
    public static final boolean DEBUG = false;

    public static final boolean LOG_DEBUG = true;

    /** bugly 崩溃数据上报:正式app id */
    public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    /* 加密时的秘钥 */
    public static final String API_SIGN_KEY = "YOUR_API_SIGN_KEY";//正式

    //  正式环境
    public static final String BASE_RELEASE_URL = "https://release.api.example:7024/";
    //  测试环境
    public static final String BASE_DEBUG_URL = "https://debug.api.example:17023/";

    /**
     * The benefit.host system property takes precedence whenever it is set, even if DEBUG is true;
     * otherwise DEBUG decides. For example, with no property and DEBUG false as declared, the
     * result is BASE_RELEASE_URL. Both built-in URLs end in a slash.
     */
    public static String gethost() {
        if (System.getProperty("benefit.host") != null) {
            return System.getProperty("benefit.host");
        } else if (DEBUG) {
            return BASE_DEBUG_URL;
        } else {
            return BASE_RELEASE_URL;
        }
    }

    /**
     * Both operands are constants, so this concatenation happens at compile time and the result is
     * the app id with "=" in front.
     */
    public static final String VoiceAppKey = "=" + "YOUR_VOICE_APP_ID";

    public static final String H5_LOCAL_FUNC_TYPE = "0";
    public static final String H5_SELF_FUNC_TYPE = "1";
    public static final String H5_THIRD_FUNC_TYPE = "2";

    /** 注册协议 */
    public static final String Notes_Regist = "RuifansRegist.Login";

    public static final boolean IS_GESTURE_ENABLE = false;

    public static final boolean IS_GESTURE_TEST = false;

    /** 0=无抢单状态，1=显示抢单* */
    public static final int IS_GRAB = 1;

    public static final String NEED_GRAB_FLAG = "1";
    public static final String UNNEED_GRAB_FLAG = "0";

    /**
     * Screen request and result codes: 0x36, 0x37 and 0x3b are 54, 55 and 59, and REQUEST_CONTACT
     * 0x31 is 49. Together with 250, 1000 and the 8870 to 8890 values, all are distinct, so a
     * handler can switch on them without clashes; keep any new code distinct from these.
     */
    public static final int WILL_BE_CLOSED = 8888;
    public static final int CLOSE_CONFIG_INTERFACE = 8870;
    public static final int EXIT_CONFIG_INTERFACE = 8871;
    public static final int CLOSE_AT_SWIPER = 8885;
    public static final int CLOSE_ALL = 8886;
    public static final int CLOSE_ACTIVITY = 8890;
    public static final int CLOSE_SCENE_MAIN = 8889;
    public static final int GOBACKTOH5 = 1000;
    public static final int MANAGEMENT_BACK_TO_HOME = 0x36;
    public static final int USER_GUIDE_BACK_TO_WELCOME = 0x37;
    public static final int WEBVIEW_PAGE_REFRESH = 0x3b;


    /** 版本号文件 */
    public static final String FILE_NAME = "version.txt";
    /** 底部版本号文件 */
    public static final String BOTTOM_FILE_NAME = "bottom_version.txt";

    /**
     * The terminal back and terminal down codes overlap: "1" is the final check for back but the
     * pre-check for down, so a value means something only together with the flow it belongs to.
     */
    public static final String TERM_BACK_PERCHECK = "0";
    public static final String TERM_BACK_FINALCHECK = "1";
    public static final String TERM_DOWN_PERCHECK = "1";
    public static final String TERM_DOWN_FINALCHECK = "2";
    /** 综合信息 */
    public static final int MYPROFIT_FLAG = 1;

    /**
     * MONTH_FLAG and MYPROFIT_FLAG use the same 0 and 1 as MONTH_BENEFIT and MY_BENEFIT, and
     * ONEFLAG through FOURFLAG run from 0 to 3.
     */
    public static final int MONTH_FLAG = 0;

    public static final int ONEFLAG = 0;

    public static final int TWOFLAG = 1;

    public static final int THREEFLAG = 2;

    public static final int FOURFLAG = 3;
    /** 收益查询集合的size是2 */
    public static final int PROFITSIZE = 2;
    /** sharedpreference得到的sp数据库中默认是没有数据 */
    public static final int NOTYPE = 0;
    //终端和非终端回来都为4  有数据为1  没数据为2
    public static final int ADAPTER_HASDATA = 4;

    public static final int AGENT_FLAG = 2;

    /**
     * Success here is "1", unlike QTNET_SUCCESS, which is "0000", so check each response against
     * the convention of its own field.
     */
    public static final String RESPONSE_SUCCESS_STR = "1";

    public static final String RESPONSE_FAIL_STR = "0";

    public static final int QUERYSIZE = 4;

    /** 跳到扫码界面 */
    public static final int ONRESULTCODE = 250;

    public static final String Notes_RecommendedRule = "RecommendedRule.info";
    public static final String Notes_ReleaseRecord = "ReleaseRecord.info";
    public static final String Terminal_Record_Typr_Mine = "1";
    public static final String Terminal_Record_Typr_Upgrade = "2";

    /**
     * Termination_Default is the String "0", while DEFAULT_ZERO below is the int 0.
     */
    public static final String Termination_Default = "0";
    /*默认数字0*/
    public static final int DEFAULT_ZERO=0;

    /**
     * 姓名最大长度
     */
    public static final int NAME_MAX = 50;
    /**
     * 姓名最小长度
     */
    public static final int NAME_MIN = 2;

    /**
     * Same value as NAME_MAX, so both limits cap names at 50.
     */
    public static final int MAX_NEXT_NAME = 50;

    /** 请求通讯录的请求码 */
    public static final int REQUEST_CONTACT = 0x31;

    /**
     * 手机号码最大长度
     */
    public static final int PHONENUM_MAX = 11;
    /**费率成本预设值，默认状态*/
    public static final int DEFAULT_TERMINATION_TYPE=3;

    public static final int DEFAULT_RTB_TERMINATION_TYPE = 1;
    /** 实名认证 0：新用户 1：信息完善 2：信息待审核 3：审核成功 4：审核失败 5：图片上传中 */
    /** 实名认证以及署名 新用户 */
    public static final String AUTH_NEW_USER_STATUS = "0";
    /**
     * 实名认证以及署名 信息完善
     */
    public static final String AUTH_COMPLETE_USER_INFO_STATUS = "1";
    /**
     * 实名认证以及署名 信息待审核
     */
    public static final String AUTH_INFO_CHECKING_STATUS = "2";
    /**
     * 实名认证以及署名 信息审核成功
     */
    public static final String AUTH_INFO_CHECKED_STATUS = "3";
    /**
     * 实名认证以及署名 信息审核失败
     */
    public static final String AUTH_INFO_CHECK_FAILED_STATUS = "4";
    /**
     * 实名认证以及署名 图片上传中
     */
    public static final String AUTH_IMAGE_UPLOADING_STATUS = "5";
    /**
     * 身份证号码最大长度
     */
    public static final int IDCARDNUM_MAX = 18;

    /**
     * 身份证最小长度
     */
    public static final int IDCARDNUM_MIN = 15;
    /**
     * 最小银行卡卡号长度
     */
    public static final int CARDNUM_MIN = 12;
    /**
     * 最小的短信验证码输入长度
     */
    public static final int CODE_EDITOR_MIN_LENGTH = 4;
    /**
     * 最小密码长度
     */
    public static final int PASSWORD_MIN_LENGTH = 8;
    /**
     * 终端号最大输入长度
     */
    public static final int TERMINAL_CODE_MAX = 15;
    /** 综合收益设置成本点击次数默认5 */
    public static final int TOTAL_TERMINATION_TYPE = 5;
}
