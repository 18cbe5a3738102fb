/*
 * Negative string codes for kinds of network failure; a timeout shares "-1" with a response
 * failure, so the two cannot be told apart by code alone.
 */
package com.symevan.benefitcode.net;

/**网络连接  请求 状态错误码
 */
public class NetFailStatusCode {

	public static final String NET_RESPONSE_FAIL  = "-1";			//  响应失败

	public static final String NET_TIMEOUT_STATUS = NET_RESPONSE_FAIL;			// 连接超时

	public static final String NET_UNKNOWN_HOST_STATUS		= "-2";			// 未知的主机

	public static final String NET_UNKNOWN_ERROR_STATUS	= "-3";			// 未知的错误

	public static final String NET_ANOMALY_STATUS			= "-4";			// 网络连接异常

	public static final String NET_WRONG_PARAM_STATUS		= "-5";			// 请求参数错误
}
