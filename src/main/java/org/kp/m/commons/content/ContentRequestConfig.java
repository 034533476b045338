/*
 * Builds a GET request config for a content URL, with a ContentConverter that reads the body as
 * JSON or text, and passes a plain-text UTF-8 type to updateUserAgentHeader.
 */
package org.kp.m.commons.content;

import androidx.annotation.NonNull;

import org.kp.kpnetworking.request.BaseRequestConfig;
import org.kp.m.commons.http.config.TimeoutRequestConfig;
import org.kp.m.network.RequestExtKt;
import org.kp.mdk.log.KaiserDeviceLog;

public class ContentRequestConfig extends TimeoutRequestConfig {
    public ContentRequestConfig(boolean isJson, @NonNull String url, KaiserDeviceLog logger) {
        super(BaseRequestConfig.REQUEST_TYPE.GET,
            url,
            new ContentConverter(isJson, logger));
        RequestExtKt.updateUserAgentHeader(this, "text/plain; charset=utf-8");
    }
}
