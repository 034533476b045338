/*
 * Declares the email card operations: loading email content, sending consent with chosen proxies,
 * building the proxy list and checking one proxy.
 */
package org.kp.m.dmc.emailcard.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.DataResult;
import java.util.List;

import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail;
import org.kp.m.domain.models.proxy.Proxy;

public interface EmailCardUseCase {
    Single<DataResult<EmailCardDetail>> getEmailContent();
    /**
     * The list accepts any Proxy subtype.
     */
    Single<DataResult<org.kp.m.dmc.emailcard.repository.remote.responsemodels.EmailCardResponse>> putEmailConsent(String emailText, EmailCardDetail emailCardDetail, List<? extends Proxy> selectedProxies);
    /**
     * Returns List<Proxy>, and putEmailConsent accepts List<? extends Proxy>, so this list can be
     * passed straight to it.
     */
    List<Proxy> initProxyList();

    boolean isProxyValid(Proxy proxy);
}
