package com.symevan.benefitcode.net;

import com.symevan.benefitcode.base.QtpayAppConfig;

public class SymevanService
		extends BaseService {
	@Override
	protected String getBaseUrl() {
		return QtpayAppConfig.gethost();
	}

	/**
	 * Both factories build the same SymevanApi and differ only in which base Retrofit creates it.
	 */
	public SymevanApi createXmlSymevanApi() {
		return baseXmlRetrofit().create(SymevanApi.class);
	}

	public SymevanApi createJsonSymevanApi() {
		return baseJsonRetrofit().create(SymevanApi.class);
	}
}
