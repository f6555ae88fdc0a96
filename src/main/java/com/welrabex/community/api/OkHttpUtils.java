/*
 * Sends form, GET and multipart requests asynchronously through one shared OkHttpClient. Each
 * builder first rewrites its URL with url(). When the callback is an OkHttpCallback, enqueue calls
 * onStart on the caller's thread before OkHttp runs the call and reports back on its own threads.
 */
package com.welrabex.community.api;

import java.io.File;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * With the system property api.server set (e.g. http://127.0.0.1:8080), every request goes
     * there, keeping its path and query; unset, the URL is used as it is.
     */
    public static String url(String url) {
        String server = System.getProperty("api.server");
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unset or empty property, or a URL OkHttp cannot parse, leaves the URL unchanged.
        if (server == null || server.isEmpty() || httpUrl == null) {
            return url;
        }
        String query = httpUrl.encodedQuery();
        return server + httpUrl.encodedPath() + (query == null ? "" : "?" + query);
    }

    public static void doPost(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // params must be non-null; entries with null values are left out of the form.
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url(url)).post(body.build()).build(), callback);
    }

    public static void doGet(String url, OkHttpCallback callback) {
        enqueue(new Request.Builder().url(url(url)).build(), callback);
    }

    public static void uploadFile(String url, File file, String fileKey, Map<String, String> params, OkHttpCallback callback) {
        // The file part comes first, typed application/octet-stream and named after the file.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url(url)).post(body.build()).build(), callback);
    }

    private static void enqueue(Request request, Callback callback) {
        if (callback instanceof OkHttpCallback) {
            ((OkHttpCallback) callback).onStart();
        }
        client.newCall(request).enqueue(callback);
    }
}
