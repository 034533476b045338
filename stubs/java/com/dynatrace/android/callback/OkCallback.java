package com.dynatrace.android.callback;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for the Dynatrace agent's OkHttp instrumentation hooks (not served): execute and
 * enqueue run the call unchanged, the enter/exit hooks do nothing.
 */
public final class OkCallback {
    private OkCallback() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, okhttp3.Callback callback) {
        call.enqueue(callback);
    }

    public static void onResponse_enter(Call call, Response response) {
    }

    public static void onResponse_exit() {
    }

    public static void onFailure_enter(Call call, IOException e) {
    }

    public static void onFailure_exit() {
    }
}
