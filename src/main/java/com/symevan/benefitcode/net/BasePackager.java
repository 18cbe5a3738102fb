/*
 * Accumulates key/value pairs as MessageInfo entries in insertion order, keeping request
 * parameters and signing parameters in separate lists for subclasses to package through
 * packageData. The state persists across calls until clear empties both lists.
 */
package com.symevan.benefitcode.net;

import com.symevan.benefitcode.model.MessageInfo;
import com.symevan.benefitcode.model.Param;

import java.util.ArrayList;

public class BasePackager {
	protected ArrayList<MessageInfo> paramsList = new ArrayList<MessageInfo>();
	protected ArrayList<MessageInfo> signList = new ArrayList<MessageInfo>();

	public void clear() {
		paramsList.clear();
		signList.clear();
	}

	public void addParams(String key, String value) {
		MessageInfo msg = new MessageInfo();
		msg.key = key;
		msg.value = value;
		paramsList.add(msg);
	}

	public void addParams(Param... params) {
		for (Param param : params) {
			MessageInfo msg = new MessageInfo();
			msg.key = param.getKey();
			msg.value = param.getValue().toString();
			paramsList.add(msg);
		}
	}

	/**
	 * Does a linear search that returns the first entry whose key matches, so with duplicate keys
	 * the earliest one added wins. It returns null when no entry matches, and a null key throws
	 * NullPointerException.
	 */
	public String getParams(String key) {
		for (int i = 0; i < paramsList.size(); i++) {
			if (key.equals(paramsList.get(i).key)) {
				return paramsList.get(i).value;
			}
		}
		return null;
	}

	public void addSignParams(String key, String value) {
		MessageInfo msg = new MessageInfo();
		msg.key = key;
		msg.value = value;
		signList.add(msg);
	}

	public void addParamList(ArrayList<MessageInfo> msgList) {
		paramsList.addAll(msgList);
	}

	//将要请求的数据打包成可以发送的数据，基类不做打包，返回null
	public String packageData(String doAction){
		return null;
	}
}
