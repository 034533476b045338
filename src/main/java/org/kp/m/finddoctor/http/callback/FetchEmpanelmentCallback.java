/*
 * Receives the result of an empanelment fetch: the details on success, an HttpError or KpError
 * through two overloads of one error method, or an EmpanelmentError together with details.
 */
package org.kp.m.finddoctor.http.callback;

import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.model.EmpanelmentError;
import org.kp.m.network.KpError;
import org.kp.m.network.HttpError;

public interface FetchEmpanelmentCallback {
    void onSuccessOfFetchEmpanelment(EmpanelmentDetails details);
    void onErrorOfFetchEmpanelment(HttpError httpError);
    void onErrorOfFetchEmpanelment(KpError apiError);
    void onFailureOfFetchEmpanelment(EmpanelmentError error, EmpanelmentDetails details);
}
