/*
 * Callback through which an authorization code string is passed to a listener.
 */
package com.symevan.toolboxlibrary.listener;

public interface CodeListener {
	public void getAuthCode(String code);
}
