/*
 * Maps a numeric bank code, passed as a string, to either an icon resource id or a Chinese full
 * bank name, and cuts a card number down to its last four characters. The icon lookup builds a
 * mipmap resource name and resolves it through ResUtils inside a chosen package, falling back to
 * "bank_default". The name lookup falls back to a caller-supplied default. All three methods are
 * static and stateless, and both lookups share the code constants below.
 */
package com.symevan.toolboxlibrary;

import android.content.Context;

public class BankCardUtils
{

	/**
	 * These codes are the case labels of both switches, so each must stay a compile-time constant
	 * with a unique value, or the switches will not compile.
	 */
	private static final int BANK_ICBC_ID = 102; // 工行
	private static final int BANK_ABC_ID = 103; // 农行
	private static final int BANK_BOC_ID = 104; // 中国
	private static final int BANK_CCB_ID = 105; // 建行
	private static final int BANK_COMM_ID = 301; // 交通
	private static final int BANK_CITIC_ID = 302; // 中信
	private static final int BANK_CEB_ID = 303; // 光大
	private static final int BANK_HX_ID = 304; // 华夏
	private static final int BANK_CMBC_ID = 305; // 民生
	private static final int BANK_GDB_ID = 306; // 广发
	private static final int BANK_SPA_ID = 307; // 平安
	private static final int BANK_CMB_ID = 308; // 招商
	private static final int BANK_CIB_ID = 309; // 兴业
	private static final int BANK_SPDB_ID = 310; // 浦东
	private static final int BANK_CACB_ID = 313; // 城商
	private static final int BANK_VACB_ID = 322; // 农商
	private static final int BANK_PSBC_ID = 403; // 邮储
	private static final int BANK_XYS_ID = 402; // 信用社
	private static final int BANK_HSBC_ID = 501; // 汇丰
	private static final int BANK_FSB_ID = 502; // 东亚
	private static final int BANK_CITI_ID = 531; // 花旗
	private static final int BANK_SCB_ID = 671; // 渣打

	/**
	 * Resolves icons in the caller's own package; mCxt is dereferenced here before the overload's
	 * null check, so a null context throws instead of returning 0.
	 */
	public static int selectIconId(Context mCxt, String item)
	{
		return selectIconId(mCxt, mCxt.getPackageName(), item);
	}

	/**
	 * Returns 0 only for a null context; otherwise the result of ResUtils.getIdByName. A null or
	 * empty item leaves id at 0, which matches no case and yields the default icon.
	 */
	public static int selectIconId(Context mCxt, String targetPackage, String item)
	{
		if (mCxt != null)
		{
			int id = 0;
			if (StringUtils.isNotEmptyOrNull(item))
			{
				// A non-numeric item such as "abc" or " 102" throws NumberFormatException, which
				// is not caught here.
				id = Integer.parseInt(item);
			}
			// A null or empty target package falls back to the context's own package.
			if (!StringUtils.isNotEmptyOrNull(targetPackage))
			{
				targetPackage = mCxt.getPackageName();
			}
			int iconId;
			switch (id)
			{
				case BANK_ICBC_ID: // 工行
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_icbc");
					break;
				case BANK_ABC_ID: // 农行
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_abc");
					break;
				case BANK_BOC_ID: // 中国
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_boc");
					break;
				case BANK_CCB_ID: // 建行
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_ccb");
					break;
				case BANK_COMM_ID: // 交通
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_comm");
					break;
				case BANK_CITIC_ID: // 中信
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_citic");
					break;
				case BANK_CEB_ID: // 光大
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_ceb");
					break;
				case BANK_HX_ID: // 华夏
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_hx");
					break;
				case BANK_CMBC_ID: // 民生
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_cmbc");
					break;
				case BANK_GDB_ID: // 广发
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_gdb");
					break;
				case BANK_SPA_ID: // 平安
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_spabank");
					break;
				case BANK_CMB_ID: // 招商
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_cmb");
					break;
				case BANK_CIB_ID: // 兴业
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_cib");
					break;
				case BANK_SPDB_ID: // 浦东
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_spdb");
					break;
				case BANK_PSBC_ID: // 邮储
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_psbc");
					break;
				// Codes that have a name but no icon case here, such as 313, 402 or 501, also land
				// on the default icon.
				default:
					iconId = ResUtils.getIdByName(targetPackage, "mipmap", "bank_default");
					break;
			}
			return iconId;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Returns defaultName for a null or empty item and for an unknown code, e.g. "999"; a
	 * non-numeric item throws NumberFormatException from parseInt.
	 */
	public static String selectShortName(String item, String defaultName)
	{
		if (item != null && !"".equals(item))
		{
			int id = Integer.parseInt(item);
			String result = "";
			switch (id)
			{
				case BANK_ICBC_ID: // 工行
					result = "工商银行";
					break;
				case BANK_ABC_ID: // 农行
					result = "农业银行";
					break;
				case BANK_BOC_ID: // 中国
					result = "中国银行";
					break;
				case BANK_CCB_ID: // 建行
					result = "建设银行";
					break;
				case BANK_COMM_ID: // 交通
					result = "交通银行";
					break;
				case BANK_CITIC_ID: // 中信
					result = "中信银行";
					break;
				case BANK_CEB_ID: // 光大
					result = "光大银行";
					break;
				case BANK_HX_ID: // 华夏
					result = "华夏银行";
					break;
				case BANK_CMBC_ID: // 民生
					result = "民生银行";
					break;
				case BANK_GDB_ID: // 广发
					result = "广发银行";
					break;
				case BANK_SPA_ID: // 平安
					result = "平安银行";
					break;
				case BANK_CMB_ID: // 招商
					result = "招商银行";
					break;
				case BANK_CIB_ID: // 兴业
					result = "兴业银行";
					break;
				case BANK_SPDB_ID: // 浦东
					result = "上海浦东发展银行";
					break;
				case BANK_CACB_ID: // 城商
					result = "城市商业银行";
					break;
				case BANK_VACB_ID: // 农商
					result = "农村商业银行";
					break;
				case BANK_SCB_ID: // 渣打
					result = "渣打银行";
					break;
				case BANK_PSBC_ID: // 邮储
					result = "中国邮政储蓄银行";
					break;
				case BANK_HSBC_ID: // 汇丰
					result = "汇丰银行";
					break;
				case BANK_FSB_ID: // 东亚
					result = "东亚银行";
					break;

				case BANK_CITI_ID: // 花旗
					result = "花旗银行";
					break;

				case BANK_XYS_ID: // 信用社
					result = "信用社";
					break;
				default:
					break;

			}
			// result keeps its initial value only when no case matched, because every case assigns
			// a non-empty name.
			if (!"".equals(result))
			{
				return result;
			}
			else
			{
				return defaultName;
			}
		}
		else
		{
			return defaultName;
		}
	}

	/**
	 * 获取银行卡后4位
	 * 
	 * @param orgBank 银行卡号
	 * @return
	 */
	public static String getCardLastFour(String orgBank)
	{
		// For "6222021234" the result is "1234"; shorter input such as "12" comes back whole, and
		// null comes back as null.
		String result;
		if (orgBank != null)
		{
			if (orgBank.length() >= 4)
			{
				int len = orgBank.length();
				result = orgBank.substring(len - 4, len);
			}
			else
			{
				result = orgBank;
			}
		}
		else
		{
			result = orgBank;
		}

		return result;

	}

}
