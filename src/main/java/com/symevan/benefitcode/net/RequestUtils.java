/*
 * Builds a request string for a caller-named application using any BasePackager. The packager is
 * cleared, optionally filled with Param values, packaged and logged, and the text is returned. No
 * network call happens here, so sending the result is the caller's job.
 */
package com.symevan.benefitcode.net;

import android.content.Context;

import com.symevan.benefitcode.model.Param;
import com.symevan.benefitcode.utils.LogUtil;

/**
 * 请求
 */
public class RequestUtils {

    private static RequestUtils instance = null;
    private static Context mcontext;

    private RequestUtils() {
    }

    public static RequestUtils getInstance(Context mContext) {
        mcontext = mContext;
        if (instance == null) {
            instance = new RequestUtils();
        }

        return instance;
    }

    public String sendRequestToServer(String applicaiton, BasePackager packager) {
        packager.clear();
        String reqStr = packager.packageData(applicaiton);
        LogUtil.printInfo("applicaiton reqStr = " + reqStr);
        return reqStr;
    }

    public String sendRequestToServer(String applicaiton, BasePackager packager, Param... params) {
        packager.clear();
        // A null varargs array skips adding parameters, while an empty array is still passed to
        // addParams.
        if (params != null) {
            packager.addParams(params);
        }

        String reqStr = packager.packageData(applicaiton);
        LogUtil.printInfo("applicaiton reqStr = " + reqStr);
        return reqStr;
    }

}
