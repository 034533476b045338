/*
 * Receives the outcome of a transfer submission as an HTTP error, a KpError or a successful
 * response.
 */
package org.kp.m.rxtransfer;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.rxtransfer.data.http.response.RxTransferSubmitResponse;

public interface RxTransferSubmitListener {
    void onSubmitHttpError(HttpError httpError);

    void onSubmitKpError(KpError kpError);

    void onSubmitRequestSuccess(RxTransferSubmitResponse response);
}
