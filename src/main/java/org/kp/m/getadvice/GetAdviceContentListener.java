/*
 * Callback contract through which advice content is delivered, or a failure is reported with or
 * without an HTTP error.
 */
package org.kp.m.getadvice;

import org.kp.m.getadvice.data.model.GetAdviceContentResponse;
import org.kp.m.network.HttpError;

public interface GetAdviceContentListener {
    void onContentDataSuccess(GetAdviceContentResponse getAdviceContentResponse);

    void onContentDataFailure();

    void onContentDataFailure(HttpError httpError);
}
