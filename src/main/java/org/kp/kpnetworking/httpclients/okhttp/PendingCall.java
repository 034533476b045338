/*
 * Pairs an OkHttp call with a request-type tag, so that a finished call can be matched through
 * getCall.
 */
package org.kp.kpnetworking.httpclients.okhttp;

import okhttp3.Call;

public class PendingCall {

    public Call call;
    public String tag;

    public PendingCall(Call call, String requestType) {
        this.call = call;
        this.tag = requestType;
    }

    public Call getCall() {
        return this.call;
    }
}
