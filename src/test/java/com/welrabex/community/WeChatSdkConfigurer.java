package com.welrabex.community;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric's class-loader set-up, plus: the WeChat SDK (com.tencent.mm) is loaded as it is. Its
 * old class files have no stack map frames and fail verification once instrumented, so any screen
 * calling WXAPIFactory would not start. Found by Robolectric through META-INF/services.
 */
public class WeChatSdkConfigurer extends AndroidConfigurer {

    public WeChatSdkConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.addInstrumentedPackage("com.tencent.mm");
    }
}
