/*
 * Base OkHttp callback that subclasses extend by overriding onStart and onFinish; a failure
 * reports code "-1" with the exception message, and a response of any HTTP status reports that
 * status code.
 */
package com.welrabex.community.api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OkHttpCallback implements Callback {
    /** the response body, read by onResponse */
    public String result;

    public void onStart() {
    }

    public void onFinish(String errorCode, String msg) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onFinish("-1", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // result is set before onFinish so an override can read it.
        result = response.body().string();
        onFinish(String.valueOf(response.code()), response.message());
    }
}
