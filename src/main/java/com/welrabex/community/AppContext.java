/*
 * Holds the running Application as a static singleton and sets up process-wide libraries once, at
 * startup: the utility library and the image loader. The image loader's downloader rewrites each
 * network image URI with OkHttpUtils.url before fetching it. getInstance and getContext return
 * null until onCreate has run. A static helper reports whether an active network is connected.
 */
package com.welrabex.community;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.welrabex.community.api.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;

public class AppContext extends Application {
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // pictures come through the same api.server setting as the requests
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new BaseImageDownloader(this) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        return super.getStreamFromNetwork(OkHttpUtils.url(imageUri), extra);
                    }
                }).build());
    }

    /**
     * Returns false when the system gives no ConnectivityManager or there is no active network;
     * otherwise it reflects whether that network is connected.
     */
    public static boolean isNetworkAvalible(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
