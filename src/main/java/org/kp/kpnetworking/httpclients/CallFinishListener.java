/*
 * Callback that tells its owner an OkHttp call has finished.
 */
package org.kp.kpnetworking.httpclients;

import okhttp3.Call;

public interface CallFinishListener {
    void onFinish(Call call);
}
