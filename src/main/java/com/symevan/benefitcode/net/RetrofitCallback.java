/*
 * Adapts Retrofit's Callback into four abstract hooks. onFinish runs first on every outcome. A
 * response with a 2xx status then goes to onSuccess with its body, any other status goes to
 * onFailure with the code and error text, and a transport failure goes to onThrowable.
 */
package com.symevan.benefitcode.net;

import com.symevan.benefitcode.utils.LogUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<M> implements Callback<M> {

    @Override
    public void onResponse(Call<M> call, Response<M> response) {
        onFinish();
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            String errorMsg;
            try {
                // If the error body cannot be read, the HTTP status message is used instead.
                errorMsg = response.errorBody().string();
            } catch (IOException e) {
                errorMsg = response.message();
            }
            onFailure(response.code(), errorMsg);
        }
        LogUtil.printInfo("host "+response.raw().request().url().toString());
        LogUtil.printInfo("ok"+response.body());
        LogUtil.printInfo("error"+response.errorBody());
    }

    @Override
    public void onFailure(Call<M> call, Throwable t) {
        onFinish();
        onThrowable(t);
        LogUtil.printInfo("fail");
    }

    public abstract void onSuccess(M m);

    public abstract void onFailure(int responseCode, String responseMsg);

    public abstract void onFinish();

    public abstract void onThrowable(Throwable t);
}
