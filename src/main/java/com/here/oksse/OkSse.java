/*
 * Builds an HTTP client for server-sent event streams and starts one connected stream for each
 * newServerSentEvent call.
 */
package com.here.oksse;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;

public class OkSse {

    public final OkHttpClient client;

    public OkSse() {
        // A read timeout of 0 turns off OkHttp's read timeout, so idle streams stay open.
        this(new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build());
    }

    public OkSse(OkHttpClient client) {
        // Forces HTTP/1.1 on a client derived from the one passed in, leaving that client
        // unchanged.
        this.client = client.newBuilder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
    }

    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        RealServerSentEvent rses = new RealServerSentEvent(request, listener);
        rses.connect(client);
        return rses;
    }
}
