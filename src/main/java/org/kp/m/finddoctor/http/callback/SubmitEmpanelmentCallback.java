package org.kp.m.finddoctor.http.callback;

import org.kp.m.finddoctor.model.EmpanelmentAemContent;
import org.kp.m.network.KpError;
import org.kp.m.network.HttpError;

/**
 * Outcome of an empanelment submit: content on success, KpError or HttpError otherwise.
 */
public interface SubmitEmpanelmentCallback {
    void onSuccessOfSubmitEmpanelment(EmpanelmentAemContent empanelmentAemContent);
    void onFailureOfSubmitEmpanelment(KpError apiError);
    void onErrorOfSubmitEmpanelment(HttpError httpError);
}
