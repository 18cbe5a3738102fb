/*
 * Serializable base for data returned by network requests.
 */
package com.symevan.benefitcode.net;

import java.io.Serializable;

/**
 * 网络请求返回数据的基类。
 */
public class NetData implements Serializable{

	private static final long serialVersionUID = 1L;
}
