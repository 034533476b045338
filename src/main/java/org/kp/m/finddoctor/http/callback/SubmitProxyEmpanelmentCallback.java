package org.kp.m.finddoctor.http.callback;

import org.kp.m.finddoctor.model.MessageInfo;
import org.kp.m.network.KpError;
import org.kp.m.network.HttpError;

/**
 * Outcome of a proxy empanelment submit: MessageInfo on success, KpError or HttpError otherwise.
 */
public interface SubmitProxyEmpanelmentCallback {
    void onSuccessOfSubmitProxyEmpanelment(MessageInfo messageInfo);
    void onFailureOfSubmitProxyEmpanelment(KpError apiError);
    void onErrorOfSubmitProxyEmpanelment(HttpError httpError);
}
