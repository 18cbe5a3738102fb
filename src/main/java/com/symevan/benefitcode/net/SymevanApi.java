package com.symevan.benefitcode.net;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's two entry points. The body is the packed request ("requestXml=..." from
 * JsonPackager or XmlPackager), sent unchanged as text; the reply comes back as text.
 */
public interface SymevanApi {

	@POST("json")
	Call<String> getJsonData(@Body String body);

	@POST("xml")
	Call<String> getxmlData(@Body String body);
}
